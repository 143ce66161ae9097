/*
 * Polls the launch gate on the main looper until it opens: with no authenticated user it re-posts
 * itself every 500 ms while offline, then every 100 ms until the experiment gate passes, and
 * otherwise calls passHardGate, which ends the loop because nothing re-posts.
 */
package com.meldelix.words2.launch.ui;

import android.os.Handler;

import com.meldelix.toybox.utils.CurrentDevice;

final class Words2LaunchActivity$1 implements Runnable {
	final Words2LaunchActivity activity;
	final Handler handler;

	Words2LaunchActivity$1(Words2LaunchActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public final void run() {
		if (!this.activity.hasAuthenticatedUser()) {
			if (!CurrentDevice.hasActiveNetwork(this.activity.application.getApplicationContext())) {
				// The flag check sets up the waiting screen once per wait rather than on each
				// poll.
				if (!this.activity.waitingForNetwork) {
					this.activity.showWaitingForNetworkConnection();
				}

				this.handler.postDelayed(this, 500L);
			} else if (!this.activity.hasPassedExperimentHardGate()) {
				if (!this.activity.waitingForExperiments) {
					this.activity.showWaitingForExperimentVariantsAndFetchPreAuthExperiments();
				}

				this.handler.postDelayed(this, 100L);
			} else {
				this.activity.passHardGate();
			}
		} else {
			this.activity.passHardGate();
		}

	}
}
