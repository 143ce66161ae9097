package com.meldelix.words.ui.game;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.meldelix.sdk.mobileads.AdTargetingEncoder;
import com.meldelix.sdk.mobileads.AdTargetingValue;
import com.meldelix.sdk.mobileads.MeldelixAdController;
import com.meldelix.sdk.mobileads.MeldelixAdSdk;
import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.ads.AdConfig;
import com.meldelix.toybox.ads.AdListener;
import com.meldelix.toybox.ads.rentavik.RentavikAdConfig;
import com.meldelix.toybox.ads.ui.InterstitialAd;
import com.meldelix.toybox.ads.meldelix.MeldelixAdConfig;
import com.meldelix.toybox.analytics.TrackingEvent;
import com.meldelix.toybox.analytics.TrackingType;
import com.meldelix.toybox.utils.NetworkUtils;
import com.meldelix.wfframework.AppConfig;
import com.meldelix.wfframework.WFServices;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.BadgeManager;
import com.meldelix.wfframework.appmodel.ChallengeManager;
import com.meldelix.wfframework.appmodel.CurrentGame;
import com.meldelix.wfframework.appmodel.GameListItem;
import com.meldelix.wfframework.appmodel.GameUpdate;
import com.meldelix.wfframework.appmodel.RankInfo;
import com.meldelix.wfframework.appmodel.messaging.GameSetEvent;
import com.meldelix.wfframework.appmodel.messaging.MessageBus;
import com.meldelix.wfframework.appmodel.messaging.MessageEvent;
import com.meldelix.wfframework.datamodel.GameCreateSource;
import com.meldelix.wfframework.datamodel.GameMove;
import com.meldelix.wfframework.datamodel.GameStatus;
import com.meldelix.wfframework.datamodel.GameSummary;
import com.meldelix.wfframework.datamodel.PendingPurchase;
import com.meldelix.wfframework.datamodel.PlayerProfile;
import com.meldelix.wfframework.ui.base.FragmentCallbacks;
import com.meldelix.wfframework.ui.dialog.WFCelebrityDialogFragment;
import com.meldelix.wfframework.ui.dialog.WFProgressDialogFragment;
import com.meldelix.wfframework.ui.game.GameDialog;
import com.meldelix.wfframework.ui.game.GameFragment;
import com.meldelix.wfframework.ui.game.GameView;
import com.meldelix.wfframework.ui.game.GameViewListener;
import com.meldelix.wfframework.ui.general.AssetViewBinder;
import com.meldelix.words.ActivityType;
import com.meldelix.words.AppLifecycleManager;
import com.meldelix.words.R;
import com.meldelix.words.WordsApplication;
import com.meldelix.words.audio.Sounds;
import com.meldelix.words.board.Board;
import com.meldelix.words.board.LetterImages;
import com.meldelix.words.board.MoveType;
import com.meldelix.words.board.PlayedMove;
import com.meldelix.words.board.ScoreResult;
import com.meldelix.words.board.SelectedTile;
import com.meldelix.words.ui.game.Tile;
import com.meldelix.words.board.TileDistribution;
import com.meldelix.words.board.TileEntry;
import com.meldelix.words.board.ValidationResult;
import com.meldelix.words.board.ValidationStatus;
import com.meldelix.words.board.WordTurn;
import com.meldelix.words.core.AvatarRenderer;
import com.meldelix.words.core.BestMoveListener;
import com.meldelix.words.core.WordsConfig;
import com.meldelix.words.core.WordsGame;
import com.meldelix.words.core.WordsGameManager;
import com.meldelix.words.core.WordsItem;
import com.meldelix.words.core.WordsItemManager;
import com.meldelix.words.settings.WordsPreferences;
import com.meldelix.words.storage.RackRecord;
import com.meldelix.words.storage.SuggestedFriend;
import com.meldelix.words.storage.SuggestionType;
import com.meldelix.words.storage.TilePlacement;
import com.meldelix.words.storage.TurnDraft;
import com.meldelix.words.tasks.BestWordsTask;
import com.meldelix.words.tasks.WordSearchTask;
import com.meldelix.words.themes.ThemeInfo;
import com.meldelix.words.themes.ThemeManager;
import com.meldelix.words.ui.dialog.WordsInviteDialog;
import com.meldelix.words.ui.gameslist.WordsGameListFragment;
import com.meldelix.words.ui.launch.WordsMainActivity;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The fragment is the single receiver for four listener interfaces, so the board view, the
 * more-menu buttons, the after-turn panel and the letter picker all call straight into the methods
 * below and share its fields. The deprecation warning is suppressed for calls such as
 * ProgressDialog in I().
 */
@SuppressWarnings("deprecation")
public class WordsGameFragment extends GameFragment implements WordsGameViewListener, MoreMenuListener, AfterTurnListener, SelectLetterListener
{
    /**
     * Built in onCreateView: a WordsChallengeGameView when the manager's current game m() reports
     * g(), otherwise a plain WordsGameView. refreshGameState and onPause cast it to
     * WordsChallengeGameView when the game's Z() holds, so those two conditions must keep agreeing
     * for a game.
     */
    WordsGameView gameView;
    /**
     * Tiles placed this turn and not yet submitted, in placement order. aj() hands this same list
     * to the view, a(boolean) replaces it with a new list after the player's own turn, and w() may
     * replace it with the tiles of a stored word submit; code that changes it must also null
     * cachedValidation.
     */
    List<SelectedTile> selectedTiles = new ArrayList<SelectedTile>();
    /**
     * Index of the last turn already animated, stored as R() - 1, with -1 meaning none yet. a(Map)
     * compares it with R() to choose between the just-played animation (one turn more) and a
     * replay of several new turns.
     */
    private int lastTurnIndex = -1;
    /**
     * The R() value at which the last interstitial was allowed. The ad check in a(boolean) adds
     * one turn for games with f(), otherwise two, or one when p() holds, and requires R() to reach
     * that sum before another ad.
     */
    private int ftueTurnThreshold = 0;
    /**
     * While true, c() swallows back presses and the store and more-menu handlers do nothing.
     * refreshGameState calls b_ with the Progress dialog id when it finds it true, and both that
     * method and w() reset it to false.
     */
    boolean isSubmitting = false;
    /**
     * Set in a(boolean) when shouldSuggestCreateGame() holds after a turn outside a new round;
     * refreshGameState acts on it only together with isSubmitting and then clears it whether or
     * not it was used.
     */
    private boolean suggestNoTurn = false;
    /**
     * Start time of the current interstitial attempt; showInterstitialAd logs the gap since it
     * when an earlier tracking id is still present at the next attempt.
     */
    long adRequestMillis = 0L;
    long adDisplayedMillis = 0L;
    /**
     * From WordsConfig.ba() in onAttach. When false, the precache request is made once at attach
     * time; when true, refreshGameState re-sends it on each refresh instead.
     */
    boolean interstitialEnabled;
    /**
     * Read from the rentavik_precaching switch in onAttach and forced to false for a
     * MeldelixAdConfig when WordsConfig.bb() holds. It gates playInterstitial and decides whether
     * showInterstitialAd builds targeting values before each request or leaves that to the
     * precache.
     */
    boolean rentavikPrecache;
    /**
     * These callback objects are created once with the fragment and passed to the ad and game
     * requests made below, so repeated requests share the same instance.
     */
    private AdListener adListener = new WordsGameFragment$1(this);
    /**
     * Receives the result of the game requested from the lapser prompt's yes button in d_(int).
     */
    private final AppModelCallback<GameSummary> lapserInviteListener = new WordsGameFragment$9(this);
    final AppModelCallback<CurrentGame> gameSetListener = new WordsGameFragment$10(this);
    protected final AppModelCallback<GameSummary> turnRequestListener = new WordsGameFragment$15(this);
    protected final AppModelCallback<GameSummary> randomGameListener = new WordsGameFragment$22(this);
    private final AppModelCallback<GameSummary> createGameUserListener = new WordsGameFragment$24(this);
    private final AppModelCallback<GameSummary> createGameFacebookListener = new WordsGameFragment$25(this);
    /**
     * UUID of the current interstitial attempt. A non-empty value still present when the next
     * attempt starts is logged as observedInterleaved before a new id replaces it; onAttach and
     * clearAdTrackingId set it to null.
     */
    String adTrackingId;
    /**
     * onAttach creates at most one of meldelixAd and interstitialAd, depending on the AdConfig
     * type, and the lifecycle methods null-check each before pausing, resuming or releasing it.
     */
    private MeldelixAdController meldelixAd;
    private InterstitialAd interstitialAd;
    AdConfig adConfig;
    private boolean reloadPending = false;
    /**
     * A theme change queued by setPendingTheme and carried out on the next refreshGameState: index
     * 0 only redraws, a null name re-applies through the game manager, and a non-null name goes
     * through the item service.
     */
    private boolean pendingSettingTheme = false;
    private int settingThemeIndex = -1;
    private String settingThemeName = null;
    /**
     * Given to the current game by c(int) when the SkipTurn dialog is cancelled and the
     * best-move-calculator switch is on.
     */
    private BestMoveListener bestMoveListener = new WordsGameFragment$19(this);
    /**
     * A best-words request stored by a(SuggestedTile[]) and sent by submitBestWords.
     * bestWordsLetters is a mask over the seven rack slots; an index of 0 makes submitBestWords
     * only redraw.
     */
    private boolean pendingBestWords = false;
    private int bestWordsIndex = -1;
    private boolean[] bestWordsLetters = null;
    /**
     * A letter-picker placement stored by setPendingMove and used by applyPendingMove: kind 0
     * takes the view's R() path, any other kind places the tile. pendingTileIndex, pendingColumn
     * and pendingRow are also read by d(int) to build the SelectLetter dialog.
     */
    private boolean pendingPlayMove = false;
    private int pendingMoveKind = -1;
    private int pendingTileIndex = -1;
    private int pendingColumn = -1;
    private int pendingRow = -1;
    private String pendingLetter = null;
    /**
     * Returned to the view by aD(). It mirrors the manager's e(y()) on resume and in
     * onGameRefreshed, and a(boolean) sets it to the opposite of pressed.
     */
    boolean canPlayTurn;
    /**
     * Opponent id held while a create-game confirmation is open: d(int) looks the name up by it,
     * d_(int) creates the game with it, and c(int) sets it back to 0 on cancel.
     */
    private long pendingOpponentId = 0L;
    /**
     * Read from WordsConfig.M() on resume. It indexes lapserFlowNames, playGameFlowNames and the
     * title table in d(int), all of length six, so its value must lie in 0..5.
     */
    private int lapserVariant;
    /**
     * Score of the placed tiles, set by updateBoardHighlights only when they form words and passed
     * to the view with the best-word highlight.
     */
    int lastScore = 0;
    /**
     * Rank from the last challenge result dialog; Integer.MAX_VALUE is stored when there is no
     * rank.
     */
    int roundRank;
    /**
     * Keeps a(GameView) from showing its prompt a second time; d_(int) and c(int) clear it when
     * the Invite dialog is answered either way.
     */
    private boolean inviteShown = false;
    /**
     * Key of the game summary entry holding the inspiration word as moveKey:word. T() and W()
     * rewrite it with the move key -1, so getSavedInspirationWord returns null afterwards unless
     * the current move key is itself -1.
     */
    static final String INSPIRATION_PREF = "WWFInspiration";
    /**
     * Word from the inspiration item; applyInspiration passes it to the activity and
     * saveInspirationWord stores it with the current move key.
     */
    String inspirationWord = null;
    /**
     * Lets startInspirationTimer post its delayed task once per fragment.
     */
    private boolean inspirationTimerStarted = false;
    /**
     * After one need-a-hand prompt, further prompts are refused until a game is created or another
     * game is opened (those paths reset it), unless ignoreCount is passed.
     */
    private boolean needAHandShown = false;
    /**
     * The last-boost prompt in updateNeedAHandState is shown at most once per fragment.
     */
    private boolean lastBoostShown = false;
    /**
     * Source key of the last need-a-hand prompt; a later call with the same key is logged as a
     * click on that prompt.
     */
    private String lastNeedAHandSource = "";
    /**
     * These four flags feed U(), which turns true once any of the items was used on this screen;
     * w() does not reset them.
     */
    private boolean wordStrengthEnabled = false;
    int inspirationUseCount = 0;
    private boolean tileBagOpened = false;
    private boolean dynamicScoringEnabled = false;
    /**
     * Filled in the static block at the end of the class.
     */
    private static final String[] lapserFlowNames;
    private static final String[] playGameFlowNames;
    /**
     * Paused in onStop and resumed in onStart, before the base calls in each.
     */
    private GamePoller helper = new GamePoller(this);
    private ActivityType gameActivityType;
    /**
     * Set on each refreshGameState; saveGameState logs the milliseconds since it as
     * time_in_game_boards.
     */
    private long resumeTimeMillis;
    /**
     * Validation of the current selectedTiles, filled by the preview in ar() and reused by W(), so
     * a submit right after a preview does not validate again. Any change to the tiles or a new
     * turn must null it.
     */
    private ValidationResult cachedValidation;

    // Stores the rack tiles of one player for the given game.
    static void saveRack(long gameId, RackSnapshot rack) {
        ((WordsGameManager) WFServices.h())
                .a(gameId, rack.a, rack.b, rack.c, rack.d, rack.e, rack.f, rack.g, rack.h);
    }

    // Stores the tiles currently placed on the board but not yet submitted.
    void saveSelectedTiles(long gameId, long userId) {
        // Null entries are skipped. Each placement keeps the four values of a SelectedTile in the
        // order that w() reads them back into a new SelectedTile, so both sides must change
        // together.
        ArrayList<TilePlacement> placements = new ArrayList<TilePlacement>();
        for (SelectedTile tile : this.selectedTiles) {
            if (tile != null) {
                placements.add(new TilePlacement(tile.a(), tile.b(), tile.c(), tile.d()));
            }
        }
        ((WordsGameManager) WFServices.h()).a(gameId, userId, placements);
    }

    /**
     * Calls the view's b(false) before saving, and saves the game passed in rather than looking up
     * the current one.
     */
    void finishGame(WordsGame game) {
        this.gameView.b(false);
        saveGameState(game);
    }

    /**
     * Returns the value it stores, null.
     */
    String clearAdTrackingId() {
        this.adTrackingId = null;
        return null;
    }

    /**
     * Returns the value it stores, false.
     */
    boolean clearAwaitingResponse() {
        this.awaitingResponse = false;
        return false;
    }

    /**
     * The challenge result dialog comes first when the refreshed game has both g() and j(); then
     * the turn refresh and the board highlights run, and last canPlayTurn is re-read from the
     * manager's e(y()).
     */
    void onGameRefreshed() {
        if (getCurrentGame() != null && getCurrentGame().g() && getCurrentGame().j()) {
            showChallengeResultDialog();
        }
        refreshState();
        updateNeedAHandState();
        this.canPlayTurn = WFServices.h().e(y());
    }

    /**
     * Asks the WordsGameManager to reload the game with id y(); the result goes to the callback
     * object created here.
     */
    void reloadGame() {
        ((WordsGameManager) WFServices.h()).d(y(), new WordsGameFragment$18(this));
    }

    /**
     * Gives GameFragment the view built in onCreateView; it is null before that.
     */
    @Override
    protected final GameView d() {
        return this.gameView;
    }

    /**
     * The host activity is cast to GameActivity, so this fragment must be hosted by one.
     */
    @Override
    protected final FragmentCallbacks f() {
        return (GameActivity) super.a();
    }


