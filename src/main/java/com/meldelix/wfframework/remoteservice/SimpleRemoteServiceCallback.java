/*
 * Bridges a remote-service callback to an app-model callback. Subclasses implement onComplete and
 * the two-argument onPostExecute. The six-argument onPostExecute first records a minimum client
 * version and database-reset flags in the Toybox config manager, then calls the two-argument form.
 * onError maps each RemoteServiceErrorCode to an AppModelErrorCode and a localized message and
 * passes both to the app-model callback, if one was given.
 */
package com.meldelix.wfframework.remoteservice;

import android.content.Context;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;

public abstract class SimpleRemoteServiceCallback<ServiceResult, AppModelResult> extends RemoteServiceCallback<ServiceResult> {
    public AppModelCallback<AppModelResult> mAppModelCallback;
    /**
     * Holds the application context rather than the one passed in, so a short-lived context given
     * to the constructor is not retained.
     */
    public Context mApplicationContext;
    
    /**
     * context must not be null, since getApplicationContext is called on it at once; callback may
     * be null.
     */
    public SimpleRemoteServiceCallback(final Context context, final AppModelCallback<AppModelResult> callback) {
        this.mAppModelCallback = callback;
        this.mApplicationContext = context.getApplicationContext();
    }

    @Override
    public abstract void onComplete(int requestID, ServiceResult result);

    public void notifyCallbackOnError(AppModelErrorCode errorCode, int errorMessageResourceID) {
        this.notifyCallbackOnError(errorCode, this.mApplicationContext.getString(errorMessageResourceID));
    }

    public void notifyCallbackOnError(AppModelErrorCode errorCode, String errorMessage) {
        // With no app-model callback, every error report here becomes a no-op.
        if (this.mAppModelCallback == null) {
            return;
        }

        this.mAppModelCallback.onError(errorCode, errorMessage);
    }    
    
    @Override
    public void onError(int requestID, RemoteServiceErrorCode errorCode, String debugMessage) {
        // Codes with no case below, such as IncorrectPassword or UserNotFound, fall to the default
        // and arrive as UnexpectedFailure with the unknown-error message.
        switch (errorCode) {
            case NoConnection: {
                // The connection message is a format string filled in with the application name
                // from WFApplication.
                this.notifyCallbackOnError(AppModelErrorCode.NoConnection,
                        String.format(this.mApplicationContext.getString(R.string.error_message_internet_connection_required_message),
                                       WFApplication.getInstance().getApplicationName()));
                break;
            }
            case InternalServerError: {
                this.notifyCallbackOnError(AppModelErrorCode.UnknownServerFailure,
                        R.string.error_message_remote_service_command_unknown_server_error);
                break;
            }
            case Timeout:
                this.notifyCallbackOnError(AppModelErrorCode.Timeout,
                        R.string.error_message_remote_service_command_timeout);
                break;
            case InternalClientError: {
                this.notifyCallbackOnError(AppModelErrorCode.UnexpectedFailure,
                        R.string.error_message_remote_service_command_unknown_error);
                break;
            }
            case UnauthorizedAccess: {
                this.notifyCallbackOnError(AppModelErrorCode.UnauthorizedAccess,
                        R.string.error_message_remote_service_command_access_unauthorized);
                break;
            }
            case AccountMergeInProgress: {
                this.notifyCallbackOnError(AppModelErrorCode.AccountMergeInProgress,
                        R.string.error_message_remote_service_command_merge_in_progress);
                break;
            }
            case NoMatchingGoogleUser: {
                // A missing Google user is reported as UserNotFound rather than a code of its own.
                this.notifyCallbackOnError(AppModelErrorCode.UserNotFound,
                        R.string.error_message_remote_service_command_no_matching_user_for_google_token);
                break;
            }
            default:
                this.notifyCallbackOnError(AppModelErrorCode.UnexpectedFailure,
                        this.mApplicationContext.getString(R.string.error_message_remote_service_command_unknown_error));
                break;
        }
    }    
    
    public abstract void onPostExecute(int requestID, ServiceResult result);

    @Override
    public void onPostExecute(int requestID, int minimumClientVersion, int status, boolean dbReset,
            boolean gameDbReset, ServiceResult result) {
        // Only a positive version is stored; zero or a negative value leaves the stored setting as
        // it was.
        if (minimumClientVersion > 0) {
            Toybox.getConfigManager().setInt("MinimumClientVersion", minimumClientVersion);
        }

        // Each reset flag is only written as true when reported; a false value leaves the stored
        // flag as it is.
        if (dbReset) {
            Toybox.getConfigManager().setBoolean("DbReset", true);
        }

        if (gameDbReset) {
            Toybox.getConfigManager().setBoolean("GameDbReset", true);
        }

        // Runs after the config writes, so the subclass sees the updated values when it handles
        // the result.
        onPostExecute(requestID, result);
    }
}
