/*
 * Dagger factory that supplies the taxonomy genus string by calling
 * CollectMysteryBoxModule.provideTaxonomyGenus on every get(). Nothing is cached, so each call
 * runs the module method again.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class CollectMysteryBoxModule_ProvideTaxonomyGenusFactory implements Factory<String> {
  private final CollectMysteryBoxModule module;

  public CollectMysteryBoxModule_ProvideTaxonomyGenusFactory(CollectMysteryBoxModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public String get() {
    return proxyProvideTaxonomyGenus(module);
  }

  public static Factory<String> create(CollectMysteryBoxModule module) {
    return new CollectMysteryBoxModule_ProvideTaxonomyGenusFactory(module);
  }

  /**
   * Static entry that needs only a module instance, not a factory. Its result may be null.
   */
  @Nullable
  public static String proxyProvideTaxonomyGenus(CollectMysteryBoxModule instance) {
    return instance.provideTaxonomyGenus();
  }
}
