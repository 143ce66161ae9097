/*
 * A Dagger members injector for ProfileActivity. injectMembers takes a FacebookManager from the
 * stored provider on each call and writes it into the activity's package-visible field.
 * injectMFacebookManager sets the same field from an instance the caller already has.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector
    implements MembersInjector<ProfileActivity> {
  private final Provider<FacebookManager> facebookManagerProvider;

  public ProfileActivity_MembersInjector(Provider<FacebookManager> facebookManagerProvider) {  
    this.facebookManagerProvider = facebookManagerProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<FacebookManager> facebookManagerProvider) {
    return new ProfileActivity_MembersInjector(facebookManagerProvider);
  }

  @Override
  public void injectMembers(final ProfileActivity instance) {
  
    // Whether repeated injections share one manager depends on the provider's scope.
    instance.facebookManager = facebookManagerProvider.get();
  }

  public static void injectMFacebookManager(ProfileActivity instance, FacebookManager facebookManager) {
    instance.facebookManager = facebookManager;
  }
}
