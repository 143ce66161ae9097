/*
 * Drives one solo-series intro, milestone or completion dialog chosen by a SoloSeriesDialogType.
 * The constructor resolves an optional badge with its text and image, buildDialogView creates the
 * view and raises the over-ladder flag, and onShow gathers up to two Lottie animation readers from
 * bundled assets or background downloads. Every download callback, success or failure, goes
 * through onAnimationLoaded; once all pending loads are counted, it tracks the view, fills the
 * dialog's text and plays the animations. A click or dismiss is tracked and then handed to
 * showNextDialog, which asks the UI state manager what follows, consumes any claimed reward and
 * closes this dialog; onClose cancels downloads and lowers the flag.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.text.TextUtils;
import android.util.JsonReader;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.common.dialogs.loading.LoadingDialogPresenterData;
import com.meldelix.words2.common.dialogs.loading.LoadingDialogView;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.AssetUtils;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesState;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesDialogView.SoloSeriesDialogType;

import java.util.Map;

import rx.Observer;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

@AutoFactory
public class SoloSeriesLottieDialogPresenter extends DialogMvpPresenter<DialogMvpModel, SoloSeriesLottieDialogView, DialogMvpModel.DialogMvpData, Object>
{
  private final SoloSeriesDialogType dialogType;
  private final W3SoloSeriesTaxonomyHelper taxonomyHelper;
  private W3SoloSeriesEventController eventController;
  private SoloSeriesLottieDialogView dialogView;
  /**
   * Lottie JSON for the centre and particle layers; each stays null unless an asset or a
   * successful download supplies it, and is passed to the view as it is.
   */
  private JsonReader centerAnimReader;
  private JsonReader particleAnimReader;
  private SoloSeriesRequestProvider requestProvider;
  private ServerTimeProvider serverTimeProvider;
  private ImageLoaderManager imageLoader;
  private SoloSeriesUIStateManager uiStateManager;
  private SoloSeriesStateManager stateManager;
  /**
   * Both badge fields stay null when no badge applies to this dialog type.
   */
  private String badgeImageUrl;
  private String badgePrimaryText;
  private BadgeController badge;

  /**
   * Downloads started by onShow versus callbacks received so far; onAnimationLoaded fills the
   * dialog once the second count reaches the first.
   */
  private int pendingAnimationCount = 0;
  private int loadedAnimationCount = 0;
  private LoadingDialogView loadingDialog;
  /**
   * Holds the download subscriptions so onClose can cancel them together.
   */
  private CompositeSubscription subscriptions = new CompositeSubscription();

  public SoloSeriesLottieDialogPresenter(SoloSeriesDialogType type,
      W3SoloSeriesEventController eventController,
      @Provided W3SoloSeriesTaxonomyHelper taxonomyHelper,
      @Provided SoloSeriesRequestProvider requestProvider,
      @Provided ServerTimeProvider serverTimeProvider,
      @Provided ImageLoaderManager imageLoader,
      @Provided SoloSeriesUIStateManager uiStateManager,
      @Provided SoloSeriesStateManager stateManager)
  {
    this.dialogType = type;
    this.taxonomyHelper = taxonomyHelper;
    this.eventController = eventController;
    this.requestProvider = requestProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.imageLoader = imageLoader;
    this.uiStateManager = uiStateManager;
    this.stateManager = stateManager;

    // Built against whichever activity is current at construction; showNextDialog is the only
    // place it is dismissed.
    this.loadingDialog = LoadingDialogView.create(Words3Application.getInstance().getCurrentActivity(), LoadingDialogPresenterData.create());

    // A badge is taken only for EVENT_COMPLETE or MASTERY_COMPLETE, and only when the controller
    // reports one; for any other type, badge stays null and later badge tracking is skipped.
    if (this.dialogType == SoloSeriesDialogType.EVENT_COMPLETE && eventController.hasBadge()) {
      badge = eventController.getBadge();
    } else if (this.dialogType == SoloSeriesDialogType.MASTERY_COMPLETE && eventController.hasMasteryBadge()) {
      badge = eventController.getMasteryBadge();
    }

    if (badge != null) {
      // Badge data is localized to the device UI game language before its text and image name are
      // read.
      Map<String, Object> badgeData = badge.getLocalizedCustomData(LocalizationManager.getDeviceUIGameLanguageCode());
      applyBadgeData(badgeData);
    }
  }

  /**
   * Picks the badge text and image, preferring the sponsored or unsponsored variant of the data.
   * For example, if the variant map has "badge_dialog_primary_text" but no "badge_image_name", the
   * text is taken and the image falls back to badge.imageName(). If the variant map is empty, the
   * primary text stays null and the default image is used.
   */
  private void applyBadgeData(Map<String, Object> badgeData)
  {
    if (badgeData == null) {
      return;
    }
    String defaultImageName = badge.imageName();
    String imageName = defaultImageName;
    Map<String, Object> basicFormattedData = W2BadgeUtils.getDialogDataForShowAdsStatus(badgeData, eventController.usingSponsoredContent());
    if (!MapUtils.isEmpty(basicFormattedData)) {
      // A missing text key yields "", so the body string never formats a missing value here.
      badgePrimaryText = ChallengeManagerUtils.extractField(basicFormattedData, "badge_dialog_primary_text", "", String.class);
      imageName = ChallengeManagerUtils.extractField(basicFormattedData, "badge_image_name", null, String.class);
      if (imageName == null) {
        imageName = defaultImageName;
      }
    }
    badgeImageUrl = W2BadgeUtils.getUrlForImageName(imageName);
  }


  public ImageLoaderManager getImageLoader()
  {
    return imageLoader;
  }

  @NonNull
  @Override
  protected SoloSeriesLottieDialogView buildDialogView()
  {
    // Fails fast when the activity is gone, instead of building a view with no context.
    if (mActivity.get() == null) {
      throw new NullPointerException("Current Activity is null");
    }

    dialogView = new SoloSeriesLottieDialogView(this, mActivity.get());
    dialogView.init();

    // Raised here and cleared only in onClose, so it marks exactly the time this view exists.
    uiStateManager.setIsShowingSoloSeriesDialogOverLadder(true);
    return dialogView;
  }

  @Override
  public void onClose()
  {
    super.onClose();
    // After unsubscribing, a download that finishes late can no longer call onAnimationLoaded on a
    // closed dialog.
    subscriptions.unsubscribe();
    uiStateManager.setIsShowingSoloSeriesDialogOverLadder(false);
  }

  /**
   * Tracks the click for the current type, then moves on through showNextDialog. Badge clicks are
   * tracked in addition to the dialog click, with a string identifier for event badges and a
   * numeric id for mastery badges.
   */
  void onDialogClicked()
  {
    if (badge != null) {
      if (dialogType == SoloSeriesDialogType.EVENT_COMPLETE) {
        taxonomyHelper.trackBadgeDialog("click", badge.stringIdentifier(), getChallengeTaxonomyString());
      } else if (dialogType == SoloSeriesDialogType.MASTERY_COMPLETE) {
          taxonomyHelper.trackBadgeDialog("click", String.valueOf(badge.id()), getChallengeTaxonomyString());
      }
    }
    if (dialogType == SoloSeriesDialogType.MASTERY_INTRO) {
      taxonomyHelper.trackMasteryFTUEOverlay(true);
    } else if (dialogType == SoloSeriesDialogType.MASTERY_MILESTONE || dialogType == SoloSeriesDialogType.MASTERY_COMPLETE) {
      taxonomyHelper.trackDialogClicked(uiStateManager.getIntervalCompletedForCurrentMasteryReward(), getChallengeTaxonomyString());
    } else {
      // Types with an empty track string send no click event.
      if (!TextUtils.isEmpty(dialogType.getTrackString())) {
        taxonomyHelper.trackDialogClicked(dialogType.getTrackString(), getChallengeTaxonomyString());
      }
    }
    showNextDialog();
  }

  private void showMysteryBoxReward(long mysteryBoxId)
  {
    // When the mystery box is dismissed, this presenter closes and looks again for the next
    // dialog, so reward screens chain into whatever is still queued.
    uiStateManager.showMysteryBox(mysteryBoxId, dialogView, () -> onRewardDismissed());
  }

  private void onRewardDismissed()
  {
    close();
    showNextDialog();
  }

  /**
   * Unlike clicks, a dismiss is tracked with the type's track string even when that string is
   * empty.
   */
  void onDialogDismissed()
  {
    taxonomyHelper.trackDialogDismissed(dialogType.getTrackString(), getChallengeTaxonomyString());
    showNextDialog();
  }

  /**
   * Decides what follows this dialog from the current state snapshot. Any loading spinner is
   * dismissed first, then the next dialog or reward is shown, and finally this dialog closes. The
   * close is delayed by 100 when something else is being shown and happens at once when nothing
   * is.
   */
  private void showNextDialog()
  {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
    SoloSeriesState currentState = stateManager.getCurrentState();
    // Any type not listed below, NONE included, reaches the default branch and signals that the
    // solo-series dialog sequence is finished.
    SoloSeriesDialogType nextType = uiStateManager.getSoloProgressionDialogToShow(currentState);

    switch (nextType) {
      case EVENT_COMPLETE:
      case EVENT_INTRO:
      case MASTERY_INTRO:
      case MASTERY_MILESTONE:
      case MASTERY_REWARDS_INTRO:
      case MASTERY_COMPLETE:
        uiStateManager.showSoloSeriesDialog(currentState, nextType);
        break;

      case GOAL_REWARD:
        taxonomyHelper.trackTierCompletion(getChallengeTaxonomyString());

        // The id is read from the snapshot before the state manager clears it, so the reward can
        // still be shown while it cannot be claimed twice.
        long mysteryBoxId = currentState.goalRewardClaimableId();
        showMysteryBoxReward(mysteryBoxId);

        stateManager.resetGoalRewardClaimableId();
        break;
      case MASTERY_REWARD:
        showMysteryBoxReward(currentState.masteryRewardClaimableItem().id());

        // Clears both the viewed flag and the claimable item, so the same mastery reward is not
        // offered again.
        uiStateManager.resetMasteryRewardDialogViewed();
        stateManager.resetMasteryRewardClaimableItem();
        break;
      default:
        eventBus.dispatchEvent(new Event(Event.Type.SOLO_SERIES_DIALOGS_FINISHED));
        break;
    }
    // Closing after the next dialog has been asked for, rather than before, means this presenter
    // is still open while that dialog starts.
    UIUtils.runOnUIThreadDelayed(new Runnable()
    {
      @Override
      public void run()
      {
        close();
      }
    }, nextType == SoloSeriesDialogType.NONE ? 0 : 100);
  }

  @Override
  public void onShow()
  {
    super.onShow();

    // Fades in at once; the text and animations arrive later through onAnimationLoaded.
    dialogView.fadeIn();
    String eventCenterAnimUrl = eventController.getCenterAnimUrl();
    String particleAnimUrl = eventController.getParticleAnimUrl();
    String centerAnimUrl = null;
    // Only badge dialogs keep the event's particle URL.
    if (!isBadgeDialog()) {
      particleAnimUrl = null;
    }
    // Badge dialogs download only the particle animation
    if (dialogType != SoloSeriesDialogType.EVENT_COMPLETE && dialogType != SoloSeriesDialogType.MASTERY_COMPLETE) {
      // Mastery intro and milestone use bundled star assets for both layers and download nothing.
      if (usesBlingAnimations()) {
        centerAnimReader = AssetUtils.getAssetJsonReader(dialogView.getContext(), "lottie_words3/dialog_stars_main.json");
        particleAnimReader = AssetUtils.getAssetJsonReader(dialogView.getContext(), "lottie_words3/dialog_stars_main_bling.json");
        particleAnimUrl = null;
      } else if (dialogType == SoloSeriesDialogType.MASTERY_REWARDS_INTRO) {
        // The rewards-intro dialog gets no animation at all, so both readers stay null.
        particleAnimUrl = null;
      } else {
        // Only the remaining non-badge types, such as EVENT_INTRO, download the event's centre
        // animation.
        centerAnimUrl = eventCenterAnimUrl;
      }
    }

    // Both counts are settled before any download starts, so no callback can compare against a
    // partial total.
    if (!TextUtils.isEmpty(centerAnimUrl)) {
      pendingAnimationCount++;
    }

    if (!TextUtils.isEmpty(particleAnimUrl)) {
      pendingAnimationCount++;
    }

    // With nothing to download, the dialog is filled immediately: loadedAnimationCount becomes 1,
    // which is at least 0. This is the path for bling and rewards-intro dialogs.
    if (pendingAnimationCount == 0) {
      onAnimationLoaded();
    }

    if (!TextUtils.isEmpty(centerAnimUrl)) {
      subscriptions.add(requestProvider.downloadJsonFromUrl(centerAnimUrl)
        .subscribeOn(W2Schedulers.executorScheduler())
        .observeOn(mainThreadScheduler())
        .subscribe(new Observer<JsonReader>()
      {
        @Override
        public void onCompleted()
        {
        }

        @Override
        public void onError(Throwable e)
        {
          // A failed download still counts as loaded, so the dialog shows without that layer
          // instead of waiting.
          centerAnimReader = null;
          onAnimationLoaded();
        }

        @Override
        public void onNext(JsonReader jsonReader)
        {
          centerAnimReader = jsonReader;
          onAnimationLoaded();
        }
      }));
    }

    if (!TextUtils.isEmpty(particleAnimUrl)) {
      subscriptions.add(requestProvider.downloadJsonFromUrl(particleAnimUrl)
        .subscribeOn(W2Schedulers.executorScheduler())
        .observeOn(mainThreadScheduler())
        .subscribe(new Observer<JsonReader>()
      {
        @Override
        public void onCompleted()
        {
        }

        @Override
        public void onError(Throwable e)
        {
          particleAnimReader = null;
          onAnimationLoaded();
        }

        @Override
        public void onNext(JsonReader jsonReader)
        {
          particleAnimReader = jsonReader;
          onAnimationLoaded();
        }
      }));
    }
  }

  /**
   * Dialog types that play the bundled star animations.
   */
  private boolean usesBlingAnimations()
  {
    return dialogType == SoloSeriesDialogType.MASTERY_INTRO || dialogType == SoloSeriesDialogType.MASTERY_MILESTONE;
  }

  /**
   * Dialog types that show a badge image.
   */
  boolean isBadgeDialog()
  {
    return dialogType == SoloSeriesDialogType.EVENT_COMPLETE || dialogType == SoloSeriesDialogType.MASTERY_COMPLETE;
  }

  /**
   * Counts one finished load and, once the count reaches the pending total, tracks the view, fills
   * the text and starts playback. For example, EVENT_INTRO with a centre URL has a pending count
   * of 1, so the first callback, success or failure, fills the dialog.
   */
  void onAnimationLoaded()
  {
    loadedAnimationCount++;

    // Uses >= so the zero-pending call from onShow (1 against 0) also passes.
    if (loadedAnimationCount >= pendingAnimationCount) {
      if (dialogType == SoloSeriesDialogType.MASTERY_MILESTONE || dialogType == SoloSeriesDialogType.MASTERY_COMPLETE) {
        // Mastery milestone and completion are tracked by the completed reward interval, not by a
        // fixed track string.
        taxonomyHelper.trackDialogViewed(uiStateManager.getIntervalCompletedForCurrentMasteryReward(), getChallengeTaxonomyString());
      } else {
        if (!TextUtils.isEmpty(dialogType.getTrackString())) {
          taxonomyHelper.trackDialogViewed(dialogType.getTrackString(), getChallengeTaxonomyString());
        }
      }
      if (badge != null) {
        if (dialogType == SoloSeriesDialogType.EVENT_COMPLETE) {
          //  if we are showing the event completed
          taxonomyHelper.trackBadgeDialog("view", badge.stringIdentifier(), getChallengeTaxonomyString());
        } else if (dialogType == SoloSeriesDialogType.MASTERY_COMPLETE) {
          taxonomyHelper.trackBadgeDialog("view", String.valueOf(badge.id()), getChallengeTaxonomyString());
        }
      }
      populateDialogView();
      dialogView.setAndPlayAnimations(centerAnimReader, particleAnimReader);
    }
  }

  /**
   * Sets the text for each type from string resources. Badge types also load the badge image, and
   * mastery types configure particles or the rewards info view. Types not listed leave the view
   * unchanged.
   */
  void populateDialogView()
  {
    switch (dialogType) {
      case EVENT_COMPLETE:
        dialogView.setTitleText(getLocalizedString(R.string.sp_dialog_event_complete_title));
        dialogView.setPostTitleText(getLocalizedString(R.string.sp_dialog_event_complete_main));
        dialogView.setBodyText(getLocalizedString(R.string.sp_dialog_event_complete_main_two, badgePrimaryText));
        dialogView.setButtonText(getLocalizedString(R.string.sp_dialog_event_complete_button_one));
        dialogView.setBadgeImageUrl(badgeImageUrl);
        dialogView.loadBadge();
        break;
      case EVENT_INTRO:
        dialogView.setPreTitleText(getLocalizedString(R.string.sp_dialog_event_intro_pre_title));
        dialogView.setTitleText(getLocalizedString(R.string.sp_dialog_event_intro_title, eventController.getName()));
        dialogView.setPostTitleText(getLocalizedString(R.string.sp_dialog_event_intro_post_title));
        // The body shows the time left until the event ends.
        dialogView.setBodyText(getLocalizedString(R.string.sp_dialog_event_intro_main, formatCountdown(eventController.getEndTime().getTime())));
        dialogView.setButtonText(getLocalizedString(R.string.sp_dialog_event_intro_button_one));
        break;
      case MASTERY_INTRO:
        dialogView.setTitleText(getLocalizedString(R.string.ss_mastery_intro_dialog_title));
        dialogView.setBodyText(getLocalizedString(R.string.ss_mastery_intro_dialog_subtitle));
        dialogView.setButtonText(getLocalizedString(R.string.ss_mastery_intro_dialog_button));
        // Intro and milestone loop their particles over the centre animation.
        dialogView.update(createParticleViewData());
        break;
      case MASTERY_MILESTONE:
        dialogView.setTitleText(getLocalizedString(R.string.ss_mastery_milestone_dialog_title));
        dialogView.setBodyText(getLocalizedString(R.string.ss_mastery_milestone_dialog_subtitle, uiStateManager.getStarThresholdForCurrentMasteryReward(), uiStateManager.getMysteryBoxNameForCurrentMasteryReward()));
        dialogView.setButtonText(getLocalizedString(R.string.ss_mastery_see_rewards_button));
        dialogView.update(createParticleViewData());
        break;
      case MASTERY_REWARDS_INTRO:
        dialogView.setTitleText(getLocalizedString(R.string.ss_mastery_rewards_intro_dialog_title));
        dialogView.setBodyText(getLocalizedString(R.string.ss_mastery_rewards_intro_dialog_subtitle));
        dialogView.setButtonText(getLocalizedString(R.string.ss_mastery_rewards_intro_dialog_button));
        dialogView.prepareMasteryRewardsInfoView();
        break;
      case MASTERY_COMPLETE:
        dialogView.setTitleText(getLocalizedString(R.string.ss_mastery_complete_dialog_title));
        dialogView.setBodyText(getLocalizedString(R.string.ss_mastery_complete_dialog_subtitle, uiStateManager.getMysteryBoxNameForCurrentMasteryReward()));
        dialogView.setButtonText(getLocalizedString(R.string.ss_mastery_see_rewards_button));
        dialogView.setBadgeImageUrl(badgeImageUrl);
        dialogView.loadBadge();
    }
  }

  /**
   * Particles loop, align with the centre animation and start after a delay of 500.
   */
  private SoloSeriesLottieDialogViewData createParticleViewData()
  {
    return SoloSeriesLottieDialogViewData.builder()
        .loopParticles(true)
        .particlesMatchCenter(true)
        .particlesDelay(500)
        .build();
  }

  /**
   * Passes the difference between the end time and the server-adjusted client clock, together with
   * four format resources; Localize picks one of them to present that span.
   */
  private String formatCountdown(long endTime)
  {
    return Localize.getPrettyCountdownTime(dialogView.getContext()
        , endTime - serverTimeProvider.getClientServerAdjustedTime()
        , R.string.timer_days_hours
        , R.string.timer_hours_minutes
        , R.string.timer_minutes_seconds
        , R.string.timer_seconds);
  }

  /**
   * Formats a resource through the view's context, so dialogView must already exist when this is
   * called.
   */
  private String getLocalizedString(@StringRes int string, Object... formatArgs)
  {
    return dialogView.getContext().getString(string, formatArgs);
  }

  /**
   * Returns the identifier sent with every tracking call for this dialog. Event types send a
   * challenge id, and mastery milestone, mastery completion and goal rewards send the event and
   * level string.
   */
  public String getChallengeTaxonomyString()
  {
    switch (dialogType) {
      case EVENT_COMPLETE:
        return String.valueOf(stateManager.getLastFinishedEventChallengeId());
      case EVENT_INTRO:
        return String.valueOf(stateManager.getCurrentEventChallengeId());
      case MASTERY_MILESTONE:
      case MASTERY_COMPLETE:
      case GOAL_REWARD:
        return stateManager.getCurrentEventAndLevelString();
      default:
        // Other types send the literal text "null", not a null reference.
        return "null";
    }
  }

  // Main thread scheduler, measured by SafeDK; null when the SDK is disabled
  public static Scheduler mainThreadScheduler()
  {
    // The call is logged before the enabled check, so it is logged even when null is returned.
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
