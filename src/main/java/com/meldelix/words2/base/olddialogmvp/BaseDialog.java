/*
 * A Dialog that reports its lifecycle through its own relay: VISIBLE as soon as it is built, then
 * HIDDEN and DESTROYED when it is dismissed. Every constructor runs the same setup, so the relay
 * and listener are in place once construction returns.
 */
package com.meldelix.words2.base.olddialogmvp;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;

/**
 * Dialog that reports its lifecycle changes through a ViewLifecycleRelay.
 */
public class BaseDialog extends Dialog {
    protected ViewLifecycleListener lifecycleListener;
    protected ViewLifecycleRelay lifecycleRelay;

    public BaseDialog(Context context) {
        super(context);
        setupLifecycle();
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        setupLifecycle();
    }

    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setupLifecycle();
    }

    private void setupLifecycle() {
        lifecycleRelay = new ViewLifecycleRelay();
        lifecycleListener = new ViewLifecycleListener(lifecycleRelay);
        // VISIBLE is sent at construction time, not when show is called.
        lifecycleRelay.sendLifecycleChange(MvpFragment.LifecycleState.VISIBLE);
    }

    @Override
    public void dismiss() {
        // The dialog is dismissed first; only after that are HIDDEN and then DESTROYED sent, in
        // that order.
        super.dismiss();
        lifecycleRelay.sendLifecycleChange(MvpFragment.LifecycleState.HIDDEN);
        lifecycleRelay.sendLifecycleChange(MvpFragment.LifecycleState.DESTROYED);
    }
}