    /**
     * Does nothing when ChallengeManager has no current challenge id. Otherwise it logs the rank,
     * stores it in roundRank and shows a dialog whose text is hidden when no message could be
     * built.
     */
    final void showChallengeResultDialog() {
        String message = null;
        String challengeId = ChallengeManager.a().d();
        if (challengeId != null) {
            RankInfo rankInfo = WFServices.j().b(challengeId);
            int rank = rankInfo.a;
            String messageFormat;

            // The format string is read only for a real rank; an empty format skips the message as
            // well, so the text view is hidden.
            if (rank != Integer.MAX_VALUE
                    && !(messageFormat = e(R.string.challenge_of_the_week_rank_format)).equals("")) {
                // The postfix array is indexed 0..3 by the last one and two digits of the rank.
                // Example: 112 gives 112 % 10 = 2 but 112 % 100 = 12, so it falls to index 3 like
                // 9999.
                TypedArray rankTypes = getResources().obtainTypedArray(R.array.wwf_rank_postfix);
                int index = 3; //9999th, 4th, 5th, 6th,...
                if (rank % 10 == 1 && rank % 100 != 11) {
                    index = 0;//1st, 21st, 31st,...
                } else if (rank % 10 == 2 && rank % 100 != 12) {
                    index = 1;//2nd, 22nd, 32nd, ...
                } else if (rank % 10 == 3 && rank % 100 != 13) {
                    index = 2;//3rd, 23rd, 33rd,...
                }
                // The format receives the rank number and its postfix string.
                message = String.format(messageFormat, rank, rankTypes.getString(index));

                // For ranks other than 1, a second sentence with rankInfo.d and the opponent's
                // name is appended when its format is non-empty. The name is i() when non-empty,
                // else k(); with no profile or no name nothing is appended.
                if (rank != 1) {
                    String formatstr = e(R.string.challenge_of_the_week_end_game_not_first);
                    if (formatstr == null || formatstr.equals("")) {
                        //no additional text to concat
                    } else {
                        PlayerProfile opp = WFServices.f().a(rankInfo.f);
                        if (opp != null) {
                            String oppNick = null;
                            if (opp.i() != null && opp.i().length() > 0) {
                                oppNick = opp.i();
                            } else {
                                oppNick = opp.k();
                            }
                            if (oppNick != null && oppNick.length() > 0) {
                                // message is non-null here, since it was set from the rank format
                                // above.
                                message += String.format(formatstr, rankInfo.d, oppNick);
                            }
                        }
                    }
                }

                // The TypedArray is recycled on this branch, the only one where it was obtained.
                rankTypes.recycle();
            } else {
                message = null;  // No rank
            }

            // Stored even when there is no rank, so roundRank can hold Integer.MAX_VALUE.
            roundRank = rank;

            // The rank is sent in hexadecimal: rank 26 is logged as 1a, and no rank as 7fffffff.
            ToyboxServices.c().a("cow", "round_over", "view", Integer.toHexString(rank), null, null, "1", null, false);

            // A plain Dialog with the app's alert theme; each of its three buttons gets a handler
            // that is given this dialog.
            final Dialog dialog = new Dialog(getActivity(), R.style.wffwk_alert_dialog_theme);
            LayoutInflater inflater = LayoutInflater.from(g());
            final View view = inflater.inflate(R.layout.wwf_challenge_game_submitted_dialog, null);

            TextView txt = (TextView) view.findViewById(R.id.text_message);
            if (message != null) {
                txt.setText(message);
            } else {
                txt.setVisibility(View.GONE);
            }

            view.findViewById(R.id.button_cancel).setOnClickListener(new WordsGameFragment$12(this, dialog));
            view.findViewById(R.id.button_ok).setOnClickListener(new WordsGameFragment$23(this, dialog));
            view.findViewById(R.id.default_close_button).setOnClickListener(new WordsGameFragment$26(this, dialog));
            dialog.setContentView(view);
            dialog.show();
        }
    }

    /**
     * For a game whose g() holds, schedules the first-time prompt keyed cow_ftue_how_to_play, at
     * most once per stored preference flag.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WordsGame game = getCurrentGame();
        if (game != null && game.g()) {
            showFtueOnce("wwf_cow_ftue_how_to_play_displayed", "cow_ftue_how_to_play");
        }
    }

    /**
     * The flag is committed before the post, so a repeat call finds it set and schedules nothing;
     * synchronized so two calls cannot both pass the check. The prompt runs one second later on
     * the handler of the calling thread.
     */
    synchronized private void showFtueOnce(final String param, final String whichFtue) {
        SharedPreferences preferences = ((WordsPreferences) WFServices.c()).n();
        if (!preferences.getBoolean(param, false)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(param, true);
            editor.commit();

            Handler handler = new Handler();
            handler.postDelayed(new WordsGameFragment$27(this, whichFtue), 1000L);
        }
    }

    /**
     * The view class is chosen from the manager's m() game; the fragment is registered as both
     * listener types and the view's x() runs before it is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CurrentGame game = WFServices.h().m();
        if (game != null && game.g()) {
            gameView = new WordsChallengeGameView(g());
        } else {
            gameView = new WordsGameView(g());
        }
        gameView.a(this);
        gameView.a((GameViewListener) this);
        gameView.x();
        return gameView;
    }

    /**
     * Ad objects are created at attach time so they exist before onResume resumes them.
     * interstitialAd is nulled first, so a re-attach with a non-Rentavik config leaves it null.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        interstitialAd = null;
        adConfig = ((WordsApplication) WordsApplication.I()).av();
        gameActivityType = ActivityType.GameActivity;
        rentavikPrecache = ToyboxServices.h().a("rentavik_precaching");
        interstitialEnabled = WordsConfig.ba();

        // Rentavik configs get an InterstitialAd. Meldelix configs get a controller, and then only
        // when MeldelixAdSdk.a() is true.
        if (adConfig != null && adConfig instanceof RentavikAdConfig) {
            // The adListener field receives the interstitial's callbacks, and rentavikPrecache
            // tells it whether to precache.
            interstitialAd = ToyboxServices.b().a(activity, adConfig, adListener, rentavikPrecache);
        } else if (adConfig instanceof MeldelixAdConfig && MeldelixAdSdk.a()) {
            if (WordsConfig.bb()) {
                rentavikPrecache = false; //shouldn't precache when calling MeldelixAd
            }
            // The placement id comes from the MeldelixAdConfig; the controller gets its listener
            // before any request is made on it.
            String placementId = ((MeldelixAdConfig) adConfig).b();
            meldelixAd = MeldelixAdSdk.b(getActivity(), placementId);
            adTrackingId = null;
            meldelixAd.a(new WordsGameFragment$28(this));
            // Without interstitialEnabled the precache request is made once here; with it,
            // refreshGameState makes it on each refresh.
            if (!interstitialEnabled) {
                playInterstitial();
            }
        }
    }

    /**
     * Sends the controller's a_() precache only when rentavikPrecache is set. meldelixAd is not
     * null-checked here, so callers must already have created it.
     */
    final void playInterstitial() {
        if (rentavikPrecache) {
            meldelixAd.a_();
        }
    }

    /**
     * Pauses polling and starts a background thread before the base stop runs.
     */
    @Override
    public void onStop() {
        this.helper.pause();
        new WordsGameFragment$29(this).start();
        super.onStop();
    }

    @Override
    public void onStart() {
        this.helper.resume();
        super.onStart();
    }

    /**
     * Runs the base hook and then the full board refresh.
     */
    @Override
    protected final void r_() {
        super.r_();
        refreshGameState();
    }


    /**
     * Subscribes to both game-set topics before refreshing; onPause removes the same two.
     */
    @Override
    public void onResume() {
        super.onResume();

        MessageBus.a().a("message-topic-game-set", this);
        MessageBus.a().a("message-topic-game-pre-set", this);

        refreshGameState();
    }


    /**
     * Runs on each resume and from v() and r_(). It restores the shake sensor and view, applies
     * the static board reset, round banner and ad resumes, then runs at most one queued action,
     * and finally resets the submit flags and re-reads turn and lapser state.
     */
    void refreshGameState() {
        this.gameView.registerShakeSensor();
        this.gameView.refreshAll();

        // Timer handling needs WordsConfig.bx() and the game's Z(), and stops once the game-over
        // screen was shown: turn 0 hides the tooltips, any later turn starts the timer at that
        // turn number.
        if (getCurrentGame() != null && WordsConfig.bx() && getCurrentGame().Z()) {
            if (getCurrentTurnNumber() == 0 && !gameOverShown) {
                ((WordsChallengeGameView) this.gameView).hideTooltips();
            } else if (!gameOverShown) {
                ((WordsChallengeGameView) this.gameView).startTimer(getCurrentTurnNumber());
            }
        }

        // These two badge keys are cleared on every refresh of the board.
        BadgeManager.a().c("sms_invite_games_list");
        BadgeManager.a().c("leaderboards");

        // resetBoardPending is a static flag of GameFragment, so it is shared by all board
        // fragments; the first refresh that sees it runs k() and clears it.
        if (GameFragment.resetBoardPending) {
            k();
            GameFragment.resetBoardPending = false;
        }
        // When WFServices.a() is false, the invite prompt check runs and applyRoundState(false)
        // looks for a round banner not tied to a first move.
        if (!WFServices.a()) {
            this.a(this.gameView);
            applyRoundState(false);
        }
        // Ads are resumed on each refresh; with interstitialEnabled the precache request is sent
        // again before the controller's b_() resumes it.
        if (interstitialAd != null) {
            interstitialAd.g();
        }
        if (meldelixAd != null) {
            if (interstitialEnabled) {
                playInterstitial();
            }
            meldelixAd.b_();
        }

        // Start of this visit, used by saveGameState for the time-in-board metric.
        this.resumeTimeMillis = System.currentTimeMillis();

        // At most one queued action runs per refresh, in this order: a letter-picker move, a
        // best-words request, a theme change, then the no-turn suggestion. Lower ones stay queued
        // for a later refresh, except the no-turn flag, which is cleared below either way.
        if (this.pendingPlayMove) {
            applyPendingMove();
        } else if (this.pendingBestWords) {
            submitBestWords();
        } else if (this.pendingSettingTheme) {
            // Theme index 0 only needs a redraw. Otherwise the SettingTheme dialog shows while a
            // null name is re-applied through the game manager with the game's h().a(), or a named
            // theme goes to the item service with the game id.
            if (this.settingThemeIndex == 0) {
                this.gameView.refreshAll();
            } else {
                final String localName = this.settingThemeName;
                a_(WordsGameDialog.SettingTheme.a());
                if (localName == null) {
                    ((WordsGameManager) WFServices.h()).a(this.y(), getCurrentGame().h().a(), new WordsGameFragment$16(this));
                } else {
                    WFServices.d().a(localName, getCurrentGame().b(), new WordsGameFragment$17(this));
                }
            }
            this.pendingSettingTheme = false;
        } else if (this.suggestNoTurn && this.isSubmitting) {
            ToyboxServices.c().a("flows", "no_turn_suggestion", "view", "played_last_turn", null, null, null);
            this.suggestNoTurnGame();
        }


        // When a submit was marked, b_ is called with the Progress dialog id before both flags are
        // reset.
        if (this.isSubmitting) {
            b_(GameDialog.Progress.ordinal());
        }
        this.isSubmitting = false;
        this.suggestNoTurn = false;
        this.refreshState();
        this.reloadPending = false;

        updateNeedAHandState();

        // The poller thread starts only when WordsConfig.bj() is false; canPlayTurn mirrors the
        // manager's e(y()).
        if (getCurrentGame() != null) {
            if (!WordsConfig.bj()) {
                Thread poller = new WordsGameFragment$30(this);
                poller.start();
            }
            if (WFServices.h().e(y())) {
                canPlayTurn = true;
            } else {
                canPlayTurn = false;
            }

            //show lapser UX
            if (getCurrentGame().U()) {
                // The variant is read on each resume for a game with U(); variants 0 and 1 pass
                // null flow names to the analytics call.
                lapserVariant = WordsConfig.M();
                ToyboxServices.c().a("flows", lapserFlowNames[lapserVariant], "displayed", playGameFlowNames[lapserVariant], null, null, null);
                a_(WordsGameDialog.CreateGameLapserUXInvitationPrompt.a());
            }
        }
    }

    /**
     * Runs the base j() and then saves the current game's state.
     */
    @Override
    protected final void j() {
        super.j();
        saveGameState(getCurrentGame());
    }

    /**
     * Unsubscribes from both topics before saving, then pauses each ad object that exists.
     */
    @Override
    public void onPause() {
        super.onPause();

        MessageBus.a().b("message-topic-game-set", this);
        MessageBus.a().b("message-topic-game-pre-set", this);
        saveGameState(getCurrentGame());
        if (this.interstitialAd != null) {
            interstitialAd.f();
        }
        if (meldelixAd != null) {
            meldelixAd.c_();
        }
        // For a game with Z(), the challenge view's q() runs before its p() value is handed to the
        // game's a(...).
        if (getCurrentGame() != null && getCurrentGame().Z()) {
            ((WordsChallengeGameView) this.gameView).q();
            getCurrentGame().a(((WordsChallengeGameView) this.gameView).p());
        }
    }

    /**
     * A null game skips the game save, but the view's ab() and the time metric still run. A game
     * with U() is passed to the manager's a(id, true); any other game not in Matchmaking has both
     * racks snapshotted here and written by a background thread.
     */
    private void saveGameState(WordsGame currentGame) {
        if (currentGame != null) {
            if (currentGame.U()) {
                WFServices.h().a(currentGame.b(), true);
            } else if (currentGame.q() != GameStatus.Matchmaking) {
                final long userId = currentGame.h().a();
                long id = currentGame.b();
                PlayedMove movePlayer1 = currentGame.D();
                // Each snapshot holds the player's id and the seven rack slot values e(0) to e(6),
                // read on the calling thread before the background thread starts.
                RackSnapshot snap1 = new RackSnapshot(this, currentGame.c().a(), movePlayer1.e(0), movePlayer1.e(1), movePlayer1.e(2), movePlayer1.e(3), movePlayer1.e(4), movePlayer1.e(5), movePlayer1.e(6));
                PlayedMove movePlayer2 = currentGame.E();
                RackSnapshot snap2 = new RackSnapshot(this, currentGame.d().a(), movePlayer2.e(0), movePlayer2.e(1), movePlayer2.e(2), movePlayer2.e(3), movePlayer2.e(4), movePlayer2.e(5), movePlayer2.e(6));
                Thread thread = new WordsGameFragment$31(this, id, snap1, snap2, userId);
                thread.start();
            }
        }

        if (this.gameView != null) {
            this.gameView.ab();
        }

        // Logs the milliseconds since the last refreshGameState on every save.
        ToyboxServices.c().a("time_in_game_boards", Long.valueOf(System.currentTimeMillis() - this.resumeTimeMillis));
    }

    /**
     * Stops the view through e() and releases each ad object that exists.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        e();
        if (this.interstitialAd != null) {
            interstitialAd.b();
            interstitialAd.h();
        }
        if (meldelixAd != null) {
            meldelixAd.q();
        }
    }

    protected final GameActivity getGameActivity() {
        return (GameActivity) super.a();
    }

    /**
     * While isSubmitting, back is consumed and nothing else happens. Otherwise a game without g()
     * first dismisses any round result, and the base handling decides the result.
     */
    @Override
    public final boolean c() {
        if (this.isSubmitting) {
            return true;
        }
        else {
            if (getCurrentGame() != null) {
                if (!getCurrentGame().g()) {
                    this.dismissRoundResult();
                }
            }
            return super.c();
        }
    }


    /**
     * Game-set events are reposted to the main looper so their work runs on the UI thread. A
     * GameSetEvent with any other topic is dropped; only other event types reach the base handler.
     */
    @Override
    public final void a(final MessageEvent messageEvent) {
        if (messageEvent instanceof GameSetEvent) {
            GameSetEvent gse = (GameSetEvent) messageEvent;
            Handler handler = new Handler(Looper.getMainLooper());
            if (messageEvent.c().equals("message-topic-game-set")) {
                handler.post(new WordsGameFragment$2(this, handler));
                return;
            }
            if (messageEvent.c().equals("message-topic-game-pre-set")) {
                handler.post(new WordsGameFragment$3(this, gse));
                return;
            }
        }
        else {
            super.a(messageEvent);
        }
    }

    /**
     * After the base handling, in a game with both g() and aa(), a move whose s() is false makes
     * the manager's b(...) run with the game's F().
     */
    @Override
    public final void a(GameMove move) {
        super.a(move);
        if (getCurrentGame() != null && getCurrentGame().g() && getCurrentGame().aa()) {
            if (!move.s()) {
                ((WordsGameManager) WFServices.h()).b(getCurrentGame().F());
            }
        }
    }

    /**
     * The view reset and full refresh run only when w() found both players and rebuilt the racks.
     */
    @Override
    protected final void v() {
        if (this.w()) {
            this.gameView.v();
            this.gameView.L();
            this.gameView.I();
            refreshGameState();
            this.a(this.gameView);
            applyRoundState(false);
        }
    }

