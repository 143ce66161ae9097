/*
 * Static helpers for the economy code. computeHash returns a SHA-1 hex digest of a string,
 * isBundlePackage classifies a package identifier as a bundle by substring, and isOffersPackage
 * looks an identifier up in the offers list from Words2Config.
 */
package com.meldelix.words2.economy;

import android.util.Log;

import com.meldelix.words2.config.domain.Words2Config;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;

public class EconomyUtils {

    private static final String logTag = EconomyUtils.class.getSimpleName();

    /**
     * Computes a SHA-1 signature of the given string.
     *
     * @param str the string to hash
     * @return String that contains the base-16 representation of the hash
     */
    public static String computeHash(String str) {
        // Both checked exceptions are logged and rethrown as IllegalStateException, so callers
        // need no try block.
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(str.getBytes("UTF-8"), 0, str.length());
            byte[] sha1hash = digest.digest();
            Formatter formatter = new Formatter();
            // %02x prints each byte as two lowercase hex digits, so the 20-byte SHA-1 digest
            // becomes a 40-character string.
            for (byte b : sha1hash) {
                formatter.format("%02x", b);
            }
            return formatter.toString();
        } catch (NoSuchAlgorithmException e) {
            Log.e(logTag, "SHA-1 is an invalid algorithm", e);
            throw new IllegalStateException("Could not generate signature", e);
        } catch (UnsupportedEncodingException e) {
            Log.e(logTag, "UTF-8 encoding is unsupported", e);
            throw new IllegalStateException("Could not generate signature", e);
        }
    }

    public static boolean isBundlePackage(com.meldelix.words2.economy.domain.Package pkg) {
        // Matches the text anywhere in the identifier. A null package or a null identifier throws
        // NullPointerException.
        return pkg.packageIdentifier().contains("wwf3_bundle");
    }

    public static boolean isBundlePackage(String pkgId) {
        return pkgId.contains("wwf3_bundle");
    }

    public static boolean isOffersPackage(String packageIdentifier) {
        boolean found = false;
        // Uses exact, case-sensitive equality against each configured identifier. A null
        // packageIdentifier throws only once the list has at least one entry.
        for (String pkg : Words2Config.getOffersValidPackages()) {
            if (packageIdentifier.equals(pkg)) {
                found = true;
            }
        }
        return found;
    }

}
