/*
 * Presents the level-up dialog. It loads the XP goal for the level before the new one, fills the
 * view's texts, tracks views and clicks, and reacts to connectivity changes. The constructor
 * registers the presenter as a connectivity listener and subscribes to GetLevelXpGoalUseCase, and
 * onClose removes that listener, so the two stay paired. populateTexts is called both in onShow
 * and when the goal arrives, so the texts are refreshed whichever happens first. Losing the
 * connection dismisses the dialog and opens the offline dialog.
 */
package com.meldelix.wwf3.achievements.ui;

import androidx.annotation.ColorRes;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.achievements.AchievementTaxonomyHelper;
import com.meldelix.words2.achievements.domain.AchievementGenre;
import com.meldelix.words2.achievements.domain.GetLevelXpGoalUseCase;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigatorFactory;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.achievements.ui.achievementslist.AchievementsListNavigatorFactory;
import com.meldelix.wwf3.achievements.ui.achievementslist.BaseAchievementActivity;

import javax.inject.Inject;
import javax.inject.Named;

/**
 *  This dialog is shown when the user has leveled up, it presents their new level and some information about their progress and leveling up
*/
public class AchievementLevelupDialogPresenter extends BaseDialogPresenter<AchievementLevelupDialogView, Void> implements Words2ConnectivityManager.ConnectionChangedListener {
  private final GetLevelXpGoalUseCase levelXpGoalUseCase;
  private final AchievementTaxonomyHelper taxonomyHelper;

  private Words2ConnectivityManager connectivityManager;
  private Words2Application application;
  private AchievementsListNavigatorFactory achievementsListNavigatorFactory;
  private long newLevel;
  private PopupManager popupManager;
  private OfflineDialogNavigatorFactory offlineDialogNavigatorFactory;

  /**
   * Stays 0 until onXpGoalLoaded runs, so texts filled in onShow before the goal arrives see 0.
   */
  private long levelXpGoal;

  @Inject
  public AchievementLevelupDialogPresenter(AchievementLevelupDialogView view,
                                           DialogMvpManager dialogMvpManager,
                                           Words2Application application,
                                           OfflineDialogNavigatorFactory offlineDialogNavigatorFactory,
                                           AchievementsListNavigatorFactory achievementsListNavigatorFactory,
                                           AchievementTaxonomyHelper taxonomyHelper,
                                           Words2ConnectivityManager connectivityManager,
                                           PopupManager popupManager,
                                           EventBus eventBus,
                                           MemoryLeakMonitor memoryLeakMonitor,
                                           @Named("new_level") long newLevel,
                                           GetLevelXpGoalUseCase levelXpGoalUseCase) {
    super(view, dialogMvpManager, eventBus, memoryLeakMonitor, null);

    this.levelXpGoalUseCase = levelXpGoalUseCase;
    this.taxonomyHelper = taxonomyHelper;
    this.view = view;
    this.connectivityManager = connectivityManager;
    this.application = application;
    this.achievementsListNavigatorFactory = achievementsListNavigatorFactory;
    this.newLevel = newLevel;
    this.popupManager = popupManager;
    this.offlineDialogNavigatorFactory = offlineDialogNavigatorFactory;

    connectivityManager.addConnectivityListener(this);

    // The goal is requested for newLevel - 1; reaching level 5, for example, asks for the goal of
    // level 4. The resulting subscription is handed to the base presenter through
    // registerSubscription.
    registerSubscription(levelXpGoalUseCase.execute(newLevel - 1, this::onXpGoalLoaded));
  }

  private void onXpGoalLoaded(Long xpGoal) {
    levelXpGoal = xpGoal;
    // The goal is stored even when there is no view, so later populateTexts calls still see it;
    // only the immediate refresh is skipped.
    if (view != null) {
      view.populateTexts();
    }
  }

  @Override
  public void onShow() {
    super.onShow();

    // Tracking runs on every onShow, before the texts and the book animation.
    trackDialogView();

    view.populateTexts();
    view.playBookLevelupAnimation();
  }

  private void trackDialogView() {
    taxonomyHelper.trackLevelUpDialogView(newLevel);
  }

  long getNewLevel() {
    return newLevel;
  }

  long getLevelXpGoal() {
    return levelXpGoal;
  }

  public void onBackButtonPressed() {
    // Only reports the dismissal to PopupManager under the "LevelUpDialog" key; the view itself is
    // not dismissed here.
    popupManager.popupDismissed("LevelUpDialog");
  }

  @Override
  public void onConnected() {

  }

  public void onClickAchievementListButton() {

    taxonomyHelper.trackLevelUpDialogAchievementListButtonClick(newLevel);

    Words2UXBaseActivity curActivity = application.getCurrentActivity();

    // Outside an achievements screen, the achievements list is opened from the current activity
    // and the dialog stays up. Inside one, the dialog is dismissed instead, and PopupManager is
    // told only if the view still exists.
    if (!(curActivity instanceof BaseAchievementActivity)) {
      achievementsListNavigatorFactory.create(curActivity).execute(null);
    } else {
      if (view != null) {
        view.dismiss();
        popupManager.popupDismissed("LevelUpDialog");
      }
    }
  }

  @Override
  public void onDisconnected() {
    if (view != null) {
      view.dismiss();
    }

    // The offline dialog opens even when the view is already null. getActivity() is cast to
    // Words2UXBaseActivity, so it must be one or the cast throws.
    offlineDialogNavigatorFactory.create((Words2UXBaseActivity) getActivity()).execute(null);
  }

  @Override
  protected void onClose() {
    super.onClose();
    // Removes the listener added in the constructor, so a closed dialog no longer reacts to
    // disconnects by opening the offline dialog.
    connectivityManager.removeConnectivityListener(this);
  }

  @ColorRes
  public int getPillColor() {
    // The pill colour and its font colour both come from the AchievementGenre chosen by newLevel,
    // so the two match the same genre.
    return AchievementGenre.fromLevel(newLevel).getPillColorResId();
  }

  @ColorRes
  public int getPillFontColor() {
    return AchievementGenre.fromLevel(newLevel).getPillFontColorResId();
  }
}