    /**
     * Resets all per-game fields below, then rebuilds both racks, the draft and lastTurnIndex from
     * storage. Returns true only when the current game has both player profiles; with either
     * missing, only the reset happens.
     */
    @Override
    protected final boolean w() {
        super.w();
        lastTurnIndex = -1;
        ftueTurnThreshold = 0;
        resumeTimeMillis = 0;

        // Clear Submit Move State
        this.isSubmitting = false;
        this.cachedValidation = null;

        // Clear Refresh Game State
        this.reloadPending = false;

        // Clear Calculate Score State
        this.lastScore = 0;

        // Clear Set Theme State
        this.pendingSettingTheme = false;
        this.settingThemeIndex = -1;
        this.settingThemeName = null;

        // Clear Get Best Moves State
        this.pendingBestWords = false;
        this.bestWordsIndex = -1;
        this.bestWordsLetters = null;

        // Clear Playing Moves State
        this.pendingPlayMove = false;
        this.pendingMoveKind = -1;
        this.pendingTileIndex = -1;
        this.pendingColumn = -1;
        this.pendingRow = -1;
        this.pendingLetter = null;

        final WordsGame game = getCurrentGame();
        boolean isMyTurn = false;
        if (game != null) {
            final WordsGameManager manager = (WordsGameManager) WFServices.h();
            final long gameId = game.b();

            final PlayerProfile p0 = game.c();
            final PlayerProfile p1;
            if (p0 != null) {
                final long player0 = p0.a();
                p1 = game.d();
                if (p1 != null) {
                    final long player1 = p1.a();
                    // Stored racks mark empty slots with -1; the other values are packed from slot
                    // 0. Example: a record of {3, -1, 7} puts 3 in slot 0 and 7 in slot 1.
                    final RackRecord rackPlayer0 = manager.b(gameId, player0);
                    final RackRecord rackPlayer1 = manager.b(gameId, player1);
                    int index = 0;
                    for (final int value : rackPlayer0.j()) {
                        if (value != -1) {
                            game.a(value, index);
                            ++index;
                        }
                    }
                    index = 0;
                    for (final int value2 : rackPlayer1.j()) {
                        if (value2 != -1) {
                            game.b(value2, index);
                            ++index;
                        }
                    }
                    // When t() holds, the draft comes from the game's own score result for u(),
                    // used only if it is a word submit; otherwise the stored TurnDraft for this
                    // user is replayed.
                    if (game.t()) {
                        final ScoreResult scoreResult = game.b(game.u());
                        if (scoreResult.b() == MoveType.WordSubmit) {
                            this.selectedTiles = scoreResult.a();
                        }
                    }
                    else {
                        this.clearSelectedTiles();
                        final TurnDraft turnInfo = manager.c(gameId, game.h().a());
                        if (turnInfo != null && turnInfo.c() != null) {
                            for (final TilePlacement placement : turnInfo.c()) {
                                if (placement != null) {
                                    // A placement is dropped when b(...) reports its square as
                                    // taken, either by a tile already in selectedTiles or by a
                                    // board entry whose d() holds.
                                    if (!b(placement.b, placement.c)) {
                                        this.selectedTiles.add(new SelectedTile(placement.a, placement.b, placement.c, placement.d));
                                    }
                                }
                            }
                        }
                    }
                    // When the item manager's a(y(), user id) holds, the game's z() is applied, as
                    // a(boolean) and a(Map) also do.
                    if (((WordsItemManager) WFServices.d()).a(y(), getCurrentGame().h().a())) {
                        game.z();
                    }

                    // Marks every existing turn as seen, so the next a(Map) with the same R()
                    // shows no turn animation.
                    this.lastTurnIndex = game.R() - 1;
                    isMyTurn = true;
                }
            }
        }
        return isMyTurn;
    }

    @Override
    protected final void e() {
        if (this.gameView != null) {
            this.gameView.O();
        }
    }


    /**
     * Builds the dialog for a state id; ids not matched here go to the base class. Some branches
     * leave the result null when no name can be found.
     */
    @Override
    public final DialogFragment d(final int state) {
        DialogFragment localDialog = null;

        if (state == WordsGameDialog.SkipTurn.a()) {
            localDialog = AssetViewBinder.a(state, null, e(R.string.txt_skip_turn), true);
        } else if (state == WordsGameDialog.Calculating.a()) {
            localDialog = WFProgressDialogFragment.a(state, e(R.string.txt_calculating));
        } else if (state == WordsGameDialog.SettingTheme.a()) {
            localDialog = WFProgressDialogFragment.a(state, e(R.string.txt_setting_theme));
        } else if (state == WordsGameDialog.ConsumingTilePile.a()) {
            localDialog = WFProgressDialogFragment.a(state, e(R.string.txt_consuming_tile_pile));
        } else if (state == WordsGameDialog.ConsumingReveal.a()) {
            localDialog = WFProgressDialogFragment.a(state, e(R.string.txt_consuming_reveal));
        } else if (state == WordsGameDialog.CalculatingWordStrength.a()) {
            localDialog = WFProgressDialogFragment.a(state, e(R.string.txt_calculating_word_strength));
        } else if (state == WordsGameDialog.CalculatingBestWords.a()) {
            localDialog = WFProgressDialogFragment.a(state, e(R.string.txt_find_some_words));
        } else if (state == WordsGameDialog.BestWordsError.a()) {
            localDialog = AssetViewBinder.a(state, e(R.string.txt_find_some_words_error_title), e(R.string.txt_find_some_words_error_msg), false);
        } else if (state == WordsGameDialog.ContactingServer.a()) {
            localDialog = WFProgressDialogFragment.a(state, e(R.string.txt_contacting_server));
        } else if (state == WordsGameDialog.NetworkError.a()) {
            // The network message is filled with AppConfig.c(g()).
            localDialog = AssetViewBinder.a(state, e(R.string.txt_network_required_title), a(R.string.txt_network_required_message, new Object[] { AppConfig.c(g()) }), false);
        } else if (state == WordsGameDialog.NudgeRequest.a()) {
            // The title carries the opponent's k(); the message depends on the time since the
            // game's n().
            final String title = a(R.string.txt_nudge_dialog_title, new Object[] { getCurrentGame().i().k() });
            String formatStr = null;
            Date lastSetDate = getCurrentGame().n();
            // if no last time use now so never negative numbers
            if (lastSetDate == null) {
                lastSetDate = new Date(System.currentTimeMillis());
            }
            final long elapsed = System.currentTimeMillis() - lastSetDate.getTime();
            // More than 23 whole hours uses days. Example: 30 hours gives 1 day and the one-day
            // text; 50 hours gives 2 days and the days text; 5 hours gives the hours text with 5.
            if (elapsed / 3600000L > 23L) {
                final int elapsedDays = (int)(elapsed / 86400000L);
                if (elapsedDays > 1) {
                    formatStr = a(R.string.txt_nudge_dialog_message_days, new Object[] { elapsedDays });
                }
                else {
                    formatStr = e(R.string.txt_nudge_dialog_message_day);
                }
            }
            else {
                formatStr = a(R.string.txt_nudge_dialog_message_hours, new Object[] { (int)(elapsed / 3600000L) });
            }
            localDialog = AssetViewBinder.a(state, title, formatStr, true, null, e(R.string.btn_remind));
        } else if (state == WordsGameDialog.SelectLetter.a()) {
            // Uses the tile index and position stored by b(tileIndex, column, row) just before the
            // dialog was requested.
            localDialog = SelectLetterDialog.a(state, pendingTileIndex, pendingColumn, pendingRow);
        } else if (state == WordsGameDialog.Invite.a()) {
            localDialog = WordsInviteDialog.a(state, WFServices.h().m().i().a());
        } else if (state == WordsGameDialog.CreateGameNoTurnUserNamePrompt.a()) {
            // No dialog is built when no profile exists for the id.
            final PlayerProfile playerProfile = WFServices.f().a(this.pendingOpponentId);
            if (playerProfile != null) {
                localDialog = AssetViewBinder.a(state, e(R.string.txt_start_game), a(R.string.txt_would_you_like_to_start_a_game_with_1, new Object[] { playerProfile.c() }), true, e(R.string.txt_no), e(R.string.txt_yes));
            }
        } else if (state == WordsGameDialog.CreateGameNoTurnFacebookUserPrompt.a()) {
            // The name comes from the profile's d(), else from the suggested friend's e(); with
            // neither, no dialog is built.
            final PlayerProfile playerProfile = WFServices.f().b(this.pendingOpponentId);
            String displayName = null;
            if (playerProfile != null) {
                displayName = playerProfile.d();
            }
            if (displayName == null) {
                SuggestedFriend f = AppLifecycleManager.d().a(this.pendingOpponentId);
                if (f != null) {
                    displayName = f.e();
                }
            }
            if (displayName != null) {
                localDialog = AssetViewBinder.a(state, e(R.string.txt_start_game), a(R.string.txt_would_you_like_to_start_a_game_with_1, new Object[] { displayName }), true, e(R.string.txt_no), e(R.string.txt_yes));
            }
        } else if (state == WordsGameDialog.PassDialog.a()) {
            localDialog = AssetViewBinder.b(state, null, e(R.string.txt_skip_turn), true, e(R.string.btn_cancel), e(R.string.btn_ok));
        } else if (state == WordsGameDialog.InspirationConfirmation.a()) {
            ToyboxServices.c().a("item", "vision", "modal_displayed", null, null, "1", null, true);

            localDialog = AssetViewBinder.b(state, null, e(R.string.txt_inspiration_confirm), true, e(R.string.btn_cancel), e(R.string.btn_ok));
        } else if (state == WordsGameDialog.ResignDialog.a()) {
            localDialog = AssetViewBinder.b(state, null, e(R.string.txt_resign_message), true, e(R.string.btn_cancel), e(R.string.btn_ok));
        } else if (state == WordsGameDialog.CelebrityWordOMeter.a()) {
            localDialog = WFCelebrityDialogFragment.newInstance(WordsGameDialog.CelebrityWordOMeter.a(), e(R.string.celeb_word_meter_dialog_title), e(R.string.celeb_word_meter_dialog_message), "Redeem");
        } else if (state == WordsGameDialog.CelebrityFiveWordsDialog.a()) {

            // Falls back to a generic name when the user's w() map has no celeb_team entry.
            String celebName = "a celebrity";
            if (getCurrentGame().h().w().get("celeb_team") != null) {
                celebName = (String) getCurrentGame().h().w().get("celeb_team");
            }
            localDialog = WFCelebrityDialogFragment.newInstance(state, String.format(e(R.string.celeb_five_words_dialog_title), celebName), String.format(e(R.string.celeb_five_words_dialog_message), celebName), "OK");

        } else if (state == WordsGameDialog.CreateGameLapserUXInvitationPrompt.a()) {
            // Title strings for variants 2, 3 and 5. Variant 4 is handled separately, and entries
            // 0, 1 and 4 hold 0.
            final int[] Idx = {0, 0, R.string.txt_lapser_ux_title_v2, R.string.txt_lapser_ux_title_v3, 0, R.string.txt_lapser_ux_title_v5};

            PlayerProfile opponent = getCurrentGame().i();
            String opponentName = opponent.i();
            String title = null;
            if (lapserVariant == 4) {
                GameSummary gs = WFServices.m().a(opponent.a());
                // The lost title is used only when a summary exists against this opponent, its D()
                // holds and its status is TheyWon; every other case uses the won title.
                boolean isTheirWin = gs != null && gs.D() && gs.h() == GameStatus.TheyWon;
                if (isTheirWin) {
                    title = a(R.string.txt_lapser_ux_title_v4_lost, new Object[]{ opponentName });
                } else {
                    title = a(R.string.txt_lapser_ux_title_v4_won, new Object[]{ opponentName });
                }
            } else {
                title = a(Idx[lapserVariant], new Object[] { opponentName });
            }
            localDialog = AssetViewBinder.a(state, title, a(R.string.txt_lapser_ux_body, new Object[]{ opponentName }), true, e(R.string.txt_no), e(R.string.txt_yes));
        }
        else if (state == WordsGameDialog.DailyChallengeGameSubmitDialog.a()) {
            localDialog = AssetViewBinder.b(state, null, e(R.string.txt_submit_daily_challenge_message), true, e(R.string.btn_cancel), e(R.string.btn_ok));
        }
        else {
            localDialog = super.d(state);
        }

        return localDialog;
    }

    /**
     * Handles the positive button per dialog state; ids not matched here go to the base class.
     */
    @Override
    public final void d_(final int state) {
        // SkipTurn and PassDialog both mark a response as awaited and send the skip through the
        // manager's r().
        if (state == WordsGameDialog.SkipTurn.a()) {
            this.awaitingResponse = true;
            ToyboxServices.c();
            ((WordsGameManager) WFServices.h()).r();
        } else if (state == WordsGameDialog.PassDialog.a()) {
            this.awaitingResponse = true;
            ToyboxServices.c();
            ((WordsGameManager) WFServices.h()).r();
        } else if (state == WordsGameDialog.InspirationConfirmation.a()) {
            ToyboxServices.c().a("item", "vision", "modal_clicked_ok", null, null, "1", null, true);
            useInspiration();
        } else if (state == WordsGameDialog.NudgeRequest.a()) {
            // The Progress dialog shows while the nudge for this game id is sent.
            new TrackingEvent(TrackingType.Count).a("nudge").b("dialog").c("click").a();
            a_(GameDialog.Progress.ordinal());
            WFServices.h().e(getCurrentGame().b(), new WordsGameFragment$4(this));
        } else if (state == WordsGameDialog.CreateGameNoTurnUserNamePrompt.a()) {
            final long pendingOpponentId = this.pendingOpponentId;
            final SuggestionType suggestType = SuggestionType.s;
            a_(GameDialog.CreatingGame.ordinal());
            // Creating a game resets needAHandShown, so the next board may show a prompt again.
            this.needAHandShown = false;
            ToyboxServices.c();
            WFServices.h().a(pendingOpponentId, suggestType, this.createGameUserListener);
            ToyboxServices.c().a("flows", "after_turn", "create_game", "past_opp", null, null, null);
        } else if (state == WordsGameDialog.CreateGameNoTurnFacebookUserPrompt.a()) {
            SuggestionType suggestType = null;
            String fbIdStr = null;
            // The suggestion type depends on the friend's f(): 0 or 1 give q, other values give r
            // and also log a suggestion create. With no friend found, both the type and the id
            // string stay null.
            final SuggestedFriend f = AppLifecycleManager.d().a(this.pendingOpponentId);
            if (f != null) {
                if (f.f() == 0 || f.f() == 1) {
                    suggestType = SuggestionType.q;
                } else {
                    suggestType = SuggestionType.r;

                    //game create from suggestion shown at turn
                    ToyboxServices.c().a("flows", "after_turn", "create_game", "suggestion", null, null, null);
                }
                fbIdStr = f.c();
            }
            final long pendingOpponentId2 = this.pendingOpponentId;
            a_(GameDialog.CreatingGame.ordinal());
            this.needAHandShown = false;
            WFServices.h().a(pendingOpponentId2, suggestType, fbIdStr, this.createGameFacebookListener);
        }
        else if (state == WordsGameDialog.Invite.a()) {
            // Answering the invite clears inviteShown before the base invite is sent.
            this.inviteShown = false;

            // Send Invitation
            GameFragment.s();
        } else if (state == WordsGameDialog.ResignDialog.a()) {
            gameView.onUndoMove();
        } else if (state == WordsGameDialog.DailyChallengeGameSubmitDialog.a()) {
            ((WordsGameManager) WFServices.h()).b(getCurrentGame().F());
        } else if (state == WordsGameDialog.CreateGameLapserUXInvitationPrompt.a()) {
            // Lapser yes closes the prompt, requests a game with the same opponent using source l
            // for variants below 3 and m otherwise, and passes the current game to a(id, true) and
            // then k(), as leaveGame does.
            b_(WordsGameDialog.CreateGameLapserUXInvitationPrompt.a());
            ToyboxServices.c().a("flows", lapserFlowNames[lapserVariant], "yes_clicked", playGameFlowNames[lapserVariant], null, null, null);

            final PlayerProfile playerProfile = getCurrentGame().i();
            WFServices.h().a(playerProfile.a(), (lapserVariant < 3) ? GameCreateSource.l : GameCreateSource.m, lapserInviteListener);
            WFServices.h().a(getCurrentGame().b(), true);
            WFServices.h().k();

            // See lapserInviteListener for launching GameListActivity
        } else {
            super.d_(state);
        }
    }

