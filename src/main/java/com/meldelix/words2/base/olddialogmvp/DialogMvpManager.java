package com.meldelix.words2.base.olddialogmvp;

import android.app.Activity;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.ui.dialog.mvp.DialogPresenter;

import java.util.ArrayDeque;
import java.util.Deque;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton that is responsible for managing dialogs.
 */
@Singleton
public class DialogMvpManager implements EventBus.IEventHandler {

    private PopupManager popupManager;

    /**
     * Keep track of all currently open dialogs.
     */
    private Deque<DialogPresenter> openDialogs;

    @Inject
    public DialogMvpManager(PopupManager popupManager) {
        this.popupManager = popupManager;

        openDialogs = new ArrayDeque<>();
        // Registers for DIALOG_DISMISSED once, when the singleton is built.
        EventBus.getInstance().registerEvent(new Event.Type[] {
                Event.Type.DIALOG_DISMISSED,
        }, this);
    }

    /**
     * @deprecated This exists to provide means to use the Dialog manager outside of a scope injected through Dagger.
     */
    @Deprecated
    public static DialogMvpManager getInstance() {
        return W2ComponentProvider.get().provideDialogMvpManager();
    }

    /**
     * Close all active dialogs, and clean up all references.
     */
    public void closeActiveDialogs() {
        // Terminates because closeDialog always finds and removes the head it is given, shrinking
        // the deque each pass.
        while (!openDialogs.isEmpty()) {
            closeDialog(openDialogs.peek());
        }
    }

    /**
     * Attempt to show the given dialog presenter.
     *
     * @return False if not able to show dialog, true otherwise.
     */
    public boolean showDialog(DialogPresenter dialogPresenter) {
        // Dialogs left over from an activity that is no longer current are closed before the new
        // presenter is tracked.
        cleanup();

        // push puts the presenter at the head, which is what peek, makeVisible and cleanup treat
        // as the top dialog.
        openDialogs.remove(dialogPresenter);
        openDialogs.push(dialogPresenter);

        openDialogs.peek().makeVisible();

        // Always returns true.
        return true;
    }

    public void cleanup() {
        if (!openDialogs.isEmpty()) {
            // Only the top presenter's activity is checked; if it is gone, not current, or
            // finishing, every tracked presenter is closed.
            Activity activity = openDialogs.peek().getActivity();

            // If the dialogs belong to the currently running activity, skip this.
            if (activity == null || activity != Words2Application.getInstance().getCurrentActivity() || activity.isFinishing()) {

                // A failure closing one presenter is reported and the loop goes on to the rest.
                for (DialogPresenter presenter : openDialogs) {
                    try {
                        presenter.close();
                    } catch (Exception e) {
                        Words2Application.getInstance().caughtException(e);
                    }
                }

                // Cleared here whether or not each close removed its own entry.
                openDialogs.clear();
            }
        }
    }

    /**
     * Attempt to close a dialog presenter.
     *
     * @return True if was able to close the dialog.
     */
    public boolean closeDialog(DialogPresenter presenterToClose) {
        for (DialogPresenter openDialog : openDialogs) {
            // Matches by identity, not equals.
            if (presenterToClose == openDialog) {
                openDialogs.remove(presenterToClose);

                presenterToClose.closeAllDialogViews();
                // The popup manager is told only when a tracked presenter was actually removed.
                popupManager.popupDismissed();

                return true;
            }
        }
        return false;
    }

    @Override
    public void onEventDispatched(Event event) {
        if (event == null) {
            return;
        }

        switch (event.getEventType()) {
            case DIALOG_DISMISSED:
                break;
            default:
                break;
        }
    }

    public boolean isShowingPopup() {
        // True while any presenter is still tracked.
        return !openDialogs.isEmpty();
    }

}
