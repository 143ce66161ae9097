package com.meldelix.words2.ui.dialog.mvp;

import android.app.Activity;

/**
 * A dialog presenter as the dialog manager tracks it: the manager makes the top one visible,
 * closes them all when their activity is gone, and closes one on request.
 */
public interface DialogPresenter {

    /** Shows the presenter's dialog views; called by the manager once it tracks the presenter. */
    void makeVisible();

    /** The activity the dialogs were shown on, or null when it is gone. */
    Activity getActivity();

    /** Closes the presenter and its dialogs. Returns true when it was open. */
    boolean close();

    /** Dismisses every dialog view of the presenter. */
    void closeAllDialogViews();
}