    /**
     * Handles the negative button per dialog state; ids not matched here go to the base class.
     */
    @Override
    public final void c(final int state) {
        // With the best-move-calculator switch on, cancelling SkipTurn hands bestMoveListener to
        // the game.
        if (state == WordsGameDialog.SkipTurn.a()) {
            if (ToyboxServices.h().a("best-move-calculator")) {
                getCurrentGame().a(this.bestMoveListener);
            }
        } else if (state == WordsGameDialog.SkipTurn.a()) {
            if (ToyboxServices.h().a("best-move-calculator")) {
                getCurrentGame().a(this.bestMoveListener);
            }
        } else if (state == WordsGameDialog.NudgeRequest.a()) {
            new TrackingEvent(TrackingType.Count).a("nudge").b("dialog").c("cancel").a();
        }
        else if (state == WordsGameDialog.Invite.a()) {
            this.inviteShown = false;

            super.r();
        } else if (state == WordsGameDialog.CreateGameNoTurnUserNamePrompt.a()) {
            this.pendingOpponentId = 0L;
        } else if (state == WordsGameDialog.CreateGameNoTurnFacebookUserPrompt.a()) {
            this.pendingOpponentId = 0L;
        } else if (state == GameDialog.CreateGamePrompt.ordinal()) {
            if (shouldSuggestCreateGame()) {
                ToyboxServices.c().a("flows", "no_turn_suggestion", "view", "played_last_turn", null, null, null);
                suggestNoTurnGame();
            } else {
                super.c(state);
            }
        } else if (state == WordsGameDialog.CreateGameLapserUXInvitationPrompt.a()) {
            // Lapser no closes the prompt, logs the variant's flow names and leaves the game.
            b_(WordsGameDialog.CreateGameLapserUXInvitationPrompt.a());

            ToyboxServices.c().a("flows", lapserFlowNames[lapserVariant], "no_clicked", playGameFlowNames[lapserVariant], null, null, null);
            this.leaveGame();
        } else {
            super.c(state);
        }
    }

    /**
     * Starts the word search through a helper object that is given the task and the spinner, then
     * shows the spinner.
     */
    @Override
    public final void I() {
        final WordSearchTask searchTask = new WordSearchTask();
        final ProgressDialog progress = new ProgressDialog(getActivity());
        new WordsGameFragment$5(this, searchTask, progress).a();
        progress.setTitle("Searching");
        progress.setMessage("Please wait...");
        progress.show();
    }

    /**
     * Picks D() or E() of the current game: by P() when f() holds, otherwise by p(); true chooses
     * D(). There is no null check, so a current game must exist.
     */
    public static PlayedMove getActiveTileSet() {
        final WordsGame localGame = getCurrentGame();
        PlayedMove moveSet = null;
        if (localGame.f()) {
            moveSet = localGame.P() ? localGame.D() : localGame.E();
        } else {
            moveSet = (localGame.p() ? localGame.D() : localGame.E());
        }
        return moveSet;
    }

    /**
     * A word already saved for this move is reused without a new search. Otherwise a BestWordsTask
     * runs with the score gap and the turn number while the CalculatingBestWords dialog shows.
     */
    private void useInspiration() {
        final String word = getSavedInspirationWord();
        if (word != null) {
            ToyboxServices.c().a("item", "vision", "clicked_icon_reminder", null, null, "1", null, true);
            inspirationWord = word;
            applyInspiration();
        }
        else {
            final WordsGame wordsGame = getCurrentGame();
            // The gap is F() - G(), negated when the player is not on the F() side by the same P()
            // or p() rule as getActiveTileSet. Example: F() 120, G() 150 and p() false give 30.
            int diff = wordsGame.F() - wordsGame.G();
            if (wordsGame.f()) {
                if (!wordsGame.P()) {
                    diff *= -1;
                }
            }
            else {
                if (!wordsGame.p()) {
                    diff *= -1;
                }
            }
            final int turnNumber = getCurrentGame().C().c();
            final BestWordsTask findTask = new BestWordsTask(diff, turnNumber);
            new WordsGameFragment$6(this, findTask).a();
            a_(WordsGameDialog.CalculatingBestWords.a());
        }
    }

    /**
     * Posts one task 10 seconds later on the calling thread's handler; later calls do nothing.
     */
    public final void startInspirationTimer() {
        if (!this.inspirationTimerStarted) {
            this.inspirationTimerStarted = true;
            new Handler().postDelayed(new WordsGameFragment$7(this), 10000L);
        }
    }

    public final void refreshInspirationView() {
        this.gameView.K();
    }

    public final void highlightWord(final String word) {
        this.gameView.a(word);
    }

    /**
     * Offline, the network dialog shows instead. Online, the INSPIRATION item id and this game id
     * go to the item service with a callback.
     */
    public final void consumeInspiration() {
        if (!this.showNetworkErrorIfOffline()) {
            WFServices.d().a(WordsItem.INSPIRATION.a(), getCurrentGame().b(), new WordsGameFragment$8(this));
        }
    }

    // Key of the move the saved inspiration word belongs to.
    private static String getInspirationMoveKey() {
        // A game with no m() move uses key 0; otherwise the key is the decimal string of the
        // move's e().
        final GameMove gt = getCurrentGame().m();
        return "" + ((gt == null) ? 0 : gt.e());
    }

    /**
     * Writes moveKey:word into the summary map and stores the whole map. The word must not contain
     * a colon, since getSavedInspirationWord splits on colons and keeps only the second part.
     */
    public final void saveInspirationWord() {
        final long id = y();
        final GameSummary summary = ((WordsGameManager) WFServices.h()).c(id);
        summary.a(INSPIRATION_PREF, getInspirationMoveKey() + ":" + this.inspirationWord);
        WFServices.m().a(id, summary.J());
    }

    /**
     * Returns the stored word only when its move key matches the current one, so a word saved on
     * an earlier move is ignored. Example: 12:QUIZ gives QUIZ while the key is 12 and null once it
     * is 13.
     */
    private static String getSavedInspirationWord() {
        WordsGameManager gameManager = (WordsGameManager) WFServices.h();
        if (gameManager == null) {
            return null;
        }
        GameSummary gameSummary = gameManager.c(y());
        if (gameSummary == null) {
            return null;
        }
        Map<String, String> args = gameSummary.J();
        if (args == null || args.get(INSPIRATION_PREF) == null) {
            return null;
        }
        // A value without a colon leaves one part, so params[1] requires the moveKey:word form
        // written by saveInspirationWord.
        String[] params = args.get(INSPIRATION_PREF).split(":");
        return params[0].equals(getInspirationMoveKey()) ? params[1] : null;
    }

    /**
     * Counts the use for U(), runs the view's L() and passes the word to the activity's b(...).
     */
    public final void applyInspiration() {
        ++this.inspirationUseCount;
        this.gameView.L();
        ((GameActivity) super.a()).b(this.inspirationWord);
    }

    /**
     * With a current game, its V() id is kept and the game is passed to the manager's a(id, true)
     * and k(); with none the id stays 0.
     */
    final void leaveGame() {
        long gameId = 0L;
        if (getCurrentGame() != null) {
            gameId = getCurrentGame().V();
            WFServices.h().a(getCurrentGame().b(), true);
            WFServices.h().k();
        }

        // When WFServices.a() holds, a WordsMainActivity host is given the id; otherwise the
        // fragment's own back handling c() runs.
        if (WFServices.a()) {
            final FragmentActivity context = this.getActivity();
            if (context instanceof WordsMainActivity) {
                ((WordsMainActivity) context).a(gameId);
            }
        } else {
            this.c();
        }
    }

    /**
     * Static, so every caller sees the manager's s() game; it can be null, and most callers check
     * for that.
     */
    static WordsGame getCurrentGame() {
        return ((WordsGameManager) WFServices.h()).s();
    }


    public static void noop() {}

    /**
     * Shows at most one prompt per screen: when AppLifecycleManager.c().c() holds, the Invite
     * dialog for a game with o(); otherwise the base prompt. inviteShown is set only when
     * something was shown.
     */
    @Override
    public final boolean a(final GameView view) {
        boolean shownPrompt = false;
        if (!this.inviteShown) {
            if (AppLifecycleManager.c().c()) {
                final CurrentGame currentGame = WFServices.h().m();
                if (currentGame != null && currentGame.o()) {
                    a_(WordsGameDialog.Invite.a());
                    shownPrompt = true;
                }
            }
            else {
                shownPrompt = super.a(view);
            }

            if (shownPrompt) {
                this.inviteShown = true;
            }
        }
        return shownPrompt;
    }

    /**
     * Needs an attached GameActivity. A named item is logged with its entry point (gameboard or
     * more menu) before the store opens at it; a null item opens the store without logging.
     */
    private void openStore(String item, final boolean fromGameboard) {
        if ((GameActivity) super.a() != null) {
            if (item != null) {
                if (fromGameboard) {
                    ToyboxServices.c().a("store", "via_gameboard", item, null, null, null, null);
                }
                else {
                    ToyboxServices.c().a("store", "via_more_menu", item, null, null, null, null);
                }
            }

            ((GameActivity) super.a()).b_(item);
        }
    }

    /**
     * When the view's J() holds, records that the store tip was dismissed and redraws; ay() reads
     * the same flag.
     */
    @Override
    public final void Q() {
        if (this.gameView.J()) {
            ToyboxServices.c().a("store_ftue", "store_pointer", "displayed", null, null, null, null);
            final SharedPreferences storeDialogsSharedPrefs = ((WordsPreferences) WFServices.c()).n();
            final SharedPreferences.Editor editor = storeDialogsSharedPrefs.edit();
            editor.putBoolean("wwf_has_dismissed_ftue", true);
            editor.commit();
            this.gameView.refreshAll();
        }
    }

    /**
     * Opens the store with no item, except while submitting or while input is locked.
     */
    @Override
    public final void R() {
        if (!this.isSubmitting && !this.inputLocked) {
            openStore(null, false);
        }
    }

    /**
     * Dynamic scoring toggle, under the same four guards as the other item buttons. A button
     * without a() opens the store instead.
     */
    @Override
    public final void a(final UIMoreMenuButtonView view) {
        if (!this.isSubmitting && !this.inputLocked && getCurrentGame() != null && !getCurrentGame().j()) {
            if (view.a()) {
                WordsItemManager dm = (WordsItemManager) WFServices.d();
                g();
                // The new state is the opposite of l(); it is logged with the turn number, stored
                // with b(...), and then l() is read again to choose between highlighting and
                // clearing.
                boolean switchingEnabled = !dm.l();
                ToyboxServices.c().a("item", "dynamic_scoring", switchingEnabled ? "click_enable" : "click_disable", null, Integer.toString(getCurrentGame().C().c()), null, null);

                dm = (WordsItemManager) WFServices.d();
                g();
                dm.b(switchingEnabled);
                this.gameView.F();

                dm = (WordsItemManager) WFServices.d();
                g();
                if (dm.l()) {
                    dynamicScoringEnabled = true;
                    updateBoardHighlights(true, false);
                } else {
                    this.gameView.U();
                }
            } else {
                openStore("dynamic_scoring", false);
            }
        }
    }

    /**
     * Inspiration button: a word saved for this move is applied at once, otherwise the
     * confirmation dialog asks first.
     */
    @Override
    public final void b(final UIMoreMenuButtonView view) {
        if (!this.isSubmitting && !this.inputLocked && getCurrentGame() != null && !getCurrentGame().j()) {
            if (view.a()) {
                final String current = getSavedInspirationWord();
                if (current != null) {
                    useInspiration();
                }
                else {
                    ToyboxServices.c().a("item", "vision", "clicked_icon_consume", null, null, "1", null, true);

                    a_(WordsGameDialog.InspirationConfirmation.a());
                }
            }
            else {
                // Without uses, the log tells a never-bought item from one bought before, and the
                // store opens at vision either way.
                if (!WFServices.u().a("vision")) {
                    ToyboxServices.c().a("more_menu", "never_purchased", "vision", "clicked", null, "1", null, true);
                }
                else {
                    ToyboxServices.c().a("more_menu", "0_uses_left", "vision", "clicked", "iap", "1", null, true);
                }
                openStore("vision", false);
            }
        }
    }

    @Override
    public final void c(final UIMoreMenuButtonView view) {
        if (!this.isSubmitting && !this.inputLocked && getCurrentGame() != null && !getCurrentGame().j()) {
            if (view.a()) {
                final WordsGame currentGame = getCurrentGame();
                PlayedMove tiles = null;
                if (currentGame.f()) {
                    tiles = (currentGame.P() ? currentGame.E() : currentGame.D());
                }
                else {
                    tiles = (currentGame.p() ? currentGame.E() : currentGame.D());
                }
                final List<Tile> unplayedTiles = tiles.a();
                // An empty tile set returns at once.
                if (unplayedTiles.size() == 0) {
                    return;
                }
                final int[] tileCount = new int[27];
                final Iterator<Tile> iterator = unplayedTiles.iterator();
                while (iterator.hasNext()) {
                    final Tile tile = iterator.next();
                    final int n = tile.a().b();
                    ++tileCount[n];
                }
            }
            else {
                openStore("reveal", false);
            }
        }
    }

    /**
     * Tile bag button, under the same four guards as the other item buttons.
     */
    @Override
    public final void d(final UIMoreMenuButtonView view) {
        if (!this.isSubmitting && !this.inputLocked && getCurrentGame() != null && !getCurrentGame().j()) {
            if (view.a()) {
                // When the item manager's a(y(), user id) holds, the activity's E_() runs and the
                // turn side is logged; no item is sent.
                if (((WordsItemManager) WFServices.d()).a(y(), getCurrentGame().h().a())) {
                    if ((GameActivity) super.a() != null) {
                        ((GameActivity) super.a()).E_();
                        String tracking = "consume_their_turn";
                        if (getCurrentGame().k()) {
                            tracking = "open_my_turn";
                        }
                        else {
                            tracking = "open_your_turn";
                        }
                        ToyboxServices.c().a("item", "tile_bag", "clicked_open", tracking, Integer.toString(getCurrentGame().C().c()), null, null);
                    }
                }
                else if (!this.showNetworkErrorIfOffline()) {
                    // Online only: i() lets the bag open at once with the game's z(); otherwise
                    // the ConsumingTilePile dialog shows while the TILE_BAG item is sent.
                    tileBagOpened = true;
                    if (((WordsItemManager) WFServices.d()).i()) {
                        getCurrentGame().z();
                        this.gameView.F();
                        if ((GameActivity) super.a() != null) {
                            ((GameActivity) super.a()).E_();
                        }
                    }
                    else {
                        a_(WordsGameDialog.ConsumingTilePile.a());
                        String tracking = "consume_their_turn";
                        if (getCurrentGame().k()) {
                            tracking = "consume_my_turn";
                        }
                        else {
                            tracking = "consume_their_turn";
                        }
                        ToyboxServices.c().a("item", "tile_bag", "clicked_icon_consume", tracking, Integer.toString(getCurrentGame().C().c()), null, null);
                        WFServices.d().a(WordsItem.TILE_BAG.a(), getCurrentGame().b(), new WordsGameFragment$11(this));
                    }
                }
            }
            else if (WFServices.u().a("tile_bag")) {
                // With a positive v() balance and coin purchase switched on, the store opens;
                // otherwise the activity's d(...) gets WordsConfig.D().
                final boolean isCoinPurchaseEnabled = ToyboxServices.h().a("enable-coin-purchase");
                if (getCurrentGame().h().v() > 0L && isCoinPurchaseEnabled) {
                    ToyboxServices.c().a("more_menu", "0_uses_left", "tile_bag", "clicked", "store", null, null);
                    openStore("tile_bag", false);
                }
                else {
                    ToyboxServices.c().a("more_menu", "0_uses_left", "tile_bag", "clicked", "iap", null, null);
                    ((GameActivity) super.a()).d(WordsConfig.D());
                }
            }
            else {
                ToyboxServices.c().a("more_menu", "never_purchased", "tile_bag", "clicked", null, null, null);
                openStore("tile_bag", false);
            }
        }
    }

    /**
     * Pass button: a need-a-hand prompt comes first when allowed, and the pass dialog shows only
     * when no prompt was shown. The prompt text depends on WordsConfig.aS().
     */
    @Override
    public final void S() {
        boolean noNAHPrompt = showNeedAHand(e(WordsConfig.aS() ? R.string.txt_wwf_need_a_hand_pass_description : R.string.txt_wwf_need_a_hand_back_description), "user_press_pass", false);
        if (!noNAHPrompt) {
            a_(WordsGameDialog.PassDialog.a());
        }
    }

