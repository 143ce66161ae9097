/*
 * Double-typed RNObservable. Its constructor sets the name and value, injects the manager from the
 * application component, and then registers. The manager is injected before registerObservable
 * runs, so registration sees it. Passing false for notifyImmediate skips the first send.
 */
package com.meldelix.words2.reactnative;

import com.meldelix.words2.W2ComponentProvider;

/**
 * Double value shared with JS under a name. Registers itself with the observable manager as soon as
 * it is built.
 */
public class RNObservableDouble extends RNObservable<Double> {

  /**
   * Registers and sends the first value to JS at once.
   */
  public RNObservableDouble(String name, Double value) {
    this(name, value, true);
  }

  public RNObservableDouble(String name, Double value, boolean notifyImmediate) {
    super(name, value);
    W2ComponentProvider.get().inject(this);
    registerObservable(notifyImmediate);
  }
}
