/*
 * Wraps provideActivity of W3ReferralsViewDxModule as a Dagger factory and calls the module on
 * each get.
 */
package com.meldelix.wwf3.referrals.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3ReferralsViewDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final W3ReferralsViewDxModule module;

  public W3ReferralsViewDxModule_ProvideActivityFactory(W3ReferralsViewDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // Fails with this message when the fragment returns no activity, for example when it is not
    // attached, rather than injecting null.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(W3ReferralsViewDxModule module) {
    return new W3ReferralsViewDxModule_ProvideActivityFactory(module);
  }

  /**
   * Proxies {@link W3ReferralsViewDxModule#provideActivity()}.
   */
  public static Words2UXBaseActivity proxyProvideActivity(W3ReferralsViewDxModule instance) {
    return instance.provideActivity();
  }
}
