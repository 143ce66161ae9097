/*
 * Opens the mini store dialog for the given data and follows its result. A successful close ends
 * the handling here. An unsuccessful one either reopens the store for the item type it came from
 * or dispatches PURCHASE_FLOW_FINISHED.
 */
package com.meldelix.words2.store.ui;

import android.app.Activity;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;

import javax.inject.Inject;

public class MiniStoreDialogNavigator extends BaseNavigator<MiniStoreDialogNavigationData> {
    private EventBus eventBus;

    @Inject
    public MiniStoreDialogNavigator(Words2UXBaseActivity activity, EventBus eventBus) {
        super(activity);
        this.eventBus = eventBus;
    }


    @Override
    public void execute(MiniStoreDialogNavigationData data) {
        showDialog(data);
    }

    private void showDialog(MiniStoreDialogNavigationData data) {
        Activity activity = activityRef.get();
        // Nothing is shown, and no event is dispatched, when the Activity is gone or finishing.
        if (activity != null && !activity.isFinishing()) {
            MiniStoreDialogView.create(activity, data, new BaseDialogPresenter.SimpleDialogResultCallback<Boolean>() {
                @Override
                public void onComplete(Boolean success) {
                    // A successful close dispatches nothing here.
                    if (!success) {
                        if (data.fromItemType() != null && data.fromItemType() != InventoryItemType.NONE) {
                            // Going back opens fromItemType with no origin, so at most one step
                            // back is taken. With to X and from Y, a failed close of X shows Y,
                            // and a failed close of Y then finishes the flow.
                            showDialog(MiniStoreDialogNavigationData.create(data.fromItemType(), null));
                        } else {
                            eventBus.dispatchEvent(new Event(Event.Type.PURCHASE_FLOW_FINISHED));
                        }
                    }
                }
            }).show();
        }
    }
}
