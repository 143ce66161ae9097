package com.meldelix.words2.ui.dialog.newmvp;

// No-op implementation of the dialog result callback.
public class BaseDialogPresenter$SimpleDialogResultCallback<T> implements BaseDialogPresenter$DialogResultCallback<T> {

    /**
     * Extend this to override only the callbacks a dialog needs.
     */
    @Override
    public void onShow() {
    }

    @Override
    public void onComplete(T t) {
    }

    @Override
    public void onDismiss() {
    }
}
