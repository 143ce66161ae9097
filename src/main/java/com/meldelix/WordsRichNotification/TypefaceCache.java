/*
 * Keeps one Typeface per asset path in a static map, so each font path is read from assets only on
 * its first request. Every lookup runs under locks on both the class and the map.
 */
package com.meldelix.WordsRichNotification;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class TypefaceCache {
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    public static synchronized Typeface get(Context inContext, String inFontAssetPath) {
        synchronized (CACHE) {
            if (!CACHE.containsKey(inFontAssetPath)) {
                Typeface t = Typeface.createFromAsset(inContext.getAssets(), inFontAssetPath);
                CACHE.put(inFontAssetPath, t);
            }
            return CACHE.get(inFontAssetPath);
        }
    }
}
