/*
 * Keeps the list of enabled feature names, which is seeded from a newline-separated cache in
 * shared preferences and replaced when the server sends a list that differs. initialize and
 * commitFeatures build the list the same way: a base list, plus addedFeatures, minus every entry
 * of removedFeatures. When the list changes, commitFeatures rewrites the cache and then tells each
 * listener about every name gained or lost. isActive reports false until initialize has run, and
 * every public method locks on the instance.
 */
package com.meldelix.words2.features.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FeatureManager implements IFeatureManager {

  private static final String TAG = FeatureManager.class.getSimpleName();

  /**
   * Local overrides from initialize, reapplied on each commit; a null list skips its step.
   */
  private List<String> addedFeatures = null;
  private List<String> removedFeatures = null;
  private Set<FeatureManagerListener> listeners = null;
  private boolean initialized = false;
  private List<String> activeFeatures = null;
  private SharedPreferences preferences = null;

  @Inject
  FeatureManager() {
    this.initialized = false;
    this.activeFeatures = new ArrayList<>();
    this.listeners = new HashSet<>();
  }

  @Override
  public synchronized void initialize(Context context,
                                      List<String> addedFeatures,
                                      List<String> removedFeatures) {
    this.preferences = context.getSharedPreferences("ZMFeatures", Context.MODE_PRIVATE);
    this.addedFeatures = addedFeatures;
    this.removedFeatures = removedFeatures;

    try {
      // load features from cache
      String cache = this.preferences.getString("features", "");
      this.activeFeatures.clear();
      // split drops trailing empty strings, so a cache of "a\nb\n" reads back as [a, b].
      Collections.addAll(this.activeFeatures, cache.split("\\n"));
      if (this.addedFeatures != null) {
        this.activeFeatures.addAll(this.addedFeatures);
      }
      if (this.removedFeatures != null) {
        this.activeFeatures.removeAll(this.removedFeatures);
      }
    } catch (Exception e) {
      Log.e(TAG, "loadFeaturesFromCache exception: " + e);
    }

    this.initialized = true;
  }

  @Override
  public synchronized void commitFeatures(List<String> serverFeatures) {
    boolean dirtyFeatures = false;

    // first check size
    if (serverFeatures.size() != this.activeFeatures.size()) {
      dirtyFeatures = true;
    }

    // then compare elements
    if (!dirtyFeatures) {
      Set<String> compare = new HashSet<>();

      for (String key : serverFeatures) {
        compare.add(key);
      }

      for (String key : this.activeFeatures) {
        compare.add(key);
      }

      // E.g. active [a, b] and server [a, c] pass the size check, but their union {a, b, c} has 3
      // entries, not 2, so the lists count as changed.
      if (compare.size() != this.activeFeatures.size()) {
        dirtyFeatures = true;
      }
    }

    if (dirtyFeatures) {
      // Snapshot taken before clearing, so the loops below can find which names were gained and
      // which were lost.
      Set<String> oldFeatures = new HashSet<>();
      oldFeatures.addAll(this.activeFeatures);

      this.activeFeatures.clear();
      this.activeFeatures.addAll(serverFeatures);
      if (this.addedFeatures != null) {
        this.activeFeatures.addAll(this.addedFeatures);
      }
      if (this.removedFeatures != null) {
        this.activeFeatures.removeAll(this.removedFeatures);
      }

      // update cache
      this.saveFeaturesToCache();

      // notify listeners of new features
      for (String feature : this.activeFeatures) {
        // Gains and losses both call onFeatureChanged, so a listener must call isActive to learn
        // which way a name changed; listeners run while this instance's lock is held.
        if (!oldFeatures.contains(feature)) {
          for (FeatureManagerListener listener : this.listeners) {
            listener.onFeatureChanged(feature);
          }
        }
      }

      // notify listeners of removed features
      for (String oldFeature : oldFeatures) {
        if (!this.activeFeatures.contains(oldFeature)) {
          for (FeatureManagerListener listener : this.listeners) {
            listener.onFeatureChanged(oldFeature);
          }
        }
      }
    }
  }

  @Override
  public synchronized boolean isActive(String featureName) {
    // invalid feature if we haven't been initialized
    if (!this.initialized) {
      return false;
    }
    return this.activeFeatures.contains(featureName);
  }

  @Override
  public synchronized void register(FeatureManagerListener listener) {
    this.listeners.add(listener);
  }

  /**
   * Each name ends in '\n', the format initialize splits on; apply() writes to disk
   * asynchronously, and failures are only logged.
   */
  private void saveFeaturesToCache() {
    try {
      StringBuilder builder = new StringBuilder();
      for (String key : this.activeFeatures) {
        builder.append(key);
        builder.append('\n');
      }

      SharedPreferences.Editor editor = this.preferences.edit();
      editor.putString("features", builder.toString());
      editor.apply();
    } catch (Exception e) {
      Log.e(TAG, "saveFeaturesToCache exception: " + e);
    }
  }
}
