package com.meldelix.words2.base.olddialogmvp;

/**
 * Holds the dialog data and pushes it to its presenter; data stays null until setData is called.
 */
public abstract class DialogMvpModel<P extends DialogMvpPresenter, D extends DialogMvpModel$DialogMvpData> {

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

}
