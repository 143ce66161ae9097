/*
 * Presenter for the streaks first-time dialog that ties showing and closing to side effects in the
 * streaks domain. Showing the dialog records a view event, marks a popup as on screen and saves
 * that the intro has been seen. Closing it clears the popup flag and records a click event. Errors
 * from the save call go to the exception logger and are not rethrown.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.streaks.domain.SetHasSeenStreaksFtueUseCase;
import com.meldelix.wwf3.streaks.domain.StreaksPopupReceiver;
import com.meldelix.wwf3.streaks.domain.StreaksTaxonomyHelper;

import javax.inject.Inject;

import rx.functions.Actions;

public class StreaksFtueDialogPresenter extends BaseDialogPresenter<StreaksFtueDialogView, Void> {

  private SetHasSeenStreaksFtueUseCase setHasSeenUseCase;
  private ExceptionLogger exceptionLogger;
  private StreaksPopupReceiver popupReceiver;
  private StreaksTaxonomyHelper taxonomyHelper;

  @Inject
  public StreaksFtueDialogPresenter(StreaksFtueDialogView view,
                                    DialogMvpManager dialogMvpManager,
                                    EventBus eventBus,
                                    MemoryLeakMonitor memoryLeakMonitor,
                                    SetHasSeenStreaksFtueUseCase setHasSeenUseCase,
                                    ExceptionLogger exceptionLogger,
                                    StreaksPopupReceiver popupReceiver,
                                    StreaksTaxonomyHelper taxonomyHelper) {
    // The Void type parameter means this presenter carries no data, so null fills that slot in the
    // base constructor.
    super(view, dialogMvpManager, eventBus, memoryLeakMonitor, null);
    this.setHasSeenUseCase = setHasSeenUseCase;
    this.exceptionLogger = exceptionLogger;
    this.popupReceiver = popupReceiver;
    this.taxonomyHelper = taxonomyHelper;
    configureAutoDismiss();
  }

  private void configureAutoDismiss() {
    // Asks the base presenter to close the dialog when the device goes offline. It runs from the
    // constructor, so the setting is in place before the first onShow.
    setAutoDismissWhenOffline(true);
  }

  @Override
  public void onShow() {
    super.onShow();
    taxonomyHelper.trackFtueView();
    popupReceiver.setIsShowingPopup(true);
    // Success is ignored through an empty action, and only errors are handled, by handing them to
    // logException.
    setHasSeenUseCase.execute(true, Actions.empty(), this::logException);
  }

  private void logException(Throwable throwable) {
    exceptionLogger.caughtException(throwable);
  }

  @Override
  public void onClose() {
    super.onClose();
    popupReceiver.setIsShowingPopup(false);
    taxonomyHelper.trackFtueClick();
  }
}
