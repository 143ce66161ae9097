/*
 * Factory that supplies the activity from W3SectionEntryYourProfileDxModule, asking the module
 * again on every get() call.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3SectionEntryYourProfileDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final W3SectionEntryYourProfileDxModule module;

  public W3SectionEntryYourProfileDxModule_ProvideActivityFactory(W3SectionEntryYourProfileDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // A null activity from the module is rejected here with a NullPointerException that carries
    // this message.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(W3SectionEntryYourProfileDxModule module) {
    return new W3SectionEntryYourProfileDxModule_ProvideActivityFactory(module);
  }

  /**
   * Calls the module directly, without the null check that get() applies.
   */
  public static Words2UXBaseActivity proxyProvideActivity(W3SectionEntryYourProfileDxModule instance) {
    return instance.provideActivity();
  }
}
