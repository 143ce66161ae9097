/*
 * Adapts Retrofit's Callback to the framework's IRemoteServiceCallback and tags every delivery
 * with this instance's id. A successful response runs the onSuccess hook and builds
 * ResponseMetadata from the Client-Version header, then calls onPostExecute followed by onComplete
 * with the body. An unsuccessful HTTP status is mapped through translateServerErrorCode and
 * reported through onError with the error body text, after first broadcasting a user-deauthorized
 * intent on UnauthorizedAccess when enabled. Transport failures report NoConnection, and
 * subclasses may override onSuccess and the status mapping.
 */
package com.meldelix.wfframework.network;

import android.content.Intent;

import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf2.free.ResponseMetadata;

import java.io.IOException;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WFServiceCallback<T> implements Callback<T> {

    private static final String logTag = WFServiceCallback.class.getSimpleName();

    private final IRemoteServiceCallback callback;
    private boolean sendDeauthBroadcast;

    private final int instanceId;
    /**
     * Shared by all instances: each construction takes the current value as its instanceId and
     * then increments it, so the first callback gets id 0.
     */
    private static int instanceCount = 0;

    /**
     * Enables the deauthorization broadcast by default.
     */
    public WFServiceCallback(IRemoteServiceCallback callback) {
        this(callback, true);
    }

    public WFServiceCallback(IRemoteServiceCallback callback, boolean deauthorizeUser) {
        this.instanceId = instanceCount++;
        this.callback = callback;
        this.sendDeauthBroadcast = deauthorizeUser;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // With a null callback the whole response is ignored, onSuccess included.
        if (this.callback != null) {
            if (response.isSuccessful()) {
                T respObj = response.body();
                // onSuccess runs before the listener receives the body, so a subclass's side
                // effects are already done when onPostExecute and onComplete fire.
                onSuccess(respObj);

                ResponseMetadata meta = new ResponseMetadata(this, response.headers().get("Client-Version"));

                this.callback.onPostExecute(this.instanceId, meta.page, meta.total, meta.isCached, meta.isFinal, respObj);
                this.callback.onComplete(this.instanceId, respObj);
            } else {
                String errMsg = null;
                try {
                    // If reading the error body throws IOException, errMsg stays null and onError
                    // still fires.
                    errMsg = response.errorBody().string();
                } catch (IOException e) {
                    //noop
                }

                RemoteServiceErrorCode errCode = translateServerErrorCode(response.code());

                /**
                 * Broadcasts user deauthorization on unauthorized access.
                 */
                WFApplication application = WFApplication.getInstance();
                if (errCode == RemoteServiceErrorCode.UnauthorizedAccess && this.sendDeauthBroadcast && application != null) {
                    // The action is the application's package name plus ".user_deauthorized";
                    // receivers must register for that exact string.
                    String userDeauthorizedAction = ApplicationUtils.getPackageName(application) + ".user_deauthorized";
                    Intent intent = new Intent(userDeauthorizedAction);
                    application.sendBroadcast(intent);
                }

                this.callback.onError(this.instanceId, errCode, errMsg);
            }
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (this.callback != null) {
            // Any Throwable Retrofit reports here, including a failed conversion of the body,
            // becomes NoConnection, carrying the throwable's message.
            this.callback.onError(this.instanceId, RemoteServiceErrorCode.NoConnection, t.getMessage());
        }
    }

    protected void onSuccess(T response) {}

    /**
     * For example, 401 gives UnauthorizedAccess and 500 gives InternalServerError, 601 and 602
     * both give NoConnection, and any unlisted code such as 404 gives Unrecognized.
     */
    protected RemoteServiceErrorCode translateServerErrorCode(int code) {
        final int INTERNAL_CLIENT_ERROR = 600;
        final int NO_CONNECTION = 601;

        switch(code) {
            case HttpsURLConnection.HTTP_UNAUTHORIZED:
                return RemoteServiceErrorCode.UnauthorizedAccess;
            case HttpsURLConnection.HTTP_INTERNAL_ERROR:
                return RemoteServiceErrorCode.InternalServerError;
            case 418:
                return RemoteServiceErrorCode.AccountMergeInProgress;
            case INTERNAL_CLIENT_ERROR:
                return RemoteServiceErrorCode.InternalClientError;
            case NO_CONNECTION:
                return RemoteServiceErrorCode.NoConnection;
            case 602:
                return RemoteServiceErrorCode.NoConnection;
            default:
                return RemoteServiceErrorCode.Unrecognized;
        }
    }
}
