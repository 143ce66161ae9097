/*
 * Holds the data for one friends-list row, which may stand for a game user, a Facebook friend, a
 * phone contact or a search placeholder, and binds it onto a FriendsListCellViewHolder. The
 * constructor picks the source in a fixed order, and the search setters later move the row between
 * SEARCHING, NO_RESULT and user states, refreshing the cell. A click either opens the create-game
 * dialog with tracking values derived from the row's flags, or starts a Facebook or SMS invite.
 * Equality compares only userId.
 */
package com.meldelix.words2.ui.friendslist;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.contacts.Contact;
import com.meldelix.toybox.facebook.FacebookFriend;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.facebook.ui.FacebookInviteFriendNavigator;
import com.meldelix.words2.navigators.SmsInviteFriendNavigator;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.FriendsListCellState;

/**
 * Presenter holding all the data required to display a friends list item.
 * It does not populate the item view itself; FriendsListCellViewHolder does that.
 */
public class FriendsListCellPresenter extends RecyclerViewPresenter<Void>
    implements FriendsListCellViewHolder.Presenter {

  private CreateGameAgainstUserDialogNavigator createGameNavigator;
  private FacebookInviteFriendNavigator facebookInviteNavigator;
  private SmsInviteFriendNavigator smsInviteNavigator;
  private Words2UserCenter userCenter;
  private String username;
  /**
   * Filled lazily from username the first time getDisplayNameLowercase is called.
   */
  private String lowercaseDisplayName;
  private long userId;
  /**
   * Shown as the subtitle; for contacts it holds the first phone number rather than a last-played
   * text.
   */
  private String lastPlayedText;
  private boolean online;
  /**
   * Read only when choosing the tracking action type on a play-now click.
   */
  private boolean activelyPlaying;
  private boolean badged;
  private boolean playNow;
  private boolean newAndReturning;
  private boolean lastInSection;
  private boolean searchResult;
  @Nullable
  private String source;
  private FacebookFriend facebookFriend;
  private User user;
  private Contact contact;
  /**
   * Chooses which branch of bindViewHolder draws the cell.
   */
  private FriendsListCellState state;
  private Words2ZTrackHelper ztrackHelper;

  /**
   * @param user                        User object; one of user, facebookFriend, or contact can be not null
   * @param facebookFriend              FacebookFriend object; one of user, facebookFriend, or contact can be not null
   * @param contact                     Contact object; one of user, facebookFriend, or contact can be not null
   * @param playNow                     Display 'Play' button instead of 'Invite' button
   * @param createGameNavigator         Opens the create game dialog
   * @param facebookInviteNavigator     Invites a facebook friend
   * @param smsInviteNavigator          Invites a contact by sms
   * @param userCenter                  Provides user information
   * @param ztrackHelper                Ztrack helper for tracking calls
   * @param source                      Identify where was the card shown
   */
  public FriendsListCellPresenter(User user, FacebookFriend facebookFriend, Contact contact,
      boolean playNow,
      CreateGameAgainstUserDialogNavigator createGameNavigator,
      FacebookInviteFriendNavigator facebookInviteNavigator,
      SmsInviteFriendNavigator smsInviteNavigator, Words2UserCenter userCenter,
      Words2ZTrackHelper ztrackHelper, @Nullable String source) {
    super(FriendsListCellViewHolder.class);
    this.showOverlayWhenOffline = false;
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

    // A Facebook friend wins over a contact, and a contact over a user; with none of them the row
    // starts in SEARCHING. Only the user branch loads userId, so Facebook and contact rows keep
    // userId 0.
    if (facebookFriend != null) {
      username = facebookFriend.getDisplayName();
      state = FriendsListCellState.USER;
    } else if (this.contact != null) {
      username = this.contact.getContactName();

      // used to store the actual number from android's phone contacts
      if (!ListUtils.isEmpty(this.contact.getPhoneNumbers())) {
        // Only the first number is kept; a contact with no numbers gets no subtitle.
        lastPlayedText = this.contact.getPhoneNumbers().get(0);
      }
      state = FriendsListCellState.USER;
    } else if (user != null) {
      loadUserState();
    } else {
      state = FriendsListCellState.SEARCHING;
    }
  }

  /**
   * Requires user to be non-null; fills id, last-played text, presence and name from it.
   */
  private void loadUserState() {
    userId = user.getUserId();
    lastPlayedText = userCenter.getLastPlayedText(userId);
    online = userCenter.isCurrentlyOnline(userId);
    username = user.getDisplayName();
    state = FriendsListCellState.USER;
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

  @Override
  public void bindViewHolder(ViewHolder viewHolder) {
    super.bindViewHolder(viewHolder);

    if (viewHolder instanceof FriendsListCellViewHolder) {
      FriendsListCellViewHolder friendsListCellViewHolder = ((FriendsListCellViewHolder) viewHolder);
      switch (state) {
        // Each state sets every element explicitly, because a holder may still show the previous
        // row's state.
        case NO_RESULT:
          friendsListCellViewHolder
              .setName(context.getString(R.string.friends_item_no_user_found));
          friendsListCellViewHolder.setSubtitleVisible(false);
          friendsListCellViewHolder.setAvatarImageVisible(false);
          friendsListCellViewHolder.setProgressBarVisible(false);
          friendsListCellViewHolder.setMultiLanguageFlagsVisibility(false);
          friendsListCellViewHolder.setSoloLanguageFlag(false);
          friendsListCellViewHolder.setPlayButtonVisible(false);
          friendsListCellViewHolder.setInviteButtonVisible(false);
          friendsListCellViewHolder.setPresenceVisibility(false);
          friendsListCellViewHolder.setInitial("");
          break;

        // The progress bar takes the avatar's place while a search runs.
        case SEARCHING:
          friendsListCellViewHolder.setName(context.getString(R.string.friends_item_searching));
          friendsListCellViewHolder.setAvatarImageVisible(false);
          friendsListCellViewHolder.setProgressBarVisible(true);
          friendsListCellViewHolder.setSubtitleVisible(false);
          friendsListCellViewHolder.setMultiLanguageFlagsVisibility(false);
          friendsListCellViewHolder.setSoloLanguageFlag(false);
          friendsListCellViewHolder.setPlayButtonVisible(false);
          friendsListCellViewHolder.setInviteButtonVisible(false);
          friendsListCellViewHolder.setPresenceVisibility(false);
          friendsListCellViewHolder.setInitial("");
          break;

        case USER:
        case USER_SEARCH_RESULT:
          friendsListCellViewHolder.setAvatarImageVisible(true);
          friendsListCellViewHolder.setProgressBarVisible(false);
          friendsListCellViewHolder.setName(username);

          final boolean hasLastPlayed = !TextUtils.isEmpty(lastPlayedText);
          friendsListCellViewHolder.setSubtitleVisible(hasLastPlayed);
          if (hasLastPlayed) {
            friendsListCellViewHolder.setSubtitle(lastPlayedText);
          }

          // Both buttons stay hidden unless this is a search result; then exactly one shows, Play
          // when playNow is true and Invite otherwise.
          friendsListCellViewHolder.setPlayButtonVisible(searchResult && playNow);
          friendsListCellViewHolder.setInviteButtonVisible(searchResult && !playNow);
          friendsListCellViewHolder.setPresenceVisibility(online);

          // Language flags exist only for game users; Facebook and contact rows hide both kinds.
          if (user == null) {
            friendsListCellViewHolder.setMultiLanguageFlagsVisibility(false);
            friendsListCellViewHolder.setSoloLanguageFlag(false);
          } else {
            if (LocalizationManager.multiLanguageGameplayEnabledForUser(user)) {
              friendsListCellViewHolder.setMultiLanguageFlagsVisibility(true);
              friendsListCellViewHolder.setSoloLanguageFlag(false);

              friendsListCellViewHolder.setupMultiLanguageFlagsForUser(user);
            } else {
              friendsListCellViewHolder.setMultiLanguageFlagsVisibility(false);
              friendsListCellViewHolder.setSoloLanguageFlag(true);

              friendsListCellViewHolder.setupSoloLanguageFlag(
                  LocalizationManager.getDefaultLanguageForUser(user));
            }
          }

          // device is true only for game-user rows and is passed with the avatar URL.
          boolean device = user != null;
          String picture = null;
          if (user != null) {
            picture = this.user.getProfilePictureURL();
          } else if (facebookFriend != null) {
            if (facebookFriend.getFacebookId() > 0) {
              StringBuffer sb = new StringBuffer();
              sb.append("http://graph.facebook.com/")
                  .append(facebookFriend.getFacebookId())
                  .append("/picture");
              sb.append("?width=256").append("&height=256");
              picture = sb.toString();
            } else {
              picture = facebookFriend.getImageUrl();
            }
          }

          // The initial is set in every user row; the avatar load is requested only when a picture
          // URL was found.
          friendsListCellViewHolder.setInitial(StringUtils.firstLetterUpper(username));
          if (!TextUtils.isEmpty(picture)) {
            friendsListCellViewHolder.loadAvatar(picture, device);
          }

          break;
      }

      // Runs for every state; the partial separator is hidden on the last row of a section.
      updateSeparator(friendsListCellViewHolder);
    }
  }

  private void updateSeparator(FriendsListCellViewHolder friendsListCellViewHolder) {
    friendsListCellViewHolder.setCellSeparatorPartialVisibile(!lastInSection);
  }

  @Override
  public void onFriendClicked() {
    // Clicks on a NO_RESULT row are ignored.
    if (state != FriendsListCellState.NO_RESULT) {
      if (playNow) {
        Game.CreateType ztrackType = Game.CreateType.Alpha;

        String ztrackUserPresence = Words2ZTrackHelper.getInstance().getZtrackUserPresence(userId);

        // If it's the cell for Words Coach, do this...
        if (Words2Config.isWordsCoachId(userId)) {
          Words2ZTrackHelper.getInstance().countFlowsCreateGame(
              "play_now_cell", "clicked",
              "bot", null, null, String.valueOf(userId));

        } else if (searchResult) {
          Words2ZTrackHelper.getInstance().countFlowsCreateGame(
              "play_now_cell", "clicked",
              "search_result", ztrackUserPresence, null, String.valueOf(userId));

        } else {
          // ...else, log the section the cell was clicked in
          String actionType = "alpha";
          if (badged) {
            actionType = "new_and_returned";
          } else if (online) {
            actionType = "online";
          } else if (activelyPlaying) {
            actionType = "actively_playing";
          }

          // The cell's position is read from the adapter at click time.
          String viewSectionOrder = String.valueOf(adapter.getIndexOfPresenter(this));

          Words2ZTrackHelper.getInstance().countFlowsCreateGame("play_now_cell",
              "clicked", actionType, ztrackUserPresence, viewSectionOrder,
              Toybox.getConfigManager().getSoftwareVersion());
        }

        // fromType and ztrackType depend on the row type: Facebook rows give 10 for search, 12 for
        // new and returning, else 9; other rows give 4, 8, else 3. A search result takes
        // precedence over new and returning.
        int fromType = 3;
        LocalizationEvent.Subtype startType = LocalizationEvent.Subtype.Versus_CreateGame;

        if (facebookFriend != null) {

          // For facebook friends
          if (searchResult) {
            ztrackType = Game.CreateType.AlphaSearch;
            fromType = 10;

          } else if (newAndReturning) {
            ztrackType = Game.CreateType.NewAndReturned;
            fromType = 12;

          } else {
            fromType = 9;
          }

        } else {

          // For NON facebook friends
          if (searchResult) {
            ztrackType = Game.CreateType.AlphaSearch;
            fromType = 4;

          } else if (newAndReturning) {
            ztrackType = Game.CreateType.NewAndReturned;
            fromType = 8;
          }
        }

        // user is passed as it stands, so it can be null for a Facebook friend row.
        CreateGameAgainstUserDialogData data = CreateGameAgainstUserDialogData.create(
            user, fromType, startType, ztrackType, source);
        createGameNavigator.execute(data);

      } else {
        // Without playNow, Facebook friends are invited first, then contacts; a game-user row with
        // playNow false does nothing.
        if (facebookFriend != null) {
          // Logs the invite click for facebook friends
          ztrackHelper.countFlowsCreateGame("invite_cell", "clicked", "cell",
              "facebook",
              null, null);
          facebookInviteNavigator.execute(facebookFriend);

        } else if (contact != null) {
          // Creates a sms invite for contacts
          smsInviteNavigator.execute(contact);
        }
      }
    }
  }

  public String getDisplayNameLowercase() {
    if (lowercaseDisplayName == null) {
      lowercaseDisplayName = username.toLowerCase();
    }

    return lowercaseDisplayName;
  }

  /**
   * Returns the same value as getDisplayName.
   */
  public String getUsername() {
    return username;
  }

  public String getDisplayName() {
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

  // Mutators
  public void setUsername(String username) {
    this.username = username;
  }

  /**
   * Refreshes id, last-played text and presence but not state or username, and does not refresh
   * the cell.
   */
  public void setUser(User user) {
    this.user = user;
    this.userId = this.user.getUserId();
    lastPlayedText = userCenter.getLastPlayedText(userId);
    this.online = userCenter.isCurrentlyOnline(userId);
  }

  /**
   * After changing state, each of these setters calls the base updateCellSafe.
   */
  public void setNoResultState() {
    state = FriendsListCellState.NO_RESULT;
    updateCellSafe();
  }

  /**
   * Marks the row as a play-now search result, so bind shows the Play button, then loads the
   * user's name, id and presence before the refresh.
   */
  public void setSearchResultUser(User user) {
    this.user = user;
    this.state = FriendsListCellState.USER_SEARCH_RESULT;
    this.searchResult = true;
    this.playNow = true;
    loadUserState();
    updateCellSafe();
  }

  public void setSearchingState() {
    this.state = FriendsListCellState.SEARCHING;
    updateCellSafe();
  }

  /**
   * Any two presenters of this class with the same userId are equal, so contact and Facebook rows,
   * whose userId is 0, compare equal to each other.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    FriendsListCellPresenter that = (FriendsListCellPresenter) o;

    if (userId != that.userId) {
      return false;
    }

    return true;
  }
}
