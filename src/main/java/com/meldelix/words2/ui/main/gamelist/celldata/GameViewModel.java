/*
 * Builds the display state for one game-list cell from a Game. It looks up the opponent, replays
 * the stored moves to get both scores and the last word, then fills the action button, status
 * text, colors, flags and time fields according to the cell's section. All of that work runs once
 * in the constructor and reads the application singleton for context, users, storage and game
 * rules. Later calls such as updateTimestamp and updateRightActionButton recompute only the time
 * fields or the button against the stored section. lastMoveTime must be set before any timestamp
 * is made, because fast-play countdowns are measured from it.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.jni.GameLogicCallbacks;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.utils.Localize;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class GameViewModel {
    @ColorInt protected int scoreColor;
    @ColorInt protected int sectionTextColor;

    protected Game.GameBoardMode boardMode;
    protected String locale;
    protected boolean sectionActive;
    protected GamePresenter.GameSection section;
    public int cellIndex;
    protected Game game;
    protected final long gameId;
    protected boolean isFastPlay;
    protected boolean isCompact;
    protected final long opponentId;
    protected String opponentName;
    protected final String opponentPictureUrl;

    protected int playerScore;
    protected int opponentScore;
    protected String lastWord;
    protected int lastPlayedScore;

    /**
     * True only for compact cells in the YOUR_MOVE section; a full-size cell always keeps false.
     */
    protected boolean isYourMove;
    /**
     * Read by getCellButton, where hidden suppresses any button and markedForDeletion replaces the
     * stored button with Delete.
     */
    protected boolean markedForDeletion;
    protected boolean hidden;

    protected GamePresenter.CellButton cellButton;

    /**
     * Creation time in milliseconds of the last stored move; 0 means no move was loaded, which
     * makes getTimeStamp fall back to the game's fast-play reference time.
     */
    protected long lastMoveTime = 0;

    protected String timeStamp;
    @DrawableRes protected int timeIconResId;
    protected String statusText;

    protected String yourStatusText;

    @DrawableRes protected int yourFlagResId;
    @DrawableRes protected int opponentFlagResId;

    protected int numberUnreadChatMessages;

    /**
     * Fills every display field in one pass; the section argument decides which fields are
     * written, and suppressRematch only affects the GAME_OVER button.
     */
    public GameViewModel(@NonNull Game game, @NonNull GamePresenter.GameSection section, boolean suppressRematch, boolean isCompact) {
        this.game = game;

        Context context = Words2Application.getInstance();

        this.isCompact = isCompact;

        this.locale = game.getLocale();
        this.boardMode = game.getGameBoardMode();

        this.isYourMove = this.isCompact && section == GamePresenter.GameSection.YOUR_MOVE;

        this.sectionTextColor = context.getResources().getColor(R.color.gl_section_sub_text);
        this.scoreColor = context.getResources().getColor(R.color.gl_section_winning_score);

        Words2UserCenter userCenter = Words2Application.getInstance().getUserCenter();

        // isActivePlay later decides whether the status text, color and flag go into the your*
        // fields or into statusText, sectionTextColor and opponentFlagResId.
        boolean isActivePlay = section == GamePresenter.GameSection.YOUR_MOVE;
        this.section = section;
        this.gameId = game.getGameId();
        this.isFastPlay = game.getGameBoardMode() == Game.GameBoardMode.FAST;
        this.opponentId = game.getOpponentId();
        User opponent = null;
        // A missing opponent record is not fatal here: name and picture URL stay null and the cell
        // is still built.
        try {
            opponent = userCenter.getUser(this.opponentId);
        } catch (UserNotFoundException e) { }
        this.opponentPictureUrl = (opponent == null) ? null : opponent.getProfilePictureURL();
        this.opponentName = (opponent == null) ? null : opponent.getDisplayName();

        // Recomputes sectionActive from the section and isCompact, so isCompact has to be assigned
        // before this call.
        this.setSection(section);

        List<Move> movesList = null;
        try {
            // With no stored moves the simulation is skipped, so both scores stay 0 and lastWord
            // stays null.
            movesList = Words2Application.getInstance().getLocalStorage().getMoves(game.getGameId());
            if (!ListUtils.isEmpty(movesList)) {
                GameLogicCallbacks.MoveSimulationResult result;
                long gameId = game.getGameId();
                // Player ids are passed in creator-first order
                if (game.getCreatedByUserId() == this.opponentId) {
                    result = GameLogicCallbacks.simulateEntireGame(gameId, game.getGameLanguage().toLanguageCode(), game.getGameBoardMode(), game.getCreatedByUserId(), this.opponentId,
                            userCenter.getUserId(), game.getRandomSeed(), movesList);
                } else {
                    result = GameLogicCallbacks.simulateEntireGame(gameId, game.getGameLanguage().toLanguageCode(), game.getGameBoardMode(), game.getCreatedByUserId(), userCenter.getUserId(),
                            this.opponentId, game.getRandomSeed(), movesList);
                }
                this.playerScore = result.currentUserScore;
                this.opponentScore = result.opponentScore;
                this.lastWord = result.lastWord;
                this.lastPlayedScore = result.lastPlayedScore;
            }
        } catch (GameNotFoundException | UserNotFoundException e) {
            // On a lookup failure the moves are discarded, so no last move and no lastMoveTime are
            // taken from them.
            movesList = null;
        }
        // The last list element is taken as the latest move; its time feeds the fast-play
        // countdown and it is handed to isAutoResigned for the GAME_OVER status text.
        Move move = ListUtils.isEmpty(movesList) ? null : movesList.get(movesList.size() - 1);
        if (move != null) {
            lastMoveTime = move.getCreatedAt().getTime();
        }

        // RESULTS always offers Rematch, THEIR_MOVE offers Nudge when the game center allows it,
        // GAME_OVER offers Rematch unless suppressed, blocked either way or a branded solo game,
        // and YOUR_MOVE gets no button. Time fields are filled only for the two move sections,
        // after lastMoveTime was set above.
        if (section == GamePresenter.GameSection.RESULTS) {
            this.cellButton = GamePresenter.CellButton.Rematch;
            this.statusText = context.getString(R.string.gamelist_see_who_won);
        } else if (section == GamePresenter.GameSection.YOUR_MOVE) {
            this.timeStamp = this.getTimeStamp(game);
            this.timeIconResId = this.getTimeIconResId(game);
        } else if (section == GamePresenter.GameSection.THEIR_MOVE) {
            if (Words2Application.getInstance().getGameCenter().shouldOfferNudge(game)) {
                this.cellButton = GamePresenter.CellButton.Nudge;
            }
            this.timeStamp = this.getTimeStamp(game);
            this.timeIconResId = this.getTimeIconResId(game);
        } else if (section == GamePresenter.GameSection.GAME_OVER && !suppressRematch && !userCenter.isBlockingOrBlockedByUser(this.opponentId) &&
                !Words2Application.getInstance().getGameCenter().isBrandedSoloPlay(game.getGameId())) {
            this.cellButton = GamePresenter.CellButton.Rematch;
        }

        // RESULTS cells show a flag or fast-play icon instead of status text; every other section
        // gets a status line and a score color.
        if (section != GamePresenter.GameSection.RESULTS) {

            String statusTextString;

            if (section == GamePresenter.GameSection.GAME_OVER) {
                // resId stays 0 for a null display state or one not listed below, which leaves the
                // status text null.
                int resId = 0;
                if (game.getDisplayState() != null) {
                    switch (game.getDisplayState()) {
                        case WON_USER:
                            resId = R.string.gamelist_you_won;
                            break;
                        case WON_OPPONENT:
                            resId = R.string.gamelist_you_lost;
                            break;
                        case RESIGNED_USER:
                            if (Words2Application.getInstance().getGameCenter().isAutoResigned(move)) {
                                resId = R.string.gamelist_you_timed_out;
                            } else {
                                resId = R.string.gamelist_you_resigned;
                            }
                            break;
                        case RESIGNED_OPPONENT:
                            if (Words2Application.getInstance().getGameCenter().isAutoResigned(move)) {
                                resId = R.string.gamelist_they_timed_out;
                            } else {
                                resId = R.string.gamelist_they_resigned;
                            }
                            break;
                        case DRAW:
                            resId = R.string.gamelist_you_tied;
                            break;
                        case INVITE_DECLINED_USER:
                            if (game.isDeclinedByYou()) {
                                resId = R.string.gamelist_you_declined;
                            } else {
                                resId = R.string.gamelist_they_declined;
                            }
                            break;
                        default:
                            break;
                    }
                }
                statusTextString = resId > 0 ? context.getString(resId) : null;
            } else {
                // Outside GAME_OVER the status is the score line with the current user's score
                // first; for example 120 and 95 fill the format in that order.
                statusTextString = context.getString(R.string.gamelist_score, playerScore, opponentScore);
            }

            // Winning is the default color, so an unfinished tie such as 150 to 150 keeps it; only
            // trailing, such as 120 to 150, gives the losing color.
            int scoreColorRes = R.color.gl_section_winning_score;
            // A finished game starts from the losing color and switches to winning only for a win,
            // an opponent resignation, a draw, or an invite the opponent declined.
            if (this.isGameOver()) {
                scoreColorRes = R.color.gl_section_losing_score;
                if (game.getDisplayState() != null) {
                    switch (game.getDisplayState()) {
                        case WON_USER:
                        case RESIGNED_OPPONENT:
                        case DRAW:
                            scoreColorRes = R.color.gl_section_winning_score;
                            break;
                        case INVITE_DECLINED_USER:
                            if (game.isDeclinedByOpponent()) {
                                scoreColorRes = R.color.gl_section_winning_score;
                            }
                            break;
                        default:
                            break;
                    }
                }
            } else if (playerScore < opponentScore) {
                scoreColorRes = R.color.gl_section_losing_score;
            }
            // A YOUR_MOVE cell writes into the your* fields, any other section into statusText,
            // sectionTextColor and opponentFlagResId, so the other set keeps its earlier value.
            if (isActivePlay) {
                yourStatusText = statusTextString;
                scoreColor = context.getResources().getColor(scoreColorRes);
                yourFlagResId = getFlagResourceIdForGame(game);
            } else {
                statusText = statusTextString;
                sectionTextColor = context.getResources().getColor(scoreColorRes);
                opponentFlagResId = getFlagResourceIdForGame(game);
            }
        } else {
            sectionTextColor = context.getResources().getColor(R.color.gl_section_winning_score);
            // Fast-play games show the fast-play icon sized for the layout, other games the
            // language flag, which may be -1; compact cells put it in the time icon slot, full
            // cells in yourFlagResId.
            final int resId = isFastPlay ?
                              isCompact ? R.drawable.icon_fastplay_small :
                              R.drawable.icon_fastplay_big :
                              getFlagResourceIdForGame(game);
            if (isCompact) {
                timeIconResId = resId;
            } else {
                yourFlagResId = resId;
            }
        }
    }

    /**
     * Returns the small flag drawable of the game's language only when the local user has ever had
     * multi-language play enabled and the language is supported; otherwise -1.
     */
    protected int getFlagResourceIdForGame(Game game) {
        if (LocalizationManager.wasMultiLanguageGameplayEverEnabledForLocalUser()) {
            final Game.GameLanguage gameLanguage = LocalizationManager.getGameLanguage(game);
            if (gameLanguage != Game.GameLanguage.UNSUPPORTED) {
                return gameLanguage.getFlagSmall();
            }
        }
        return -1;
    }

    /**
     * Picks the reference instant by game state: an unstarted classic game counts up from
     * creation; a fast-play game counts down to the fast-mode expiration time added to
     * lastMoveTime, or to the game's fast-play reference time when lastMoveTime is 0; any other
     * game counts up from its last update, using creation when the update time is 0.
     */
    public String getTimeStamp(@NonNull Game game) {
        Context context = Words2Application.getInstance();
        boolean isFastPlay = game.getGameBoardMode() == Game.GameBoardMode.FAST;
        if (game.isUnstarted() && !isFastPlay ) {
            return Localize.getAbbreviatedElapsedTimeSinceEvent(context, game.getCreatedAt().getTime());
        } else if (isFastPlay) {
            Long time = Words2Config.getFastModeExpirationTime() + game.getFastPlayReferenceTime();
            return Localize.getAbbreviatedElapsedTimeUtilEvent(context, lastMoveTime > 0 ? Words2Config.getFastModeExpirationTime() + lastMoveTime : time);
        } else {
            long date = game.getUpdatedAt().getTime();
            if (date == 0) {
                date = game.getCreatedAt().getTime();
            }
            return Localize.getAbbreviatedElapsedTimeSinceEvent(context, date);
        }
    }

    public int getPlayerScore() {
        return playerScore;
    }

    public int getOpponentScore() {
        return opponentScore;
    }

    /**
     * Non-fast games get the clock; fast-play games get the small fast-play icon when it is the
     * opponent's turn or on a tablet, and the hourglass otherwise.
     */
    private int getTimeIconResId(@NonNull Game game) {
        return !isFastPlay ? R.drawable.icon_clock_blue :
                ((game.isTheirTurn() || Words2Application.getInstance().isTablet()) ? R.drawable.icon_fastplay_small :
                        R.drawable.icon_hourglass);
    }

    /**
     * Refreshes only the two time fields and only for the move sections, reusing the lastMoveTime
     * captured at construction.
     */
    public void updateTimestamp(Game game) {
        if (section == GamePresenter.GameSection.YOUR_MOVE || section == GamePresenter.GameSection.THEIR_MOVE) {
            this.timeStamp = getTimeStamp(game);
            this.timeIconResId = getTimeIconResId(game);
        }
    }

    /**
     * Tries three drawables in turn, each lookup giving 0 when no resource of that name exists:
     * the game's own locale and board mode, then the local user's default language on the classic
     * board, then English classic.
     */
    public int getGameboardThumbnailBackground() {
        int backgroundResId = 0;
        if (locale != null && boardMode != null) {
            backgroundResId = getBlankBoardResId(locale, boardMode);
        }
        if (backgroundResId == 0) {
            backgroundResId = getBlankBoardResId(LocalizationManager.getDefaultLanguageStringForLocalUser(), Game.GameBoardMode.CLASSIC);
        }
        if (backgroundResId == 0) {
            backgroundResId = getBlankBoardResId("en", Game.GameBoardMode.CLASSIC);
        }
        return backgroundResId;
    }

    /**
     * Builds the drawable name from mode and locale, e.g. locale "fr" with FAST gives
     * blankboard_fast_play_fr and with CLASSIC gives blankboard_fr, then resolves it by name in
     * the app package.
     */
    private static int getBlankBoardResId(String locale, Game.GameBoardMode boardMode) {
        StringBuilder stringBuilder = new StringBuilder("blankboard_");
        if (boardMode == Game.GameBoardMode.FAST) {
            stringBuilder.append("fast_play_");
        }
        stringBuilder.append(locale);
        Context context = Words2Application.getInstance();
        return context.getResources().getIdentifier(stringBuilder.toString(), "drawable", context.getPackageName());
    }

    /**
     * Uses the same rules as the constructor, except that any section without a button, including
     * THEIR_MOVE when no nudge is offered, clears cellButton to null.
     */
    public void updateRightActionButton(Game game, boolean suppressRematch) {
        if (section == GamePresenter.GameSection.THEIR_MOVE && Words2Application.getInstance().getGameCenter().shouldOfferNudge(game)) {
            this.cellButton = GamePresenter.CellButton.Nudge;
        } else if (section == GamePresenter.GameSection.RESULTS) {
            this.cellButton = GamePresenter.CellButton.Rematch;
        } else if (section == GamePresenter.GameSection.GAME_OVER) {
            // suppressRematch is checked first, then blocking or branded solo play removes the
            // button, and only otherwise is Rematch set.
            this.cellButton = suppressRematch ? null :
                    Words2Application.getInstance().getUserCenter().isBlockingOrBlockedByUser(this.opponentId) ||
                    Words2Application.getInstance().getGameCenter().isBrandedSoloPlay(game.getGameId()) ?
                    null :
                    GamePresenter.CellButton.Rematch;
        } else {
            this.cellButton = null;
        }
    }

    public GamePresenter.CellButton getCellButton() {
        // hidden takes precedence over everything; markedForDeletion then replaces the section's
        // button with Delete.
        return hidden ? null : markedForDeletion ? GamePresenter.CellButton.Delete : cellButton;
    }

    public boolean isGameOver() {
        return this.section == GamePresenter.GameSection.GAME_OVER;
    }

    public GamePresenter.GameSection getSection() {
        return section;
    }

    /**
     * sectionActive is true only in non-compact layouts for the RESULTS or YOUR_MOVE sections.
     */
    public void setSection(GamePresenter.GameSection section) {
        this.section = section;
        sectionActive = (this.section == GamePresenter.GameSection.RESULTS || this.section == GamePresenter.GameSection.YOUR_MOVE) && !isCompact;
    }

    public void setNumberUnreadChatMessages(int numberUnreadChatMessages) {
        this.numberUnreadChatMessages = numberUnreadChatMessages;
    }
}
