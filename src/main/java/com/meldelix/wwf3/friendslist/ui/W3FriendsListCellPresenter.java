/*
 * Backs one row of the friends list, built from a Facebook friend, a contact or an app user,
 * checked in that order, or a searching row when none of them is given. The constructor fixes the
 * name, subtitle, online flag and state. Setters then add flags such as badged, actively playing,
 * new-and-returning and last-in-section. onFriendClicked reads all of these together: with playNow
 * it logs an analytics event and opens the create game dialog, and otherwise it starts a Facebook
 * or SMS invite. The search flow reuses one instance, moving it between the searching, no result
 * and search result states and updating the cell each time.
 */
package com.meldelix.wwf3.friendslist.ui;

import androidx.annotation.Nullable;

import com.meldelix.toybox.contacts.Contact;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.discover.ui.DiscoverProfileSingleCardNavigator;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.theirprofile.ui.TheirProfileData;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.wwf3.tappablefriends.domain.TappableFriendsEOSConfig;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.facebook.domain.FacebookFriend;
import com.meldelix.words2.facebook.ui.FacebookInviteFriendNavigator;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.smsinvite.ui.SmsInviteFriendNavigator;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.domain.Words2UserCenter;

/**
 * Presenter holding all the data required to display a W3 friends list item: an app user, a
 * Facebook friend or a phone contact, or the search row. W3FriendsListCellViewHolder draws it. With
 * tappable friends on, a tap on an app user's avatar opens their profile.
 */
