/*
 * Exposes the module's provideActivity result as an injectable activity. Every get calls the
 * module again and throws a NullPointerException with the given message if the module returns
 * null.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final SettingsDxModule module;

  public SettingsDxModule_ProvideActivityFactory(SettingsDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(
      SettingsDxModule module) {
    return new SettingsDxModule_ProvideActivityFactory(module);
  }
}
