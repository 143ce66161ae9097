/*
 * Dagger factory for the span_size binding, boxing StoreDxModule.provideSpanSize, which returns 1,
 * into an Integer on every get.
 */
package com.meldelix.words2.store.ui;

import dagger.internal.Factory;

public final class StoreDxModule_ProvideSpanSizeFactory implements Factory<Integer> {
  private final StoreDxModule module;

  public StoreDxModule_ProvideSpanSizeFactory(StoreDxModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // No null check is applied because an autoboxed int is never null.
    return module.provideSpanSize();
  }

  public static Factory<Integer> create(StoreDxModule module) {
    return new StoreDxModule_ProvideSpanSizeFactory(module);
  }
}
