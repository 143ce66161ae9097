package com.meldelix.words2.ui.main.myprofile;

import android.view.View;

import com.meldelix.wwf2.free.R;

/**
 * The header's back and close buttons leave the profile as the back key does.
 */
final class ProfileActivity$1 implements View.OnClickListener {
    final ProfileActivity activity;

    ProfileActivity$1(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.button_headerwithback_back || view.getId() == R.id.button_headerwithback_close) {
            this.activity.onBackPressed();
        }
    }
}
