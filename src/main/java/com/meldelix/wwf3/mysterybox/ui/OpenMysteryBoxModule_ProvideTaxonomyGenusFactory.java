/*
 * Exposes the module's taxonomy genus String to Dagger through a nullable factory that reads the
 * module on each get.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class OpenMysteryBoxModule_ProvideTaxonomyGenusFactory implements Factory<String> {
  private final OpenMysteryBoxModule module;

  public OpenMysteryBoxModule_ProvideTaxonomyGenusFactory(OpenMysteryBoxModule module) {  
    this.module = module;
  }

  @Override
  @Nullable
  public String get() {  
    // Null passes through unchecked, so code that injects this value must handle a missing genus.
    return module.provideTaxonomyGenus();
  }

  public static Factory<String> create(OpenMysteryBoxModule module) {  
    return new OpenMysteryBoxModule_ProvideTaxonomyGenusFactory(module);
  }

  @Nullable
  public static String proxyProvideTaxonomyGenus(OpenMysteryBoxModule instance) {
    return instance.provideTaxonomyGenus();
  }
}
