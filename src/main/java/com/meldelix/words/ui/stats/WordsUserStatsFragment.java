/*
 * Shows the current player's word-game stats, rival suggestions and a friends score footer. When
 * stats are not unlocked it fills everything from local sample data and offers a purchase; when
 * they are unlocked it fetches real stats and rivals over the network. The fragment is the
 * StatsProvider that WordsUserStatsView reads from, and populateStats, populatePlayerEntries and
 * populateSuggestions rebuild those lists in place. Each network request increments
 * pendingRequests, and the completion that brings it back to zero dismisses the Loading dialog and
 * refreshes the view. Picking a suggestion leads through a confirm dialog to createGame, then
 * loadGame, then a host launch, while a completed store purchase refreshes the login and ends with
 * a thank-you dialog.
 */
package com.meldelix.words.ui.stats;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.utils.NetworkUtils;
import com.meldelix.wfframework.ActivityRouter;
import com.meldelix.wfframework.AppConfig;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.ThemeColor;
import com.meldelix.wfframework.appmodel.CurrentGame;
import com.meldelix.wfframework.appmodel.PurchaseCallback;
import com.meldelix.wfframework.appmodel.ServiceCallback;
import com.meldelix.wfframework.appmodel.ServiceError;
import com.meldelix.wfframework.appmodel.messaging.MessageBus;
import com.meldelix.wfframework.appmodel.messaging.MessageEvent;
import com.meldelix.wfframework.appmodel.messaging.MessageListener;
import com.meldelix.wfframework.datamodel.GameSummary;
import com.meldelix.wfframework.model.LoadMode;
import com.meldelix.wfframework.datamodel.LoginEvent;
import com.meldelix.wfframework.model.PlayerProfile;
import com.meldelix.wfframework.datamodel.PlayerRecord;
import com.meldelix.wfframework.tasks.CallbackThread;
import com.meldelix.wfframework.tasks.TaskCallback;
import com.meldelix.wfframework.tasks.TaskError;
import com.meldelix.wfframework.ui.base.AlertListener;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.dialog.WFProgressDialogFragment;
import com.meldelix.wfframework.ui.general.AssetViewBinder;
import com.meldelix.words.R;
import com.meldelix.words.config.WordsConfig;
import com.meldelix.words.appmodel.WordsStatsStore;
import com.meldelix.words.appmodel.WordsUserData;
import com.meldelix.words.datamodel.UserStats;
import com.meldelix.words.ui.launch.WordsMainActivity;
import com.meldelix.words.ui.store.StoreProductKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Shows the user's stats. The fragment is hosted either by WordsUserStatsActivity
 * or by WordsMainActivity.
 *
 */
public class WordsUserStatsFragment extends BaseFragment implements MessageListener, AlertListener, StatsProvider, GameThemeKey {

    private final String logTag = WordsUserStatsFragment.class.toString();

    // stats key in the message bus
    public static String forceUpdateKey = "force_update";

    // the suggestions list size limit
    private final int maxSuggestions = 30;

    // stats fragment view
    WordsUserStatsView statsView;

    // data store
    private PlayerProfile player;
    /**
     * Placeholder of zeros and empty strings, so onCreate can build the stat rows before any
     * sample or fetched stats exist; loadPlayerStats replaces it later.
     */
    UserStats userStats = new UserStats(0, "", "", 0);
    /**
     * Cleared and refilled in place by populateStats, so a reference obtained from getStatRows
     * sees every rebuild.
     */
    private List<StatsItem> statRows = new ArrayList<>();
    /**
     * Rebuilt by populateSuggestions and capped at maxSuggestions entries; fetchPlayer's callback
     * locks on this list while it attaches profiles to matching items.
     */
    List<RivalItem> suggestions = new ArrayList<>();
    /**
     * Holds one footer entry per id in the last stats map, sorted by populatePlayerEntries.
     */
    private List<FooterItem> playerEntries = new ArrayList<>();
    /**
     * Copied from WordsUserData.isStatsUnlocked(); when it is false, every load path uses sample
     * data and starts no network request.
     */
    boolean isLoggedIn = false;

