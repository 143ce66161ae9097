package com.meldelix.words2.ui.dialog.mvp;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.WindowManager;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.Utils;

/**
 * View class in our MVP implementation for the Dialog system.  Is the base class that all our dialogs
 * need to extend.
 * <p>
 * Control of dialog UI is done solely by the presenter.
 */
public abstract class DialogMvpView<P extends DialogMvpPresenter, D extends DialogMvpModel.DialogMvpData> extends Dialog {
    /*
        Fields.
     */
    public P presenter;

    /**
     * False from construction until init finishes. prepareForShow uses it so that init runs only
     * once per view.
     */
    protected boolean initialized;

    /*
        Constructor.
     */

    /**
     * Constructor
     */
    public DialogMvpView(@NonNull P presenter, Activity activity) {
        super(activity);

        setPresenter(presenter);

        initialized = false;
    }

    public DialogMvpView(@NonNull P presenter, Activity activity, int styleId) {
        super(activity, styleId);

        setPresenter(presenter);

        initialized = false;
    }

    /*
        Getters and Setters.
     */

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Set the presenter.
     *
     * @param presenter presenter
     */
    public final void setPresenter(@NonNull P presenter) {
        this.presenter = presenter;
    }

    /*
        Interface.
     */

    /**
     * Initialize the dialog by preparing style and layout components.
     * MUST be called before show().
     */
    public void init() {
        // style even before showing.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // transparent background by default
        getWindow().setBackgroundDrawable(getBackgroundDrawable());

        // set cancelable and cancelable on touch outside
        this.setCancelable(true);
        // Subclasses that call super.init first can override these defaults.
        // PersonalityPickerDialogView turns cancel-on-outside-touch back off.
        this.setCanceledOnTouchOutside(true);

        // Default to full screen dialogs.
        if (shouldBeFullScreen()) {
            // The flag is passed as both value and mask, so only the fullscreen bit changes and
            // other window flags are kept.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Set only after all the styling above has been applied.
        initialized = true;
    }

    /**
     * Is this dialog going to be full screen.
     *
     * @return True if this will be displayed in full screen
     */
    protected boolean shouldBeFullScreen() {
        return true;
    }

    /**
     * Get the drawable to be used as a background for the Dialog.
     *
     * @return Drawable to be used as a background
     */
    @NonNull
    protected Drawable getBackgroundDrawable() {
        // The default is fully transparent, so the layout supplies the visible background.
        // Override this for a different one.
        return new ColorDrawable(android.graphics.Color.TRANSPARENT);
    }

    /**
     * Update the data in the view. Called when the presenter's data changes.
     * Use this to reflect any data changes on the view.
     *
     * @param data The data model to read values from and update them on the view.
     */
    public void update(@NonNull D data) {
         // override to do any custom stuff.
    }

    /**
     * Perform dismiss logic on the presenter.
     */
    @Override
    public final void dismiss() {
        // Any dismiss, including a cancel by back press or outside touch, goes through the
        // presenter. The presenter pops this view or closes itself. The actual window dismissal
        // happens in dismissInternal.
        presenter.closeCurrentDialogView();
    }

    /**
     * Call the dialog's dismiss method.
     */
    final void dismissInternal() {
        // Only a showing window is dismissed. Otherwise the call is reported with the current
        // thread's stack trace instead of throwing.
        if (isShowing()) {
            super.dismiss();
        } else {
            final String message = "Attempting to close a dialog that is not showing:" +
                                    (Utils.getStackTraceString(DialogMvpPresenter.logCategory.getTag(), Thread.currentThread()));
            Words2Application.getInstance().caughtException(new Exception(message));
        }

        // The view is handed to leak monitoring in both branches.
        Words2Application.getInstance().monitorForLeak(this);
    }

    /*
        Callbacks.
     */

    /**
     * Called when the positive button from dialog is pressed.
     */
    public void onPositiveButtonPressed() {
        // do nothing. Implement in sub class for custom behaviour
    }

    /**
     * Called when the negative button from dialog is pressed.
     */
    public void onNegativeButtonPressed() {
        // do nothing. Implement in sub class for custom behaviour
    }

    /**
     * Called when the text edit box dialog is done.
     */
    public void onEditTextBoxComplete(@NonNull String text) {
        // do nothing. Implement in sub class for custom behaviour
    }

    /*
        Getters.
     */

    /**
     * Get the text from the edit text box in the dialog.
     *
     * @return the edit text dialog
     */
    @NonNull
    public String getEditTextBoxText() {
        // Empty by default. Dialogs that contain an edit box override this.
        return "";
    }

    /*
        Base class overrides.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super may cancel the dialog, and a cancel ends in dismiss and so in the presenter. The
        // event is sent after that.
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.APP_BACK_PRESSED));
    }

}
