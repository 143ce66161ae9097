/*
 * Supplies the activity held by SettingsDxModule to Dagger: each get() asks the module again and
 * throws if it returns null, and create() is a static way to build the same factory around one
 * module instance.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * @hide from javadocs
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SettingsDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final SettingsDxModule module;

  public SettingsDxModule_ProvideActivityFactory(SettingsDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(SettingsDxModule module) {
    return new SettingsDxModule_ProvideActivityFactory(module);
  }
}
