/*
 * Builds signed JWTs for RepairAdmin accounts whose expiry is counted from the moment of the call,
 * and exposes that lifetime so responses can report it.
 */
package common.utils;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.template.model.pojo.RepairAdmin;

import java.util.Date;

/**
 * JWT token工具
 */
public class JWTUtil {

    //token有效期：2小时
    private static final long EXPIRED = 2 * 60 * 60 * 1000L;

    //以账号ID为受众，以密码签名
    public static String getToken(RepairAdmin admin) {
        return JWT.create().withAudience(admin.getId())
                .withExpiresAt(new Date(System.currentTimeMillis() + EXPIRED))
                .sign(Algorithm.HMAC256(admin.getPassword()));
    }

    /**
     * 2 × 60 × 60 × 1000 = 7,200,000 milliseconds, the value tokens expire after.
     */
    public static Long getExpired() {
        return EXPIRED;
    }
}
