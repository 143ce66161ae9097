/*
 * Builds a PublishLeaderboardDialogNavigator on each get() call from three providers: the
 * activity, the leaderboard taxonomy helper and the Facebook manager. Each provider is read once
 * per call, and the values go straight to the constructor in that order. The members injector then
 * completes any remaining injection, and the same instance is returned.
 */
package com.meldelix.words2.navigators;

import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.main.leaderboard.LeaderboardTaxonomyHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PublishLeaderboardDialogNavigator_Factory implements Factory<PublishLeaderboardDialogNavigator> {
  private final MembersInjector<PublishLeaderboardDialogNavigator> membersInjector;
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<LeaderboardTaxonomyHelper> leaderboardTaxonomyHelperProvider;
  private final Provider<FacebookManager> facebookManagerProvider;

  public PublishLeaderboardDialogNavigator_Factory(
      MembersInjector<PublishLeaderboardDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<LeaderboardTaxonomyHelper> leaderboardTaxonomyHelperProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    // The asserts guard each input against null only when assertions are enabled; with them off, a
    // null provider shows up as a failure inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert leaderboardTaxonomyHelperProvider != null;
    this.leaderboardTaxonomyHelperProvider = leaderboardTaxonomyHelperProvider;
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  @Override
  public PublishLeaderboardDialogNavigator get() {
    // All three provider reads happen before the constructor runs, so a failure in any provider
    // means no navigator is built.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PublishLeaderboardDialogNavigator(
            activityProvider.get(),
            leaderboardTaxonomyHelperProvider.get(),
            facebookManagerProvider.get()));
  }

  /**
   * Static entry point that adds nothing beyond calling the constructor.
   */
  public static Factory<PublishLeaderboardDialogNavigator> create(
      MembersInjector<PublishLeaderboardDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<LeaderboardTaxonomyHelper> leaderboardTaxonomyHelperProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    return new PublishLeaderboardDialogNavigator_Factory(
        membersInjector,
        activityProvider,
        leaderboardTaxonomyHelperProvider,
        facebookManagerProvider);
  }
}
