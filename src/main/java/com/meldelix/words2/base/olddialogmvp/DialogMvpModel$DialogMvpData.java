package com.meldelix.words2.base.olddialogmvp;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base class for model data for use with the Dialog Presenter.
 *
 */
public class DialogMvpModel$DialogMvpData {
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
