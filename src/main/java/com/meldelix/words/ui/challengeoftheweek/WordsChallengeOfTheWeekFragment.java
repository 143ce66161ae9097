/*
 * Shows the weekly challenge list and handles playing, retrying and buying retries for its
 * challenges, plus redeeming any pending reward. onCreate picks the retry package, redeems a
 * reward held in the app model, schedules a one-time intro screen and asks for a first-time retry
 * award. onCreateView builds the list with a StoreListener adapter that is given this fragment as
 * host; the fragment implements the host callbacks. List taps and host callbacks go to startGame,
 * and retry requests go to startRetry. Each long step shows a dialog whose id is a ChallengeState
 * ordinal; createDialog builds it and the matching callback dismisses it by the same id.
 */
package com.meldelix.words.ui.challengeoftheweek;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.utils.NetworkUtils;
import com.meldelix.wfframework.ActivityRouter;
import com.meldelix.wfframework.AppConfig;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.ThemeColor;
import com.meldelix.wfframework.appmodel.AppModel;
import com.meldelix.wfframework.appmodel.ServiceCallback;
import com.meldelix.wfframework.appmodel.ServiceError;
import com.meldelix.wfframework.appmodel.ServiceRequest;
import com.meldelix.wfframework.datamodel.GameSummary;
import com.meldelix.wfframework.data.LoginEvent;
import com.meldelix.wfframework.network.CallbackThread;
import com.meldelix.wfframework.network.ErrorType;
import com.meldelix.wfframework.network.ResponseCallback;
import com.meldelix.wfframework.ui.base.AlertListener;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.dialog.DialogHost;
import com.meldelix.wfframework.ui.dialog.WFAlertDialogFragment;
import com.meldelix.wfframework.ui.dialog.WFProgressDialogFragment;
import com.meldelix.wfframework.ui.dialog.WFToasterDialogFragment;
import com.meldelix.wfframework.ui.general.AssetViewBinder;
import com.meldelix.words.R;
import com.meldelix.words.core.ChallengeModule;
import com.meldelix.words.core.GameThemeKey;
import com.meldelix.words.config.WordsConfig;
import com.meldelix.words.core.WordsGameManager;
import com.meldelix.words.prefs.WordsPreferences;
import com.meldelix.words.ui.store.StoreProductKey;

import java.util.Locale;

public class WordsChallengeOfTheWeekFragment extends BaseFragment implements AlertListener, DialogHost, StoreFailureHost {
    private static final String TAG = WordsChallengeOfTheWeekFragment.class.getSimpleName();

    /**
     * Set in onCreateView. Its adapter is always cast to StoreListener or BaseAdapter, so other
     * code expects that adapter to be in place.
     */
    ListView listView;

    /**
     * Last challenge handed to the game screen. onActivityResult retries it when the game returns
     * the "result_retry" flag.
     */
    RivalItem pendingChallenge;

    /**
     * Retries per purchasable package and its display price, both fixed in onCreate from the
     * package config and read by createBuyRetryView and the getters.
     */
    private int retryCount;
    private String priceText;

    /**
     * Copied from the app model only when a reward redemption succeeds, then formatted into the
     * success dialog together with redeemName.
     */
    int redeemedAmount;
    int redeemedCount;
    private String redeemName;
    /**
     * Promotion tag sent by the last reward redemption, kept so the PreConditionFail dialog can
     * show it.
     */
    private String lastRedeemTag;

    /**
     * Guard against a second retry starting while one is in flight. Every exit of startRetry after
     * it is set clears it: the buy-retry branch and both useItem callbacks.
     */
    boolean redeemInProgress;

