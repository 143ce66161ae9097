/*
 * RxJava subscriber for a config fetch. The values of each emitted result are saved to Config, and
 * the caller is told only when the stream ends.
 */
package com.meldelix.words2.utility.domain;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.config.data.GetConfigCommandResult;
import com.meldelix.words2.config.domain.Config;

import rx.Subscriber;

final class UtilityCenter$1 extends Subscriber<GetConfigCommandResult> {
	final UtilityCenter center;
	final AppModelCallback callback;

	UtilityCenter$1(final UtilityCenter center, final AppModelCallback callback) {
		super();
		this.center = center;
		this.callback = callback;
	}

	@Override
	public final void onCompleted() {
		if (callback != null) {
			// Passes null rather than a result, since the data has already gone to Config in
			// onNext.
			callback.onComplete(null);
		}
	}

	@Override
	public final void onError(final Throwable e) {
		if (callback != null) {
			// Any failure is reported as UnknownServerFailure with the throwable's message, which
			// may be null.
			callback.onError(AppModelErrorCode.UnknownServerFailure, e.getMessage());
		}
	}

	@Override
	public final void onNext(final GetConfigCommandResult getConfigCommandResult) {
		if (getConfigCommandResult != null) {
			Config.saveConfig(getConfigCommandResult.configValues());
		}
	}
}
