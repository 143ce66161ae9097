/*
 * Supplies the SettingsView held by SettingsDxModule to Dagger: every get() calls
 * module.provideView() again, and a null result throws with the non-@Nullable message instead of
 * being passed on to whatever needs the view.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.settings.ui.SettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * @hide from javadocs
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SettingsDxModule_ProvideViewFactory implements Factory<SettingsView> {
  private final SettingsDxModule module;

  public SettingsDxModule_ProvideViewFactory(SettingsDxModule module) {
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
