/*
 * Hosts the Words account screen, where both fragment factories build a
 * WordsMeldelixAccountFragmentWrapper. Showing a fragment, Back and the action-bar home button all
 * play the same slide-in-left/slide-out-right transition. Back and home first offer the event to
 * the account fragment's handleBack, and the activity only closes when that declines. The title
 * and profile come from the current user, and getAccountInfo prefers the logged-in session's user
 * info over the superclass default.
 */
package com.meldelix.words.zlmc.profiles;

import android.text.TextUtils;
import android.view.MenuItem;

import com.meldelix.sdk.zlmc.profiles.Profile;
import com.meldelix.sdk.zlmc.ui.profiles.BaseProfileFragment;
import com.meldelix.sdk.zlmc.ui.profiles.MeldelixAccountFragment;
import com.meldelix.sdk.zlmc.ui.profiles.MeldelixAccountFragmentActivity;
import com.meldelix.toybox.SessionManager;
import com.meldelix.toybox.user.UserInfo;
import com.meldelix.wfframework.AppContext;
import com.meldelix.words.R;

public class WordsMeldelixAccountFragmentActivity extends MeldelixAccountFragmentActivity {

    @Override
    protected final BaseProfileFragment createFragment() {
        return new WordsMeldelixAccountFragmentWrapper();
    }

    @Override
    protected final MeldelixAccountFragment newAccountFragment() {
        return new WordsMeldelixAccountFragmentWrapper();
    }

    @Override
    public final void showFragment(final BaseProfileFragment fragment) {
        super.showFragment(fragment);
        // Called after the superclass has switched fragments, because overridePendingTransition
        // only affects a transition that has just been started.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {
        // A true result from handleBack means the fragment consumed the press, so the activity
        // neither closes nor animates.
        if (!getAccountFragment().handleBack()) {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }    

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal = false;

        // android.R.id.home is the action-bar up button. It mirrors onBackPressed but calls finish
        // directly, and reports the item as handled even when the fragment consumed it.
        if (item.getItemId() == android.R.id.home) {
            if (!getAccountFragment().handleBack()) {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
            retVal = true;
        } else {
            retVal = super.onOptionsItemSelected(item);
        }

        return retVal;
    }

    @Override
    public final String getAccountTitle() {
        // accountNames is loaded before each lookup, and the display name is then resolved for the
        // user the user center currently reports.
        accountNames.load();
        return accountNames.getDisplayName(AppContext.getUserCenter().getCurrentUser());
    }

    @Override
    public final Profile getAccountInfo() {
        // First check if we have a User account through the SessionManager
        UserInfo userInfo = SessionManager.getSession().getUserInfo();
        Profile accountInfo = null;

        // Both conditions are needed, so a logged-in session whose user info is null still falls
        // back to the superclass.
        if (SessionManager.getSession().isLoggedIn() && userInfo != null) {
            // Prefer the session's info over the default approach
            Profile sessionAccountInfo = new Profile();

            // Each field is copied only when non-empty, so a blank first name leaves that Profile
            // field unset by this code.
            String name = userInfo.getFirstName();
            if (!TextUtils.isEmpty(name)) {
                sessionAccountInfo.setFirstName(name);
            }

            String lastName = userInfo.getLastName();
            if (!TextUtils.isEmpty(lastName)) {
                sessionAccountInfo.setLastName(lastName);
            }

            String email = userInfo.getEmail();
            if (!TextUtils.isEmpty(email)) {
                sessionAccountInfo.setEmail(email);
            }

            accountInfo = sessionAccountInfo;
        } else {
            // If we don't get that info fall back to using the default approach
            accountInfo = super.getAccountInfo();
        }

        return accountInfo;
    }
}
