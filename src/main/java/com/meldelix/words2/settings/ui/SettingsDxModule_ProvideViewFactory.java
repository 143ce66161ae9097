/*
 * Exposes the module's provideView result as an injectable SettingsView. It calls the module on
 * every get and rejects a null result with a NullPointerException.
 */
package com.meldelix.words2.settings.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsDxModule_ProvideViewFactory implements Factory<SettingsView> {
  private final SettingsDxModule module;

  public SettingsDxModule_ProvideViewFactory(SettingsDxModule module
      ) {
    this.module = module;
  }

  @Override
  public SettingsView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsView> create(SettingsDxModule module) {
    return new SettingsDxModule_ProvideViewFactory(module);
  }
}
