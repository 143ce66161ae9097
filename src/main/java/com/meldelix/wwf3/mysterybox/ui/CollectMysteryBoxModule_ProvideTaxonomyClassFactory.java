/*
 * Dagger provider for the optional "intent_taxonomy_class" String, which may be null.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class CollectMysteryBoxModule_ProvideTaxonomyClassFactory
    implements Factory<String> {
  private final CollectMysteryBoxModule module;

  public CollectMysteryBoxModule_ProvideTaxonomyClassFactory(CollectMysteryBoxModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public String get() {
    // Passes a null value through, matching the @Nullable annotation on the module method.
    return module.provideTaxonomyClass();
  }

  public static Factory<String> create(CollectMysteryBoxModule module) {
    return new CollectMysteryBoxModule_ProvideTaxonomyClassFactory(module);
  }

  /** Proxies {@link CollectMysteryBoxModule#provideTaxonomyClass()}. */
  @Nullable
  public static String proxyProvideTaxonomyClass(CollectMysteryBoxModule instance) {
    // Static variant with the same behaviour, for callers holding the module instance.
    return instance.provideTaxonomyClass();
  }
}
