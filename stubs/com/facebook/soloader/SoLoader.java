/*
 * Stand-in for com.facebook.soloader.SoLoader, which came inside react-native 0.20.1: React Native's native
 * libraries aren't shipped here (see the React Native stand-in in stubs/com/facebook/react), so there are no
 * library sources to set up.
 */
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {

    public static void init(Context context, boolean nativeExopackage) {
    }
}
