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
        // The content appears, the splash stops taking space, and the game list is told
        // afterwards.
        this.content.setVisibility(View.VISIBLE);
        this.layout.setVisibility(View.GONE);
        this.activity.gameListFragment.onAppResumed();
    }
}
