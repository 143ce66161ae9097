package com.meldelix.words2.reactnative;

import com.meldelix.words2.W2ComponentProvider;

/**
 * String value shared with JS under a name. Registers itself with the observable manager as soon as
 * it is built.
 */
public class RNObservableString extends RNObservable<String> {

  /**
   * Registers and sends the first value to JS at once.
   */
  public RNObservableString(String name, String value) {
    this(name, value, true);
  }

  public RNObservableString(String name, String value, boolean notifyImmediate) {
    super(name, value);
    W2ComponentProvider.get().inject(this);
    registerObservable(notifyImmediate);
  }
}
