/*
 * Drives the achievement-completed dialog as a state machine. onShow fills the view from the
 * presenter data and starts the first step of either the usual or the first-time sequence. After
 * that, each animation end or continue click advances one step through showNextState, and
 * waitingForContinue decides which of the two inputs may do so. The constructor works out the
 * HUD's start and end XP and asks for the XP goal of the starting level; the view reads these back
 * through the package-private getters. A connectivity listener added at construction closes the
 * dialog when the device goes offline and is removed in onClose.
 */
package com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE;

import com.meldelix.words2.achievements.AchievementTaxonomyHelper;
import com.meldelix.words2.achievements.domain.AchievementCategory;
import com.meldelix.words2.achievements.domain.GetLevelXpGoalUseCase;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigatorFactory;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.achievements.data.AchievementCompleteDialogPresenterData;
import com.meldelix.wwf3.hud.AchievementHudPresenter;
import com.meldelix.wwf3.hud.AchievementHudPresenterFactory;
import com.meldelix.wwf3.hud.ui.HeaderType;

import javax.inject.Inject;

/**
 * Presenter of the achievement-completed dialog. The dialog plays its steps one after another:
 * each step's animation reports its end through onAnimationEnd(), and the presenter picks the
 * next step. In its first-time (FTUE) form the dialog also explains the card, the pages reward
 * and the HUD with tooltips, each waiting for the continue button. The HUD at the top shows the
 * player's XP in the current level go from its value before the reward to its value after it.
 */
