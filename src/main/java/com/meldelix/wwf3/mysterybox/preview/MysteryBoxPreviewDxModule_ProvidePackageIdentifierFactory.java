/*
 * Dagger factory for the named package identifier string held by one module. get() throws a
 * NullPointerException if the module holds null, while the static proxy returns it unchecked.
 */
package com.meldelix.wwf3.mysterybox.preview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MysteryBoxPreviewDxModule_ProvidePackageIdentifierFactory implements Factory<String> {
  /**
   * No copy of the identifier is kept here; each get() reads it from the module again.
   */
  private final MysteryBoxPreviewDxModule module;

  public MysteryBoxPreviewDxModule_ProvidePackageIdentifierFactory(MysteryBoxPreviewDxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(module.providePackageIdentifier(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(MysteryBoxPreviewDxModule module) {
    return new MysteryBoxPreviewDxModule_ProvidePackageIdentifierFactory(module);
  }

  public static String proxyProvidePackageIdentifier(MysteryBoxPreviewDxModule instance) {
    return instance.providePackageIdentifier();
  }
}
