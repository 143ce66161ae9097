/*
 * Base presenter that pairs a BaseDialogView with a DialogMvpManager, which decides when dialogs
 * show and close. show runs the onShow callback only if the manager accepts the dialog.
 * makeVisible and closeAllDialogViews are the DialogPresenter hooks that drive the view. Teardown
 * deregisters from the bus, dismisses the view, fires onDismiss, releases subscriptions and then
 * starts leak monitoring. From construction onward the presenter listens for APP_DISCONNECTED.
 */
package com.meldelix.words2.ui.dialog.newmvp;

import android.app.Activity;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.dialog.mvp.DialogPresenter;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BaseDialogPresenter<View extends BaseDialogView, CallbackReturnType> implements EventBus.IEventHandler, DialogPresenter {

    private DialogMvpManager dialogManager;
    private MemoryLeakMonitor memoryLeakMonitor;
    protected EventBus eventBus;
    protected BaseDialogPresenter.DialogResultCallback<CallbackReturnType> resultCallback;
    protected CompositeSubscription subscriptions;

    protected View view;

    private boolean autoDismissWhenOffline;


    public BaseDialogPresenter(View view, DialogMvpManager dialogManager, EventBus eventBus, MemoryLeakMonitor memoryLeakMonitor, BaseDialogPresenter.DialogResultCallback<CallbackReturnType> resultCallback) {
        this.view = view;
        this.dialogManager = dialogManager;
        this.eventBus = eventBus;
        this.memoryLeakMonitor = memoryLeakMonitor;
        this.resultCallback = resultCallback;
        this.subscriptions = new CompositeSubscription();
        // Registration starts here and is undone only in closeAllDialogViews, so a presenter that
        // is never closed stays on the bus.
        this.eventBus.registerEvent(Event.Type.APP_DISCONNECTED, this);
    }

    public void show(){
        if (this.dialogManager.showDialog(this)) {
            onShow();
        }
    }

    protected void onShow() {
        // TODO: Is this check needed?
        if (this.resultCallback != null) {
            this.resultCallback.onShow();
        }
    }

    protected void onClose() {
        if (this.resultCallback != null) {
            this.resultCallback.onDismiss();
        }

        if (this.subscriptions != null) {
            // Setting the field to null turns later registerSubscription calls into no-ops and
            // makes a repeated onClose skip this step.
            this.subscriptions.unsubscribe();
            this.subscriptions = null;
        }
    }

    protected void onBackPressed() {
        // Default implementation does nothing; subclasses may override to handle the back button.
    }

    protected void onDisconnected() {
        // Auto-dismiss is off by default, and subclasses opt in through setAutoDismissWhenOffline.
        if (autoDismissWhenOffline) {
            // The close is posted to the UI thread because it ends in dismissing a Dialog.
            UIUtils.runOnUIThreadImmediate(this::closeSelf);
        }
    }

    private void closeSelf() {
        this.close();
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

    protected void setAutoDismissWhenOffline(boolean autoDismissWhenOffline) {
        this.autoDismissWhenOffline = autoDismissWhenOffline;
    }

    // DialogPresenter
    @Override
    public void makeVisible() {
        this.view.showWithLifecycle();
    }

    // DialogPresenter
    @Override
    public Activity getActivity() {
        return this.view.getActivity();
    }

    @Override
    public boolean close() {
        // Closing goes through the manager rather than tearing down directly, and
        // BaseDialogView.dismiss routes here as well.
        return this.dialogManager.closeDialog(this);
    }

    @Override
    public void closeAllDialogViews() {
        // Deregistering first keeps APP_DISCONNECTED from triggering another close during
        // teardown.
        this.eventBus.deregisterHandler(this);
        this.view.dismissWithLifecycle();
        this.onClose();
        // Both the presenter and its view are handed to the monitor so it can watch for either one
        // being retained after close.
        this.memoryLeakMonitor.monitorForLeak(this);
        this.memoryLeakMonitor.monitorForLeak(this.view);
    }

    protected void registerSubscription(Subscription subscription) {
        if (this.subscriptions != null) {
            this.subscriptions.add(subscription);
        }
    }

    /**
     * onShow and onDismiss are fired by this base class, while onComplete carries a typed result
     * that only subclasses deliver.
     */
    public interface DialogResultCallback<T> {

      public abstract void onComplete(T obj);

      public abstract void onDismiss();

      public abstract void onShow();
    }

    // No-op implementation of the dialog result callback.
    public static class SimpleDialogResultCallback<T> implements DialogResultCallback<T> {

        @Override
        public void onShow() {
        }

        @Override
        public void onComplete(T t) {
        }

        @Override
        public void onDismiss() {
        }
    }
}
