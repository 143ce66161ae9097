/*
 * Drives the screen that opens a mystery box. On first entry it starts a claim for the box, sets
 * the title and subtitle, and marks the box screen as showing. A successful claim turns the
 * granted products into reward view models, sorts them, and queues an animation page, one page per
 * special reward, and a summary page on the activity's queue manager. A failed claim, a missing id
 * or a missing queue manager instead pushes false through the claim-result relay. While the box
 * opens, timed Rx streams play a looping sound and bursts of alternating tick sounds; release runs
 * once and reports the final claim outcome to the flow-finished use case.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.text.TextUtils;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.ClaimClaimableItemUseCase;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

@AutoFactory
public class OpenMysteryBoxPresenter extends BaseFragmentPresenter<OpenMysteryBoxFragment>
{
    /**
     * Id of the claimable item to redeem; claimMysteryBox only starts a claim when it is greater
     * than zero.
     */
    private long claimableId;
    /**
     * Passed into every special reward view model and into the claim-error tracking call.
     */
    private String packageId;
    private MysteryBoxType boxType;
    private String taxonomyClass;
    private String taxonomyGenus;
    /**
     * A null or empty title override falls back to the stock title, and a null or empty subtitle
     * override shows an empty subtitle.
     */
    private String titleOverride;
    private String subtitleOverride;

    private MysteryBoxManager mysteryBoxManager;
    private ClaimClaimableItemUseCase claimItemUseCase;
    private AudioManager audioManager;
    private PopupManager popupManager;
    protected ExceptionLogger exceptionLogger;
    private MysteryBoxFlowFinishedUseCase flowFinishedUseCase;
    private EconomyManager economyManager;
    protected MysteryBoxTaxonomyHelper taxonomyHelper;
    private Words2ConnectivityManager connectivityManager;
    private InventoryManager inventoryManager;
    private Words2UserCenter userCenter;

    /**
     * Records which sound the most recent tick played: true after 10003, false after 10002.
     */
    private boolean isOddTick;
    /**
     * Held only while the claim is in flight; both claim callbacks unsubscribe it and clear it.
     */
    private Subscription claimSubscription;
    /**
     * Owns the tick bursts and the burst pulse; the delayed loop-start timer is handed to
     * registerSubscription instead.
     */
    private CompositeSubscription subscriptions;
    /**
     * Carries the claim outcome to the fragment: true once reward pages are queued, false on every
     * failure path. As a BehaviorRelay it replays the latest value to late subscribers.
     */
    protected BehaviorRelay<Boolean> claimResultRelay;
    private boolean isOpeningComplete;

    /**
     * Makes the claim and the title setup in onEnterFragment run on the first entry only, while
     * audio resumes on every entry.
     */
    private boolean hasEntered;
    /**
     * Guards release so its teardown and end-of-flow reporting happen once, even when release is
     * called directly before onDestroy.
     */
    private boolean isReleased;
    /**
     * Starts true and is cleared only by onClaimError or markClaimUnsuccessful; release passes it
     * to the flow-finished use case.
     */
    protected boolean claimSucceeded = true;

    /**
     * A weak reference does not keep the activity alive, so queueFragments must check get() for
     * null before using it.
     */
    private WeakReference<FragmentQueueManager> queueManagerRef;

    OpenMysteryBoxPresenter(@Named("intent_claimable_id") @Provided long claimableId,
                            @Named("intent_package_id") @Provided String packageId,
                            @Provided MysteryBoxType boxType,
                            @Named("intent_taxonomy_class") @Provided String taxonomyClass,
                            @Named("intent_taxonomy_genus") @Provided String taxonomyGenus,
                            @Named("intent_title_override") @Provided String titleOverride,
                            @Named("intent_subtitle_override") @Provided String subtitleOverride,
                            @Provided MysteryBoxManager mysteryBoxManager,
                            @Provided ClaimClaimableItemUseCase claimItemUseCase,
                            @Provided AudioManager audioManager,
                            @Provided PopupManager popupManager,
                            @Provided ExceptionLogger exceptionLogger,
                            @Provided MysteryBoxFlowFinishedUseCase flowFinishedUseCase,
                            @Provided EconomyManager economyManager,
                            @Provided MysteryBoxTaxonomyHelper taxonomyHelper,
                            @Provided Words2ConnectivityManager connectivityManager,
                            @Provided InventoryManager inventoryManager,
                            @Provided Words2UserCenter userCenter,
                            OpenMysteryBoxFragment forView)
    {
        super(forView);
        this.claimableId = claimableId;
        this.packageId = packageId;
        this.boxType = boxType;
        this.taxonomyClass = taxonomyClass;
        this.taxonomyGenus = taxonomyGenus;
        this.titleOverride = titleOverride;
        this.subtitleOverride = subtitleOverride;
        this.mysteryBoxManager = mysteryBoxManager;
        this.claimItemUseCase = claimItemUseCase;
        this.audioManager = audioManager;
        this.popupManager = popupManager;
        this.exceptionLogger = exceptionLogger;
        this.flowFinishedUseCase = flowFinishedUseCase;
        this.economyManager = economyManager;
        this.taxonomyHelper = taxonomyHelper;
        this.connectivityManager = connectivityManager;
        this.inventoryManager = inventoryManager;
        this.userCenter = userCenter;

        subscriptions = new CompositeSubscription();
        hasEntered = false;
        isReleased = false;
        claimResultRelay = BehaviorRelay.create();

        // If the activity does not implement FragmentQueueManager the reference stays null, and
        // claimMysteryBox then skips the claim and emits false straight away.
        if (getActivity() instanceof FragmentQueueManager) {
            queueManagerRef = new WeakReference<>((FragmentQueueManager) getActivity());
        }
    }

    /**
     * Picks the animation asset for the given animation step according to this box's type.
     */
    String getAnimationResource(MysteryBoxUiUtils.AnimationType animationType) {
        return MysteryBoxUiUtils.getAnimationResource(animationType, this.boxType);
    }

    @Override
    public void onEnterFragment()
    {
        super.onEnterFragment();

        if (!hasEntered) {
            hasEntered = true;

            // Runs before the title is set; its outcome arrives later through claimResultRelay,
            // not as a return value.
            claimMysteryBox();

            // TextUtils.isEmpty treats null and "" alike, so either one selects the stock title
            // string.
            String title = TextUtils.isEmpty(titleOverride) ?
                    getActivity().getString(R.string.mystery_box_reward_screen_title) :
                    titleOverride;
            mFragmentView.setTitleText(title);

            String subtitle = TextUtils.isEmpty(subtitleOverride) ? "" : subtitleOverride;
            mFragmentView.setSubtitleText(subtitle);

            mFragmentView.fadeInViews();

            // Cleared again in updateEndOfFlowListeners when the presenter is released.
            mysteryBoxManager.setIsShowingMysteryBoxScreen(true);
        }

        // Runs on every entry, pairing with the pause in onLeaveFragment.
        audioManager.onResume();
    }

    @Override
    public void onLeaveFragment()
    {
        super.onLeaveFragment();

        audioManager.onPause();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // release is guarded by isReleased, so after an earlier direct call this does nothing.
        release();
    }

    void startOpeningAnimation()
    {
        // Sound 10001 plays at once; the loop start, the first tick burst and the burst pulse are
        // then scheduled.
        audioManager.playSound(10001);

        // start the loop sound after a short delay
        registerSubscription(Observable.timer(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(mainThreadScheduler())
                .subscribe(this::onLoopTick, Actions.empty()));

        // First burst starts now, with ticks at 700, 1400, 2100 and 2800 ms.
        subscriptions.add(createTickSubscription());

        // Every 2500 ms a new burst begins. For example, the burst started at 2500 ms ticks from
        // 3200 to 5300 ms, so it never overlaps the previous one, which ended at 2800 ms.
        subscriptions.add(Observable.interval(2500L, TimeUnit.MILLISECONDS)
                .subscribe(this::onPulseTick, Actions.empty()));
    }

    /**
     * Runs once, 100 ms after startOpeningAnimation, and starts the loop unless the opening is
     * already marked complete.
     */
    private void onLoopTick(Long count)
    {
        if (!isOpeningComplete) {
            audioManager.loopSound(10000);
        }
    }

    /**
     * Each pulse adds a fresh four-tick burst to the shared composite, so stopping the composite
     * also stops the pulse and any burst in progress.
     */
    private void onPulseTick(Long count)
    {
        subscriptions.add(createTickSubscription());
    }

    /**
     * Builds one burst delivered on the main-thread scheduler. Ticks alternate sounds by parity,
     * so a full burst plays 10002, 10003, 10002, 10003.
     */
    private Subscription createTickSubscription()
    {
        return Observable.interval(700, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(mainThreadScheduler())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // Errors are only logged; the burst then ends without being removed from
                        // the composite.
                        exceptionLogger.caughtException(e);
                    }

                    @Override
                    public void onNext(Long tickCount)
                    {
                        if (tickCount % 2 == 0) {
                            isOddTick = false;
                            audioManager.playSound(10002);
                        } else {
                            isOddTick = true;
                            audioManager.playSound(10003);
                        }

                        if (tickCount >= 3) {
                            // stop after the fourth tick
                            unsubscribe();
                            // Removing the finished subscriber keeps the composite from growing by
                            // one entry with every pulse.
                            subscriptions.remove(this);
                        }
                    }
                });
    }

    /**
     * Called when the reveal finishes. All streams and the loop stop first, so no tick sound can
     * follow the reveal sound.
     */
    void onRevealComplete()
    {
        stopLoopAndSubscriptions();

        // Example: if the last burst stopped after tick 2 (sound 10002), isOddTick is false and
        // 10003 plays before 10004; after tick 3, only 10004 plays.
        if (!isOddTick) {
            // finish on the odd tick sound before the reveal sound
            audioManager.playSound(10003);
        }
        audioManager.playSound(10004);
    }

    /**
     * Tears the screen down once: animation audio stops, the audio manager is resumed, the
     * end-of-flow listeners receive the claim outcome, and the popup manager is told the popup
     * closed.
     */
    void release()
    {
        if (!isReleased) {
            isReleased = true;

            stopLoopAndSubscriptions();
            audioManager.onResume();

            updateEndOfFlowListeners();

            popupManager.popupDismissed();
        }
    }

    /**
     * Overridable hook run by release; both callbacks handed to the use case ignore their values.
     */
    protected void updateEndOfFlowListeners()
    {
        mysteryBoxManager.setIsShowingMysteryBoxScreen(false);
        flowFinishedUseCase.execute(claimSucceeded, value -> {
        }, value -> {
        });
    }

    private void stopLoopAndSubscriptions()
    {
        audioManager.stopLoopSound(10000);
        // An unsubscribed CompositeSubscription stays closed in RxJava 1, so anything added
        // afterwards, such as a late pulse, is unsubscribed at once.
        subscriptions.unsubscribe();
    }

    /**
     * Needs a positive claimable id and a queue manager, because a successful claim can only be
     * shown through queued pages. Otherwise false is emitted without calling the use case, and
     * claimSucceeded stays true.
     */
    protected void claimMysteryBox()
    {
        if (claimableId > 0 && queueManagerRef != null) {
            claimSubscription = claimItemUseCase.execute(claimableId,
                    this::onClaimSuccess,
                    this::onClaimError);
        } else {
            claimResultRelay.call(false);
        }
    }

    /**
     * Success path: the granted products become three lists, each list is sorted, the pages are
     * queued, and only then is the manager told the box was opened.
     */
    private void onClaimSuccess(ClaimableClaimResult claimableClaimResult)
    {
        if (claimSubscription != null) {
            claimSubscription.unsubscribe();
            claimSubscription = null;
        }

        // rewardsViewModels feeds the summary page, scratchRewardsViewModels feeds the animation
        // page, and each entry of specialRewardViewModels gets its own page.
        List<MysteryBoxRewardViewModel> rewardsViewModels = new ArrayList<>();
        List<MysteryBoxRewardViewModel> scratchRewardsViewModels = new ArrayList<>();
        List<SpecialRewardViewModel> specialRewardViewModels = new ArrayList<>();
        collectRewardViewModels(claimableClaimResult, rewardsViewModels, scratchRewardsViewModels, specialRewardViewModels);
        mysteryBoxManager.sortRewards(rewardsViewModels);
        mysteryBoxManager.sortRewards(scratchRewardsViewModels);
        sortSpecialRewards(specialRewardViewModels);

        queueFragments(rewardsViewModels, scratchRewardsViewModels, specialRewardViewModels);

        mysteryBoxManager.onMysteryBoxOpened(claimableClaimResult);
    }

    /**
     * Failure path: the error is logged and the outcome becomes false for both the relay and the
     * end-of-flow report. When a user is logged in and online, the inventory is also refreshed in
     * the background, with its result and errors ignored.
     */
    private void onClaimError(Throwable throwable)
    {
        if (claimSubscription != null) {
            claimSubscription.unsubscribe();
            claimSubscription = null;
        }

        exceptionLogger.caughtException(throwable);
        claimSucceeded = false;
        claimResultRelay.call(false);

        if (userCenter.hasLoggedInUser() && connectivityManager.isConnected()) {
            inventoryManager.refreshInventoryItems()
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(inventoryResult -> {
                    }, error -> {
                    });
        }
    }

    /**
     * Queue order is page order: the animation page with the scratch list, then each special
     * reward in sorted order, then the summary with the full list. With an empty grant map, both
     * fixed pages are still queued and true is still emitted.
     */
    protected void queueFragments(List<MysteryBoxRewardViewModel> rewardsViewModels,
                                  List<MysteryBoxRewardViewModel> scratchRewardsViewModels,
                                  List<SpecialRewardViewModel> specialRewardViewModels)
    {
        if (queueManagerRef != null) {
            // A cleared reference falls through to the false emission below, just like a missing
            // one.
            final FragmentQueueManager queueManager = queueManagerRef.get();
            if (queueManager != null) {
                // queue the reward animation fragment first
                RewardsAnimationFragment rewardsAnimationFragment = new RewardsAnimationFragment();
                RewardFragment.FragmentData rewardFragmentData = createFragmentData(scratchRewardsViewModels, null);
                RewardFragment animationRewardFragment = RewardFragment.builder()
                        .fragment(rewardsAnimationFragment)
                        .fragmentData(rewardFragmentData)
                        .build();
                queueManager.add(animationRewardFragment);

                for (SpecialRewardViewModel specialRewardViewModel : specialRewardViewModels) {
                    SpecialRewardFragment specialRewardFragment = new SpecialRewardFragment();
                    RewardFragment.FragmentData specialRewardFragmentData = createFragmentData(null, specialRewardViewModel);
                    RewardFragment specialRewardsFragment = RewardFragment.builder()
                            .fragment(specialRewardFragment)
                            .fragmentData(specialRewardFragmentData)
                            .build();
                    queueManager.add(specialRewardsFragment);
                }

                // queue the rewards summary fragment last
                RewardsSummaryFragment rewardsFragment = new RewardsSummaryFragment();
                rewardFragmentData = createFragmentData(rewardsViewModels, null);
                RewardFragment rewardFragment = RewardFragment.builder()
                        .fragment(rewardsFragment)
                        .fragmentData(rewardFragmentData)
                        .build();
                queueManager.add(rewardFragment);

                // notify that the claim succeeded to app
                claimResultRelay.call(true);
                return;
            }
        }

        // no queue manager to show the rewards
        claimResultRelay.call(false);
    }

    /**
     * Each page gets either a list or a single special reward, with the other left null, and is
     * never marked as a daily login bonus.
     */
    protected RewardFragment.FragmentData createFragmentData(List<MysteryBoxRewardViewModel> rewardsViewModels,
                                                             SpecialRewardViewModel specialRewardViewModel)
    {
        return RewardFragment.FragmentData.builder()
                .mysteryBoxRewardViewModelList(rewardsViewModels)
                .specialRewardViewModel(specialRewardViewModel)
                .isDailyLoginBonus(false)
                .build();
    }

    private void sortSpecialRewards(List<SpecialRewardViewModel> specialRewardViewModels)
    {
        Collections.sort(specialRewardViewModels, OpenMysteryBoxPresenter::compareSpecialRewards);
    }

    /**
     * Orders rewards by each product's position in the display-order list. indexOf gives -1 for a
     * product missing from that list, so it sorts before every listed one. Collections.sort is
     * stable, so rewards at equal positions keep the grant map's iteration order.
     */
    private static int compareSpecialRewards(SpecialRewardViewModel rewardA, SpecialRewardViewModel rewardB)
    {
        return Integer.compare(MysteryBoxRewardDisplayData.getMysteryBoxDisplayOrder().indexOf(MysteryBoxRewardDisplayData.fromKey(rewardA.productId())), MysteryBoxRewardDisplayData.getMysteryBoxDisplayOrder().indexOf(MysteryBoxRewardDisplayData.fromKey(rewardB.productId())));
    }

    private void collectRewardViewModels(ClaimableClaimResult claimableClaimResult,
                                         List<MysteryBoxRewardViewModel> rewardsViewModels,
                                         List<MysteryBoxRewardViewModel> scratchRewardsViewModels,
                                         List<SpecialRewardViewModel> specialRewardViewModels)
    {
        // One call per granted product id, with its granted quantity.
        for (Map.Entry<String, Integer> rewardEntry : claimableClaimResult.grantedProducts().entrySet()) {
            createAndAddViewModels(rewardsViewModels, scratchRewardsViewModels, specialRewardViewModels, rewardEntry.getKey(), rewardEntry.getValue());
        }
    }

    /**
     * A product with a special-reward handler goes into the special list and the summary list but
     * never the scratch list, and is dropped when the handler declines it. Any other product must
     * be enabled in the economy and not NO_GOOD, and then one shared view model object enters both
     * the scratch and summary lists; disabled products are dropped.
     */
    protected void createAndAddViewModels(List<MysteryBoxRewardViewModel> rewardsViewModels,
                                          List<MysteryBoxRewardViewModel> scratchRewardsViewModels,
                                          List<SpecialRewardViewModel> specialRewardViewModels,
                                          String productId, int quantity)
    {
        // Looked up for every product, because the special path also takes its icon and name
        // string resources from it.
        MysteryBoxRewardDisplayData rewardData = MysteryBoxRewardDisplayData.fromKey(productId);
        MysteryBoxManager.SpecialRewardHandler specialReward = mysteryBoxManager.getSpecialRewardHandler(productId);

        if (specialReward != null) {
            if (specialReward.shouldIncludeRewardInResults()) {
                specialRewardViewModels.add(SpecialRewardViewModel.builder()
                        .productId(productId)
                        .progressBarViewDataObservable(specialReward.getProgressBarViewData())
                        .scoreToWin(specialReward.getScoreToWin())
                        .bitmapObservable(specialReward.getImage())
                        .backgroundLottieObservable(specialReward.getBackgroundLottie())
                        .quantity(quantity)
                        .displayName(specialReward.getDisplayName(quantity))
                        .description(specialReward.getDescription())
                        .packageId(packageId)
                        .callback(specialReward.callback())
                        .build());

                rewardsViewModels.add(MysteryBoxRewardViewModel.builder()
                        .imageResId(rewardData.getIconResource())
                        .bitmapObservable(specialReward.getImage())
                        .descriptionResId(rewardData.getNameAndQuantityStringResource())
                        .displayName(specialReward.getDisplayName(quantity))
                        .quantity(quantity)
                        .build()
                );
            }
        } else if (economyManager.isProductEnabled(InventoryItemType.fromKey(productId))) {
            // the no-good entry is left out of both reward lists
            if (rewardData != MysteryBoxRewardDisplayData.NO_GOOD) {
                MysteryBoxRewardViewModel rewardVM = MysteryBoxRewardViewModel.builder()
                        .imageResId(rewardData.getIconResource())
                        .descriptionResId(rewardData.getNameAndQuantityStringResource())
                        .quantity(quantity)
                        .build();

                scratchRewardsViewModels.add(rewardVM);
                rewardsViewModels.add(rewardVM);
            }
        }
    }

    /**
     * Exposes the relay only as an Observable, so callers cannot emit results themselves.
     */
    Observable<Boolean> observeClaimResult() {
        return claimResultRelay.asObservable();
    }

    /**
     * Lets the view mark the flow as failed; release reads the flag when it reports to the
     * flow-finished use case.
     */
    void markClaimUnsuccessful() {
        claimSucceeded = false;
    }

    /**
     * Reports the claim error through the taxonomy helper, tagged with the package id and the
     * taxonomy class and genus.
     */
    void trackClaimError() {
        taxonomyHelper.trackRewardsGrantOverlayClaimError(packageId, taxonomyClass, taxonomyGenus);
    }

    // main thread scheduler, measured through SafeDK; null when the SDK is disabled
    public static Scheduler mainThreadScheduler()
    {
        Logger.d("RxAndroid|SafeDK: Call> Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        if (!DexBridge.isSDKEnabled("rx.android")) {
            return null;
        }
        // The AndroidSchedulers call is wrapped between a start and a stop measurement keyed by
        // the same method signature.
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("rx.android", "Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        Scheduler scheduler = AndroidSchedulers.mainThread();
        startTimeStats.stopMeasure("Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        return scheduler;
    }

    /**
     * The hosting activity must implement this for rewards to be shown; the presenter itself only
     * calls add.
     */
    public interface FragmentQueueManager
    {
        void add(RewardFragment fragment);

        void showNext();

        RewardFragment.FragmentData getFragmentData();
    }
}
