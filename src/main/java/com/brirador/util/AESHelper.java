package com.brirador.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密
 * 密钥为 16/24/32 个字符(32 个字符即 AES-256), AES/ECB/PKCS5Padding, 明文按 UTF-8 编码, 密文为 Base64 文本;
 * 客户端、第三方接口按同样的方式加解密, 所以不使用随机向量
 */
public class AESHelper {

    private static final Logger logger = LoggerFactory.getLogger(AESHelper.class);

    private static final String ALGORITHM = "AES";
    /**
     * ECB with a fixed key always turns the same plaintext into the same ciphertext, which lets
     * the other side reproduce it.
     */
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * 加密, 返回 Base64 密文; 明文为 null 时返回 null
     *
     * @param content 明文
     * @param key     密钥, 16/24/32 个字符
     */
    public static String encrypt(String content, String key) {
        if (content == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, toKey(key));
            // PKCS5 always pads to a multiple of 16 bytes. Example: 16 bytes of plaintext become
            // 32 bytes of ciphertext, which is 44 Base64 characters.
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(encrypted);
        } catch (GeneralSecurityException e) {
            // Unlike decrypt, encrypt throws on a bad key or cipher failure instead of returning
            // null.
            throw new IllegalArgumentException("AES加密失败: " + e.getMessage(), e);
        }
    }

    /**
     * 解密 Base64 密文; 密文为空时原样返回, 不是有效密文时返回 null
     *
     * @param content Base64 密文(忽略其中的换行)
     * @param key     密钥, 16/24/32 个字符
     */
    public static String decrypt(String content, String key) {
        if (content == null || content.trim().isEmpty()) {
            // Blank input comes back as it was, not as null.
            return content;
        }
        try {
            // 换行忽略; 表单参数中未编码的 + 会变成空格, 还原为 +
            String base64 = content.trim().replaceAll("[\\r\\n\\t]", "").replace(' ', '+');
            byte[] encrypted = Base64.getDecoder().decode(base64);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, toKey(key));
            return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            logger.warn("AES解密失败: " + e.getMessage());
            return null;
        }
    }

    private static SecretKeySpec toKey(String key) {
        // Length is counted in UTF-8 bytes, so a non-ASCII character counts as more than one
        // toward 16, 24 or 32.
        return new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), ALGORITHM);
    }
}
