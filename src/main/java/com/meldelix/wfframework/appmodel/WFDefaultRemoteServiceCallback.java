/*
 * Adapts a remote-service callback to an app-model WFCallback. Remote error codes are translated
 * into app-model error codes with localized messages, and cancellation is reported as a Cancelled
 * error. On a successful response, the minimum-version and reset hints are saved to the config
 * manager, and then the subclass's two-argument onPostExecute runs. Subclasses supply that
 * overload and onComplete.
 */
package com.meldelix.wfframework.appmodel;

import android.content.Context;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceErrorCode;

/**
 * Default remote service callback implementation. Perfect to utilize when translating
 * a remote service callback to an WF App Model callback API.
 * @param <ServiceResult> The type parameter specified when creating the remote service callback.
 * @param <AppModelResult> The type parameter specified when creating the WFCallback object that is to be notified.
 */
public abstract class WFDefaultRemoteServiceCallback<ServiceResult, AppModelResult> extends WFRemoteServiceCallback<ServiceResult>
{
	/**
	 * Used only to resolve string resources for error messages in onError, onCancelled and the
	 * resource-id overload.
	 */
	protected Context             mContext  = null;
	/**
	 * May be null; every notification checks for null first, so with no callback the errors are
	 * simply dropped.
	 */
	protected WFCallback<AppModelResult> mCallback = null;
	
	/**
	 * Constructor
	 * @param callback Callback to pass to the app model callback (if provided).
	 */
	protected WFDefaultRemoteServiceCallback(Context context, WFCallback<AppModelResult> callback) 
	{
		mCallback = callback;
		mContext  = context;
	}
	
	protected boolean notifyCallbackOnError(WFRemoteServiceErrorCode errorCode, WFRemoteServiceErrorCode testErrorCode, WFAppModelErrorCode appModelErrorCode, int errorMessageResId) {
		// The message string is looked up before the codes are compared, so it is resolved even
		// when the codes do not match.
		return notifyCallbackOnError(errorCode, testErrorCode, appModelErrorCode, mContext.getString(errorMessageResId));
	}
	
	/**
	 * Returns true only on a match, and notifies mCallback only then; returning false lets onError
	 * chain these checks with &&.
	 */
	protected boolean notifyCallbackOnError(WFRemoteServiceErrorCode errorCode, WFRemoteServiceErrorCode testErrorCode, WFAppModelErrorCode appModelErrorCode, String errorMessage) {
		boolean result = (errorCode == testErrorCode);
		if (result == true) {
			if (mCallback != null) {
				mCallback.onError(appModelErrorCode, errorMessage);
			}
		}

		return result;
	}

	@Override
	public void onCancelled(int requestId) 
	{
		if (mCallback != null) {
			mCallback.onError(WFAppModelErrorCode.Cancelled, mContext.getString(R.string.error_code_canceled));	
		}
	}

	@Override
	public void onError(int requestId, WFRemoteServiceErrorCode errorCode, String errorMessage) 
	{
		// The chain stops at the first match. Example: TimedOut fails the NoConnection and
		// InternalServerError checks, matches the third, and reports WFAppModelErrorCode.TimedOut;
		// the remaining checks are skipped.
		if (!notifyCallbackOnError(errorCode, WFRemoteServiceErrorCode.NoConnection, WFAppModelErrorCode.NoConnection, R.string.error_code_no_connection) &&
			!notifyCallbackOnError(errorCode, WFRemoteServiceErrorCode.InternalServerError, WFAppModelErrorCode.UnknownServerFailure, R.string.error_code_unknown_server_error) &&
			!notifyCallbackOnError(errorCode, WFRemoteServiceErrorCode.TimedOut, WFAppModelErrorCode.TimedOut, R.string.error_code_timed_out) &&
			!notifyCallbackOnError(errorCode, WFRemoteServiceErrorCode.InternalClientError, WFAppModelErrorCode.UnexpectedFailure, R.string.error_code_unexpected_failure) &&
			!notifyCallbackOnError(errorCode, WFRemoteServiceErrorCode.UnauthorizedAccess, WFAppModelErrorCode.UnauthorizedAccess, R.string.error_code_unauthorized_access)){
			// Any code not listed above becomes UnexpectedFailure, keeping the server's message
			// when one is given.
			if (mCallback != null) {
				mCallback.onError(WFAppModelErrorCode.UnexpectedFailure, (errorMessage == null) ? mContext.getString(R.string.error_code_unexpected_failure) : errorMessage);
			}
		}
	}

	@Override
	public void onPostExecute(int requestId, int minimumClientVersion, int requiredDBVersion, boolean forcedDBReset, boolean forcedGameDBReset, ServiceResult result) {
		// Only a positive value is stored, so 0 or a negative value leaves the saved minimum as it
		// was; isClientUpgradeRequired reads this key.
		if(minimumClientVersion > 0) {
			Toybox.getConfigManager().setInt("MinimumClientVersion", minimumClientVersion);
		}
		// The reset flags are only ever set to true here; doDBReset clears them after wiping.
		if(forcedDBReset) {
			Toybox.getConfigManager().setBoolean("DbReset", true);
		}
		if(forcedGameDBReset) {
			Toybox.getConfigManager().setBoolean("GameDbReset", true);
		}
		// The flags are saved before the subclass handler runs.
		onPostExecute(requestId, result);
	}
	
	public abstract void onPostExecute(int requestId, ServiceResult result);

	@Override
	public abstract void onComplete(int requestId, ServiceResult result);
}
