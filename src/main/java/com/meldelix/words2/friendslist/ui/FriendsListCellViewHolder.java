/*
 * Renders one friends-list row and forwards taps on it. bindPresenterData reads the presenter's
 * State and picks one of three layouts: a placeholder row while searching, a "no user found" row,
 * or a full user row with name, last-played subtitle, play or invite button, language flags and
 * avatar. Each path sets every view's visibility explicitly, which matters because a recycled
 * holder keeps whatever the previous row left. Every path loads the avatar through loadAvatar,
 * which cancels any pending load first. Taps on the row container reach the presenter's
 * onFriendClicked.
 */
package com.meldelix.words2.friendslist.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.ClickableViewHolder;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.words2.facebook.domain.FacebookFriend;
import com.meldelix.words2.ui.ftuev3.FTUEV3FriendsListAdapter;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;

public class FriendsListCellViewHolder extends ClickableViewHolder<FriendsListCellViewHolder.Presenter> {

  @BindView(R.id.player_name)
  TextView mNameTextView;

  @BindView(R.id.player_info)
  TextView mSubtitleTextView;

  @BindView(R.id.language_flags_grid)
  GridView mLanguageFlagsGridView;

  @BindView(R.id.single_language_flag)
  ImageView mSoloLanguageFlag;

  @BindView(R.id.play_button)
  @Nullable
  TextView mPlayButton;

  @BindView(R.id.invite_button)
  @Nullable
  TextView mInviteButton;

  @BindView(R.id.cell_separator)
  @Nullable
  View mSeparator;

  @BindView(R.id.friends_list_item_avatar_view)
  protected AvatarView mAvatarView;

  public FriendsListCellViewHolder(ViewGroup parent) {
    super(parent, R.layout.friends_list_view_holder);
  }

  public interface Presenter {
    String getName();
    String getLastPlayed();
    boolean isSearchResult();
    boolean isAppUser();
    boolean isOnline();
    FriendsListCellPresenter.State getState();
    User getGWFUser();
    FacebookFriend getFacebookFriend();
    boolean isLastInSection();
    void onFriendClicked();
  }

  @Override
  public void bindPresenterData(Presenter p) {
    super.bindPresenterData(p);

    FriendsListCellPresenter.State state = p.getState();

    // FRIEND and USER_FOUND share the full user layout.
    switch(state) {
      case SEARCHING:
        bindForSearching(p);
        break;
      case NO_RESULT:
        bindForNoResult(p);
        break;
      case FRIEND:
      case USER_FOUND:
        bindForUser(p);
        break;
    }
  }

  /**
   * hide is true for the last row of a section, so the separator is hidden below that row and
   * shown everywhere else.
   */
  private void configureSeparator(boolean hide) {
    this.setCellSeparatorPartialVisibile(!hide);
  }

  /**
  * No user matched the search, showing the empty-result row.
  */
  private void bindForNoResult(Presenter p) {
    setName(getContext().getString(R.string.friends_item_no_user_found));
    setSubtitleVisible(false);
    setMultiLanguageFlagsVisibility(false);
    setSoloLanguageFlag(false);
    setPlayButtonVisible(false);
    setInviteButtonVisible(false);
    configureSeparator(p.isLastInSection());
    // No user, an empty URL and letter, a visible avatar, no presence dot and no spinner.
    loadAvatar(null, false, false, false, "", "", false);
  }

  private void bindForSearching(Presenter p) {
    setName(getContext().getString(R.string.friends_item_searching));
    setSubtitleVisible(false);
    setMultiLanguageFlagsVisibility(false);
    setSoloLanguageFlag(false);
    setPlayButtonVisible(false);
    setInviteButtonVisible(false);
    configureSeparator(p.isLastInSection());
    // Same as the empty-result avatar except that isLoading is true, so the avatar's progress bar
    // shows while the search runs.
    loadAvatar(null, false, false, true, "", "", false);
  }

