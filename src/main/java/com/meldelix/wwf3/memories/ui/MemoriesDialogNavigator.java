/*
 * Shows a fresh MemoriesDialogView, built from the passed data, each time execute runs.
 */
package com.meldelix.wwf3.memories.ui;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

/**
 * Opens the memories dialog on the activity it was made for, if that activity is still live.
 */
public class MemoriesDialogNavigator extends BaseNavigator<MemoriesDialogData> {

    public MemoriesDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(MemoriesDialogData data) {
        Words2UXBaseActivity activity = getActivity();
        // A cleared activity reference or an activity that is already finishing drops the request
        // silently, and no dialog is shown.
        if (activity != null && !activity.isFinishing()) {
            new MemoriesDialogView(activity, data).show();
        }
    }
}
