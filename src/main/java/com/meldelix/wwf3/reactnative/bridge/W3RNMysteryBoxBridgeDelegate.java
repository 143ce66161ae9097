/*
 * Serves the React Native mystery box bridge with two claim flows. claimMysteryBox looks up one
 * box by its string id and either opens it through the open-mystery-box navigator or reports the
 * miss to Bugsnag. claimAllMysteryBoxes takes claimable items up to a configured cap, maps them to
 * unclaimed box ids and package ids, shows a loading dialog and runs the claim use case. On
 * success it records the opening and shows a rewards summary, whose dismissal finishes the flow;
 * on error it shows an error dialog, finishes the flow as failed and refreshes the inventory.
 */
package com.meldelix.wwf3.reactnative.bridge;

import android.app.Activity;

import com.bugsnag.android.Bugsnag;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.words2.common.dialogs.loading.LoadingDialogPresenterData;
import com.meldelix.words2.common.dialogs.loading.LoadingDialogView;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.ClaimClaimableItemsUseCase;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.mysterybox.data.MysteryBoxModel;
import com.meldelix.words2.reactnative.bridge.RNMysteryBoxBridge;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogNavigatorData;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogNavigatorFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Actions;
import rx.subscriptions.CompositeSubscription;

public class W3RNMysteryBoxBridgeDelegate implements RNMysteryBoxBridge.IDelegate {
    static final String logTag = W3RNMysteryBoxBridgeDelegate.class.getSimpleName();
    @Inject Words2Application application;
    @Inject ClaimableManager claimableManager;
    @Inject ConfirmationDialogNavigatorFactory confirmationDialogNavigatorFactory;
    @Inject Words2ConnectivityManager connectivityManager;
    @Inject ClaimClaimableItemsUseCase claimClaimableItemsUseCase;
    @Inject ExceptionLogger exceptionLogger;
    @Inject InventoryManager inventoryManager;
    @Inject Words2UserCenter userCenter;
    @Inject CustomTileEOSConfig customTileEOSConfig;
    @Inject MysteryBoxTaxonomyHelper mysteryBoxTaxonomyHelper;
    @Inject MysteryBoxManager mysteryBoxManager;
    @Inject OpenMysteryBoxNavigatorFactory openMysteryBoxNavigatorFactory;
    @Inject RewardsSummaryDialogNavigatorFactory rewardsSummaryDialogNavigatorFactory;
    /**
     * Each claimAllMysteryBoxes call that passes the activity check adds its claim subscription
     * here.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public W3RNMysteryBoxBridgeDelegate() {
        // Fills every @Inject field from the W3ComponentProvider component, so a plain new call
        // also yields a delegate with its collaborators set.
        W3ComponentProvider.get().inject(this);
    }

    @Override
    public void claimMysteryBox(final String mysteryBoxId) {
        // The bridge passes the id as a String, and new Long turns it into a Long key for the
        // lookup; a non-numeric id throws NumberFormatException before the lookup happens.
        final MysteryBoxModel mysteryBox = mysteryBoxManager.getMysteryBoxes().get(new Long(mysteryBoxId));

        if(null != mysteryBox) {
            this.mysteryBoxTaxonomyHelper.trackClaimMysteryBoxRewardsDrawer(mysteryBox.packageId(), mysteryBox.taxonomyClazz(), mysteryBox.taxonomyGenus());
            final OpenMysteryBoxNavigatorData navigatorData = OpenMysteryBoxNavigatorData.builder().mysteryBox(mysteryBox).build();
            openMysteryBoxNavigatorFactory.create(this.application.getCurrentActivity()).execute(navigatorData);
        } else {
            // An unknown id only leaves a breadcrumb carrying the id and sends a handled-exception
            // report; nothing is shown to the user.
            Bugsnag.leaveBreadcrumb("MB Claim Error. id: " + mysteryBoxId);
            Bugsnag.notify(new RuntimeException("Unable to claim mysteryBox"));
        }
    }

    @Override
    public void claimAllMysteryBoxes() {
        final List<ClaimableItem> allClaimableItems = this.claimableManager.getClaimableItems(new ArrayList<>(), true);

        final List<ClaimableItem> claimableItemsToClaim = new ArrayList<>();
        final int claimableMysteryBoxCap = this.customTileEOSConfig.getRewardsFlowMbCap();

        // Only claim up to the configured cap in one go
        for(final ClaimableItem claimableItem: allClaimableItems) {
            // The size check comes before the add, so the loop keeps at most the cap's number of
            // items. For example, a cap of 3 with 5 claimable items keeps the first 3, and a cap
            // of 0 or less keeps none.
            if(claimableItemsToClaim.size() >= claimableMysteryBoxCap) {
                break;
            }

            claimableItemsToClaim.add(claimableItem);
        }

        // Both lists are derived from the capped items only, and the same two lists are reused for
        // tracking, for the claim request and for the later callbacks.
        final List mysteryBoxIdsToOpen = this.mysteryBoxManager.getUnclaimedMysteryBoxIdsFromProductMap(claimableItemsToClaim);
        final List mysteryBoxPackageIdsToOpen = this.mysteryBoxManager.getUnclaimedMysteryBoxPackageIdsFromProductMap(claimableItemsToClaim);

        mysteryBoxTaxonomyHelper.trackDrawerClaimAllClick(mysteryBoxIdsToOpen.size(), mysteryBoxPackageIdsToOpen);

        final Activity currentActivity = this.application.getCurrentActivity();

        // Tracking has already run at this point, so a claim-all click is recorded even when no
        // usable activity exists and no claim is made.
        if(currentActivity != null && !currentActivity.isFinishing()) {

            final LoadingDialogView loadingDialogView = LoadingDialogView.create(currentActivity, LoadingDialogPresenterData.create());
            loadingDialogView.show();

            // Both callbacks receive the loading dialog, so whichever fires dismisses it; only the
            // box ids, not the package ids, are sent to the use case.
            this.subscriptions.add(this.claimClaimableItemsUseCase.execute(
                    mysteryBoxIdsToOpen,
                    (ClaimableClaimResult claimResult) -> this.onClaimResult(
                            mysteryBoxIdsToOpen,
                            mysteryBoxPackageIdsToOpen,
                            loadingDialogView,
                            claimResult
                    ),
                    (Throwable error) -> this.onClaimAllError(
                            loadingDialogView,
                            mysteryBoxIdsToOpen,
                            mysteryBoxPackageIdsToOpen,
                            error
                    )
            ));
        }
    }

    private void onClaimResult(List mysteryBoxIdsToClaim, List mysteryBoxPackageIdsToClaim,
                               LoadingDialogView loadingDialogView, ClaimableClaimResult claimResult) {
        // The opening is recorded before the rewards dialog is built, and the loading dialog is
        // dismissed only after the rewards navigator has executed.
        this.mysteryBoxManager.onMysteryBoxOpened(claimResult);

        final List rewards = this.mysteryBoxManager.convertClaimResultToViewModels(claimResult);
        this.mysteryBoxManager.sortRewards(rewards);

        final RewardsSummaryDialogNavigatorData data = RewardsSummaryDialogNavigatorData.builder()
                .mysteryBoxRewards(rewards).isShowingWatchToEarnRewards(false)
                .callback(
                        (Integer greatClaimCount) -> W3RNMysteryBoxBridgeDelegate.this.onRewardsSummaryDismissed(
                                mysteryBoxIdsToClaim,
                                mysteryBoxPackageIdsToClaim,
                                greatClaimCount
                        )
                )
                .build();

        this.rewardsSummaryDialogNavigatorFactory.create(Words2Application.getInstance().getCurrentActivity()).execute(data);
        loadingDialogView.dismiss();
    }

    private void onRewardsSummaryDismissed(List mysteryBoxIdsToClaim, List mysteryBoxPackageIdsToClaim, Integer greatClaimCount) {

        // A null greatClaimCount skips the great-click tracking, but the flow is finished with
        // true either way.
        if(null != greatClaimCount) {
            this.mysteryBoxTaxonomyHelper.trackDrawerClaimAllGreatClick(
                    greatClaimCount,
                    mysteryBoxIdsToClaim.size(),
                    mysteryBoxPackageIdsToClaim
            );
        }

        this.mysteryBoxManager.onMysteryBoxFlowFinished(true);
    }

    private void onClaimAllError(LoadingDialogView loadingDialogView, List mysteryBoxIdsToClaim, List mysteryBoxPackageIdsToClaim, Throwable throwable ) {
        // The loading dialog is closed before the error dialog opens. The flow is then finished
        // with false, the failure is tracked with the same ids as the attempt, and the throwable
        // is logged under logTag.
        loadingDialogView.dismiss();

        final ConfirmationDialogNavigator.Data confirmationDialogForData = ConfirmationDialogNavigator.Data.builder()
                .setTitle(R.string.dialog_error).setSubtitle(R.string.gdpr_request_data_error_dialog_message).build();

        this.confirmationDialogNavigatorFactory.create(this.application.getCurrentActivity()).execute(confirmationDialogForData);

        this.mysteryBoxManager.onMysteryBoxFlowFinished(false);
        this.mysteryBoxTaxonomyHelper.trackDrawerClaimAllError(mysteryBoxIdsToClaim.size(), mysteryBoxPackageIdsToClaim);

        this.exceptionLogger.caughtException(logTag, throwable);

        // Resync the inventory with the server after a failed claim
        if(this.userCenter.hasLoggedInUser() && this.connectivityManager.isConnected()) {
            // The refresh runs on the executor scheduler and both of its callbacks are
            // Actions.empty(), so its result and any error are ignored, and its subscription is
            // not added to subscriptions.
            this.inventoryManager.refreshInventoryItems()
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(Actions.empty(), Actions.empty());
        }
    }
}
