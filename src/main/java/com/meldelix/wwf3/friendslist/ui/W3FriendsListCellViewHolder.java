/*
 * Renders one row of the friends list from a Presenter that supplies its state and data, and sends
 * row and avatar taps back to that presenter. bindPresenterData picks a layout by state: a
 * placeholder row for no result or for searching, or a full user row for friends and search
 * results. The user row sets action buttons, language flags, an avatar source and a subtitle, in
 * an order where the flag grid is set up before the subtitle width is derived from it. View fields
 * are filled by the binding class before any bind call.
 */
package com.meldelix.wwf3.friendslist.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.facebook.domain.FacebookFriend;
import com.meldelix.words2.ui.ftuev3.FTUEV3FriendsListAdapter;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder;

public class W3FriendsListCellViewHolder extends W3ClickableViewHolder<W3FriendsListCellViewHolder.Presenter>{
    @BindView(R.id.avatarview)
    protected AvatarView mAvatarView;

    @BindView(R.id.textview_name)
    TextView mNameTextView;

    @BindView(R.id.textview_message)
    TextView mSubtitleTextView;

    @BindView(R.id.textview_play)
    TextView mPlayButton;

    @BindView(R.id.textview_invite)
    TextView mInviteButton;

    @BindView(R.id.cell_separator)
    View mSeparator;

    @BindView(R.id.language_flags)
    GridView mLanguageFlagsGridView;

    @BindView(R.id.solo_language_flag)
    ImageView mSoloLanguageFlag;

    @BindString(R.string.friends_list_search_from_facebook)
    String mFromFacebook;

    public W3FriendsListCellViewHolder(final ViewGroup parent) {
        super(parent, R.layout.friends_list_view_holder);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        W3FriendsListCellPresenter.State state = presenter.getState();
        // FRIEND and SEARCH_RESULT fall through to the same user binding; the switch has no
        // default, so any other state leaves the views as they were last bound.
        switch (state) {
            case NO_RESULT:
                bindForNoResult(presenter);
                break;
            case SEARCHING:
                bindForSearching(presenter);
                break;
            case FRIEND:
            case SEARCH_RESULT:
                bindForUser(presenter);
                break;
        }
    }

    private void configureSeparator(boolean isLast) {
        // The separator shows between rows and is hidden under the last row of a section.
        setCellSeparatorPartialVisible(!isLast);
    }

    /**
     * Narrows the subtitle as the shown flag grid holds more items. Two flags give 170dp and three
     * give 150dp. Any other count, including 0, 1 or more than 3, or a hidden grid, gives 220dp.
     */
    private void configureMessageMaxWidth() {
        // The count comes from the grid's adapter, so this must run after the flags are set up; a
        // hidden grid counts as zero, e.g. a solo-flag user gets 220dp.
        switch (mLanguageFlagsGridView.getVisibility() == View.VISIBLE ? mLanguageFlagsGridView.getCount() : 0) {
            case 2:
                mSubtitleTextView.setMaxWidth(UIUtils.convertDpToPixels(170));
                break;
            case 3:
                mSubtitleTextView.setMaxWidth(UIUtils.convertDpToPixels(150));
                break;
            default:
                mSubtitleTextView.setMaxWidth(UIUtils.convertDpToPixels(220));
                break;
        }
    }

    /**
     * Both placeholder rows hide every optional view and show only a text label; they differ only
     * in the progress bar flag passed to loadAvatar.
     */
    private void bindForNoResult(Presenter presenter) {
        setName(getContext().getString(R.string.friends_item_no_user_found));
        setSubtitleVisible(false);
        setMultiLanguageFlagsVisibility(false);
        setSoloLanguageFlag(false);
        setPlayButtonVisible(false);
        setInviteButtonVisible(false);
        configureSeparator(presenter.isLastInSection());
        // load avatar
        loadAvatar(null, false, false, false, "", "", false);
    }

