/*
 * Posted by MainActivity.onCreate two seconds after the splash appears. It starts readiness
 * polling by calling animateSplash with retry count 0, passing the splash layout, the content view
 * and the saved sound setting.
 */
package com.meldelix.wfframework.ui.launch;

import android.view.View;
import android.widget.RelativeLayout;

final class MainActivity$2 implements Runnable {
    final RelativeLayout layout;
    final View content;
    final boolean soundsEnabled;
    final MainActivity activity;

    MainActivity$2(MainActivity activity, RelativeLayout layout, View content, boolean  soundsEnabled) {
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
