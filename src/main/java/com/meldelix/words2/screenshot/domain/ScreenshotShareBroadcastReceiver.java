/*
 * Turns the chooser's report of the picked share target into an EventBus event that carries only
 * that target's package name. A broadcast without a chosen component is ignored.
 */
package com.meldelix.words2.screenshot.domain;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;

/**
 * Receives the share target the user picked in the share chooser and announces its package name
 * with SCREENSHOT_SHARE_ITEM_SELECTED.
 */
public class ScreenshotShareBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The system chooser puts EXTRA_CHOSEN_COMPONENT in the callback intent when the chooser
        // was asked to report the pick. A null intent is treated like a missing extra.
        ComponentName chosenComponent = intent != null ? intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT) : null;
        if (chosenComponent == null) {
            return;
        }
        EventBus.getInstance().dispatchEvent(
                new ParametizedEvent<String>(Event.Type.SCREENSHOT_SHARE_ITEM_SELECTED, chosenComponent.getPackageName()));
    }
}
