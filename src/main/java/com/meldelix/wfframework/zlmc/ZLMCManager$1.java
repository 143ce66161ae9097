/*
 * Starts a profile fetch for one user. It passes the account id as a decimal string together with
 * the forceFetch flag, and the manager is the consumer that receives the results.
 * ZLMCManager.fetchProfile posts this task to the main looper.
 */
package com.meldelix.wfframework.zlmc;

import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.words2.zlmc.domain.ProfileFetchAsyncTask;
import com.meldelix.wfframework.datamodel.User;

final class ZLMCManager$1 implements Runnable {
	final ZLMCManager manager;
	final User user;
	final boolean forceFetch;

	ZLMCManager$1(ZLMCManager manager, User user, boolean forceFetch) {
		this.manager = manager;
		this.user = user;
		this.forceFetch = forceFetch;
	}

	@Override
	public final void run() {
		new ProfileFetchAsyncTask(manager, Long.toString(user.getMeldelixAccountId()),
						SocialUtil.SNID.GamesWithFriends, forceFetch).fetchProfiles();

		return;
	}
}
