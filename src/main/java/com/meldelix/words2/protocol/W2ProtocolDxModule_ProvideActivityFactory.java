/*
 * Supplies the activity stored in the module. get() fails with a null-check error if that field is
 * null. The static proxy reads the field directly without that check.
 */
package com.meldelix.words2.protocol;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W2ProtocolDxModule_ProvideActivityFactory
    implements Factory<Words2UXBaseActivity> {
  private final W2ProtocolDxModule module;

  public W2ProtocolDxModule_ProvideActivityFactory(W2ProtocolDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // The check runs on each call, so a module built with a null activity fails only when the
    // activity is first requested.
    return Preconditions.checkNotNull(
        module.activity, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(W2ProtocolDxModule module) {
    return new W2ProtocolDxModule_ProvideActivityFactory(module);
  }

  public static Words2UXBaseActivity proxyProvideActivity(W2ProtocolDxModule instance) {
    return instance.activity;
  }
}
