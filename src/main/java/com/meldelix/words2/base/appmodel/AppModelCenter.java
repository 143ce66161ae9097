package com.meldelix.words2.base.appmodel;

/**
 * Base of the app model centers, which answer their callers through AppModelCallbacks.
 */
public abstract class AppModelCenter {
}
