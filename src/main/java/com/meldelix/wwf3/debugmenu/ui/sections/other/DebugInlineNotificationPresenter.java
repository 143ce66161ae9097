/*
 * Debug-menu button that shows a test inline notification, built from fixed strings, on the
 * activity it was injected with.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import android.app.Activity;

import com.meldelix.words.R;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Button for showing a test inline notification
 */

public class DebugInlineNotificationPresenter extends DebugMenuButtonPresenter {

    /**
     * A weak reference, so this presenter does not keep the activity alive.
     */
    private WeakReference<Activity> activityRef;

    @Inject
    public DebugInlineNotificationPresenter(Words2UXBaseActivity activity) {
        super(R.string.debug_inline_notif);
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onButtonClicked() {
        // If the activity has been collected, get() yields null and that null is passed on as the
        // first argument.
        Words2InlineNotification.makeInlineNotif(activityRef.get(), null, null, "test", "test", "CTA", null, null).show();
    }
}
