/*
 * Adapts W3ProfileDxModule.provideView to Dagger's Factory interface; each get returns the
 * fragment stored in the module after a null check.
 */
package com.meldelix.wwf3.myprofile.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3ProfileDxModule_ProvideViewFactory implements Factory<W3ProfileFragment> {
  private final W3ProfileDxModule module;

  public W3ProfileDxModule_ProvideViewFactory(W3ProfileDxModule module) {
    this.module = module;
  }

  @Override
  public W3ProfileFragment get() {
    // A module built with a null fragment fails here with a NullPointerException on the first get.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<W3ProfileFragment> create(W3ProfileDxModule module) {
    return new W3ProfileDxModule_ProvideViewFactory(module);
  }

  /** Proxies {@link W3ProfileDxModule#provideView()}. */
  public static W3ProfileFragment proxyProvideView(W3ProfileDxModule instance) {
    // Unlike get, this proxy returns the module's value without the null check.
    return instance.provideView();
  }
}
