/*
 * RSA-encrypts one short string with a public key given as a string; the method is an instance
 * method, so callers such as SmsTest create an EncryptionUtil first.
 */
package common.utils;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * 公钥加密工具
 */
public class EncryptionUtil {

    //用base64的X.509公钥加密，密文(base64)放在data中
    public Map<Object, Object> encryption(String text, String publicKey) throws Exception {
        X509EncodedKeySpec spec = new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey));
        // A bare "RSA" uses the provider's default mode and padding, which RSAUtils.decrypt also
        // requests, so the two can reverse each other.
        Cipher cipher = Cipher.getInstance("RSA");
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(spec));
        Map<Object, Object> map = new HashMap<>();
        // The whole UTF-8 text must fit in one RSA block; short values such as phone numbers and
        // codes fit, but longer text makes doFinal throw.
        map.put("data", Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8))));
        return map;
    }
}
