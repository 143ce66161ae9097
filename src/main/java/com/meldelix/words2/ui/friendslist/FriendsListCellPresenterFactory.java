/*
 * Injectable factory that holds the navigators, tracking helper and user center shared by every
 * friends-list row, so callers pass only per-row data when creating a FriendsListCellPresenter.
 */
package com.meldelix.words2.ui.friendslist;

import android.support.annotation.Nullable;

import com.meldelix.toybox.contacts.Contact;
import com.meldelix.toybox.facebook.FacebookFriend;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.facebook.ui.FacebookInviteFriendNavigator;
import com.meldelix.words2.navigators.SmsInviteFriendNavigator;

import javax.inject.Inject;

public class FriendsListCellPresenterFactory {
  private CreateGameAgainstUserDialogNavigator createGameNavigator;
  private FacebookInviteFriendNavigator facebookInviteNavigator;
  private SmsInviteFriendNavigator smsInviteNavigator;
  private Words2ZTrackHelper ztrackHelper;
  private Words2UserCenter userCenter;

  /**
   * Built by the javax.inject dependency injection container.
   */
  @Inject
  public FriendsListCellPresenterFactory(
      CreateGameAgainstUserDialogNavigator createGameNavigator,
      FacebookInviteFriendNavigator facebookInviteNavigator,
      SmsInviteFriendNavigator smsInviteNavigator,
      Words2ZTrackHelper ztrackHelper,
      Words2UserCenter userCenter) {
    this.createGameNavigator = createGameNavigator;
    this.facebookInviteNavigator = facebookInviteNavigator;
    this.smsInviteNavigator = smsInviteNavigator;
    this.userCenter = userCenter;
    this.ztrackHelper = ztrackHelper;
  }

  /**
   * Every presenter made here shares the same navigator, helper and user center instances. The
   * constructor applies the user, Facebook friend and contact precedence, so pass only the one the
   * row represents.
   */
  public FriendsListCellPresenter create(User user,
                                         FacebookFriend facebookFriend,
                                         Contact contact,
                                         boolean playNow,
                                         @Nullable String source) {
    // Arguments follow the presenter constructor's order, with userCenter ahead of ztrackHelper.
    return new FriendsListCellPresenter(user, facebookFriend, contact, playNow,
      createGameNavigator, facebookInviteNavigator, smsInviteNavigator,
      userCenter, ztrackHelper, source);
  }
}
