/*
 * Adapts the shared score-event challenge manager for this app. After base initialization it
 * registers a handler with MysteryBoxManager that answers questions about the active challenge:
 * whether to include the doober reward, its image, a progress bar built around that image, the
 * score to win and an analytics callback. It also changes how reward dialogs are shown, builds its
 * own inline notification when a sub-event name is given, and supplies its own theme-word dialog
 * data when the custom tile rewards flow is enabled. Most methods read inherited state, such as
 * the active challenge, the current and next goals and the current activity, at the moment they
 * run.
 */
package com.meldelix.wwf3.eventchallenge.domain;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.eventchallenge.domain.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper;
import com.meldelix.words2.eventchallenge.domain.EventInlineEOSConfig;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeController;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeManager;
import com.meldelix.words2.eventchallenge.ui.EventChallengeWebViewNavigatorFactory;
import com.meldelix.words2.eventchallenge.ui.EventRewardDialogNavigatorFactory;
import com.meldelix.words2.eventchallenge.ui.ScoreEventChallengeDialogData;
import com.meldelix.words2.eventchallenge.ui.ScoreEventChallengePresenterData;
import com.meldelix.words2.eventchallenge.ui.ScoreEventRewardsDialogType;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.mysterybox.data.MysteryBoxRepository;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.eventchallenge.ui.ScoreEventInlineNotif;
import com.meldelix.wwf3.eventchallenge.ui.ScoreEventRewardsDialogPresenterFactory;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.ui.SpecialRewardViewModel;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData$W3EventProgressBarViewLevel;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData$ProgressCounter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Single;
import rx.SingleSubscriber;

/**
 * Built by W3ScoreEventChallengeManager_Factory. The four fields below hold the dependencies that
 * are not passed to the base class.
 */
@Singleton
public class W3ScoreEventChallengeManager extends ScoreEventChallengeManager {
  /**
   * Builds the presenter for every reward dialog that displayRewardDialog shows, from the dialog
   * data and the challenge active at show time.
   */
  private ScoreEventRewardsDialogPresenterFactory rewardsDialogPresenterFactory;
  /**
   * Receives the special-reward handler that onPostInitialize registers.
   */
  private MysteryBoxManager mysteryBoxManager;
  /**
   * Its isRewardsFlowEnabled flag decides, on each call, whether the two theme-word dialog methods
   * build their own data or use the base class's.
   */
  private CustomTileEOSConfig customTileEOSConfig;
  /**
   * Package-private, unlike the fields above. The mystery box completion callback tracks through
   * this helper, not through the one handed to the base class.
   */
  EventChallengeTaxonomyHelper taxonomyHelper3;

  /**
   * All arguments except the rewards dialog presenter factory, custom tile config, mystery box
   * manager and second taxonomy helper are forwarded to super. The listed four are kept only here.
   */
  @Inject
  public W3ScoreEventChallengeManager(Words2Application application,
                                      ChallengeRepository challengeRepository,
                                      Words2ZoomController zoomController,
                                      EconomyManager economyManager,
                                      EconomyEOSConfig economyConfig,
                                      CustomTileEOSConfig customTileConfig,
                                      EventChallengeConfig eventChallengeConfig,
                                      ImageLoaderManager imageLoaderManager,
                                      ExceptionLogger exceptionLogger,
                                      EventChallengeWebViewNavigatorFactory webViewNavigatorFactory,
                                      EventRewardDialogNavigatorFactory rewardDialogNavigatorFactory,
                                      ChallengeManager challengeManager,
                                      EventBus eventBus,
                                      EventChallengeTaxonomyHelper taxonomyHelper,
                                      PopupManager popupManager,
                                      Words2UserCenter userCenter,
                                      ServerTimeProvider serverTimeProvider,
                                      InventoryManager inventoryManager,
                                      ClaimableManager claimableManager,
                                      ScoreEventRewardsDialogPresenterFactory rewardsDialogPresenterFactory,
                                      W2BadgeEOSConfig badgeEOSConfig,
                                      MysteryBoxRepository mysteryBoxRepository,
                                      EventInlineEOSConfig inlineEOSConfig,
                                      MysteryBoxManager mysteryBoxManager,
                                      EventChallengeTaxonomyHelper taxonomyHelper3,
                                      Words2InstallTracker installTracker) {
    super(application, challengeRepository, zoomController, economyManager, economyConfig, eventChallengeConfig,
        imageLoaderManager, exceptionLogger, webViewNavigatorFactory, rewardDialogNavigatorFactory,
        challengeManager, eventBus, taxonomyHelper, popupManager, userCenter, serverTimeProvider,
        inventoryManager, claimableManager, badgeEOSConfig, mysteryBoxRepository, inlineEOSConfig,
        installTracker);

    this.rewardsDialogPresenterFactory = rewardsDialogPresenterFactory;
    this.mysteryBoxManager = mysteryBoxManager;
    this.customTileEOSConfig = customTileConfig;

    this.taxonomyHelper3 = taxonomyHelper3;
  }

