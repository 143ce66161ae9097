/*
 * Sets up each provider's URI tables lazily and only once. Subclasses fill initUris, and init()
 * guards that call with a flag while holding the instance lock, so concurrent entry points cannot
 * build the tables twice.
 */
package com.meldelix.words2.zlmc.domain;

import android.content.ContentProvider;

/**
 * Base of the SDK's content providers: their URI tables are built on first use, when the provider
 * authority can be read, not when the provider is made.
 */
public abstract class ProviderBase extends ContentProvider {

    private boolean urisReady;

    /**
     * Builds the URI tables once; every entry point calls this first.
     */
    protected synchronized void init() {
        // If initUris throws, the flag stays false, so the next init() call tries again.
        if (!urisReady) {
            initUris();
            urisReady = true;
        }
    }

    protected abstract void initUris();
}
