package com.brirador.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

/**
 * 加密工具: 8 个字符的密钥, DES/ECB/PKCS5Padding, 密文为大写十六进制文本; 以及十六进制文本转为字符串
 */
public class EncryptionUtil {

    private static final String ALGORITHM = "DES";
    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

    /**
     * 加密, 返回大写十六进制密文; 明文为 null 时返回 null
     *
     * @param content 明文(UTF-8)
     * @param key     密钥, 至少 8 个字符, 只用前 8 个字节
     */
    public static String encrypt(String content, String key) {
        if (content == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // A key shorter than 8 bytes in UTF-8 makes DESKeySpec throw InvalidKeyException,
            // which surfaces as IllegalArgumentException. A null key throws NullPointerException.
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance(ALGORITHM).generateSecret(toKeySpec(key)));
            // false selects uppercase hex. PKCS5 padding always adds 1 to 8 bytes, so 5 bytes of
            // text give 16 hex characters and 8 bytes give 32.
            return Hex.encodeHexString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), false);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("加密失败: " + e.getMessage(), e);
        }
    }

    /**
     * 十六进制文本转为字符串(UTF-8), 不区分大小写; 不是有效的十六进制文本时抛出 IllegalArgumentException
     */
    public static String hexStr2Str(String hexStr) {
        if (hexStr == null) {
            return null;
        }
        try {
            // Odd length or a non-hex character raises DecoderException.
            return new String(Hex.decodeHex(hexStr), StandardCharsets.UTF_8);
        } catch (DecoderException e) {
            throw new IllegalArgumentException("不是有效的十六进制文本: " + hexStr, e);
        }
    }

    private static DESKeySpec toKeySpec(String key) throws GeneralSecurityException {
        return new DESKeySpec(key.getBytes(StandardCharsets.UTF_8));
    }
}
