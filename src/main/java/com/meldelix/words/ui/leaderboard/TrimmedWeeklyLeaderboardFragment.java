/*
 * Drives a leaderboard screen: a list of entries with a footer that invites the user to opt in or
 * to start a game, pull-to-refresh, a local-scope opt-in gate with location error handling, and
 * redemption of a pending challenge-of-the-week reward. Nearly everything reads or changes the
 * shared LeaderboardQuery (metric, scope, time range, challenge id), and most user actions end in
 * refreshContent, which resets the views and calls loadData. loadData fills in the challenge id
 * and hands off to the base class, which in turn calls the showProgress, hideProgress,
 * onLoadComplete and updateStartGameCard overrides here. Game creation runs a fixed chain: a
 * confirmation or progress dialog, a create callback, then a game load callback that closes the
 * activity. The refreshing and loading flags are changed on the UI thread and keep the inline
 * progress panel from being shown twice or during a pull refresh.
 */
package com.meldelix.words.ui.leaderboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.meldelix.pulltorefresh.PullToRefreshBar;
import com.meldelix.pulltorefresh.PullToRefreshListView;
import com.meldelix.pulltorefresh.PullToRefreshListener;
import com.meldelix.toybox.SessionManager;
import com.meldelix.toybox.image.loader.BitmapLoadListener;
import com.meldelix.toybox.utils.BitmapUtils;
import com.meldelix.wfframework.AppContext;
import com.meldelix.wfframework.LocationObserver;
import com.meldelix.wfframework.TextFormatter;
import com.meldelix.wfframework.UIClassRegistry;
import com.meldelix.wfframework.analytics.AnalyticsTracker;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelError;
import com.meldelix.wfframework.appmodel.ChallengeOfTheWeekManager;
import com.meldelix.wfframework.appmodel.UserDataEvent;
import com.meldelix.wfframework.model.ContactChannel;
import com.meldelix.wfframework.model.FacebookFriend;
import com.meldelix.wfframework.model.GameCreateResult;
import com.meldelix.wfframework.model.LeaderboardResult;
import com.meldelix.wfframework.model.LocationConsent;
import com.meldelix.wfframework.model.SuggestedFriend;
import com.meldelix.wfframework.service.CallbackMode;
import com.meldelix.wfframework.service.ServiceCallback;
import com.meldelix.wfframework.service.ServiceError;
import com.meldelix.wfframework.ui.dialog.WFAlertDialogFragment;
import com.meldelix.wfframework.ui.dialog.WFProgressDialogFragment;
import com.meldelix.wfframework.ui.general.AlertDialogFactory;
import com.meldelix.words.FriendDataManager;
import com.meldelix.words.R;
import com.meldelix.words.WordsApplication;
import com.meldelix.words.config.WordsConfig;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The system recreates fragments through the public no-arg constructor, which only applies
 * defaults, so the real metric, scope and time range survive recreation only through
 * onSaveInstanceState and onCreate.
 */
@SuppressLint("ValidFragment")
public class TrimmedWeeklyLeaderboardFragment extends BaseLeaderboardFragment implements LocationObserver {
    private static final String className = TrimmedWeeklyLeaderboardFragment.class.getSimpleName();
    View footerOptOutContainer;
    CheckBox footerOptOutCheckbox;
    private View footerStartGameContainer;
    private TextView footerStartGameName;
    private TextView footerStartGameDesc;
    ImageView footerStartGameImage;
    View progressContainer;
    View errorContainer;
    private Button errorRetryButton;
    Button errorSettingsButton;
    TextView errorTitle;
    TextView errorMessage;
    private TextView daysLeftText;
    /**
     * Avatar in the start-game footer; it is set as soon as updateStartGameCard runs, and
     * bitmapCallback replaces it when a loaded bitmap arrives.
     */
    Bitmap startGameBitmap;
    /**
     * Chosen in updateStartGameCard; null switches the footer to the random-opponent card. Both
     * the SuggestedFriend dialog and its positive click read it.
     */
    private SuggestedFriend suggestedFriend;
    /**
     * Filled in by the create-game callbacks just before the GameCreateError dialog is shown, and
     * read by createDialog to build that dialog.
     */
    String gameCreateErrorTitle;
    String gameCreateErrorMessage;
    /**
     * Read from the "enter_from_challenge_game_list" argument. When true the challenge play button
     * finishes this activity instead of opening the challenge game list, and the metric is forced
     * to Challenge.
     */
    boolean enterFromChallenge;
    /**
     * Set only in setupViews when a welcome banner is not shown and the reward is already
     * redeemed; the challenge header is visible only while this is true and the metric is
     * Challenge.
     */
    private boolean showChallengeHeader;
    private View challengeHeader;
    private String redeemRewardName;
    /**
     * redeemedTotal and redeemedCount are stored by the redeem success callback before
     * RedeemSuccessed is shown, because that dialog's message is built from them.
     */
    int redeemedTotal;
    int redeemedCount;
    /**
     * Applied on the next onResume, not at once, and only when its metric or time range differs
     * from the query.
     */
    private Selection selection;
    /**
     * Time of the last forced remote load for Local scope; starting at 0 means the first Local
     * refresh always asks the server.
     */
    private long lastLoadTime = 0;
    /**
     * True from the start of a pull refresh until onLoadComplete; while true, showProgress does
     * not show the full progress panel because the pull bar already shows activity.
     */
    protected boolean refreshing = false;
    /**
     * Raw scope as passed in, possibly null, kept apart from the query scope, which defaults to
     * Friends; it is saved and restored separately and printed by toString.
     */
    protected Scope scope;

    /**
     * totalFormat allows up to two fraction digits and averageFormat always shows exactly one,
     * both in the default locale: a total of 3 prints "3", while an average of 7 prints "7.0" and
     * 7.46 prints "7.5".
     */
    private final NumberFormat totalFormat;
    private final NumberFormat averageFormat;

