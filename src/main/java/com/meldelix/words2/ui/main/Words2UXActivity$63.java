/*
 * Opens AdminPreferencesActivity, with request code 1, on a long click while the "easter_eggs"
 * feature is active.
 */
package com.meldelix.words2.ui.main;

import android.content.Intent;
import android.view.View;

import com.meldelix.toybox.Toybox;
import com.meldelix.words2.eastereggs.AdminPreferencesActivity;

final class Words2UXActivity$63 implements View.OnLongClickListener {
    final Words2UXActivity activity;
    
    Words2UXActivity$63(final Words2UXActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onLongClick(final View view) {
        if (Toybox.getFeatureManager().isActive("easter_eggs")) {
            this.activity.startActivityForResult(new Intent(this.activity, AdminPreferencesActivity.class), 1);
        }
        // Returns true even when nothing opens, consuming the long press so no ordinary click
        // follows it.
        return true;
    }
}
