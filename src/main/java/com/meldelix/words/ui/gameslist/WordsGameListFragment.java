/*
 * Drives the word game's game-list screen on top of the framework list fragment. It adds
 * start-game dialogs for suggested opponents and the game-creation-limit offer, builds each game's
 * status line, replays activity results and decides which promos, banners and offers appear. Some
 * state is shared between steps: onCreateGameResult stores selectedAccountId, which createDialog
 * and the dialog handlers read. dispatchRunnable parks pendingAction until request 2008 returns,
 * isLaunchedFromExternal sets pendingPopup for onReset, and refreshDelegate stores gameId2 and
 * syncToken for gameLoadListener. Purchases started from onResume or onDialogPositive report back
 * through purchaseListener, which shows the limit-increase dialogs.
 */
package com.meldelix.words.ui.gameslist;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.AppConfig;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.AssetRegistry;
import com.meldelix.wfframework.BackgroundAsset;
import com.meldelix.wfframework.ButtonAsset;
import com.meldelix.wfframework.IconAsset;
import com.meldelix.wfframework.appmodel.ChallengeManager;
import com.meldelix.wfframework.appmodel.CurrentGame;
import com.meldelix.wfframework.appmodel.ServiceCallback;
import com.meldelix.wfframework.appmodel.ServiceError;
import com.meldelix.wfframework.appmodel.events.ChatUpdate;
import com.meldelix.wfframework.appmodel.events.MessageEvent;
import com.meldelix.wfframework.model.ConnectionState;
import com.meldelix.wfframework.model.EngagementLevel;
import com.meldelix.wfframework.model.EngagementSuggestion;
import com.meldelix.wfframework.model.GameListExtraItem;
import com.meldelix.wfframework.model.GameSummary;
import com.meldelix.wfframework.model.LeaderboardEntry;
import com.meldelix.wfframework.model.LeaderboardResult;
import com.meldelix.wfframework.model.LoadMode;
import com.meldelix.wfframework.model.PlayerProfile;
import com.meldelix.wfframework.model.PurchaseResult;
import com.meldelix.wfframework.model.SuggestedItem;
import com.meldelix.wfframework.ui.base.BasePresenter;
import com.meldelix.wfframework.ui.gameslist.GameListActivity;
import com.meldelix.wfframework.ui.gameslist.GameListFragment;
import com.meldelix.wfframework.ui.gameslist.GameListView;
import com.meldelix.wfframework.ui.general.AssetViewBinder;
import com.meldelix.words.AppLifecycleManager;
import com.meldelix.words.R;
import com.meldelix.words.WordsApplication;
import com.meldelix.words.appmodel.LeaderboardModule;
import com.meldelix.words.appmodel.StatsModule;
import com.meldelix.words.appmodel.WordsConfig;
import com.meldelix.words.appmodel.WordsGame;
import com.meldelix.words.appmodel.WordsUserData;
import com.meldelix.words.data.WordsPreferences;
import com.meldelix.words.friends.FacebookFriend;
import com.meldelix.words.friends.SuggestedFriendItem;
import com.meldelix.words.friends.SuggestionType;
import com.meldelix.words.media.Effects;
import com.meldelix.words.ui.game.GameActivity;
import com.meldelix.words.ui.launch.FTUEWelcomeActivity;
import com.meldelix.words.ui.smsinvite.SMSInviteActivity;
import com.meldelix.words.ui.smsinvite.SMSInvitePopupActivity;
import com.meldelix.words.ui.stats.WordsUserStatsActivity;
import com.meldelix.words.ui.stats.WordsUserStatsPurchaseActivity;

import java.util.Iterator;
import java.util.List;

public class WordsGameListFragment extends GameListFragment implements GameListListener
{
    /**
     * Holds three states. Null means the preference has not been read yet; hasSpecialOffer loads
     * it once and caches it. createDialog sets it to true and persists it when the auto-increase
     * alert is built.
     */
    private Boolean hasSeenGclAutoIncrease = null;
    /**
     * Makes the result forwarded in the activity intent's extras replay only on the first onResume
     * of this fragment instance, so a later resume does not deliver it again.
     */
    private boolean resultHandled = false;

    /**
     * Shared by the silent auto-increase purchase in onResume and the manual-free purchase in
     * onDialogPositive. The dialogs it shows appear only when the config is not in auto-increase
     * mode, so in that mode the purchase completes without any prompt.
     */
    private ServiceCallback<PurchaseResult> purchaseListener =
            new ServiceCallback<PurchaseResult>()
            {
                @Override
                public final void onSuccess(Object result)
                {
                    // The sound plays before the view check, so it is heard even when the fragment
                    // no longer has a view.
                    ToyboxServices.getEffects().play(getHostContext(), Effects.PURCHASE_SUCCESS);

                    final boolean success = true;
                    // With no view (fragment detached or not yet created) there is no queue to
                    // post to, so no dialog is shown.
                    if (getView() == null) {
                        return;
                    }
                    // Posting through the view's queue shows the dialog on the UI thread after the
                    // callback returns, not inside the purchase service's call.
                    getView().post(new Runnable()
                    {
                        @Override
                        public void run() {
                            if (!success) {
                                if (!WordsConfig.isGclAutoIncrease()) {
                                    showDialog(GameListDialogId.GameCreationLimitIncreaseError.getId());
                                }
                            } else if (!WordsConfig.isGclAutoIncrease()) {
                                showDialog(GameListDialogId.GameCreationLimitIncreaseSuccess.getId());
                            }
                        }
                    });
                }

                @Override
                public final void onFailure(ServiceError cause, String message)
                {
                    // Failures are surfaced only outside auto-increase mode; with auto-increase
                    // on, a failed purchase is simply retried on the next onResume because
                    // hasPurchased still reports false.
                    if (!WordsConfig.isGclAutoIncrease()) {
                        showDialog(GameListDialogId.GameCreationLimitIncreaseError.getId());
                    }
                }
            };

    /**
     * Gives the amount passed to the store module's formatPrice when createDialog builds the
     * priced limit prompt: tier one gives 0.99, any other config gives 4.99.
     */
    public static float getGameCreationPrice()
    {
        return WordsConfig.isGclPriceTierOne() ? 0.99f : 4.99f;
    }

