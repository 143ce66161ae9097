/*
 * Yields a fresh SmsInviteFriendNavigator on each get(), built with the activity from its provider
 * and then run through the members injector. The navigator's SmsInviteManager is not supplied
 * here; the navigator fetches it itself.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SmsInviteFriendNavigator_Factory implements Factory<SmsInviteFriendNavigator> {
  private final MembersInjector<SmsInviteFriendNavigator> membersInjector;
  private final Provider<Words2UXBaseActivity> activityProvider;

  public SmsInviteFriendNavigator_Factory(
      MembersInjector<SmsInviteFriendNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public SmsInviteFriendNavigator get() {
    // Injection runs after construction, so fields set by the constructor are already in place
    // when injected members are filled.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SmsInviteFriendNavigator(activityProvider.get()));
  }

  public static Factory<SmsInviteFriendNavigator> create(
      MembersInjector<SmsInviteFriendNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider) {
    return new SmsInviteFriendNavigator_Factory(membersInjector, activityProvider);
  }
}
