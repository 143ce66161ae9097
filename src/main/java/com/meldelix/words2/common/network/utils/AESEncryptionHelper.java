/*
 * Static helpers used to encrypt request bodies. getAESKeyWithSha256 turns a name into a key, and
 * encrypt uses that key to produce one Base64 string. Callers create the key first and can reuse
 * it across many encrypt calls.
 */
package com.meldelix.words2.common.network.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of request bodies that the server expects encrypted: the key is the SHA-256 of a
 * shared name, the text is AES/CBC/PKCS5Padding with a random IV, sent as Base64 of IV and cipher
 * text together.
 */
public final class AESEncryptionHelper {
    /**
     * The AES block size in bytes, which is also the IV length that CBC mode requires.
     */
    private static final int IV_LENGTH = 16;

    private AESEncryptionHelper() {
    }

    public static SecretKeySpec getAESKeyWithSha256(String name) throws GeneralSecurityException {
        // SHA-256 always gives 32 bytes, so any name, of any length, becomes a 256-bit AES key; a
        // null name throws before hashing.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(name.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }

    public static String encrypt(SecretKeySpec key, byte[] data) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        // A new random IV is drawn on every call, so encrypting the same data twice produces
        // different output.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(data);
        // The IV comes first and the cipher text follows, so a reader can split the data at byte
        // 16. For example, 20 bytes of data pad to 32 bytes of cipher text, giving 48 bytes in
        // total and 64 Base64 characters.
        byte[] out = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
        // NO_WRAP leaves out line breaks, so the result can be sent as one unbroken value.
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }
}
