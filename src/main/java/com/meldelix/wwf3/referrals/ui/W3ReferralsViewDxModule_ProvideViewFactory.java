/*
 * Wraps provideView as a Dagger factory and hands out the view the module was built with.
 */
package com.meldelix.wwf3.referrals.ui;

import com.meldelix.words2.referrals.ui.W2ReferralsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3ReferralsViewDxModule_ProvideViewFactory implements Factory<W2ReferralsView> {
  private final W3ReferralsViewDxModule module;

  public W3ReferralsViewDxModule_ProvideViewFactory(W3ReferralsViewDxModule module) {
    this.module = module;
  }

  @Override
  public W2ReferralsView get() {
    // The stored view is whatever the module's constructor received, so this check fails only if
    // the module was built with null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<W2ReferralsView> create(W3ReferralsViewDxModule module) {
    return new W3ReferralsViewDxModule_ProvideViewFactory(module);
  }
}
