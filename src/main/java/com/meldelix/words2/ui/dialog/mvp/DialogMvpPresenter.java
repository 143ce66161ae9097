package com.meldelix.words2.ui.dialog.mvp;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;

import com.meldelix.toybox.utils.DLog;
import com.meldelix.words2.Words2Application;

import java.lang.ref.WeakReference;
import java.util.Stack;

/**
 * Presenter component of the Dialog System's MVP implementation.
 * Interacts with the Model and View to show stuff on the UI. In essence it closes the gap between the [Model <-> View]
 * It is also the class that the activity uses when showing a dialog.
 */
public abstract class DialogMvpPresenter<M extends DialogMvpModel, V extends DialogMvpView, D extends DialogMvpModel.DialogMvpData, R> {

    /*
        Constants.
     */
    public final static DLog.DLogCategory logCategory = DLog.newCategory("DIALOG_SYSTEM", true);

    /*
        Fields.
     */
    public M model;
    public Stack<DialogMvpView> dialogViews;
    /**
     * This field is static, so all presenters share it. Each new presenter overwrites it with a
     * reference to the same singleton.
     */
    protected static WeakReference<DialogMvpManager> managerRef;
    /**
     * A weak reference, so the presenter does not keep the activity reachable. getActivity returns
     * null once the activity is collected.
     */
    public WeakReference<Activity> activityRef;
    public DialogMvpPresenter.DialogResultCallback<R> resultCallback;
    private Handler handler;


    /*
       Constructor.
     */

    /**
     * Constructor to not have a result.
     */
    @UiThread
    public DialogMvpPresenter() {
        // setup required fields.
        initialize();
    }

    /**
     * Constructor with a callback for a result.
     *
     * @param resultCallback The callback to call when the view has a result.
     */
    public DialogMvpPresenter(DialogMvpPresenter.DialogResultCallback<R> resultCallback) {
        // setup required fields.
        initialize();

        this.resultCallback = resultCallback;
    }

    /**
     * Perform required fields initializations.
     */
    private void initialize() {
        // get a weak reference to the manager instance.
        this.managerRef = new WeakReference<>(DialogMvpManager.getInstance());
        this.dialogViews = new Stack<>();
        // The handler is bound to the main looper so onDataChanged can hand view updates to the UI
        // thread from any thread.
        handler = new Handler(Looper.getMainLooper());
    }

    /*
        Interface.
     */

    /**
     * Call this method to show a dialog on screen from an activity.
     *
     * @param activity activity that wants to show a dialog
     * @return if we showed the dialog or not
     */
    @UiThread
    public final boolean show(@NonNull final Activity activity) {
        boolean didShow = false;

        activityRef = new WeakReference<>(activity);

        // build everything if the model is null or if the view is not initialized.
        if ((activityRef.get() != null) && ((model == null) || (dialogViews.size() <= 0))) {
            buildAll();
        }

        // prepareForShow peeks the view stack, so at least one view must be present by this point.
        prepareForShow();

        DialogMvpManager manager = managerRef.get();

        // Cleanup runs first so that a queued presenter tied to another or collected activity does
        // not block this show.
        manager.cleanup();

        if (manager.isQueueEmpty()) {

            // Added only to an empty queue, so this presenter becomes the head and the peek below
            // returns it.
            manager.presenterQueue.add(this);

            DialogMvpPresenter presenter = manager.presenterQueue.peek();

            // show the first dialog in the stack.
            if (presenter.dialogViews.size() > 0 && presenter.getActivity() != null) {
                ((DialogMvpView) presenter.dialogViews.peek()).show();
            }

            // Counts as shown once queued, even if no view was shown because the stack was empty
            // or the activity was gone.
            didShow = true;
        }

        if (didShow) {
            // onShow runs only when this presenter was queued. False means another presenter still
            // holds the queue.
            onShow();

            return true;
        } else {
            return false;
        }
    }

    /**
     * Call this method to hide a dialog on screen.
     *
     * @return true if the dialog closed.
     */
    @UiThread
    public final boolean close() {

        // onClose runs before the queue check, so it fires even when this presenter is not the
        // head and nothing is closed.
        onClose();

        boolean removedFromQueue = managerRef.get().closePresenter(this);

        // Leak monitoring applies whether or not the presenter was removed from the queue.
        Words2Application.getInstance().monitorForLeak(this);

        return removedFromQueue;
    }

