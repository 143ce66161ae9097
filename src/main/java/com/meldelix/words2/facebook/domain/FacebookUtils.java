/*
 * Static holder for Facebook callback helpers and is never instantiated. Its nested listener folds
 * the two FacebookListener outcomes into one boolean callback, so callers implement a single
 * method.
 */
package com.meldelix.words2.facebook.domain;

/**
 * Helpers for Facebook callbacks.
 */
public final class FacebookUtils {

    private FacebookUtils() {
    }

    /**
     * A FacebookListener that reports both outcomes through one method: true on success, false on
     * failure.
     */
    public abstract static class BooleanArgListener implements FacebookListener {

        public abstract void onFinish(boolean result);

        @Override
        public void onSuccess() {
            onFinish(true);
        }

        @Override
        public void onFailure() {
            onFinish(false);
        }
    }
}
