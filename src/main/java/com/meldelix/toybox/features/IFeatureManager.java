/*
 * initialize takes the forced and removed name lists that adjust every later list; commitFeatures
 * supplies a new list, and listeners added with register hear of each name it changes.
 */
package com.meldelix.toybox.features;

import android.content.Context;

import java.util.List;

/**
 * The set of feature names that are active for this client: the cached or server list, plus the
 * forced names, minus the removed names.
 */
public interface IFeatureManager {

    void initialize(Context context, List<String> forcedFeatures, List<String> removedFeatures);

    void commitFeatures(List<String> features);

    boolean isActive(String feature);

    void register(FeatureManagerListener listener);
}
