/*
 * Dagger factory that supplies the module's stored launch activity as a Words2UXBaseActivity.
 */
package com.meldelix.wwf3.launch.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3LaunchActivityDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
    private final W3LaunchActivityDxModule module;
  
  public W3LaunchActivityDxModule_ProvideActivityFactory(W3LaunchActivityDxModule module) {  
    this.module = module;
  }
  
  @Override
  public Words2UXBaseActivity get() {  
    // Fails with this message when the module holds null, whereas proxyProvideActivity returns the
    // field with no check.
    return Preconditions.checkNotNull(module.activity, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory bound to the given module on every call.
   */
  public static Factory<Words2UXBaseActivity> create(W3LaunchActivityDxModule module) {  
    return new W3LaunchActivityDxModule_ProvideActivityFactory(module);
  }

  public static Words2UXBaseActivity proxyProvideActivity(W3LaunchActivityDxModule instance) {
    return instance.activity;
  }
  
}
