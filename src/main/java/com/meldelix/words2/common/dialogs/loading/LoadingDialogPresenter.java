/*
 * Presenter for the loading dialog. All its collaborators arrive by injection and go straight to
 * BaseDialogPresenter, which supplies every behaviour; the Boolean type argument is the dialog's
 * result type.
 */
package com.meldelix.words2.common.dialogs.loading;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;

import javax.inject.Inject;

/**
 * Presents the loading dialog, a spinner that reports no result.
 */
public class LoadingDialogPresenter extends BaseDialogPresenter<LoadingDialogView, Boolean> {

    @Inject
    public LoadingDialogPresenter(LoadingDialogView view,
                                  DialogMvpManager dialogManager,
                                  EventBus eventBus,
                                  MemoryLeakMonitor memoryLeakMonitor) {
        // The fifth base-constructor argument is always null here; the other four are passed
        // through unchanged.
        super(view, dialogManager, eventBus, memoryLeakMonitor, null);
    }
}
