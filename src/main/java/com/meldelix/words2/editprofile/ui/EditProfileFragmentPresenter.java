/*
 * Calls the edit profile fragment makes into its presenter for setup, activity results, keyboard
 * display and back navigation.
 */
package com.meldelix.words2.editprofile.ui;

import android.content.Intent;
import com.meldelix.words2.base.fragmentmvp.FragmentPresenter;

/**
 * What the fragment asks of its presenter.
 */
public interface EditProfileFragmentPresenter extends FragmentPresenter {
    void initialize(boolean userRefresh);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onKeyboardShown();

    void onBackButtonClicked();
}
