/*
 * Runs the flow for paying coins to skip the wait before a solo series level's next bot game.
 * execute checks connectivity and looks up the level from the given Data. It then starts the bot
 * game at once, shows a confirm dialog priced in coins, or shows an insufficient coins dialog that
 * can open the coin store. On confirmation the coin and cooldown checks run again, then the state
 * manager asks the server for the bypass while a loading dialog is shown. Success updates the coin
 * balance, cancels the bot unlocked alarm, notifies React Native and starts the game. currentData
 * and levelController are set by execute and read by every later step, so execute must run first.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.google.auto.value.AutoValue;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.loading.LoadingDialogPresenterData;
import com.meldelix.words2.common.dialogs.loading.LoadingDialogView;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogNavigator;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogNavigator$Data;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.StoreTabEnum;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigatorFactory;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.store.ui.PurchaseFlowFragment;
import com.meldelix.words2.store.ui.StoreNavigator;
import com.meldelix.words2.store.ui.StoreNavigatorFactory;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.wwf2.free.SoloSeriesBypassDialogNavigatorData;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.navigators.W3CreateBotGameNavigatorFactory;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

@AutoFactory
public class SoloSeriesBypassDialogNavigator extends BaseNavigator<SoloSeriesBypassDialogNavigator.Data> {
    private InventoryManager inventoryManager;
    private TwoButtonDialogNavigatorFactory twoButtonDialogNavigatorFactory;
    private W3CreateBotGameNavigatorFactory createBotGameNavigatorFactory;
    private StoreNavigatorFactory storeNavigatorFactory;
    private SoloSeriesStateManager stateManager;
    private EventBus eventBus;
    private RNHelper rnHelper;
    /**
     * Both are set in execute and reused by the dialog callbacks, so a second execute on the same
     * instance replaces what a pending callback sees.
     */
    private Data currentData;
    private W3SoloSeriesLevelController levelController;
    private Words2ConnectivityManager connectivityManager;
    private OfflineDialogNavigatorFactory offlineDialogNavigatorFactory;
    private SoloSeriesBotUnlockedAlarm botUnlockedAlarm;

    @Inject
    public SoloSeriesBypassDialogNavigator(Words2UXBaseActivity activity,
                                           @Provided InventoryManager inventoryManager,
                                           @Provided TwoButtonDialogNavigatorFactory twoButtonDialogNavigatorFactory,
                                           @Provided W3CreateBotGameNavigatorFactory createBotGameNavigatorFactory,
                                           @Provided StoreNavigatorFactory storeNavigatorFactory,
                                           @Provided SoloSeriesStateManager stateManager,
                                           @Provided EventBus eventBus,
                                           @Provided RNHelper rnHelper,
                                           @Provided Words2ConnectivityManager connectivityManager,
                                           @Provided OfflineDialogNavigatorFactory offlineDialogNavigatorFactory,
                                           @Provided SoloSeriesBotUnlockedAlarm botUnlockedAlarm) {
        super(activity);

        this.inventoryManager = inventoryManager;
        this.twoButtonDialogNavigatorFactory = twoButtonDialogNavigatorFactory;
        this.createBotGameNavigatorFactory = createBotGameNavigatorFactory;
        this.storeNavigatorFactory = storeNavigatorFactory;
        this.stateManager = stateManager;
        this.eventBus = eventBus;
        this.rnHelper = rnHelper;
        this.connectivityManager = connectivityManager;
        this.offlineDialogNavigatorFactory = offlineDialogNavigatorFactory;
        this.botUnlockedAlarm = botUnlockedAlarm;
    }

    @Override
    public void execute(Data data) {
        // The offline check runs before currentData is stored, so an offline call leaves earlier
        // data in place.
        if (!connectivityManager.isConnected()) {
            offlineDialogNavigatorFactory.create(getActivity()).execute(null);
            return;
        }

        currentData = data;
        this.levelController = stateManager.getLevelAtIndex(currentData.levelIndex());

        // An unknown index ends the flow silently; no callback or event is fired.
        if (levelController == null) return;

        if (!levelController.isWaitingForNextAttempt()) {
            // Level is no longer on cooldown, start the bot game directly
            createBotGameNavigatorFactory.create(getActivity()).execute(Integer.valueOf(levelController.getIndex()));
            return;
        }

        if (hasEnoughCoins()) {
            showBypassDialog();
        } else {
            showInsufficientCoinsDialog();
        }
    }

    private boolean hasEnoughCoins() {
        // Equal amounts count as enough: a cost of 50 with a balance of 50 passes.
        return levelController.getBypassWaitCoinCost() <= inventoryManager.getCoinBalance();
    }

    private void showBypassDialog() {
        final Words2UXBaseActivity activity = this.getActivity();
        // The dialog is shown only for a live activity; otherwise the request is logged and
        // dropped, with no callback or event.
        if (activity != null && !activity.isFinishing()) {
            // The literal [icon] is passed as a format argument so the coin image can be placed
            // into the localized text afterwards.
            String coinText = activity.getString(R.string.ss_bypass_positive, "[icon]", levelController.getBypassWaitCoinCost());
            SpannableString positiveText = new SpannableString(coinText);

            Drawable coinIcon = activity.getResources().getDrawable(R.drawable.icon_coin_small);
            coinIcon.setBounds(0, 0, coinIcon.getIntrinsicWidth(), coinIcon.getIntrinsicHeight());
            ImageSpan coinSpan = new ImageSpan(coinIcon, ImageSpan.ALIGN_BASELINE);
            // The span covers the six characters of [icon] and draws the coin image there, aligned
            // to the baseline.
            int indexOfAnchor = TextUtils.indexOf(positiveText, "[icon]");
            positiveText.setSpan(coinSpan, indexOfAnchor, indexOfAnchor + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            String negativeText = activity.getString(R.string.ss_bypass_negative);

            String titleText;
            String subtitleText;

            // A retry uses the rematch wording, which names the bot; otherwise the next level
            // wording is used.
            if (levelController.isRetrying()) {
                titleText = activity.getString(R.string.ss_bypass_rematch_title);
                subtitleText = activity.getString(R.string.ss_bypass_rematch_body, levelController.getBotName());
            } else {
                titleText = activity.getString(R.string.ss_bypass_next_title);
                subtitleText = activity.getString(R.string.ss_bypass_next_body);
            }

            // The purchase flow fragment is added before the dialog shows. It uses
            // commitAllowingStateLoss, so a commit after the activity state is saved does not
            // throw.
            addPurchaseFlowFragment(activity);
            // The positive label is the spannable with the coin image, cancelling goes to the
            // caller's listener, and the answer goes to handleBypassResult.
            twoButtonDialogNavigatorFactory.create(activity).execute(
                    TwoButtonDialogNavigator$Data.builder()
                            .setTheme(R.style.Theme_PurchaseConfirmationDialog)
                            .setTitle(titleText)
                            .setSubtitle(subtitleText)
                            .setPositiveTitle(positiveText)
                            .setNegativeTitle(negativeText)
                            .setOnCancelListener(currentData.onCancelListener())
                            .setCallback(confirmed -> handleBypassResult(activity, confirmed))
                            .build());
        } else  {
            Log.w("soloseries", "Cannot show solo series bypass dialog navigator because Activity is null or is finishing.");
        }
    }

    /**
     * Receives the dialog's answer; a decline skips straight to the caller callback and the
     * delayed event.
     */
    private void handleBypassResult(Words2UXBaseActivity activity, Boolean confirmed) {
        if (confirmed) {
            // Coins are checked again because the balance may have changed while the dialog was
            // open; if the wait has ended, the game starts without any charge.
            if (!hasEnoughCoins()) {
                showInsufficientCoinsDialog();
            } else {
                if (!levelController.isWaitingForNextAttempt()) {
                    // Level is no longer on cooldown, start the bot game directly
                    createBotGameNavigatorFactory.create(getActivity()).execute(Integer.valueOf(levelController.getIndex()));
                } else {
                    // A loading dialog covers the server request, and each outcome path below is
                    // responsible for dismissing it.
                    final LoadingDialogView loadingDialog = LoadingDialogView.create(activity, LoadingDialogPresenterData.create());
                    loadingDialog.show();
                    stateManager.bypassAttemptWaitCooldown(new RemoteServiceCallback<JSONObject>() {
                        @Override
                        public void onError(int errorCode, RemoteServiceErrorCode errorReason, String message) {
                            Log.w("devuser", "error occurred when attempting bypass. code: " + errorReason + ", message: " + message);
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onPostExecute(int errorCode, int returnCode, int attemptCount, boolean notModified, boolean permanentFailure, JSONObject result) {
                        }

                        @Override
                        public void onComplete(int errorCode, JSONObject result) {
                            try {
                                // The response must contain an integer coin_balance. A missing or
                                // non-integer value throws JSONException and goes to the catch
                                // block before any balance, alarm or navigation change.
                                int newCoinBalance = result.getInt("coin_balance");
                                inventoryManager.updateCoinBalanceFromSync(newCoinBalance);
                                // The cooldown has been bypassed, so the pending unlock
                                // notification is cancelled.
                                botUnlockedAlarm.descheduleBotUnlockedAlarm();
                                rnHelper.sendEvent("soloChallengeBypassTimeRemainingForGoal", null);
                                // The loading dialog stays up until navigation to the bot game completes
                                createBotGameNavigatorFactory.create(getActivity()).
                                        setOnNavigationCompleteRunnable(() -> dismissOnUiThread(loadingDialog)).
                                        execute(levelController.getIndex());
                            } catch (JSONException e) {
                                // A parse failure only closes the loading dialog and writes a log
                                // entry; no game starts.
                                loadingDialog.dismiss();
                                Log.w("devuser", "Problem parsing result of SS bypass attempt: " + e.getMessage() + " from result: " + result.toString());
                            }
                        }

                        // Routes dismiss through UIUtils.runOnUIThreadImmediate, since it is
                        // called from the navigation completion runnable.
                        private void dismissOnUiThread(final LoadingDialogView loadingDialog) {
                            UIUtils.runOnUIThreadImmediate(loadingDialog::dismiss);
                        }
                    }, levelController.getIndex());
                }
            }
        }
        // Runs for both answers and every confirmed branch and reports the user's raw answer, so
        // it does not show whether the server bypass succeeded.
        if (currentData.callback() != null) {
            currentData.callback().onComplete(confirmed);
        }

        // The bypass result event is sent 250 ms later through a new Handler, which binds to the
        // calling thread's looper.
        new Handler().postDelayed(this::dispatchBypassEvent, 250);
    }

    // Notifies listeners that the bypass dialog flow has finished
    private void dispatchBypassEvent() {
        eventBus.dispatchEvent(new Event(Event.Type.SOLO_SERIES_BYPASS_RESULT));
    }

    /**
     * A positive answer leads to openStoreForCoins; this dialog does not use the cancel listener
     * from currentData.
     */
    private void showInsufficientCoinsDialog() {
        twoButtonDialogNavigatorFactory.create(this.getActivity()).execute(
                TwoButtonDialogNavigator$Data.builder()
                        .setTitle(R.string.store_error_insufficient_title)
                        .setSubtitle(R.string.store_error_insufficient_iap_body)
                        .setPositiveTitle(R.string.store_error_insufficient_iap_cta)
                        .setNegativeTitle(R.string.store_error_insufficient_iap_not_now)
                        .setCallback(this::openStoreForCoins)
                        .build());
    }

    private void openStoreForCoins(Boolean wantsCoins) {
        if (wantsCoins) {
            StoreNavigator storeNavigator = storeNavigatorFactory.create(this.getActivity());
            // Opens the store on the coins tab with the insufficient coins context; a negative
            // answer does nothing.
            storeNavigator.setStoreTabContext(StoreTabEnum.COINS);
            storeNavigator.execute(StoreView.StoreViewContext.INSUFFICIENT_COINS);
        }
    }

    private void addPurchaseFlowFragment(Words2UXBaseActivity activity) {
        if (activity != null && !activity.isFinishing()) {
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            PurchaseFlowFragment purchaseFlowFragment = new PurchaseFlowFragment();
            fragmentTransaction.add(R.id.relativelayout_mainactivity, purchaseFlowFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @AutoValue
    public static abstract class Data {
        public abstract Integer levelIndex();
        @Nullable
        public abstract DialogMvpPresenter.DialogResultCallback<Boolean> callback();
        @Nullable
        public abstract DialogInterface.OnCancelListener onCancelListener();

        public static Builder builder() {
            // Builds through SoloSeriesBypassDialogNavigatorData.Builder, which implements the
            // abstract Builder below.
            return new SoloSeriesBypassDialogNavigatorData.Builder();
        }

        @AutoValue.Builder
        public static abstract class Builder {
            public abstract Builder levelIndex(Integer levelIndex);
            public abstract Builder callback(DialogMvpPresenter.DialogResultCallback<Boolean> callback);
            public abstract Builder onCancelListener(DialogInterface.OnCancelListener onCancelListener);
            public abstract Data build();
        }
    }
}
