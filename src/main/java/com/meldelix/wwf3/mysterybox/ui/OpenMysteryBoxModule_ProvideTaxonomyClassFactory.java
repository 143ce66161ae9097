/*
 * Exposes the module's taxonomy class String to Dagger through a nullable factory that calls the
 * module on every get.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class OpenMysteryBoxModule_ProvideTaxonomyClassFactory implements Factory<String> {
  private final OpenMysteryBoxModule module;

  public OpenMysteryBoxModule_ProvideTaxonomyClassFactory(OpenMysteryBoxModule module) {  
    this.module = module;
  }

  @Override
  @Nullable
  public String get() {  
    // Because the value may be null, it is returned without the checkNotNull step used by the
    // fragment and activity factories.
    return module.provideTaxonomyClass();
  }

  public static Factory<String> create(OpenMysteryBoxModule module) {  
    return new OpenMysteryBoxModule_ProvideTaxonomyClassFactory(module);
  }

  @Nullable
  public static String proxyProvideTaxonomyClass(OpenMysteryBoxModule instance) {
    return instance.provideTaxonomyClass();
  }
}