public class AchievementCompletedFtuePresenter extends BaseDialogPresenter<AchievementCompletedFtueView, Void>
    implements Words2ConnectivityManager.ConnectionChangedListener, AchievementHudPresenter.Interactor {

  /**
   * Steps of the usual dialog: card, reward, pages flying up to the HUD, checkbox, card out.
   */
  enum NormalViewState {
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH
  }

  /**
   * Steps of the first-time dialog: card, congratulations tooltip, reward, pages tooltip, pages
   * flying up to the HUD, HUD tooltip, checkbox, card out, dialog out, done.
   */
  enum FtueViewState {
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH,
    SIXTH,
    SEVENTH,
    EIGHTH,
    NINTH,
    TENTH
  }

  /**
   * The id under which finish() reports the dismissal to the popup manager.
   */
  private static final String POPUP_ID = "AchievementCompleted";

  private final PopupManager popupManager;
  private final Words2UserCenter userCenter;
  private final ExceptionLogger exceptionLogger;
  private final AchievementCompleteDialogPresenterData presenterData;
  private final AchievementHudPresenterFactory hudPresenterFactory;
  private final OfflineDialogNavigatorFactory offlineDialogNavigatorFactory;
  private final Words2ConnectivityManager connectivityManager;
  private final AchievementTaxonomyHelper taxonomyHelper;

  /**
   * Null until onShow starts a sequence; only the field of the active sequence is ever set.
   */
  private NormalViewState normalViewState;
  private FtueViewState ftueViewState;
  /**
   * True while a tooltip step is shown. It blocks onAnimationEnd and is the only state in which
   * onContinueClick acts.
   */
  private boolean waitingForContinue;

  /**
   * The end and start of the HUD's XP fill within the current level. They stay 0 if the user can't
   * be loaded.
   */
  private long animationEndXp;
  private long animationStartXp;
  private long animationStartLevel;
  /**
   * Stays 0 until the goal use case answers.
   */
  private long animationGoalXp;

  @Inject
  public AchievementCompletedFtuePresenter(AchievementCompletedFtueView view,
                                           DialogMvpManager dialogMvpManager,
                                           PopupManager popupManager,
                                           EventBus eventBus,
                                           Words2UserCenter userCenter,
                                           MemoryLeakMonitor memoryLeakMonitor,
                                           ExceptionLogger exceptionLogger,
                                           AchievementCompleteDialogPresenterData presenterData,
                                           AchievementHudPresenterFactory hudPresenterFactory,
                                           OfflineDialogNavigatorFactory offlineDialogNavigatorFactory,
                                           Words2ConnectivityManager connectivityManager,
                                           AchievementTaxonomyHelper taxonomyHelper,
                                           GetLevelXpGoalUseCase levelXpGoalUseCase) {
    // The data's callback is handed to the base presenter.
    super(view, dialogMvpManager, eventBus, memoryLeakMonitor, presenterData.callback());
    this.popupManager = popupManager;
    this.userCenter = userCenter;
    this.exceptionLogger = exceptionLogger;
    this.presenterData = presenterData;
    this.hudPresenterFactory = hudPresenterFactory;
    this.offlineDialogNavigatorFactory = offlineDialogNavigatorFactory;
    this.connectivityManager = connectivityManager;
    this.taxonomyHelper = taxonomyHelper;

    // The reward is already in the player's XP: the HUD starts from the XP before it.
    try {
      User user = userCenter.getUser();
      animationEndXp = user.getXpForCurrentLevel();
      animationStartLevel = user.getLevel();
    } catch (UserNotFoundException e) {
      exceptionLogger.caughtException(e);
    }
    // Clamped at 0: an end of 120 with a reward of 50 gives a start of 70, but an end of 30 with a
    // reward of 50 gives 0 rather than -20.
    animationStartXp = Math.max(0, animationEndXp - presenterData.xpReward());

    // The listener is removed again in onClose.
    connectivityManager.addConnectivityListener(this);
    // The goal is requested for the starting level; the subscription is registered with the base
    // presenter.
    registerSubscription(levelXpGoalUseCase.execute(animationStartLevel, this::onXpGoalLoaded));
  }

  private void onXpGoalLoaded(Long xpGoal) {
    animationGoalXp = xpGoal;
    // The view may be null here, so the bar is refreshed only when the view exists.
    if (view != null) {
      view.updateHudProgressBar();
    }
  }

  @Override
  public void onShow() {
    super.onShow();

    view.setAchievementTitle(presenterData.title());
    view.setDescription(presenterData.description());
    view.setPageAmount(presenterData.xpReward());
    view.setAchievementTierFrame(presenterData.tierFrameIndex());
    view.setAchievementImage(presenterData.imageSrc());
    view.setAchievementCategoryStripe();
    // The HUD presenter takes this presenter as its interactor, with the minimal header.
    view.setHudPresenter(hudPresenterFactory.create(this, HeaderType.MINIMAL));
    view.setupAndPlaySparkleAnimation();

    // The isFtue flag picks the sequence here, and showNextState checks the same flag on every
    // step.
    if (presenterData.isFtue()) {
      showFtueState(FtueViewState.FIRST);
    } else {
      showNormalState(NormalViewState.FIRST);
    }
  }

  /**
   * The step's animation ended: the next step starts, unless the step waits for the continue
   * button.
   */
  public void onAnimationEnd() {
    // While a tooltip is waiting, animation ends are ignored, so the step stays until the button
    // is pressed.
    if (waitingForContinue) {
      return;
    }
    showNextState();
  }

  public void onContinueClick() {
    // Clicks outside a tooltip step do nothing, so a tap can't skip an animation.
    if (!waitingForContinue) {
      return;
    }
    waitingForContinue = false;
    showNextState();
  }

  private void showNextState() {
    if (presenterData.isFtue()) {
      // Advances by ordinal, e.g. from FOURTH (3) to FIFTH (4). TENTH is the last value and has no
      // successor, so the first-time sequence closes only through finish() in NINTH.
      if (ftueViewState != null && ftueViewState.ordinal() + 1 < FtueViewState.values().length) {
        showFtueState(FtueViewState.values()[ftueViewState.ordinal() + 1]);
      }
    } else if (normalViewState != null) {
      // After FIFTH the usual sequence has no next value, so the dialog finishes.
      if (normalViewState.ordinal() + 1 < NormalViewState.values().length) {
        showNormalState(NormalViewState.values()[normalViewState.ordinal() + 1]);
      } else {
        finish();
      }
    }
  }

  /**
   * Each step starts one view action; the steps that don't wait for continue move on when
   * onAnimationEnd is called.
   */
  private void showNormalState(NormalViewState state) {
    normalViewState = state;
    switch (state) {
      case FIRST:
        view.scheduleCardAnimationEnd();
        break;
      case SECOND:
        view.startRewardAnimation();
        break;
      case THIRD:
        showPagesFlyUp();
        break;
      case FOURTH:
        view.showCheckbox();
        break;
      case FIFTH:
        view.fadeOutCardContainer();
        break;
    }
  }

  private void showFtueState(FtueViewState state) {
    ftueViewState = state;
    switch (state) {
      case FIRST:
        view.scheduleCardAnimationEnd();
        break;
      case SECOND:
        // Tooltip steps set the flag, so only onContinueClick leaves them.
        waitingForContinue = true;
        view.showCongratulationsTooltip();
        break;
      case THIRD:
        view.hideCongratulationsTooltip();
        view.startRewardAnimation();
        break;
      case FOURTH:
        waitingForContinue = true;
        view.showPagesTooltip();
        break;
      case FIFTH:
        view.hidePagesTooltip();
        showPagesFlyUp();
        break;
      case SIXTH:
        waitingForContinue = true;
        view.showHudTooltip();
        break;
      case SEVENTH:
        view.showCheckbox();
        break;
      case EIGHTH:
        view.fadeOutCardContainer();
        break;
      case NINTH:
        // Reached once the card has faded out in EIGHTH.
        finish();
        break;
      case TENTH:
        // The terminal step that finish() sets; showNextState stops here.
        break;
    }
  }

  /**
   * The HUD slides in, then the pages fly up to it and its XP bar fills to the new XP.
   */
  private void showPagesFlyUp() {
    // Shared by THIRD of the usual sequence and FIFTH of the first-time one.
    view.slideInHudRecyclerView();
    view.delayHudSlideIn();
    view.scheduleFlyUpAnimationEnd();
  }

  private void finish() {
    if (presenterData.isFtue()) {
      // Marking TENTH leaves no next step, so later animation ends can't restart the sequence.
      ftueViewState = FtueViewState.TENTH;
    }
    // The popup manager is told of the dismissal before the view fades out.
    popupManager.popupDismissed(POPUP_ID);
    view.fadeOutTheView();
  }

  /**
   * Package-private, for the view in this package.
   */
  long getAnimationStartXp() {
    return animationStartXp;
  }

  long getAnimationEndXp() {
    return animationEndXp;
  }

  long getAnimationStartLevel() {
    return animationStartLevel;
  }

  long getAnimationGoalXp() {
    return animationGoalXp;
  }

  AchievementCategory getAchievementCategory() {
    return presenterData.achievementCategory();
  }

  /**
   * Left empty and without calling super, so back does nothing while the dialog plays.
   */
  @Override
  public void onBackButtonClicked() {
  }

  /**
   * No step waits on the HUD bar finishing.
   */
  @Override
  public void onProgressBarUpdateFinish() {
  }

  @Override
  public void onConnected() {
  }

  @Override
  public void onDisconnected() {
    // The view may already be gone; the offline dialog opens either way.
    if (view != null) {
      view.dismiss();
    }
    // This navigator needs no data. The activity is cast to the Words2 type that the factory
    // takes.
    offlineDialogNavigatorFactory.create((Words2UXBaseActivity) getActivity()).execute(null);
  }

  @Override
  protected void onClose() {
    super.onClose();
    // Pairs with the listener added in the constructor, so a closed dialog isn't told of later
    // disconnects.
    connectivityManager.removeConnectivityListener(this);
  }
}
