/*
 * Binds one discover profile card from a Presenter that supplies every id, text and count and
 * receives every click. bindPresenterData rewrites the whole card on each call, because one holder
 * is reused for many cards: its width, avatars, last-played row, sections, win/loss bar, stats and
 * button text. Mutual-friend avatars are kept in a list that only grows, and on each bind they are
 * cancelled, detached and added again. The click handlers hold no logic and forward straight to
 * the presenter.
 */
package com.meldelix.words2.discover.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.ui.main.myprofile.WTLBar;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Card for one discovered opponent, with AvatarViews. It shows either a mutual-friends strip or a
 * games-won section with a win/loss bar, never both, and always shows average stats for the user
 * and the opponent. The views are bound by DiscoverProfileCardViewHolder_ViewBinding.
 */
public class DiscoverProfileCardViewHolder extends ViewHolder<DiscoverProfileCardViewHolder.Presenter> {

    /**
     * Everything shown is pulled from here at bind time. The holder keeps no card data of its own
     * beyond the cached avatar views.
     */
    public interface Presenter {
        int getProfileCardWidthInPixels();
        long getUserId();
        long getOpponentId();
        String getOpponentInitial();
        String getProfilePicUrl();
        String getUserInitial();
        String getUserProfilePicUrl();
        int getPresenceVisibility();
        String getOpponentName();
        String getLastPlayedText();
        boolean shouldShowLastPlayed();
        String getGamesWonString();
        boolean hasMutualFriends();
        int getMutualFriendsStringResource();
        int getMutualFriendCount();
        long getMutualFriendId(int index);
        String getMutualFriendInitial(int index);
        String getMutualFriendPicUrl(int index);
        int getSmallAvatarLetterTextSizeRes();
        String getProfileCardCTAButtonText();
        int getOpponentWins();
        int getOpponentLosses();
        int getUserAverageMoveScore();
        int getOpponentAverageMoveScore();
        int getUserAverageGameScore();
        int getOpponentAverageGameScore();
        void onAvatarClicked();
        void onMutualFriendClicked(int index);
        void onCTAClicked();
        void onFullProfileClicked();
    }

    AvatarView mAvatarView;
    TextView mPlayerName;
    TextView mLastPlayed;
    TextView mLastPlayedValue;
    TextView mSubtitle;
    LinearLayout mAvgScoreLayout;
    View mDividerAvgScore;
    TextView mGamesWonPercentage;
    ViewGroup mLayoutGamesWon;
    WTLBar mWTLBar;
    TextView mTextMutualFriends;
    ViewGroup mLayoutMutualFriends;
    AvatarView mAvatarViewStatsMe;
    TextView mTextStatsMoveMe;
    TextView mTextStatsGameMe;
    AvatarView mAvatarViewStatsThem;
    TextView mTextStatsMoveThem;
    TextView mTextStatsGameThem;
    Button mCTAButton;
    TextView mFullProfile;

    /**
     * Mutual-friend avatar views cached by index and reused across binds.
     */
    private final List<AvatarView> mMutualFriendsAvatarViews = new ArrayList<>();

