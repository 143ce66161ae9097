/*
 * Drives the text dialog: onShow fills the view's title, hint and starting text from the injected
 * values, and the view forwards its button clicks and editor actions here. Confirming reads the
 * field's current text and passes it to the callback before closing, so the callback sees the text
 * as it stood at confirm time.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import android.view.inputmethod.EditorInfo;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Asks for one line of text. Confirming, by the positive button or the keyboard's done action,
 * hands the text to the callback and closes the dialog; the negative button only closes it.
 */
public class DebugMenuDialogPresenter extends BaseDialogPresenter<DebugMenuDialogView, String> {

    private final String title;
    private final String hint;
    private final String defaultValue;
    private final AppModelCallback<String> debugMenuDialogCallback;

    @Inject
    public DebugMenuDialogPresenter(DebugMenuDialogView view,
                                    DialogMvpManager dialogManager,
                                    EventBus eventBus,
                                    MemoryLeakMonitor memoryLeakMonitor,
                                    @Named("debug_menu_dialog_title") String title,
                                    @Named("debug_menu_dialog_hint") String hint,
                                    @Named("debug_menu_dialog_default_value") String defaultValue,
                                    AppModelCallback<String> debugMenuDialogCallback) {
        super(view, dialogManager, eventBus, memoryLeakMonitor, null);
        this.title = title;
        this.hint = hint;
        this.defaultValue = defaultValue;
        this.debugMenuDialogCallback = debugMenuDialogCallback;
    }

    @Override
    protected void onShow() {
        // super.onShow runs first. Title, hint and text are set again each time onShow runs, so
        // the field starts from defaultValue rather than from earlier edits.
        super.onShow();
        view.setTitle(title);
        view.setHint(hint);
        view.setText(defaultValue);
    }

    public void onPositiveButtonClicked() {
        // The callback runs before close, while the view is still in place. An exception from the
        // callback skips close and leaves the dialog open.
        debugMenuDialogCallback.onComplete(view.getText());
        close();
    }

    public void onNegativeButtonClicked() {
        close();
    }

    /**
     * Only the done action confirms; any other action is left to the keyboard.
     */
    public boolean onEdit(int actionId) {
        // Returning true marks the done action as consumed. Any other action, such as
        // IME_ACTION_NEXT, returns false and is left to the keyboard.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onPositiveButtonClicked();
            return true;
        }
        return false;
    }
}
