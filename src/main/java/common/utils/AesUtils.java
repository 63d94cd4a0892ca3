/*
 * Encrypts text with AES in ECB mode under a fixed built-in key and returns base64; each call
 * builds its own Cipher.
 */
package common.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密（同一明文得到同一密文，用于加密账号ID）
 */
public class AesUtils {

    /**
     * Sixteen UTF-8 bytes, so the cipher runs as AES-128.
     */
    private static final byte[] KEY = "template-aes-key".getBytes(StandardCharsets.UTF_8);

    public static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            // Any failure, including a null text, is rethrown as an unchecked
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
