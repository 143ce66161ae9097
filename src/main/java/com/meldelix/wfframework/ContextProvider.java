/*
 * Static-only access to the application as a Context. Each call reads BaseApplication anew instead
 * of caching it, and the private constructor blocks instances.
 */
package com.meldelix.wfframework;

import android.content.Context;

import com.meldelix.toybox.BaseApplication;

/**
 * The running application, as a context for code that has none of its own (null before the
 * application's onCreate).
 */
public final class ContextProvider {

    private ContextProvider() {
    }

    public static Context getContext() {
        return BaseApplication.getInstance();
    }
}
