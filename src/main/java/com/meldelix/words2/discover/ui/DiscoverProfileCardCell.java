/*
 * Holds the display data for one opponent's profile card in a recycler view and relays card taps
 * to an Interactor. setDiscoverUser must run before any getter. It reads the DiscoverUser, the
 * DiscoverManager singleton, app string resources and the signed-in user, and copies each value
 * the view holder needs into fields, so the plain getters just return those snapshots. The
 * mutual-friend getters instead read the user's friend id list and look friends up in the user
 * center on each call. The click handlers forward to the interactor only when one is attached.
 */
package com.meldelix.words2.discover.ui;

import android.view.View;

import androidx.annotation.DimenRes;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.words2.discover.domain.DiscoverEOSConfig;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.UnknownFormatConversionException;

import javax.inject.Inject;

/**
 * Presenter for DiscoverProfileCardViewHolder; the DiscoverEOSConfig is supplied by injection
 * while callers create cells through the factory.
 */
@AutoFactory
public class DiscoverProfileCardCell extends RecyclerViewPresenter<DiscoverProfileCardCell.Interactor> implements DiscoverProfileCardViewHolder.Presenter {

  /**
   * Receives card actions; each method is called from a click handler below, and only when an
   * interactor is attached.
   */
  public interface Interactor {
    void onDiscoverProfileCardCTASelected(DiscoverUser discoverUser);
    /**
     * Called with the card owner's id first and the mutual friend's id second.
     */
    void onDiscoverProfileCardMutualFriendSelected(long friendA, long friendB);
    void onDiscoverProfileCardViewProfileSelected(DiscoverUser discoverUser);
    void onDiscoverProfileCardAvatarSelected(DiscoverUser discoverUser);
  }

  private DiscoverUser discoverUser;

  private String opponentName;
  /**
   * Holds View.VISIBLE or View.GONE.
   */
  private int presenceVisibility;
  private String gamesWonString;
  private String opponentInitial;
  private String lastPlayedText;
  private boolean showLastPlayed;
  private String userInitial;
  /**
   * Stays -1 when no signed-in user is found.
   */
  private long userId;
  private long opponentId;
  private String userProfilePicUrl;
  private String profilePicUrl;
  private int opponentWins;
  private int opponentLosses;
  private int userAverageMoveScore;
  private int opponentAverageMoveScore;
  private int userAverageGameScore;
  private int opponentAverageGameScore;
  /**
   * Card width in pixels, taken from DiscoverManager.
   */
  private int profileCardWidth;
  private String profileCardCtaButtonText;
  private DiscoverEOSConfig eosConfig;

  @Inject
  public DiscoverProfileCardCell(@Provided DiscoverEOSConfig eosConfig) {
    super(DiscoverProfileCardViewHolder.class);
    this.eosConfig = eosConfig;
    // Only horizontal margins are applied; top and bottom stay 0.
    setMargins(Words2UXMetrics.horizontalCardMargin, 0, Words2UXMetrics.horizontalCardMargin, 0);
  }

  public void setDiscoverUser(DiscoverUser discoverUser) {
    this.discoverUser = discoverUser;
    this.profileCardWidth = DiscoverManager.getInstance().getProfileCardWidth();

    this.opponentId = this.discoverUser.getUser().getUserId();
    this.opponentName = this.discoverUser.getDisplayName();
    // The upper-cased first letter of the display name, used as the avatar letter.
    this.opponentInitial = StringUtils.firstLetterUpper(this.opponentName);

    try {
      // Formats the win percentage through a resource string. If formatting throws
      // UnknownFormatConversionException, it falls back to the number followed by a percent sign,
      // so a value of 42 gives 42%, and it reports the exception.
      this.gamesWonString = Words2Application.getInstance().getString(R.string.discover_profile_percentage, this.discoverUser.getGameWonPercentage());
    } catch (UnknownFormatConversionException e) {
      this.gamesWonString = this.discoverUser.getGameWonPercentage() + "%";
      Words2Application.getInstance().caughtException(e);
    }

    // Both helpers read discoverUser, so it must be assigned first.
    updatePresenceVisibility();
    updateLastPlayedText();

    this.profilePicUrl = this.discoverUser.getImageUrl();
    loadUserInfo();

    this.opponentWins = this.discoverUser.getWinCount();
    this.opponentLosses = this.discoverUser.getLossCount();
    this.opponentAverageGameScore = this.discoverUser.getAverageGameScore();
    this.opponentAverageMoveScore = this.discoverUser.getAverageMoveScore();
    this.userAverageMoveScore = DiscoverManager.getInstance().getUserAverageMoveScore();
    this.userAverageGameScore = DiscoverManager.getInstance().getUserAverageGameScore();

    this.profileCardCtaButtonText = eosConfig.getProfileCardCTAButtonText();
  }