    /**
     * Returns the product id to purchase. Manual-free and auto-increase both map to the same free
     * id, and the priced tiers map to the ids ending in 1 or 2. onResume and onDialogPositive
     * purchase this id, and parseAndCreateGame recognises every one of them by their common
     * prefix.
     */
    public static String isNewInstallUxDue() {
        if (WordsConfig.isGclManualFree()) {
            return "com.meldelix.wordswithfriendsandroid.gamecreationlimitincreasefree";
        } else if (WordsConfig.isGclAutoIncrease()) {
            return "com.meldelix.wordswithfriendsandroid.gamecreationlimitincreasefree";
        } else {
            return WordsConfig.isGclPriceTierOne() ? "com.meldelix.wordswithfriendsandroid.gamecreationlimitincrease1" : "com.meldelix.wordswithfriendsandroid.gamecreationlimitincrease2";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // The classic layout leaves fullscreen and wires the side-menu button, which may be absent
        // from the layout. The chat layout instead gets its background from the asset binder.
        if (AppServices.isChatLayout() == false) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            Button leftBtn = (Button) rootView.findViewById(R.id.id_side_menu_btn);
            if (leftBtn != null) {
                leftBtn.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public final void onClick(View view)
                    {
                        // The presenter can be null when the button is tapped, for example before
                        // a listener is attached, so the tap is then ignored.
                        if (getWordsPresenter() != null) getWordsPresenter().openSideMenu(WordsGameListFragment.this);
                    }
                });
            }
        } else {
            AssetViewBinder.applyBackground(getHostContext(), rootView, BackgroundAsset.GameListChatBackground, -1);
        }

        return rootView;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final DialogFragment createDialog(int id)
    {
        // Ids not handled here go to the base class, and so does each branch below that cannot
        // find a name, because it leaves the if chain without returning.
        if (id == GameListDialogId.CreateGameNoTurnUserNamePrompt.getId()) {
            final PlayerProfile profile = AppServices.getUserCenter().getUser(selectedAccountId);
            if (profile != null) {
                return AssetViewBinder.newAlertDialog(id, getLocalizedString(R.string.txt_start_game),
                        formatString(
                                R.string.txt_would_you_like_to_start_a_game_with_1,
                                profile.getName()),
                        true, getLocalizedString(R.string.txt_no), getLocalizedString(R.string.txt_yes));
            }
        } else if (id == GameListDialogId.CreateGameNoTurnFacebookUserPrompt.getId()) {
            // The name is looked up in two places: first in the user center's Facebook profile,
            // then in the Facebook friends list. The dialog is only built when one of them yields
            // a name.
            String fbName = null;
            PlayerProfile profile = AppServices.getUserCenter().getFacebookUser(selectedAccountId);
            if (profile != null) {
                fbName = profile.getFacebookName();
            }

            if (fbName == null) {
                FacebookFriend facebookFriend = AppLifecycleManager.getFacebookFriends().find(selectedAccountId);
                if (facebookFriend != null) {
                    fbName = facebookFriend.getName();
                }
            }

            if (fbName != null) {
                return AssetViewBinder.newAlertDialog(id, getLocalizedString(R.string.txt_start_game),
                        formatString(
                                R.string.txt_would_you_like_to_start_a_game_with_1,
                                fbName),
                        true, getLocalizedString(R.string.txt_no), getLocalizedString(R.string.txt_yes));
            }
        } else if (id == GameListDialogId.GameCreationLimitPrompt.getId()) {
            // gcc is the count of games the user has created, sent to analytics as a string in
            // both limit-prompt variants.
            int gcc = AppServices.getGameManager().getCreatedGames().size();
            String free = getLocalizedString(R.string.txt_gcl_free);
            if (WordsConfig.isGclAutoIncrease()) {
                ToyboxServices.getAnalytics().logDetailedEvent("flows", "game_creation_limit", "increase_alert", "viewed", null,
                        null, "" + gcc, null, true);

                // Persisting the flag right away (commit writes synchronously) makes
                // hasSpecialOffer stop offering the cell once the auto-increase alert has been
                // built, also after a restart.
                hasSeenGclAutoIncrease = true;
                SharedPreferences.Editor preferencesEditor = ((WordsPreferences) AppServices.getPreferences()).getSharedPreferences().edit();
                preferencesEditor.putBoolean("has_seen_gcl_auto_increase", this.hasSeenGclAutoIncrease);
                preferencesEditor.commit();

                // The body is formatted with the current creation limit from ConnectionState and
                // the constant 30. Cancel is passed as not shown here, unlike the priced prompt
                // below.
                return AssetViewBinder.newAlertDialog(id, getLocalizedString(R.string.txt_gcl_dialog_title_auto_increase),
                        formatString(R.string.txt_gcl_dialog_body_auto_increase,
                            ConnectionState.getGameCreationLimit(),
                            30),
                        false, getLocalizedString(R.string.btn_cancel), getLocalizedString(R.string.btn_ok));
            }

            ToyboxServices.getAnalytics().logDetailedEvent("flows", "game_creation_limit", "purchase_decision",
                    "viewed", "gcc_surfacing", "" + WordsConfig.getGclSurfacingVariant(), "" + gcc, null, true);
            // Here button holds the dialog title and price ends up as the body text. In the priced
            // branch, price first holds the store-formatted amount and is then replaced by the
            // body with that amount inserted.
            String price = null;
            String button = null;
            // Variant order matters: manual-free is checked before the price tiers. If no variant
            // matches, both title and body stay null when the dialog is built.
            if (WordsConfig.isGclManualFree()) {
                button = getLocalizedString(R.string.txt_gcl_dialog_title_manual_increase_price);
                price = formatString(R.string.txt_gcl_dialog_body_manual_increase_free, ConnectionState.getGameCreationLimit(), 30);
            } else if (WordsConfig.isGclPriceTierOne() || WordsConfig.isGclPriceTierTwo()) {
                price = ((LeaderboardModule) AppServices.getStoreModule()).formatPrice(getGameCreationPrice(), getHostContext());
                button = getLocalizedString(R.string.txt_gcl_dialog_title_manual_increase_price);
                price = formatString(R.string.txt_gcl_dialog_body_manual_increase_price, ConnectionState.getGameCreationLimit(), 30, price);
            }

            return AssetViewBinder.newAlertDialog(id, button, price,
                    true, getLocalizedString(R.string.btn_cancel), getLocalizedString(R.string.btn_ok));
        } else if (id == GameListDialogId.GameCreationLimitIncreaseSuccess.getId()) {
            // Logs the successful increase with the created-game count before showing the
            // confirmation; onDialogPositive then starts a new game from it.
            int gcc = AppServices.getGameManager().getCreatedGames().size();
            ToyboxServices.getAnalytics().logDetailedEvent("flows", "game_creation_limit", "increase", "successful",
                    "gcc_surfacing", "" + WordsConfig.getGclSurfacingVariant(), "" + gcc, null, true);
            return AssetViewBinder.newAlertDialog(id, getLocalizedString(R.string.txt_gcl_dialog_title_purchased),
                    getLocalizedString(R.string.txt_gcl_dialog_body_purchased), false, null,
                    getLocalizedString(R.string.btn_ok));
        } else if (id == GameListDialogId.GameCreationLimitIncreaseError.getId()) {
            return AssetViewBinder.newAlertDialog(id, getLocalizedString(R.string.txt_gcl_dialog_title_purchase_error),
                    getLocalizedString(R.string.txt_gcl_dialog_body_purchase_error),
                    false, null, getLocalizedString(R.string.btn_ok));
        }

        // Ids not handled above, and the name prompts whose lookup found no name, are delegated
        // here.
        return super.createDialog(id);
    }

    @SuppressWarnings("rawtypes")
    @Override
    protected final BasePresenter getPresenter() {
        // Returns the same listener as getWordsPresenter, typed for the base class.
        return (GameListPresenter) super.getListener();
    }

    protected final GameListPresenter getWordsPresenter() {
        return (GameListPresenter) super.getListener();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.wwf_game_list_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // In auto-increase mode the free limit-increase product is bought silently on every resume
        // until user data reports game_creation_limit_increase as purchased.
        if (WordsConfig.isGclAutoIncrease()) {
            if (!AppServices.getUserData().hasPurchased("game_creation_limit_increase")) {
                AppServices.getPurchaseService().purchase(isNewInstallUxDue(), purchaseListener);
            }
        }

        if (WordsConfig.isSmsInviteEnabled()) {
            ToyboxServices.getAnalytics().logEvent("flows", "sms_invite", "sms_button", "displayed", null, "1", null);
        }

        // The hosting activity may carry a result forwarded as extras. The defaults of -1 mark
        // missing extras, and only a non-negative request code is dispatched to onActivityResult,
        // as if the result had arrived normally.
        if (!resultHandled) {
            resultHandled = true;
            Intent intent = getActivity().getIntent();
            int requestCode = intent.getIntExtra("request_code", -1);
            int resultCode = intent.getIntExtra("result_code", -1);
            Intent data = intent.getParcelableExtra("result_data");

            if (requestCode >= 0) {
                onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public final String getGameSubtitle(GameSummary summary) {
        return WordsGameListFragment.buildGameStatus(summary, getHostContext());
    }

    /**
     * Static so it can build a status line from any Context. Checks run in order: no last move,
     * then a hidden or empty word, then a swap marker, else the played word, each with the
     * summary's time-ago text.
     */
    public static String buildGameStatus(GameSummary summary, Context ctx) {
        String gameStatus;

            if (summary.getLastMove() == null) {
                gameStatus = ctx.getString(R.string.txt_game_status_no_moves_yet);
            } else if (summary.isLastMoveHidden() || summary.getLastWord() == null || summary.getLastWord().length() == 0) {
                gameStatus = String.format(ctx.getString(R.string.txt_game_status_move_ago), summary.getTimeAgo(ctx));
            } else {
                // a value like "[2]" holds the number of swaps instead of a word
                String lastWordPlayed = summary.getLastWord();

                // Only a three-character bracketed value counts as a swap marker, so the count is
                // a single character. For example "[2]" gives substring "2" and swaps 2, and the
                // count picks between two format strings, one used for counts above 1. A longer
                // value such as "[10]" is formatted as a word.
                if (lastWordPlayed.length() == 3 && lastWordPlayed.startsWith("[") && lastWordPlayed.endsWith("]")) {
                    try {
                        int swaps = Integer.valueOf(lastWordPlayed.substring(1, 2));
                        int format = swaps > 1 ? R.string.txt_game_status_swap_played_ago : R.string.txt_game_status_swaps_played_ago;
                        gameStatus = String.format(ctx.getString(format), swaps, summary.getTimeAgo(ctx));
                    } catch (NumberFormatException e) {
                        // A bracketed non-digit such as "[x]" falls back to the plain move-ago
                        // text instead of throwing.
                        gameStatus = String.format(ctx.getString(R.string.txt_game_status_move_ago), summary.getTimeAgo(ctx));
                    }
                } else {
                    // word
                    gameStatus = String.format(ctx.getString(R.string.txt_game_status_word_played_ago), summary.getLastWord(), summary.getTimeAgo(ctx));
                }
            }

        return gameStatus;
    }

    @Override
    public final void onEmptyAction() {
        // Does nothing without a presenter. Otherwise it logs the click and asks the hosting
        // activity, which must be a GameActivity for the cast to succeed, to buy the configured
        // vision product.
        GameListPresenter gamesPresenter = getWordsPresenter();
        if (gamesPresenter != null) {
            ToyboxServices.getAnalytics().logFlaggedEvent("flows", "gamelist_custom_cell", "viewed_vision", "clicked_vision", null,
                    "1", null, true);
            ((GameActivity) getActivity()).launchPurchase(WordsConfig.getVisionSku());
        }
    }

    @Override
    public final void onListIndexChanged(GameListView gameListView, int gameIndex)
    {
        // In the classic layout every row goes to the base class. In the chat layout rows 0 and 1
        // are the settings and help entries, matching getSectionTitle and getHeaderHeight.
        if (AppServices.isChatLayout() == false) {
            super.onListIndexChanged(gameListView, gameIndex);
            return;
        }

        if (gameIndex == 0)
        {
            getWordsPresenter().showSettings(false);
        }
        else if (gameIndex == 1)
        {
            getWordsPresenter().showHelp();
        } else {
            super.onListIndexChanged(gameListView, gameIndex);
        }
    }

    @Override
    public final String getSectionTitle(int index)
    {
        String title;
        // The chat-layout indices 0 and 1 must stay in step with onListIndexChanged and
        // getHeaderHeight.
        if (AppServices.isChatLayout() == false) {
            title = super.getSectionTitle(index);
        } else {
            switch (index) {
                case 0: {
                    title = getLocalizedString(R.string.txt_settings_title);
                } break;

                case 1: {
                    title = getLocalizedString(R.string.txt_settings_title_help);
                } break;

                default: {
                    title = super.getSectionTitle(index);
                }
            }
        }
        return title;
    }

    @Override
    public final int getHeaderHeight(int index)
    {
        int height;
        // In the chat layout the first two header heights come from the asset registry's button
        // and icon resource values rather than from the base class.
        if (AppServices.isChatLayout() == false) {
            height = super.getHeaderHeight(index);
        } else {
            switch (index) {
                case 0: {
                    height = AssetRegistry.getInstance().getButtonResource(ButtonAsset.SettingsButtonIcon);
                } break;

                case 1: {
                    height = AssetRegistry.getInstance().getIconResource(IconAsset.HelpIcon);
                } break;

                default: {
                    height = super.getHeaderHeight(index);
                }
            }
        }
        return height;
    }

    @Override
    public final void onMessageReceived(MessageEvent mssg) {
        // A chat update starts a chain: chats refresh, then friends, then suggestions. Each
        // refresh is started from the previous action's execute, so they run one after another and
        // the last one does nothing further.
        if (mssg instanceof ChatUpdate) {
            AppLifecycleManager.getSync().refreshChats(new GameListAction(this) {
                @Override
                protected void execute() {
                    AppLifecycleManager.getSync().refreshFriends(new GameListAction(WordsGameListFragment.this) {
                        @Override
                        protected void execute() {
                            AppLifecycleManager.getSync().refreshSuggestions(new GameListAction(WordsGameListFragment.this) {
                                @Override
                                protected void execute() {
                                }
                            });
                        }
                    });
                }
            });
        }

        // The base class always handles the message too, whether or not it was a chat update.
        super.onMessageReceived(mssg);

        // The first character of the release string, offset by 48, becomes m. Together with the
        // feature flag, it limits the shortcut block to releases whose m is below 3.
        String rel = Build.VERSION.RELEASE;
        int m = (int) rel.charAt(0) - 48;
        if (ToyboxServices.getFeatures().isEnabled("wwf_auto_shortcut") && m < 3) {
            SharedPreferences prefs = ((WordsPreferences) AppServices.getPreferences()).getSharedPreferences();
            // The shortcutCreated preference makes the launcher broadcast go out once per install;
            // it is set to true right after sending.
            boolean shortcutCreated = prefs.getBoolean("shortcutCreated", false);
            if (!shortcutCreated) {
                // First, set up the new shortcut Intent
                Context ctx = getHostContext();
                // The shortcut points at the main launch activity by class name. NEW_TASK and
                // CLEAR_TOP open it as a fresh task top from the launcher.
                Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);
                shortcutIntent.setClassName(getHostContext(), "com.meldelix.words.ui.launch.WordsMainActivity");
                shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // Next, set up the intent to be handled by the Launcher
                Intent intent = new Intent();
                intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
                // The duplicate extra set to false asks the launcher not to add a second copy of
                // an existing shortcut.
                intent.putExtra("duplicate", false);
                intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name_sku));
                Parcelable iconResource = Intent.ShortcutIconResource.fromContext(ctx, R.drawable.icon);
                intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);

                // Now, send the broadcast
                intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
                ctx.sendBroadcast(intent);

                SharedPreferences.Editor prefEditor = prefs.edit();
                prefEditor.putBoolean("shortcutCreated", true);
                prefEditor.commit();
            }
        }
    }

    /**
     * Only the positive button acts. Item 0 creates a default no-turn game at once. Items 1 and 2
     * store the account id, which createDialog and onDialogPositive read, and open the username or
     * Facebook confirmation. Any other item is ignored.
     */
    public final void onCreateGameResult(int which, int item, long accountId)
    {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (item == 0) {
                this.createGame(SuggestionType.NoTurnDefault);
            } else if (item == 1) {
                selectedAccountId = accountId;

                showDialog(GameListDialogId.CreateGameNoTurnUserNamePrompt.getId());
            } else if (item == 2) {
                selectedAccountId = accountId;

                showDialog(GameListDialogId.CreateGameNoTurnFacebookUserPrompt.getId());
            }
        }
    }

    /**
     * Set by isLaunchedFromExternal and consumed, then cleared, by onReset, so each pending popup
     * is shown at most once.
     */
    private GameListPopup pendingPopup;

    @Override
    protected final boolean isLaunchedFromExternal()
    {
        // When the SMS invite popup may be shown, this records it for onReset and reports true to
        // the base class.
        if (SMSInvitePopupActivity.canShowPopup()) {
            pendingPopup = GameListPopup.SMSInvitePopup;
            return true;
        }
        return false;
    }

    @Override
    protected final boolean shouldRetry()
    {
        // Gates the stats-purchase popup. The app must have first loaded at least three days ago,
        // and a day must have passed since the last popup. Then either at most three popups have
        // been shown so far, or the configured interval has passed. A stored time missing as 0
        // passes its check, because now minus 0 is large.
        if (WordsConfig.isStatsPurchasePopupEnabled()) {
            long now = System.currentTimeMillis();

            // check that we are at least 3 days into the app
            long firstTime = ToyboxServices.getStorage().getLong("game_list_first_load_time", 0L);
            if (now - firstTime >= 259200000L /* 3 Days */) {
                // check that at least a day has passed since the last popup.
                long lastTime = ToyboxServices.getStorage().getLong("user_stat_last_popup_time", 0L);
                int numberOfPostPurchaseAppStarts = ToyboxServices.getStorage().getInt("user_stat_purchase_pop_up_times", 0);
                if (now - lastTime >= 86400000L /* 1 Day */) {
                    int maxDaysToKeepTryingPopup;
                    try {
                        // A config value that is not an integer falls back to 14 days.
                        maxDaysToKeepTryingPopup = Integer.valueOf(WordsConfig.getStatsPopupIntervalDays());
                    } catch (Exception e) {
                        maxDaysToKeepTryingPopup = 14;
                    }

                    // check that we haven't done this more than 3 times, if we have
                    // check that the configured number of days has passed since
                    if (numberOfPostPurchaseAppStarts <= 3 || now - lastTime >= maxDaysToKeepTryingPopup * 86400000L) {
                        // Returning true also records this attempt, so the timestamp and counter
                        // move forward only when the popup is allowed.
                        ToyboxServices.getStorage().putLong("user_stat_last_popup_time", now);
                        ToyboxServices.getStorage().putInt("user_stat_purchase_pop_up_times", numberOfPostPurchaseAppStarts
                                + 1);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    protected final void onResumeHook()
    {
        ToyboxServices
                .getAnalytics()
                .logFlaggedEvent("flows", "stats_iap", "pop_up", "displayed", WordsConfig.getStatsIapVariant(), "1",
                        null, true);
        // Request code 2009 sends the stats purchase screen's result to the 2009 branch of
        // onActivityResult.
        startActivityForResult(new Intent(getHostContext(), WordsUserStatsPurchaseActivity.class),
                2009);
    }

    @Override
    protected final void onReset()
    {
        // Nothing is pending unless isLaunchedFromExternal set a popup. The field is cleared
        // afterwards so a later reset does not show it again.
        if (pendingPopup == null) {
            return;
        }
        switch (pendingPopup) {
            case NoTurnUserExperience: {
                ToyboxServices.getAnalytics().logEvent("flows", "no_turn_suggestion", "view",
                        "game_load", null, null, null);
                getWordsPresenter().showNoTurnSuggestion();
            } break;
            case SMSInvitePopup: {
                ToyboxServices.getAnalytics().logEvent("flows", "sms_invite", "welcome_back",
                        "displayed", null, "1", null);
                getWordsPresenter().showSmsInvitePopup();
            } break;
            default:
                break;
        }

        pendingPopup = null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onDialogPositive(int dialogId)
    {
        // The prompt ids here are the ones createDialog built, and selectedAccountId still holds
        // the account stored by onCreateGameResult.
        if (dialogId == GameListDialogId.CreateGameNoTurnUserNamePrompt.getId()) {
            createGameForAccount(selectedAccountId, SuggestionType.NoTurnUserName);
        } else if (dialogId == GameListDialogId.CreateGameNoTurnFacebookUserPrompt.getId()) {
            FacebookFriend friend = AppLifecycleManager.getFacebookFriends().find(selectedAccountId);
            SuggestionType type = null;
            String name = null;
            if (friend != null) {
                // Friend sources 0 and 1 are tracked as Facebook friends, any other source as a
                // contact. If the friend is not found, type and name are both passed as null.
                if (friend.getFriendSource() == 0 || friend.getFriendSource() == 1) {
                    type = SuggestionType.NoTurnFacebookFriend;
                } else {
                    type = SuggestionType.NoTurnFacebookContact;
                }

                name = friend.getUserName();
            }
            createGameWithName(selectedAccountId, type, name);
        } else if (dialogId == GameListDialogId.GameCreationLimitPrompt.getId()) {
            ToyboxServices.getAnalytics().logDetailedEvent("flows", "game_creation_limit", "purchase_decision",
                    "yes_ok_clicked", "gcc_surfacing", "" + WordsConfig.getGclSurfacingVariant(), ""
                            + AppServices.getGameManager().getCreatedGames().size(), null, true);
            // Tier purchases go through the activity's store flow. Manual-free buys directly
            // through the purchase service, and purchaseListener then shows the result dialog.
            // Auto-increase already owns the increase, so OK just starts a game.
            if (WordsConfig.isGclPriceTierOne() || WordsConfig.isGclPriceTierTwo()) {
                ((GameActivity) getActivity()).launchPurchase(isNewInstallUxDue());
            } else if (WordsConfig.isGclManualFree()) {
                AppServices.getPurchaseService().purchase(isNewInstallUxDue(), purchaseListener);
            } else if (WordsConfig.isGclAutoIncrease()) {
                if (getWordsPresenter() != null) {
                    getWordsPresenter().startNewGame();
                }
            }
        } else if (dialogId == GameListDialogId.GameCreationLimitIncreaseSuccess.getId()) {
            // Confirming the success dialog goes straight into starting a new game.
            if (getWordsPresenter() != null) {
                getWordsPresenter().startNewGame();
            }
        } else {
            super.onDialogPositive(dialogId);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onDialogNegative(int dialogId)
    {
        // Cancelling either name prompt clears the stored account id so a later dialog cannot
        // reuse it.
        if (dialogId == GameListDialogId.CreateGameNoTurnUserNamePrompt.getId()) {
            selectedAccountId = 0;
        } else if (dialogId == GameListDialogId.CreateGameNoTurnFacebookUserPrompt.getId()) {
            selectedAccountId = 0;
        } else if (dialogId == GameListDialogId.GameCreationLimitPrompt.getId()) {
            ToyboxServices.getAnalytics().logDetailedEvent("flows", "game_creation_limit", "purchase_decision",
                    "later_clicked", "gcc_surfacing", "" + WordsConfig.getGclSurfacingVariant(), ""
                            + AppServices.getGameManager().getCreatedGames().size(), null, true);
        } else {
            super.onDialogNegative(dialogId);
        }
    }

    @Override
    public final void onSuggestedFriendClicked(GameListView gameListView, SuggestedItem suggestion) {
        // Picks the analytics tag by suggestion kind. An engagement level other than high or low
        // logs an empty tag. Every click, tagged or not, then goes to the base class.
        if (suggestion instanceof SuggestedFriendItem) {
            SuggestedFriendItem item = (SuggestedFriendItem)suggestion;
            ToyboxServices.getAnalytics().logEvent("suggested_friends_v2", "selected", "moves_list", item.getTrackingTag(), null, null, null);
        } else if (suggestion instanceof EngagementSuggestion) {
            EngagementSuggestion item = (EngagementSuggestion)suggestion;
            String tag = "";
            if (item.getEngagement() == EngagementLevel.HighEngagement) {
                tag = "last_played_old_suggested";
            } else if (item.getEngagement() == EngagementLevel.LowEngagement) {
                tag = "needs_games";
            }

            ToyboxServices.getAnalytics().logEvent("suggested_friends_v2", "selected", "moves_list", tag, null, null, null);
        }

        super.onSuggestedFriendClicked(gameListView, suggestion);
    }

    @Override
    protected final boolean shouldShowSplash() {
        // When the login flow already showed the splash, as marked by the intent extra, it is
        // never shown again; otherwise the base class decides.
        return !getActivity().getIntent().getBooleanExtra("login_shown_splash", false) ? super.shouldShowSplash() : false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean dispatchRunnable(Runnable action)
    {

        // Check whether the FTUE has to override the start-game flow.
        if (AppConfig.getInstance().shouldShowFtue()) {
            // Store the runnable for later.
            pendingAction = action;

            // Start the FTUE welcome screen.
            startActivityForResult(new Intent(getHostContext(), FTUEWelcomeActivity.class), 2008);
            // The FTUE screen answers on request 2008, whose result codes onActivityResult maps to
            // the follow-up actions.
            return true;
        }

        return false;
    }

    /**
     * Action to run once the FTUE screen returns.
     */
    private Runnable pendingAction;

    @Override
    public final void openRewards()
    {
        // Logs the stats purchase cell click before the base class opens the rewards screen.
        ToyboxServices.getAnalytics().logFlaggedEvent("flows", "stats_iap", "gamelist_cell", "clicked",
                WordsConfig.getStatsIapVariant(), "1", null, true);
        super.openRewards();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Local result codes: those from 1001 up come from the welcome screen on request 2008, and
        // 1 and 2 come from the stats purchase screen on request 2009.
        final int RESULT_NEW_FREE_GAME_CREATED = 1001;

        final int RESULT_NEW_FRIEND_EXPRESS_GAMES_CREATED = 1002;
        final int RESULT_START_NEW_GAME = 1003;

        final int RESULT_END_STATS_FLOW_GAME_LIST_STATS = 1004;
        final int RESULT_START_NEW_ONE_OFF_ENCHANTED_GAME = 1005;

        final int RESULT_STATS_RESUME_GAME_LIST_STATS = 1;
        final int RESULT_CANCEL_STATS_FLOW = 2;

        if (requestCode == 2008)
        {
            // The stored action runs and is cleared before the result-specific step, so it runs
            // exactly once for this return.
            if (pendingAction != null) {
                pendingAction.run();
                pendingAction = null;
            }

            switch (resultCode)
            {
                case RESULT_NEW_FREE_GAME_CREATED :
                {
                    loadWithMode(LoadMode.NewGame);
                    WordsApplication.setFtueStep(0);
                } break;

                case RESULT_NEW_FRIEND_EXPRESS_GAMES_CREATED : {
                    // The side menu opens after a 100 ms delay on the main looper, and only if a
                    // presenter exists when the delay ends.
                    new Handler(Looper.getMainLooper()).postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (getWordsPresenter() != null) {
                                        getWordsPresenter().openSideMenu(WordsGameListFragment.this);
                                    }
                                }
                            }, 100
                    );
                    break;
                }

                case RESULT_START_NEW_GAME : {
                    String userName = "";
                    // Without result data the name stays empty. With data but no FriendName extra,
                    // getStringExtra yields null, and that value is passed on.
                    if (null != data) {
                        userName = data.getStringExtra("FriendName");
                    }
                    this.onAddFriendByName(userName);
                    break;
                }

                case RESULT_END_STATS_FLOW_GAME_LIST_STATS : {
                    // This Handler is bound to the looper of the thread running onActivityResult,
                    // unlike the main-looper handlers in the other cases.
                    new Handler().postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    onStatsFlowEnded();
                                }
                            }, 100);
                    break;
                }

                case RESULT_START_NEW_ONE_OFF_ENCHANTED_GAME:
                    loadWithMode(LoadMode.NewGame);
                    break;
            }
        }
        else if (requestCode == 2009)
        {
            switch (resultCode) {
                case RESULT_STATS_RESUME_GAME_LIST_STATS :
                    new Handler(Looper.getMainLooper()).postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (getWordsPresenter() != null) {
                                        getWordsPresenter().resumeStats(WordsGameListFragment.this);
                                    }
                                }
                            }, 100
                    );
                    break;

                case RESULT_CANCEL_STATS_FLOW :
                {
                    // The cancel_flow value is written onto the hosting activity's own intent
                    // before openUserStats is posted, so it sits on that intent when the stats
                    // screen opens.
                    Intent statsStartIntent = getActivity().getIntent();
                    statsStartIntent.putExtra(WordsUserStatsActivity.EXTRA_FLOW, "cancel_flow");
                    new Handler(Looper.getMainLooper()).postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (getWordsPresenter() != null) {
                                        getWordsPresenter().openUserStats();
                                    }
                                }
                            }, 100
                    );
                }
            }
        }

        // Every result, including the ones handled above, also reaches the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void handleIntent(Intent newIntent) {
        // The launch URI is handled even for a null intent; the intent's data URI is passed to the
        // deep-link handler only when an intent is present.
        String uriString = GameListActivity.getLaunchUri(newIntent);
        handleLaunchUri(uriString);
        if (newIntent != null) {
            Uri uri = newIntent.getData();
            handleDeepLink(uri);
        }
    }

    @Override
    public final void onFacebookAuthDone()
    {
        ToyboxServices.getAnalytics().logEvent("flows", "gamelist_custom_cell", "celeb_challenge", null,
                "clicked", "1", null);
        // Logs the custom cell click, then opens the celebrity challenge through the presenter,
        // which must be non-null here.
        getWordsPresenter().openCelebrityChallenge();
    }

    @Override
    public final void onFacebookLoginStarted() {
        // The logged variant follows the same rule as createDialog: increase_alert for
        // auto-increase, purchase_decision otherwise.
        ToyboxServices.getAnalytics().logDetailedEvent("flows", "gamelist_custom_cell", null,
                "game_creation_limit", "clicked", WordsConfig.isGclAutoIncrease() ? "increase_alert"
                        : "purchase_decision", "1", null, true);
        showDialog(GameListDialogId.GameCreationLimitPrompt.getId());
    }

    @Override
    public final int getHeaderCount() {
        // Header count, footer count and extra rows all come from the suggested friends helper,
        // which onGamesLoaded refreshes.
        return suggestedFriendsHelper.headerCount();
    }

    @Override
    public final int getFooterCount() {
        return suggestedFriendsHelper.footerCount();
    }

    @Override
    public final List<GameListExtraItem> getExtraItems() {
        return suggestedFriendsHelper.extraItems();
    }

    @Override
    public final void onGamesLoaded() {
        suggestedFriendsHelper.refresh();
    }

    @Override
    protected final void openSmsInvite() {
        Intent intent = new Intent(getHostContext(), SMSInviteActivity.class);
        getActivity().startActivity(intent);
    }

    public final void onSmsInviteResult(int resultCode) {
        // Only an OK result reopens the SMS invite screen; any other code ends the flow.
        if (resultCode == Activity.RESULT_OK) {
            openSmsInvite();
        }
    }

    @Override
    public final void onListRefresh()
    {
        // Posting through the list view's queue makes the update run on the UI thread after the
        // current work, instead of inside the refresh call.
        getListView().post(new Runnable(){
            @Override
            public void run() {
                getListView().updateList(true);
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void refreshDelegate()
    {
        // Auto games take the first default opponent, add a game summary to the store and load it.
        // The game's id and the store's sync time are kept for gameLoadListener. With no default
        // opponents, nothing happens.
        if (WordsConfig.isAutoGameEnabled()) {
            List<PlayerProfile> defaults = AppServices.getSuggestionService().getDefaultOpponents(1);
            if (defaults != null && defaults.size() > 0) {
                pendingGame = defaults.get(0);
                GameSummary summary = new GameSummary(pendingGame);
                AppServices.getGameStore().addGame(summary);

                gameId2 = summary.getGameId();
                syncToken = AppServices.getGameStore().getSyncTime();
                loadGame(gameId2, gameLoadListener);
            }
        }
    }

    /**
     * Id and sync time of the game loaded by {@link #refreshDelegate()}.
     */
    long gameId2;
    /**
     * Read by gameLoadListener on success; gameId2 is reset to 0 when the load fails.
     */
    long syncToken;

    @Override
    protected final boolean hasPendingAction() {
        return WordsConfig.isPendingActionEnabled();
    }

    /**
     * Callback for the load of the game created by {@link #refreshDelegate()}.
     */
    private PlayerProfile pendingGame;
    /**
     * On success a WordsGame gets the sync time captured when refreshDelegate queued it. On
     * failure the stored game is marked failed and the remembered id is cleared.
     */
    private final ServiceCallback<CurrentGame> gameLoadListener = new ServiceCallback<CurrentGame>()
    {
        @Override
        public final void onSuccess(Object result)
        {
            CurrentGame cg = (CurrentGame) result;
            if (cg instanceof WordsGame) {
                ((WordsGame)cg).setSyncTime(syncToken);
            }
        }

        @Override
        public final void onFailure(ServiceError cause, String message)
        {
            AppServices.getGameStore().setGameFailed(gameId2, true);
            gameId2 = 0;
        }
    };

    /**
     * Supplies the header, footer and extra rows for the list, and is refreshed each time games
     * finish loading.
     */
    private SuggestedFriendsHelper suggestedFriendsHelper = SuggestedFriendsHelper.create(getHostContext(), this);

    @Override
    public final boolean canShowPromo() {
        // The promo shows only in the classic layout, with the banner enabled, and until the
        // application reports the promo as seen.
        return !AppServices.isChatLayout() && WordsConfig.isGameListBannerEnabled() && WordsApplication.getInstance().hasSeenPromo() == false;
    }

    @Override
    public final boolean canShowAdBanner() {
        boolean showBanner;
        // Only users with no games played and inspiration enabled qualify. The first call stores
        // the time and shows the banner; later calls compare against that stored time. For
        // example, shown first at T, the banner still shows at T plus 3 days and stops at T plus 8
        // days.
        if (((WordsUserData) AppServices.getUserData()).getGamesPlayedCount() <= 0 && WordsConfig.isInspirationEnabled()) {
            SharedPreferences prefs = ((WordsPreferences) AppServices.getPreferences()).getSharedPreferences();
            if (prefs.contains("inspiration_game_list")) {
                // shown for one week after it was first shown
                showBanner = System.currentTimeMillis() - prefs.getLong("inspiration_game_list", 0L) < 604800000L;
            } else {
                SharedPreferences.Editor prefEditor = prefs.edit();
                prefEditor.putLong("inspiration_game_list", System.currentTimeMillis());
                prefEditor.commit();
                showBanner = true;
            }
        } else {
            showBanner = false;
        }
        return showBanner;
    }

    @Override
    public final boolean hasSpecialOffer() {
        // With auto-increase the offer cell appears only after the increase is owned and its alert
        // has not been seen yet. Without auto-increase it appears until the increase is purchased.
        if (!WordsConfig.isGameCreationLimitEnabled()) {
            return false;
        } else if (WordsConfig.isGclAutoIncrease()) {
            if (AppServices.getUserData().hasPurchased("game_creation_limit_increase")) {
                boolean button = false;
                // The preference is read at most once per fragment instance. Later calls use the
                // cached field, which createDialog also sets to true.
                if (this.hasSeenGclAutoIncrease == null) {
                    button = ((WordsPreferences) AppServices.getPreferences()).getSharedPreferences().getBoolean("has_seen_gcl_auto_increase", false);
                    this.hasSeenGclAutoIncrease = button;
                }
                if (!this.hasSeenGclAutoIncrease) {
                    return true;
                }
            }
            return false;
        } else {
            return !AppServices.getUserData().hasPurchased("game_creation_limit_increase");
        }
    }

    /**
     * Any SKU starting with the limit-increase prefix, priced or free, shows the success dialog;
     * null and other SKUs are ignored.
     */
    public final void parseAndCreateGame(String sku) {
        if (sku != null) {
            if (sku.startsWith("com.meldelix.wordswithfriendsandroid.gamecreationlimitincrease")) {
                showDialog(GameListDialogId.GameCreationLimitIncreaseSuccess.getId());
            }
        }
    }

    @Override
    public final boolean canShowLeaderboard() {
        // Needs the classic layout, the banner and the challenge leaderboard enabled, plus a
        // pending or active challenge or a current leaderboard.
        return !AppServices.isChatLayout() &&
                WordsConfig.isGameListBannerEnabled() &&
                WordsConfig.isChallengeLeaderboardEnabled() &&
                (ChallengeManager.getInstance().hasPendingChallenge() ||
                        ChallengeManager.getInstance().getCurrentLeaderboard() != null ||
                        ChallengeManager.getInstance().isChallengeActive());
    }

    @Override
    public final void openLeaderboard() {
        super.openLeaderboard();
        // After the base class opens the leaderboard, this logs the leaderboard name and the
        // player's entry found in this week's entries, converted to a string.
        ToyboxServices.getAnalytics().logFlaggedEvent("flows", "leaderboard", "launch", null, "stat_thisweek", AppServices.getLeaderboardService().getLeaderboardName(), String.valueOf(AppServices.getLeaderboardService().findPlayerEntry(StatsModule.getWeeklyEntries())), false);
    }

    @Override
    public final boolean canInviteFriends() {
        return WordsConfig.isInviteFriendsEnabled();
    }

    @Override
    public final boolean canShowInterstitial() {
        // Each time this returns true it logs a display event, so every call that allows the cell
        // is counted.
        if (WordsConfig.isStatsIapCellEnabled()) {
            WordsUserData userData = (WordsUserData) AppServices.getUserData();
            getHostContext();
            if (!userData.hasStatsPurchase()) {
                ToyboxServices.getAnalytics().logFlaggedEvent("flows", "stats_iap", "gamelist_cell", "displayed",
                        WordsConfig.getStatsIapVariant(), "1", null, true);
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void onListRefreshed(boolean isManualRequest) {
        // The inherited needsRefresh flag lets the weekly leaderboard refresh start only while the
        // flag is false. The tag depends on whether points or word count is ranked, and
        // throttleRefresh applies the interval stored under its time key.
        if (AppConfig.getInstance().isLeaderboardAvailable() && !needsRefresh) {
            needsRefresh = true;
            String weeklyLeaderboardTag = WordsConfig.isPointsLeaderboard() ? "global_leaderboard_this_week_total_points" : "global_leaderboard_this_week_number_of_words";
            throttleRefresh(weeklyLeaderboardTag, "LastLeaderboardLoadTime", WordsConfig.getLeaderboardRefreshInterval(), isManualRequest);
        }

        // A running challenge's leaderboard is refreshed through the same throttle, under its own
        // time key.
        if (AppConfig.getInstance().isLeaderboardAvailable() && WordsConfig.isChallengeLeaderboardEnabled() && ChallengeManager.getInstance().isChallengeActive()) {
            String challengeLeaderboard = ChallengeManager.getInstance().getChallengeLeaderboard();
            if (challengeLeaderboard != null) {
                throttleRefresh(challengeLeaderboard, "LastChallengeLeaderboardLoadTime", WordsConfig.getLeaderboardRefreshInterval(), isManualRequest);
            }
        }

        if (AppConfig.getInstance().isLeaderboardAvailable() && WordsConfig.isChallengeLeaderboardEnabled()) {
            String lastCheckedLeaderboard = ChallengeManager.getInstance().getLastCheckedLeaderboard();
            String currentLeaderboard = ChallengeManager.getInstance().getCurrentLeaderboard();
            // A rank gain is checked only when the last checked leaderboard differs from the
            // current one, or either is null, and only when its rank was not yet shown.
            if (lastCheckedLeaderboard == null || currentLeaderboard == null || !lastCheckedLeaderboard.equals(currentLeaderboard)) {
                if (lastCheckedLeaderboard == null || !ChallengeManager.getInstance().isRankShown(lastCheckedLeaderboard)) {
                    if (lastCheckedLeaderboard != null) {
                        final String finalLeaderboard = lastCheckedLeaderboard;
                        // Loads the last checked leaderboard from position 0 and compares the
                        // player's rank with the stored one. A failure changes nothing, so the
                        // same check runs again on a later refresh.
                        AppServices.getLeaderboardService().loadLeaderboard(getHostContext(), lastCheckedLeaderboard, 0, new ServiceCallback() {
                            @Override
                            public final void onSuccess(Object respObj) {
                                LeaderboardResult result = (LeaderboardResult) respObj;
                                int lastRank = AppServices.getLeaderboardService().findPlayerEntry(result.getEntries()).rank;
                                int betterRank = ChallengeManager.getInstance().getRankGain(finalLeaderboard, lastRank);
                                // No rank change marks the leaderboard as shown, so later
                                // refreshes skip it.
                                if (betterRank == 0) {
                                    ChallengeManager.getInstance().markRankShown(finalLeaderboard);
                                } else {
                                    // Breaking out of this block skips showRankGain and falls
                                    // through to markRankShown; otherwise the gain is shown and
                                    // the method returns without marking it here.
                                    playerCheck:
                                    {
                                        if (betterRank != 0) {
                                            long myPlayerID = AppServices.getUserCenter().getCurrentUser().getUserId();
                                            Iterator iterator = result.getEntries().iterator();

                                            // a zero score of the current player means the rank is not shown
                                            while (iterator.hasNext()) {
                                                LeaderboardEntry entry = (LeaderboardEntry) iterator.next();
                                                if (myPlayerID == entry.getPlayerId() && entry.getScore() == 0.0D) {
                                                    break playerCheck;
                                                }
                                            }
                                        }
                                        ChallengeManager.getInstance().showRankGain(finalLeaderboard, lastRank, betterRank);
                                        return;
                                    }
                                    ChallengeManager.getInstance().markRankShown(finalLeaderboard);
                                }
                            }

                            @Override
                            public final void onFailure(ServiceError cause, String message) {
                            }
                        });
                    }
                }
            }
        }
    }
}
