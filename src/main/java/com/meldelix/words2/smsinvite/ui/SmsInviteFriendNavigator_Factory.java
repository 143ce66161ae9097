/*
 * Builds a SmsInviteFriendNavigator for Dagger from an activity provider and a SmsInviteManager
 * provider. get() asks both providers on each call and constructs a new navigator every time, so
 * sharing of the activity or manager depends only on how those providers are bound. create is a
 * static shortcut for the constructor.
 */
package com.meldelix.words2.smsinvite.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsInviteFriendNavigator_Factory implements Factory<SmsInviteFriendNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<SmsInviteManager> smsInviteManagerProvider;

  public SmsInviteFriendNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<SmsInviteManager> smsInviteManagerProvider) {
    this.activityProvider = activityProvider;
    this.smsInviteManagerProvider = smsInviteManagerProvider;
  }

  @Override
  public SmsInviteFriendNavigator get() {
    // The activity argument comes first, then the manager, matching the navigator's constructor.
    return new SmsInviteFriendNavigator(activityProvider.get(), smsInviteManagerProvider.get());
  }

  public static Factory<SmsInviteFriendNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<SmsInviteManager> smsInviteManagerProvider) {
    return new SmsInviteFriendNavigator_Factory(activityProvider, smsInviteManagerProvider);
  }
}
