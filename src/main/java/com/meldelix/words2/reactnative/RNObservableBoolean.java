/*
 * Boolean-typed RNObservable. Its constructor sets the name and value, injects the manager from
 * the application component, and then registers. The injection comes before registerObservable, so
 * registration sees the manager set. Passing false for notifyImmediate registers without the
 * immediate send.
 */
package com.meldelix.words2.reactnative;

import com.meldelix.words2.W2ComponentProvider;

/**
 * Boolean value shared with JS under a name. Registers itself with the observable manager as soon as
 * it is built.
 */
public class RNObservableBoolean extends RNObservable<Boolean> {

  /**
   * Registers and sends the first value to JS at once.
   */
  public RNObservableBoolean(String name, Boolean value) {
    this(name, value, true);
  }

  public RNObservableBoolean(String name, Boolean value, boolean notifyImmediate) {
    super(name, value);
    W2ComponentProvider.get().inject(this);
    registerObservable(notifyImmediate);
  }
}
