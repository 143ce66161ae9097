package com.meldelix.words2.base.olddialogmvp;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Window;
import android.view.WindowManager;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.common.utils.Utils;

public abstract class DialogMvpView<P extends DialogMvpPresenter, D extends DialogMvpModel.DialogMvpData> extends BaseDialog {

    protected boolean initialized;

    /**
     * Reference to the presenter that is presenting the dialog.
     * <br/>Do not modify the state of the presenter from this view... Strive for complete unidirectional data flow.
     *
     */
    protected P mPresenter;

    /**
     * The dialog's own lifecycle relay, and the listener that the lists inside it hand to their
     * adapters.
     */
    protected final ViewLifecycleRelay mViewLifecycleRelay = new ViewLifecycleRelay();
    protected final ViewLifecycleListener mViewLifecycleListener = new ViewLifecycleListener(mViewLifecycleRelay);

    public DialogMvpView(P presenter, Activity activity) {
        super(activity);
        // Stays false until init completes, which makes prepareForShow call init.
        initialized = false;
        setPresenter(presenter);
    }

    public DialogMvpView(P presenter, Activity activity, int theme) {
        super(activity, theme);
        initialized = false;
        setPresenter(presenter);
    }

    /**
     * Indicator that tells the presenter whether anything has to happen during a show call. 
     * View initialization should get called at least once, so all of the UI can get inflated.
     */
    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Used to set a presenter for a dialog.
     */
    public final void setPresenter(P presenter) {
        this.mPresenter = presenter;
    }

    protected void init() {
        // Window features have to be requested before the dialog's content is created.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(getBackgroundDrawable());
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        if (shouldBeFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Set last, so if an earlier step throws, init is tried again on the next show.
        initialized = true;
    }

    protected Drawable getBackgroundDrawable() {
        // Transparent unless a subclass supplies its own background.
        return new ColorDrawable(Color.TRANSPARENT);
    }

    protected void keepStatusBar() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Clears that one bit in the window flags, leaves the others unchanged, and reapplies the
        // attributes.
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
    }

    /**
     * Called when the back key is pressed. This method is intended to be overridden by subclasses
     * if a back action should be taken instead of the default behavior.
     *
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Update view with a model object via the presenter, which will call update here.
     */
    public void update(D data) { }

    /**
     * Override this to provide the contents for an optional edit text box that the view requires.
     */
    public String getEditTextBoxText() { return ""; }


    /**
     * Override this callback to perform stuff when the dialog edit text box completes.
     */
    public void onEditTextBoxComplete(String editText) { }

    /**
     * Override this callback to perform stuff when the dialog's positive button is pressed.
     *
     */
    public void onPositiveButtonPressed() { }

    /**
     * Override this callback to perform stuff when the dialog's negative button is pressed.
     *
     */
    public void onNegativeButtonPressed() { }

    /**
     * Let the presenter close the current dialog view.
     */
    @Override
    public final void dismiss() {
        // Routes through the presenter so the view stack stays in step; the window itself is
        // removed in closeView.
        mPresenter.closeCurrentDialogView();
    }

    /**
     * Remove the dialog associated with this view from the screen.
     * This should only be called internally by the DialogMvpPresenter.
     */
    final void closeView() {
        if (isShowing()) {
            // Goes through BaseDialog.dismiss, so HIDDEN and DESTROYED are relayed.
            super.dismiss();
        } else {
            // Not showing is reported with the current stack trace instead of being dismissed
            // again.
            String errorMsg = "Attempting to close a dialog that is not showing:" + Utils.getStackTraceString(DialogMvpPresenter.logCategory.getTag(), Thread.currentThread());
            Words2Application.getInstance().caughtException(new Exception(errorMsg));
        }

        // Runs whether or not the dialog was showing.
        Words2Application.getInstance().monitorForLeak(this);
    }

    /**
     * Override this if you want this view to be full screen.
     * If this is true, the Window will set its flag as
     * {@code WindowManager.LayoutParams.FLAG_FULLSCREEN}
     * @return true by default
     */
    protected boolean shouldBeFullScreen() {
        return true;
    }
}