    /**
     * Incremented before each stats, rival or profile request starts and decremented when it
     * completes; the completion that reaches zero dismisses Loading and refreshes the view. Only
     * the unlocked branch of refreshData resets it.
     */
    int pendingRequests; // pending network request count
    /**
     * Set by onRivalSelected, read while the CreateGame dialog is built and when it is confirmed,
     * then cleared once createGame has been started.
     */
    private RivalItem selectedSuggestion; // suggestion picked for a new game

    // where the stats screen was opened from, used for tracking
    String source;

    // fragment lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // check for source parameter
        String s = getActivity().getIntent().getStringExtra(WordsUserStatsActivity.EXTRA_SOURCE);
        // Falls back to "direct" when the intent has no source extra; the value becomes the label
        // of the purchase-confirmation tracking events.
        source = (s == null) ? "direct" : s;

        WordsUserData userData = (WordsUserData)AppServices.getUserData();
        getAppContext();
        // Read before the first load, since refreshData and the purchase panel set up in
        // onCreateView both branch on it.
        isLoggedIn = userData.isStatsUnlocked();

        if (!isLoggedIn) {
            // The sample-page display is tracked only for locked users; onDestroy records the
            // matching "ignored" event under the same check.
            ToyboxServices.getTracker().trackEvent("flows", "stats_iap", "sample_page", "displayed",
                    WordsConfig.getStatsVariant(), "1", null, true);
        }

        // initialize stats view
        populateStats(userStats);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment returns the root itself and the
        // framework attaches it.
        View rootView = inflater.inflate(R.layout.wwf_user_stats_fragment, container, false);

