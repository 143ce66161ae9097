package com.meldelix.wfframework.ui.launch;

import android.view.View;

final class MainActivity$5 implements Runnable {
    final View content;
    final View layout;
    final MainActivity activity;

    MainActivity$5(MainActivity activity, View content, View layout) {
        this.activity = activity;
        this.content = content;
        this.layout = layout;
    }

    @Override
    public final void run() {
        // 0 is VISIBLE and 8 is GONE. The content appears, the splash stops taking space, and the
        // game list is told afterwards.
        this.content.setVisibility(0);
        this.layout.setVisibility(8);
        this.activity.gameListFragment.onAppResumed();
    }
}
