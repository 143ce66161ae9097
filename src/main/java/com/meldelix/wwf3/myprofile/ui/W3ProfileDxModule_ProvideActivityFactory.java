/*
 * Adapts W3ProfileDxModule.provideActivity to Dagger's Factory interface and calls the module
 * again on every get.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3ProfileDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final W3ProfileDxModule module;

  public W3ProfileDxModule_ProvideActivityFactory(W3ProfileDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // A null activity, for example from a fragment that is not attached yet, fails here with a
    // NullPointerException carrying this message instead of being injected.
    return Preconditions.checkNotNull(
        module.provideActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(W3ProfileDxModule module) {
    return new W3ProfileDxModule_ProvideActivityFactory(module);
  }
}
