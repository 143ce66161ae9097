/*
 * Feature-flag contract. Local added and removed names arrive at initialize and server names at
 * commitFeatures; isActive answers per name, and registered listeners hear of changes.
 */
package com.meldelix.words2.features.domain;

import android.content.Context;

import java.util.List;

/**
 * The features that are turned on for this client, from the server's list and local additions
 * and removals.
 */
public interface IFeatureManager {

    void initialize(Context context, List<String> addedFeatures, List<String> removedFeatures);

    void commitFeatures(List<String> serverFeatures);

    boolean isActive(String featureName);

    void register(FeatureManagerListener listener);
}
