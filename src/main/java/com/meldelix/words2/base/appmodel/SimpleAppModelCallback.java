/*
 * No-op AppModelCallback base, so an anonymous callback can override only onComplete or only
 * onError and silently drop the other outcome.
 */
package com.meldelix.words2.base.appmodel;

/**
 * AppModelCallback that ignores both outcomes; subclasses override only what they need.
 */
public class SimpleAppModelCallback<T> implements AppModelCallback<T> {

    @Override
    public void onComplete(T result) {
    }

    @Override
    public void onError(AppModelErrorCode errorCode, String errorMessage) {
    }
}
