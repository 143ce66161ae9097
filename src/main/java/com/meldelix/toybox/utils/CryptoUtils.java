/*
 * Computes a SHA-1 digest and writes it out as 40 hexadecimal characters.
 */
package com.meldelix.toybox.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes of text.
 */
public final class CryptoUtils {

    private CryptoUtils() {
    }

    /**
     * @return the SHA-1 hash of the text's UTF-8 bytes, in lower case hexadecimal
     */
    public static String sha1HexHash(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest digest = MessageDigest.getInstance("SHA-1");
        byte[] hash = digest.digest(text.getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Masking with 0xf undoes sign extension. Byte -1 shifted right by 4 is still -1 and
            // masks to 15, so both nibbles give f and 0xff prints as ff. forDigit yields lower
            // case letters.
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}