    /**
     * Reads the challenge at the tapped row from the adapter and logs which kind of tap it was:
     * "unreveal" for status 0, "play" for 1 or 2, otherwise "retry". The tap is then handed to
     * startGame, which ignores status 0.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            final RivalItem challenge = ((StoreListener) parent.getAdapter()).getChallenge(position);
            String challengeStatus = "retry";

            if (challenge.status == 0)
                challengeStatus = "unreveal";
            else if (challenge.status == 1 || challenge.status == 2)
                challengeStatus = "play";

            ToyboxServices.getAnalytics().logEvent("cow", "game_list", "click",
                    challengeStatus, null, null, "1", null, false);

            startGame(challenge);
        }
    };

    // Drops the pending reward once it has been redeemed or rejected by the server.
    private static void clearPendingReward() {
        // Consumes the reward under its current id before blanking it, because setReward(null, 0,
        // 0) replaces the id that consumeReward needs.
        AppModel appModel = AppModel.getInstance();
        appModel.consumeReward(appModel.getRewardId());
        appModel.setReward(null, 0, 0);
    }

    /**
     * Syncs the user with the server behind a Loading dialog. processResult pushes users, games,
     * moves, challenges, server time and inventory into the user data and stores the challenges in
     * the app model. onResult then refreshes the list and closes the dialog.
     */
    final void loadChallenges() {
        ServiceRequest request = new ServiceRequest(
                getAppContext(), null) {
            @Override
            public void onResult(Object result) {
                ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
                dismissDialog(ChallengeState.Loading.ordinal());
            }

            @Override
            public void processResult(Object result) {
                LoginEvent event = (LoginEvent) result;

                AppServices.getUserData().updateUserData(
                        event.getUsers(),
                        event.getGames(),
                        event.getMoves(),
                        event.getChallenges(),
                        event.getServerTime());

                AppServices.getUserData().updateInventory(event.getInventory());
                AppModel.getInstance().setChallenges(event.getChallenges());
            }
        };

        AppServices.getApi().syncUser(
                getAppContext(), request, CallbackThread.BackgroundThreadCallbackToUI);

        // Shown after the request is dispatched; only onResult dismisses it, so a failed sync
        // leaves no dismiss call here.
        showDialog(ChallengeState.Loading.ordinal());
    }

