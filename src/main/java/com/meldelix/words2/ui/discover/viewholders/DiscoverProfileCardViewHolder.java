/*
 * Fills one discover profile card from a Presenter and sends its clicks back to it.
 * bindPresenterData lets the superclass take the presenter first. setupForPresenter then sizes the
 * card, writes the name, last-played, games-won and score texts, and shows either the
 * mutual-friends row or the win/loss section before calling setupAvatars. setupAvatars restarts
 * three AvatarViewLoader instances and rebuilds the mutual-friends row from SimpleAvatarView
 * objects that are kept across binds. Each loader hides its initial-letter tile on completion, so
 * the letter stays as the placeholder when a picture fails or is cancelled.
 */
package com.meldelix.words2.ui.discover.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words.R;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.common.AvatarViewLoader;
import com.meldelix.words2.ui.common.SimpleAvatarView;
import com.meldelix.words2.avatar.ui.SimpleAvatarView.SimpleAvatarViewListener;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.common.widget.DimmableImageView;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.ui.main.myprofile.WTLBar;

import java.util.ArrayList;
import java.util.List;

public class DiscoverProfileCardViewHolder extends ViewHolder<DiscoverProfileCardViewHolder.Presenter> implements SimpleAvatarViewListener {

    /**
     * Avatar views are reused by index across binds. The list only grows, so it can hold more
     * views than the current friend count, and only the first getMutualFriendCount() of them are
     * added to the layout.
     */
    private List<SimpleAvatarView> mMutualFriendsAvatarViewList = new ArrayList<>();

    @BindView(R.id.imageview_discover_profile_user_presence)
    View mPlayerPresence;
    @BindView(R.id.textview_discover_profile_user_name)
    TextView mPlayerName;
    @BindView(R.id.textview_discover_profile_last_played_value)
    TextView mLastPlayedValue;
    @BindView(R.id.textview_discover_profile_games_won_percentage)
    TextView mGamesWonPercentage;
    @BindView(R.id.layout_discover_profile_games_won)
    ViewGroup mLayoutGamesWon;

    @BindView(R.id.wtlbar_discover_profile)
    WTLBar mWTLBar;
    @BindView(R.id.textview_discover_profile_mutual_friend)
    TextView mTextMutualFriends;
    @BindView(R.id.layout_profile_mutual_friends)
    ViewGroup mLayoutMutualFriends;

    @BindView(R.id.imageview_profile_stats_avatar_me)
    ImageView mImageStatsMe;
    @BindView(R.id.textview_profile_stats_avatar_letter_me)
    TextView mTextStatsTileMe;
    @BindView(R.id.textview_profile_stats_move_me)
    TextView mTextStatsMoveMe;
    @BindView(R.id.textview_profile_stats_game_me)
    TextView mTextStatsGameMe;
    @BindView(R.id.imageview_profile_stats_avatar_them)
    ImageView mImageStatsThem;
    @BindView(R.id.textview_profile_stats_avatar_letter_them)
    TextView mTextStatsTileThem;
    @BindView(R.id.textview_profile_stats_move_them)
    TextView mTextStatsMoveThem;
    @BindView(R.id.textview_profile_stats_game_them)
    TextView mTextStatsGameThem;

    @BindView(R.id.button_discover_profile_play_now)
    Button mCTAButton;
    @BindView(R.id.textview_discover_profile_goto)
    TextView mFullProfile;

    @BindView(R.id.imageview_discover_profile_user)
    DimmableImageView mPlayerImage;
    @BindView(R.id.textview_discover_profile_user_tile)
    TextView mPlayerTile;

    /**
     * Loads the opponent's picture into the large image. onComplete hides mPlayerTile so the
     * picture replaces the initial letter, while a failed or cancelled load leaves the letter
     * showing.
     */
    private AvatarViewLoader mAvatarViewLoader =
            new AvatarViewLoader(null,
                    mPlayerImage,
                    com.meldelix.wwf2.free.R.drawable.icon_default_90,
                    null,
                    null,
                    Words2UXMetrics.icon90Width,
                    Words2UXMetrics.icon90Height).
                    setCallback(new AvatarViewLoader.AvatarViewLoaderCallback() {
                        @Override
                        public void onFailed() {

                        }

                        @Override
                        public void onCancelled() {

                        }

                        @Override
                        public void onComplete() {
                            mPlayerTile.setVisibility(View.GONE);
                        }
                    });

    /**
     * Same pattern for the user's small stats avatar: a finished load hides the user's initial in
     * mTextStatsTileMe.
     */
    private AvatarViewLoader mStatsAvatarMeLoader =
            new AvatarViewLoader(null,
                    mImageStatsMe,
                    com.meldelix.wwf2.free.R.drawable.icon_default_40,
                    null,
                    null,
                    Words2UXMetrics.icon40Width,
                    Words2UXMetrics.icon40Height).
                    setCallback(new AvatarViewLoader.AvatarViewLoaderCallback() {
                        @Override
                        public void onFailed() {

                        }

                        @Override
                        public void onCancelled() {

                        }

                        @Override
                        public void onComplete() {
                            mTextStatsTileMe.setVisibility(View.GONE);
                        }
                    });

