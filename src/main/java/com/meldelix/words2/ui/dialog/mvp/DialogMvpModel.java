package com.meldelix.words2.ui.dialog.mvp;

import android.support.annotation.NonNull;

/**
 * Model class of the Dialog system's MVP implementation.
 */
public abstract class DialogMvpModel<P extends DialogMvpPresenter, D extends DialogMvpModel.DialogMvpData> {
    /*
        Fields.
     */
    public D data;

    public P presenter;

    /*
        Constructor.
     */
    public DialogMvpModel(@NonNull P presenter) {
        // Only the presenter is set here. data stays null until setData is called.
        setPresenter(presenter);
    }

    /*
        Interface.
     */

    protected void updatePresenterWithCurrentData() {
        // Passes the current data object itself. setData must have run first.
        presenter.onDataChanged(data);
    }

    public final void setWorking(boolean isWorking) {
        // data must already be set through setData, since the constructor leaves it null.
        data.setWorking(isWorking);
    }

    /*
        Getters and Setters.
     */

    /**
     * Get the dialog data.
     *
     * @return dialog data
     */
    @NonNull
    public final D getData() {
        return data;
    }

    /**
     * Set the presenter.
     *
     * @param presenter Presenter
     */
    public final void setPresenter(@NonNull P presenter) {
        this.presenter = presenter;
    }

    /**
     * Set the dialog data.
     *
     * @param data dialog data
     */
    public final void setData(@NonNull D data) {
        this.data = data;
    }
}
