/*
 * Fills an AvatarView's user-center and application fields from two Dagger providers. The
 * constructor or create stores the providers, and each injectMembers call asks each provider for
 * one value and hands it to the matching static setter, which writes the field directly.
 */
package com.meldelix.words2.avatar.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvatarView_MembersInjector implements MembersInjector<AvatarView> {
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<Words2Application> applicationProvider;

  public AvatarView_MembersInjector(Provider<Words2UserCenter> userCenterProvider, Provider<Words2Application> applicationProvider) {  
    this.userCenterProvider = userCenterProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<AvatarView> create(Provider<Words2UserCenter> userCenterProvider, Provider<Words2Application> applicationProvider) {  
      return new AvatarView_MembersInjector(userCenterProvider, applicationProvider);
  }

  @Override
  public void injectMembers(AvatarView instance) {  
    // The user center is assigned before the application, and each get() may return a new or a
    // shared instance, depending on how the provider is bound.
    injectMUserCenter(instance, userCenterProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  public static void injectMUserCenter(AvatarView instance, Words2UserCenter userCenter) {  
    instance.userCenter = userCenter;
  }

  public static void injectMApplication(AvatarView instance, Words2Application application) {  
    instance.application = application;
  }
}