    /**
     * Word strength toggle, mirroring the dynamic scoring one with k() and a(...); turning it off
     * clears both strength highlights through V() and W().
     */
    @Override
    public final void e(final UIMoreMenuButtonView view) {
        if (!this.isSubmitting && !this.inputLocked && getCurrentGame() != null && !getCurrentGame().j()) {
            if (view.a()) {
                WordsItemManager dm = (WordsItemManager) WFServices.d();
                g();
                boolean switchingEnabled = !dm.k();
                ToyboxServices.c().a("item", "word_strength_meter", switchingEnabled ? "click_enable" : "click_disable", null, Integer.toString(getCurrentGame().C().c()), null, null);

                dm = (WordsItemManager) WFServices.d();
                g();
                dm.a(switchingEnabled);
                this.gameView.F();

                dm = (WordsItemManager) WFServices.d();
                g();
                if (dm.k()) {
                    wordStrengthEnabled = true;
                    updateBoardHighlights(false, true);
                } else {
                    this.gameView.V();
                    this.gameView.W();
                }
            }
            else {
                ToyboxServices.c().a("item", "word_strength_meter", "no_uses_button_clicked", null, null, null, null);

                ToyboxServices.c().a("more_menu", "never_purchased", "word_strength", "clicked", null, null, null);
                openStore("word_strength", false);
            }
        }
    }

    /**
     * Skip turn, blocked while submitting or while input is locked.
     */
    @Override
    public final void T() {
        if (!this.isSubmitting && !this.inputLocked) {
            // In a game with f() the saved inspiration key is rewritten with -1 before the tile
            // check, so this happens even when the skip is then refused.
            if (getCurrentGame().f()) {
                final GameSummary summary = ((WordsGameManager) WFServices.h()).c(y());
                if (summary != null) {
                    summary.a("WWFInspiration", "-1:" + this.inspirationWord);
                    WFServices.m().a(y(), summary.J());
                }
            }
            // No skip while tiles are on the board.
            if (this.selectedTiles.size() > 0) {
                return;
            }
            if (WordsGameView.confirmSkipTurn) {
                a_(WordsGameDialog.SkipTurn.a());
            }
            else {
                this.awaitingResponse = true;
                ToyboxServices.c();
                ((WordsGameManager) WFServices.h()).r();
            }
        }
    }

    /**
     * Linear search by tile index a(); returns the first match or null.
     */
    private SelectedTile findSelectedTile(final int tileIndex) {
        SelectedTile result = null;
        for (final SelectedTile item : this.selectedTiles) {
            if (item.a() == tileIndex) {
                result = item;
                break;
            }
        }
        return result;
    }

    /**
     * This and the next two helpers null cachedValidation and refresh the highlights, so the next
     * preview or submit validates the new placement.
     */
    private void addSelectedTile(final SelectedTile selected) {
        this.selectedTiles.add(selected);
        this.cachedValidation = null;
        updateNeedAHandState();   // when they press the first letter on the board, in case they are in the pass flow
    }

    private void removeSelectedTile(final SelectedTile selected) {
        this.selectedTiles.remove(selected);
        this.cachedValidation = null;
        updateNeedAHandState();   // happens so that when they remove all letters it unhighlights the pass button
    }

    /**
     * Also clears the play-score and word-strength highlights when those items are on.
     */
    private void clearSelectedTiles() {
        this.selectedTiles.clear();
        this.cachedValidation = null;

        WordsItemManager dm = (WordsItemManager) WFServices.d();
        g();
        if (dm.l()) {  // if the play button was green from this move
            this.gameView.U();  // make it no longer green
        }

        dm = (WordsItemManager) WFServices.d();
        g();
        if (dm.k()) {
            this.gameView.V();
            this.gameView.W();
        }
    }

    /**
     * Returns whether the board highlights found words. Games with g() get only the play-score
     * highlight; others get both, per the item manager's l() and k().
     */
    final boolean updateNeedAHandState() {
        boolean hintUsed = false;

        // Last Boost Popup
        if (!this.lastBoostShown) {
            // The last-boost prompt shows at most once per fragment, when aQ() is above 0, an item
            // was used here (U()), the e() and j() counts are 0 or i() holds, and f() is 0.
            if (WordsConfig.aQ() > 0) {
                boolean showLastBoost = false;
                if (this.U()) {
                    final WordsItemManager dm = (WordsItemManager) WFServices.d();
                    if (((dm.e() == 0) || dm.i()) && (dm.j() == 0 || dm.i()) && dm.f() == 0) {
                        WordsConfig.aW();
                        showLastBoost = true;
                    }
                }

                if (showLastBoost) {
                    ToyboxServices.c().a("flows", "popup_menu", "user_use_lastboost", null, null, "1", null);
                    showNeedAHand(e(R.string.txt_wwf_need_a_hand_last_boost_description), "user_use_lastboost", true);
                    this.lastBoostShown = true;
                }
            }
        }

        if (getCurrentGame() != null && getCurrentGame().g()) {
            final WordsItemManager data = (WordsItemManager) WFServices.d();
            g();
            hintUsed = this.updateBoardHighlights(data.l(), false);
        } else {
            final WordsItemManager data = (WordsItemManager) WFServices.d();
            g();
            final boolean highlightPlayScore = data.l();
            final WordsItemManager data2 = (WordsItemManager) WFServices.d();
            g();
            hintUsed = this.updateBoardHighlights(highlightPlayScore, data2.k());
        }
        return hintUsed;
    }

    @Override
    public final boolean U() {
        return this.tileBagOpened || this.wordStrengthEnabled || this.inspirationUseCount > 0 || this.dynamicScoringEnabled;
    }

    /**
     * With neither flag set, nothing happens and false is returned. Highlights are cleared when no
     * tiles are placed, when the game's b(result) rejects the placement, or when no words form;
     * otherwise lastScore is set and the view highlights. Returns true only in that last case.
     */
    private boolean updateBoardHighlights(final boolean highlightPlayScore, final boolean highlightWordStrength) {
        boolean foundWords = false;
        final WordsGame game = getCurrentGame();
        if (game != null && (highlightPlayScore || highlightWordStrength)) {
            // get information
            ScoreResult result = null;
            if (this.selectedTiles == null || this.selectedTiles.size() == 0) {
                if (highlightPlayScore) {
                    this.gameView.U();
                }
                if (highlightWordStrength) {
                    this.gameView.V();
                }
            }
            else {
                result = new ScoreResult(MoveType.WordSubmit, this.selectedTiles);
                if (!game.b(result)) {
                    if (highlightPlayScore) {
                        this.gameView.U();
                    }
                    if (highlightWordStrength) {
                        this.gameView.V();
                    }
                }
                else {
                    List<WordTurn> words = game.a(result);
                    if (words.size() <= 0) {
                        if (highlightPlayScore) {
                            this.gameView.U();
                        }
                        if (highlightWordStrength) {
                            this.gameView.V();
                        }
                    }
                    else {
                        // lastScore changes only here, so it keeps its old value when no words are
                        // found.
                        this.lastScore = game.a(words, result);
                        // highlight best word score
                        if (highlightPlayScore) {
                            final WordTurn bestWordTurn = game.b(words);
                            if (bestWordTurn == null) {
                                this.gameView.U();
                            }
                            else {
                                this.gameView.a(bestWordTurn, this.lastScore);
                            }
                        }
                        // highlight neighboring words
                        if (highlightWordStrength) {
                            this.gameView.a(words.get(0));        // best word strength
                            this.gameView.a(words, this.lastScore);    // highlighted surrounding tiles using best word strength
                        }
                        foundWords = true;
                    }
                }
            }
        }

        return foundWords;
    }

    /**
     * Drop handler: a tile already placed is lifted first. A tile whose distribution entry has d()
     * opens the SelectLetter dialog with its index and position; any other tile is placed at once.
     */
    @Override
    public final void b(final int tileIndex, final int column, final int row) {
        final SelectedTile stNew = findSelectedTile(tileIndex);
        if (stNew != null) {
            removeSelectedTile(stNew);
        }
        // The position is stored swapped, row in pendingColumn, and applyPendingMove builds the
        // SelectedTile from pendingRow then pendingColumn, so the two swaps must change together.
        if (TileDistribution.a.a(tileIndex).d()) {
            this.pendingTileIndex = tileIndex;
            this.pendingColumn = row;
            this.pendingRow = column;
            a_(WordsGameDialog.SelectLetter.a());
        }
        else {
            this.addSelectedTile(new SelectedTile(tileIndex, column, row, null));
            this.gameView.refreshAll();
        }
    }

    /**
     * Sets the chosen letter on a rack tile, lifting it off the board first if placed; the board
     * is redrawn only in that case.
     */
    @Override
    public final void a(final int tileId, final int letter) {
        final WordsGame game = getCurrentGame();
        if (game != null) {

            boolean soloTileSelected = false;
            final SelectedTile st = findSelectedTile(tileId);
            if (st != null) {
                removeSelectedTile(st);
                soloTileSelected = true;
            }

            // The side is chosen as in ai(): by P() when f() holds, otherwise by p(); true uses
            // the game's a(...) and false its b(...).
            if (game.f()) {
                if (game.P()) {
                    game.a(tileId, letter);
                }
                else {
                    game.b(tileId, letter);
                }
            }
            else if (game.p()) {
                game.a(tileId, letter);
            }
            else {
                game.b(tileId, letter);
            }

            if (soloTileSelected) {
                this.gameView.refreshAll();
            }
        }
    }

    /**
     * Recall: with tiles placed, clears them and redraws; with none it does nothing.
     */
    @Override
    public final void V() {
        if (this.selectedTiles.size() != 0) {
            clearSelectedTiles();
            this.gameView.C();
            this.gameView.refreshAll();
        }
    }

    /**
     * Shuffle, allowed only with no tiles placed and a game without j(); the log records shake or
     * button with the game id.
     */
    @Override
    public final void b(final boolean fromShake) {
        if (this.selectedTiles.size() == 0 && getCurrentGame() != null && !getCurrentGame().j()) {
            if (fromShake) {
                ToyboxServices.c().a("game_actions", "shuffle", "shake", null, null, "1", "" + y());
            }
            else {
                ToyboxServices.c().a("game_actions", "shuffle", "button", null, null, "1", "" + y());
            }
            getCurrentGame().A();
            this.gameView.B();
            this.gameView.refreshAll();
        }
    }

