/*
 * Adapts one game-list cell's GameViewModel to the GameViewHolder.Presenter contract and turns
 * cell taps into navigation, nudges, deletes and rematches. Most getters read fields from the
 * shared view model, clamping or choosing sizes by section and compact state. Click handlers log
 * analytics through Words2ZTrackHelper and then hand off to a navigator, the game center or the
 * Interactor. After a nudge, the adapter is told to re-bind this presenter through
 * handleDataChange. Each CellButton constant routes its click back to the matching presenter
 * handler.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import android.content.res.Resources;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.utils.GameUtils;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.gameslist.ui.GamelistFragmentListener;
import com.meldelix.words2.ui.main.gamelist.viewholders.GameViewHolder;
import com.meldelix.wwf2.free.R;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class GamePresenter extends RecyclerViewPresenter<GamePresenter.Interactor> implements GameViewHolder.Presenter {
    GameViewModel viewModel;

    Words2ZTrackHelper trackHelper;

    private GameNavigator gameNavigator;
    private CreateGameAgainstUserNavigator createGameNavigator;
    private Words2GameCenter gameCenter;

    public GamePresenter(GameNavigator gameNavigator, CreateGameAgainstUserNavigator createGameNavigator, Words2ZTrackHelper trackHelper, Words2GameCenter gameCenter, GameViewModel viewModel) {
        super(GameViewHolder.class);
        this.trackHelper = trackHelper;
        // Reads the game from the parameter, since the viewModel field is not yet assigned; the
        // offline overlay is enabled for every game except offline games.
        this.showOverlayWhenOffline = !viewModel.game.isOfflineGame();
        this.viewModel = viewModel;
        this.gameNavigator = gameNavigator;
        this.gameCenter = gameCenter;
        this.createGameNavigator = createGameNavigator;
    }

    /**
     * The width is kept in the view model's cellIndex field, so zero means "no fixed width" for
     * hasFixedWidth below.
     */
    public void setFixedWidth(int fixedWidth) {
        viewModel.cellIndex = fixedWidth;
    }

    public void shouldShowDelete(boolean shouldShowDelete) {
        viewModel.markedForDeletion = shouldShowDelete;
    }

    @Override
    public boolean shouldShowGameboardThumbnail() {
        return viewModel.isYourMove;
    }

    @Override
    public boolean hasFixedWidth() {
        return viewModel.cellIndex != 0;
    }

    @Override
    public int getFixedWidth() {
        return viewModel.cellIndex;
    }

    public long getGameId() {
        return viewModel.gameId;
    }

    @Override
    public String getTitle() {
        return viewModel.opponentName;
    }

    @Override
    public String getSubtitle() {
        return viewModel.statusText;
    }

    @Override
    public String getOpponentInitial() {
        return StringUtils.firstLetterUpper(viewModel.opponentName);
    }

    @Override
    public int getSubtitleDrawable() {
        // Negative flag ids are mapped to 0, so callers can treat 0 as "no drawable".
        return viewModel.opponentFlagResId < 0 ? 0 : viewModel.opponentFlagResId;
    }

    @Override
    public String getTimestampString() {
        return viewModel.timeStamp;
    }

    @Override
    public int getScoreTextDrawable() {
        return viewModel.yourFlagResId < 0 ? 0 : viewModel.yourFlagResId;
    }

    @Override
    public String getScoreString() {
        return viewModel.yourStatusText;
    }

    @Override
    public int getScoreTextColor() {
        return viewModel.scoreColor;
    }

    @Override
    public boolean isFastPlay() {
        return viewModel.isFastPlay;
    }

    @Override
    public boolean isSectionYourMove() {
        return viewModel.section == GameSection.YOUR_MOVE;
    }

    @Override
    public CellButton getCellButton() {
        return viewModel.getCellButton();
    }

    @Override
    public boolean isSectionResult() {
        return viewModel.section == GameSection.RESULTS;
    }

    @Override
    public boolean isActionButtonBottomRight() {
        // Results cells and compact cells both put the action button bottom-right, whatever their
        // section.
        return viewModel.section == GameSection.RESULTS || viewModel.isCompact;
    }

    @Override
    public int getTimestampDrawable() {
        return viewModel.timeIconResId;
    }

    @Override
    public boolean shouldShowLargeAvatar() {
        return viewModel.sectionActive;
    }

    @Override
    public long getOpponentId() {
        return viewModel.opponentId;
    }

    @Override
    public String getLastWordPlayed() {
        return viewModel.lastWord;
    }

    @Override
    public int getLastWordPlayedScore() {
        return viewModel.lastPlayedScore;
    }

    @Override
    public String getProfilePicUrl() {
        return viewModel.opponentPictureUrl;
    }

    /**
     * For the results section, logs an extra event with session state and minutes since the last
     * update, marks the game viewed, then starts the rematch. A null game does nothing at all, not
     * even the generic rematch event.
     */
    @Override
    public void onRematchClicked() {
        boolean isResults = isSectionResult();
        GamelistFragmentListener.GamelistRematchCellType gamelistRematchCellType = isResults
                ? GamelistFragmentListener.GamelistRematchCellType.RESULTS
                : GamelistFragmentListener.GamelistRematchCellType.COMPLETED_GAMES;

        Game game = viewModel.game;
        if (game != null) {
            if (isResults) {
                String opponentId = String.valueOf(game.getOpponentId());
                long now = Calendar.getInstance().getTimeInMillis();
                long gameUpdatedAtTime = game.getUpdatedAt().getTime();
                // Elapsed minutes are truncated: a game updated 150000 ms ago gives "2". An update
                // time of -1 sends a null delta.
                String delta = gameUpdatedAtTime == -1 ? null : String.valueOf(TimeUnit.MILLISECONDS.toMinutes(now - gameUpdatedAtTime));
                // If the user lookup fails the exception is reported and -1 is kept, so the online
                // check below still runs with that id.
                long userId = -1;
                try {
                    userId = Words2Application.getInstance().getUserCenter().getUserId();
                } catch (UserNotFoundException e) {
                    Words2Application.getInstance().caughtException(e);
                }
                String mySessionState = Words2Application.getInstance().getUserCenter().isCurrentlyOnline(userId) ? "online" : "not_online";
                Words2ZTrackHelper.getInstance().countFlowsGameslist("rematch_button_results",
                        "clicked",
                        mySessionState,
                        delta,
                        opponentId,
                        String.valueOf(game.getGameId()));
            }

            try {
                Words2Application.getInstance().getLocalStorage().updateGameCurrentDisplayStateViewed(game.getGameId(), true);
            } catch (GameNotFoundException e) {
                Words2Application.getInstance().caughtException(e);
            }

            onGamelistRematchClicked(game.getOpponentId(), gamelistRematchCellType, game);
        }
    }

    /**
     * Picks a create type from the cell type and the previous game's board mode, then opens game
     * creation against the same opponent in the previous game's language. The generic rematch
     * event is counted even when previousGame is null, but nothing is created then.
     */
    public void onGamelistRematchClicked(long opponentId, GamelistFragmentListener.GamelistRematchCellType cellType, Game previousGame) {
        Words2ZTrackHelper.getInstance().countFlowsGameslist("rematch_button", "clicked");

        if (previousGame != null) {
            // Default covers a RESULTS game whose mode is neither FAST nor CLASSIC, which keeps
            // the classic results type.
            Game.CreateType createType = Game.CreateType.RematchResultsGameslist;
            switch (cellType) {
                case RESULTS:
                    switch (previousGame.getGameBoardMode()) {
                        case FAST:
                            createType = Game.CreateType.FastRematchResultsGameslist;
                            break;
                        case CLASSIC:
                            createType =  Game.CreateType.RematchResultsGameslist;
                            break;
                    }
                    break;
                case COMPLETED_GAMES:
                    switch (previousGame.getGameBoardMode()) {
                        case FAST:
                            createType = Game.CreateType.FastRematchCompletedGameslist;
                            break;
                        default:
                            createType = Game.CreateType.RematchCompletedGameslist;
                            break;
                    }
                    break;
            }

            CreateGameAgainstUserData data = CreateGameAgainstUserData.create(opponentId, createType, previousGame.getGameLanguage(), "games_list");
            createGameNavigator.execute(data);
        }
    }

    /**
     * Success marks the cell nudged, logs the event and asks the adapter to refresh; an error only
     * refreshes, leaving the nudge button visible.
     */
    @Override
    public void onNudgeClicked() {
        try {
            gameCenter.nudgeGame(viewModel.gameId, new AppModelCallback<Void>() {
                @Override
                public void onComplete(Void aVoid) {
                    viewModel.hidden = true;
                    trackHelper.countFlowsGameslist("nudge_button", "clicked");
                    adapter.handleDataChange(GamePresenter.this);
                }

                @Override
                public void onError(AppModelErrorCode errorCode, String errorMessage) {
                    adapter.handleDataChange(GamePresenter.this);
                }
            }, ThreadMode.BackgroundThreadCallbackToUI);
        } catch (GameNotFoundException e) {
            // an unknown game is not nudged
        }
    }

    @Override
    public void onDeleteClicked() {
        // The interactor may be absent, in which case the delete tap is dropped.
        Interactor interactor = getInteractor();
        if (interactor != null) {
            interactor.onGameCellDeleteClicked(this, viewModel.gameId);
        }
    }

    @Override
    public void onCellClicked() {
        // The game is dereferenced without a null check here, unlike in onRematchClicked.
        Game game = viewModel.game;
        // Turn analytics are logged only for games where it is either player's move; other games
        // navigate without an event.
        if (game.isYourTurn() || game.isTheirTurn()) {
            long timeDelta = GameUtils.getMinutesSinceLastMove(game);
            boolean isOnline = Words2Application.getInstance().getUserCenter().isCurrentlyOnline(game.getOpponentId());
            trackHelper.countFlowsGameslist(game.isYourTurn() ? "your_move" : "their_move", "clicked", isOnline ? "present" : "not_present", String.valueOf(timeDelta), String.valueOf(game.getOpponentId()), String.valueOf(game.getGameId()));
        }
        // Games still in matchmaking have no board to open, so the tap is ignored for navigation.
        if (game.getDisplayState() != Game.DisplayState.MATCHMAKING) {
            gameNavigator.execute(game.getGameId());
        }
    }

    @Override
    public boolean showFastModeIcon() {
        // The fast-mode icon needs the your-move section, a fast game and a non-compact cell; a
        // compact fast game shows none.
        return isSectionYourMove() && isFastPlay() && !viewModel.isCompact;
    }

    @Override
    public int getAvatarBackgroundResource() {
        return viewModel.sectionActive ?
                R.drawable.icon_default_90 :
                R.drawable.icon_default_45;
    }

    @Override
    public int getAvatarWidth() {
       // Active sections use the 90-size avatar metrics; other sections use the 45-size ones,
       // matching getAvatarBackgroundResource.
       return viewModel.sectionActive ?
                Words2UXMetrics.icon90Width :
                Words2UXMetrics.icon45Width;
    }

    @Override
    public int getAvatarHeight() {
        return viewModel.sectionActive ?
                Words2UXMetrics.icon90Height :
                Words2UXMetrics.icon45Height;
    }

    @Override
    public float getAvatarLetterTextSize() {
        // Depends on the inherited context being set before the view holder asks for the size.
        Resources res = context.getResources();
        return viewModel.sectionActive ?
                res.getDimension(R.dimen.avatar_letter_size_90) :
                res.getDimension(R.dimen.avatar_letter_size_45);
    }

    @Override
    public boolean getShowNudged() {
        return viewModel.hidden;
    }

    @Override
    public String getNumberOfUnreadChatMessagesDisplayString() {
        // Zero or negative counts hide the badge by returning null, 10 or more show the fixed
        // "over nine" string, and 1 to 9 show the digit, so 7 gives "7".
        if (viewModel.numberUnreadChatMessages <= 0) {
            return null;
        } else if (viewModel.numberUnreadChatMessages > 9) {
            return context.getString(R.string.chat_over_nine);
        } else {
            return String.valueOf(viewModel.numberUnreadChatMessages);
        }
    }

    @Override
    public int getSubtitleTextColor() {
        return viewModel.sectionTextColor;
    }

    public void setShowNudged() {
        viewModel.hidden = true;
    }

    public boolean isGameOver() {
        return viewModel.isGameOver();
    }

    @Override
    public boolean shouldShowTimestampTextView() {
        // The timestamp shows only on compact cells or cells without a button, and only if there
        // is text or a positive icon id to display.
        return (viewModel.isCompact || viewModel.cellButton == null)  && (!TextUtils.isEmpty(this.getTimestampString()) || this.getTimestampDrawable() > 0);
    }

    @Override
    public int getGameboardThumbnailBackground() {
        return viewModel.getGameboardThumbnailBackground();
    }

    @Override
    public Game getGame() {
        return viewModel.game;
    }

    /**
     * Each constant carries its label, resolved color and background drawable, and overrides
     * handleClick to call the presenter method it stands for.
     */
    public enum CellButton {
        Rematch(R.string.past_games_rematch, R.color.gamelist_rematch_button, R.drawable.button_green_small_states) {
            @Override
            public void handleClick(GameViewHolder.Presenter presenter) {
                presenter.onRematchClicked();
            }
        },
        Delete(R.string.past_games_delete, R.color.gamelist_delete_game_button, R.drawable.button_red_small_states) {
            @Override
            public void handleClick(GameViewHolder.Presenter presenter) {
                presenter.onDeleteClicked();
            }
        },
        Nudge(R.string.waiting_for_nudge, R.color.gamelist_nudge_game_button, R.drawable.button_blue_small_states) {
            @Override
            public void handleClick(GameViewHolder.Presenter presenter) {
                presenter.onNudgeClicked();
            }
        };

        public abstract void handleClick(GameViewHolder.Presenter presenter);

        @StringRes
        public final int labelResId;

        @ColorInt
        public final int colorValue;

        @DrawableRes
        public final int drawableResId;

        CellButton(@StringRes int labelResId, @ColorRes int colorResId, @DrawableRes int drawableId) {
            this.labelResId = labelResId;
            // Colors are resolved once, when the enum class is first loaded, so the application
            // instance and its resources must exist before any CellButton is touched.
            this.colorValue = Words2Application.getInstance().getResources().getColor(colorResId);
            this.drawableResId = drawableId;
        }
    }

    /**
     * Lets the list owner handle deletion, since the presenter only reports which cell and game id
     * were tapped.
     */
    public interface Interactor {
        void onGameCellDeleteClicked(GamePresenter gameCellData, long gameId);
    }
}