    /**
     * Stats avatar for the opponent, fed the same URL as the large picture; completion hides
     * mTextStatsTileThem.
     */
    private AvatarViewLoader mStatsAvatarThemLoader =
            new AvatarViewLoader(null,
                    mImageStatsThem,
                    com.meldelix.wwf2.free.R.drawable.icon_default_40,
                    null,
                    null,
                    Words2UXMetrics.icon40Width,
                    Words2UXMetrics.icon40Height).
                    setCallback(new AvatarViewLoader.AvatarViewLoaderCallback() {
                        @Override
                        public void onFailed() {

                        }

                        @Override
                        public void onCancelled() {

                        }

                        @Override
                        public void onComplete() {
                            mTextStatsTileThem.setVisibility(View.GONE);
                        }
                    });

    /**
     * Supplies every value the card shows and receives its clicks; setupForPresenter reads all the
     * getters again on each bind.
     */
    public interface Presenter {
        int getProfileCardWidthInPixels();

        long getOpponentId();

        String getOpponentInitial();

        String getProfilePicUrl();

        String getUserInitial();

        String getUserProfilePicUrl();

        /**
         * The returned value goes straight to View.setVisibility, so it must be one of
         * View.VISIBLE, INVISIBLE or GONE.
         */
        int getPresenceVisibility();

        String getOpponentName();

        String getLastPlayedText();

        String getGamesWonString();

        boolean hasMutualFriends();

        /**
         * A string resource id, passed to TextView.setText(int); it is read only when
         * hasMutualFriends() is true.
         */
        int getMutualFriendsStringResource();

        int getMutualFriendCount();

        /**
         * Called for indexes 0 to getMutualFriendCount() - 1. The count itself is read again on
         * every loop pass.
         */
        String getMutualFriendInitial(int iterator);

        String getMutualFriendPicUrl(int iterator);

        String getProfileCardCTAButtonText();

        /**
         * Wins and losses feed the WTL bar, with ties fixed at 0.
         */
        int getOpponentWins();

        int getOpponentLosses();

        int getUserAverageMoveScore();

        int getOpponentAverageMoveScore();

        int getUserAverageGameScore();

        int getOpponentAverageGameScore();


        void onAvatarClicked();

        /**
         * index is the position the tapped SimpleAvatarView was given on the last bind.
         */
        void onMutualFriendClicked(int index);

        void onCTAClicked();

        void onFullProfileClicked();
    }

    /**
     * Passes the parent and the discover_profile_card layout to the superclass.
     */
    public DiscoverProfileCardViewHolder(ViewGroup parent) {
        super(parent, com.meldelix.wwf2.free.R.layout.discover_profile_card);
    }

    @Override
    public void bindPresenterData(DiscoverProfileCardViewHolder.Presenter presenter) {
        // The superclass call comes first because setupForPresenter reads every value through
        // mPresenter.
        super.bindPresenterData(presenter);
        setupForPresenter();
    }

    private void setupForPresenter() {
        // The card width comes from the presenter. The existing layout params are changed and set
        // back on itemView so the new width is applied.
        ViewGroup.LayoutParams itemParams = itemView.getLayoutParams();
        itemParams.width = mPresenter.getProfileCardWidthInPixels();
        itemView.setLayoutParams(itemParams);

        // The large image is reset to the default icon before its loader starts, so a picture from
        // an earlier bind isn't left on screen while the new one loads.
        mPlayerImage.setShouldDimOnTouch(true);
        mPlayerImage.setImageResource(com.meldelix.wwf2.free.R.drawable.icon_default_90);

        mPlayerPresence.setVisibility(mPresenter.getPresenceVisibility());
        mPlayerName.setText(mPresenter.getOpponentName());
        mPlayerName.setVisibility(View.VISIBLE);
        mLastPlayedValue.setText(mPresenter.getLastPlayedText());
        mGamesWonPercentage.setText(mPresenter.getGamesWonString());

        // Initial tiles are made visible on every bind, because a finished load from a previous
        // bind may have hidden them.
        mPlayerTile.setText(mPresenter.getOpponentInitial());
        mPlayerTile.setVisibility(View.VISIBLE);

        // With mutual friends, the friends row replaces the games-won layout and the WTL bar;
        // otherwise the reverse. Both branches set all four visibilities, so the result doesn't
        // depend on what the previous bind left.
        if (mPresenter.hasMutualFriends()) {
            mLayoutGamesWon.setVisibility(View.GONE);
            mWTLBar.setVisibility(View.GONE);
            mTextMutualFriends.setVisibility(View.VISIBLE);
            mLayoutMutualFriends.setVisibility(View.VISIBLE);
            mTextMutualFriends.setText(mPresenter.getMutualFriendsStringResource());
        } else {
            mLayoutGamesWon.setVisibility(View.VISIBLE);
            mWTLBar.setVisibility(View.VISIBLE);
            mTextMutualFriends.setVisibility(View.GONE);
            mLayoutMutualFriends.setVisibility(View.GONE);
        }

        mTextStatsTileMe.setText(mPresenter.getUserInitial());
        mTextStatsTileMe.setVisibility(View.VISIBLE);

        mTextStatsTileThem.setText(mPresenter.getOpponentInitial());
        mTextStatsTileThem.setVisibility(View.VISIBLE);

        setupAvatars();

        // The bar is configured and animated even when the mutual-friends branch has hidden it.
        // Ties are always 0 here: with 7 wins and 3 losses, the bar gets (7, 0, 3).
        mWTLBar.hideAllTitles();
        mWTLBar.setSmallResources();
        mWTLBar.setWTL(mPresenter.getOpponentWins(), 0, mPresenter.getOpponentLosses());
        mWTLBar.animateBar();

        mTextStatsMoveMe.setText(String.valueOf(mPresenter.getUserAverageMoveScore()));
        mTextStatsMoveThem.setText(String.valueOf(mPresenter.getOpponentAverageMoveScore()));

        mTextStatsGameMe.setText(String.valueOf(mPresenter.getUserAverageGameScore()));
        mTextStatsGameThem.setText(String.valueOf(mPresenter.getOpponentAverageGameScore()));

        mCTAButton.setText(mPresenter.getProfileCardCTAButtonText());
    }