    /**
     * Submit, ignored while a response is awaited or with no tiles placed. Invalid placements and
     * invalid words end in a toast; a valid move is sent with the tiles, the word list and the
     * score.
     */
    @Override
    public final void W() {
        if (!this.awaitingResponse && this.selectedTiles.size() != 0) {
            final WordsGame game = getCurrentGame();
            if (game != null) {
                // The preview's cached validation is reused when present; otherwise the tiles are
                // validated now.
                final ValidationResult validation = (this.cachedValidation != null) ? this.cachedValidation : game.c(new ScoreResult(MoveType.WordSubmit, this.selectedTiles));
                if (validation.a() == ValidationStatus.InvalidPlacement) {
                    ToyboxServices.c();
                    ToyboxServices.c().a("bad_tile_placement");
                    Toast.makeText(g(), R.string.txt_invalid_placement, Toast.LENGTH_LONG).show();
                } else if (validation.a() == ValidationStatus.InvalidWord) {
                    Map<String, String> valueMapInvalid = new HashMap<String, String>();
                    if (validation.c() != null) {
                        for (int i = 0; i < validation.c().size(); ++i) {
                            valueMapInvalid.put("word" + i, validation.c().get(i).c());
                        }
                    }
                    ToyboxServices.c();
                    // One invalid word uses the single format. Several use the multiple format
                    // with all but the last joined by commas; example: CAT, DOG and XQ give CAT,
                    // DOG and XQ as the two arguments.
                    if (validation.c() != null && validation.c().size() > 0) {
                        if (validation.c().size() == 1) {
                            final int toastDuration = Toast.LENGTH_LONG;
                            final String toastFormat = e(R.string.txt_invalid_word_single);
                            final String word = validation.c().get(0).c();
                            final String toastText2 = String.format(toastFormat, word);
                            Toast.makeText(g(), (CharSequence) toastText2, toastDuration).show();
                        } else {
                            List<WordTurn> list = validation.c();
                            String lastWord = list.get(list.size() - 1).c();
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < list.size() - 1; ++i) {
                                if (i != 0) {
                                    builder.append(", ");
                                }
                                builder.append(list.get(i).c());
                            }
                            final int toastDuration = Toast.LENGTH_LONG;
                            final String toastFormat = e(R.string.txt_invalid_word_multiple);
                            final String word1 = builder.toString();
                            final String toastText2 = String.format(toastFormat, word1, lastWord);
                            Toast.makeText(g(), (CharSequence) toastText2, toastDuration).show();
                        }
                    } else {
                        Toast.makeText(g(), R.string.txt_invalid_word, Toast.LENGTH_LONG).show();
                    }
                } else if (validation.a() == ValidationStatus.Valid) {
                    // A valid submit in a game with f() rewrites the inspiration key with -1, as
                    // T() does.
                    if (getCurrentGame().f()) {
                        final GameSummary summary = ((WordsGameManager) WFServices.h()).c(y());
                        if (summary != null) {
                            summary.a("WWFInspiration", "-1:" + this.inspirationWord);
                            WFServices.m().a(y(), summary.J());
                        }
                    }
                    final HashMap<String, String> valueMapValid = new HashMap<String, String>();
                    valueMapValid.put("device", Build.MODEL.replace(" ", "%20"));
                    ToyboxServices.c();
                    ToyboxServices.c().a("words_submitted");

                    GameSummary currentGameSummary = ((WordsGameManager) WFServices.h()).c(y());
                    PlayerProfile loggedInUserProfile = WFServices.f().e();
                    // When the summary's p() is false and the logged-in user's z() is positive,
                    // ToyboxServices.g().a(y()) runs.
                    if (!currentGameSummary.p() && loggedInUserProfile.z() > 0L) {
                        ToyboxServices.g().a(y());
                    }

                    this.awaitingResponse = true; //waiting for play move to return
                    ((WordsGameManager) WFServices.h()).a(this.selectedTiles, validation.b(), validation.d());

                    // For a game with g(), logs the total letters of the formed words and the
                    // score; example: QUIZ and IS give length 6.
                    if (getCurrentGame() != null && getCurrentGame().g()) {
                        String taskName = getCurrentGame().T();
                        int moveDist = 0;
                        if (validation.c() != null) {
                            for (WordTurn turn : validation.c()) {
                                moveDist += turn.c().length();
                            }
                        }
                        int moveScore = validation.d();
                        String challengeId = ChallengeManager.a().d();
                        ToyboxServices.c().a("cow", taskName, challengeId, "play_move_len", Integer.toString(moveDist), null, "1", null, false);
                        ToyboxServices.c().a("cow", taskName, challengeId, "play_move_score", Integer.toString(moveScore), null, "1", null, false);
                    }
                }
            }
        }
    }

    /**
     * True when a current game exists and its O() is false.
     */
    public static boolean hasActiveGame() {
        WordsGame currentGame = getCurrentGame();
        return currentGame != null && !currentGame.O();
    }

    /**
     * Returns the game's F(), or -1 with no game.
     */
    @Override
    public final int Y() {
        WordsGame currentGame = getCurrentGame();
        return currentGame != null ? currentGame.F() : -1;
    }

    @Override
    public final int Z() {
        WordsGame currentGame = getCurrentGame();
        return currentGame != null ? currentGame.G() : -1;
    }

    /**
     * Name of the c() player: k() by default with i() as fallback; when the game's a(player) is
     * false both become c(). A missing paint, or k() wider than widthLimit, gives the fallback.
     */
    @Override
    public final String a(final int widthLimit, final TextPaint paint) {
        String userName = null;
        final WordsGame currentGame = getCurrentGame();
        if (currentGame != null) {
            userName = currentGame.c().k();
            String fallbackName = currentGame.c().i();
            if (!currentGame.a(currentGame.c())) {
                fallbackName = currentGame.c().c();
                userName = fallbackName;
            }
            if (paint != null) {
                final Rect bounds = new Rect();
                paint.getTextBounds(userName, 0, userName.length(), bounds);
                // Example: a name measuring 200 pixels with a limit of 150 is replaced by the
                // fallback name.
                if (bounds.width() > widthLimit) {
                    userName = fallbackName;
                }
            } else {
                userName = fallbackName;
            }
        }
        return userName;
    }

    /**
     * Same rule as a(int, TextPaint), for the d() player.
     */
    @Override
    public final String b(final int widthLimit, final TextPaint paint) {
        String userName = null;
        final WordsGame currentGame = getCurrentGame();
        if (currentGame != null) {
            userName = currentGame.d().k();
            String fallbackName = currentGame.d().i();
            if (!currentGame.a(currentGame.d())) {
                fallbackName = currentGame.d().c();
                userName = fallbackName;
            }
            if (paint != null) {
                final Rect bounds = new Rect();
                paint.getTextBounds(userName, 0, userName.length(), bounds);
                if (bounds.width() > widthLimit) {
                    userName = fallbackName;
                }
            } else {
                userName = fallbackName;
            }
        }
        return userName;
    }

    /**
     * aa() and ab() give the c() and the d() player's avatar.
     */
    @Override
    public final Bitmap aa() {
        return this.loadPlayerAvatar(true);
    }

    @Override
    public final Bitmap ab() {
        return this.loadPlayerAvatar(false);
    }

    @Override
    public final boolean ac() {
        return hasPlayerPicture(true);
    }

    @Override
    public final boolean ad() {
        return hasPlayerPicture(false);
    }

    /**
     * True when the chosen player's z() is positive; bottom chooses c(), otherwise d().
     */
    private static boolean hasPlayerPicture(final boolean bottom) {
        boolean hasPicture = false;
        final WordsGame game = getCurrentGame();
        if (game != null) {
            PlayerProfile profile = game.c();
            if (!bottom) {
                profile = game.d();
            }
            if (profile != null && profile.z() > 0L) {
                hasPicture = true;
            }
        }
        return hasPicture;
    }

    /**
     * Returns null when the fragment is detached or the chosen player's profile is null, and the
     * default picture when there is no game.
     */
    private Bitmap loadPlayerAvatar(final boolean bottom) {
        Bitmap avatar = null;
        if (!this.isAdded()) {
            return null;
        } else {
            final WordsGame game = getCurrentGame();
            if (game == null) {
                avatar = BitmapFactory.decodeResource(this.getResources(), R.drawable.wwf_default_user_pic);
            }
            else {
                PlayerProfile profile = game.c();
                if (!bottom) {
                    profile = game.d();
                }
                if (profile == null) {
                    return null;
                } else {
                    // With ToyboxServices.g().e() and a positive z(), the service's picture is
                    // rendered with a flag; otherwise a letter image from the first character of
                    // k() is rendered.
                    if (ToyboxServices.g().e() && profile.z() > 0L) {
                        avatar = ToyboxServices.g().a(this.g(), profile.z(), false, false, new WordsGameFragment$13(this));
                        Bitmap flag = null;
                        // A flag is fetched when bottom differs from p(): bottom with p() false,
                        // or top with p() true.
                        if (bottom && !getCurrentGame().p() || !bottom && getCurrentGame().p()) {
                            flag = AppLifecycleManager.c().a(profile.z());
                        }
                        try {
                            WFServices.i();
                            avatar = AvatarRenderer.a(this.getResources(), avatar, flag);
                        } catch (OutOfMemoryError e) {
                            // On OutOfMemoryError, g().h() runs and the render is tried once more;
                            // a second failure keeps the unrendered picture.
                            ToyboxServices.g().h();
                            try {
                                WFServices.i();
                                avatar = AvatarRenderer.a(this.getResources(), avatar, flag);
                            }
                            catch (OutOfMemoryError e2) {
                            }
                        }
                    } else {
                        WFServices.i();
                        avatar = AvatarRenderer.a(this.getResources(), LetterImages.a(profile.k().charAt(0)));
                    }
                }
            }
        }

        return avatar;
    }

    @Override
    public final int ae() {
        final WordsGame currentGame = getCurrentGame();
        return currentGame != null ? currentGame.C().c() : -1;
    }

    /**
     * True with no game; otherwise the game's P().
     */
    @Override
    public final boolean af() {
        final WordsGame currentGame = getCurrentGame();
        return currentGame == null ? true : currentGame.P();
    }

    @Override
    public final GameStatus ag() {
        final WordsGame currentGame = getCurrentGame();
        return currentGame == null ? null : currentGame.q();
    }

    @Override
    public final boolean ah() {
        return this.selectedTiles.size() > 0;
    }

    /**
     * True when a placed tile or a board entry with d() is at this position, with placed tiles
     * checked first; false with no game.
     */
    @Override
    public final boolean b(final int index, final int setIndex) {
        final WordsGame localGame = getCurrentGame();
        if (localGame != null) {
            for (final SelectedTile placedTile : this.selectedTiles) {
                if (placedTile.b() == index && placedTile.c() == setIndex) {
                    return true;
                }
            }
            return localGame.B().a(index, setIndex).d();
        }
        return false;
    }

    /**
     * Tile index at a position: a placed tile wins, then the board entry's e().b() when d() holds,
     * otherwise -1.
     */
    @Override
    public final int c(final int index, final int setIndex) {
        final WordsGame localGame = getCurrentGame();
        if (localGame != null) {
            for (final SelectedTile placedTile : this.selectedTiles) {
                if (placedTile.b() == index && placedTile.c() == setIndex) {
                    return placedTile.a();
                }
            }
            final TileEntry lastTileEntry = localGame.B().a(index, setIndex);
            return lastTileEntry.d() ? lastTileEntry.e().b() : -1;
        }
        return -1;
    }

    /**
     * Rack of the current side, chosen by P() when f() holds and by p() otherwise; null with no
     * game.
     */
    @Override
    public final PlayedMove ai() {
        final WordsGame game = getCurrentGame();
        if (game == null) {
            return null;
        }
        else if (game.f()) {
            if (game.P()) {
                return game.D();
            }
            return game.E();
        }
        else {
            if (game.p()) {
                return game.D();
            }
            return game.E();
        }
    }

    /**
     * Returns the live list, not a copy, so the view sees later changes, and changes made through
     * it skip the cachedValidation reset.
     */
    @Override
    public final List<SelectedTile> aj() {
        return this.selectedTiles;
    }

    @Override
    public final Board ak() {
        final WordsGame game = getCurrentGame();
        if (game == null) {
            return null;
        }
        return game.B();
    }

    @Override
    public final ScoreResult al() {
        final WordsGame game = getCurrentGame();
        if (game == null) {
            return null;
        }
        return game.Q();
    }

    @Override
    public final WordTurn am() {
        final WordsGame game = getCurrentGame();
        if (game == null) {
            return null;
        }
        return game.H();
    }

    @Override
    public final int an() {
        final WordsGame game = getCurrentGame();
        if (game == null) {
            return -1;
        }
        return game.J();
    }

    @Override
    public final boolean ao() {
        return this.awaitingResponse;
    }

    @Override
    public final String ap() {
        final WordsGame game = getCurrentGame();
        if (game == null) {
            return null;
        }
        g();
        return game.w();
    }

    @Override
    public final boolean aq() {
        return this.isSubmitting;
    }

    /**
     * Preview: validates the placed tiles, keeps the result in cachedValidation for W(), and
     * returns the first entry of b() or, when that is empty, of c(). Null with no tiles or no
     * game.
     */
    @Override
    public final String ar() {
        String previewWord = null;
        if (this.selectedTiles.size() != 0) {
            final WordsGame game = getCurrentGame();
            if (game != null) {
                this.cachedValidation = game.c(new ScoreResult(MoveType.WordSubmit, this.selectedTiles));

                List<WordTurn> wordTurns = this.cachedValidation.b();
                List<WordTurn> words = this.cachedValidation.c();
                if (wordTurns != null && wordTurns.size() > 0) {
                    previewWord = wordTurns.get(0).toString();
                } else if (words != null && words.size() > 0) {
                    previewWord = words.get(0).toString();
                }
            }
        }
        return previewWord;
    }

    @Override
    public final int as() {
        return this.G();
    }

    /**
     * Hint button: Disabled with no game or a finished one, Active when the item manager's a(y(),
     * user id) holds, Enabled with a count above 0, otherwise Disabled; the j() count is passed
     * along.
     */
    @Override
    public final ButtonStateUpdate at() {
        final int hintCount = ((WordsItemManager) WFServices.d()).j();
        ButtonState state = null;
        if (getCurrentGame() == null || getCurrentGame().j()) {
            state = ButtonState.Disabled;
        } else if (((WordsItemManager) WFServices.d()).a(this.y(), getCurrentGame().h().a())) {
            state = ButtonState.Active;
        } else if (hintCount > 0) {
            state = ButtonState.Enabled;
        } else {
            state = ButtonState.Disabled;
        }
        return new ButtonStateUpdate(state, hintCount);
    }

    /**
     * Word strength button: Disabled with no game or a finished one.
     */
    @Override
    public final ButtonStateUpdate au() {
        final int strengthCount = ((WordsItemManager) WFServices.d()).e();
        ButtonState state = null;
        if (getCurrentGame() == null || getCurrentGame().j()) {
            state = ButtonState.Disabled;
        } else {
            WFServices.d();
            // Also Disabled with no uses left and the item never bought; otherwise Active when k()
            // is on and Enabled when it is off.
            if (strengthCount <= 0 && !WFServices.u().a(WordsItem.WORD_STRENGTH.a())) {
                state = ButtonState.Disabled;
            } else {
                final WordsItemManager dm = (WordsItemManager) WFServices.d();
                g();
                if (dm.k()) {
                    state = ButtonState.Active;
                } else {
                    state = ButtonState.Enabled;
                }
            }
        }
        return new ButtonStateUpdate(state, strengthCount);
    }

    /**
     * Inspiration button: Active when a word is saved for this move, Enabled with uses left,
     * otherwise Disabled.
     */
    @Override
    public final ButtonStateUpdate av() {
        final int inspirationCount = ((WordsItemManager) WFServices.d()).f();
        ButtonState state = null;
        if (getCurrentGame() == null || getCurrentGame().j()) {
            state = ButtonState.Disabled;
        } else {
            WFServices.d();
            if (getSavedInspirationWord() != null) {
                state = ButtonState.Active;
            }
            else if (inspirationCount > 0) {
                state = ButtonState.Enabled;
            }
            else {
                state = ButtonState.Disabled;
            }
        }
        return new ButtonStateUpdate(state, inspirationCount);
    }

    /**
     * Dynamic scoring button: needs the item manager's h(); Active when l() is on. The count is 0.
     */
    @Override
    public final ButtonStateUpdate aw() {
        ButtonState state = null;
        if (getCurrentGame() == null || getCurrentGame().j()) {
            state = ButtonState.Disabled;
        }
        else if (((WordsItemManager) WFServices.d()).h()) {
            final WordsItemManager dm = (WordsItemManager) WFServices.d();
            g();
            if (dm.l()) {
                state = ButtonState.Active;
            }
            else {
                state = ButtonState.Enabled;
            }
        }
        else {
            state = ButtonState.Disabled;
        }
        return new ButtonStateUpdate(state, 0);
    }

    /**
     * Board theme from ThemeManager for this game and user; a missing theme or any exception gives
     * null, so the view must accept null.
     */
    @Override
    public final BoardTheme ax() {
        BoardTheme theme = null;
        if (getCurrentGame() == null) {
            return null;
        } else {
            try {
                ThemeInfo themeInfo = ThemeManager.a().a(y(), getCurrentGame().h().a());
                theme = null == themeInfo ? null : new BoardTheme(themeInfo.a(), themeInfo.c(), ".png", "_bg_board", themeInfo.d(), themeInfo.e(), themeInfo.g());
            } catch (Exception e) {}

            return theme;
        }
    }

    /**
     * True only for an unfinished game, before the store tip was dismissed in Q(), with at least
     * one pending purchase.
     */
    @Override
    public final boolean ay() {
        final CurrentGame game = getCurrentGame();
        if (game != null && !game.j()) {
            final SharedPreferences storeDialogsSharedPrefs = ((WordsPreferences) WFServices.c()).n();
            if (!storeDialogsSharedPrefs.getBoolean("wwf_has_dismissed_ftue", false)) {
                final List<PendingPurchase> pendingPurchases = WFServices.d().d();
                if (pendingPurchases != null && pendingPurchases.size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Turn update; pressed marks a turn the player just made. It resets the draft, highlights and
     * round banner, chooses the view animation, then picks at most one of game-over handling, a
     * first-time prompt, an interstitial or the no-turn suggestion.
     */
    @Override
    protected final void a(final boolean pressed) {
        final WordsGame game = getCurrentGame();
        if (game != null) {
            if (getCurrentGame().g() && !getCurrentGame().j()) {
                showFtueOnce("wwf_cow_ftue_how_to_play_after_turn_displayed", "cow_ftue_how_to_play_after_turn");
            }
            if (ToyboxServices.j().b()) {
                Thread poller = new WordsGameFragment$14(this, game);
                poller.start();
            }
            // canPlayTurn turns false after the player's own turn.
            this.canPlayTurn = !pressed;
            if (pressed) {
                // A new list replaces the draft, so a list handed out earlier by aj() is no longer
                // the live one.
                this.selectedTiles = new ArrayList<SelectedTile>();
                this.cachedValidation = null;
                this.lastTurnIndex = game.R() - 1;
            }
            boolean isNewRound = false;
            if (pressed) {
                this.gameView.U();
                this.gameView.V();
                this.gameView.W();
                this.gameView.L();
                // isNewRound, when true, blocks the first-time prompt, the ad and the suggestion
                // below.
                isNewRound = applyRoundState(true);

                // The animation depends on the game type: g(), then f(), then K(), then the case
                // where L() is false and M() is true.
                if (getCurrentGame().g()) {
                    this.gameView.a(true, false, false);
                    this.gameView.A();
                } else if (getCurrentGame().f()) {
                    if (game.K()) {
                        this.gameView.a(true, false, false);
                    }
                    this.gameView.y();
                    this.gameView.z();
                } else if (game.K()) {
                    this.gameView.a(true, false, false);
                    this.gameView.A();
                    // Counting happens only with the celeb_tournament switch on, WFServices.a()
                    // false and a celeb_team entry. The word meter dialog shows once and turns
                    // word strength on.
                    if (ToyboxServices.h().a("celeb_tournament") && !WFServices.a() &&
                            getCurrentGame().h().w().get("celeb_team") != null) {
                        SharedPreferences prefs = ((WordsPreferences) WFServices.c()).n();

                        int wordsPlayedCount = prefs.getInt("numWordsPlayed", 0);
                        if (!prefs.getBoolean("wordMeterDialogDisplayed", false)) {
                            a_(WordsGameDialog.CelebrityWordOMeter.a());
                            WordsItemManager dm = (WordsItemManager) WFServices.d();
                            g();
                            dm.a(true);
                            prefs.edit().putBoolean("wordMeterDialogDisplayed", true).commit();
                        }
                        // The stored count is read before the increment, so a count of 4 shows the
                        // dialog on the fifth counted word.
                        if (wordsPlayedCount == 4) {
                            a_(WordsGameDialog.CelebrityFiveWordsDialog.a());
                        }
                        prefs.edit().putInt("numWordsPlayed", wordsPlayedCount + 1).commit();
                    }
                } else if (!game.L() && game.M()) {
                    this.gameView.A();
                }
            }

            if (((WordsItemManager) WFServices.d()).a(y(), getCurrentGame().h().a())) {
                game.z();
            }

            // Game over is handled once, guarded by gameOverShown.
            if (pressed && !this.gameOverShown) {
                if (game.j()) {
                    this.gameOverShown = true;
                    // A declined invite goes back through F(); a game with g() shows an
                    // interstitial when allowed and the result dialog otherwise; any other game
                    // calls C().
                    if (game.q() == GameStatus.DeclinedInvite) {
                        this.F();
                    } else {
                        if (getCurrentGame().g()) {
                            if (!WFServices.d().c() && adConfig != null) {
                                showInterstitialAd();
                            }
                            else {
                                showChallengeResultDialog();
                            }
                        }
                        else {
                            C();
                        }
                    }
                } else {
                    if (!isNewRound && shouldSuggestCreateGame()) {
                        this.suggestNoTurn = true;
                    }
                    // The first-time prompt shows when WFServices.f().b() holds and f().f().j() is
                    // false, outside a new round.
                    if (!isNewRound && (WFServices.f().b() ? !WFServices.f().f().j() : false)) {
                        if (game.g()) {
                            showFtueOnce("wwf_cow_ftue_how_to_play_after_turn_displayed", "cow_ftue_how_to_play_after_turn");
                        } else {
                            a_(GameDialog.FirstTimeUserExperience.ordinal());
                        }
                    } else {
                        boolean showAd = false;
                        if (!isNewRound) {
                            // An ad is considered only outside a new round, in a game that is not
                            // over and not g(), where K(), L() or M() holds. With Rentavik
                            // precaching on, the precached ad must also be ready.
                            if (getCurrentGame() != null && !((WordsItemManager) WFServices.d()).i()
                                    && (!rentavikPrecache || !(adConfig instanceof RentavikAdConfig) || interstitialAd.d())
                                    && !((WordsItemManager) WFServices.d()).c() && !getCurrentGame().j()
                                    && !getCurrentGame().g()
                                    && (getCurrentGame().K() || getCurrentGame().L() || getCurrentGame().M())) {
                                // Example: last ad at R() 6 in a game without f() needs R() of at
                                // least 8, or 7 when p() holds; with f() it needs 7.
                                int currentFTUETurnThreshold = ftueTurnThreshold;
                                if (getCurrentGame().f()) {
                                    currentFTUETurnThreshold++;
                                }
                                else {
                                    currentFTUETurnThreshold += 2;
                                    if (getCurrentGame().p()) {
                                        currentFTUETurnThreshold--;
                                    }
                                }
                                // The threshold moves to the current R(), so the next ad counts
                                // turns from this one.
                                if (getCurrentGame().R() >= currentFTUETurnThreshold) {
                                    ftueTurnThreshold = getCurrentGame().R();
                                    showAd = true;
                                }
                            }
                        }
                        if (showAd) {
                            showInterstitialAd();
                        } else if (this.suggestNoTurn) {
                            ToyboxServices.c().a("flows", "no_turn_suggestion", "view", "played_last_turn", null, null, null);
                            this.suggestNoTurnGame();
                        }
                    }
                }
            }

            this.gameView.refreshAll();
        }
    }

    /**
     * True outside games with g(), when WordsConfig.ad() and AppConfig.ai() hold and
     * WFServices.f().b() is false or f().f().j() holds.
     */
    private static boolean shouldSuggestCreateGame() {
        return (getCurrentGame() == null || !getCurrentGame().g()) && WordsConfig.ad()
                && (!WFServices.f().b() || WFServices.f().f().j())
                && AppConfig.ai();
    }

    /**
     * Each step has its own config switch, so with the switches off nothing happens.
     */
    private void suggestNoTurnGame() {
        final List<GameSummary> notMyTurn = WFServices.m().a(false);
        if (notMyTurn.size() > 0) {   // already a game where it is not my turn, show the outlined game button
            if (WordsConfig.ai()) { // configurable
                this.gameView.d(true);
            }
        }
        else if (AppConfig.ai()) {   // otherwise show the suggestion
            if (WordsConfig.ak()) { // configurable
                this.gameView.d(true);
            }
            if (WordsConfig.ae()) { // configurable
                ToyboxServices.c().a("flows", "after_turn", "view_no_turn", "auto_pop", null, null, null);
                this.openGameList();
            }
        }
    }

    /**
     * Calls the activity's q(); it needs an attached GameActivity.
     */
    private void openGameList() {
        ((GameActivity) super.a()).q();
    }

    /**
     * Runs only when WordsApplication.I().ah() holds and a summary exists for the manager's l()
     * game. The chosen banner is stored back, and true is returned for 1 or 2.
     */
    private boolean applyRoundState(final boolean isFirstMove) {
        boolean changed = false;
        if (WordsApplication.I().ah()) {
            final GameSummary gameSummary = WFServices.h().c(WFServices.h().l());
            if (gameSummary != null) {
                final int newRound = WordsApplication.aw();

                // Banner 1 when not a first move, the summary's B() holds and the stored state is
                // 0; banner 2 for a first move with stored state 1; otherwise 0. Example: stored 1
                // and a first move give 2, which C_() later acts on.
                int analysis = 0;
                if (!isFirstMove && gameSummary.B() && newRound == 0)
                {
                    analysis = 1;
                }
                else if (isFirstMove && newRound == 1)
                {
                    analysis = 2;
                }

                if (analysis == 1) {
                    gameView.a(1, WFServices.f().e());
                } else {
                    gameView.a(analysis, (PlayerProfile) null);
                }

                WordsApplication.a(analysis);

                if (analysis != 0) {
                    changed = true;
                }
            }
        }
        return changed;
    }

    /**
     * Stored state 1 runs r() first. Returns true, and hides the banner, only when the view's H()
     * was non-zero.
     */
    public final boolean dismissRoundResult() {
        int newRound = WordsApplication.aw();

        if (newRound == 1) {
            r();
        }
        // The stored state becomes 100, a value none of the branches here tests for.
        WordsApplication.a(100);

        boolean hasNewRound = gameView.H() != 0;
        if (hasNewRound) {
            gameView.a(0, (PlayerProfile) null);
        }
        return hasNewRound;
    }

    /**
     * Banner button: with stored state 2 a new game is requested with source e while CreatingGame
     * shows; the banner is hidden in every case.
     */
    @Override
    public final void C_() {
        if (WordsApplication.aw() == 2) {
            a_(GameDialog.CreatingGame.ordinal());
            WFServices.h().a(GameCreateSource.e, turnRequestListener);
        }
        gameView.a(0, (PlayerProfile) null);
    }

    /**
     * Runs the update path with an empty map, so only local turn changes are applied.
     */
    final void refreshState() {
        a(new HashMap(0));
    }

    /**
     * Turn animations run only for games without f() and before game over; lastTurnIndex,
     * cachedValidation and the item check are updated for every game.
     */
    @Override
    protected final void a(final Map<Long, GameUpdate> map) {
        final WordsGame g = getCurrentGame();
        if (g != null) {
            if (!g.f()) {
                this.gameView.U();
                this.gameView.V();
                this.gameView.W();

                // Example: lastTurnIndex 9 with R() 11 is the case marked below; R() 13 replays
                // the new turns; with no new turn, G() above 0 makes the view E().
                if (!gameOverShown) {
                    if (this.lastTurnIndex == g.R() - 2) // we just played a turn!
                    {
                        if (g.K()) {
                            this.gameView.Y();
                            this.gameView.a(true, false, true);
                        }
                        else if (!g.L() && !g.M()) {
                            this.gameView.C();
                            this.gameView.a(false, false, true);
                        }
                        else {
                            this.gameView.a(false, false, true);
                        }
                        this.gameView.refreshAll();
                    }
                    else if (this.lastTurnIndex < g.R() - 1) {
                        this.gameView.a(true, false, true);
                        this.gameView.y();
                        this.gameView.z();
                        this.gameView.refreshAll();
                    }
                    else if (G() > 0) {
                        this.gameView.E();
                    }

                    // Check If the Game is Over
                    if (g.j()) {
                        this.gameOverShown = true;
                        this.C();
                    }
                }
            }
            // Everything up to R() - 1 is now seen, so the same R() gives no animation next time.
            this.lastTurnIndex = g.R() - 1;
            this.cachedValidation = null;

            if (this.gameUpdateListener != null) {
                this.gameUpdateListener.a(map);
            }

            if (((WordsItemManager) WFServices.d()).a(this.y(), getCurrentGame().h().a())) {
                getCurrentGame().z();
            }
        }
    }

    public final void refreshBoard() {
        gameView.refreshAll();
    }

    /**
     * No ad when the item service's c() holds or there is no config.
     */
    private void showInterstitialAd() {
        boolean shouldDisplayInterstitial = !WFServices.d().c() && adConfig != null;
        if (!shouldDisplayInterstitial) {
            return;
        }

        // A non-empty id left from the previous attempt is logged with the time since that
        // attempt, before a new id and time start this one.
        if (!TextUtils.isEmpty(adTrackingId)) {
            if (adConfig instanceof MeldelixAdConfig && meldelixAd != null && MeldelixAdSdk.a()) {
                ToyboxServices.c().a("ad_tracking", "observedInterleaved", "zade", adTrackingId, ToyboxServices.e().a(), Long.toString(System.currentTimeMillis() - adRequestMillis), "2.0.3", true);
            } else if (adConfig instanceof RentavikAdConfig) {
                ToyboxServices.c().a("ad_tracking", "observedInterleaved", "rentavik", adTrackingId, ToyboxServices.e().a(), Long.toString(System.currentTimeMillis() - adRequestMillis), "2.0.3", true);
            }
        }

        adTrackingId = UUID.randomUUID().toString();
        adRequestMillis = System.currentTimeMillis();

        if (adConfig instanceof MeldelixAdConfig && meldelixAd != null) {
            if (MeldelixAdSdk.a()) {
                ToyboxServices.c().a("ad_tracking", "attemptInterstitial", "zade", adTrackingId, ToyboxServices.e().a(), null, "2.0.3", true);
                // Without precaching, the request is started and given targeting tags here, before
                // a(rentavikPrecache).
                if (!rentavikPrecache) {
                    // spin-off ad request
                    meldelixAd.m();
                    Map<String, AdTargetingValue> tags = buildAdParams();
                    for (final String key : tags.keySet()) {
                        meldelixAd.a(key, tags.get(key));
                    }
                }
                meldelixAd.a(rentavikPrecache);
            }
        } else if (interstitialAd != null) {
            // Without precaching, both targeting strings are rebuilt for each Rentavik request. A
            // null game passes null game params.
            if (!rentavikPrecache && adConfig instanceof RentavikAdConfig) {
                // The game map is null with no game and otherwise holds the last move's values. It
                // goes to the config's b(...) and the general map to its c(...), each encoded by
                // AdTargetingEncoder.
                RentavikAdConfig baconfig = (RentavikAdConfig) adConfig;
                WordsGame game = getCurrentGame();
                Map<String, AdTargetingValue> gameParams;
                if (game == null) {
                    gameParams = null;
                } else {
                    gameParams = new HashMap<String, AdTargetingValue>();
                    gameParams.put("timestamp", new AdTargetingValue(System.currentTimeMillis()));
                    gameParams.put("appversion", new AdTargetingValue(ToyboxServices.e().a()));
                    String email = game.h().b();
                    if (email != null) {
                        gameParams.put("email", new AdTargetingValue(URLEncoder.encode(email)));
                    }
                    gameParams.put("gwf_id", new AdTargetingValue(game.h().a()));
                    gameParams.put("last_move_was_a_word", new AdTargetingValue(game.K() ? 1L : 0L));
                    gameParams.put("last_move_word", new AdTargetingValue(game.K() && game.H() != null ? game.H().c() : ""));
                    gameParams.put("last_move_score", new AdTargetingValue(game.K() ? getCurrentGame().J() : 0L));
                    gameParams.put("words", buildWordsAdParam(game));
                    gameParams.put("pass_and_play", new AdTargetingValue(game.f() ? 1L : 0L));
                }
                baconfig.b(AdTargetingEncoder.a(gameParams));
                baconfig.c(AdTargetingEncoder.a(buildAdParams()));
            }

            ToyboxServices.c().a("ad_tracking", "attemptInterstitial", "rentavik", adTrackingId, ToyboxServices.e().a(), null, "2.0.3", true);
            // The Progress dialog shows only while the interstitial's d() is false, and then e()
            // is called on it.
            if (!interstitialAd.d()) {
                a_(GameDialog.Progress.ordinal());
            }
            interstitialAd.e();
        }
    }


    @Override
    protected final String E() {
        return e(R.string.txt_first_move_explanation);
    }

    @Override
    protected final String D() {
        return e(R.string.txt_welcome);
    }

    /**
     * Words from the game's I() when K() holds; an empty list is sent as an empty string value
     * instead of an empty list.
     */
    private static AdTargetingValue buildWordsAdParam(WordsGame game) {
        List<String> wordsList = new ArrayList<String>();
        if (game.K()) {
            final List<WordTurn> turns = getCurrentGame().I();
            if (turns != null) {
                for (final WordTurn wordTurn : turns) {
                    final String playedWord = wordTurn.toString();
                    wordsList.add(playedWord);
                }
            }
        }
        return (!wordsList.isEmpty()) ? new AdTargetingValue(wordsList) : new AdTargetingValue("");
    }

    /**
     * Empty map with no game. mute starts at 1 and depends on the check below.
     */
    private Map<String, AdTargetingValue> buildAdParams() {
        final Map<String, AdTargetingValue> params = new HashMap<String, AdTargetingValue>();
        WordsGame game = getCurrentGame();
        if (game != null) {
            final AdTargetingValue words = buildWordsAdParam(game);
            final long now = System.currentTimeMillis();
            params.put("timestamp", new AdTargetingValue(now));
            final String version = ToyboxServices.e().a();
            params.put("appversion", new AdTargetingValue(version));
            // A constant 2 is sent under this key on every request.
            params.put("Millennial", new AdTargetingValue(2L));
            final long wasWord = game.K() ? 1L : 0L;
            params.put("last_move_was_a_word", new AdTargetingValue(wasWord));
            // H() is dereferenced whenever K() is true, unlike the Rentavik params, which also
            // check it for null.
            final String word = game.K() ? getCurrentGame().H().c() : "";
            params.put("last_move_word", new AdTargetingValue(word));
            final long score = game.K() ? getCurrentGame().J() : 0L;
            params.put("last_move_score", new AdTargetingValue(score));
            params.put("words", words);
            // The same words value is sent under two keys.
            params.put("application.lastWordsPlayed", words);
            final long passAndPlay = game.f() ? 1L : 0L;
            params.put("pass_and_play", new AdTargetingValue(passAndPlay));
            boolean mute = true;
            if (WFServices.f().f().d()) {
                boolean soundAudible = true;
                if (g() != null) {
                    // The string audio is the AudioManager service name, the same as
                    // Context.AUDIO_SERVICE.
                    final AudioManager audio = (AudioManager) g().getSystemService("audio");
                    if (audio != null) {
                        // Sound counts as audible only when both the ring and the music stream have
                        // volume above 0 and the ringer mode is neither silent nor vibrate. Mute is
                        // only evaluated when WFServices.f().f().d() is true. Otherwise mute stays 1.
                        soundAudible = !(audio.getStreamVolume(AudioManager.STREAM_RING) <= 0 || audio.getStreamVolume(AudioManager.STREAM_MUSIC) <= 0 || audio.getRingerMode() == AudioManager.RINGER_MODE_SILENT || AudioManager.RINGER_MODE_VIBRATE == audio.getRingerMode());
                    }
                }
                mute = !soundAudible;
            }
            final long muteVal = mute ? 1L : 0L;
            params.put("mute", new AdTargetingValue(muteVal));
        }
        return params;
    }


    private void setPendingMove(int moveKind, int tileIndex, int col, int row, String letter) {
        this.pendingPlayMove = true;
        this.pendingMoveKind = moveKind;
        this.pendingTileIndex = tileIndex;
        this.pendingColumn = col;
        this.pendingRow = row;
        this.pendingLetter = letter;
    }

    /**
     * Kind 0 calls the view's R(); any other kind places the stored tile through addSelectedTile
     * and gives the view its letter. The flag is cleared either way.
     */
    private void applyPendingMove() {
        if (this.pendingMoveKind != 0) {
            this.addSelectedTile(new SelectedTile(this.pendingTileIndex, this.pendingRow, this.pendingColumn, this.pendingLetter));
            this.gameView.a(this.pendingTileIndex, this.pendingLetter);
            this.gameView.refreshAll();
        } else {
            this.gameView.R();
            this.gameView.refreshAll();
        }
        this.pendingPlayMove = false;
    }

    /**
     * Marks which rack slots the suggested tiles come from, with the rack chosen by P() alone.
     */
    @Override
    public final void a(final SuggestedTile[] rackDice) {
        final WordsGame localGame = getCurrentGame();
        final PlayedMove rackTiles = localGame.P() ? localGame.D() : localGame.E();
        final boolean[] mask = new boolean[7];
        for (int rackTileIterator = 0; rackTileIterator < rackDice.length; ++rackTileIterator) {
            if (rackDice[rackTileIterator] != null) {
                // A tile not in the rack (index below 0) is skipped. The mask has seven entries,
                // so rack indexes must be 0..6.
                final int tileIndex = rackTiles.b(rackDice[rackTileIterator].h());
                if (tileIndex >= 0) {
                    mask[tileIndex] = true;
                }
            }
        }
        this.pendingBestWords = true;
        this.bestWordsIndex = -1;
        this.bestWordsLetters = mask;
        this.submitBestWords();
    }

    /**
     * bestWordsIndex is -1 from a(SuggestedTile[]), so the request path runs. bestWordsLetters is
     * read without a null check, so a mask must have been set.
     */
    private void submitBestWords() {
        if (this.bestWordsIndex != 0) {
            final WordsGame localGame = getCurrentGame();
            final PlayedMove rackTiles = localGame.P() ? localGame.D() : localGame.E();
            final List<SelectedTile> listToPass = new ArrayList<SelectedTile>();
            for (int i = 0; i < this.bestWordsLetters.length; ++i) {
                if (this.bestWordsLetters[i]) {
                    // Each masked slot's tile goes in at position 0,0 with no letter.
                    listToPass.add(new SelectedTile(rackTiles.d(i).b(), 0, 0, null));
                }
            }
            // An empty mask sends nothing and leaves awaitingResponse unchanged.
            if (listToPass.size() > 0) {
                this.awaitingResponse = true;
                ToyboxServices.c();
                ((WordsGameManager) WFServices.h()).d(listToPass);
            }
        } else {
            this.gameView.refreshAll();
        }
        this.pendingBestWords = false;
    }

    /**
     * Queues a theme change; the next refreshGameState applies it.
     */
    public final void setPendingTheme(final int themeIndex, final String themeName) {
        this.pendingSettingTheme = true;
        this.settingThemeIndex = themeIndex;
        this.settingThemeName = themeName;
    }

    /**
     * Word strength meter: with no uses left the view's T() runs, and offline the network dialog
     * shows instead.
     */
    @Override
    public final void c(final boolean fromButton) {
        if (getCurrentGame() != null) {
            ToyboxServices.c().a("item", "word_strength_meter", "meter_button_clicked", null, Integer.toString(getCurrentGame().C().c()), null, null);

            if (((WordsItemManager) WFServices.d()).e() <= 0) {
                this.gameView.T();
            } else if (!this.showNetworkErrorIfOffline()) {
                if (fromButton) {
                    ToyboxServices.m().a(g(), Sounds.j);
                    a_(WordsGameDialog.CalculatingWordStrength.a());
                    // With exactly one use left the manager's b(...) runs first with a callback;
                    // otherwise the request is sent at once. A call not from the button gives the
                    // view a(false, 0, 0, false).
                    if (((WordsItemManager) WFServices.d()).e() == 1) {
                        WFServices.h().b(new WordsGameFragment$20(this));
                    } else {
                        requestWordStrength();
                    }
                } else {
                    this.gameView.a(false, 0, 0, false);
                }
            }
        }
    }

    /**
     * Needs an attached GameActivity; like the tile bag case, coins and the switch choose the
     * store, otherwise d(...) gets WordsConfig.C().
     */
    @Override
    public final void aB() {
        if ((GameActivity) super.a() != null) {
            final boolean isCoinPurchaseEnabled = ToyboxServices.h().a("enable-coin-purchase");
            if (getCurrentGame().h().v() > 0L && isCoinPurchaseEnabled) {
                ToyboxServices.c().a("gameboard", "0_uses_left", "word_strength", "clicked", "store", null, null);
                openStore("word_strength", true);
            }
            else {
                ToyboxServices.c().a("gameboard", "0_uses_left", "word_strength", "clicked", "iap", null, null);
                ((GameActivity) super.a()).d(WordsConfig.C());
            }
        }
    }

    /**
     * Sends the game id, the board's c() and the g() of the rack on the P() side with a callback.
     */
    final void requestWordStrength() {
        final WordsGame game = getCurrentGame();
        ((WordsItemManager) WFServices.d())
                .a(game.b(), game.B().c(), game.P() ? game.D().g() : game.E().g(), new WordsGameFragment$21(this));
    }

    /**
     * Shows the network dialog and returns true when NetworkUtils.b reports no connection; callers
     * go on only on false.
     */
    final boolean showNetworkErrorIfOffline() {
        if (!NetworkUtils.b(g())) {
            a_(WordsGameDialog.NetworkError.a());
            return true;
        }
        return false;
    }

    /**
     * Letter-picker callbacks: kind -1 places the tile with its letter, kind 0 takes the R() path;
     * both apply at once and then call the view's X().
     */
    @Override
    public final void a(final int tileIndex, final int col, final int row, final String letter) {
        this.setPendingMove(-1, tileIndex, col, row, letter);
        this.applyPendingMove();
        this.gameView.X();
    }

    @Override
    public final void a(final int tileIndex, final int col, final int row) {
        this.setPendingMove(0, tileIndex, col, row, null);
        this.applyPendingMove();
        this.gameView.X();
    }

    /**
     * Only index -1 acts: type 0 creates a random game, 1 opens the past-opponent prompt, 2 the
     * suggested-friend prompt; other types do nothing.
     */
    public final void onSuggestionSelected(final int suggestionIndex, final int suggestionType, final long pId) {
        if (suggestionIndex == -1) {
            if (suggestionType == 0) {
                this.createRandomGame();
            }
            else if (suggestionType == 1) {
                this.pendingOpponentId = pId;
                a_(WordsGameDialog.CreateGameNoTurnUserNamePrompt.a());

                ToyboxServices.c().a("flows", "after_turn", "select_user", "past_opp", null, null, null);
            }
            else if (suggestionType == 2) {
                this.pendingOpponentId = pId;
                a_(WordsGameDialog.CreateGameNoTurnFacebookUserPrompt.a());

                ToyboxServices.c().a("flows", "after_turn", "select_user", "suggestion", null, null, null);
            }
        }
    }

    /**
     * Requests a game with a random opponent using suggestion type t while CreatingGame shows, and
     * resets needAHandShown.
     */
    private void createRandomGame() {
        ToyboxServices.c();
        ToyboxServices.c().a("flows", "after_turn", "create_game", "random", null, null, null);

        final SuggestionType suggestType = SuggestionType.t;
        a_(GameDialog.CreatingGame.ordinal());
        this.needAHandShown = false;
        WFServices.h().a(suggestType, this.randomGameListener);
    }

    @Override
    public final boolean a(final String text, final String analyticsKey) {
        return this.showNeedAHand(text, analyticsKey, false);
    }

    /**
     * Returns true only when the prompt was handed to the activity. It refuses on the challenge
     * view, when i() holds, when aQ() is 0, with no game, or when the game's l() or j() holds.
     */
    private boolean showNeedAHand(final String text, final String analyticsKey, final boolean ignoreCount) {
        if (this.gameView instanceof WordsChallengeGameView) {
            return false;
        }
        if (((WordsItemManager) WFServices.d()).i()) {
            return false;
        }
        final int boostCount = WordsConfig.aQ();
        if (boostCount == 0 || getCurrentGame() == null || getCurrentGame().l() || getCurrentGame().j()) {
            return false;
        }

        // EVENTING
        if (analyticsKey.equals(this.lastNeedAHandSource)) {
            // A repeat press from the last prompt's source is logged as a click before the
            // once-only check.
            if (analyticsKey.equals("user_press_swap")) {
                ToyboxServices.c().a("flows", "popup_menu", analyticsKey, "clicked_swap", null, "1", null);
            } else if (analyticsKey.equals("user_press_back")) {
                ToyboxServices.c().a("flows", "popup_menu", analyticsKey, "clicked_back", null, "1", null);
            } else if (analyticsKey.equals("user_press_pass")) {
                ToyboxServices.c().a("flows", "popup_menu", "user_press_pass", "clicked_pass", null, "1", null);
            }
        }
        // After one prompt, later ones are refused unless ignoreCount is passed.
        if (this.needAHandShown && !ignoreCount) {
            return false;
        }
        if (analyticsKey.equals("user_press_back")) {

            // Back prompts are refused when WordsConfig.aR() is 4, and are limited to aQ() per
            // day.
            if (WordsConfig.aR() == 4) {
                return false;
            }
            long cssDayInMillis = System.currentTimeMillis();
            // Rounds the clock down to a whole day; example: 1.5 days of milliseconds gives
            // exactly one day.
            long currDayInMillis = cssDayInMillis / 86400000L * 86400000L;
            int okNumberOfTimes = 0;
            SharedPreferences preferences = ((WordsPreferences) WFServices.c()).n();
            // The counter is reset when no day is stored or when at least a day has passed since
            // the stored day start. Because that start is a rounded midnight in UTC, the reset
            // happens on the first back after the next UTC midnight.
            if (!preferences.contains("WWF_PREFS_NEED_A_HAND_DAY")) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putLong("WWF_PREFS_NEED_A_HAND_DAY", currDayInMillis);
                editor.putInt("WWF_PREFS_NEED_A_HAND_NO_OF_TIMES", 0);
                editor.commit();
                okNumberOfTimes = 0;
            } else if (cssDayInMillis - preferences.getLong("WWF_PREFS_NEED_A_HAND_DAY", 0L) >= 86400000L) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putLong("WWF_PREFS_NEED_A_HAND_DAY", currDayInMillis);
                editor.putInt("WWF_PREFS_NEED_A_HAND_NO_OF_TIMES", 0);
                editor.commit();
                okNumberOfTimes = 0;
            } else {
                okNumberOfTimes = preferences.getInt("WWF_PREFS_NEED_A_HAND_NO_OF_TIMES", 0);
            }
            // Example: aQ() 3 with three shown today is refused; with two shown the count becomes
            // 3 and the prompt shows.
            if (okNumberOfTimes >= boostCount) {
                return false;
            }
            SharedPreferences preferences1 = ((WordsPreferences) WFServices.c()).n();
            SharedPreferences.Editor editor = preferences1.edit();
            editor.putInt("WWF_PREFS_NEED_A_HAND_NO_OF_TIMES", preferences1.getInt("WWF_PREFS_NEED_A_HAND_NO_OF_TIMES", 0) + 1);
            editor.commit();
        } else if ((analyticsKey.equals("user_press_swap") || analyticsKey.equals("user_press_pass"))
                && !WordsConfig.aT()) {
            // Swap and pass prompts need WordsConfig.aT(); any other key goes on.
            return false;
        }

        // EVENTING
        this.needAHandShown = true;
        // Recorded before the prompt shows, so a second call is refused by the once-only check.
        this.lastNeedAHandSource = analyticsKey;
        final HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("NEED_A_HAND_DESCRIPTION_TEXT", text);
        params.put("NEED_A_HAND_SOURCE", analyticsKey);
        // Four button states go with the prompt, in this order: word strength, inspiration, an
        // item read from m(), and hints. The third uses count 10 only to build the update.
        int[] buttonStates = new int[4];
        buttonStates[0] = au().a.ordinal();
        buttonStates[1] = av().a.ordinal();

        ButtonState state = null;
        if (getCurrentGame() == null || getCurrentGame().j()) {
            state = ButtonState.Disabled;
        } else {
            WFServices.d();
            final WordsItemManager dm = (WordsItemManager) WFServices.d();
            g();
            if (dm.m()) {
                state = ButtonState.Active;
            } else {
                state = ButtonState.Enabled;
            }
        }

        buttonStates[2] = (new ButtonStateUpdate(state, 10)).a.ordinal();
        buttonStates[3] = at().a.ordinal();

        params.put("NEED_A_HAND_BUTTON_STATES", buttonStates);

        ((GameActivity) super.a()).a(params);
        return true;
    }

    /**
     * Games with g() go straight to F(); others first dismiss any round result and go to F() only
     * when none was showing.
     */
    @Override
    public final void aC() {
        if (getCurrentGame() != null && (getCurrentGame().g() || !(this.dismissRoundResult()))) {
            this.F();
        }
    }

    // lets us pass in the special text prompt (in case they are backing in order to use a need a hand)
    @Override
    protected final void F() {
        // The base back handling runs only when no prompt was shown; this prompt is the back
        // variant, limited per day in showNeedAHand.
        boolean noNAHPrompt = this.showNeedAHand(e(R.string.txt_wwf_need_a_hand_back_description), "user_press_back", false);
        if (!noNAHPrompt) {
            super.F();
        }
    }

    /**
     * Returns WFServices.a().
     */
    @Override
    protected final boolean t() {
        return WFServices.a();
    }


    @Override
    public final boolean aD() {
        return this.canPlayTurn;
    }

    @Override
    public final void aE() {
        a_(WordsGameDialog.ResignDialog.a());
    }

    @Override
    public final void aF() {
        a_(WordsGameDialog.DailyChallengeGameSubmitDialog.a());
    }


    /**
     * Opens the first game from a(false) with u(); with none nothing happens.
     */
    @Override
    public final void aG() {
        final List<GameSummary> notMyTurn = WFServices.m().a(false);
        if (notMyTurn.size() > 0) {
            WFServices.h().c(notMyTurn.get(0).a(), u());
            ToyboxServices.c().a("flows", "after_turn", "play_next", null, null, null, null);
        }
    }

    /**
     * WordsConfig.ah() opens the game list. Otherwise, with an attached GameActivity, the board is
     * closed first through e() and F() when WFServices.a() is false, then the activity's o() or
     * n() runs, chosen by ToyboxServices.g().e().
     */
    @Override
    public final void aH() {
        if (WordsConfig.ah()) {
            ToyboxServices.c().a("flows", "after_turn", "view_no_turn", "button_click", null, null, null);
            this.openGameList();
        } else if (ToyboxServices.g().e()) {
            if ((GameActivity) super.a() != null) {
                if (!WFServices.a()) {
                    this.e();
                    this.F();
                }
                ((GameActivity) super.a()).o();
            }
        } else {
            if ((GameActivity) super.a() != null) {
                if (!WFServices.a()) {
                    this.e();
                    this.F();
                }
                ((GameActivity) super.a()).n();
            }
        }
    }

    /**
     * Same as type 0 in onSuggestionSelected.
     */
    @Override
    public final void aI() {
        this.createRandomGame();
    }

    /**
     * Same as type 1 in onSuggestionSelected, with the id given by the caller.
     */
    @Override
    public final void a(final long pendingOpponentId) {
        this.pendingOpponentId = pendingOpponentId;
        a_(WordsGameDialog.CreateGameNoTurnUserNamePrompt.a());

        ToyboxServices.c().a("flows", "after_turn", "select_user", "past_opp", null, null, null);
    }


    /**
     * Same as type 2 in onSuggestionSelected, with the id given by the caller.
     */
    @Override
    public final void b(final long pendingOpponentId) {
        this.pendingOpponentId = pendingOpponentId;
        a_(WordsGameDialog.CreateGameNoTurnFacebookUserPrompt.a());

        ToyboxServices.c().a("flows", "after_turn", "select_user", "suggestion", null, null, null);
    }

    /**
     * Switches to the given game with u() and resets needAHandShown, so the next board may prompt
     * again.
     */
    @Override
    public final void c(final long previousGameId) {
        WFServices.h().c(previousGameId, u());
        this.needAHandShown = false;
        ToyboxServices.c().a("flows", "after_turn", "play_next", null, null, null, null);
    }

    /**
     * Builds at most WordsConfig.aj() items, summaries from a(false) first and then items from
     * WFServices.v(); a limit of 0 returns null, not an empty list. Example: limit 3 with two
     * summaries gives those two and one more item.
     */
    @Override
    public final List<GameListItem> aJ() {
        List<GameListItem> returnList = null;
        final int gameLimit = WordsConfig.aj();
        if (gameLimit != 0) {
            returnList = new ArrayList<GameListItem>(gameLimit);
            List<GameSummary> summaries = null;
            if (!WFServices.a()) {
                summaries = WFServices.m().a(false);
            }
            final boolean hasFacebook = ToyboxServices.g().e();
            if (summaries != null) {
                for (final GameSummary summary : summaries) {
                    final GameListItem item = new GameListItem(4);
                    PlayerProfile opponent = null;
                    item.g = summary.a();
                    item.b = summary.f();
                    // With ToyboxServices.g().e() and a positive j(), the picture id and name come
                    // from the summary; else from the opponent profile when its z() is positive;
                    // else only the summary's i() name.
                    if (hasFacebook && summary.j() > 0L) {
                        item.c = summary.j();
                        item.e = summary.k();
                    }
                    else {
                        if (hasFacebook) {
                            opponent = WFServices.f().a(item.b);
                        }
                        if (opponent != null && opponent.z() > 0L) {
                            item.c = opponent.z();
                            item.e = opponent.d();
                        }
                        else {
                            item.e = summary.i();
                        }
                    }
                    item.f = WordsGameListFragment.buildGameStatus(summary, g());
                    returnList.add(item);
                    if (returnList.size() >= gameLimit) {
                        break;
                    }
                }
            }
            // Summaries are skipped entirely when WFServices.a() holds, so the list is then filled
            // from the second source alone.
            if (returnList.size() < gameLimit) {
                final List<GameListItem> smsGameSummaries = WFServices.v().a(g());
                if (smsGameSummaries != null) {
                    for (final GameListItem smsGameSummary : smsGameSummaries) {
                        returnList.add(smsGameSummary);
                        if (returnList.size() >= gameLimit) {
                            break;
                        }
                    }
                }
            }
        }
        return returnList;
    }

    /**
     * aK() and aL() read the current game without a null check, so a game must exist.
     */
    @Override
    public final int aK() {
        return getCurrentGame().W();
    }

    @Override
    public final String aL() {
        return getCurrentGame().X();
    }

    private static int getCurrentTurnNumber() {
        return getCurrentGame().Y();
    }


    static {
        // Indexed by lapserVariant 0..5; variants 0 and 1 have null names, so their analytics
        // calls pass null.
        lapserFlowNames = new String[] { null, null, "lapser_v3", "lapser_v4", "lapser_v4", "lapser_v4" };
        playGameFlowNames = new String[] { null, null, null, "play_game", "play_game_context", "similar_ability" };
    }
}
