/*
 * Produces numeric verification codes from one SecureRandom shared by all calls.
 */
package common.utils;

import java.security.SecureRandom;

/**
 * 验证码生成
 */
public class ValidateCode {

    private static final SecureRandom RANDOM = new SecureRandom();

    //生成length位的随机数字
    public static int generateValidateCode(int length) {
        // For length 6, min = 100000 and nextInt(900000) gives 100000..999999. Length must be 1 to
        // 9: 0 gives min 0, so nextInt(0) throws, and 10 overflows 9 * min.
        int min = (int) Math.pow(10, length - 1);
        return min + RANDOM.nextInt(9 * min);
    }
}
