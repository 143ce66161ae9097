/*
 * Bridges SettingsLanguageDxModule.provideActivity() into Dagger: create() wraps one module
 * instance, and get() asks that module for the activity.
 */
package com.meldelix.words2.languageselector.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the module's activity to the graph. A null from provideActivity() throws a
 * NullPointerException here instead of being injected.
 */
public final class SettingsLanguageDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final SettingsLanguageDxModule module;

  public SettingsLanguageDxModule_ProvideActivityFactory(SettingsLanguageDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // The module is asked again on every get(), so nothing is cached here; the message string
    // becomes the exception's message.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(SettingsLanguageDxModule module) {
    return new SettingsLanguageDxModule_ProvideActivityFactory(module);
  }
}
