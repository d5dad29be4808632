/*
 * Hashes content with SHA-1 through Shiro's SimpleHash, using key as the salt only when it is
 * non-blank, and returns the hash as hex text.
 */
package com.brirador.util;

import org.apache.shiro.crypto.hash.SimpleHash;

/**
 * @Description sha1
 * @ClassName SHA1Util
 */
public class SHA1Util {
    public static String encrypt(String content, String key) {
        SimpleHash simpleHash;
        // A null, empty or whitespace-only key gives an unsalted hash.
        if (key == null || key.trim().length() <= 0) {
            simpleHash = new SimpleHash("SHA-1", content);
            return simpleHash.toString();
        }
        simpleHash = new SimpleHash("SHA-1", content, key);
        return simpleHash.toString();
    }
}
