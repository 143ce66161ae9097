/*
 * Supplies the Boolean that decides spacer use by passing the activity from its provider to
 * ProfileViewDxModule.provideUseSpacer, rejecting a null answer with a NullPointerException.
 */
package com.meldelix.words2.ui.main.myprofile;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileViewDxModule_ProvideUseSpacerFactory implements Factory<Boolean> {
  private final ProfileViewDxModule module;
  private final Provider<Words2UXBaseActivity> activityProvider;

  public ProfileViewDxModule_ProvideUseSpacerFactory(ProfileViewDxModule module, Provider<Words2UXBaseActivity> activityProvider) {  
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {  
    // The result is not cached; each get consults the activity the provider returns at that
    // moment.
    return Preconditions.checkNotNull(
        module.provideUseSpacer(activityProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(ProfileViewDxModule module, Provider<Words2UXBaseActivity> activityProvider) {  
    return new ProfileViewDxModule_ProvideUseSpacerFactory(module, activityProvider);
  }
}
