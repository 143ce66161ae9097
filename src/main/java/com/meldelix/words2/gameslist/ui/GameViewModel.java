/*
 * Builds the display state for one row of a game list from a Game: resolved colors, drawable ids,
 * score or status text, a timestamp, and the opponent's name and picture. The constructor does all
 * the work in one pass. It looks up the opponent and may start an asynchronous profile fetch, sets
 * the section, loads scores from a game simulation for YOUR_MOVE and THEIR_MOVE, then picks text,
 * color and icon per section. The private helpers map display state, board mode and language to
 * resources, and several read fields set earlier in the constructor (isFastMode, gameId, section,
 * game), so the order of steps matters.
 */
package com.meldelix.words2.gameslist.ui;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.domain.GameSimulationResult;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveNotFoundException;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.words2.zlmc.domain.SimpleProfileDataConsumer;
import com.meldelix.wwf2.free.R;

import java.util.List;

/**
 * Only section has a setter; every other field is fixed by the constructor, apart from
 * displayName, which the profile callback may replace later.
 */
public class GameViewModel {

    /**
     * True only for SEE_WHO_WON or YOUR_MOVE in the standard layout; setSection recomputes it
     * whenever the section changes.
     */
    protected boolean isActive;
    @ColorInt protected int mainTextColor;
    @ColorInt protected int subTextColor;
    @ColorInt protected int scoreColor;
    @DrawableRes protected int primaryIcon;
    @DrawableRes protected int secondaryIcon;
    /**
     * Holds -1 when no language flag applies, and stays 0 for YOUR_MOVE rows, which put the flag
     * in secondaryIcon instead.
     */
    @DrawableRes protected int flagIcon;
    protected String statusText;
    protected String scoreText;
    protected String timeStamp;
    protected String displayName;
    protected String profilePictureUrl;
    protected GameSection section;
    protected long opponentId;
    /**
     * These three stay 0 unless loadSimulation ran and got a non-null result, which happens only
     * for YOUR_MOVE and THEIR_MOVE.
     */
    protected int playerScore;
    protected int opponentScore;
    protected int lastWordScore;
    protected String lastWord;
    protected long gameId;
    protected Game game;
    protected boolean isAltLayout, isMatchOfTheDay;
    protected String locale;
    protected GameBoardMode boardMode;
    /**
     * isInvitedSection needs both the alternate layout and YOUR_MOVE, unlike the local
     * isInviteSection in the constructor, which needs only YOUR_MOVE.
     */
    protected boolean isInvitedSection, isFastMode;

