/*
 * A dagger Factory that builds a FriendsListCellPresenterFactory on demand. It keeps one Provider
 * per constructor dependency. get asks every provider for an instance and passes them in the order
 * the injected constructor declares. The static create method returns the same kind of object
 * typed as Factory, as an alternative to calling the constructor directly.
 */
package com.meldelix.words2.friendslist.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.facebook.ui.FacebookInviteFriendNavigator;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.smsinvite.ui.SmsInviteFriendNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendsListCellPresenterFactory_Factory implements Factory<FriendsListCellPresenterFactory> {
  /**
   * Providers are stored rather than their values, so each get call resolves the dependencies
   * again. Whether those are shared instances depends on how the providers themselves are scoped.
   */
  private final Provider<CreateGameAgainstUserDialogNavigator> createGameNavigatorProvider;

  private final Provider<FacebookInviteFriendNavigator> facebookInviteNavigatorProvider;

  private final Provider<SmsInviteFriendNavigator> smsInviteNavigatorProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  public FriendsListCellPresenterFactory_Factory(
      Provider<CreateGameAgainstUserDialogNavigator> createGameNavigatorProvider,
      Provider<FacebookInviteFriendNavigator> facebookInviteNavigatorProvider,
      Provider<SmsInviteFriendNavigator> smsInviteNavigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    this.createGameNavigatorProvider = createGameNavigatorProvider;
    this.facebookInviteNavigatorProvider = facebookInviteNavigatorProvider;
    this.smsInviteNavigatorProvider = smsInviteNavigatorProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.userCenterProvider = userCenterProvider;
  }

  /**
   * Returns a new FriendsListCellPresenterFactory on every call. The provider order must match the
   * constructor's positional parameters: create-game navigator, Facebook invite navigator, SMS
   * invite navigator, track helper, then user center.
   */
  @Override
  public FriendsListCellPresenterFactory get() {
    return new FriendsListCellPresenterFactory(
        createGameNavigatorProvider.get(),
        facebookInviteNavigatorProvider.get(),
        smsInviteNavigatorProvider.get(),
        trackHelperProvider.get(),
        userCenterProvider.get());
  }

  /**
   * Wraps the five providers without calling any of them, so no dependency is resolved until get
   * runs.
   */
  public static Factory<FriendsListCellPresenterFactory> create(
      Provider<CreateGameAgainstUserDialogNavigator> createGameNavigatorProvider,
      Provider<FacebookInviteFriendNavigator> facebookInviteNavigatorProvider,
      Provider<SmsInviteFriendNavigator> smsInviteNavigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    return new FriendsListCellPresenterFactory_Factory(
        createGameNavigatorProvider,
        facebookInviteNavigatorProvider,
        smsInviteNavigatorProvider,
        trackHelperProvider,
        userCenterProvider);
  }
}
