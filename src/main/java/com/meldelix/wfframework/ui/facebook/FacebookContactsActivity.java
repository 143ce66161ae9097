/*
 * Sets its layout, attaches one fragment (the contacts fragment by default), then finishes with a
 * result when the fragment reports the invite outcome.
 */
package com.meldelix.wfframework.ui.facebook;

import android.content.Intent;
import android.os.Bundle;

import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.base.FragmentHostActivity;

/**
 * Hosts the Facebook contacts screen: friends who play and friends to invite. A game shows its own
 * contacts fragment by overriding createFragment.
 */
public class FacebookContactsActivity extends FragmentHostActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first, so it is in place when attachFragment runs.
        setContentView(getLayoutId());
        attachFragment();
    }

    /**
     * The framework's contacts fragment; the intent's extras are its arguments, so a ShowInvite
     * extra reaches it.
     */
    @Override
    protected BaseFragment createFragment() {
        FacebookContactsFragment fragment = new FacebookContactsFragment();
        // getExtras returns null when the intent has none; the fragment then gets no arguments.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    /**
     * The screen is done: a sent invite is reported to the caller as RESULT_OK with the
     * "InviteSent" extra, anything else as cancelled.
     */
    public void onInviteFinished(boolean inviteSent) {
        // Without a sent invite no result is set, so the caller receives the default
        // RESULT_CANCELED.
        if (inviteSent) {
            Intent result = new Intent();
            result.putExtra("InviteSent", true);
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