    public GameViewModel(@NonNull final Game game, @NonNull GameSection section, boolean isGameListActivity, boolean isAltLayout) {
        this.game = game;
        gameId = game.getGameId();

        final Context ctx = Words2Application.getInstance();
        this.isAltLayout = isAltLayout;
        locale = game.getLocale();
        boardMode = game.getGameBoardMode();
        isInvitedSection = isAltLayout && section == GameSection.YOUR_MOVE;

        // Defaults only; the section logic and the match-of-the-day override below may replace all
        // three.
        mainTextColor = ctx.getResources().getColor(R.color.gl_section_main_text);
        subTextColor = ctx.getResources().getColor(R.color.gl_section_sub_text);
        scoreColor = ctx.getResources().getColor(R.color.gl_section_winning_score);

        Words2UserCenter userCenter = Words2Application.getInstance().getUserCenter();
        // Starts as the winning color and becomes the losing color when the player is behind, or
        // the result color when the game is over.
        int scoreColorRes = R.color.gl_section_winning_score;

        // Decides where the score text goes: into scoreText and scoreColor for YOUR_MOVE,
        // otherwise into statusText and subTextColor.
        boolean isInviteSection = (section == GameSection.YOUR_MOVE);

        this.section = section;
        // Must be set before getTurnIconRes runs, because that helper reads this field rather than
        // the game.
        isFastMode = game.getGameBoardMode() == GameBoardMode.FAST;

        opponentId = game.getOpponentId();
        User opponent = null;
        // A missing user is swallowed, so opponent stays null and both profilePictureUrl and
        // displayName end up null.
        try {
            opponent = userCenter.getUser(opponentId);
        } catch (UserNotFoundException ignored) {}
        profilePictureUrl = ((opponent == null) ? null : opponent.getProfilePictureURL());

        isMatchOfTheDay = game.isMatchOfTheDayGame();
        // The profile cache is keyed by the account id as a decimal string, and it is consulted
        // only for positive ids.
        if (opponent != null && opponent.getMeldelixAccountId() > 0) {
            Profile profile = ProfilesController.getInstance().getProfile(String.valueOf(opponent.getMeldelixAccountId()));
            if (profile == null) {
                final User profileUser = opponent;
                // Nothing is cached, so the profile is fetched with a callback. The callback
                // matches the returned profiles by comparing each zid, parsed as a long, with the
                // opponent's account id, then sets displayName from the updated user. displayName
                // keeps whichever value was written last, this one or the one set just below.
                Utils.fetchProfile(opponent, false, new SimpleProfileDataConsumer() {
                    @Override
                    public void onProfileUpdate(List<Profile> profiles) {
                        for (Profile profile : profiles) {
                            if (Long.parseLong(profile.getZid()) == profileUser.getMeldelixAccountId()) {
                                profileUser.setProfile(profile);
                                displayName = profileUser.getDisplayName();
                                break;
                            }
                        }
                    }
                });
            } else {
                opponent.setProfile(profile);
            }
        }

        displayName = ((opponent == null) ? null : opponent.getDisplayName());

        // Runs before loadSimulation because that method reads section to decide whether to record
        // the last word.
        setSection(section);
        if (this.section == GameSection.YOUR_MOVE || this.section == GameSection.THEIR_MOVE) {
            loadSimulation();
        }

        if (section == GameSection.SEE_WHO_WON) {
            statusText = ctx.getString(R.string.gamelist_see_who_won);
        } else if (section == GameSection.YOUR_MOVE) {
            timeStamp = getTimeStamp(game);
            primaryIcon = getTurnIconRes(game);
        } else if (section == GameSection.THEIR_MOVE) {
            timeStamp = getTimeStamp(game);
            primaryIcon = getTurnIconRes(game);
        } else if (section == GameSection.GAME_OVER) {

        }

        // Example: a THEIR_MOVE row with playerScore 120 and opponentScore 150 gets the formatted
        // score text and the losing color. In GAME_OVER the scores are 0 and the text comes from
        // getResultTextRes; when that returns 0, text stays null.
        if (section != GameSection.SEE_WHO_WON) {
            String text = null;
            if (section == GameSection.GAME_OVER) {
                int resultTextStringId = getResultTextRes(game);
                if (resultTextStringId > 0) {
                    text =  ctx.getString(resultTextStringId);
                }
            } else {
                text = ctx.getString(R.string.gamelist_score, playerScore, opponentScore);
            }

            // A game-over result color takes priority. Otherwise only a strict deficit switches to
            // the losing color, so a tie such as 80 to 80 keeps the winning color.
            if (isGameOver()) {
                scoreColorRes = getResultColor(game);
            } else if (playerScore < opponentScore) {
                scoreColorRes = R.color.gl_section_losing_score;
            }

            if (isInviteSection) {
                scoreText = text;
                scoreColor = ctx.getResources().getColor(scoreColorRes);
                secondaryIcon = getFlagResourceIdForGame(game);
            } else {
                statusText = text;
                subTextColor = ctx.getResources().getColor(scoreColorRes);
                flagIcon = getFlagResourceIdForGame(game);
            }
        } else {
            subTextColor = ctx.getResources().getColor(R.color.gl_section_winning_score);

            @DrawableRes int iconResId;
            if (isFastMode) {
               iconResId = isAltLayout ? R.drawable.icon_fastplay_small : R.drawable.icon_fastplay_big;
            } else {
                iconResId = getFlagResourceIdForGame(game);
            }

            if (isAltLayout) {
                primaryIcon = iconResId;
            } else {
                secondaryIcon = iconResId;
            }
        }

        // Applied last so the purple color overrides every color chosen above, including the
        // result and losing colors.
        if (isMatchOfTheDay) {
            mainTextColor = ctx.getResources().getColor(R.color.matchoftheday_text_purple);
            scoreColor = subTextColor = mainTextColor;
        }
    }

    /**
     * Asks the game simulator for current scores, passing false as its third argument. A null
     * result leaves both scores at 0, and the last word and its score are recorded only for
     * YOUR_MOVE.
     */
    private void loadSimulation() {
        GameSimulationResult simulationResult = W2ComponentProvider.get().provideGameSimulator().simulateGame(gameId, opponentId, false);
        if (simulationResult != null) {
            opponentScore = simulationResult.opponentScore();
            playerScore = simulationResult.currentUserScore();

            if (section == GameSection.YOUR_MOVE) {
                lastWord = simulationResult.lastWordPlayed();
                lastWordScore = simulationResult.lastWordPlayedScore();
            }
        }
    }

    /**
     * Returns the small flag only if multi-language play was ever enabled for the local user and
     * the game's language is supported. Otherwise it returns -1, which callers store as the flag
     * or icon id.
     */
    protected int getFlagResourceIdForGame(Game game) {
        if (LocalizationManager.wasMultiLanguageGameplayEverEnabledForLocalUser()) {
            final GameLanguage gameLanguage = LocalizationManager.getGameLanguage(game);
            if (gameLanguage != GameLanguage.UNSUPPORTED) {
                Words2Application.getInstance();
                return gameLanguage.getFlagSmall();
            }
        }
        return -1;
    }

