/*
 * Builds FriendsListCellPresenter instances for friends-list rows. The five collaborators arrive
 * once through the injected constructor and are held for the life of the factory. Each create call
 * pairs them with the per-row data (user, Facebook friend, contact, search flag and last-played
 * text), so callers need not gather the dependencies themselves.
 */
package com.meldelix.words2.friendslist.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.toybox.contacts.Contact;
import com.meldelix.words2.facebook.domain.FacebookFriend;
import com.meldelix.words2.facebook.ui.FacebookInviteFriendNavigator;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.smsinvite.ui.SmsInviteFriendNavigator;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;

public class FriendsListCellPresenterFactory {
  private CreateGameAgainstUserDialogNavigator createGameNavigator;
  private FacebookInviteFriendNavigator facebookInviteNavigator;
  private SmsInviteFriendNavigator smsInviteNavigator;
  private Words2ZTrackHelper trackHelper;
  private Words2UserCenter userCenter;

  /**
   * The injection framework supplies all five arguments, in this order, as
   * FriendsListCellPresenterFactory_Factory.get shows.
   */
  @Inject
  public FriendsListCellPresenterFactory(CreateGameAgainstUserDialogNavigator createGameNavigator,
                                         FacebookInviteFriendNavigator facebookInviteNavigator,
                                         SmsInviteFriendNavigator smsInviteNavigator,
                                         Words2ZTrackHelper trackHelper,
                                         Words2UserCenter userCenter) {
    this.createGameNavigator = createGameNavigator;
    this.facebookInviteNavigator = facebookInviteNavigator;
    this.smsInviteNavigator = smsInviteNavigator;
    this.userCenter = userCenter;
    this.trackHelper = trackHelper;
  }

  /**
   * Returns a new presenter on each call and caches nothing. The argument order differs from this
   * method's own: the presenter constructor takes the navigators and helpers between searchResult
   * and lastPlayedGameplayString, with userCenter before trackHelper.
   */
  public FriendsListCellPresenter create(User gwfUser, FacebookFriend facebookFriend, Contact contact, boolean searchResult, String lastPlayedGameplayString) {
    return new FriendsListCellPresenter(gwfUser, facebookFriend, contact, searchResult,
        this.createGameNavigator,
        this.facebookInviteNavigator,
        this.smsInviteNavigator,
        this.userCenter,
        this.trackHelper,
        lastPlayedGameplayString);
  }

}
