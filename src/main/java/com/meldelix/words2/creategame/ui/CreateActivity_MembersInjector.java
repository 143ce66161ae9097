/*
 * Assigns FacebookManager into CreateActivity's package-visible field, taking one instance from
 * the provider on each injectMembers call.
 */
package com.meldelix.words2.creategame.ui;

import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateActivity_MembersInjector implements MembersInjector<CreateActivity> {
  private final Provider<FacebookManager> facebookManagerProvider;

  public CreateActivity_MembersInjector(Provider<FacebookManager> facebookManagerProvider) {
    this.facebookManagerProvider = facebookManagerProvider;
  }

  public static MembersInjector<CreateActivity> create(
      Provider<FacebookManager> facebookManagerProvider) {
    return new CreateActivity_MembersInjector(facebookManagerProvider);
  }

  @Override
  public void injectMembers(CreateActivity instance) {
    injectMFacebookManager(instance, facebookManagerProvider.get());
  }

  /**
   * Static so the assignment can be applied to an instance directly with a given manager, without
   * a Provider.
   */
  public static void injectMFacebookManager(
      CreateActivity instance, FacebookManager facebookManager) {
    instance.facebookManager = facebookManager;
  }
}
