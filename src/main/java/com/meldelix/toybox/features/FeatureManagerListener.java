/*
 * Gets only the changed feature's name; call isActive to learn its new state.
 */
package com.meldelix.toybox.features;

/**
 * Told of each feature that a commit turns on or off.
 */
public interface FeatureManagerListener {

    void onFeatureChanged(String featureName);
}