    /**
     * Receives the server's answer to setLeaderboardOptIn. On success the footer is brought in
     * line with the new state, cached avatars are dropped and entries reload. On error the
     * OptOutError dialog is shown and the footer is reset from the unchanged user record, so the
     * checkbox flips back.
     */
    AppModelCallback<FacebookFriend> optOutCallback = new AppModelCallback<FacebookFriend>() {
        @Override
        public final void onComplete(FacebookFriend result) {
            updateFooter();
            avatarCache.clear();
            reloadEntries();
        }

        @Override
        public final void onError(AppModelError error, String message) {
            showDialog(DialogId.OptOutError.ordinal());
            updateFooter();
        }

        // Reads the current user instead of the callback result. With no current user, optedIn
        // stays false, so the opt-in container is shown and the box is unchecked.
        private void updateFooter() {
            boolean optedIn = false;
            FacebookFriend currentUser = AppContext.getUserManager().getCurrentUser();
            if (currentUser != null && currentUser.isLeaderboardOptedIn()) {
                optedIn = true;
            }

            footerOptOutContainer.setVisibility(optedIn ? View.GONE : View.VISIBLE);
            // setChecked fires the checkbox listener, but the value matches the user's stored
            // state, so setLeaderboardOptIn returns at once and no new request loops back here.
            footerOptOutCheckbox.setChecked(optedIn);
        }
    };
    private final BitmapLoadListener bitmapCallback = new BitmapLoadListener() {
        @Override
        public final void onLoadFailed(long millis) {}

        @Override
        public final void onBitmapLoaded(long millis, final Bitmap bitmap) {
            // The load may report from another thread, so the transform and the ImageView update
            // are posted to the main looper. A failed load leaves whatever updateStartGameCard
            // already set.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    startGameBitmap = BitmapUtils.transform(bitmap, true);
                    footerStartGameImage.setImageBitmap(startGameBitmap);
                }
            });
        }
    };

    /**
     * Only attached when a suggested friend exists; the dialog's yes button is handled in
     * onDialogPositiveClick, which creates the game.
     */
    private final View.OnClickListener startGameClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            showDialog(DialogId.SuggestedFriend.ordinal());
        }
    };

    /**
     * Used when no suggested friend is found. It logs the current query and adapter label, shows
     * the CreatingGame dialog and requests a random opponent; the result goes to
     * suggestedFriendCallback, which also handles a result that carries no game.
     */
    private final View.OnClickListener randomGameClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            AnalyticsTracker.getInstance().logStartRandomGame(query.getMetric().getTrackingName(), query.getTimeRange().getTrackingName(), query.getScope().getTrackingName(), adapter.getAnalyticsLabel(), "yes");
            showDialog(DialogId.CreatingGame.ordinal());
            AppContext.getGameManager().createRandomGame(ContactChannel.RANDOM_OPPONENT, suggestedFriendCallback);
        }
    };

    private final View.OnClickListener optOutClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {}
    };

    /**
     * Shared by the suggested-friend and leaderboard-user game requests. On success the progress
     * dialog is closed before the game loads, and gameLoadCallback then finishes the activity.
     */
    private final AppModelCallback<GameCreateResult> createGameCallback = new AppModelCallback<GameCreateResult>() {
        @Override
        public final void onComplete(GameCreateResult gameCreateResult) {
            dismissDialog(DialogId.CreatingGame.ordinal());
            AppContext.getGameManager().loadGame(gameCreateResult.getGameId(), gameLoadCallback);
        }

        @Override
        public final void onError(AppModelError error, String message) {
            dismissDialog(DialogId.CreatingGame.ordinal());
            gameCreateErrorTitle = getStringRes(R.string.txt_oops);
            gameCreateErrorMessage = message;
            showDialog(DialogId.GameCreateError.ordinal());
        }
    };
    /**
     * Unlike createGameCallback, it keeps the CreatingGame dialog up while the new game loads.
     * When the result has no game, it closes the dialog and finishes the activity without loading
     * anything.
     */
    final AppModelCallback<GameCreateResult> suggestedFriendCallback = new AppModelCallback<GameCreateResult>() {
        @Override
        public final void onComplete(GameCreateResult gameCreateResult) {
            if (gameCreateResult.hasGame()) {
                AppContext.getGameManager().loadGame(gameCreateResult.getGameId(), gameLoadCallback);
            } else {
                dismissDialog(DialogId.CreatingGame.ordinal());
                getActivity().finish();
            }
        }

        @Override
        public final void onError(AppModelError error, String message) {
            dismissDialog(DialogId.CreatingGame.ordinal());
            gameCreateErrorTitle = getStringRes(R.string.txt_oops);
            gameCreateErrorMessage = message;
            showDialog(DialogId.GameCreateError.ordinal());
        }
    };

    /**
     * On success a LeaderboardActivity host is told a game was created, then the dialog closes and
     * the activity finishes. On failure only a toast shows the message and the screen stays open.
     */
    final AppModelCallback<UserDataEvent> gameLoadCallback = new AppModelCallback<UserDataEvent>() {
        @Override
        public final void onComplete(UserDataEvent userDataEvent) {
            if (getActivity() instanceof LeaderboardActivity) {
                LeaderboardActivity activity = (LeaderboardActivity) getActivity();
                activity.onGameCreated();
            }
            dismissDialog(DialogId.CreatingGame.ordinal());
            getActivity().finish();
        }

        @Override
        public final void onError(AppModelError error, String message) {
            dismissDialog(DialogId.CreatingGame.ordinal());
            Toast.makeText(getHostContext(), message, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Each null argument falls back to a default: metric TotalPoints, scope Friends, time range
     * ThisWeek. For example, create(null, Scope.Local, null) gives a TotalPoints, Local, ThisWeek
     * query with scope field Local, while the no-arg constructor leaves the scope field null and
     * the query scope Friends.
     */
    private TrimmedWeeklyLeaderboardFragment(Metric metric, Scope scope, TimeRange timeRange) {
        this.scope = scope;
        this.totalFormat = NumberFormat.getInstance();
        this.totalFormat.setMaximumFractionDigits(2);
        this.averageFormat = NumberFormat.getInstance();
        this.averageFormat.setMaximumFractionDigits(1);
        this.averageFormat.setMinimumFractionDigits(1);
        this.query = new LeaderboardQuery();
        if (metric == null) {
            this.query.setMetric(Metric.TotalPoints);
        } else {
            this.query.setMetric(metric);
        }
        if (scope == null) {
            this.query.setScope(Scope.Friends);
        } else {
            this.query.setScope(scope);
        }
        if (timeRange == null) {
            this.query.setTimeRange(TimeRange.ThisWeek);
        } else {
            this.query.setTimeRange(timeRange);
        }
    }

    /**
     * Needed for system recreation; it gives the all-default query until onCreate restores saved
     * values.
     */
    public TrimmedWeeklyLeaderboardFragment() {
        this(null, null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The metric key marks a bundle written by onSaveInstanceState. When present, all four
        // values override the constructor defaults; onCreateView may still change the metric and
        // time range afterwards.
        if (savedInstanceState != null && savedInstanceState.containsKey("leaderboard_metric")) {
            this.scope = (Scope) savedInstanceState.getSerializable("leaderboard_raw_scope");
            this.query.setMetric((Metric) savedInstanceState.getSerializable("leaderboard_metric"));
            this.query.setScope((Scope) savedInstanceState.getSerializable("leaderboard_scope"));
            this.query.setTimeRange((TimeRange) savedInstanceState.getSerializable("leaderboard_time_range"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The raw scope field and the query's scope are stored under separate keys, because only
        // the query scope has a default applied.
        outState.putSerializable("leaderboard_raw_scope", this.scope);
        outState.putSerializable("leaderboard_metric", this.query.getMetric());
        outState.putSerializable("leaderboard_scope", this.query.getScope());
        outState.putSerializable("leaderboard_time_range", this.query.getTimeRange());
    }

    /**
     * Arguments such as "enter_from_challenge_game_list" are not set here; onCreateView reads them
     * from getArguments() when present.
     */
    public static TrimmedWeeklyLeaderboardFragment create(Metric metric, Scope scope, TimeRange timeRange) {
        TrimmedWeeklyLeaderboardFragment fragment = new TrimmedWeeklyLeaderboardFragment(metric, scope, timeRange);
        return fragment;
    }

    @Override
    protected final String getHeaderTitle() {
        return getResources().getString(R.string.swf_txt_weekly_leaderboard_header_title);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.trimmed_weekly_leaderboard;
    }

    @Override
    protected final String getLoadTimeKey() {
        // Challenge boards keep their last-load time under a separate key. The challenge id is set
        // by loadData, so the key follows the last load, not just the current metric.
        return query.getChallengeId() != null ? "LastChallengeLeaderboardLoadTime" : "LastLeaderboardLoadTime";
    }

    @Override
    protected final LeaderboardAdapter createAdapter() {
        // The last flag tells the adapter the list is the Local scope board.
        return new LeaderboardAdapter(getHostContext(), entries, friendData, WordsConfig.isGearMenuEnabled(), this.query.getScope() == Scope.Local);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // The caches are replaced on every view creation, before the base class inflates and fills
        // the view.
        this.avatarCache = new HashMap();
        this.rowCache = new HashMap();
        // The base view must exist first, because the listView and every findViewById below depend
        // on it.
        View contentView = super.onCreateView(layoutInflater, container, savedInstanceState);
        this.challengeHeader = contentView.findViewById(R.id.cow_tab_header);
        Button cowPlayButton = (Button) this.challengeHeader.findViewById(R.id.btn_cow_play);
        cowPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // When entered from the challenge game list, finishing returns the user there
                // instead of stacking a second copy of that list.
                if (enterFromChallenge) {
                    getActivity().finish();
                } else {
                    Intent i = new Intent(getActivity(), UIClassRegistry.getInstance().getChallengeGameListActivityClass());
                    startActivity(i);
                }
                AnalyticsTracker.getInstance().logBannerClick("leaderboard_banner", "click");
            }
        });
        // The challenge header appears here only if showChallengeHeader is already true; otherwise
        // refreshContent decides later.
        this.enterFromChallenge = getArguments() != null && getArguments().getBoolean("enter_from_challenge_game_list", false);
        if (this.enterFromChallenge) {
            this.query.setMetric(Metric.Challenge);
            if (this.showChallengeHeader) {
                this.challengeHeader.setVisibility(View.VISIBLE);
            }
        }
        // Redemption runs only when the feature is on, the reward has not yet been redeemed and a
        // pending reward id exists.
        if (WordsConfig.isChallengeOfTheWeekEnabled() && !ChallengeOfTheWeekManager.getInstance().isRewardRedeemed() && ChallengeOfTheWeekManager.getInstance().getPendingRewardId() != null) {
            final ChallengeOfTheWeekManager session = ChallengeOfTheWeekManager.getInstance();
            final String weekOfTheWeekId = session.getPendingRewardId();
            final int prize = session.getPendingPrize();
            final int retryNumber = session.getPendingRewardCount();
            // The redeem tag is "cow_", a reward-type prefix, the count, "_" and the pending id;
            // for example a tile-pile reward with count 3 and id "abc" gives
            // "cow_tiles_pile_3_abc".
            StringBuilder builder = new StringBuilder();
            builder.append("cow_");
            if (WordsConfig.isWordOMeterReward()) {
                int resId;
                builder.append("word_o_meter_");
                // Plural names are used only for counts above 1, so a count of 0 or 1 takes the
                // singular string.
                if (retryNumber > 1) {
                    resId = R.string.challenge_of_the_week_redeem_word_o_meter_name_plural;
                } else {
                    resId = R.string.challenge_of_the_week_redeem_word_o_meter_name;
                }
                this.redeemRewardName = getStringRes(resId);
            } else if (WordsConfig.isTilePileReward()) {
                int resId;
                builder.append("tiles_pile_");
                if (retryNumber > 1) {
                    resId = R.string.challenge_of_the_week_redeem_tile_pile_name_plural;
                } else {
                    resId = R.string.challenge_of_the_week_redeem_tile_pile_name;
                }
                this.redeemRewardName = getStringRes(resId);
            } else {
                int resId;
                builder.append("retry_");
                if (retryNumber > 1) {
                    resId = R.string.challenge_of_the_week_redeem_retry_name_plural;
                } else {
                    resId = R.string.challenge_of_the_week_redeem_retry_name;
                }
                this.redeemRewardName = getStringRes(resId);
            }
            builder.append(String.valueOf(retryNumber));
            String tags = builder.append("_").append(weekOfTheWeekId).toString();
            AppContext.getRewardService().redeem(getHostContext(), tags,
                    new ServiceCallback() {
                        @Override
                        public final void onSuccess(Object response) {
                            // Amounts are stored before RedeemSuccessed is shown because its
                            // message is formatted from them. markRedeemed must run before
                            // setPendingReward(null, 0, 0), since the clear would otherwise wipe
                            // the id it reads.
                            redeemedTotal = prize;
                            redeemedCount = retryNumber;
                            dismissDialog(DialogId.Redeeming.ordinal());
                            session.markRedeemed(session.getPendingRewardId());
                            session.setPendingReward(null, 0, 0);
                            showDialog(DialogId.RedeemSuccessed.ordinal());
                        }

                        @Override
                        public final void onFailure(int code, ServiceError serverError, String message) {
                            // A failure also marks the reward redeemed and clears it, so it is not
                            // attempted again on the next visit; the progress dialog closes and no
                            // error is shown.
                            session.markRedeemed(session.getPendingRewardId());
                            session.setPendingReward(null, 0, 0);
                            dismissDialog(DialogId.Redeeming.ordinal());
                        }

                        @Override
                        public final void onProgress(int code, boolean success, boolean error, Object result) {}
                    },
                            CallbackMode.BackgroundThreadCallbackToUI);
            // The progress dialog is shown after the request is sent. The board then switches to
            // last week's challenge, the one the reward belongs to.
            this.showDialog(DialogId.Redeeming.ordinal());
            this.query.setMetric(Metric.Challenge);
            this.query.setTimeRange(TimeRange.LastWeek);
        }
        View optInContainer = contentView.findViewById(R.id.wwf_local_leaderboard_opt_in_container);
        // A Local board shows its list only when the config opt-in and location consent are both
        // set. Otherwise the opt-in panel replaces the list and the method returns before any
        // load.
        if (this.query.getScope() == Scope.Local) {
            if (WordsConfig.isLocalLeaderboardOptedIn() && LocationConsent.isGranted()) {
                this.listView.setVisibility(View.VISIBLE);
                optInContainer.setVisibility(View.GONE);
            } else {
                this.listView.setVisibility(View.GONE);
                optInContainer.setVisibility(View.VISIBLE);
                optInContainer.findViewById(R.id.wwf_local_leaderboard_opt_in_button_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // Accepting saves the opt-in, grants consent and registers for location
                        // updates before refreshContent, so the first Local load can use a
                        // location.
                        optInContainer.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        AnalyticsTracker.getInstance().logOptIn("opt_in_local", "leaderboard", "yes");
                        WordsConfig.setLocalLeaderboardOptedIn(true);
                        LocationConsent.grant();
                        WordsApplication.getWordsApplication().getLocationProvider().registerObserver(TrimmedWeeklyLeaderboardFragment.this);
                        refreshContent();
                        AnalyticsTracker.getInstance().logLocalOptIn("yes");
                    }
                });
                optInContainer.findViewById(R.id.wwf_local_leaderboard_opt_in_button_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // Declining leaves through the activity's back handling; the list is never
                        // loaded.
                        getActivity().onBackPressed();
                        AnalyticsTracker.getInstance().logLocalOptIn("cancel");
                    }
                });
                AnalyticsTracker.getInstance().logLocalOptIn("display");
                // Returns early, skipping refreshContent, so nothing loads until the OK button is
                // pressed.
                return contentView;
            }
        }
        this.refreshContent();
        return contentView;
    }

    public final void setSelection(Selection selection) {
        this.selection = selection;
    }

    public final void setMetric(Metric metric) {
        // Reloads at once, so it needs the views from onCreateView, which refreshContent changes.
        this.query.setMetric(metric);
        this.refreshContent();
    }
    
    @Override
    public final boolean onBackPressed() {
        AnalyticsTracker.getInstance().logBackPressed("leaderboard", "physical_back_button");
        return super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A selection set while this fragment was hidden is applied here; an unchanged metric and
        // time range cause no reload.
        if (this.selection != null && (this.query.getMetric() != this.selection.getMetric() || this.query.getTimeRange() != this.selection.getTimeRange())) {
            this.query.setMetric(this.selection.getMetric());
            this.query.setTimeRange(this.selection.getTimeRange());
            this.refreshContent();
        }
        // Location updates are requested for an opted-in Local board; onPause removes this
        // fragment as an observer again.
        if (this.query.getScope() == Scope.Local && WordsConfig.isLocalLeaderboardOptedIn()) {
            TextFormatter.getInstance().getLocationProvider().registerObserver(this);
        }
    }

    @Override
    protected final void setupViews(View contentView) {
        // Welcome state 2 shows the opt-out hint, or hides the subtext when hints are off. State 1
        // describes the metrics, and any other positive state shows the banner with the subtext
        // left as laid out.
        int welcomeState = AppContext.getLeaderboardManager().getWelcomeState();
        if (welcomeState > 0) {
            final View welcomeView = contentView.findViewById(R.id.leaderboard_welcome_view);

            TextView welcomeSubtext = (TextView) contentView.findViewById(R.id.leaderboards_welcome_subtext);
            if (welcomeState == 2) {
                if (WordsConfig.isOptOutHintEnabled()) {
                    if (WordsConfig.isGearMenuEnabled()) {
                        welcomeSubtext.setText(R.string.txt_leaderboard_welcome_banner_opt_out_gear);
                    } else {
                        welcomeSubtext.setText(R.string.txt_leaderboard_welcome_banner_opt_out_settings);
                    }
                } else {
                    welcomeSubtext.setVisibility(View.GONE);
                }
            } else if (welcomeState == 1) {
                // The banner names whichever metric the config treats as the default, along with
                // the average-word metric.
                String metric = WordsConfig.isTotalPointsDefault() ? Metric.TotalPoints.getDisplayName() : Metric.TotalWords.getDisplayName();
                String avgword = Metric.AverageWord.getDisplayName();
                welcomeSubtext.setText(getResources().getString(R.string.txt_leaderboard_welcome_banner_metric_subtext, metric, avgword));
            }

            welcomeView.findViewById(R.id.default_close_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    welcomeView.setVisibility(View.GONE);
                }
            });
            welcomeView.setVisibility(View.VISIBLE);
            AnalyticsTracker.getInstance().logWelcomeBannerShown();
        } else if (WordsConfig.isChallengeOfTheWeekEnabled()) {
            if (ChallengeOfTheWeekManager.getInstance().isRewardRedeemed()) {
                this.showChallengeHeader = true;
            }
        }

        footerOptOutContainer = contentView.findViewById(R.id.leaderboard_footer_opt_out_container);
        footerOptOutCheckbox = (CheckBox) footerOptOutContainer.findViewById(R.id.leaderboard_footer_opt_out_checkbox);

        // Every change to the box, including the programmatic setChecked calls, goes to
        // setLeaderboardOptIn, which ignores values equal to the user's current state.
        footerOptOutCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setLeaderboardOptIn(isChecked);
            }
        });

        // Set default based on opted in status and set click listener
        FacebookFriend currentUser = AppContext.getUserManager().getCurrentUser();
        // Checking the box after the listener is attached is harmless, because the value equals
        // the stored state and setLeaderboardOptIn returns early.
        footerOptOutCheckbox.setChecked(currentUser != null && currentUser.isLeaderboardOptedIn());
        // The container shows only for an existing user who is not opted in; with no current user
        // it stays hidden here.
        footerOptOutContainer.setVisibility(isNotOptedIn() ? View.VISIBLE : View.GONE);
        footerOptOutContainer.setOnClickListener(optOutClickListener);

        footerStartGameContainer = contentView.findViewById(R.id.leaderboard_footer_start_game_container);

        // Entries may still be null at this point, which hides the card; updateStartGameCard sets
        // the final visibility after loading.
        footerStartGameContainer.setVisibility(canShowStartGame() ? View.VISIBLE : View.GONE);

        footerStartGameName = (TextView) footerStartGameContainer.findViewById(R.id.footer_start_game_name);
        footerStartGameDesc = (TextView) footerStartGameContainer.findViewById(R.id.footer_start_game_desc);
        footerStartGameImage = (ImageView) footerStartGameContainer.findViewById(R.id.footer_start_game_img);

        if (this.listView instanceof PullToRefreshListView) {
            final PullToRefreshListView refreshList = (PullToRefreshListView) this.listView;

            // Enable pull
            refreshList.setPullEnabled(true);

            // Set pull bar
            refreshList.setRefreshBar((PullToRefreshBar) contentView.findViewById(R.id.leaderboard_ptr_bar));

            // Set listeners
            refreshList.setListener(new PullToRefreshListener() {
                @Override
                public final void onRefresh() {
                    // The flag is set before loadData so that showProgress skips the full-screen
                    // panel; true forces a remote check.
                    refreshing = true;
                    resetActionBar();
                    loadData(true);
                }

                @Override
                public final void onPullStart() {
                    // While pulling, the bar title is replaced by the pull hint; the reset puts
                    // back the time-range title.
                    setActionBarTitle(getString(R.string.txt_pull_to_refresh));
                }

                @Override
                public final void onPullCancel() {
                    resetActionBar();
                }

                // Used on refresh and on pull cancel; it assumes the host is an ActionBarActivity,
                // and its last step restores the default title.
                private void resetActionBar() {
                    ActionBar ab = ((ActionBarActivity) getActivity()).getSupportActionBar();
                    ab.a(true);
                    ab.b(true);
                    ab.c(true);
                    ab.d(false);
                    setActionBarTitle(null);
                }
            });
        }

        this.progressContainer = contentView.findViewById(R.id.wwf_leaderboard_progress_container);
        this.errorContainer = contentView.findViewById(R.id.wwf_leaderboard_error_container);
        this.errorRetryButton = (Button) this.errorContainer.findViewById(R.id.wwf_leaderboard_error_retry);
        this.errorRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Retrying hides the error panel; refreshContent makes the list visible again
                // before loading.
                errorContainer.setVisibility(View.GONE);
                refreshContent();
            }
        });
        this.errorSettingsButton = (Button) this.errorContainer.findViewById(R.id.wwf_leaderboard_error_settings);
        this.errorSettingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Opens the system location settings; the button is shown only for location
                // errors, not for fetch errors.
                getActivity().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
        this.errorTitle = (TextView) this.errorContainer.findViewById(R.id.wwf_leaderboard_error_title);
        this.errorMessage = (TextView) this.errorContainer.findViewById(R.id.wwf_leaderboard_error_message);

        this.daysLeftText = (TextView) contentView.findViewById(R.id.leaderboard_days_left);
    }

    /**
     * Returns false when there is no current user, so that case counts as opted in for footer
     * logic.
     */
    private static boolean isNotOptedIn() {
        FacebookFriend currentUser = AppContext.getUserManager().getCurrentUser();
        return currentUser != null && !currentUser.isLeaderboardOptedIn();
    }

    private boolean canShowStartGame() {
        // The card shows only when the user is opted in or absent, entries have loaded and fewer
        // than 7 are listed: 6 entries give true, while 7 entries or null give false.
        return !isNotOptedIn() && entries != null && entries.size() < 7;
    }

    @Override
    public final DialogFragment createDialog(int id) {
        DialogFragment dialog = null;

        // Returns the dialog for each id. Progress and LeaderboardFetchError return null, because
        // those show inline panels instead.
        if (id == DialogId.OptOutError.ordinal()) {
            dialog = AlertDialogFactory.newAlertDialog(id, getResources().getString(R.string.txt_leaderboard_opt_out_error_title), getResources().getString(R.string.txt_leaderboard_opt_out_error_msg), false);
        } else if (id == DialogId.SuggestedFriend.ordinal()) {
            // suggestedFriend must be non-null; this id is shown only from startGameClickListener,
            // which is attached only when a friend was found.
            String message = String.format(getStringRes(R.string.txt_suggested_friend_message), this.suggestedFriend.getName());
            dialog = AlertDialogFactory.newAlertDialog(id, getStringRes(R.string.txt_suggested_friend_title),
                    message, true, true,
                    getStringRes(R.string.txt_suggested_friend_no),
                    getStringRes(R.string.txt_suggested_friend_yes));
        } else if (id == DialogId.GameCreateError.ordinal()) {
            dialog = AlertDialogFactory.newAlertDialog(id, this.gameCreateErrorTitle, this.gameCreateErrorMessage, false);
        } else if (id == DialogId.LeaderboardsOptOutAreYouSure.ordinal()) {
            dialog = AlertDialogFactory.newStyledAlertDialog(id, getStringRes(R.string.txt_leaderboards_opt_out_are_you_sure_title),
                    getStringRes(R.string.txt_leaderboards_opt_out_are_you_sure_body), true,
                    true, getStringRes(R.string.btn_ok), getStringRes(R.string.btn_cancel));
        } else if (id == DialogId.Redeeming.ordinal()) {
            dialog = WFProgressDialogFragment.newInstance(id, getStringRes(R.string.txt_redeeming));
        } else if (id == DialogId.RedeemSuccessed.ordinal()) {
            String infoText = getStringRes(R.string.challenge_of_the_week_redeem_dialog_info);
            // Without the info string, the base class builds the dialog for this id.
            if (infoText != null) {
                // Arguments follow the format string's order: prize total, count, reward name; for
                // example 50, 2 and the plural reward name from onCreateView.
                String message = String.format(infoText, this.redeemedTotal, this.redeemedCount, this.redeemRewardName);
                dialog = AlertDialogFactory.newStyledAlertDialog(id, getStringRes(R.string.challenge_of_the_week_redeem_dialog_title), message, false);
            } else {
                dialog = super.createDialog(id);
            }
        } else if (id == DialogId.Progress.ordinal()) {
            // Progress is shown inline through the progress container
        } else if (id == DialogId.LeaderboardFetchError.ordinal()) {
            // A fetch error swaps the list for the error panel, with the settings button hidden
            // since location is not the cause.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    errorContainer.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    errorMessage.setText(getStringRes(R.string.txt_error_fetching_leaderboard_body));
                    errorTitle.setText(getStringRes(R.string.txt_error_fetching_leaderboard_title));
                    errorSettingsButton.setVisibility(View.GONE);
                }
            });
        } else {
            dialog = super.createDialog(id);
        }

        return dialog;
    }

    @Override
    protected final void showLocationError() {
        // The load may finish after the fragment is detached, so the UI is changed only while it
        // is attached and has an activity.
        if (this.isAdded() && this.getActivity() != null) {
            this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    errorContainer.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    errorMessage.setText(getStringRes(R.string.txt_error_fetching_location_body));
                    errorTitle.setText(getStringRes(R.string.txt_error_fetching_location_title));
                    errorSettingsButton.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    protected final void hideProgress() {
        if (this.isAdded() && this.getActivity() != null) {
            this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    progressContainer.setVisibility(View.GONE);
                    // loading is cleared on the UI thread, the same thread where showProgress sets
                    // it, so the two never race.
                    loading = false;
                }
            });
        }
    }

    @Override
    public final void onDialogPositiveClick(int action) {
        if (action == DialogId.SuggestedFriend.ordinal()) {
            showDialog(DialogId.CreatingGame.ordinal());
            // The null argument is passed as given; the result goes to createGameCallback, which
            // closes the dialog and loads the game.
            AppContext.getGameManager().createGameWithFriend(this.suggestedFriend.getUserId(), ContactChannel.SUGGESTED_FRIEND, null, createGameCallback);
        } else if (action == DialogId.CreateGame.ordinal()) {
            showDialog(DialogId.CreatingGame.ordinal());
            // gameId comes from the base class and is reset to -1 once the request is sent.
            AppContext.getGameManager().createGameWithUser(this.gameId, ContactChannel.LEADERBOARD, createGameCallback);
            this.gameId = -1;
            AnalyticsTracker.getInstance().logCreateGameResponse(this.query.getMetric().getTrackingName(), this.query.getTimeRange().getTrackingName(), this.query.getScope().getTrackingName(), "yes");
        } else if (action == DialogId.LeaderboardFetchError.ordinal()) {
            // A leaderboard that cannot be fetched closes the whole screen when its dialog is
            // confirmed.
            getActivity().finish();
        } else if (action == DialogId.LeaderboardsOptOutAreYouSure.ordinal()) {
            AnalyticsTracker.getInstance().logOptOut("opt_out", "warning_canceled", "leaderboard");
        }
    }

    @Override
    public final void onDialogNegativeClick(int action) {
        if (action == DialogId.LeaderboardsOptOutAreYouSure.ordinal()) {
            // For the are-you-sure dialog, the negative button is the one that carries out the
            // opt-out, then logs it.
            setLeaderboardOptIn(false);
            AnalyticsTracker.getInstance().logOptOut("opt_out", "warning_yes_clicked", "leaderboard");
        } else if (action == DialogId.CreateGame.ordinal()) {
            AnalyticsTracker.getInstance().logCreateGameResponse(this.query.getMetric().getTrackingName(), this.query.getTimeRange().getTrackingName(), this.query.getScope().getTrackingName(), "no");
        }
    }

    @Override
    public final void onOptOutModalResult(WFAlertDialogFragment d, int action, boolean result) {
        if (action == DialogId.ShowOptOutModal.ordinal()) {
            // Opting out first asks for confirmation; opting in applies at once.
            if (!result) {
                showDialog(DialogId.LeaderboardsOptOutAreYouSure.ordinal());
            } else {
                setLeaderboardOptIn(result);
            }
        }
    }

    final void setLeaderboardOptIn(boolean optIn) {
        FacebookFriend currentUser = AppContext.getUserManager().getCurrentUser();
        // Does nothing with no current user or an unchanged value, which stops the checkbox
        // listener from looping.
        if (currentUser == null || optIn == currentUser.isLeaderboardOptedIn()) {
            return;
        }
        // The leaderboard cache is invalidated before the server call, so the reload in
        // optOutCallback fetches fresh entries.
        AppContext.getLeaderboardManager().invalidateCache();
        FriendDataManager.getInstance().setLeaderboardOptIn(currentUser.getUserId(), optIn, this.optOutCallback);
    }

    @Override
    public final void onTimeSelected(WFAlertDialogFragment d, int action, TimeRange timeRange) {
        if (action == DialogId.TimeSelectorMenu.ordinal()) {
            // Only the time selector menu changes the range here; other dialog ids are ignored.
            this.query.setTimeRange(timeRange);
            this.refreshContent();
        }
    }

    final void refreshContent() {
        // While a reward is pending on an unredeemed challenge board, the time range is limited to
        // weeks that have a challenge id. With both ids, AllTime becomes ThisWeek. With only last
        // week's id, it becomes LastWeek. With only this week's, ThisWeek. With neither, this
        // week's id is null, so LastWeek is chosen.
        if (WordsConfig.isChallengeOfTheWeekEnabled() && !ChallengeOfTheWeekManager.getInstance().isRewardRedeemed()) {
            if (ChallengeOfTheWeekManager.getInstance().getPendingRewardId() != null && this.query.getMetric().equals(Metric.Challenge)) {
                String startTime = ChallengeOfTheWeekManager.getInstance().getThisWeekChallengeId();
                String endTime = ChallengeOfTheWeekManager.getInstance().getLastWeekChallengeId();
                boolean canGoAllTime = (startTime != null && endTime != null);
                if (canGoAllTime) {
                    if (this.query.getTimeRange().equals(TimeRange.AllTime)) {
                        this.query.setTimeRange(TimeRange.ThisWeek);
                    }
                } else {
                    if (startTime == null) {
                        this.query.setTimeRange(TimeRange.LastWeek);
                    } else {
                        this.query.setTimeRange(TimeRange.ThisWeek);
                    }
                }
            }
        }
        if (this.query.getMetric().equals(Metric.Challenge) && this.showChallengeHeader) {
            this.challengeHeader.setVisibility(View.VISIBLE);
        } else {
            this.challengeHeader.setVisibility(View.GONE);
        }

        // Old entries are cleared and the list redrawn before loading, so rows from the previous
        // query never show under the new title.
        int type = this.query.getScope().getType();
        if (this.adapter != null) {
            this.adapter.setScopeEnabled(type > 0);
            this.adapter.setEntries((List) null);
            this.adapter.notifyDataSetChanged();
        }

        this.setActionBarTitle(null);

        if (this.query.getTimeRange() == TimeRange.ThisWeek) {
            // The days-left line shows only for ThisWeek, using the manager's current count.
            this.daysLeftText.setText(formatStringRes(R.string.leaderbord_days_left, new Object[]{AppContext.getLeaderboardManager().getDaysLeft()}));
            this.daysLeftText.setVisibility(View.VISIBLE);
        } else {
            this.daysLeftText.setVisibility(View.GONE);
        }

        this.errorContainer.setVisibility(View.GONE);
        this.listView.setVisibility(View.VISIBLE);

        // The local leaderboard is refreshed from the server at most every five minutes
        boolean refresh = false;
        if (this.query.getScope() == Scope.Local) {
            long time = System.currentTimeMillis();
            if (time - this.lastLoadTime > 300 * 1000) {
                this.lastLoadTime = time;
                refresh = true;
            }
        }
        this.loadData(refresh);

        // Logged after loadData starts, using the last-load time stored under the query's cache
        // key.
        String key = this.query.getCacheKey();
        AnalyticsTracker.getInstance().logLeaderboardView(this.query.getMetric().getTrackingName(), this.query.getTimeRange().getTrackingName(), this.query.getScope().getTrackingName(),
                String.valueOf(AppContext.getLeaderboardManager().getLastLoadTime(key)), AppContext.getLeaderboardManager().getDaysLeft());
    }

    /**
     * A null title selects the default title formatted with the time range's display name; hosts
     * that are not ActionBarActivity get no title change.
     */
    private void setActionBarTitle(String title) {
        FragmentActivity activity = getActivity();
        if (activity instanceof ActionBarActivity) {
            ((ActionBarActivity) activity).getSupportActionBar().a(title == null ? formatStringRes(R.string.leaderbord_title, new Object[]{this.query.getTimeRange().getDisplayName()}) : title);
        }
    }

    public final void setTimeRange(TimeRange timeRange) {
        // Like setMetric, it reloads at once and so needs the views to exist.
        this.query.setTimeRange(timeRange);
        this.refreshContent();
    }

    @Override
    protected final void loadData(boolean remoteCheck) {
        // The id is cleared on every load so a non-challenge query never keeps a stale challenge
        // id. ThisWeek takes this week's challenge id and any other range takes last week's.
        this.query.setChallengeId((String) null);
        if (this.query.getMetric() == Metric.Challenge) {
            String timeId;
            if (this.query.getTimeRange() == TimeRange.ThisWeek) {
                timeId = ChallengeOfTheWeekManager.getInstance().getThisWeekChallengeId();
            } else {
                timeId = ChallengeOfTheWeekManager.getInstance().getLastWeekChallengeId();
            }
            this.query.setChallengeId(timeId);
        }
        // The id set here also changes getLoadTimeKey for this load.
        super.loadData(remoteCheck);
    }

    @Override
    protected final void showProgress() {
        if (this.isAdded() && this.getActivity() != null) {
            this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // The panel stays hidden during a pull refresh, and the loading flag stops it
                    // from being shown twice before hideProgress clears it.
                    if (!refreshing) {
                        if (!loading) {
                            loading = true;
                            progressContainer.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected final void onLoadComplete(LeaderboardResult result) {
        // The pull state is cleared and the pull bar stopped before the base class handles the
        // result, so later progress calls behave normally.
        this.refreshing = false;
        if (this.listView instanceof PullToRefreshListView) {
            ((PullToRefreshListView) this.listView).onRefreshComplete();
        }

        super.onLoadComplete(result);
    }

    @Override
    protected final void updateStartGameCard() {
        super.updateStartGameCard();
        if (this.adapter != null) {
            // The number format is chosen again on every update, so switching to AverageWord shows
            // one fixed decimal.
            this.adapter.setNumberFormat((this.query.getMetric() == Metric.AverageWord) ? this.averageFormat : this.totalFormat);
            // Challenge boards never show the start-game card, and neither do boards that fail
            // canShowStartGame.
            if (this.query.getMetric().equals(Metric.Challenge) || !canShowStartGame() || entries == null) {
                this.footerStartGameContainer.setVisibility(View.GONE);
                return;
            }

            this.suggestedFriend = null;

            // Suggest the first friend who is not already on the leaderboard
            if (WordsConfig.isSuggestedFriendsEnabled()) {
                // Takes up to 20 suggestions and picks the first whose id is not already on the
                // board: with board ids {A, B} and suggestions [B, C, D], C is chosen.
                List<SuggestedFriend> channelFriends = AppContext.getFriendSuggestionManager().getSuggestedFriends(20, false);
                Set<Object> facebookAvatars = new HashSet<Object>();
                for (LeaderboardEntry entry : entries) {
                    if (entry.player != null) {
                        facebookAvatars.add(entry.player.getMeldelixId());
                    }
                }
                for (SuggestedFriend friend : channelFriends) {
                    if (!facebookAvatars.contains(friend.getMeldelixId())) {
                        this.suggestedFriend = friend;
                        break;
                    }
                }
            }

            if (this.suggestedFriend != null) {
                this.footerStartGameName.setText(this.suggestedFriend.getName());
                this.footerStartGameDesc.setText(this.suggestedFriend.getDescription());
                // The returned bitmap is shown at once; bitmapCallback replaces it on the main
                // thread when a loaded bitmap is reported.
                this.startGameBitmap = SessionManager.getInstance().loadImage(this.suggestedFriend.getUserId(), false, false, this.bitmapCallback);
                this.startGameBitmap = BitmapUtils.transform(this.startGameBitmap, true);
                this.footerStartGameImage.setBackgroundResource(R.drawable.default_finishedgame_shadow);
                this.footerStartGameImage.setImageBitmap(this.startGameBitmap);
                this.footerStartGameContainer.setOnClickListener(this.startGameClickListener);
            } else {
                this.footerStartGameName.setText(R.string.txt_leaderboard_start_game_random_name);
                this.footerStartGameDesc.setText(R.string.txt_leaderboard_start_game_random_trait);
                this.footerStartGameImage.setBackgroundResource(R.drawable.create_game_randomopponent);
                // Clearing the foreground image lets the random-opponent background show through;
                // a leftover friend avatar would otherwise cover it.
                this.footerStartGameImage.setImageResource(0);
                this.footerStartGameContainer.setOnClickListener(this.randomGameClickListener);
            }

            this.footerStartGameContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes this fragment as an observer of the location provider while it is paused.
        TextFormatter.getInstance().getLocationProvider().unregisterObserver(this);
    }

    @Override
    public String toString() {
        // Combines the raw scope, which prints "null" when it was never set, with the query's
        // metric, time range and scope.
        return String.valueOf(this.scope) + "|" + this.query.getMetric().toString() + "_" + (this.query.getTimeRange().toString()) + "_" + this.query.getScope().toString();
    }
}