    public DiscoverProfileCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.discover_profile_card_avatar);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        // The rest of the method reads the inherited mPresenter field rather than the argument.
        super.bindPresenterData(presenter);
        // Width is reapplied on every bind because the holder is reused for other cards.
        ViewGroup.LayoutParams itemParams = itemView.getLayoutParams();
        // Overrides whatever width the layout declares with the presenter's pixel value.
        itemParams.width = mPresenter.getProfileCardWidthInPixels();
        itemView.setLayoutParams(itemParams);

        // Only the large opponent avatar gets the presence badge and dims on touch. The small
        // stats avatars below are built without either.
        mAvatarView.loadAvatar(avatarData(mPresenter.getOpponentId(), mPresenter.getProfilePicUrl(),
                mPresenter.getOpponentInitial(), R.dimen.avatar_letter_size_50)
                .presenceVisibility(mPresenter.getPresenceVisibility()).avatarDimOnTouch(true).build());
        mPlayerName.setText(mPresenter.getOpponentName());
        // Label and value hide together, and the value text is still set while hidden.
        int lastPlayedVisibility = mPresenter.shouldShowLastPlayed() ? View.VISIBLE : View.GONE;
        mLastPlayed.setVisibility(lastPlayedVisibility);
        mLastPlayedValue.setVisibility(lastPlayedVisibility);
        mLastPlayedValue.setText(mPresenter.getLastPlayedText());
        // Set even when the games-won section is hidden below.
        mGamesWonPercentage.setText(mPresenter.getGamesWonString());

        // The two sections swap visibility; each branch sets all four views so a reused card
        // carries nothing from its last bind.
        boolean mutualFriends = mPresenter.hasMutualFriends();
        mLayoutGamesWon.setVisibility(mutualFriends ? View.GONE : View.VISIBLE);
        mWTLBar.setVisibility(mutualFriends ? View.GONE : View.VISIBLE);
        mTextMutualFriends.setVisibility(mutualFriends ? View.VISIBLE : View.GONE);
        mLayoutMutualFriends.setVisibility(mutualFriends ? View.VISIBLE : View.GONE);
        if (mutualFriends) {
            // Sets the text from a string resource id, not a literal string.
            mTextMutualFriends.setText(mPresenter.getMutualFriendsStringResource());
        }
        // Called in both cases, so avatars from a previous bind are cleared when this card has no
        // mutual friends.
        setupMutualFriends();

        mAvatarViewStatsMe.loadAvatar(avatarData(mPresenter.getUserId(), mPresenter.getUserProfilePicUrl(),
                mPresenter.getUserInitial(), mPresenter.getSmallAvatarLetterTextSizeRes()).build());
        mAvatarViewStatsThem.loadAvatar(avatarData(mPresenter.getOpponentId(), mPresenter.getProfilePicUrl(),
                mPresenter.getOpponentInitial(), mPresenter.getSmallAvatarLetterTextSizeRes()).build());

        // The bar is reset to small styling without titles on every bind before the new counts are
        // set and animated, so each bind replays the animation.
        mWTLBar.hideAllTitles();
        mWTLBar.setSmallResources();
        // Ties are always passed as 0.
        mWTLBar.setWTL(mPresenter.getOpponentWins(), 0, mPresenter.getOpponentLosses());
        mWTLBar.animateBar();

        mTextStatsMoveMe.setText(String.valueOf(mPresenter.getUserAverageMoveScore()));
        mTextStatsMoveThem.setText(String.valueOf(mPresenter.getOpponentAverageMoveScore()));
        mTextStatsGameMe.setText(String.valueOf(mPresenter.getUserAverageGameScore()));
        mTextStatsGameThem.setText(String.valueOf(mPresenter.getOpponentAverageGameScore()));

        mCTAButton.setText(mPresenter.getProfileCardCTAButtonText());
    }

    /**
     * Returns the builder unbuilt, so the large avatar can add presence and dim options before
     * build.
     */
    private AvatarViewData.Builder avatarData(long userId, String url, String letter, int letterSizeRes) {
        return AvatarViewData.builder().userId(userId).avatarUrl(url).letterText(letter)
                .letterTextSizeRes(letterSizeRes).avatarPadding(Words2UXMetrics.avatarPadding);
    }

    private void setupMutualFriends() {
        // Cancels pending loads first, so an image requested for the previous card cannot land in
        // a reused view.
        for (AvatarView avatarView : mMutualFriendsAvatarViews) {
            avatarView.cancelAvatarLoad();
        }
        // Detaching here lets the cached views be added again below; addView throws
        // IllegalStateException for a child that still has a parent.
        mLayoutMutualFriends.removeAllViews();
        if (!mPresenter.hasMutualFriends()) {
            return;
        }
        for (int index = 0; index < mPresenter.getMutualFriendCount(); index++) {
            // The pool only grows. A bind with 3 friends creates 3 views, and a later bind with 2
            // reuses the first two and keeps the third cached.
            if (mMutualFriendsAvatarViews.size() <= index) {
                mMutualFriendsAvatarViews.add(new AvatarView(getContext()));
            }
            AvatarView avatarView = mMutualFriendsAvatarViews.get(index);
            // A final copy of the index for the lambda. Each bind replaces the click listener.
            final int friendIndex = index;
            avatarView.setOnClickListener(view -> mPresenter.onMutualFriendClicked(friendIndex));
            avatarView.loadAvatar(avatarData(mPresenter.getMutualFriendId(index), mPresenter.getMutualFriendPicUrl(index),
                    mPresenter.getMutualFriendInitial(index), mPresenter.getSmallAvatarLetterTextSizeRes()).build());
            mLayoutMutualFriends.addView(avatarView);
        }
    }

    /**
     * The View argument is unused; these handlers only forward the click.
     */
    public void onPlayerImageClicked(View v) {
        mPresenter.onAvatarClicked();
    }

    public void onCTAButtonClicked(View v) {
        mPresenter.onCTAClicked();
    }

    public void onFullProfileClicked(View v) {
        mPresenter.onFullProfileClicked();
    }
}
