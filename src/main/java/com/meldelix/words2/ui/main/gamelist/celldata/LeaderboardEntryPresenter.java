/*
 * Presents one leaderboard row from a LeaderboardEntryData to a LeaderboardViewHolder, and turns
 * taps into navigation and analytics calls. Most getters read straight through to the entry data;
 * typefaces are looked up once in the constructor, while text colors are picked on each call, both
 * by whether the row is the current user. A cell tap opens a create-game dialog for another player
 * or a publish dialog for the current user. An avatar tap asks the LeaderboardManager for the
 * current user's rank, with the reply handled in LeaderboardEntryPresenter$1. The owner sets the
 * first and last flags after construction.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import android.graphics.Typeface;

import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.leaderboard.Leaderboard;
import com.meldelix.words2.leaderboard.LeaderboardManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.navigators.PublishLeaderboardDialogData;
import com.meldelix.words2.navigators.PublishLeaderboardDialogNavigator;
import com.meldelix.words2.navigators.TheirProfileData;
import com.meldelix.words2.navigators.TheirProfileNavigator;
import com.meldelix.words2.ui.main.gamelist.viewholders.LeaderboardViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.LeaderboardViewHolder$Presenter;
import com.meldelix.words2.ui.main.leaderboard.LeaderboardTaxonomyHelper;
import com.meldelix.WordsRichNotification.TypefaceCache;
import com.meldelix.wwf2.free.R;

public class LeaderboardEntryPresenter extends RecyclerViewPresenter<Void> implements LeaderboardViewHolder$Presenter {
    private CreateGameAgainstUserDialogNavigator createGameNavigator;
    /**
     * first and last stay false until the owning list calls setIsFirst or setIsLast; the view
     * holder reads them through isFirst and isLast.
     */
    private boolean first;
    /**
     * Package-private so LeaderboardEntryPresenter$1 can read the row's leaderboard and rank.
     */
    LeaderboardEntryData entryData;
    private boolean last;
    private LeaderboardManager leaderboardManager;
    private PublishLeaderboardDialogNavigator publishLeaderboardNavigator;
    private Typeface scoreTypeface;
    private TheirProfileNavigator theirProfileNavigator;
    private Typeface titleTypeface;
    /**
     * Package-private for the same callback.
     */
    LeaderboardTaxonomyHelper taxonomyHelper;
    private Words2UserCenter userCenter;

    public int getRank() {
        return this.entryData.balancedRank();
    }

    public long getUserId() {
        return this.entryData.userId();
    }

    public LeaderboardEntryPresenter(LeaderboardManager leaderboardManager, CreateGameAgainstUserDialogNavigator createGameNavigator, PublishLeaderboardDialogNavigator publishLeaderboardNavigator, LeaderboardTaxonomyHelper taxonomyHelper, TheirProfileNavigator theirProfileNavigator, Words2UserCenter userCenter, LeaderboardEntryData entryData) {
        super(LeaderboardViewHolder.class);
        this.entryData = entryData;
        this.userCenter = userCenter;
        this.theirProfileNavigator = theirProfileNavigator;
        // Current-user rows get their own name and score typefaces; each string resource holds the
        // typeface name passed to TypefaceCache.
        int style = this.entryData.currentUser() ? R.string.leaderboard_name_current_user_typeface : R.string.leaderboard_name_typeface;
        this.titleTypeface = TypefaceCache.get(this.context, this.context.getString(style));
        style = this.entryData.currentUser() ? R.string.leaderboard_score_current_user_typeface : R.string.leaderboard_score_typeface;
        this.scoreTypeface = TypefaceCache.get(this.context, this.context.getString(style));
        this.createGameNavigator = createGameNavigator;
        this.publishLeaderboardNavigator = publishLeaderboardNavigator;
        this.taxonomyHelper = taxonomyHelper;
        this.leaderboardManager = leaderboardManager;
    }

    @Override
    public int getBadgeImageResource() {
        return this.entryData.drawableRank();
    }

    @Override
    public String getStatusText() {
        return null;
    }

    @Override
    public String getPositionText() {
        // Returns the rank as text only when there is a rank and no badge image: rank 7 with
        // drawableRank 0 gives "7", while rank 2 with a nonzero badge drawable, or rank 0, gives
        // null.
        int rank = this.entryData.balancedRank();
        int drawableRank = this.entryData.drawableRank();
        return (rank == 0 || drawableRank != 0) ? null : String.valueOf(rank);
    }

    @Override
    public boolean canShowProfile() {
        return Words2Config.canShowProfile(this.entryData.userId());
    }

    @Override
    public String getScore() {
        return this.entryData.score();
    }

    @Override
    public String getTitle() {
        return this.entryData.shortDisplayName();
    }

    @Override
    public String getProfilePicUrl() {
        return this.entryData.profilePicUrl();
    }

    @Override
    public int getBackground() {
        return this.entryData.cellBackground();
    }

    @Override
    public Typeface getTitleTypeface() {
        return this.titleTypeface;
    }

    @Override
    public Typeface getScoreTypeface() {
        return this.scoreTypeface;
    }

    @Override
    public void onCellClicked() {
        long userId = this.entryData.userId();
        User user = null;
        try {
            // A UserNotFoundException is swallowed and leaves user null, so a tap on an unknown
            // user does nothing.
            user = this.userCenter.getUser(userId);
        } catch (UserNotFoundException e) {
        }
        if (user != null) {
            Leaderboard leaderboard = this.entryData.leaderboard();
            boolean isAverage = leaderboard.isAverage();
            // Tapping another player opens a create-game dialog against them and logs the tap;
            // tapping your own row logs it and opens the publish dialog with this row's rank,
            // score and name.
            if (!this.entryData.currentUser()) {
                this.createGameNavigator.execute(CreateGameAgainstUserDialogData.create(user, 1, LocalizationEvent.Subtype.Leaderboard_CreateGame, GameCreateType.LeaderboardNameclicked, "leaderboard"));
                this.taxonomyHelper.onLeaderboardEntryClicked(isAverage, getRank(), this.entryData.balancedRank(), leaderboard);
            } else {
                // The score string is parsed with Double.valueOf, so the current user's row must
                // carry a numeric score or a NumberFormatException is thrown.
                this.taxonomyHelper.onLeaderboardEntryClickedCurrentUser(leaderboard, getRank(), Double.valueOf(this.entryData.score()));
                this.publishLeaderboardNavigator.execute(PublishLeaderboardDialogData.builder().isAverage(leaderboard.isAverage()).leaderboard(leaderboard).rank(this.entryData.balancedRank()).score(this.entryData.score()).userName(this.entryData.shortDisplayName()).build());
            }
        }
    }

    @Override
    public void onAvatarClicked() {
        // The profile navigation below does not depend on the rank result; for the current user
        // only the rank lookup and its analytics callback happen.
        this.leaderboardManager.getLeaderboardRankForCurrentUser(this.entryData.leaderboard(), new LeaderboardEntryPresenter$1(this));
        if (!this.entryData.currentUser()) {
            this.theirProfileNavigator.execute(TheirProfileData.create(this.entryData.userId()));
        }
    }

    @Override
    public int getIconImageResource() {
        return 0;
    }

    @Override
    public String getTileInitial() {
        return this.entryData.userInitial();
    }

    @Override
    public boolean isFirst() {
        return this.first;
    }

    @Override
    public boolean isLast() {
        return this.last;
    }

    @Override
    public int getTitleTextColor() {
        return this.entryData.currentUser() ? R.color.leaderboard_scores_current_user_name : R.color.leaderboard_scores_name;
    }

    @Override
    public int getScoreTextColor() {
        // The current user's name and score share one color resource,
        // leaderboard_scores_current_user_name; other rows use separate name and score colors.
        return this.entryData.currentUser() ? R.color.leaderboard_scores_current_user_name : R.color.leaderboard_scores_score;
    }

    public void setIsLast(boolean last) {
        this.last = last;
    }

    public void setIsFirst(boolean first) {
        this.first = first;
    }
}
