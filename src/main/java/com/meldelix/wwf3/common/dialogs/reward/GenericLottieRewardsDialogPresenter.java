/*
 * Drives a reward popup whose view plays up to two Lottie JSON animations, a center one and a
 * particle one. buildDialogView creates the view on the current activity. onShow fades it in,
 * downloads the chosen animation files on an executor and counts each result, success or failure.
 * Once all results have arrived, it sets the button text and starts playback. Subclasses steer it
 * by overriding the URL, flag and data hooks, which return null, false or -1 here. showMysteryBox
 * hands off to the mystery box flow, and onClose drops any pending downloads.
 */
package com.meldelix.wwf3.common.dialogs.reward;

import android.text.TextUtils;
import android.util.JsonReader;

import androidx.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.words2.eventchallenge.ui.ScoreEventRewardsDialogType;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxOpenedUseCase;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;

import java.util.Map;

import rx.Observer;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base class for custom lottie based popup dialogs.
 */

@AutoFactory
public class GenericLottieRewardsDialogPresenter
        extends DialogMvpPresenter<DialogMvpModel, GenericLottieRewardsDialogView, DialogMvpModel.DialogMvpData, Object> {

    protected Words2Application app;
    protected CustomTileEOSConfig customTileConfig;
    /**
     * primaryText, secondaryText and imageUrl are filled by parseCustomConfigs.
     */
    protected String primaryText;
    protected String secondaryText;
    protected String imageUrl;
    /**
     * Set by buildDialogView; onShow and onAnimationLoaded dereference it, so the view must be
     * built before the dialog is shown.
     */
    public GenericLottieRewardsDialogView dialogView;
    /**
     * Not assigned by this class's constructor; parseCustomConfigs calls imageName() on it, so it
     * must be set before that call.
     */
    protected BadgeController badgeController;
    private ClaimableMysteryBoxNavigatorFactory mysteryBoxNavigatorFactory;
    private SoloSeriesRequestProvider soloSeriesRequestProvider;
    private ImageLoaderManager imageLoaderManager;
    /**
     * Each reader stays null when its animation was skipped or its download failed; both are
     * passed to setAndPlayAnimations as they are.
     */
    private JsonReader centerAnimReader;
    private JsonReader particleAnimReader;
    private OnMysteryBoxFlowFinishedUseCase onMysteryBoxFlowFinishedUseCase;
    private OnMysteryBoxOpenedUseCase onMysteryBoxOpenedUseCase;
    /**
     * pendingAnimCount is the number of downloads started in onShow; completedAnimCount counts
     * onAnimationLoaded calls, including the single call made when nothing is downloaded.
     */
    private int pendingAnimCount = 0;
    private int completedAnimCount = 0;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public GenericLottieRewardsDialogPresenter(@Provided Words2Application app,
                                               @Provided CustomTileEOSConfig customTileConfig,
                                               @Provided ClaimableMysteryBoxNavigatorFactory mysteryBoxNavigatorFactory,
                                               @Provided SoloSeriesRequestProvider soloSeriesRequestProvider,
                                               @Provided OnMysteryBoxFlowFinishedUseCase onMysteryBoxFlowFinishedUseCase,
                                               @Provided OnMysteryBoxOpenedUseCase onMysteryBoxOpenedUseCase,
                                               @Provided ImageLoaderManager imageLoaderManager) {
        this.app = app;
        this.customTileConfig = customTileConfig;
        this.mysteryBoxNavigatorFactory = mysteryBoxNavigatorFactory;
        this.onMysteryBoxFlowFinishedUseCase = onMysteryBoxFlowFinishedUseCase;
        this.onMysteryBoxOpenedUseCase = onMysteryBoxOpenedUseCase;
        this.imageLoaderManager = imageLoaderManager;
        this.soloSeriesRequestProvider = soloSeriesRequestProvider;
    }

    @Override
    @NonNull
    protected GenericLottieRewardsDialogView buildDialogView() {
        // Fails fast with a message when the activity reference is empty, because the view is
        // constructed with that activity.
        if (mActivity.get() == null) {
            throw new NullPointerException("Current Activity is null");
        }
        this.dialogView = new GenericLottieRewardsDialogView(this, mActivity.get());
        this.dialogView.init();

        return this.dialogView;
    }

    @Override
    public void onClose() {
        super.onClose();
        // Unsubscribing stops a download still in progress from calling onAnimationLoaded after
        // the dialog has closed.
        subscriptions.unsubscribe();
    }

    @Override
    public void onShow() {
        super.onShow();
        this.dialogView.fadeIn();

        String centerAnimUrl = getCenterAnimUrl();
        String particleAnimUrl = getParticleAnimUrl();
        // shouldShowParticles is false by default, so the particle animation is dropped unless a
        // subclass enables it.
        if (!shouldShowParticles()) {
            particleAnimUrl = null;
        }

        //if badge - don't show center
        if (shouldShowBadge()) {
            centerAnimUrl = null;
        }

        //mark requested anims
        if (!TextUtils.isEmpty(centerAnimUrl)) {
            pendingAnimCount++;
        }
        if (!TextUtils.isEmpty(particleAnimUrl)) {
            pendingAnimCount++;
        }

        //handle special case where no anims are needed
        if (pendingAnimCount == 0) {
            onAnimationLoaded();
        }

        //request center anim
        if (!TextUtils.isEmpty(centerAnimUrl)) {
            // Downloads on the executor scheduler and delivers on the main thread. An error stores
            // null and still counts as a completed load, so a failed file only removes that
            // animation.
            subscriptions.add(soloSeriesRequestProvider.downloadJsonFromUrl(centerAnimUrl)
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .observeOn(safedk_AndroidSchedulers_mainThread())
                    .subscribe(new Observer<JsonReader>() {
                        @Override
                        public void onCompleted() {
                            //nothing
                        }

                        @Override
                        public void onError(Throwable e) {
                            centerAnimReader = null;
                            onAnimationLoaded();
                        }

                        @Override
                        public void onNext(JsonReader jsonReader) {
                            centerAnimReader = jsonReader;
                            onAnimationLoaded();
                        }
                    })
            );
        }

        //request particle anim
        if (!TextUtils.isEmpty(particleAnimUrl)) {
            subscriptions.add(soloSeriesRequestProvider.downloadJsonFromUrl(particleAnimUrl)
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .observeOn(safedk_AndroidSchedulers_mainThread())
                    .subscribe(new Observer<JsonReader>() {
                        @Override
                        public void onCompleted() {
                            //nothing
                        }

                        @Override
                        public void onError(Throwable e) {
                            particleAnimReader = null;
                            onAnimationLoaded();
                        }

                        @Override
                        public void onNext(JsonReader jsonReader) {
                            particleAnimReader = jsonReader;
                            onAnimationLoaded();
                        }
                    })
            );
        }
    }

    /**
     * Example with both animations: the first callback makes completed 1 of 2 and does nothing,
     * and the second makes 2 of 2 and fills and plays the view. The >= test also covers the
     * zero-download case.
     */
    private void onAnimationLoaded() {
        completedAnimCount++;
        if (completedAnimCount >= pendingAnimCount) {
            populateDialogView();
            this.dialogView.setAndPlayAnimations(centerAnimReader, particleAnimReader);
        }
    }

    /**
     * The Boolean from the flow is ignored; any finish closes the dialog.
     */
    private void onMysteryFlowFinished(Boolean bool) {
        close();
    }

    /**
     * Closes without navigating when the claimable id is not positive or no activity is current.
     * Otherwise it prepares the view and closes the dialog right away only when the rewards flow
     * is enabled. In the other case the dialog stays open until the flow-finished callback closes
     * it. The opened callback is forwarded to onMysteryBoxOpened.
     */
    protected void showMysteryBox(ClaimableMysteryBoxNavigatorData data) {
        Words2UXBaseActivity activity = app.getCurrentActivity();
        if (data.claimableId() <= 0 || activity == null) {
            close();
            return;
        }
        dialogView.prepareToShowMysteryBox();
        if (customTileConfig.isRewardsFlowEnabled()) {
            close();
        }
        mysteryBoxNavigatorFactory.create(activity).execute(data);
        onMysteryBoxFlowFinishedUseCase.execute(null, mysteryBoxFlowFinished -> onMysteryFlowFinished(mysteryBoxFlowFinished));
        onMysteryBoxOpenedUseCase.execute(null, claimType -> onMysteryBoxOpened(claimType));
    }

    protected void onMysteryBoxOpened(ClaimableItem.ClaimType claimType) {
        //needs to be overriden in child implementations
    }

    /**
     * Empty by default; subclasses may override these three view actions.
     */
    public void onProgressButtonClicked() {
    }

    public void onBackPressed() {
    }

    public void onDialogButtonClicked() {

    }

    /**
     * A null config returns early and leaves texts and imageUrl untouched. Otherwise it picks the
     * data that matches shouldShowAds(); when that is empty, the texts keep their values and the
     * controller's image name is used. Missing text keys give null texts, and a missing
     * badge_image_name falls back to imageName(). For example, data with only
     * badge_dialog_primary_text sets that text, clears secondaryText and builds imageUrl from the
     * controller's name.
     */
    protected void parseCustomConfigs(Map<String, Object> config) {
        if (config == null) {
            return;
        }
        String defaultImageName = badgeController.imageName();
        String imageName = defaultImageName;
        Map<String, Object> configData = W2BadgeUtils.getDialogDataForShowAdsStatus(config, shouldShowAds());

        if (!MapUtils.isEmpty(configData)) {

            //primary text
            this.primaryText = ChallengeManagerUtils.extractField(configData, "badge_dialog_primary_text", null, String.class);
            // secondary text
            this.secondaryText = ChallengeManagerUtils.extractField(configData, "badge_dialog_secondary_text", null, String.class);

            // badge image, falling back to the controller's image name
            imageName = ChallengeManagerUtils.extractField(configData, "badge_image_name", null, String.class);
            if (imageName == null) {
                imageName = defaultImageName;
            }

        }

        this.imageUrl = W2BadgeUtils.getUrlForImageName(imageName);
    }

    /**
     * -1 is the base value; this class itself does not read it.
     */
    public int getScoreToWin() {
        return -1;
    }

    /**
     * All four flags default to false. When true, shouldShowBadge drops the center animation and
     * shouldShowParticles allows the particle one. shouldShowAds selects the config data, and
     * hasReward picks the button label.
     */
    protected boolean shouldShowBadge() {
        return false;
    }

    protected boolean shouldShowParticles() {
        return false;
    }

    protected boolean shouldShowAds() {
        return false;
    }

    protected boolean hasReward() {
        return false;
    }

    public void openMysteryBox() {
        //needs to be overriden in child implementations
    }

    public W3EventProgressBarViewData getEventProgressBarViewData(final boolean showPlayNowCTA) {
        //needs to be overriden in child implementations
        return null;
    }

    public W3EventProgressBarViewData applyNewProgressBarLayout(W3EventProgressBarViewData viewData) {
        //needs to be overriden in child implementations
        return null;
    }

    protected String getCenterAnimUrl() {
        //needs to be overriden in child implementations
        return null;
    }

    protected String getParticleAnimUrl() {
        //needs to be overriden in child implementations
        return null;
    }

    public ImageLoaderManager getImageLoader() {
        return imageLoaderManager;
    }

    /**
     * Called once all animation loads have settled; the label is the see-reward string when
     * hasReward() is true and the great string otherwise.
     */
    protected void populateDialogView() {
        this.dialogView.setButtonText(app.getString(
                hasReward() ? R.string.generic_lottie_dialog_see_reward : R.string.generic_lottie_dialog_great)
        );
    }

    public ScoreEventRewardsDialogType getDialogType() {
        //needs to be overriden in child implementations
        return null;
    }

    /**
     * Logs the call and returns null when DexBridge reports the rx.android SDK disabled; otherwise
     * it times AndroidSchedulers.mainThread() with StartTimeStats around the lookup.
     */
    public static Scheduler safedk_AndroidSchedulers_mainThread() {
        Logger.d("RxAndroid|SafeDK: Call> Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        if (!DexBridge.isSDKEnabled("rx.android")) {
            return null;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("rx.android", "Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        Scheduler scheduler = AndroidSchedulers.mainThread();
        startTimeStats.stopMeasure("Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        return scheduler;
    }
}