    /**
     * Get the activity currently associated with the presenter.
     *
     * @return activity associated to the presenter
     */
    @Nullable
    public Activity getActivity() {
        // activityRef is first set in show, so this is only meaningful after a show call.
        return activityRef.get();
    }

    /**
     * Build the model that is to be displayed on screen.
     * Actually runs on the UI thread.
     *
     * DO NOT BUILD ANY thing other than the model in this method.
     *
     * @return The built model
     */
    @Nullable
    public M buildModel() {
        return null;
    }

    /**
     * Build the first dialog view to be displayed on screen.
     *
     * @return the built view
     */
    @NonNull
    public abstract V buildDialogView();

    /**
     * Update the view with the data.
     *
     * @param data the data to update the view with
     */
    protected final void onDataChanged(@NonNull D data) {
        final V view = getActiveDialogView();

        if (view != null) {
            Runnable runnable = new DialogMvpPresenter$1(this, view, data);

            // On the UI thread the view updates at once. Any other thread posts the update to the
            // main looper, where it runs later.
            boolean isMainThread = Thread.currentThread() == Looper.getMainLooper().getThread();
            if (isMainThread) {
                runnable.run();
            } else {
                handler.post(runnable);
            }
        }
    }

    /**
     * Dismiss all the dialogs.
     */
    @UiThread
    final void dismissAllViews() {
        // Pops from the top, so views are dismissed newest first and the stack ends up empty.
        while (dialogViews.size() > 0) {
            dialogViews.pop().dismissInternal();
        }
    }

    /**
     * Convenience method to build all the dialog components.
     * Is only called when we show a dialog. We build the dialog view and model.
     */
    protected final void buildAll() {
        // model may be null when buildModel is not overridden. Only the view is pushed
        // unconditionally.
        model = buildModel();
        dialogViews.push(buildDialogView());
    }

    /**
     * Get the currently active dialog, which is the top of the dialog view stack.
     *
     * @return Dialog that is currently active or null if there isn't one
     */
    @Nullable
    public final V getActiveDialogView() {
        V view = null;

        if (dialogViews.size() > 0) {
            view = (V) dialogViews.peek();
        }

        return view;
    }

    /*
        Callbacks.
     */

    /**
     * Is called before the dialog is shown, after it is built.
     */
    @CallSuper
    @UiThread
    public void prepareForShow() {
        final DialogMvpView view = dialogViews.peek();

        // Each view is initialized once. A view reused by a later show keeps its first setup.
        if (!view.isInitialized()) {
            view.init();
        }
    }

    /**
     * Is called after the dialog is shown.
     */
    @UiThread
    public void onShow() {
        // override to do any custom stuff.
    }

    /**
     * This method is called from dialog when it is about to be closed
     */
    @UiThread
    public void onClose() {
        // override to do any custom stuff.
    }

    /**
     * After the current dialog is closed, control is transferred down the dialog stack. If there
     * are no views to be shown anymore then the current dialog is also closed.
     *
     * This uses the default value of closePresenterWhenLast. Meaning that after the current dialog view
     * is closed, using this method will also close the presenter and all it's other dialog views.
     */
    @UiThread
    public final void closeCurrentDialogView() {
        // convenience method invokes closePresenterWhenLast with the default value.
        closeCurrentDialogView(true);
    }


    /**
     * Close the currently active dialog view.
     *
     * @param closePresenterWhenLast close the presenter when its LAST dialog view closes. WARNING: this
     *                               is meant to be used for cases when we are passing resources
     *                               from one dialog view to another and don't want to lose those values.
     */
    public final void closeCurrentDialogView(boolean closePresenterWhenLast) {
        // only close the presenter if thats our call as indicated by closePresenterWhenLast
        // AND theres no more views left to be shown
        if ((dialogViews.size() > 1) || (!closePresenterWhenLast && dialogViews.size() > 0)) {
            // dismiss the top view and pop off the stack
            dialogViews.pop().dismissInternal();
        } else {
            // Examples: with 2 views, the top one is popped and the presenter stays. With 1 view
            // and true, the whole presenter closes. With 1 view and false, the view is popped and
            // the presenter stays queued with none. With 0 views and false, nothing happens.
            if (closePresenterWhenLast) {
                close(); // we are done with the presenter
            }
        }
    }
}
