package com.meldelix.words2.base.olddialogmvp;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the dialog data and pushes it to its presenter; data stays null until setData is called.
 */
public abstract class DialogMvpModel<P extends DialogMvpPresenter, D extends DialogMvpModel.DialogMvpData> {

    protected D data;
    protected P presenter;

    public DialogMvpModel(P presenter) {
        setPresenter(presenter);
    }

    protected void updatePresenterWithCurrentData() {
        // Requires a presenter; passes data even when it is still null.
        presenter.onDataChanged(data);
    }

    /**
     * Indicate whether or not we're working on updating the state of the data object.
     */
    protected final void setWorking(boolean working) {
        // Requires setData to have been called first.
        data.setWorking(working);
    }

    public final D getData() { return data; }
    public final void setPresenter(P presenter) { this.presenter = presenter; }
    public final void setData(D data) { this.data = data; }

    /**
     * Base class for model data for use with the Dialog Presenter.
     *
     */
    public static class DialogMvpData {
        /**
         * Working flag; both accessors are synchronized as well.
         */
        private AtomicBoolean working = new AtomicBoolean(false);

        protected synchronized void setWorking(boolean working) {
            this.working.set(working);
        }

        public synchronized boolean isWorking() {
            return working.get();
        }
    }
}