    @SuppressLint("DefaultLocale")
    private void startRetry(final RivalItem challenge, final boolean fromList) {
        if (!NetworkUtils.isNetworkAvailable(getAppContext())) {
            showDialog(ChallengeState.NoNetwork.ordinal());
            return;
        }

        // Returns before touching state, so a second tap during a retry does nothing.
        if (redeemInProgress)
            return;

        redeemInProgress = true;

        AppServices.getInventory();
        if (ChallengeModule.getRetriesLeft() <= 0) {
            showDialog(ChallengeState.BuyRetry.ordinal());
            redeemInProgress = false;
        }
        else {
            // Per-challenge flag so the first retry of each challenge is logged once. For id 42
            // the key is "challenge_game_first_retry_42". fromList picks the label
            // "challenge_list" or "end_game".
            String key = String.format("challenge_game_first_retry_%d", challenge.id);

            if (!ToyboxServices.getSettings().getBoolean(key, false)) {
                ToyboxServices.getSettings().setBoolean(key, true);

                String sessionId = AppModel.getInstance().getSessionId();
                ToyboxServices.getAnalytics().logEvent("cow", challenge.definition.title, sessionId, "retry",
                        fromList ? "challenge_list" : "end_game",
                        null, "1", null, false);
            }

            showDialog(ChallengeState.UsingRetry.ordinal());

            AppServices.getInventory().useItem(GameThemeKey.WORD_DAILY_CHALLENGE_RETRY.getId(),
                    challenge.id, new ServiceCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            dismissDialog(ChallengeState.UsingRetry.ordinal());
                            redeemInProgress = false;

                            ((WordsGameManager) AppServices.getGameCenter()).resetChallenge(challenge.id,
                                    new ServiceCallback() {
                                        @Override
                                        public void onSuccess(Object result) {
                                            // Status 1 sends startGame down the create-new-game
                                            // path instead of reopening the old game.
                                            challenge.status = 1;
                                            // Stores the first goal's value in the model only when
                                            // it is positive; goals must hold at least one entry
                                            // here.
                                            if (challenge.definition.goals[0].value > 0) {
                                                AppModel.getInstance().setChallengeGoal(challenge.definition.key,
                                                        challenge.definition.goals[0].value);
                                            }

                                            startGame(challenge);

                                            dismissDialog(ChallengeState.Updating.ordinal());
                                        }

                                        @Override
                                        public void onFailure(ServiceError error,
                                                      String message) {
                                            dismissDialog(ChallengeState.Updating.ordinal());
                                        }
                                    });

                            // The Updating dialog opens after resetChallenge is called; both of
                            // its callbacks close it by the same id.
                            showDialog(ChallengeState.Updating.ordinal());
                        }

                        @Override
                        public void onFailure(ServiceError error, String message) {
                            dismissDialog(ChallengeState.UsingRetry.ordinal());
                            redeemInProgress = false;
                        }
                    });
        }
    }

    /**
     * Opens the game with this id in the game center and, on success, starts the game activity
     * through the host activity with request code 1. A failure does nothing.
     */
    private void requestGame(long id) {
        AppServices.getGameCenter().openGame(id, new ServiceCallback() {
            @Override
            public void onSuccess(Object result) {
                Intent intent = new Intent(getActivity(),
                        ActivityRouter.getInstance().getGameActivityClass());
                getActivity().startActivityForResult(intent, 1);
            }

            @Override
            public void onFailure(ServiceError error, String message) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null && data.getBooleanExtra("result_retry", false)) {
            startRetry(pendingChallenge, false);
        } else if (data != null &&
                !data.getBooleanExtra(StoreProductKey.UserCancelled.name(), false) &&
                        data.getStringExtra(StoreProductKey.ProductStoreId.name()) != null) {

            loadChallenges();
        }
    }

    @SuppressLint("DefaultLocale")
    private void startGame(final RivalItem challenge) {
        if (challenge == null || challenge.status == 0) {
            return;
        }

        if (challenge.status == 1) {
            // Same once-per-challenge logging scheme as the retry flag, keyed
            // "challenge_game_first_played_<id>".
            String key = String.format("challenge_game_first_played_%d", challenge.id);

            if (!ToyboxServices.getSettings().getBoolean(key, false)) {
                ToyboxServices.getSettings().setBoolean(key, true);
                String sessionId = AppModel.getInstance().getSessionId();
                ToyboxServices.getAnalytics().logEvent("cow", challenge.definition.title, sessionId, "play", null, null, "1", null, false);
            }

            AppServices.getGameCenter().createChallengeGame(new ServiceCallback() {
                @Override
                public void onSuccess(final Object result) {
                    final GameSummary summary = (GameSummary) result;
                    // The create callback may not arrive on the UI thread, so saving the
                    // challenge, launching the game and closing the dialog are posted to it.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pendingChallenge = challenge;

                            requestGame(summary.getGameId());
                            dismissDialog(ChallengeState.CreatingGame.ordinal());
                        }
                    });
                }

                @Override
                public void onFailure(ServiceError error, String message) {
                    dismissDialog(ChallengeState.CreatingGame.ordinal());
                }
            }, challenge.definition.config);

            showDialog(ChallengeState.CreatingGame.ordinal());
        } else {
            pendingChallenge = challenge;
            requestGame(challenge.id);
        }
    }

    /**
     * Launches the store for the retry product that matches the package config, with request code
     * 2. Single package gives "wwf_cow_retry_2", premium gives "wwf_cow_retry_3", anything else
     * "wwf_cow_retry_1". onActivityResult sees the product id again in the result extras.
     */
    final void openStore() {
        String productStoreId;

        if (WordsConfig.isSingleRetryPackage()) {
            productStoreId = String.format(Locale.ENGLISH, "wwf_cow_retry_%d", 2);
        } else if (WordsConfig.isPremiumRetryPackage()) {
            productStoreId = String.format(Locale.ENGLISH, "wwf_cow_retry_%d", 3);
        } else {
            productStoreId = String.format(Locale.ENGLISH, "wwf_cow_retry_%d", 1);
        }

        Intent intent = new Intent(getActivity(), ActivityRouter.getInstance().getStoreActivityClass());
        intent.putExtra(StoreProductKey.ProductStoreId.name(), productStoreId);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Premium gives 4 retries at the second price. Single gives 1 retry at the first price.
        // The default gives 4 retries at the first price.
        if (WordsConfig.isPremiumRetryPackage()) {
            retryCount = 4;
            priceText = getString(R.string.challenge_of_the_week_package_price_2);
        } else if (WordsConfig.isSingleRetryPackage()) {
            retryCount = 1;
            priceText = getString(R.string.challenge_of_the_week_package_price_1);
        } else {
            retryCount = 4;
            priceText = getString(R.string.challenge_of_the_week_package_price_1);
        }

        AppModel appModel = AppModel.getInstance();
        String playerId = appModel.getRewardId();

        // A reward id in the app model means a reward is waiting to be redeemed.
        if (playerId != null) {
            final int amount = appModel.getRewardAmount();
            final int count = appModel.getRewardCount();
            StringBuilder builder = new StringBuilder();

            // The promotion tag is "cow_" + reward type + count + "_" + reward id. For example, a
            // word-o-meter reward of count 3 with id "abc" gives "cow_word_o_meter_3_abc". The
            // display name is plural when count is above 1.
            builder.append("cow_");

            if (WordsConfig.isWordOMeterReward()) {
                builder.append("word_o_meter_");
                redeemName = getResourceString(count > 1 ? R.string.challenge_of_the_week_redeem_word_o_meter_name_plural : R.string.challenge_of_the_week_redeem_word_o_meter_name);
            } else if (WordsConfig.isTilePileReward()) {
                builder.append("tiles_pile_");
                redeemName = getResourceString(count > 1 ? R.string.challenge_of_the_week_redeem_tile_pile_name_plural : R.string.challenge_of_the_week_redeem_tile_pile_name);
            } else {
                builder.append("retry_");
                redeemName = getResourceString(count > 1 ? R.string.challenge_of_the_week_redeem_retry_name_plural : R.string.challenge_of_the_week_redeem_retry_name);
            }

            builder.append(count);
            builder.append("_");
            builder.append(playerId);

            ResponseCallback callback = new ResponseCallback() {
                @Override
                public void onProgress(int code, boolean hasCheckIn, boolean hasCheckOut, Object responseObject) {

                }

                @Override
                public void onSuccess(Object responseObject) {
                    // amount and count are captured before the request, so the success dialog
                    // shows what was redeemed even after clearPendingReward blanks the model.
                    redeemedAmount = amount;
                    redeemedCount = count;

                    dismissDialog(ChallengeState.Redeeming.ordinal());
                    clearPendingReward();
                    showDialog(ChallengeState.RedeemSuccessed.ordinal());
                }

                @Override
                public void onError(int errCode, ErrorType type, String subCode) {
                    // PreconditionFailed drops the reward. Other errors leave it in the model, so
                    // a later onCreate tries again while a reward id is still present.
                    if (type.equals(ErrorType.PreconditionFailed)) {
                        clearPendingReward();
                    }

                    dismissDialog(ChallengeState.Redeeming.ordinal());
                }
            };

            AppServices.getApi().redeemPromotion(
                    getAppContext(), builder.toString(), callback, CallbackThread.BackgroundThreadCallbackToUI);

            lastRedeemTag = builder.toString();

            showDialog(ChallengeState.Redeeming.ordinal());

            ToyboxServices.getAnalytics().logEvent("cow", "prize_redemtion", "view",
                    null, null, null, "1", null, false);
        }

        SharedPreferences sp = ((WordsPreferences) AppServices.getUserData()).getSharedPreferences();
        // The flag is committed before the intro screen opens, so it is shown at most once. The
        // one-second delay starts it after this fragment comes up.
        if (!sp.getBoolean("wwf_cow_ftue_displayed", false)) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("wwf_cow_ftue_displayed", true);
            editor.commit();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(getActivity(), WordsChallengeOfTheWeekFTUEActivity.class);
                    startActivity(intent);
                }
            }, 1000);
        }

        // Asks the server for the first-time retry award until the model records it. Success also
        // reloads challenges so the new retry is counted. PreconditionFailed marks it awarded too,
        // so it is not requested again; other errors leave it to be requested on a later onCreate.
        if (!AppModel.getInstance().isFirstRetryAwarded()) {
            ResponseCallback callback = new ResponseCallback() {
                @Override
                public void onProgress(int code, boolean hasCheckIn, boolean hasCheckOut, Object responseObject) {
                }

                @Override
                public void onSuccess(Object responseObject) {
                    AppModel.getInstance().setFirstRetryAwarded();
                    loadChallenges();
                }

                @Override
                public void onError(int errCode, ErrorType type, String subCode) {
                    if (type.equals(ErrorType.PreconditionFailed)) {
                        AppModel.getInstance().setFirstRetryAwarded();
                    }
                }
            };

            AppServices.getApi().redeemPromotion(
                    getAppContext(),
                    "cow_retry_award_first_time",
                    callback,
                    CallbackThread.BackgroundThreadCallbackToUI);
        }
    }

    @Override
    public void onStop() {
        ((StoreListener) listView.getAdapter()).release();
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.wwf_challenge_of_the_week,
                container, false);

        ToyboxServices.getAnalytics().logEvent("cow", "challenge_list", "view",
                null, null, null, "1", null, false);

        ImageButton btn = (ImageButton) root
                .findViewById(R.id.btn_back_to_list);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        ImageButton buttonLeaderboard = (ImageButton) root
                .findViewById(R.id.btn_leaderboard);

        buttonLeaderboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),
                        ActivityRouter.getInstance().getLeaderboardActivityClass());
                intent.putExtra("enter_from_challenge_game_list", true);
                startActivity(intent);
            }
        });

        AssetViewBinder.applyBackground(
                getAppContext(), root, R.id.layout_header, ThemeColor.ActivityHeaderBarBackground);

        // Icon setting is wrapped so a failure to load a drawable only logs and the view is still
        // built.
        try {
            btn.setImageResource(R.drawable.header_button_icon_back);
            buttonLeaderboard
                    .setImageResource(R.drawable.header_button_icon_leaderboard);
        } catch (Exception e) {
            e.printStackTrace();
        }

        listView = (ListView) root.findViewById(R.id.daily_challenge_list);
        listView.setDivider(null);
        listView.setOnItemClickListener(itemClickListener);
        // The adapter gets this fragment as its host, which is why the fragment implements the
        // StoreListener host callbacks below.
        listView.setAdapter(new StoreListener(getAppContext(), this));

        return root;
    }

    @Override
    public void onResume() {
        // Refreshes the rows on return, for example after a game or store screen changed challenge
        // state.
        super.onResume();

        ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public final void onDialogDismissed(int dialogId) {
    }

    @Override
    public final void onChallengeSelected(RivalItem challenge) {
        startGame(challenge);
    }

    @Override
    public final void onRetryRequested(RivalItem challenge) {
        startRetry(challenge, true);
    }

    @Override
    public final DialogFragment createDialog(int id) {
        DialogFragment result;

        if (id == ChallengeState.CreatingGame.ordinal()) {
            result = WFProgressDialogFragment.newInstance(id, getResourceString(R.string.txt_creating_game));
        } else if (id == ChallengeState.UsingRetry.ordinal()) {
            result = WFProgressDialogFragment.newInstance(id, getResourceString(R.string.challenge_of_the_week_using_retry));
        } else if (id == ChallengeState.BuyRetry.ordinal()) {
            WFToasterDialogFragment dialog = new WFToasterDialogFragment();
            dialog.setListener(this);
            ToyboxServices.getAnalytics().logEvent("cow", "retries", "secondary_dialog",
                    "view", "challenge_list", null, "1", null, false);
            result = dialog;
        } else if (id == ChallengeState.Redeeming.ordinal()) {
            result = WFProgressDialogFragment.newInstance(id, getResourceString(R.string.txt_redeeming));
        } else if (id == ChallengeState.RedeemSuccessed.ordinal()) {
            // The success text is filled with amount, count and name in that order. If the string
            // resource is missing, the base dialog is used instead.
            String dialogInfo = getResourceString(R.string.challenge_of_the_week_redeem_dialog_info);

            if (dialogInfo != null) {
                dialogInfo = String.format(dialogInfo, redeemedAmount,
                        redeemedCount, redeemName);

                return WFAlertDialogFragment.newInstance(
                        id,
                        getResourceString(R.string.challenge_of_the_week_redeem_dialog_title),
                        dialogInfo, false, null, null, false);
            }

            result = super.createDialog(id);
        } else if (id == ChallengeState.Loading.ordinal()) {
            result = WFProgressDialogFragment
                    .newInstance(id, getResourceString(R.string.txt_loading));
        } else if (id == ChallengeState.Updating.ordinal()) {
            result = WFProgressDialogFragment
                    .newInstance(id, getResourceString(R.string.txt_updating));
        } else if (id == ChallengeState.PreConditionFail.ordinal()) {
            // Shows the promotion tag from the last redemption, so lastRedeemTag must be set
            // before this id is shown.
            result = WFAlertDialogFragment.newInstance(id, null, "Pre-Condition Failed, check server config, promotion name : " + lastRedeemTag, false, null, null, true);
        } else if (id == ChallengeState.NoNetwork.ordinal()) {
            String title = getResourceString(R.string.txt_network_required_title);

            String message = getFormattedString(R.string.txt_network_required_message,
                    new Object[]{AppConfig.getAppName(getAppContext())});

            result = AssetViewBinder.createAlertDialog(
                    id, title, message, false);

        } else {
            result = super.createDialog(id);
        }

        return result;
    }

    @Override
    public final void onBuyRequested() {
        openStore();
    }

    @Override
    public final View createBuyRetryView() {
        LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout view = (RelativeLayout) li.inflate(R.layout.wwf_buy_retry_toaster_dialog_content, null);

        Button button = (Button) view.findViewById(R.id.button_buy);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToyboxServices.getAnalytics().logEvent("cow", "retries", "secondary_dialog",
                        "click", "challenge_list", null, "1", null, false);

                openStore();
                dismissDialog(ChallengeState.BuyRetry.ordinal());
            }
        });

        try {
            TextView text = (TextView) view.findViewById(R.id.txt_price_info);
            // With more than one retry the text names the count and the price, for example 4 and
            // the second price for premium. A single retry uses the text that takes only the
            // price. Formatting errors are logged and the view is returned without the text.
            if (retryCount > 1) {
                text.setText(String.format(getString(R.string.challenge_of_the_week_buy_retry_toaster_info), retryCount, priceText));
            } else {
                text.setText(String.format(getString(R.string.challenge_of_the_week_buy_single_retry_toaster_info), priceText));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public final void onRedeemAcknowledged(int id) {
        if (id == ChallengeState.RedeemSuccessed.ordinal()) {
            loadChallenges();

            ToyboxServices.getAnalytics().logEvent("cow", "prize_redemtion", "click",
                    null, null, null, "1", null, false);
        }
    }

    @Override
    public final int getRetryCount() {
        return retryCount;
    }

    @Override
    public final String getPriceText() { return priceText; }
}
