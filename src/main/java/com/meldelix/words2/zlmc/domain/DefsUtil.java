/*
 * Static helpers that build the authority and the content URI for one of the SDK's providers. The
 * value from createAuthority is what createUri expects as its authority.
 */
package com.meldelix.words2.zlmc.domain;

import android.net.Uri;

/**
 * Names of the SDK's content providers and of their tables.
 */
public final class DefsUtil {

    private DefsUtil() {
    }

    /**
     * The authority a provider is registered under in the manifest: its own name.
     */
    public static String createAuthority(String providerName) {
        // The name is returned unchanged, with no prefix or suffix added.
        return providerName;
    }

    /**
     * The content URI of a table of the provider, e.g. content://authority/content.
     */
    public static Uri createUri(String authority, String path) {
        // appendPath encodes path and adds it as one segment, so a slash inside path stays in that
        // segment and does not split it in two.
        return new Uri.Builder().scheme("content").authority(authority).appendPath(path).build();
    }
}
