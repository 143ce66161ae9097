package com.meldelix.wfframework.ui.gameslist;

import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.base.FragmentCallbacks;

/**
 * Base of the game list screen (GameListFragment): a framework fragment whose dialogs are shown
 * and closed by id, with hooks for the host activity's resume and pause and for the buttons of
 * the dialogs that a subclass does not handle itself.
 */
public abstract class WFNewGameDialogsFragment extends BaseFragment {

    /** The host's callbacks; null when detached. */
    protected FragmentCallbacks getFragmentCallbacks() {
        return (FragmentCallbacks) getCallbacks();
    }

    /** Shows the dialog that createDialog builds for this id. */
    protected final void showDialogFragment(int id) {
        showDialog(id);
    }

    protected final void dismissDialogFragment(int id) {
        dismissDialog(id);
    }

    /** Called when the host activity resumes. */
    protected void onParentResume() {
    }

    /** Called when the host activity pauses. */
    protected void onParentPause() {
    }

    /** The positive button of a dialog of this fragment; ids a subclass does not handle end here. */
    public void onDialogPositive(int id) {
    }

    /** The negative button of a dialog of this fragment; ids a subclass does not handle end here. */
    public void onDialogNegative(int id) {
    }
}
