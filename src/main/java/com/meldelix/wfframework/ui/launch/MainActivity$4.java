/*
 * Posted by animateSplash 500 ms after each failed readiness check that is below the limit. It
 * calls animateSplash again with the retry count one higher, so the count climbs by one per poll
 * until the app is ready or the count reaches 30.
 */
package com.meldelix.wfframework.ui.launch;

import android.view.View;

final class MainActivity$4 implements Runnable {
    final View content;
    final View layout;
    final boolean soundsEnabled;
    final MainActivity activity;
    final int attempt;

    MainActivity$4(MainActivity activity, View layout, View content, boolean  soundsEnabled, int attempt) {
        this.activity = activity;
        this.layout = layout;
        this.content = content;
        this.soundsEnabled = soundsEnabled;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        MainActivity.animateSplash(this.activity, this.layout, this.content, this.soundsEnabled, this.attempt + 1);
    }
}
