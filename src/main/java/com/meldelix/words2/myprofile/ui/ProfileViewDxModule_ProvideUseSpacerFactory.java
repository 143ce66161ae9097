/*
 * Supplies the Boolean from the module's provideUseSpacer, which is computed from the activity
 * that the activity provider resolves.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewDxModule_ProvideUseSpacerFactory implements Factory<Boolean> {
  private final ProfileViewDxModule module;

  private final Provider<Words2UXBaseActivity> activityProvider;

  public ProfileViewDxModule_ProvideUseSpacerFactory(ProfileViewDxModule module,
      Provider<Words2UXBaseActivity> activityProvider) {  
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {  
    return module.provideUseSpacer(activityProvider.get());
  }

  public static Factory<Boolean> create(ProfileViewDxModule module,
      Provider<Words2UXBaseActivity> activityProvider) {  
    return new ProfileViewDxModule_ProvideUseSpacerFactory(module, activityProvider);
  }
}
