/*
 * Adapts RemoteServiceCallback for remote calls whose outcome goes on to an AppModelCallback.
 * Errors from the remote layer are mapped to an AppModelErrorCode plus a message read from string
 * resources through the application context. The six-argument onPostExecute first records the
 * server's minimum client version and reset flags in ConfigManager. It then hands the result to
 * the two-argument onPostExecute, which subclasses implement along with onComplete.
 */
package com.meldelix.words2.base.remoteservice;

import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import android.content.Context;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf2.free.R;

/**
 * ServiceResult is the type the remote call delivers; AppModelResult is the type the app-model
 * callback is declared for.
 */
public abstract class SimpleRemoteServiceCallback<ServiceResult, AppModelResult> extends RemoteServiceCallback<ServiceResult> {
    protected Context context;
    public AppModelCallback<AppModelResult> appModelCallback;

    /**
     * Taken from the component provider in the main constructor; the no-argument constructor must
     * still assign it because it is final.
     */
    private final ConfigManager configManager;

    protected SimpleRemoteServiceCallback(Context context, AppModelCallback<AppModelResult> appModelCallback) {
        this.appModelCallback = appModelCallback;
        // Stores the application context, so the callback does not keep the caller's context
        // itself alive.
        this.context = context.getApplicationContext();
        this.configManager = W2ComponentProvider.get().provideConfigManager();
    }

    /**
     * Leaves context and appModelCallback unset and sets configManager to null.
     */
    protected SimpleRemoteServiceCallback() {
        this.configManager = null;
    }

    // Notify the callback if it has been assigned
    protected void notifyCallbackOnError(AppModelErrorCode errorCode, int errorMessageResId) {
        // Resolves the resource id to text first, then shares the string overload's null check on
        // the callback.
        notifyCallbackOnError(errorCode, context.getString(errorMessageResId));
    }

    protected void notifyCallbackOnError(AppModelErrorCode errorCode, String message) {
        if(appModelCallback != null) {
            appModelCallback.onError(errorCode, message);
        }
    }

    @Override
    public void onError(int responseCode, RemoteServiceErrorCode errorCode, String errorMessage) {
        // Each remote error code picks an app-model code and a message; for example, Timeout
        // becomes AppModelErrorCode.Timeout with the timeout message.
        switch(errorCode) {
            case NoConnection: {
                String errorMessageDefault = context.getString(R.string.error_message_internet_connection_required_message);
                // The resource text is a format string, and its placeholder receives the
                // application name from WFApplication.
                String errorMessageDefaultFormatted = String.format(errorMessageDefault, WFApplication.getInstance().getApplicationName());
                notifyCallbackOnError(AppModelErrorCode.NoConnection, errorMessageDefaultFormatted);
                break;
            }
            case InternalServerError:
                notifyCallbackOnError(AppModelErrorCode.UnknownServerFailure, R.string.error_message_remote_service_command_unknown_server_error);
                break;
            case Timeout:
                notifyCallbackOnError(AppModelErrorCode.Timeout, R.string.error_message_remote_service_command_timeout);
                break;
            // Shares UnexpectedFailure and the unknown-error message with the default branch.
            case InternalClientError:
                notifyCallbackOnError(AppModelErrorCode.UnexpectedFailure, R.string.error_message_remote_service_command_unknown_error);
                break;
            case UnauthorizedAccess:
                notifyCallbackOnError(AppModelErrorCode.UnauthorizedAccess, R.string.error_message_remote_service_command_access_unauthorized);
                break;
            case AccountMergeInProgress:
                notifyCallbackOnError(AppModelErrorCode.AccountMergeInProgress, R.string.error_message_remote_service_command_merge_in_progress);
                break;
            // A Google token with no matching account is reported to the app model as
            // UserNotFound.
            case NoMatchingGoogleUser:
                notifyCallbackOnError(AppModelErrorCode.UserNotFound, R.string.error_message_remote_service_command_no_matching_user_for_google_token);
                break;
            // Any code not listed above ends here; the message is resolved first, so the string
            // overload is called directly.
            default:
                notifyCallbackOnError(AppModelErrorCode.UnexpectedFailure, context.getString(R.string.error_message_remote_service_command_unknown_error));
                break;
        }

    }

    @Override public void onPostExecute(int responseCode, int minimumClientVersion,
                                         int clientVersionReleasedMinutesAgo, boolean dbReset,
                                         boolean gameDbReset, ServiceResult result) {
        // A value of 0 or below leaves the stored MinimumClientVersion setting unchanged.
        if (minimumClientVersion > 0) {
            configManager.setInt("MinimumClientVersion", minimumClientVersion);
        }

        // Each reset flag is only ever set to true here; nothing in this method clears it.
        if(dbReset){
            configManager.setBoolean("DbReset", true);
        }
        if (gameDbReset) {
            configManager.setBoolean("GameDbReset", true);
        }

        // Runs after the config writes, so the subclass's handler already sees the updated
        // settings.
        onPostExecute(responseCode, result);
    }

    public abstract void onPostExecute(int responseCode, ServiceResult result);
    public abstract void onComplete(int responseCode, ServiceResult result);
}
