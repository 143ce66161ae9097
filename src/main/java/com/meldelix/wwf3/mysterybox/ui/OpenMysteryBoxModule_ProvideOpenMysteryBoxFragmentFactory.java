/*
 * Wraps the module's provideOpenMysteryBoxFragment as a Dagger Factory, so bindings such as the
 * presenter can depend on the fragment the module was built with.
 */
package com.meldelix.wwf3.mysterybox.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenMysteryBoxModule_ProvideOpenMysteryBoxFragmentFactory implements Factory<OpenMysteryBoxFragment> {
  private final OpenMysteryBoxModule module;

  public OpenMysteryBoxModule_ProvideOpenMysteryBoxFragmentFactory(OpenMysteryBoxModule module) {  
    this.module = module;
  }

  @Override
  public OpenMysteryBoxFragment get() {  
    // Each get returns that same fragment instance. A null fragment passed to the module
    // constructor throws here.
    return Preconditions.checkNotNull(module.provideOpenMysteryBoxFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OpenMysteryBoxFragment> create(OpenMysteryBoxModule module) {  
    return new OpenMysteryBoxModule_ProvideOpenMysteryBoxFragmentFactory(module);
  }

  public static OpenMysteryBoxFragment proxyProvideOpenMysteryBoxFragment(OpenMysteryBoxModule instance) {
    return instance.provideOpenMysteryBoxFragment();
  }
}
