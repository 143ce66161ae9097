/*
 * Bridges SettingsLanguageDxModule.provideFragmentView() into Dagger: create() wraps one module
 * instance, and get() asks that module for the view.
 */
package com.meldelix.words2.languageselector.ui;

import com.meldelix.words2.base.fragmentmvp.FragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the module's fragment view to the graph. A null from provideFragmentView() throws a
 * NullPointerException here instead of being injected.
 */
public final class SettingsLanguageDxModule_ProvideFragmentViewFactory implements Factory<FragmentView> {
  private final SettingsLanguageDxModule module;

  public SettingsLanguageDxModule_ProvideFragmentViewFactory(SettingsLanguageDxModule module) {
    this.module = module;
  }

  @Override
  public FragmentView get() {
    // The module is asked again on every get(), so nothing is cached here; the message string
    // becomes the exception's message.
    return Preconditions.checkNotNull(
        module.provideFragmentView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentView> create(SettingsLanguageDxModule module) {
    return new SettingsLanguageDxModule_ProvideFragmentViewFactory(module);
  }
}