  private void updatePresenceVisibility() {
    // For ONLINE users the cutoff is 600000 ms: a game 9 minutes ago gives 540000, which is below
    // it, so VISIBLE; exactly 10 minutes gives GONE. Other source types use the user center's
    // current online status instead.
    if (discoverUser.getSourceSetType() == DiscoverUser.SourceSetType.ONLINE) {
      // shown only if the user played within the last 10 minutes
      presenceVisibility = ((System.currentTimeMillis() - discoverUser.getLastPlayedTime() >= 10 * 60 * 1000)) ? View.GONE : View.VISIBLE;
    } else {
      presenceVisibility = (Words2Application.getInstance().getUserCenter().isCurrentlyOnline(discoverUser.getUser().getUserId())) ? View.VISIBLE : View.GONE;
    }
  }

  private void updateLastPlayedText() {
    // Shown by default; NEW_USER and RETURNING display a label instead and turn this off.
    showLastPlayed = true;

    // PLAYED_BEFORE looks the text up by user id; any type not listed here, ONLINE included,
    // formats the user's last played time.
    if (discoverUser.getSourceSetType() == DiscoverUser.SourceSetType.PLAYED_BEFORE) {
      lastPlayedText = DiscoverManager.getInstance().getLastPlayedText(discoverUser.getUser().getUserId());
    } else if (discoverUser.getSourceSetType() == DiscoverUser.SourceSetType.NEW_USER) {
      lastPlayedText = Words2Application.getInstance().getString(R.string.discover_profile_new);
      showLastPlayed = false;
    } else if (discoverUser.getSourceSetType() == DiscoverUser.SourceSetType.RETURNING) {
      lastPlayedText = Words2Application.getInstance().getString(R.string.discover_profile_is_back);
      showLastPlayed = false;
    } else {
      lastPlayedText = DiscoverManager.getInstance().getLastPlayedTextFromTime(discoverUser.getLastPlayedTime());
    }
  }

  private void loadUserInfo() {
    // Reset before the lookup, so a reused cell never keeps the previous values when getUser
    // throws.
    this.userInitial = "";
    this.userId = -1;
    this.userProfilePicUrl = "";

    try {
      // Reads the signed-in user through the component provider rather than the application's user
      // center used elsewhere in this class.
      User w2User = W2ComponentProvider.get().provideUserCenter().getUser();
      this.userInitial = w2User.getTileDisplayLetter();
      this.userId = w2User.getUserId();
      this.userProfilePicUrl = w2User.getProfilePictureURL();
    } catch (UserNotFoundException e) {
      // no current user: keep the empty defaults
    }
  }

  public DiscoverUser getDiscoverUser() {
    return discoverUser;
  }

  @Override
  public String getOpponentName() {
    return opponentName;
  }

  @Override
  public int getPresenceVisibility() {
    return presenceVisibility;
  }

  @Override
  public String getGamesWonString() {
    return gamesWonString;
  }

  @Override
  public String getOpponentInitial() {
    return opponentInitial;
  }

  @Override
  public String getLastPlayedText() {
    return lastPlayedText;
  }

  @Override
  public boolean shouldShowLastPlayed() {
    return showLastPlayed;
  }

  @Override
  public String getUserInitial() {
    return userInitial;
  }

  @Override
  @DimenRes
  public int getSmallAvatarLetterTextSizeRes() {
    // A fixed dimension resource that does not depend on the bound user.
    return R.dimen.avatar_letter_size_30;
  }

  @Override
  public long getUserId() {
    return userId;
  }

