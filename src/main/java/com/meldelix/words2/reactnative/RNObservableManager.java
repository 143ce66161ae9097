/*
 * Singleton registry mapping names to observables, with every map access under this object's
 * monitor. Outgoing values go to RNHelper as unique events keyed by the observable's name.
 * Incoming JS values are looked up by name and set on whichever observable holds that name at the
 * time.
 */
package com.meldelix.words2.reactnative;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds every registered observable by name and sends their values to JS. Values set from JS come
 * back through RNObservableBridge and reach only the native observers.
 */
@Singleton
public class RNObservableManager {
  private final RNHelper rnHelper;
  /**
   * Raw-typed so observables of every value type share one map. It is touched only inside the
   * synchronized methods.
   */
  private final Map<String, RNObservable> observables = new HashMap<>();

  @Inject
  public RNObservableManager(RNHelper rnHelper) {
    this.rnHelper = rnHelper;
  }

  public synchronized void register(String name, RNObservable observable) {
    // A later observable under the same name replaces the earlier one.
    observables.put(name, observable);
  }

  public synchronized void unregister(String name, RNObservable observable) {
    // Only the observable that holds the name can release it.
    if (observables.get(name) == observable) {
      observables.remove(name);
    }
  }

  public synchronized RNObservable getObservable(String name) {
    return observables.get(name);
  }

  /**
   * Sends the value as an event named after the observable. Only the newest value of a name is
   * kept while events are queued.
   */
  public void notifyJS(Object value, String name) {
    // Not synchronized, since it reads no map state and only hands the value to RNHelper.
    rnHelper.sendUniqueEvent(name, value);
  }

  /**
   * A value set from JS. JS already holds it, so only the native observers are told.
   * Returns false when no observable holds the name.
   */
  @SuppressWarnings("unchecked")
  public boolean setFromJS(String name, Object value) {
    // The lookup runs under the lock, but set runs after the lock is released.
    RNObservable observable = getObservable(name);
    if (observable == null) {
      return false;
    }
    // The true flag marks the value as coming from JS. The call is raw, so the value's type is not
    // checked here.
    observable.set(value, true);
    return true;
  }
}
