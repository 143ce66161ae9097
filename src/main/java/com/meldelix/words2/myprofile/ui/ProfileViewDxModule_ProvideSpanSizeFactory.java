/*
 * Supplies the span size by delegating each get call to the module's provideSpanSize, with no null
 * check, so whatever the module returns is passed through unchanged.
 */
package com.meldelix.words2.myprofile.ui;

import dagger.internal.Factory;

public final class ProfileViewDxModule_ProvideSpanSizeFactory implements Factory<Integer> {
  private final ProfileViewDxModule module;

  public ProfileViewDxModule_ProvideSpanSizeFactory(
   ProfileViewDxModule module) {  
    this.module = module;
  }

  @Override
  public Integer get() {  
    return module.provideSpanSize();
  }

  public static Factory<Integer> create(
      ProfileViewDxModule module) {  
    return new ProfileViewDxModule_ProvideSpanSizeFactory(module);
  }
}
