/*
 * Callback for a rival stats fetch that passes the returned map straight to the caller without
 * caching it in the manager, unlike the single-user callback. Failures become
 * RemoteContentFetchFailed with the server message, and the metric and post-execute hooks are
 * no-ops.
 */
package com.meldelix.words2.userstats.domain;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.user.data.UserStats;

import java.util.HashMap;

final class UserStatsManager$3 implements IRemoteServiceCallback<HashMap<String, UserStats>> {
	final UserStatsManager manager;
	final AppModelCallback callback;

	UserStatsManager$3(final UserStatsManager manager, final AppModelCallback callback) {
		super();
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public final void onComplete(final int requestId, final HashMap<String, UserStats> map) {
		if (callback != null) {
			// A null map is forwarded as is, so the caller must handle it.
			callback.onComplete(map);
		}
	}

	@Override
	public final void onError(final int requestId, final RemoteServiceErrorCode remoteServiceErrorCode, final String errorMessage) {
		if (callback != null) {
			// The remote error code is dropped here, so callers can tell failures apart only by
			// the message text.
			callback.onError(AppModelErrorCode.RemoteContentFetchFailed, errorMessage);
		}
	}

	public final long getBytesReceived() {
		return 0L;
	}

	public final long getBytesSent() {
		return 0L;
	}

	public final long getRequestDuration() {
		return 0L;
	}

	@Override
	public final void onPostExecute(final int requestId, final int minimumClientVersion, final int clientVersionReleasedMinutesAgo, final boolean dbReset, final boolean gameDbReset, final HashMap<String, UserStats> map) {
	}

	public final void setBytesReceived(final long bytesReceived) {
	}

	public final void setBytesSent(final long bytesSent) {
	}

	public final void setRequestDuration(final long requestDuration) {
	}
}