  @Override
  public long getOpponentId() {
    return opponentId;
  }

  @Override
  public String getUserProfilePicUrl() {
    return userProfilePicUrl;
  }

  @Override
  public String getProfilePicUrl() {
    return profilePicUrl;
  }

  @Override
  public int getOpponentWins() {
    return opponentWins;
  }

  @Override
  public int getOpponentLosses() {
    return opponentLosses;
  }

  @Override
  public int getUserAverageMoveScore() {
    return userAverageMoveScore;
  }

  @Override
  public int getOpponentAverageMoveScore() {
    return opponentAverageMoveScore;
  }

  @Override
  public int getUserAverageGameScore() {
    return userAverageGameScore;
  }

  @Override
  public int getOpponentAverageGameScore() {
    return opponentAverageGameScore;
  }

  @Override
  public int getProfileCardWidthInPixels() {
    return profileCardWidth;
  }

  @Override
  public String getProfileCardCTAButtonText() {
    return profileCardCtaButtonText;
  }

  @Override
  public void onAvatarClicked() {
    Interactor interactor = getInteractor();
    // A tap is ignored when no interactor is attached; the other click handlers follow the same
    // rule.
    if (interactor != null) {
      interactor.onDiscoverProfileCardAvatarSelected(discoverUser);
    }
  }

  @Override
  public void onCTAClicked() {
    Interactor interactor = getInteractor();
    if (interactor != null) {
      interactor.onDiscoverProfileCardCTASelected(discoverUser);
    }
  }

  @Override
  public void onFullProfileClicked() {
    Interactor interactor = getInteractor();
    if (interactor != null) {
      interactor.onDiscoverProfileCardViewProfileSelected(discoverUser);
    }
  }

  @Override
  public void onMutualFriendClicked(int index) {
    Interactor interactor = getInteractor();
    if (interactor != null) {
      // -1 marks no friend: a null list, an index past the end, or a non-positive id all skip the
      // callback. With ids [12, 40] and index 2, size 2 is not greater than 2, so nothing is sent.
      long friendId = -1;
      if (discoverUser.getMutualFriendIds() != null &&  discoverUser.getMutualFriendIds().size() > index) {
        friendId = discoverUser.getMutualFriendIds().get(index);
      }
      
      if (friendId > 0) {
        interactor.onDiscoverProfileCardMutualFriendSelected(discoverUser.getUser().getUserId(), friendId);
      }
    }
  }

  @Override
  public int getMutualFriendCount() {
    // Unlike hasMutualFriends there is no null check here, so the list is expected to be present.
    return this.discoverUser.getMutualFriendIds().size();
  }

  @Override
  public int getMutualFriendsStringResource() {
    // The plural string is used for two or more friends, and the singular for any smaller count,
    // zero included.
    if (getMutualFriendCount() > 1) {
      return R.string.discover_profile_mutual_friends;
    } else {
      return R.string.discover_profile_mutual_friend;
    }
  }

  @Override
  public boolean hasMutualFriends() {
    return !ListUtils.isEmpty(discoverUser.getMutualFriendIds());
  }

  @Override
  public String getMutualFriendPicUrl(int index) {
    // Returns null when the list is empty or the friend is not in the user center.
    if (!ListUtils.isEmpty(discoverUser.getMutualFriendIds())) {
      try {
        return Words2Application.getInstance().getUserCenter().getUser(discoverUser.getMutualFriendIds().get(index)).getProfilePictureURL();
      } catch (UserNotFoundException e) {
        // noop
      }
    }
    return null;
  }

  @Override
  public long getMutualFriendId(int index) {
    // Unboxes the stored id at that position.
    return discoverUser.getMutualFriendIds().get(index);
  }

  @Override
  public String getMutualFriendInitial(int index) {
    // Returns an empty string when the list is empty or the friend cannot be found.
    if (!ListUtils.isEmpty(discoverUser.getMutualFriendIds())) {
      try {
        return Words2Application.getInstance().getUserCenter().getUser(discoverUser.getMutualFriendIds().get(index)).getTileDisplayLetter();
      } catch (UserNotFoundException e) {
        // noop
      }
    }
    return "";
  }
}
