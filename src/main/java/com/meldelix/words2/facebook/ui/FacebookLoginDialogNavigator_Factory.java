package com.meldelix.words2.facebook.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookLoginDialogNavigator_Factory implements Factory<FacebookLoginDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  public FacebookLoginDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    this.activityProvider = activityProvider;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  @Override
  public FacebookLoginDialogNavigator get() {
    return new FacebookLoginDialogNavigator(activityProvider.get(), facebookManagerProvider.get());
  }

  public static Factory<FacebookLoginDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    return new FacebookLoginDialogNavigator_Factory(activityProvider, facebookManagerProvider);
  }

  /** Proxies {@link FacebookLoginDialogNavigator#FacebookLoginDialogNavigator(Words2UXBaseActivity, FacebookManager)} */
  public static FacebookLoginDialogNavigator newFacebookLoginDialogNavigator(Words2UXBaseActivity activity, FacebookManager facebookManager) {
    return new FacebookLoginDialogNavigator(activity, facebookManager);
  }
}
