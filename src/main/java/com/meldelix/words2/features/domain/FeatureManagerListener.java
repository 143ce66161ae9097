/*
 * Single callback taking a feature name; listeners are added through IFeatureManager.register.
 */
package com.meldelix.words2.features.domain;

/**
 * Told of each feature that a commit turns on or off.
 */
public interface FeatureManagerListener {

    void onFeatureChanged(String featureName);
}
