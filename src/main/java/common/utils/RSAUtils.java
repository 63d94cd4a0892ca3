/*
 * Reverses EncryptionUtil output with the matching private key; both key parsing and decryption
 * throw checked exceptions for the caller to handle.
 */
package common.utils;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * RSA解密工具
 */
public class RSAUtils {

    //base64的PKCS#8私钥
    public static PrivateKey getPrivateKey(String privateKey) throws Exception {
        // Bad base64 throws IllegalArgumentException, and bytes that are not an RSA PKCS#8 key
        // throw InvalidKeySpecException.
        byte[] bytes = Base64.getDecoder().decode(privateKey);
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(bytes));
    }

    //解密base64密文
    public static String decrypt(String text, PrivateKey privateKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        // Ciphertext made with a different key, or base64 that is not ciphertext at all, makes
        // doFinal throw instead of returning text.
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }
}
