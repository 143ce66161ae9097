/*
 * Holds no state: every call asks the feature manager that Toybox returns at that moment, so the
 * answer follows later commits.
 */
package com.meldelix.toybox.features;

import com.meldelix.toybox.Toybox;

/**
 * The older screens' view of Toybox's feature switches: a feature is enabled when the feature
 * manager holds it active.
 */
public final class FeatureFlags {

    public boolean isEnabled(String feature) {
        return Toybox.getFeatureManager().isActive(feature);
    }
}
