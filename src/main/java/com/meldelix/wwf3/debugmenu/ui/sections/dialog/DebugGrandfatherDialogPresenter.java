/*
 * A debug menu button whose tap builds a W3GrandfatheringDialogBuilder on the remembered activity
 * and shows its result.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import android.app.Activity;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.grandfathering.ui.W3GrandfatheringDialogBuilder;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Button that shows the grandfathering (no ads) dialog.
 */
public class DebugGrandfatherDialogPresenter extends DebugMenuButtonPresenter {
    /**
     * Weak, so the presenter does not pin the activity.
     */
    private WeakReference<Activity> activityRef;

    @Inject
    public DebugGrandfatherDialogPresenter(Words2UXBaseActivity activity) {
        // The label comes from debug_dialog_grandfather through the base constructor, which also
        // sets mContext before the lookup.
        super(R.string.debug_dialog_grandfather);
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onButtonClicked() {
        final Activity activity = activityRef.get();
        // Once the activity has been collected, taps do nothing.
        if (activity != null) {
            new W3GrandfatheringDialogBuilder(activity).getResult().show();
        }
    }
}