    /**
     * Three cases. An unstarted game that is not fast mode shows time since creation. Fast mode
     * shows a countdown to the fast-play reference time plus the expiration window, or to the last
     * move time plus that window when there is a positive one. For example, with the last move at
     * T and window E, it counts down to T+E. Otherwise it shows time since the last update,
     * falling back to creation time when updatedAt is 0. The move lookup uses the gameId field,
     * not the argument's id.
     */
    public String getTimeStamp(@NonNull Game game){
        final Words2Application ctx = Words2Application.getInstance();
        boolean isFastMode = game.getGameBoardMode() == GameBoardMode.FAST;
        if (game.isUnstarted() && !isFastMode) {
            return Localize.getAbbreviatedElapsedTimeSinceEvent(ctx, game.getCreatedAt().getTime());
        }
        if (isFastMode) {
            long timestamp = game.getFastPlayReferenceTime() + Words2Config.getFastModeExpirationTime();
            try {
                long lastMoveCreationTime = W2ComponentProvider.get().provideMoveRepository().getLastMoveCreationTime(gameId);
                if (lastMoveCreationTime > 0) {
                    timestamp = lastMoveCreationTime + Words2Config.getFastModeExpirationTime();
                }
            } catch (MoveNotFoundException ignored) {}
            return Localize.getAbbreviatedElapsedTimeUtilEvent(ctx, timestamp);
        } else {
            long updatedAt = game.getUpdatedAt().getTime();
            return Localize.getAbbreviatedElapsedTimeSinceEvent(ctx, updatedAt == 0 ? game.getCreatedAt().getTime() : updatedAt);
        }
    }

    public int getPlayerScore() {
        return playerScore;
    }

    public int getOpponentScore() {
        return opponentScore;
    }

    /**
     * DRAW, WON_USER and RESIGNED_OPPONENT are shown as wins, and INVITE_DECLINED_USER only when
     * the opponent declined. Every other state, and a null state, gets the losing color.
     */
    @ColorRes
    private int getResultColor(Game game) {
        int resId = R.color.gl_section_losing_score;
        if (game.getGameDisplayState() != null) {
            switch (game.getGameDisplayState()) {
                case DRAW:
                case WON_USER:
                case RESIGNED_OPPONENT:
                    resId = R.color.gl_section_winning_score;
                    break;
                case INVITE_DECLINED_USER:
                    if (game.isDeclinedByOpponent()) {
                        resId = R.color.gl_section_winning_score;
                    }
                    break;
                // LOST & CONCEDED fall down here, too.
            }
        }
        return resId;
    }

    /**
     * Returns 0 for a null or unmatched state, which the constructor treats as "no text". For the
     * resigned cases it reads the last move of this.game, not the argument, to tell a timeout from
     * a resignation; a missing move leaves 0.
     */
    private int getResultTextRes(Game game) {
        GameDisplayState displayState = game.getGameDisplayState();
        if (displayState == null) {
            return 0;
        }

        int resId = 0;
        switch (game.getGameDisplayState()) {
            case DRAW:
                resId = R.string.gamelist_you_tied;
                break;
            case WON_USER:
                resId = R.string.gamelist_you_won;
                break;
            case WON_OPPONENT:
                resId = R.string.gamelist_you_lost;
                break;
            case RESIGNED_USER:
                try {
                    Move lastMove = W2ComponentProvider.get().provideMoveRepository().getLastMove(this.game.getGameId());
                    resId = Words2Application.getInstance().getGameCenter().isAutoResigned(lastMove) ? R.string.gamelist_you_timed_out : R.string.gamelist_you_resigned;
                } catch (MoveNotFoundException ignored) {}
                break;
            case RESIGNED_OPPONENT:
                try {
                    Move lastMove = W2ComponentProvider.get().provideMoveRepository().getLastMove(this.game.getGameId());
                    resId = Words2Application.getInstance().getGameCenter().isAutoResigned(lastMove) ?  R.string.gamelist_they_timed_out : R.string.gamelist_they_resigned;
                } catch (MoveNotFoundException ignored) {}
                break;
            case INVITE_DECLINED_USER:
                resId = game.isDeclinedByYou() ? R.string.gamelist_you_declined : R.string.gamelist_they_declined;
                break;
            default:
                break;
        }
        return resId;
    }

    /**
     * In fast mode the hourglass is used only when it is not the opponent's turn and the device is
     * not a tablet; otherwise the small fast-play icon is used. Non-fast games always get the blue
     * clock.
     */
    private @DrawableRes int getTurnIconRes(@NonNull Game game) {
        @DrawableRes int turnIconRes;
        if (isFastMode) {
            boolean useClockIcon = !game.isTheirTurn() && !Words2Application.getInstance().isTablet();
            turnIconRes = useClockIcon ? R.drawable.icon_hourglass : R.drawable.icon_fastplay_small;
        } else {
            turnIconRes = R.drawable.icon_clock_blue;
        }
        return turnIconRes;
    }

    public boolean isGameOver() {
        return section == GameSection.GAME_OVER;
    }

    public GameSection getSection() {
        return section;
    }

    /**
     * The alternate layout is never active, whatever the section.
     */
    public void setSection(GameSection section) {
        this.section = section;
        isActive = (this.section == GameSection.SEE_WHO_WON || this.section == GameSection.YOUR_MOVE) && !isAltLayout;
    }
}