    private void setupAvatars() {
        // Load the profile avatar view.
        mAvatarViewLoader.cancel();
        // The loader is cancelled before its URL is replaced and load() is called, so a request
        // from an earlier bind is stopped before the new one starts.
        mAvatarViewLoader.setUrl(mPresenter.getProfilePicUrl());
        mAvatarViewLoader.load();

        // Cleanup any old avatar views.
        mLayoutMutualFriends.removeAllViews();

        // Every view in the list is cancelled, including those beyond the new count that won't be
        // added back to the layout.
        if (mPresenter.hasMutualFriends()) {
            // Pre-emptively cancel all pending loadAvatar() calls from the SimpleAvatarView objects.
            for (SimpleAvatarView avatarView : mMutualFriendsAvatarViewList) {
                avatarView.cancelLoadAvatar();
            }

            // Load the Mutual Friends.
            for (int iterator = 0; iterator < mPresenter.getMutualFriendCount(); iterator++) {
                // Reuse an existing avatar view when there is one for this index.
                SimpleAvatarView avatarView = null;
                // Example: if the list holds 3 views and the count is 2, indexes 0 and 1 reuse
                // views and the third stays in the list unused. If the count is 4, index 3 finds
                // no view and a new one is created.
                if (mMutualFriendsAvatarViewList.size() > iterator) {
                    avatarView = mMutualFriendsAvatarViewList.get(iterator);
                }

                // If we don't have an avatar view, create a new one.
                if (avatarView == null) {
                    avatarView = new SimpleAvatarView(Words2Application.getInstance(), iterator, this);
                    // Inserting at iterator appends, because this branch is reached only when the
                    // list size equals iterator.
                    mMutualFriendsAvatarViewList.add(iterator, avatarView);
                } else {
                    // A reused view gets its new position here, and that position is what
                    // onAvatarClicked(int) reports back.
                    avatarView.setIndex(iterator);
                }

                // Trigger the loadAvatar call.
                avatarView.loadAvatar(mPresenter.getMutualFriendInitial(iterator), mPresenter.getMutualFriendPicUrl(iterator));

                // Add the avatar view.
                mLayoutMutualFriends.addView(avatarView);
            }
        }

        // Load the user and opponent avatar views for the stats.
        mStatsAvatarMeLoader.cancel();
        // The user's stats avatar has its own URL. The opponent's stats avatar reuses
        // getProfilePicUrl(), so that picture is requested twice per bind.
        mStatsAvatarMeLoader.setUrl(mPresenter.getUserProfilePicUrl());
        mStatsAvatarMeLoader.load();

        mStatsAvatarThemLoader.cancel();
        mStatsAvatarThemLoader.setUrl(mPresenter.getProfilePicUrl());
        mStatsAvatarThemLoader.load();
    }

    /**
     * Handler for the large opponent image; the binding class attaches it through a debounced
     * click listener.
     */
    @OnClick(R.id.imageview_discover_profile_user)
    public void onPlayerImageClicked(View v) {
        mPresenter.onAvatarClicked();
    }

    /**
     * Play-now button, whose label came from getProfileCardCTAButtonText() on the last bind.
     */
    @OnClick(R.id.button_discover_profile_play_now)
    public void onCTAButtonClicked(View v) {
        mPresenter.onCTAClicked();
    }

    @OnClick(R.id.textview_discover_profile_goto)
    public void onFullProfileClicked(View v) {
        mPresenter.onFullProfileClicked();
    }

    /**
     * SimpleAvatarViewListener callback from a mutual-friend avatar; index is the value given at
     * creation or by setIndex on the last bind.
     */
    @Override
    public void onAvatarClicked(int index) {
        mPresenter.onMutualFriendClicked(index);
    }
}
