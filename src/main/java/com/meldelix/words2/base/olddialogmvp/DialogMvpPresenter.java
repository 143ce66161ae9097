package com.meldelix.words2.base.olddialogmvp;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.DLog;
import com.meldelix.words2.ui.dialog.mvp.DialogPresenter;

import java.lang.ref.WeakReference;
import java.util.Stack;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class DialogMvpPresenter<M extends DialogMvpModel, V extends DialogMvpView, D extends DialogMvpModel.DialogMvpData, R> implements EventBus.IEventHandler, DialogPresenter {

    public static final DLog.DLogCategory logCategory = DLog.newCategory("DIALOG_SYSTEM", true);

    protected WeakReference<Activity> mActivity;

    /**
     * Static, so every presenter shares it; each new presenter overwrites it with the singleton
     * from the component provider.
     */
    protected static WeakReference<DialogMvpManager> managerRef;

    protected Stack<DialogMvpView> viewStack;
    protected M mModel;
    protected DialogMvpPresenter.DialogResultCallback<R> mCallback;

    private Handler handler;

    /**
     * Keep track of all subscriptions and unsubscribe on close.
     */
    private CompositeSubscription subscriptions;

    protected EventBus eventBus;
    private final Event.Type[] disconnectEventTypes = {
            Event.Type.APP_DISCONNECTED,
    };

    /**
     * Indicate whether this dialog should close when the user disconnects from the app.
     */
    private boolean autoDismissWhenOffline;

    public DialogMvpPresenter() {
        initialize();
    }

    public DialogMvpPresenter(DialogMvpPresenter.DialogResultCallback<R> resultCallback) {
        initialize();

        this.mCallback = resultCallback;
    }

    private void initialize() {
        managerRef = new WeakReference<>(DialogMvpManager.getInstance());
        viewStack = new Stack<>();
        handler = new Handler(Looper.getMainLooper());

        eventBus = EventBus.getInstance();

        // Disconnect events are received from construction until close deregisters this handler.
        eventBus.registerEvent(disconnectEventTypes, this);

        subscriptions = new CompositeSubscription();
    }

    /**
     * Show the dialog on the given activity.
     *
     * @return true if the dialog was shown.
     */
    public final boolean show(Activity activity) {
        mActivity = new WeakReference<>(activity);

        if (mActivity.get() == null) {
            return false;
        }

        // Builds only when there is no model or no view yet, so a second show reuses the existing
        // stack.
        if (mModel == null || viewStack.size() <= 0) {
            buildAll();
        }

        if (viewStack.size() > 0) {
            // Views must be initialized before the manager's showDialog calls makeVisible, because
            // init requests window features.
            prepareForShow();
            boolean showed = managerRef.get().showDialog(this);

            if (showed) {
                onShow();
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean close() {
        // Deregistered first so a disconnect event cannot start a second close while this one
        // runs.
        eventBus.deregisterHandler(this);
        // False when the manager was not tracking this presenter, but the cleanup below still
        // runs.
        boolean closed = managerRef.get().closeDialog(this);

        Words2Application.getInstance().monitorForLeak(this);


        if (subscriptions != null) {
            subscriptions.unsubscribe();
            // After close, registerSubscription and unregisterSubscription do nothing.
            subscriptions = null;
        }

        onClose();

        return closed;
    }

    /**
     * Subclasses can implement this to build a model object for the dialog.
     */
    protected M buildModel() {
        return null;
    }

    /**
     * Used by the presenter to get the top level dialog view for a dialog presenter.
     */
    protected abstract V buildDialogView();

    /**
     * Get the current activity attached to the dialog. Returns null if it ceases to exist while the dialog
     * is hanging around (an activity can die and the dialog presenter may not get removed yet).
     */
    @Override
    public Activity getActivity() {
        // Null before show has been called, as well as after the activity dies or finishes.
        Activity activity = mActivity == null ? null : mActivity.get();

        if (activity == null || activity.isFinishing()) {
            return null;
        }

        return activity;
    }

    /**
     * Show the top dialog view, if there is one and the activity is still available.
     */
    @Override
    public final void makeVisible() {
        if (viewStack.size() > 0) {

            if (getActivity() != null) {
                // Only the top view is shown.
                viewStack.peek().show();
            }

        }
    }

    /**
     * DialogMvpModel subclasses have data that they submit to the presenter to update the view.
     * Get that here. This call will auto-execute on the main thread.
     */
    protected final void onDataChanged(final D data) {
        // The view is captured now, so a view pushed before the posted update runs does not
        // receive this data.
        final V activeView = getActiveDialogView();
        if (activeView == null) {
            return;
        }

        runOnMainThread(() -> updateView(activeView, data));
    }

    private static void updateView(DialogMvpView view, DialogMvpModel.DialogMvpData data) {
        view.update(data);
    }

    /**
     * Keep popping dialog views and remove them from the stack.
     * This should only be called internally by this and the DialogMvpManager
     */
    @Override
    public final void closeAllDialogViews() {
        while (viewStack.size() > 0) {
            // Views are closed from the top down.
            viewStack.pop().closeView();
        }
    }

    /**
     * Presenter subclasses have specific callbacks on close or show that they may want to perform.
     * Implement them here.
     */
    protected void onClose(){}

    protected void onShow(){}

    private final void runOnMainThread(Runnable r) {

        //If we're on the main thread of execution, run this immediately.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            r.run();
        }
        //Else, lets add it to the execution queue so we can run it on the main thread.
        else {
            handler.post(r);
        }

    }

    protected final void buildAll() {

        // Replaces any existing model and pushes another view on top of the stack.
        mModel = buildModel();
        viewStack.push(buildDialogView());
    }

    protected final V getActiveDialogView() {
        if (viewStack.size() > 0) {
            return (V) viewStack.peek();
        }

        return null;
    }

    /**
     * Used internally by the presenter to prepare the top dialog view for showing.
     */
    protected void prepareForShow() {
        // A view only gets initialized once, even if show is called again while it is on the stack.
        if (!viewStack.peek().isInitialized()) {
            viewStack.peek().init();
        }
    }

    /**
     * Close the current active dialog view being presented. If it is the last view in the stack,
     * close the presenter.
     */
    public final void closeCurrentDialogView() {
        closeCurrentDialogView(true);
    }

    /**
     * Close the current active dialog view being presented and show the view below it.
     *
     * @param doPresenterCheck - Indicates whether to execute the last view check that closes the underlying presenter. If this
     * is set to true, whenever we hit the last view in the stack, this method will invoke {@link #close()}.
     */
    public final void closeCurrentDialogView(boolean doPresenterCheck) {

        // With 2 views the top one is popped; with 1 view and the check on, the whole presenter
        // closes; with 1 view and the check off, that view is popped and the presenter stays open;
        // with 0 views and the check off, nothing happens.
        boolean isLastDialog = (viewStack.size() <= 1);
        boolean presenterExists = viewStack.size() > 0;

        if (!isLastDialog || (!doPresenterCheck && presenterExists)) {
            DialogMvpView dialogViewToClose = viewStack.pop();
            dialogViewToClose.closeView();
        }
        else if (doPresenterCheck) {
            close();
        }
    }

    /**
     * Indicate whether the presentation model should close when we disconnect.
     */
    public void setAutoDismissWhenOffline(boolean val) {
        autoDismissWhenOffline = val;
    }

    protected void onDisconnected() {
        if (autoDismissWhenOffline) {
            // Disconnect events may arrive off the main thread, so closing is routed there.
            runOnMainThread(this::closePresenter);
        }
    }

    private void closePresenter() {
        close();
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case APP_DISCONNECTED:
                onDisconnected();
                break;
            default:
                break;
        }
    }

    /**
     * Save the subscription inside the `subscriptions` CompositeSubscription,
     * which will be unsubscribed in `close`
     */
    protected void registerSubscription(Subscription subscription) {

        // Ignored once the presenter has closed, so a subscription added afterwards is never
        // unsubscribed here.
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    /**
     * Removes this subscription for unsubscribe when the Presenter closes
     */
    protected void unregisterSubscription(Subscription subscription) {

        if (subscriptions != null) {
            subscriptions.remove(subscription);
        }
    }

    public static interface DialogResultCallback<T> {
        void onComplete(T result);
    }
}
