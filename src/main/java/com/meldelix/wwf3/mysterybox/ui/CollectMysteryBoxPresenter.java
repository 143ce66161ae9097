/*
 * Drives the collect-reward screen for one claimable mystery box: it fills the fragment's title
 * and subtitle once, plays a timed sound sequence, records the claim, and winds the flow down at
 * most once. onEnterFragment and onLeaveFragment pair audio resume and pause. startRewardSequence
 * starts a delayed reveal loop plus repeating four-beat pulses held in a CompositeSubscription.
 * claimReward and dismiss both go through stopSounds, which ends that composite for good. The
 * flags rewardClaimed, hasEntered and isDismissed make claim, setup and dismissal one-shot, and
 * isOddTick carries the last pulse beat into the choice of claim sounds.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.text.TextUtils;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.claimable.data.ClaimableRepository;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.mysterybox.data.MysteryBoxModel;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysteryboxcarousel.domain.MysteryBoxCarouselManager;
import com.meldelix.wwf3.mysteryboxcarousel.ui.MysteryBoxCarouselItemPresenter;
import com.meldelix.wwf3.mysteryboxcarousel.ui.MysteryBoxCarouselItemPresenterFactory;

import java.util.ArrayList;
import java.util.List;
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
public class CollectMysteryBoxPresenter extends BaseFragmentPresenter<CollectMysteryBoxFragment> {

    /**
     * Used both to look up the ClaimableItem when claiming and to leave this box out of the
     * carousel list.
     */
    private long claimableId;
    private String packageId;
    private MysteryBoxType mysteryBoxType;
    private String taxonomyClass;
    private String taxonomyGenus;
    private String titleOverride;
    private String subtitleOverride;

    private MysteryBoxManager mysteryBoxManager;
    private MysteryBoxCarouselManager mysteryBoxCarouselManager;
    private MysteryBoxCarouselItemPresenterFactory carouselItemPresenterFactory;
    private AudioManager audioManager;
    private PopupManager popupManager;
    private ExceptionLogger exceptionLogger;
    private MysteryBoxFlowFinishedUseCase flowFinishedUseCase;
    private ClaimableRepository claimableRepository;
    private MysteryBoxTaxonomyHelper taxonomyHelper;

    /**
     * Holds the pulse subscriptions and the 2500 ms re-pulse interval. Once stopSounds
     * unsubscribes it, RxJava's CompositeSubscription immediately unsubscribes anything added
     * later, so the pulses cannot restart on this presenter.
     */
    private CompositeSubscription subscriptions;
    /**
     * Parity of the last pulse beat played. It is false before any beat, which makes
     * playRewardSounds add sound 10003.
     */
    private boolean isOddTick;
    /**
     * Set by the first claimReward. It also keeps the delayed reveal loop from starting when the
     * claim arrives within the first 100 ms.
     */
    private boolean rewardClaimed;
    /**
     * Limits the title, subtitle, reward views, showing flag and view tracking to the first
     * onEnterFragment.
     */
    private boolean hasEntered;
    /**
     * Guards dismiss, so an explicit dismiss followed by onDestroy finishes the flow only once.
     */
    private boolean isDismissed;


    CollectMysteryBoxPresenter(@Named("intent_claimable_id") @Provided
                                       long claimableId,
                               @Named("intent_package_id") @Provided
                                       String packageId,
                               @Provided MysteryBoxType mysteryBoxType,
                               @Named("intent_taxonomy_class") @Provided
                                       String taxonomyClass,
                               @Named("intent_taxonomy_genus") @Provided
                                       String taxonomyGenus,
                               @Named("intent_title_override") @Provided
                                       String titleOverride,
                               @Named("intent_subtitle_override") @Provided
                                       String subtitleOverride,
                               @Provided MysteryBoxManager mysteryBoxManager,
                               @Provided MysteryBoxCarouselManager mysteryBoxCarouselManager,
                               @Provided MysteryBoxCarouselItemPresenterFactory carouselItemPresenterFactory,
                               @Provided AudioManager audioManager,
                               @Provided PopupManager popupManager,
                               @Provided ExceptionLogger exceptionLogger,
                               @Provided MysteryBoxFlowFinishedUseCase flowFinishedUseCase,
                               @Provided ClaimableRepository claimableRepository,
                               @Provided MysteryBoxTaxonomyHelper taxonomyHelper,
                               CollectMysteryBoxFragment fragment) {
        super(fragment);

        this.claimableId = claimableId;
        this.packageId = packageId;
        this.mysteryBoxType = mysteryBoxType;
        this.taxonomyClass = taxonomyClass;
        this.taxonomyGenus = taxonomyGenus;
        this.titleOverride = titleOverride;
        this.subtitleOverride = subtitleOverride;
        this.mysteryBoxManager = mysteryBoxManager;
        this.mysteryBoxCarouselManager = mysteryBoxCarouselManager;
        this.carouselItemPresenterFactory = carouselItemPresenterFactory;
        this.audioManager = audioManager;
        this.popupManager = popupManager;
        this.exceptionLogger = exceptionLogger;
        this.flowFinishedUseCase = flowFinishedUseCase;
        this.claimableRepository = claimableRepository;
        this.taxonomyHelper = taxonomyHelper;

        this.subscriptions = new CompositeSubscription();
        this.hasEntered = false;
        this.isDismissed = false;
    }

    /**
     * Builds the carousel. The first entry comes from the no-argument factory call, and one entry
     * follows for each box from getMysteryBoxesWithout(claimableId), in that map's values order.
     * With three other boxes the list holds four presenters.
     */
    List<MysteryBoxCarouselItemPresenter> createCarouselItemPresenters() {
        List<MysteryBoxCarouselItemPresenter> carouselItemPresenters = new ArrayList<>();
        carouselItemPresenters.add(this.carouselItemPresenterFactory.create());
        for (MysteryBoxModel mysteryBox : mysteryBoxCarouselManager.getMysteryBoxesWithout(claimableId).values()) {
            MysteryBoxCarouselItemPresenter presenter = this.carouselItemPresenterFactory.create(mysteryBox);
            carouselItemPresenters.add(presenter);
        }
        return carouselItemPresenters;
    }

    /**
     * Delegates to MysteryBoxUiUtils, pairing the requested animation type with this box's type to
     * pick the asset name.
     */
    String getAnimationText(MysteryBoxUiUtils.AnimationType animationType) {
        return MysteryBoxUiUtils.getAnimationAsset(animationType, mysteryBoxType);
    }

    int getLargeImageResId() {
        return mysteryBoxType.getLargeImageResId();
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();

        // The setup below runs on the first entry only; re-entering after onLeaveFragment just
        // resumes audio.
        if (!hasEntered) {
            hasEntered = true;

            // TextUtils.isEmpty is true for null as well as "", so a missing override falls back
            // to the default title resource.
            String title = TextUtils.isEmpty(titleOverride)
                    ? getActivity().getString(R.string.mystery_box_reward_screen_title)
                    : titleOverride;
            mFragmentView.setTitleText(title);

            // An absent subtitle override becomes an empty string rather than null.
            String subtitle = TextUtils.isEmpty(subtitleOverride)
                    ? ""
                    : subtitleOverride;
            mFragmentView.setSubtitleText(subtitle);

            mFragmentView.showRewardViews();

            // Set true here and cleared in notifyFlowFinished when the screen is dismissed.
            mysteryBoxManager.setIsShowingMysteryBoxScreen(true);

            taxonomyHelper.trackPackageGrantOverlayView(packageId, taxonomyClass, taxonomyGenus);
        }

        // Runs on every entry, matching the onPause in onLeaveFragment.
        audioManager.onResume();
    }

    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();
        audioManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Makes sure the flow-finished signal and the popup dismissal still go out when the screen
        // is destroyed without an explicit dismiss.
        dismiss();
    }

    void startRewardSequence() {
        // Sound 10001 plays at once; the looping sound 10000 waits 100 ms for the timer below.
        audioManager.playSound(10001);

        // This timer is registered through the base presenter, not the local composite, so
        // stopSounds does not cancel it. loopRevealSound checks rewardClaimed instead.
        registerSubscription(Observable.timer(100, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation()).observeOn(getMainThreadScheduler())
                .subscribe(this::loopRevealSound, Actions.empty()));
        // Timeline: pulse n starts at 2500·n ms and beats 700, 1400, 2100 and 2800 ms later. Pulse
        // 0 therefore ends at 2800 ms and pulse 1's first beat lands at 3200 ms, so beats from
        // different pulses never overlap.
        subscriptions.add(subscribePulse());
        // No scheduler is set on this outer interval, so RxJava runs it on the computation
        // scheduler; resubscribePulse only adds to the composite from there.
        subscriptions.add(Observable.interval(2500, TimeUnit.MILLISECONDS)
                .subscribe(this::resubscribePulse, Actions.empty()));
    }

    private void loopRevealSound(Long tick) {
        if (!rewardClaimed) {
            audioManager.loopSound(10000);
        }
    }

    private void resubscribePulse(Long tick) {
        subscriptions.add(subscribePulse());
    }

    /**
     * Emits ticks 0 to 3 on the main thread, playing sound 10002 on even ticks and 10003 on odd
     * ones, then removes itself.
     */
    private Subscription subscribePulse() {
        return Observable.interval(700, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(getMainThreadScheduler())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        // No-op
                    }

                    @Override
                    public void onError(Throwable e) {
                        exceptionLogger.caughtException(e);
                    }

                    @Override
                    public void onNext(Long tick) {
                        if (tick % 2 == 0) {
                            isOddTick = false;
                            audioManager.playSound(10002);
                        } else {
                            isOddTick = true;
                            audioManager.playSound(10003);
                        }

                        // After tick 3 the subscriber unsubscribes and leaves the composite, so
                        // finished pulses don't pile up across repeats.
                        if (tick >= 3) {
                            unsubscribe();
                            subscriptions.remove(this);
                        }
                    }
                });
    }

    /**
     * Only the first call has any effect. A missing item or a null claim type skips the manager
     * notice, but the sounds still play and the reward is still marked claimed.
     */
    void claimReward() {
        if (!rewardClaimed) {
            ClaimableItem claimableItem = claimableRepository.getClaimableItem(claimableId);
            if (claimableItem != null) {
                ClaimableItem.ClaimType claimType = claimableItem.claimType();
                if (claimType != null) {
                    mysteryBoxManager.onMysteryBoxOpened(claimType);
                }
            }
            playRewardSounds();
            rewardClaimed = true;
        }
    }

    /**
     * Stops the loop and the pulses first. If the last beat was even, or none has played, 10003
     * plays before 10004; after an odd beat only 10004 plays.
     */
    private void playRewardSounds() {
        stopSounds();
        if (!isOddTick) {
            audioManager.playSound(10003);
        }
        audioManager.playSound(10004);
    }

    /**
     * Order: sounds stop, audio resumes, the showing flag clears and the flow-finished use case
     * runs, then the popup manager is told.
     */
    void dismiss() {
        if (!isDismissed) {
            isDismissed = true;
            stopSounds();
            audioManager.onResume();
            notifyFlowFinished();
            popupManager.popupDismissed();
        }
    }

    private void notifyFlowFinished() {
        mysteryBoxManager.setIsShowingMysteryBoxScreen(false);
        // Runs with true and empty success and error actions, so this presenter ignores the use
        // case's outcome.
        flowFinishedUseCase.execute(true, Actions.empty(), Actions.empty());
    }

    /**
     * Stops only the loop sound 10000 and the composite; one-shot sounds already started are not
     * stopped here.
     */
    private void stopSounds() {
        audioManager.stopLoopSound(10000);
        subscriptions.unsubscribe();
    }

    /**
     * Sends the click event with the same package and taxonomy values used for the view event in
     * onEnterFragment.
     */
    void trackOverlayClick() {
        taxonomyHelper.trackPackageGrantOverlayClick(packageId, taxonomyClass, taxonomyGenus);
    }

    // Main thread scheduler behind the SafeDK check; null when the rx.android SDK is disabled
    public static Scheduler getMainThreadScheduler() {
        // Logs the call before the SDK check, so it is logged even when null is returned.
        Logger.d("RxAndroid|SafeDK: Call> Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        if (!DexBridge.isSDKEnabled("rx.android")) {
            return null;
        }
        // Wraps the mainThread() call in startMeasure and stopMeasure under the same method
        // signature string, so StartTimeStats records how long it takes.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("rx.android", "Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        Scheduler scheduler = AndroidSchedulers.mainThread();
        instance.stopMeasure("Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        return scheduler;
    }

}
