/*
 * Registers the manager's ProfilesContentObserver for the current user's account id. It does
 * nothing when the manager already holds an observer. The observer is created only when a user
 * with an account id exists, so a later run retries if either was missing. ZLMCManager$3 posts
 * this task to the main looper once the account id has been saved.
 */
package com.meldelix.wfframework.zlmc;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Handler;

import com.meldelix.words2.zlmc.domain.ProfilesDefs;
import com.meldelix.words2.zlmc.ui.ProfilesContentObserver;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;

final class ZLMCManager$2 implements Runnable {
	final ZLMCManager manager;

	ZLMCManager$2(ZLMCManager manager) {
		this.manager = manager;
	}

	@Override
	public final void run() {
		if (manager.profilesObserver == null) {
			Context context;
			User user;
			ContentResolver cr;
			long zid;

			context = WFApplication.getInstance().getApplicationContext();

			if (manager.profilesObserver != null) {
				context.getContentResolver().unregisterContentObserver(manager.profilesObserver);
			}

			user = null;

			try {
				user = WFApplication.getInstance().getUserCenter().getUser();
			} catch (UserNotFoundException unfe) {
				WFApplication.getInstance().caughtException(unfe);
			}

			// we require the meldelixAccountId to make the ContentUri
			if (user != null && user.hasMeldelixAccountId()) {
				// new Handler() binds to the current thread's looper, which is the main looper
				// when this task is posted by ZLMCManager$3.
				manager.profilesObserver = new ProfilesContentObserver(manager, new Handler());
				cr = context.getContentResolver();
				zid = user.getMeldelixAccountId();
				// The account id is appended as a path segment, so an id of 12345 watches the
				// profiles URI plus /12345, and descendants are included.
				cr.registerContentObserver(
						ProfilesDefs.ContentColumns.getContentUri().buildUpon().appendPath(Long.toString(zid)).build(),
						true, manager.profilesObserver);
			}
		}

		return;
	}
}