public class W3FriendsListCellPresenter extends RecyclerViewPresenter<Void>
    implements W3FriendsListCellViewHolder.Presenter {

  /**
   * FRIEND is a listed user, Facebook friend or contact; SEARCH_RESULT the user a search found.
   */
  public enum State {
    SEARCHING,
    NO_RESULT,
    FRIEND,
    SEARCH_RESULT
  }

  private CreateGameAgainstUserDialogNavigator createGameNavigator;
  private FacebookInviteFriendNavigator facebookInviteNavigator;
  private SmsInviteFriendNavigator smsInviteNavigator;
  private Words2UserCenter userCenter;
  private String username;
  private String lowercaseDisplayName;
  /**
   * Stays 0 unless a User is loaded, and this is also the value equals compares.
   */
  private long userId;
  private String lastPlayedText;
  /**
   * Read from the user center when a user is loaded, and reused by onFriendClicked to choose the
   * tracked section.
   */
  private boolean online;
  private boolean activelyPlaying;
  private boolean badged;
  /**
   * Chooses the Play path over the Invite path in onFriendClicked; setSearchResultUser forces it
   * on.
   */
  private boolean playNow;
  private boolean newAndReturning;
  private boolean lastInSection;
  /**
   * Set by the list through setIsSearchResult or by setSearchResultUser; it changes both the
   * tracked action and the game creation codes.
   */
  private boolean searchResult;
  @Nullable
  private String source;
  private FacebookFriend facebookFriend;
  private User user;
  private Contact contact;
  private State state;
  private Words2ZTrackHelper ztrackHelper;
  private ConfigManager configManager;
  private FeaturedUserManager featuredUserManager;
  private TheirProfileNavigator theirProfileNavigator;
  private DiscoverProfileSingleCardNavigator discoverProfileSingleCardNavigator;
  private TappableFriendsEOSConfig tappableFriendsEOSConfig;
  @Nullable
  private String fromScreen;

  /**
   * One of user, facebookFriend or contact may be non-null; none for the search row. playNow shows
   * 'Play' instead of 'Invite'; source is where the cell was shown.
   */
  public W3FriendsListCellPresenter(ConfigManager configManager,
      CreateGameAgainstUserDialogNavigator createGameNavigator,
      FacebookInviteFriendNavigator facebookInviteNavigator,
      SmsInviteFriendNavigator smsInviteNavigator, Words2UserCenter userCenter,
      FeaturedUserManager featuredUserManager, Words2ZTrackHelper ztrackHelper,
      TheirProfileNavigator theirProfileNavigator,
      DiscoverProfileSingleCardNavigator discoverProfileSingleCardNavigator,
      TappableFriendsEOSConfig tappableFriendsEOSConfig,
      User user, FacebookFriend facebookFriend, Contact contact, boolean playNow,
      @Nullable String source) {
    super(W3FriendsListCellViewHolder.class);
    this.configManager = configManager;
    this.featuredUserManager = featuredUserManager;
    this.theirProfileNavigator = theirProfileNavigator;
    this.discoverProfileSingleCardNavigator = discoverProfileSingleCardNavigator;
    this.tappableFriendsEOSConfig = tappableFriendsEOSConfig;
    this.mShowOverlayWhenOffline = false;
    this.userCenter = userCenter;
    this.createGameNavigator = createGameNavigator;
    this.facebookInviteNavigator = facebookInviteNavigator;
    this.smsInviteNavigator = smsInviteNavigator;
    this.ztrackHelper = ztrackHelper;
    this.playNow = playNow;
    this.contact = contact;
    this.facebookFriend = facebookFriend;
    this.user = user;
    this.source = source;

    // Facebook-friend and contact cells leave userId at 0.
    if (facebookFriend != null) {
      username = facebookFriend.getDisplayName();
      state = State.FRIEND;
    } else if (this.contact != null) {
      username = this.contact.getContactName();

      // For contacts, the subtitle carries the first phone number.
      if (!ListUtils.isEmpty(this.contact.getPhoneNumbers())) {
        // Only the first number is shown even when the contact has several, and a contact without
        // numbers leaves the subtitle null.
        lastPlayedText = this.contact.getPhoneNumbers().get(0);
      }
      state = State.FRIEND;
    } else if (user != null) {
      loadUserState();
      state = State.FRIEND;
    } else {
      // With none of the three, the row starts as the search row and waits for setSearchResultUser
      // or setNoResultState.
      state = State.SEARCHING;
    }
  }

  /**
   * Requires user to be non-null.
   */
  private void loadUserState() {
    // The id is read first because the user center lookups are keyed by it.
    userId = user.getUserId();
    lastPlayedText = userCenter.getLastPlayedText(userId);
    online = userCenter.isCurrentlyOnline(userId);
    username = user.getDisplayName();
  }

  public void setIsLastInSection(boolean isLastInSection) {
    lastInSection = isLastInSection;
  }

  public void setIsNewAndReturning(boolean isNewAndReturning) {
    newAndReturning = isNewAndReturning;
  }

  public void setIsSearchResult(boolean isSearchResult) {
    searchResult = isSearchResult;
  }

  public void setSource(String source) {
    this.source = source;
  }

  /**
   * The screen the list is shown on ("friends" ...), tracked with the cell's invites.
   */
  public void setFromScreen(@Nullable String fromScreen) {
    this.fromScreen = fromScreen;
  }

  /**
   * With tappable friends on, an app user's avatar opens their profile.
   */
  @Override
  public void onAvatarClicked() {
    // Facebook friends and contacts have no user, so a tap on their avatar does nothing.
    if (user != null && tappableFriendsEOSConfig.isMasterOn()) {
      theirProfileNavigator.execute(TheirProfileData.create(user.getUserId()));
    }
  }

  @Override
  public String getName() {
    return username;
  }

  @Override
  public String getLastPlayed() {
    return lastPlayedText;
  }

  @Override
  public boolean isSearchResult() {
    return searchResult;
  }

  /**
   * App users get the Play button, others the Invite button.
   */
  @Override
  public boolean isAppUser() {
    // Returns playNow, not whether a User is set, so a Facebook friend cell built with playNow
    // true also shows Play.
    return playNow;
  }

  @Override
  public boolean isOnline() {
    return online;
  }

  @Override
  public State getState() {
    // FRIEND is set only by the constructor, and SEARCH_RESULT only by setSearchResultUser.
    return state;
  }

  @Override
  public User getGWFUser() {
    return user;
  }

  @Override
  public FacebookFriend getFacebookFriend() {
    return facebookFriend;
  }

  @Override
  public boolean isLastInSection() {
    return lastInSection;
  }

  @Override
  public void onFriendClicked() {
    // Clicks on a no-result cell do nothing.
    if (state != State.NO_RESULT) {
      // After tracking, the playNow branch always opens the create game dialog, whatever kind of
      // cell this is.
      if (playNow) {
        GameCreateType ztrackType = GameCreateType.Alpha;

        // userId is 0 for Facebook-friend and contact cells.
        String ztrackUserPresence = userCenter.isCurrentlyOnline(userId) ? "online" : "not_online";

        // The Words Coach check comes first, so a coach cell is tracked as "bot" even when it is
        // also a search result.
        if (Words2Config.isWordsCoachId(userId)) {
          ztrackHelper.countFlowsCreateGame(
              "play_now_cell", "clicked",
              "bot", null, null, String.valueOf(userId));

        } else if (searchResult) {
          ztrackHelper.countFlowsCreateGame(
              "play_now_cell", "clicked",
              "search_result", ztrackUserPresence, null, String.valueOf(userId));

        } else {
          // Else, log the section the cell was clicked in. Precedence: badged, then online, then
          // actively playing, else "alpha".
          String actionType = "alpha";
          if (badged) {
            actionType = "new_and_returned";
          } else if (online) {
            actionType = "online";
          } else if (activelyPlaying) {
            actionType = "actively_playing";
          }

          // The cell's position in the adapter is logged as the section order.
          String viewSectionOrder = String.valueOf(adapter.getIndexOfPresenter(this));

          // Here the last slot carries the software version instead of a user id, unlike the two
          // branches above.
          ztrackHelper.countFlowsCreateGame("play_now_cell",
              "clicked", actionType, ztrackUserPresence, viewSectionOrder,
              configManager.getSoftwareVersion());
        }

        // Defaults to 3 and Versus_CreateGame; Facebook friends, search results and new or
        // returning players override fromType and ztrackType.
        int fromType = 3;
        LocalizationEvent.Subtype startType = LocalizationEvent.Subtype.Versus_CreateGame;

        // For example, a Facebook friend that is neither a search result nor new gives fromType 9
        // with Alpha, while a contact or user in the same case keeps 3. A searched Facebook friend
        // gives 10 with AlphaSearch, and a searched user gives 4.
        if (facebookFriend != null) {
          if (searchResult) {
            ztrackType = GameCreateType.AlphaSearch;
            fromType = 10;
          } else if (newAndReturning) {
            ztrackType = GameCreateType.NewAndReturned;
            fromType = 12;
          } else {
            fromType = 9;
          }
        } else {
          if (searchResult) {
            ztrackType = GameCreateType.AlphaSearch;
            fromType = 4;
          } else if (newAndReturning) {
            ztrackType = GameCreateType.NewAndReturned;
            fromType = 8;
          }
        }

        // user is null for cells built from a Facebook friend.
        CreateGameAgainstUserDialogData data = CreateGameAgainstUserDialogData.create(
            user, fromType, startType, ztrackType, source);
        createGameNavigator.execute(data);

      } else {
        // Only Facebook invites are tracked here; a cell with neither friend nor contact does
        // nothing.
        if (facebookFriend != null) {
          // fromScreen goes in the fifth slot, so setFromScreen must run before the click for the
          // screen to be tracked.
          ztrackHelper.countFlowsCreateGame("invite_cell", "clicked", "cell",
              "facebook",
              fromScreen, null);
          facebookInviteNavigator.execute(facebookFriend);

        } else if (contact != null) {
          smsInviteNavigator.execute(contact);
        }
      }
    }
  }

  public String getDisplayNameLowercase() {
    // Filled from username on the first call and kept afterwards.
    if (lowercaseDisplayName == null) {
      // The result is cached, so a later setUsername doesn't change it. username must be non-null
      // on the first call, and toLowerCase follows the default locale.
      lowercaseDisplayName = username.toLowerCase();
    }

    return lowercaseDisplayName;
  }

  public String getUsername() {
    return username;
  }

  public void setBadged(boolean badged) {
    this.badged = badged;
  }

  public void setIsActivelyPlaying(boolean activelyPlaying) {
    this.activelyPlaying = activelyPlaying;
  }

  public long getUserId() {
    return userId;
  }

  public boolean getBadged() {
    return this.badged;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  /**
   * Refreshes userId, last played text and online status, but not username or state; user must be
   * non-null.
   */
  public void setUser(User user) {
    this.user = user;
    // Unlike setSearchResultUser, this neither changes state nor calls updateCellSafe.
    this.userId = this.user.getUserId();
    lastPlayedText = userCenter.getLastPlayedText(userId);
    this.online = userCenter.isCurrentlyOnline(userId);
  }

  public void setNoResultState() {
    state = State.NO_RESULT;
    // Each of the three state setters calls updateCellSafe after changing state, so the cell is
    // updated to match the new state.
    updateCellSafe();
  }

  /**
   * A search hit always shows the Play button.
   */
  public void setSearchResultUser(User user) {
    // Order matters here: user and the flags are set before loadUserState, which needs user.
    // updateCellSafe runs last, so the update sees the loaded name and subtitle.
    this.user = user;
    this.state = State.SEARCH_RESULT;
    this.searchResult = true;
    this.playNow = true;
    loadUserState();
    updateCellSafe();
  }

  public void setSearchingState() {
    this.state = State.SEARCHING;
    updateCellSafe();
  }

  /**
   * Equality is by userId alone, so all cells without a User (userId 0) equal each other.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Because of the class check, a subclass instance never equals a base instance, even when both
    // have the same userId.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    W3FriendsListCellPresenter that = (W3FriendsListCellPresenter) o;

    return userId == that.userId;
  }
}
