/*
 * Supplies a ProfilesController by calling the module's provideProfilesController, throwing a
 * NullPointerException with the message below if that call returns null.
 */
package com.meldelix.words2;

import com.meldelix.words2.zlmc.domain.ProfilesController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideProfilesControllerFactory
    implements Factory<ProfilesController> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideProfilesControllerFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public ProfilesController get() {
    // Called anew on each get(); whether that yields one shared controller depends on the module
    // method.
    return Preconditions.checkNotNull(module.provideProfilesController(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfilesController> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideProfilesControllerFactory(module);
  }
}
