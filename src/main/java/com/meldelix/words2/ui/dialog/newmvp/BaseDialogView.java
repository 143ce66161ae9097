package com.meldelix.words2.ui.dialog.newmvp;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;

import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * All dialogs should follow this general workflow:
 *
 *   The dialog should setup any dependencies. If your dialog has info that
 *   needs to be shown, then it probably has a PresenterData class that needs
 *   to be passed through to the Presenter's constructor and to the View's
 *   constructor.
 */
public abstract class BaseDialogView<Presenter extends BaseDialogPresenter, PresenterData extends BaseDialogPresenterData, CallbackReturnType> extends Dialog {

    @Inject protected Presenter mPresenter;
    protected PresenterData presenterData;
    @Inject protected ViewLifecycleRelay lifecycleRelay;
    @Inject protected ViewLifecycleListener lifecycleListener;

    protected BaseDialogPresenter.DialogResultCallback<CallbackReturnType> resultCallback;

    public BaseDialogView(Activity activity, PresenterData presenterData, BaseDialogPresenter.DialogResultCallback<CallbackReturnType> resultCallback) {
        this(activity, presenterData, resultCallback, R.style.base_dialog_theme);
    }

    public BaseDialogView(Activity activity, PresenterData presenterData, BaseDialogPresenter.DialogResultCallback<CallbackReturnType> resultCallback, int theme) {
        super(activity, theme);

        setOwnerActivity(activity);
        this.presenterData = presenterData;
        this.resultCallback = resultCallback;

        // Called from the constructor, so overrides run before subclass field initializers.
        // Injected fields exist only after buildObjectGraph.
        init();
    }

    public BaseDialogView(Activity activity, PresenterData presenterData) {
        this(activity, presenterData, null);
    }

    /**
     * Implement this method to construct your object graph.
     */
    protected abstract void buildObjectGraph();

    protected void init() {
        buildObjectGraph();

        // Runs after injection, so overrides may use injected fields.
        setWindowAttributes();
    }

    protected void setWindowAttributes() {
    }

    protected void keepStatusBar() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Clears only FLAG_FULLSCREEN; other window flags stay as set.
        params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(params);
    }

    protected boolean isCancellable() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Routes through the presenter so the manager decides whether to show.
     */
    @Override
    public void show() { this.mPresenter.show(); }

    /**
     * *Only* the Presenter should call this method.
     */
    final void showWithLifecycle() {
        super.show();
        // VISIBLE is sent only after the dialog is actually on screen.
        lifecycleRelay.sendLifecycleChange(MvpFragment.LifecycleState.VISIBLE);
    }

    /**
     * Routes dismissal through the presenter.
     *
     * Call Presenter.close() instead!
     */
    @Override
    final public void dismiss() {
        // Before injection the presenter is null, and dismiss does nothing.
        if (this.mPresenter != null) {
            this.mPresenter.close();
        }
    }

    /**
     * Don't call this method unless you *really* mean to.
     * use dismiss() instead!
     */
    final void dismissWithLifecycle() {
        // The guard keeps HIDDEN and DESTROYED from being sent for a dialog that is not showing.
        if (this.isShowing()) {
            super.dismiss();
            lifecycleRelay.sendLifecycleChange(MvpFragment.LifecycleState.HIDDEN);
            lifecycleRelay.sendLifecycleChange(MvpFragment.LifecycleState.DESTROYED);
        }
    }

    public Activity getActivity() {
        return getOwnerActivity();
    }

    @Override
    public void onBackPressed() {
        // A cancelable dialog cancels here, which calls dismiss and so presenter.close. The
        // presenter hook runs afterwards.
        super.onBackPressed();

        this.mPresenter.onBackPressed();
    }

    // If the dialog has a button, override the method you need.

    public void onPositiveButtonPressed() {

    }

    public void onNegativeButtonPressed() {

    }
}
