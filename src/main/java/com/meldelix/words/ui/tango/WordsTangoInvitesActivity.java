/*
 * Hosts a two-tab contacts screen whose content fragment gets a show-invite flag copied from the
 * launching intent. createFragment stores that flag in a static field, and onCreate reads it back
 * to decide whether the right tab gets an extra call after it is added. Tab selections are
 * forwarded to the fragment's view. The screen slides in from the right, and every finish slides
 * it back out to the right.
 */
package com.meldelix.words.ui.tango;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.c;
import android.support.v7.app.d;
import android.view.MenuItem;

import com.meldelix.toybox.SessionManager;
import com.meldelix.wfframework.analytics.AnalyticsTracker;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.tango.ContactsTab;
import com.meldelix.wfframework.ui.tango.TangoContactsActivity;
import com.meldelix.wfframework.ui.tango.TangoContactsArgument;
import com.meldelix.wfframework.ui.tango.TangoContactsExtra;
import com.meldelix.words.R;
import com.meldelix.words.app.AppState;

public class WordsTangoInvitesActivity extends TangoContactsActivity implements d {

	/**
	 * Static, so the value outlives any one activity instance. onCreate sees whatever the latest
	 * createFragment call stored, or false if none has run.
	 */
	private static boolean showInvite = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Records the time since app launch. For example, a launch at 1000 ms and a current time
		// of 4000 ms records 3000.
		SessionManager.getInstance().recordElapsedTime(System.currentTimeMillis() - AppState.getLaunchTime());
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

		ActionBar bar = a();
		bar.d(R.string.tango_friends_title);
		bar.e(2);
		bar.b(R.drawable.actionbar_dummy_icon);
		bar.a(true);
		bar.a(bar.c().b(R.string.fb_invites_left_tab).a(this));
		c right = bar.c().b(R.string.fb_invites_right_tab).a(this);
		bar.a(right);
		if (showInvite) {
			bar.b(right);
		}
	}

	@Override
	protected final BaseFragment createFragment()
	{
		WordsTangoInvitesFragment f = new WordsTangoInvitesFragment();
		// A missing extra defaults to false.
		showInvite = getIntent().getBooleanExtra(TangoContactsExtra.ShowInvite.name(),false);
		
		Bundle b = new Bundle();
		b.putBoolean(TangoContactsArgument.ShowInvite.name(), showInvite);
		
		f.setArguments(b);
		
		return f;
	}

	@Override
	public final void close(boolean animated) {
		finish();
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			AnalyticsTracker tracker = AnalyticsTracker.getInstance();
			tracker.trackUiEvent("fb_invite", "ui_back_button");
			WordsTangoInvitesFragment fragment = (WordsTangoInvitesFragment)getContentFragment();
			// The event label is "friends" for the left tab and "invite" for any other tab.
			if (fragment.getInvitesView().getCurrentTab() == ContactsTab.Left) {
				tracker.trackEvent("tango_friend_list", "select_tab", "friends", "go_back");
			} else {
				tracker.trackEvent("tango_friend_list", "select_tab", "invite", "go_back");
			}
			fragment.getHost().close(false);
			return true;
		}
		else if (item.getItemId() == R.id.action_facebook_share) {
			getContentFragment();
			WordsTangoInvitesFragment.noOp();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void a(c tab) {
		WordsTangoInvitesFragment fragment = (WordsTangoInvitesFragment)getContentFragment();
		// These null checks skip forwarding when the fragment or its view is not yet available.
		if (fragment != null) {
			WordsTangoInvitesView view = fragment.getInvitesView();
			if (view != null) {
				view.selectTab(tab.a() == 0);
			}
		}
	}

}
