/*
 * Posted by animateSplash after its thirtieth failed readiness check. It restarts polling from
 * retry count 0 on the next message-loop pass, carrying the same views and the same saved sound
 * setting.
 */
package com.meldelix.wfframework.ui.launch;

import android.view.View;

final class MainActivity$3 implements Runnable {
    final View content;
    final View layout;
    final boolean soundsEnabled;
    final MainActivity activity;

    MainActivity$3(MainActivity activity, View layout, View content, boolean  soundsEnabled) {
        this.activity = activity;
        this.layout = layout;
        this.content = content;
        this.soundsEnabled = soundsEnabled;
    }

    @Override
    public final void run() {
        MainActivity.animateSplash(this.activity, this.layout, this.content, this.soundsEnabled, 0);
    }
}
