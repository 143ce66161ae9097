/*
 * An adapter: override onSuccess or onError as needed. onFailure forwards to onError, so
 * overriding onFailure itself bypasses onError.
 */
package com.meldelix.toybox.facebook.listeners;

/**
 * A FacebookListener that does nothing on either outcome; subclasses override the ones they need.
 * A failure is passed on to onError.
 */
public class SimpleFacebookListener implements FacebookListener {

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
        onError();
    }

    public void onError() {
    }
}
