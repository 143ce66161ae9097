/*
 * Claims pending watch-to-earn items and then shows either a rewards summary or a try-again error.
 * execute stores its data. On the refresh path it shows a loading dialog, refreshes the inventory,
 * checks for claimable item ids after each completed refresh, and retries when a refresh errors or
 * finds none. On the direct path it claims only ids that are already present. A claim goes through
 * ClaimClaimableItemsUseCase. Success builds RewardsSummaryDialogNavigatorData for a
 * WatchToEarnRewardsDialogNavigator, and failure ends in showClaimFailure. The callbacks read the
 * instance state that execute and earlier steps leave behind: navigatorData, retryCount,
 * claimSubscription and loadingDialog.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import android.app.Activity;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.loading.LoadingDialogPresenterData;
import com.meldelix.words2.common.dialogs.loading.LoadingDialogView;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.economy.domain.ClaimClaimableItemsUseCase;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxRewardViewModel;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogNavigatorData;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnSurfacingLocation;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnTaxonomyHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

@AutoFactory
public class WatchToEarnFetchRewardsNavigator extends BaseNavigator<WatchToEarnFetchRewardsNavigatorData> {

  /**
   * Counts refresh attempts that errored or found no claimable items; refreshInventoryWithRetry
   * stops once it reaches 4.
   */
  private int retryCount = 0;

  /**
   * Kept from execute so later callbacks can read shouldRefreshInventory and surfacingLocation.
   */
  private WatchToEarnFetchRewardsNavigatorData navigatorData;
  /**
   * Non-null while a claim is pending; claimItems starts no new claim until onClaimSuccess clears
   * it.
   */
  private Subscription claimSubscription;
  /**
   * Stays null when the activity was missing or finishing, which is why dismissLoadingDialog
   * checks it.
   */
  private LoadingDialogView loadingDialog;
  private final ClaimClaimableItemsUseCase claimItemsUseCase;
  private final WatchToEarnRewardsDialogNavigatorFactory rewardsDialogNavigatorFactory;
  private final WatchToEarnManager watchToEarnManager;
  private final MysteryBoxManager mysteryBoxManager;
  private final InventoryManager inventoryManager;
  private final WatchToEarnTaxonomyHelper taxonomyHelper;
  private final ExceptionLogger exceptionLogger;

  @Inject
  public WatchToEarnFetchRewardsNavigator(Words2UXBaseActivity activity,
                                          @Provided WatchToEarnManager watchToEarnManager,
                                          @Provided ClaimClaimableItemsUseCase claimItemsUseCase,
                                          @Provided WatchToEarnRewardsDialogNavigatorFactory rewardsDialogNavigatorFactory,
                                          @Provided MysteryBoxManager mysteryBoxManager,
                                          @Provided InventoryManager inventoryManager,
                                          @Provided WatchToEarnTaxonomyHelper taxonomyHelper,
                                          @Provided ExceptionLogger exceptionLogger) {
    super(activity);
    this.watchToEarnManager = watchToEarnManager;
    this.claimItemsUseCase = claimItemsUseCase;
    this.rewardsDialogNavigatorFactory = rewardsDialogNavigatorFactory;
    this.mysteryBoxManager = mysteryBoxManager;
    this.inventoryManager = inventoryManager;
    this.taxonomyHelper = taxonomyHelper;
    this.exceptionLogger = exceptionLogger;
  }

  @Override
  public void execute(WatchToEarnFetchRewardsNavigatorData navigatorData) {
    this.navigatorData = navigatorData;

    // Only the refresh path shows a loading dialog; the direct path shows nothing at all when no
    // ids are claimable.
    if (this.navigatorData.shouldRefreshInventory()) {
      showLoadingDialog(getActivity());
      refreshInventoryWithRetry();
    } else {
      claimIfAvailable();
    }
  }

  private void showLoadingDialog(Activity activity) {
    // A null or finishing activity gets no dialog, so loadingDialog keeps its previous value.
    if (activity != null && !activity.isFinishing()) {
      this.loadingDialog = LoadingDialogView.create(activity, LoadingDialogPresenterData.create());
      this.loadingDialog.show();
    }
  }

  private void dismissLoadingDialog() {
    if (this.loadingDialog != null) {
      this.loadingDialog.dismiss();
    }
  }

  // Refreshes the inventory up to four times, 500 ms apart, until claimable items show up.
  private void refreshInventoryWithRetry() {
    // With retryCount starting at 0, refreshes run at counts 0, 1, 2 and 3; the fourth error or
    // empty result raises it to 4 and leads to showClaimFailure.
    if (this.retryCount < 4) {
      // onNext values are discarded; fetchClaimableItems runs when the delayed refresh completes,
      // on the scheduler from measuredMainThreadScheduler, and onRefreshError handles failures.
      this.inventoryManager.refreshInventoryItems()
                           .delay(500L, TimeUnit.MILLISECONDS)
                           .subscribeOn(W2Schedulers.executorScheduler())
                           .observeOn(measuredMainThreadScheduler())
                           .subscribe(WatchToEarnFetchRewardsNavigator::ignoreVoid, this::onRefreshError, this::fetchClaimableItems);
    } else {
      showClaimFailure();
    }
  }

  private void onRefreshError(Throwable throwable) {
    // Each failure is logged before it uses up an attempt.
    this.exceptionLogger.caughtException(throwable);
    this.retryCount++;
    refreshInventoryWithRetry();
  }

  private void fetchClaimableItems() {
    List<Long> claimableItems = this.watchToEarnManager.getClaimableItems();

    // An empty list costs an attempt just like an error, so an inventory that never lists items
    // ends in the failure dialog after four refreshes.
    if (claimableItems.isEmpty()) {
      this.retryCount++;
      refreshInventoryWithRetry();
    } else {
      claimItems(claimableItems);
    }
  }

  private void claimIfAvailable() {
    List<Long> claimableItems = this.watchToEarnManager.getClaimableItems();

    if (!claimableItems.isEmpty()) {
      claimItems(claimableItems);
    }
  }

  private void claimItems(List<Long> claimableItemIds) {
    // The null check drops a second claim request while one is still pending.
    if (this.claimSubscription == null) {
      this.claimSubscription = this.claimItemsUseCase.execute(claimableItemIds,
                                                              this::onClaimSuccess,
                                                              this::onClaimError);
    }
  }

  private void onClaimSuccess(ClaimableClaimResult result) {
    // The summary is shown first; clearing the subscription afterwards lets a later claim start.
    showRewardsSummary(result);
    unsubscribeClaim();
  }

  private void onClaimError(Throwable throwable) {
    // Failure is reported only on the refresh path, where the loading dialog is up; on the direct
    // path a failed claim shows nothing.
    if (this.navigatorData.shouldRefreshInventory()) {
      showClaimFailure();
    }
  }

  private void showRewardsSummary(ClaimableClaimResult result) {
    List<MysteryBoxRewardViewModel> mysteryBoxRewards = this.mysteryBoxManager.convertClaimResultToViewModels(result);
    RewardsSummaryDialogNavigatorData data = RewardsSummaryDialogNavigatorData.builder()
        .mysteryBoxRewards(mysteryBoxRewards)
        .usePopupManager(false)
        .isShowingWatchToEarnRewards(true)
        .surfacingLocation(this.navigatorData.surfacingLocation())
        .build();

    // The loading dialog closes before the rewards dialog opens, and the grant is tracked whatever
    // the surfacing location.
    dismissLoadingDialog();
    this.taxonomyHelper.trackW2ERewardGranted();

    // A view is registered only for locations other than NONE.
    if (this.navigatorData.surfacingLocation() != WatchToEarnSurfacingLocation.NONE) {
      this.watchToEarnManager.registerView(this.navigatorData.surfacingLocation());
    }

    // A new rewards navigator is built for each result, bound to the current activity.
    this.rewardsDialogNavigatorFactory.create(getActivity()).execute(data);
  }

  private void showClaimFailure() {
    // Shared end for exhausted retries and for failed claims on the refresh path: close the
    // loading dialog, track the failure, then let the manager show the try-again dialog.
    dismissLoadingDialog();
    this.taxonomyHelper.trackW2ERewardGrantFailed();
    this.watchToEarnManager.showTryAgainErrorDialog();
  }

  private void unsubscribeClaim() {
    if (this.claimSubscription != null) {
      this.claimSubscription.unsubscribe();
      this.claimSubscription = null;
    }
  }

  /**
   * Void values can only be null, so the refresh's onNext carries nothing to use.
   */
  private static void ignoreVoid(Void ignored) {
  }

  // Main-thread scheduler measured by SafeDK; null while RxAndroid is disabled.
  public static Scheduler measuredMainThreadScheduler() {
    Logger.d("RxAndroid|SafeDK: Call> Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
    if (!DexBridge.isSDKEnabled("rx.android")) {
      return null;
    }
    // When enabled, the AndroidSchedulers.mainThread() lookup is wrapped in start and stop timing
    // calls keyed by that method's signature.
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("rx.android", "Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
    Scheduler scheduler = AndroidSchedulers.mainThread();
    startTimeStats.stopMeasure("Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
    return scheduler;
  }
}
