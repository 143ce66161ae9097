/*
 * Keeps the set of active feature names in one process-wide instance and stores them in
 * SharedPreferences as newline-separated text. initialize loads the stored list and applies the
 * forced and removed lists; until it runs, isActive answers false. commitFeatures replaces the
 * list when its contents differ, applies the same forced and removed rules, saves the result and
 * tells every registered listener about each feature that appeared or disappeared. All public
 * methods are synchronized, and listener callbacks run while the lock is held.
 */
package com.meldelix.toybox.features;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FeatureManager implements IFeatureManager {
    private static final String TAG = FeatureManager.class.getSimpleName();
    /**
     * Created eagerly when the class loads; the constructor is private, so this is the only
     * instance.
     */
    private static IFeatureManager instance = new FeatureManager();

    public static IFeatureManager getInstance() {
        return instance;
    }

    private List<String> forcedFeatures = null;
    private List<String> removedFeatures = null;

    private Set<FeatureManagerListener> listeners = null;

    private boolean initialized = false;
    private List<String> features = null;
    private SharedPreferences preferences = null;

    private FeatureManager() {
        initialized = false;
        features = new ArrayList<String>();
        listeners = new HashSet<FeatureManagerListener>(); 
    }

    //interface IFeatureManager

    @Override
    public synchronized void initialize(Context context, List<String> forcedFeatures, List<String> removedFeatures) {
        preferences = context.getSharedPreferences("ZMFeatures", Context.MODE_PRIVATE);

        this.forcedFeatures = forcedFeatures;
        this.removedFeatures = removedFeatures;

        try {
            String cache = preferences.getString("features", "");

            features.clear();
            // Saved text "a\nb\n" splits into [a, b], because String.split drops trailing empty
            // strings.
            Collections.addAll(features, cache.split("\\n"));

            // Forced features are added before removed ones are taken out, so a name in both lists
            // ends up inactive.
            if(forcedFeatures != null) {
                features.addAll(forcedFeatures);
            }
            if(removedFeatures != null) {
                features.removeAll(removedFeatures);
            }
        } catch(Exception exception) {
            Log.e(TAG, "loadFeaturesFromCache exception: " + exception);
        }

        // Set even when loading threw, so isActive then works against whatever list was built
        // before the failure.
        initialized = true;
    }

    @Override
    public synchronized void commitFeatures(List<String> features) {
        // Compares against the stored list, which already includes forced features and lacks
        // removed ones. For example, old [a, b] and new [a, c] have equal sizes, but their union
        // {a, b, c} has 3 elements rather than 2, so the change is detected; new [b, a] gives a
        // union of 2 and counts as unchanged.
        boolean changed = features.size() != this.features.size();
        if (!changed) {
            Set<String> newFeatures = new HashSet<String>();
            for (String feature : features) {
                newFeatures.add(feature);
            }
            // this only adds uniques
            for (String feature : this.features) {
                newFeatures.add(feature);
            }
            if (newFeatures.size() != this.features.size()) {
                changed = true;
            }
        }
        if (changed) {
            // A snapshot of the old list, taken before clearing, so the additions and removals can
            // be worked out afterwards.
            Set<String> lastFeatures = new HashSet<String>();
            lastFeatures.addAll(this.features);

            this.features.clear();
            this.features.addAll(features);
        if(forcedFeatures != null) {
                this.features.addAll(forcedFeatures);
            }
            if(removedFeatures != null) {
                this.features.removeAll(removedFeatures);
            }
            saveFeatures();

            // Every listener hears once about each feature that is new.
            for (String feature : this.features) {
                if (!lastFeatures.contains(feature)) {
                    for (FeatureManagerListener listener : listeners) {
                        listener.onFeatureChanged(feature);
                    }
                }
            }

            // Then every listener hears once about each feature that went away.
            for (String feature : lastFeatures) {
                if (!this.features.contains(feature)) {
                    for (FeatureManagerListener listener : listeners) {
                        listener.onFeatureChanged(feature);
                    }
                }
            }
        }
    }

    @Override
    public synchronized boolean isActive(String feature) {
        if(!initialized) {
            return false;
        } else {
            return features.contains(feature);
        }
    }

    @Override
    public synchronized void register(FeatureManagerListener listener) {
        listeners.add(listener);
    }

    //private methods
    private void saveFeatures() {
        // Each feature is followed by '\n', which the split in initialize undoes. Before
        // initialize, preferences is null, so the edit call throws and the catch only logs, and
        // nothing is stored.
        try {
        StringBuilder sb = new StringBuilder();
        for (String str : features) {
            sb.append(str).append('\n');
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("features", sb.toString());
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();
        } catch(Exception exception) {
            Log.e(TAG, "saveFeaturesToCache exception: " + exception);
        }
    }
}
