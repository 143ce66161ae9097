/*
 * Binds the splash overlay view of a Words3UXActivity when constructed and clears it on unbind.
 */
package com.meldelix.wwf3;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.reactnative.SplashScreen;

public class Words3UXActivity_ViewBinding implements Unbinder {
    private Words3UXActivity activity;

    public Words3UXActivity_ViewBinding(Words3UXActivity words3UXActivity) {
        // Uses the window's decor view as the root, so the lookup searches the whole window.
        this(words3UXActivity, words3UXActivity.getWindow().getDecorView());
    }

    public Words3UXActivity_ViewBinding(Words3UXActivity words3UXActivity, View view) {
        this.activity = words3UXActivity;
        // Optional lookup: if no view with that id exists, the field becomes null instead of
        // causing a failure.
        words3UXActivity.mSplashOverlay = Utils.findOptionalViewAsType(view, com.meldelix.words.R.id.ux_activity_splash, "field 'mSplashOverlay'", SplashScreen.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Words3UXActivity words3UXActivity = this.activity;
        // After one unbind the activity reference is null, so a second call throws.
        if (words3UXActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        words3UXActivity.mSplashOverlay = null;
    }
}
