/*
 * Process-wide singleton that holds the list of active feature names. initialize loads the last
 * saved list from shared preferences and applies the explicit enable and disable overrides.
 * commitFeatures replaces the list when its contents differ, saves it, and tells registered
 * listeners about each name that was added or removed. isActive answers false until initialize has
 * run. Listener callbacks run while the manager's lock is held.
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

public class DefaultFeatureManager implements IFeatureManager {

  private static final String LOG_TAG = "ZMFeatureManager";
  
  private static final String SHARED_PREFS = "ZMFeatures";

  /**
   * Built eagerly when the class loads.
   */
  private static DefaultFeatureManager sSingleton = new DefaultFeatureManager();

  public static DefaultFeatureManager getInstance() {
    return sSingleton;
  }

  /**
   * Applied on every load and commit: enabled names are added first and disabled names removed
   * after, so a name in both lists ends up inactive.
   */
  private List<String> mExplicitlyEnabledFeatures = null;
  private List<String> mExplicitlyDisabledFeatures = null;

  private Set<FeatureManagerListener> mListeners = null;
  
  private boolean mInitialized = false;
  /**
   * True from initialize until the first commitFeatures call; read without the lock.
   */
  private boolean mUsingDefaults = true;
  private List<String> mFeatures = null;

  private SharedPreferences mPreferences = null;

  private DefaultFeatureManager() {
    mInitialized = false;
    mFeatures = new ArrayList<String>();
    mListeners = new HashSet<FeatureManagerListener>();
  }

  @Override
  public synchronized void initialize(Context ctx, List<String> explicitlyEnabledFeatures, List<String> explicitlyDisabledFeatures) {
    mPreferences = ctx.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
    mExplicitlyEnabledFeatures = explicitlyEnabledFeatures;
    mExplicitlyDisabledFeatures = explicitlyDisabledFeatures;
    loadFeaturesFromCache();
    mInitialized = true;
    mUsingDefaults = true;
  }

  @Override
  public synchronized void commitFeatures(List<String> features) {
    // A change is detected by a size difference or a union larger than the current list; e.g.
    // current [a,b] and incoming [a,c] give union {a,b,c}, size 3 against 2.
    boolean new_features = false;
    // mFeatures already includes the overrides, so an incoming list missing an explicitly enabled
    // name differs in size and counts as changed.
    if (features.size() != mFeatures.size())
      new_features = true;
    if (!new_features) {
      Set<String> feature_set = new HashSet<String>();
      for (String s : features)
        feature_set.add(s);
      for (String s : mFeatures)
        feature_set.add(s);
      if (feature_set.size() != mFeatures.size())
        new_features = true;
    }

    if (new_features) {
      // Snapshot taken before clearing, so the loops below can tell added names from removed ones.
      Set<String> old_features = new HashSet<String>();
      old_features.addAll(mFeatures);
      mFeatures.clear();
      mFeatures.addAll(features);
      if (mExplicitlyEnabledFeatures != null) {
        mFeatures.addAll(mExplicitlyEnabledFeatures);
      }
      if (mExplicitlyDisabledFeatures != null) {
        mFeatures.removeAll(mExplicitlyDisabledFeatures);
      }
      // Saved before any listener is notified.
      saveFeaturesToCache();
      // now, look for added/removed features
      for (String feature : mFeatures) {
        if (!old_features.contains(feature)) {
          // Listeners get only the name and must call isActive to learn its new state; the lock is
          // reentrant, so they can do so from this thread.
          for (FeatureManagerListener fml : mListeners)
            fml.onFeatureChanged(feature);
        }
      }
      for (String feature : old_features) {
        if (!mFeatures.contains(feature)) {
          for (FeatureManagerListener fml : mListeners)
            fml.onFeatureChanged(feature);
        }
      }
    }

    // Set even when the incoming list matched and nothing was replaced.
    mUsingDefaults = false;
  }

  @Override
  public synchronized boolean isActive(String feature) {
    return (mInitialized) ? (mFeatures.contains(feature)) : false;
  }

  public boolean isUsingDefaults() {
    return mUsingDefaults;
  }

  public synchronized void register(FeatureManagerListener listener) {
    mListeners.add(listener);
  }

  public synchronized void deregister(FeatureManagerListener listener) {
    mListeners.remove(listener);
  }

  private void loadFeaturesFromCache() {
    try {
      // Names are stored newline-joined; "a\nb\n" splits to [a, b] because split drops trailing
      // empty strings, but a missing key "" splits to one empty name.
      String data = mPreferences.getString("features", "");
      mFeatures.clear();
      Collections.addAll(mFeatures, data.split("\n"));
      if (mExplicitlyEnabledFeatures != null) {
        mFeatures.addAll(mExplicitlyEnabledFeatures);
      }
      if (mExplicitlyDisabledFeatures != null) {
        mFeatures.removeAll(mExplicitlyDisabledFeatures);
      }
    } catch (Exception e) {
      // Failures are logged and not rethrown, so initialize still marks the manager initialized.
      Log.e(LOG_TAG, "loadFeaturesFromCache exception: " + e);
    }
  }

  private void saveFeaturesToCache() {
    try {
      StringBuilder buf = new StringBuilder();
      for (String feature : mFeatures) {
        // Each name is followed by a newline, so a name containing a newline would come back as
        // two names after a load.
        buf.append(feature).append("\n");
      }
      SharedPreferences.Editor e = mPreferences.edit();
      e.putString("features", buf.toString());
      // commit writes synchronously.
      e.commit();
    } catch (Exception e) {
      Log.e(LOG_TAG, "saveFeaturesToCache exception: " + e);
    }
  }

}
