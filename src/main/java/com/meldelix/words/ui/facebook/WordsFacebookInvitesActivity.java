/*
 * Phone screen that lists Facebook contacts for invites. It hosts a WordsFacebookInvitesFragment
 * and plays slide animations on entry and exit. It also logs Up presses together with the selected
 * tab, and forwards the Share menu item to the fragment.
 */
package com.meldelix.words.ui.facebook;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.meldelix.wfframework.analytics.AnalyticsTracker;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.facebook.FacebookContactsActivity;
import com.meldelix.wfframework.ui.facebook.FacebookContactsExtra;
import com.meldelix.wfframework.ui.facebook.FacebookInviteKey;
import com.meldelix.wfframework.ui.facebook.TabPosition;
import com.meldelix.words.R;

public class WordsFacebookInvitesActivity extends FacebookContactsActivity {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slides in from the right; finish plays the mirror animation.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        getSupportActionBar().d(R.string.txt_create_games_title_facebook_friends);
    }

    @Override
    protected final BaseFragment createFragment() {
        final WordsFacebookInvitesFragment f = new WordsFacebookInvitesFragment();
        // Defaults to false when the caller did not set the extra. The value is copied into the
        // fragment arguments under the invite key's name.
        final boolean showInvite = getIntent().getBooleanExtra(FacebookContactsExtra.ShowInvite.name(), false);
        final Bundle b = new Bundle();
        b.putBoolean(FacebookInviteKey.ShowInvite.name(), showInvite);
        f.setArguments(b);
        return f;
    }

    @Override
    public final void onInviteFinished(final boolean inviteSent) {
        // Closes the screen whether or not an invite was sent.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, including the one from onInviteFinished, so each exit slides back
        // to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.facebook_invite, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // An Up press logs a back event and which tab was selected, then reports to the fragment's
        // invite listener that no invite was sent. Returning true stops the superclass from also
        // handling home.
        if (item.getItemId() == android.R.id.home) {
            final AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            tracker.logBackPress("fb_invite", "ui_back_button");
            // The cast relies on createFragment having produced a WordsFacebookInvitesFragment.
            final WordsFacebookInvitesFragment frag = (WordsFacebookInvitesFragment) getFragment();
            final TabPosition selectedTab = frag.getInvitesView().getSelectedTab();

            // On back press we keep track of what tab the user was on
            if (selectedTab == TabPosition.Left) {
                tracker.logEvent("fb_friend_list", "select_tab", "friends", "go_back");
            } else {
                // The user was on the invites tab
                tracker.logEvent("fb_friend_list", "select_tab", "invite", "go_back");
            }

            frag.getInviteListener().onInviteFinished(false);
            return true;
        } else if (item.getItemId() == R.id.action_facebook_share) {
            ((WordsFacebookInvitesFragment)getFragment()).shareOnFacebook();
        }
        // Reached for the share item too, so the superclass still sees that selection after the
        // fragment has shared.
        return super.onOptionsItemSelected(item);
    }
}
