/*
 * Carries a blocked-users response back to BlockUsersManager. On success, the returned list
 * replaces the manager's stored one before the caller's callback receives it. On error, only the
 * message is forwarded.
 */
package com.meldelix.words2.block.domain;

import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import java.util.List;

final class BlockUsersManager$1 extends RemoteServiceCallback<List<Long>> {

	final BlockUsersManager manager;

	final BlockUsersManager.BlockedUsersCallback callback;

	BlockUsersManager$1(BlockUsersManager manager, BlockUsersManager.BlockedUsersCallback callback) {
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public final void onError(int status, RemoteServiceErrorCode errorCode, String message) {
		if (callback != null) {
			callback.onBlockedUsersError(message);
		}
	}

	@Override
	public final void onComplete(int status, List<Long> blockedUsers) {
		manager.replaceBlockedUsers(blockedUsers);
		if (callback != null) {
			// Passes manager.blockedUsers rather than the raw response, so a null response arrives
			// as an empty list.
			callback.onBlockedUsersFinished(manager.blockedUsers);
		}
	}

	/**
	 * Ignores the version and reset fields the server sends with this response.
	 */
	@Override
	public final void onPostExecute(int responseCode, int minimumClientVersion, int clientVersionReleasedMinutesAgo,
									boolean dbReset, boolean gameDbReset, List<Long> response) {
	}
}
