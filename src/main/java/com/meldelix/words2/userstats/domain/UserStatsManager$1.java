/*
 * Runnable that delivers the manager's cached stats to the callback, if one was given.
 */
package com.meldelix.words2.userstats.domain;

import com.meldelix.words2.base.appmodel.AppModelCallback;

final class UserStatsManager$1 implements Runnable {
	final UserStatsManager manager;
	final AppModelCallback callback;

	UserStatsManager$1(final UserStatsManager manager, final AppModelCallback callback) {
		super();
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public final void run() {
		if (callback != null) {
			// Reads the field at run time, so any value stored after posting is the one delivered.
			callback.onComplete(manager.userStats);
		}
	}
}
