/*
 * Hands the result of MiniStoreDxModule.provideActivity to the graph and rejects null: get()
 * throws NullPointerException with the message shown. create binds the factory to one module
 * instance. proxyProvideActivity calls the module directly and skips that check.
 */
package com.meldelix.words2.store.ministore;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MiniStoreDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final MiniStoreDxModule module;

  public MiniStoreDxModule_ProvideActivityFactory(MiniStoreDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(MiniStoreDxModule module) {
    return new MiniStoreDxModule_ProvideActivityFactory(module);
  }

  /** Proxies {@link MiniStoreDxModule#provideActivity()}. */
  public static Words2UXBaseActivity proxyProvideActivity(MiniStoreDxModule instance) {
    return instance.provideActivity();
  }
}
