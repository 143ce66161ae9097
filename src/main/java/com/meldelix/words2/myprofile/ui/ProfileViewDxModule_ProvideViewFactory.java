/*
 * Supplies the ProfileView from the module's provideView, called on each get; a null return throws
 * a NullPointerException with the given message instead of being injected.
 */
package com.meldelix.words2.myprofile.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileViewDxModule_ProvideViewFactory implements Factory<ProfileView> {
  private final ProfileViewDxModule module;

  public ProfileViewDxModule_ProvideViewFactory(
   ProfileViewDxModule module) {  
    this.module = module;
  }

  @Override
  public ProfileView get() {  
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileView> create(
      ProfileViewDxModule module) {  
    return new ProfileViewDxModule_ProvideViewFactory(module);
  }
}
