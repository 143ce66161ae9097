/*
 * Adapts the module's provideActivity to Dagger's Factory interface, calling it on every get and
 * rejecting a null result.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenMysteryBoxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final OpenMysteryBoxModule module;

  public OpenMysteryBoxModule_ProvideActivityFactory(OpenMysteryBoxModule module) {  
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {  
    // checkNotNull throws NullPointerException with this message when provideActivity returns
    // null, for example when the fragment is not attached to an activity.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(OpenMysteryBoxModule module) {  
    return new OpenMysteryBoxModule_ProvideActivityFactory(module);
  }

  /**
   * Calls the module directly and skips the null check.
   */
  public static Words2UXBaseActivity proxyProvideActivity(OpenMysteryBoxModule instance) {
    return instance.provideActivity();
  }
}
