/*
 * Carries one view and its data so that onDataChanged can either run the view update at once on
 * the main thread or post it through the presenter's main-looper handler.
 */
package com.meldelix.words2.ui.dialog.mvp;

/**
 * Runnable called when the data changes in the presenter.
 */
final class DialogMvpPresenter$1 implements Runnable {

    final DialogMvpPresenter presenter;

    final DialogMvpView view;

    final DialogMvpModel.DialogMvpData data;

    DialogMvpPresenter$1(DialogMvpPresenter presenter, DialogMvpView view, DialogMvpModel.DialogMvpData data) {
        this.presenter = presenter;
        this.view = view;
        this.data = data;
    }

    @Override
    public final void run() {
        view.update(data);
    }
};
