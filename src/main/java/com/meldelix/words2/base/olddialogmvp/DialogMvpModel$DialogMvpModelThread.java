package com.meldelix.words2.base.olddialogmvp;

import android.os.HandlerThread;

/**
 * HandlerThread bound to a DialogMvpModel, so model work can run on a separate thread
 * from the Main UI Thread.
 */
public class DialogMvpModel$DialogMvpModelThread<D extends DialogMvpModel.DialogMvpData> extends HandlerThread {
    /**
     * Only holds the model; the thread must be started as with any HandlerThread before its looper
     * is used.
     */
    final DialogMvpModel model;

    public DialogMvpModel$DialogMvpModelThread(DialogMvpModel model, String threadName) {
        // Defaults to thread priority 5.
        this(model, threadName, 5);
    }

    public DialogMvpModel$DialogMvpModelThread(DialogMvpModel model, String threadName, int threadPriority) {
        super(threadName, threadPriority);
        this.model = model;
    }
}
