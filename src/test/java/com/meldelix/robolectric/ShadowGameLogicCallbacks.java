/*
 * Gives the native engine's alphabet-summary method a Java body under Robolectric. It returns an
 * empty JSON object, so callers that parse the result find no letter bags instead of getting null.
 */
package com.meldelix.robolectric;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in, under Robolectric, for the game's native engine (libgame, C++, not in the tree): robolectric.properties
 * has Robolectric instrument the classes that load it, so the load is skipped and their native methods answer null,
 * false or 0. The alphabet summary answers an empty set of letter bags, which its readers parse.
 */
@Implements(className = "com.meldelix.words2.jni.GameLogicCallbacks", isInAndroidSdk = false)
public class ShadowGameLogicCallbacks {

    @Implementation
    protected static String getAlphabetsSummary() {
        return "{}";
    }
}