  /**
   * Base initialization runs first, then the handler is registered. The handler closes over this
   * manager, so each of its calls goes through the inherited getActiveChallenge at call time.
   */
  @Override
  public void onPostInitialize() {
    super.onPostInitialize();

    // Registers the special reward under InventoryItemType.MYSTERY_BOX_DOOBER. Every method below reads the active
    // challenge when it is called, not when it is registered.
    this.mysteryBoxManager.registerSpecialReward(
        InventoryItemType.MYSTERY_BOX_DOOBER.getKey(),
        new MysteryBoxManager.SpecialRewardHandler() {
          @Override
          public boolean shouldIncludeRewardInResults() {
            // The reward counts only for a challenge whose config version is at least 1.5 and that
            // has started, has not expired and is not completed. A version of 1.4, or no active
            // challenge, gives false.
            boolean shouldInclude =
                getActiveChallenge() != null &&
                    getActiveChallenge().getConfigVersion() >= 1.5 &&
                    getActiveChallenge().hasStarted() &&
                    !getActiveChallenge().hasExpired() &&
                    !getActiveChallenge().isCompleted();
            if (shouldInclude) {
              // A true result also starts a challenge fetch as a side effect, before the result is
              // returned.
              fetchChallenges();
            }
            return shouldInclude;
          }

          @Override
          public Single<W3EventProgressBarViewData> getProgressBarViewData() {
            // The null check happens when the Single is built. The image load starts only when a
            // subscriber arrives, and the active challenge is read again at that point.
            if (getActiveChallenge() == null) {
              // The error is deferred, so it reaches each subscriber at subscription time instead
              // of being thrown while the Single is built.
              return Single.defer(() -> Single.error(new Exception("no active challenge")));
            }

            return Single.create(subscriber -> loadEventProgressBarData(subscriber));
          }

          // Builds the progress bar only after the doober image has loaded, so that image becomes
          // the counter icon. A failed load ends the Single with an error.
          private void loadEventProgressBarData(SingleSubscriber subscriber) {
            imageLoaderManager.loadImageFromURL(
                getActiveChallenge().getDooberImageUrl(),
                new W2ImageLoadingListener() {
                  @Override
                  public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                    // Starts from the shared event carousel progress bar data and changes only the
                    // fields set below.
                    W3EventProgressBarViewData defaultVD = W3ComponentProvider.get().provideEventCarouselDataUseCase().getEventProgressBarViewData();
                    List<W3EventProgressBarViewData$W3EventProgressBarViewLevel> modifiedLevels = new ArrayList<>();
                    for (W3EventProgressBarViewData$W3EventProgressBarViewLevel level : defaultVD.levels()) {
                      // Each level image is enlarged by 20 percent. For example, a scale of 1.0
                      // becomes 1.2 and 0.5 becomes 0.6. The levels keep their order.
                      W3EventProgressBarViewData$W3EventProgressBarViewLevel modifiedLevel = level.toBuilder()
                          .imageScale(level.imageScale() * 1.2f)
                          .build();
                      modifiedLevels.add(modifiedLevel);
                    }
                    // The counter sits below a 20 dp bar and counts up to the active challenge's
                    // score to win. It shows the just-loaded doober bitmap as its icon.
                    W3EventProgressBarViewData vd = defaultVD.toBuilder()
                        .progressBarHeightDp(20)
                        .levels(modifiedLevels)
                        .title(getActiveChallenge().getEventProgressBannerTitle())
                        .progressCounterPosition(W3EventProgressBarViewData$ProgressCounter.BELOW)
                        .progressCounterMax(getActiveChallenge().getWinCondition().getScoreToWin())
                        .progressCounterIcon(bitmap)
                        .build();
                    subscriber.onSuccess(vd);
                  }

                  @Override
                  public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
                    // The fail reason is dropped, so subscribers see only a generic exception.
                    subscriber.onError(new Exception("doober image failed to load"));
                  }
                }
            );
          }

          @Override
          public int getScoreToWin() {
            // Returns -1 when no challenge is active; otherwise returns the win condition's score
            // target.
            return getActiveChallenge() == null ? -1 : getActiveChallenge().getWinCondition().getScoreToWin();
          }

          @Override
          public Single<Bitmap> getImage() {
            // Follows the same pattern as the progress bar: it fails at once when no challenge is
            // active, and otherwise loads the doober image on subscribe and emits the bitmap as
            // is.
            return getActiveChallenge() != null
                ? Single.create(subscriber -> loadDooberImage(subscriber))
                : Single.defer(() -> Single.error(new Exception("no active challenge")));
          }

          private void loadDooberImage(SingleSubscriber subscriber) {
            imageLoaderManager.loadImageFromURL(
                getActiveChallenge().getDooberImageUrl(),
                new W2ImageLoadingListener() {
                  @Override
                  public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                    subscriber.onSuccess(bitmap);
                  }

                  @Override
                  public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
                    subscriber.onError(new Exception("doober image failed to load"));
                  }
                }
            );
          }

          @Override
          public Single<LottieComposition> getBackgroundLottie() {
            // Succeeds with a null composition instead of loading any animation.
            return Single.defer(() -> Single.just(null));
          }

          @Override
          public BaseDialogPresenter.DialogResultCallback<SpecialRewardViewModel> callback() {
            // Read once here, so the analytics event reports the challenge that was active when
            // the callback was created, even if another becomes active before the dialog
            // completes.
            final ScoreEventChallengeController activeChallenge = getActiveChallenge();
            if (activeChallenge == null) {
              // With no active challenge, the handler supplies no callback at all.
              return null;
            }

            return new BaseDialogPresenter.SimpleDialogResultCallback<SpecialRewardViewModel>() {
              @Override
              public void onComplete(SpecialRewardViewModel data) {
                // Tracks the challenge name, the reward's package id and quantity, and the win
                // condition's current score as read at completion time.
                taxonomyHelper3.trackMysteryBoxGoalCompletion(
                    activeChallenge.getName(),
                    data.packageId(),
                    activeChallenge.getWinCondition().getCurrentScore(),
                    data.quantity());
              }
            };
          }

          @Override
          public String getDescription(){
            // Both text methods return an empty string, whatever quantity is passed.
            return "";
          }

          @Override
          public String getDisplayName(int quantity){
            return "";
          }
        });
  }

  @Override
  public void displayRewardDialog(final ScoreEventChallengePresenterData data) {
    // The dialog is queued behind other popups, and nothing below runs until the popup manager
    // calls onShow.
    popupManager.presentAfterPopups(new PopupManager.PresentAfterPopupsContainer() {
      @Override
      public void onShow() {
        // The activity is looked up at show time, not when the dialog is queued. If it is missing
        // or finishing, the dialog is dropped and the completion marking below is skipped as well.
        final Words2UXBaseActivity activity = application.getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
          return;
        }

        // For dialog type a, the challenge is marked completed before the dialog appears. For type
        // e, the inherited mysteryBoxDialogShown flag is reset to false. Any other type only shows
        // the dialog.
        if (data.dialogType() == ScoreEventRewardsDialogType.a) {
          setChallengeCompleted();
        } else if (data.dialogType() == ScoreEventRewardsDialogType.e) {
          mysteryBoxDialogShown.set(false);
        }
        // The presenter gets the challenge active at show time, which may differ from the one
        // active when the dialog was queued.
        rewardsDialogPresenterFactory.create(data, getActiveChallenge()).show(activity);
      }

      @Override
      public String getDebugName() {
        return "W3 Score Event Reward";
      }
    });
  }

  @Override
  public Words2InlineNotification createInlineNotification(String eventTitle, String eventDescription, Bitmap eventIcon, @Nullable Runnable onClickAction,
                                                           String subEventName, Set<Integer> goalEventIndices) {
    // Only a non-null sub-event name selects this app's notification. Otherwise the base class
    // builds it.
    if (subEventName != null) {
      final Words2UXBaseActivity activity = application.getCurrentActivity();

      if (activity == null || activity.isFinishing()) {
        // With no usable activity, this returns null rather than falling back to the base
        // notification.
        return null;
      }

      // The show duration comes from Words2Config. The click listener ignores the clicked view and
      // only runs the optional action.
      Words2InlineNotification inlineNotif = ScoreEventInlineNotif.makeInlineNotif(activity, eventIcon, eventTitle, subEventName,
          goalEventIndices, Words2Config.getInlineNotifShowDuration(), v -> runOnClick(onClickAction, v), null);

      // Attaches the inherited visual listener before the notification is returned.
      inlineNotif.setVisualListener(inlineNotificationVisualListener);
      return inlineNotif;
    }

    return super.createInlineNotification(eventTitle, eventDescription, eventIcon, onClickAction, subEventName, goalEventIndices);
  }

  /**
   * A null check here lets a notification that has no action still be clicked.
   */
  private static void runOnClick(@Nullable Runnable onClickAction, View v) {
    if (onClickAction != null) {
      onClickAction.run();
    }
  }

  @Override
  public ScoreEventChallengeDialogData getThemeWordCompleteDialogData(Context context) {
    // The flag is read on every call, so a config change switches between this layout and the base
    // one without rebuilding the manager.
    if (customTileEOSConfig.isRewardsFlowEnabled()) {
      ScoreEventChallengeController challenge = getActiveChallenge();
      // The score comes from the inherited currentGoal, so that goal must be set before this
      // dialog is built.
      long completionScore = currentGoal.getCompletionScore();
      // The last goal is the one whose index equals the goal count minus one. With three goals,
      // index 2 is final and gets the mystery box subtitle, while indices 0 and 1 get a null
      // override. No active challenge counts as not final.
      boolean isFinalGoal = challenge != null && currentGoal.getIndex() == challenge.getGoals().size() - 1;
      String mysteryBoxSubtitle = isFinalGoal ? context.getString(R.string.theme_word_mystery_box_subtitle) : null;
      return ScoreEventChallengeDialogData.builder()
          .title(context.getString(R.string.new_theme_word_complete_title))
          .subtitle(context.getString(R.string.theme_word_complete_subtitle))
          .wordTiles(currentGoal.getSubtype())
          .score(completionScore)
          .mysteryBoxSubtitleOverride(mysteryBoxSubtitle)
          .build();
    } else {
      // With the rewards flow off, the base class builds the dialog.
      return super.getThemeWordCompleteDialogData(context);
    }
  }

  @Override
  public ScoreEventChallengeDialogData getNextThemeWordDialogData(Context context) {
    if (customTileEOSConfig.isRewardsFlowEnabled()) {
      // Describes the upcoming goal from the inherited nextGoal. Its tiles are shown faded, and
      // its score and index go into the dialog data.
      long completionScore = nextGoal.getCompletionScore();
      return ScoreEventChallengeDialogData.builder()
          .title(context.getString(R.string.new_next_theme_word_title))
          .message(context.getString(R.string.new_next_theme_word_message))
          .wordTiles(nextGoal.getSubtype())
          .score(completionScore)
          .areWordTilesFaded(true)
          .buttonText(context.getString(R.string.next_theme_word_button_text))
          .progressButtonText(context.getString(R.string.next_theme_word_progress_button_text))
          .goalIndex(nextGoal.getIndex())
          .build();
    } else {
      // With the rewards flow off, the base class supplies the next-goal dialog.
      return super.getNextThemeWordDialogData(context);
    }
  }
}
