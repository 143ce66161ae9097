/*
 * Integer-typed RNObservable. Its constructor sets the name and value, injects the manager from
 * the application component, and then registers. The injection precedes registerObservable, so the
 * manager is set during registration. Passing false for notifyImmediate skips the first send.
 */
package com.meldelix.words2.reactnative;

import com.meldelix.words2.W2ComponentProvider;

/**
 * Integer value shared with JS under a name. Registers itself with the observable manager as soon as
 * it is built.
 */
public class RNObservableInt extends RNObservable<Integer> {

  /**
   * Registers and sends the first value to JS at once.
   */
  public RNObservableInt(String name, Integer value) {
    this(name, value, true);
  }

  public RNObservableInt(String name, Integer value, boolean notifyImmediate) {
    super(name, value);
    W2ComponentProvider.get().inject(this);
    registerObservable(notifyImmediate);
  }
}
