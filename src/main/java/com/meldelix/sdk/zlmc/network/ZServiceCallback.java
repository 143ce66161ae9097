/*
 * Adapter from the Retrofit Callback to the SDK's PBRRemoteServiceCallback, so that providers can
 * pass a caller's callback straight into Retrofit. Each path first returns when there is no
 * callback and then checks for cancellation, so a cancelled call reports only onCancelled.
 */
package com.meldelix.sdk.zlmc.network;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the outcome of a Retrofit call to a {@link PBRRemoteServiceCallback}: a successful answer
 * to onComplete and onPostExecute, an error answer to onError with its HTTP code and body, a
 * cancelled call to onCancelled, and a failed call to onError with code {@link #ERROR_NO_RESPONSE}.
 */
public class ZServiceCallback<T> implements Callback<T> {

    /**
     * Code given to onError when no answer came (no connection, timeout, unreadable answer).
     */
    public static final int ERROR_NO_RESPONSE = -1;

    protected final PBRRemoteServiceCallback<T> callback;

    public ZServiceCallback(PBRRemoteServiceCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (callback == null) {
            return;
        }
        // Cancellation is checked before success, so a call cancelled after its answer arrived
        // still reports onCancelled and not a result.
        if (call.isCanceled()) {
            callback.onCancelled();
        } else if (response.isSuccessful()) {
            T body = response.body();
            callback.onComplete(body);
            callback.onPostExecute(body);
        } else {
            String errorBody = null;
            try {
                // A failed read, like a missing error body, falls back to the HTTP status message.
                errorBody = response.errorBody() == null ? null : response.errorBody().string();
            } catch (IOException e) {
                errorBody = null;
            }
            callback.onError(response.code(), errorBody != null ? errorBody : response.message());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (callback == null) {
            return;
        }
        if (call.isCanceled()) {
            callback.onCancelled();
        } else {
            // getMessage can return null, so onError may receive a null message.
            callback.onError(ERROR_NO_RESPONSE, t.getMessage());
        }
    }
}