  private void bindForUser(Presenter p) {
    String name = p.getName();
    String lastPlayed = p.getLastPlayed();
    boolean isSearchResult = p.isSearchResult();
    boolean isAppUser = p.isAppUser();
    boolean isOnline = p.isOnline();
    User user = p.getGWFUser();
    FacebookFriend facebookFriend = p.getFacebookFriend();

    setName(name);
    // TextUtils.isEmpty treats null and "" alike, so either one hides the subtitle. The text is
    // set only when the subtitle is shown.
    boolean showSubtitle = !TextUtils.isEmpty(lastPlayed);
    setSubtitleVisible(showSubtitle);
    if (showSubtitle) {
      setSubtitle(lastPlayed);
    }
    // Buttons appear only for search results: app users get Play and everyone else gets Invite.
    // Rows that are not search results show neither button.
    setPlayButtonVisible(isSearchResult && isAppUser);
    setInviteButtonVisible(isSearchResult && !isAppUser);

    // Flags need a user, so rows backed only by a Facebook friend or a contact hide both flag
    // views.
    if (user != null) {
      if (LocalizationManager.multiLanguageGameplayEnabledForUser(user)) {
        setMultiLanguageFlagsVisibility(true);
        setSoloLanguageFlag(false);
        setupMultiLanguageFlagsForUser(user);
      } else {
        setMultiLanguageFlagsVisibility(false);
        setSoloLanguageFlag(true);
        setupSoloLanguageFlag(LocalizationManager.getDefaultLanguageForUser(user));
      }
    } else {
      setMultiLanguageFlagsVisibility(false);
      setSoloLanguageFlag(false);
    }

    String imageUrl = null;
    // The letter starts from the name's first letter. It is replaced by the user's tile letter, or
    // by the first letter of the Facebook display name, when those sources exist; the user takes
    // priority over facebookFriend.
    String letter = StringUtils.firstLetterUpper(name);
    if (user != null) {
      imageUrl = user.getProfilePictureURL();
      letter = user.getTileDisplayLetter();
    } else if (facebookFriend != null) {
      // A positive Facebook id builds a Graph API picture request for a 256 by 256 image. An id of
      // 0 or less falls back to the friend's stored image URL.
      imageUrl = facebookFriend.getFacebookId() > 0 ? new StringBuffer("http://graph.facebook.com/").append(facebookFriend.getFacebookId()).append("/").append("picture").append("?width=256" + "&height=256").toString() : facebookFriend.getImageUrl();
      letter = StringUtils.firstLetterUpper(facebookFriend.getDisplayName());
    }
    if (!TextUtils.isEmpty(imageUrl)) {
      // The profile frame shows only when no Facebook friend is attached. loadAvatar re-reads the
      // URL from user whenever user is non-null, so the imageUrl passed here only counts on the
      // Facebook path.
      loadAvatar(user, true, isOnline, false, letter, imageUrl, !(facebookFriend != null));
    } else {
      // With no image, only the letter tile shows. The user and online state are dropped, so no
      // presence dot appears.
      loadAvatar(null, true, false, false, letter, "", false);
    }

    configureSeparator(p.isLastInSection());
  }

  public void setCellSeparatorPartialVisibile(boolean visible) {
    if (mSeparator != null) {
      mSeparator.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  public void setName(String name) {
    mNameTextView.setText(name);
  }

  public void setSubtitleVisible(boolean visible) {
    mSubtitleTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void setSubtitle(String lastPlayed) {
    mSubtitleTextView.setText(lastPlayed);
  }

  public void setPlayButtonVisible(boolean visible) {
    if (mPlayButton != null) {
      mPlayButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  public void setInviteButtonVisible(boolean visible) {
    if (mInviteButton != null) {
      mInviteButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  public void setMultiLanguageFlagsVisibility(boolean visible) {
    mLanguageFlagsGridView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void setupMultiLanguageFlagsForUser(User user) {
    mLanguageFlagsGridView.setAdapter(new FTUEV3FriendsListAdapter.FlagsAdapter(Words2Application.getInstance(), user));
  }

  public void setSoloLanguageFlag(boolean visible) {
    mSoloLanguageFlag.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void setupSoloLanguageFlag(GameLanguage language) {
    // Resource id 0 clears the image, so an UNSUPPORTED language shows no flag rather than one
    // left over from a recycled row.
    if (language != GameLanguage.UNSUPPORTED) {
      int flagImageResourceId = language.getFlagSmall();
      mSoloLanguageFlag.setImageResource(flagImageResourceId);
    } else {
      mSoloLanguageFlag.setImageResource(0);
    }
  }

  public void loadAvatar(User user, boolean isVisible, boolean isOnline, boolean isLoading, String letterText, String imageUrl, boolean showFrame) {
    // Load FB/Avatar photo
    mAvatarView.cancelAvatarLoad();

    // -1 stands for no user. A non-null user overrides both this id and the passed imageUrl with
    // the user's own profile picture URL.
    long userId = -1;
    if (user != null) {
      imageUrl = user.getProfilePictureURL();
      userId = user.getUserId();
    }

    // The same default icon serves as both the fallback and the loading image, sized to the
    // friends-list avatar metrics.
    AvatarViewData data = AvatarViewData.builder()
        .avatarUrl(imageUrl)
        .userId(userId)
        .avatarResource(R.drawable.icon_default_45)
        .avatarDefaultLoadingResource(R.drawable.icon_default_45)
        .avatarWidth(Words2UXMetrics.friendsListAvatarWidth)
        .avatarHeight(Words2UXMetrics.friendsListAvatarHeight)
        .avatarVisibility(isVisible ? View.VISIBLE : View.GONE)
        .letterText(letterText)
        .shouldShowProfileFrame(showFrame)
        .presenceVisibility(isOnline ? View.VISIBLE : View.GONE)
        .presenceMarginLeftRes(R.dimen.friends_item_avatar_presence_margin)
        .presenceMarginTopRes(R.dimen.friends_item_avatar_presence_margin)
        .progressBarVisibility(isLoading ? View.VISIBLE : View.GONE)
        .build();

    mAvatarView.loadAvatar(data);
  }

  @Override
  public void onContainerClicked() {
    // Taps with no presenter set are ignored.
    if (mPresenter != null) {
      mPresenter.onFriendClicked();
    }
  }
}