    /**
     * Same as the no-result row except showProgressbar is true, so the avatar data asks for a
     * visible progress bar while the avatar itself stays GONE.
     */
    private void bindForSearching(Presenter presenter) {
        setName(getContext().getString(R.string.friends_item_searching));
        setSubtitleVisible(false);
        setMultiLanguageFlagsVisibility(false);
        setSoloLanguageFlag(false);
        setPlayButtonVisible(false);
        setInviteButtonVisible(false);
        configureSeparator(presenter.isLastInSection());
        // load avatar
        loadAvatar(null, false, false, true, "", "", false);
    }

    /**
     * Nulls from getGWFUser and getFacebookFriend are handled; when both exist, the game user wins
     * for flags, avatar URL and tile letter.
     */
    private void bindForUser(Presenter presenter) {
        String name = presenter.getName();
        String lastPlayed = presenter.getLastPlayed();
        boolean isSearchResult = presenter.isSearchResult();
        boolean isAppUser = presenter.isAppUser();
        boolean isOnline = presenter.isOnline();
        User user = presenter.getGWFUser();
        FacebookFriend facebookFriend = presenter.getFacebookFriend();
        setName(name);
        // setup action
        setPlayButtonVisible(isAppUser);
        // Example: a search result for someone not using the app shows only Invite; a FRIEND entry
        // who is not an app user shows neither button.
        setInviteButtonVisible(isSearchResult && !isAppUser);
        // No user record means no flags; otherwise multi-language users get the flag grid and
        // everyone else a single flag for their default language.
        if (user == null) {
            setMultiLanguageFlagsVisibility(false);
            setSoloLanguageFlag(false);
        } else if (LocalizationManager.multiLanguageGameplayEnabledForUser(user)) {
            setMultiLanguageFlagsVisibility(true);
            setSoloLanguageFlag(false);
            setupMultiLanguageFlagsForUser(user);
        } else {
            setMultiLanguageFlagsVisibility(false);
            setSoloLanguageFlag(true);
            setupSoloLanguageFlag(LocalizationManager.getDefaultLanguageForUser(user));
        }
        // load avatar
        String letterTileDigit = StringUtils.firstLetterUpper(name);
        // The tile letter starts as the first letter of the presenter's name and is replaced by
        // the user's tile letter, or by the friend's display-name initial when there is only a
        // friend record.
        String avatarUrl = null;
        if (user != null) {
            avatarUrl = user.getProfilePictureURL();
            letterTileDigit = user.getTileDisplayLetter();
        } else if (facebookFriend != null) {
            // A positive numeric id builds a 256x256 picture URL from it, e.g. id 42 gives
            // .../42/picture?width=256&height=256; otherwise the friend's stored image URL is used
            // as is.
            if (facebookFriend.getFacebookId() > 0) {
                StringBuffer imageUrl = new StringBuffer("http://graph.facebook.com/");
                imageUrl.append(facebookFriend.getFacebookId());
                imageUrl.append("/");
                imageUrl.append("picture");
                imageUrl.append("?width=256&height=256");
                avatarUrl = imageUrl.toString();
            } else {
                avatarUrl = facebookFriend.getImageUrl();
            }

            letterTileDigit = StringUtils.firstLetterUpper(facebookFriend.getDisplayName());
        }
        // With a URL, presence follows isOnline and the profile frame shows only when there is no
        // friend record; a null or empty URL falls back to a letter-only avatar with no user,
        // presence or frame.
        if (!TextUtils.isEmpty(avatarUrl)) {
            loadAvatar(user, true, isOnline, false, letterTileDigit, avatarUrl, (facebookFriend==null) );
        } else {
            loadAvatar(null, true, false, false, letterTileDigit, "", false);
        }
        configureSeparator(presenter.isLastInSection());
        // The subtitle is hidden and its max width set before setSubtitle, which then shows it
        // only if the text fits.
        setSubtitleVisible(false);
        configureMessageMaxWidth();

        // Non-app users get the fixed mFromFacebook string; app users see the presenter's
        // last-played text.
        String subTitleText = !isAppUser ? mFromFacebook : lastPlayed;
        setSubtitle(subTitleText);
    }

