package com.brirador.util.fanwei.security;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.security.Key;
import java.security.KeyFactory;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * RSA encryption of short texts (secret, user id) for the OA token interface.
 */
public class RSA {

    private static final String ALGORITHM = "RSA";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    /**
     * PKCS#1 v1.5 padding takes 11 bytes of every block
     */
    private static final int PADDING_LENGTH = 11;

    /**
     * Encrypts content with RSA/ECB/PKCS1Padding and returns it Base64 encoded. Texts longer than
     * one block are encrypted block by block and the blocks joined.
     *
     * @param key           key to use; when null the key is read from privateKey or publicKey
     * @param content       text to encrypt
     * @param privateKey    Base64 PKCS#8 private key, used when usePrivateKey is true
     * @param charset       charset of content
     * @param publicKey     Base64 X.509 public key, used when usePrivateKey is false
     * @param usePrivateKey true to encrypt with the private key
     * @return Base64 ciphertext
     */
    public String encrypt(Key key, String content, String privateKey, String charset, String publicKey,
                          boolean usePrivateKey) {
        if (content == null) {
            return null;
        }
        try {
            // An explicit key wins. Otherwise only the key string chosen by usePrivateKey is
            // decoded, and the other may be null.
            Key rsaKey = key != null ? key : (usePrivateKey ? toPrivateKey(privateKey) : toPublicKey(publicKey));
            // A null or unknown charset name throws, and that is rethrown as
            // IllegalStateException.
            byte[] data = content.getBytes(Charset.forName(charset));

            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, rsaKey);
            // Block size is the modulus in bytes minus the padding. A 2048-bit key gives 256 - 11
            // = 245 plain bytes per block and 256 cipher bytes out, so 600 bytes become 3 blocks,
            // or 768 bytes before Base64. The key must implement RSAKey.
            int blockSize = ((RSAKey) rsaKey).getModulus().bitLength() / 8 - PADDING_LENGTH;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int offset = 0;
            // do-while runs at least once, so empty content still yields one encrypted block.
            do {
                int length = Math.min(blockSize, data.length - offset);
                out.write(cipher.doFinal(data, offset, length));
                offset += length;
            } while (offset < data.length);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException("RSA encrypt failed: " + e.getMessage(), e);
        }
    }

    private static Key toPublicKey(String publicKey) throws Exception {
        return KeyFactory.getInstance(ALGORITHM).generatePublic(new X509EncodedKeySpec(decodeKey(publicKey)));
    }

    private static Key toPrivateKey(String privateKey) throws Exception {
        return KeyFactory.getInstance(ALGORITHM).generatePrivate(new PKCS8EncodedKeySpec(decodeKey(privateKey)));
    }

    private static byte[] decodeKey(String keyText) {
        // This uses the basic Base64 alphabet, so line breaks or URL-safe characters in the key
        // text make decoding fail.
        return Base64.getDecoder().decode(keyText);
    }
}
