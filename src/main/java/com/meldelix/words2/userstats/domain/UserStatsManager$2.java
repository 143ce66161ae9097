/*
 * Callback for a single-user stats fetch. A non-null result replaces the manager's cached stats,
 * and its games-played count is persisted through the repository before the caller is told. Errors
 * reach the caller as a fetch failure, and the transfer-metric and post-execute hooks do nothing.
 */
package com.meldelix.words2.userstats.domain;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.user.data.UserStats;

final class UserStatsManager$2 implements IRemoteServiceCallback<UserStats> {
	final UserStatsManager manager;
	final AppModelCallback callback;

	UserStatsManager$2(final UserStatsManager manager, final AppModelCallback callback) {
		super();
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public final void onComplete(final int requestId, final UserStats userStats) {
		// A null result leaves the cache and the stored count untouched, yet it is still passed to
		// the callback below.
		if (userStats != null) {
			manager.userStats = userStats;
			manager.buzzStatsRepository.setBuzzStatsGamesPlayed(manager.userStats.gamesPlayed);
		}
		if (callback != null) {
			callback.onComplete(userStats);
		}
	}

	@Override
	public final void onError(final int requestId, final RemoteServiceErrorCode remoteServiceErrorCode, final String errorMessage) {
		if (callback != null) {
			// Every remote error code maps to RemoteContentFetchFailed, and only the message is
			// kept.
			callback.onError(AppModelErrorCode.RemoteContentFetchFailed, errorMessage);
		}
	}

	public final long getBytesReceived() {
		// Metrics always read 0, and the setters below discard their values.
		return 0L;
	}

	public final long getBytesSent() {
		return 0L;
	}

	public final long getRequestDuration() {
		return 0L;
	}

	@Override
	public final void onPostExecute(final int requestId, final int minimumClientVersion, final int clientVersionReleasedMinutesAgo, final boolean dbReset, final boolean gameDbReset, final UserStats userStats) {
	}

	public final void setBytesReceived(final long bytesReceived) {
	}

	public final void setBytesSent(final long bytesSent) {
	}

	public final void setRequestDuration(final long requestDuration) {
	}
}