    public void setCellSeparatorPartialVisible(boolean visible) {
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

    /**
     * Sets the text first, then measures it with the row's font and subtitle text size; text that
     * does not fit hides the whole subtitle.
     */
    public void setSubtitle(String message) {
        mSubtitleTextView.setText(message);
        boolean textFitsOnTextView = UIUtils.textFitsOnTextView(mSubtitleTextView, "fonts/MuseoSansRounded-300.otf",
            getContext().getResources().getDimension(R.dimen.friends_item_subtitle_text_size));
        // If subtitle fits on the subtitle field - we show it
        mSubtitleTextView.setVisibility(textFitsOnTextView ? View.VISIBLE : View.GONE);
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
        // A new adapter is made on every bind from the application instance; the grid's item
        // count, read later by configureMessageMaxWidth, comes from it.
        FTUEV3FriendsListAdapter.FlagsAdapter friendFlagsAdapter = new FTUEV3FriendsListAdapter.FlagsAdapter(Words2Application.getInstance(), user);
        mLanguageFlagsGridView.setAdapter(friendFlagsAdapter);
    }

    public void setSoloLanguageFlag(boolean visible) {
        mSoloLanguageFlag.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setupSoloLanguageFlag(GameLanguage gameLanguage) {
        // UNSUPPORTED has no flag, so resource 0 clears the image instead of leaving the previous
        // row's flag on a reused view.
        if (gameLanguage != GameLanguage.UNSUPPORTED) {
            int flagResId =  gameLanguage.getFlagSmall();
            mSoloLanguageFlag.setImageResource(flagResId);
        } else {
            mSoloLanguageFlag.setImageResource(0);
        }
    }

    /**
     * When a user is given, that user's profile URL and id replace avatarUrl and the default id;
     * otherwise avatarUrl is used as passed. Size, background drawable, presence margins and
     * dim-on-touch are fixed, and the visibility flags come from the arguments.
     */
    public void loadAvatar(final User user,
                           final boolean isAvatarVisible,
                           final boolean showOnline,
                           final boolean showProgressbar,
                           final String letterText,
                           final String avatarUrl,
                           final boolean shouldShowProfileFrame) {
        //We always want to cancel any ongoing avatar loads.
        mAvatarView.cancelAvatarLoad();
        // -1 stands for no user id on rows without a user record.
        long userId = -1;
        String loadImageUrl = avatarUrl;
        if (user != null) {
            loadImageUrl = user.getProfilePictureURL();
            userId = user.getUserId();
        }
        AvatarViewData.Builder dataBuilder = AvatarViewData.builder().
                avatarUrl(loadImageUrl).
                userId(userId).
                avatarResource(R.drawable.round_rect_stroke_yellow).
                avatarDimOnTouch(true).
                avatarWidth(Words2UXMetrics.aK).
                avatarHeight(Words2UXMetrics.aL).
                avatarVisibility(isAvatarVisible ? View.VISIBLE : View.GONE).
                letterText(letterText).
                shouldShowProfileFrame(shouldShowProfileFrame).
                presenceVisibility(showOnline ? View.VISIBLE : View.GONE).
                presenceMarginLeftRes(R.dimen.friends_item_avatar_presence_margin).
                presenceMarginTopRes(R.dimen.friends_item_avatar_presence_margin).
                progressBarVisibility(!showProgressbar ? View.GONE : View.VISIBLE);

        mAvatarView.loadAvatar(dataBuilder.build());
    }

    @Override
    public void onContainerClicked() {
        // Taps are ignored while no presenter is held.
        if (mPresenter != null) {
            mPresenter.onFriendClicked();
        }
    }

    @OnClick(R.id.avatarview)
    public void onAvatarClicked() {
        if (mPresenter != null) {
            mPresenter.onAvatarClicked();
        }
    }

    /**
     * Data source and click target for a row; getGWFUser and getFacebookFriend may return null,
     * and getState selects which bind path runs.
     */
    public interface Presenter {
        void onAvatarClicked();

        void onFriendClicked();

        String getName();

        String getLastPlayed();

        boolean isAppUser();

        boolean isSearchResult();

        boolean isLastInSection();

        boolean isOnline();

        W3FriendsListCellPresenter.State getState();

        User getGWFUser();

        FacebookFriend getFacebookFriend();
    }
}