        Button sideMenuButton = (Button) rootView.findViewById(R.id.id_side_menu_btn);
        if (sideMenuButton != null) {
            AssetViewBinder.applyBackground(getAppContext(), sideMenuButton, ThemeColor.ActivityHeaderSideMenuBackground,
                    -1);
            sideMenuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are ignored when no host activity is available.
                    if (getHost() != null) {
                        getHost().openSideMenu(WordsUserStatsFragment.this);
                    }
                }
            });
        }

        // hide side menu button and add back button if stats activity
        if (getHost() instanceof WordsUserStatsActivity) {
            // Inside the standalone stats activity the side menu button is hidden, but INVISIBLE
            // keeps its space in the layout, and the back button is shown instead.
            if (sideMenuButton != null) {
                sideMenuButton.setVisibility(View.INVISIBLE);
            }

            ImageButton backButton = (ImageButton) rootView.findViewById(R.id.id_stats_back_header);
            if (backButton != null) {
                backButton.setVisibility(View.VISIBLE);
                backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getHost() != null) {
                            getHost().goBack();
                        }
                    }
                });
            }
        }

        // statsView must be assigned before refreshData runs, because setViewLoading calls into
        // it.
        statsView = (WordsUserStatsView) rootView.findViewById(R.id.stats_view);
        // Registers this fragment as the source the view reads its rows, suggestions and entries
        // from, and as its listener.
        statsView.setStatsProvider(this);
        statsView.setListener(this);
        // The panel visibility follows the unlock flag; onModelChanged updates it again after a
        // forced refresh.
        statsView.setPurchasePanelVisible(isLoggedIn);

        // Runs each time the view is created, so a recreated view reloads its data from scratch.
        refreshData();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribed only while resumed, and unsubscribed in onPause, so force-update messages
        // sent while paused do not reach this fragment.
        MessageBus.getInstance().subscribe(forceUpdateKey, this);
        // Refreshes with false; every loading path passes true instead, and only once its data is
        // ready.
        setViewLoading(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        MessageBus.getInstance().unsubscribe(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the "displayed" event from onCreate, using the flag's current value.
        if (!isLoggedIn) {
            ToyboxServices.getTracker().trackEvent("flows", "stats_iap", "sample_page", "ignored",
                    WordsConfig.getStatsVariant(), "1", null, true);
        }
    }

    // MessageListener interface ------------------------------------------------------

    @Override
    public final void onModelChanged(MessageEvent msg) {
        // Only force-update messages trigger a reload; any other key is ignored.
        if (msg.getKey() == forceUpdateKey) {
            // The reload runs on the UI thread because it updates statsView and may show dialogs.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WordsUserData userData = (WordsUserData) AppServices.getUserData();
                    getAppContext();
                    // Re-reading the flag lets a purchase that unlocked stats switch the screen
                    // from sample mode to network mode.
                    isLoggedIn = userData.isStatsUnlocked();
                    statsView.setPurchasePanelVisible(isLoggedIn);
                    refreshData();
                }
            });
        }
    }

    // StatsProvider interface ------------------------------------------------------

    @Override
    public final PlayerProfile getPlayer() {
        // This is null until refreshData runs, and it is the example profile built by refreshData
        // while in sample mode.
        return player;
    }

    @Override
    public final UserStats getUserStats() {
        return userStats;
    }

    @Override
    public final List<StatsItem> getStatRows() {
        return statRows;
    }

    @Override
    public final List<RivalItem> getSuggestions() {
        return suggestions;
    }

    @Override
    public final List<FooterItem> getPlayerEntries() {
        return playerEntries;
    }

    @Override
    public final boolean isLoggedIn() {
        return isLoggedIn;
    }

    // AlertListener interface ------------------------------------------------------

    @Override
    public final DialogFragment createDialog(int dialogId) {
        DialogFragment dialog = null;

        // Dialog ids are DialogId ordinals, so each branch compares against ordinal(); any
        // unmatched id falls through to the base class.
        if (dialogId == DialogId.Loading.ordinal()) {
            dialog = WFProgressDialogFragment.newInstance(dialogId, getLocalizedString(R.string.txt_loading), true);
        } else if (dialogId == DialogId.FailedToLoadStats.ordinal()) {
            // Confirming this alert calls finishActivity through onDialogPositive, which closes
            // the screen only inside WordsUserStatsActivity.
            dialog = AssetViewBinder.createAlertDialog(dialogId,
                    getLocalizedString(R.string.txt_oops),
                    String.format(getLocalizedString(R.string.txt_error_fetching_stats), AppConfig.getAppName(getAppContext())),
                    false);
        } else if (dialogId == DialogId.CreateGame.ordinal()) {
            // Reads selectedSuggestion, so this dialog can only be built after
            // onRivalSelected has set it.
            String message = String.format(getLocalizedString(R.string.txt_suggested_friend_message),
                    selectedSuggestion.record.getName());
            // The positive ("yes") answer starts game creation in onDialogPositive.
            dialog = AssetViewBinder.createConfirmDialog(dialogId,
                    getLocalizedString(R.string.txt_suggested_friend_title),
                    message,
                    true,
                    getLocalizedString(R.string.txt_suggested_friend_no),
                    getLocalizedString(R.string.txt_suggested_friend_yes));
        } else if (dialogId == DialogId.CreatingGame.ordinal()) {
            // createGameListener dismisses this dialog on both success and error.
            dialog = WFProgressDialogFragment.newInstance(dialogId, getLocalizedString(R.string.txt_creating_game));
        } else if (dialogId == DialogId.GameCreateError.ordinal()) {
            // The title and message come from fields that createGameListener.onError fills in just
            // before it shows this dialog.
            dialog = AssetViewBinder.createAlertDialog(dialogId, errorTitle, errorMessage, false);
        } else if (dialogId == DialogId.NoNetwork.ordinal()) {
            String message = String.format(getLocalizedString(R.string.txt_network_required_message),
                    AppConfig.getAppName(getAppContext()));
            // Confirming this alert does nothing more, so the screen keeps whatever data it
            // already had.
            dialog = AssetViewBinder.createAlertDialog(dialogId, getLocalizedString(R.string.txt_network_required_title),
                    message, false);
        } else if (dialogId == DialogId.ThankYou.ordinal()) {
            String message = String.format(getLocalizedString(R.string.user_stats_purchase_thank_you_message),
                    AppConfig.getAppName(getAppContext()));
            // Confirming or dismissing this alert both end in finishPurchaseFlow.
            dialog = AssetViewBinder.createAlertDialog(dialogId,
                    getLocalizedString(R.string.user_stats_thank_you),
                    message,
                    false);
        } else {
            dialog = super.createDialog(dialogId);
        }
        return dialog;
    }

    // handle user interaction
    @Override
    public final void onPurchaseClicked() {
        // This click is tracked before the store opens; the purchase result comes back through
        // onActivityResult.
        ToyboxServices.getTracker().trackEvent("flows", "stats_iap", "sample_page", "buy_clicked",
                WordsConfig.getStatsVariant(), "1", null, true);

        // launch the store activity with the appropriate sku
        Intent intent = new Intent(getActivity(), ActivityRouter.getInstance().getStoreActivityClass());
        // The store activity receives the product id under the ProductStoreId key name.
        intent.putExtra(StoreProductKey.ProductStoreId.name(), "wwf_user_stats_1");
        // The result is handled in onActivityResult, which does not check the request code.
        startActivityForResult(intent, 0);
    }

    @Override
    public final void onRivalSelected(int index) {
        // The index must fall within the current suggestions list, otherwise List.get throws.
        selectedSuggestion = suggestions.get(index);
        // The selection is stored first, because createDialog reads selectedSuggestion when it
        // builds CreateGame.
        showDialog(DialogId.CreateGame.ordinal());
    }

    // dialog results
    @Override
    public final void onDialogPositive(int dialogId) {
        if (dialogId == DialogId.CreateGame.ordinal()) {
            // The progress dialog opens before the request starts; createGameListener closes it.
            showDialog(DialogId.CreatingGame.ordinal());
            // createGameListener receives the result, loads the created game, and hands it to
            // gameCreatedListener for the launch.
            AppServices.getGameCenter().createGame(selectedSuggestion.record.getUserId(), LoadMode.DEFAULT,
                    createGameListener);
            // Cleared after its user id has been read, so a later CreateGame needs a new
            // onRivalSelected call.
            selectedSuggestion = null;
        } else if (dialogId == DialogId.FailedToLoadStats.ordinal()) {
            // This closes the screen only when it is hosted by WordsUserStatsActivity.
            finishActivity();
        } else if (dialogId == DialogId.NoNetwork.ordinal()) {
        } else if (dialogId == DialogId.ThankYou.ordinal()) {
            // Only the positive path records this event; a dismissal also finishes the flow but is
            // not tracked.
            ToyboxServices.getTracker().trackEvent("flows", "stats_iap", "purchase_confirmation", "clicked", source, "1",
                    null, true);
            finishPurchaseFlow();
        }
    }

    @Override
    public final void onDialogDismissed(int dialogId) {
        if (dialogId == DialogId.CreateGame.ordinal()) {
        } else if (dialogId == DialogId.ThankYou.ordinal()) {
            // Dismissing the thank-you alert ends the purchase flow the same way as confirming it.
            finishPurchaseFlow();
        }
    }

    // data loading --------------------------------------------------------

    public final void refreshData() {
        // With no current user nothing is loaded; the FailedToLoadStats alert appears and, when
        // confirmed, closes the stats activity.
        if (!AppServices.getUserCenter().hasCurrentUser()) {
            // Deferred through a Handler on the current looper, so the dialog is shown after the
            // current call returns.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    showDialog(DialogId.FailedToLoadStats.ordinal());
                }
            });
        } else if (!isLoggedIn) {
            // Create a fake player record to display later
            player = new PlayerProfile(0L, null, getLocalizedString(R.string.user_stats_example_player_name), null,
                    new Date(), null, null, 0L, getLocalizedString(R.string.user_stats_example_player_username),
                    null, null, null, null, null, null, null, null, null, 0, false, false, null);

            // In sample mode both loaders read local data synchronously and never touch
            // pendingRequests.
            loadPlayerStats();
            loadStatsList();

            // fake a load to display the sample data
            setViewLoading(true);
        } else if (!NetworkUtils.isNetworkAvailable(getAppContext())) {
            // Check network connection
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // No load is started, and pendingRequests and the lists stay as they were.
                    showDialog(DialogId.NoNetwork.ordinal());
                }
            });
        } else {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // Shown deferred; it is dismissed by whichever request completion brings
                    // pendingRequests back to zero.
                    showDialog(DialogId.Loading.ordinal());
                }
            });

            // Must be set before the loaders run, because populatePlayerEntries reads its account
            // id to highlight the player's footer entry.
            player = AppServices.getUserCenter().getCurrentUser();
            // Reset before the loaders add to it. With friends present it becomes 2 (one stats
            // fetch and one rival fetch), plus one for each uncached profile that fetchPlayer
            // requests.
            pendingRequests = 0;
            loadPlayerStats();
            loadStatsList();
        }
    }

    private void loadPlayerStats() {
        if (!isLoggedIn) {
            // The sample stats are keyed by account id, and the entry for the example profile's
            // account id becomes the main stats.
            Map<Long, UserStats> userStats = ((WordsStatsStore) AppServices.getStatsStore()).getSampleStats(getAppContext());

            this.userStats = userStats.get(player.getAccountId());
            populateStats(this.userStats);
            populatePlayerEntries(userStats);
        } else {
            final Long playerId = AppServices.getUserCenter().getCurrentUser().getAccountId();

            // Get user stats
            List<Long> ids = AppServices.getStatsStore().getFriendIds();
            // Adding the player's id lets a single fetch return both the player's own stats and
            // the stats for the footer entries.
            ids.add(playerId);

            // Counted before the asynchronous call, so a fast completion cannot take the count
            // below the other pending requests.
            pendingRequests++;
            ((WordsStatsStore) AppServices.getStatsStore()).fetchStats(getAppContext(), ids,
                    new ServiceCallback<Map<Long, UserStats>>() {
                @Override
                public final void onSuccess(Map<Long, UserStats> stats) {
                    // A null map is treated as a success that changes nothing.
                    if (stats != null) {
                        // get user stats
                        if (stats.get(playerId) != null) {
                            // If the map has no entry for the player, the previous stats are kept.
                            userStats = stats.get(playerId);
                        }
                        populateStats(userStats);
                        populatePlayerEntries(stats);
                    }
                    finishLoad(true);
                }

                @Override
                public final void onError(ServiceError error, String message) {
                    finishLoad(false);
                }

                private void finishLoad(final boolean ok) {
                    // When the view is gone the result is dropped, leaving pendingRequests and the
                    // dialogs as they are.
                    View view = getView();
                    if (view == null) {
                        return;
                    }
                    // The count and dialog bookkeeping run on the UI thread through the view's
                    // queue.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (this) {
                                pendingRequests--;
                            }
                            // Only the last outstanding request dismisses Loading and refreshes
                            // the view, so the view is refreshed once per load.
                            if (pendingRequests == 0) {
                                dismissDialog(DialogId.Loading.ordinal());
                                setViewLoading(true);
                            }
                            // A failure shows the alert right away, even while other requests are
                            // still pending.
                            if (!ok) {
                                showDialog(DialogId.FailedToLoadStats.ordinal());
                            }
                        }
                    });
                }
            });
        }
    }

    private void loadStatsList() {
        if (!isLoggedIn) {
            // Sample rivals are loaded locally and do not affect pendingRequests.
            List<PlayerRecord> list = ((WordsStatsStore) AppServices.getStatsStore()).getSampleRivals(getAppContext());
            populateSuggestions(list);
        } else {
            List<Long> ids = ((WordsStatsStore) AppServices.getStatsStore()).getFriendIds();
            // With no friend ids no rival request is made, and suggestions keeps its previous
            // contents.
            if (ids.size() != 0) {
                pendingRequests++;
                ((WordsStatsStore) AppServices.getStatsStore()).fetchRivals(getAppContext(), ids,
                        new ServiceCallback<List<PlayerRecord>>() {
                    @Override
                    public void onSuccess(List<PlayerRecord> list) {
                        populateSuggestions(list);
                        // The label is the size of the suggestion list, which is at most
                        // maxSuggestions (30).
                        ToyboxServices.getTracker().trackEvent("flows", "stats_iap", "stats_page", "displayed",
                                String.valueOf(suggestions.size()), "1", null, true);

                        finishLoad(true);
                    }

                    @Override
                    public void onError(ServiceError error, String message) {
                        finishLoad(false);
                    }

                    // Does the same bookkeeping as the stats callback's finishLoad: it drops the
                    // result if the view is gone and updates the count on the UI thread otherwise.
                    private void finishLoad(final boolean ok) {
                        View view = getView();
                        if (view == null) {
                            return;
                        }
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                synchronized (this) {
                                    pendingRequests--;
                                }
                                if (pendingRequests == 0) {
                                    dismissDialog(DialogId.Loading.ordinal());
                                    setViewLoading(true);
                                }
                                if (!ok) {
                                    showDialog(DialogId.FailedToLoadStats.ordinal());
                                }
                            }
                        });
                    }
                });
            }
        }
    }

    // purchase flow handling

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Continues only on RESULT_OK when the store did not report a user cancellation; on that
        // path data is expected to be non-null.
        if ((resultCode == Activity.RESULT_OK)
                && (!data.getExtras().getBoolean(StoreProductKey.UserCancelled.name(), false))) {

            PurchaseCallback loginListener = new PurchaseCallback(getAppContext(), null) {
                @Override
                public void onSuccess(Object result) {
                    // Swaps the Loading dialog shown when refreshLogin started for the thank-you
                    // alert.
                    dismissDialog(DialogId.Loading.ordinal());
                    ToyboxServices.getTracker().trackEvent("flows", "stats_iap", "purchase_confirmation", "displayed",
                            source, "1", null, true);
                    showDialog(DialogId.ThankYou.ordinal());
                }

                @Override
                public void onBackgroundSuccess(Object result) {
                    // save the returned account data
                    LoginEvent e = (LoginEvent) result;
                    // Stores the refreshed login fields and server settings carried by the
                    // LoginEvent result.
                    AppServices.getDataStore().saveLogin(e.getUserId(), e.getUserName(), e.getAuthToken(),
                            e.getEmail(), e.getLoginType());
                    AppServices.getDataStore().saveServerSettings(e.getServerSettings());
                    // Gives the hosting activity result code 1, which is passed back to whoever
                    // started it.
                    getActivity().setResult(1);
                }
            };

            AppServices.getRemoteService()
                    .refreshLogin(getAppContext(), loginListener, CallbackThread.BackgroundThreadCallbackToUI);
            // Shown after the refresh request is issued; the callback's onSuccess dismisses it.
            showDialog(DialogId.Loading.ordinal());
        }
    }

    private void finishPurchaseFlow() {
        // Inside the main activity the fragment removes itself from the host; finishActivity then
        // does nothing, because it only finishes WordsUserStatsActivity.
        if (getActivity() instanceof WordsMainActivity) {
            // cleanup fragment if not stats activity
            getHost().removeFragment(this);
        }
        finishActivity();
    }

    protected final StoreHost getHost() {
        // The host activity must implement StoreHost, otherwise this cast throws
        // ClassCastException.
        return (StoreHost) super.getHostActivity();
    }

    protected final void setViewLoading(boolean b) {
        statsView.refreshItems(b);
    }

    // helper methods --------------------------------------------------------

    private void fetchPlayer(final long playerId) {
        // Shares the counter with the stats and rival loads, so Loading stays open until the
        // missing profiles also arrive.
        pendingRequests++;

        TaskCallback getPlayerProfileListener = new TaskCallback() {
            @Override
            public final void onError(int entityId, TaskError error, String message) {
                finishRequest();
            }

            @Override
            public final void onSuccess(Object result) {
                // The fetched profile is attached to every suggestion whose record has the same
                // user id, and it is also saved to the data store.
                PlayerProfile p = (PlayerProfile) result;
                if (p != null) {
                    synchronized (suggestions) {
                        for (RivalItem item : suggestions) {
                            if (item.record != null && item.record.getUserId() == p.getUserId()) {
                                item.profile = p;
                            }
                        }
                    }
                    AppServices.getDataStore().savePlayer(p, false);
                }
                finishRequest();
            }

            @Override
            public final void onProgress(int requestId, boolean fromCache, boolean isComplete, Object progress) {
            }

            private void finishRequest() {
                // Unlike finishLoad, this decrement is not posted to the view and still runs after
                // the view is gone.
                pendingRequests--;

                if (pendingRequests == 0) {
                    dismissDialog(DialogId.Loading.ordinal());
                    setViewLoading(true);
                }
            }
        };

        AppServices.getRemoteService()
                .fetchPlayerProfile(getAppContext(), Long.valueOf(playerId).longValue(), getPlayerProfileListener,
                        CallbackThread.BackgroundThreadCallbackToUI);
    }

    private void finishActivity() {
        // Only the standalone stats activity is finished; inside WordsMainActivity nothing happens
        // here.
        if (getActivity() instanceof WordsUserStatsActivity) {
            getActivity().finish();
        }
    }

    private void populateStats(UserStats userStats) {
        // Clearing first stops the rows from piling up across repeated loads; nine rows are added
        // each time.
        statRows.clear();

        statRows.add(new StatsItem(this, getAppContext().getString(R.string.user_stats_longest_word_played),
                userStats.getLongestWord()));
        statRows.add(new StatsItem(this, getAppContext().getString(R.string.user_stats_highest_score_played),
                userStats.getHighestScore()));
        // getQuantityString picks the plural form from the count and formats that same count into
        // it. In English a count of 1 uses the "one" form and 3 uses "other".
        statRows.add(new StatsItem(this, getAppContext().getString(R.string.user_stats_bingos_played),
                getAppContext().getResources().getQuantityString(R.plurals.user_stats_times,
                        userStats.getBingoCount(), Integer.valueOf(userStats.getBingoCount()))));
        statRows.add(new StatsItem(this, getAppContext().getString(R.string.user_stats_qzjx_played_on_tl),
                getAppContext().getResources().getQuantityString(R.plurals.user_stats_times,
                        userStats.getQzjxOnTripleLetterCount(), Integer.valueOf(userStats.getQzjxOnTripleLetterCount()))));
        statRows.add(new StatsItem(this, getAppContext().getString(R.string.user_stats_qzjx_played_on_tw),
                getAppContext().getResources().getQuantityString(R.plurals.user_stats_times,
                        userStats.getQzjxOnTripleWordCount(), Integer.valueOf(userStats.getQzjxOnTripleWordCount()))));
        statRows.add(new StatsItem(this, getAppContext().getString(R.string.user_stats_dw_tiles_played),
                getAppContext().getResources().getQuantityString(R.plurals.user_stats_times,
                        userStats.getDoubleWordCount(), Integer.valueOf(userStats.getDoubleWordCount()))));
        statRows.add(new StatsItem(this, getAppContext().getString(R.string.user_stats_tw_tiles_played),
                getAppContext().getResources().getQuantityString(R.plurals.user_stats_times,
                        userStats.getTripleWordCount(), Integer.valueOf(userStats.getTripleWordCount()))));
        statRows.add(new StatsItem(this, getAppContext().getString(R.string.user_stats_scores_above_30),
                getAppContext().getResources().getQuantityString(R.plurals.user_stats_times,
                        userStats.getScoresAbove30Count(), Integer.valueOf(userStats.getScoresAbove30Count()))));
        statRows.add(new StatsItem(this, getAppContext().getString(R.string.user_stats_scores_above_50),
                getAppContext().getResources().getQuantityString(R.plurals.user_stats_times,
                        userStats.getScoresAbove50Count(), Integer.valueOf(userStats.getScoresAbove50Count()))));
    }

    private void populatePlayerEntries(Map<Long, UserStats> stats) {
        // player must already be set, which refreshData does before the loaders run.
        long playerId = player.getAccountId();
        playerEntries.clear();
        // Adds one footer entry per id in the map, including the current player, who is marked by
        // highlighted.
        for (Long p : stats.keySet()) {
            UserStats s = stats.get(p);

            FooterItem item = new FooterItem();
            item.userId = p;
            item.score = s.getScore();
            // Only the entry whose id equals the player's account id is highlighted.
            item.highlighted = (p.longValue() == playerId);

            // fetch missing player profile
            PlayerProfile pp = AppServices.getUserCenter().getCachedPlayer(p.longValue());
            // Missing profiles are fetched only in unlocked mode; in sample mode entries without a
            // cached profile stay that way.
            if (pp == null) {
                if (isLoggedIn) {
                    fetchPlayer(p.longValue());
                }
            }

            playerEntries.add(item);
        }
        // Sorted in the reverse of the order that the StoreFailureHost comparator defines.
        Collections.sort(playerEntries, Collections.reverseOrder(new StoreFailureHost(this)));
    }

    private void populateSuggestions(List<PlayerRecord> list) {
        suggestions.clear();
        if (list != null) {
            // Sorts the caller's list in place before truncating, so the items kept are the first
            // maxSuggestions of the reversed StoreListener order. With 45 rivals, the first 30
            // after sorting are kept.
            Collections.sort(list, Collections.reverseOrder(new StoreListener(this)));

            for (int i = 0; (i < list.size()) && (i < maxSuggestions); ++i) {
                PlayerRecord pr = list.get(i);

                RivalItem ri = new RivalItem(this, pr);

                // attempt to get the player profile
                if (isLoggedIn) {
                    // A cached profile is used when one exists; otherwise fetchPlayer fills it in
                    // later by matching the user id.
                    ri.profile = AppServices.getUserCenter().getCachedPlayer(pr.getUserId());

                    // if we do not have a player profile in cache, fetch it
                    if (ri.profile == null) {
                        fetchPlayer(pr.getUserId());
                    }
                } else {
                    // In sample mode each suggestion gets a minimal profile built from the
                    // record's name, and no request is made.
                    ri.profile = new PlayerProfile(0L, pr.getName());
                }

                suggestions.add(ri);
            }
        }
    }

    // game creation listener ------------------------------------------------------

    final ServiceCallback<CurrentGame> gameCreatedListener = new ServiceCallback<CurrentGame>() {
        @Override
        public final void onSuccess(CurrentGame currentGame) {
            // Launch the game activity
            if (getActivity() instanceof WordsUserStatsActivity) {
                // Each host type launches the game through its own startGameActivity.
                WordsUserStatsActivity activity = (WordsUserStatsActivity) getActivity();
                activity.startGameActivity();
            } else if (getActivity() instanceof WordsMainActivity) {
                StoreHost host = getHost();
                host.startGameActivity();
            }
            // createGameListener has already dismissed this dialog before loadGame is called, so
            // this dismissal repeats it.
            dismissDialog(DialogId.CreatingGame.ordinal());
        }

        @Override
        public final void onError(ServiceError error, String message) {
            dismissDialog(DialogId.CreatingGame.ordinal());
            // The service's error message is shown as a short toast, and no dialog stays open.
            Toast.makeText(getAppContext(), message, Toast.LENGTH_SHORT).show();
        }
    };

    // listen for game creation

    private final ServiceCallback<GameSummary> createGameListener = new ServiceCallback<GameSummary>() {
        @Override
        public final void onSuccess(GameSummary gameSummary) {
            // Dismissed before loading the game; gameCreatedListener then starts the game activity
            // once loadGame succeeds.
            dismissDialog(DialogId.CreatingGame.ordinal());

            // Get the game so we can launch the game activity with it
            AppServices.getGameCenter().loadGame(gameSummary.getGameId(), gameCreatedListener);
        }

        @Override
        public final void onError(ServiceError error, String message) {
            dismissDialog(DialogId.CreatingGame.ordinal());

            if (error == ServiceError.TooManyGames) {
                ToyboxServices.getTracker();
            } else if (error == ServiceError.TooManyGamesInvite) {
                ToyboxServices.getTracker();
            }

            // show error dialog
            errorTitle = getLocalizedString(R.string.txt_oops);
            // Both fields are set before showDialog, because createDialog reads them when it
            // builds GameCreateError.
            errorMessage = message;
            showDialog(DialogId.GameCreateError.ordinal());
        }
    };

    // error handling in WF CurrentGame creation flow
    String errorTitle;
    /**
     * Holds the most recent game-creation failure, for the GameCreateError alert built in
     * createDialog.
     */
    String errorMessage;
}
