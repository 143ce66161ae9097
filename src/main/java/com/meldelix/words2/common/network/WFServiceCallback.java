/*
 * Adapts Retrofit's callback to IRemoteServiceCallback and tags each instance with a sequence
 * number so the listener can tell calls apart. A successful response runs the onSuccess hook, then
 * reports the Client-Version header details and the body through onPostExecute and then
 * onComplete. HTTP errors and transport failures both end in onError with a
 * RemoteServiceErrorCode.
 */
package com.meldelix.words2.common.network;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf2.free.ClientVersionInfo;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A generic service callback that will call the onSuccess / onError callbacks depending on the result
 * of the server response.
 *
 * @param <T> the response body type
 */
public class WFServiceCallback<T> implements Callback<T> {
  private final static String className = WFServiceCallback.class.getSimpleName();
  private static int instanceCount = 0;

  private final IRemoteServiceCallback callback;

  private final int callbackId;

  public WFServiceCallback(IRemoteServiceCallback callback) {
    // Numbers come from a static counter shared by all instances: the first callback gets 0, the
    // next gets 1, and so on.
    this.callbackId = instanceCount++;
    this.callback = callback;
  }

  @Override
  public void onResponse(Call<T> call, Response<T> response) {
    // With a null callback nothing runs, not even the onSuccess hook.
    if (callback != null) {
      if (response.isSuccessful()) {
        T body = response.body();
        onSuccess(body);
        // Built after onSuccess, so a subclass hook sees the body before the listener does.
        ClientVersionInfo serviceResult =  new ClientVersionInfo(this, response.headers()
                                                   .get("Client-Version"));
        this.callback.onPostExecute(this.callbackId, serviceResult.status, serviceResult.statusMessage, serviceResult.currentVersion, serviceResult.requiredVersion, body);
        this.callback.onComplete(this.callbackId, body);
      } else {
        String errorBody = null;
        // If reading the error body fails, it stays null and onError still fires.
        try {
          errorBody = response.errorBody()
                              .string();
        } catch (IOException e) {
          // just ignore this
        }

        RemoteServiceErrorCode errorCode = translateServerErrorCode(response.code());
        WFApplication.getInstance();
        callback.onError(this.callbackId, errorCode, errorBody);
      }
    }
  }

  protected void onSuccess(T result) {
  }

  @Override
  public void onFailure(Call<T> call, Throwable t) {
    if (callback != null) {
      // Transport failures never reach translateServerErrorCode; they are always reported as
      // NoConnection with the throwable's message.
      callback.onError(this.callbackId, RemoteServiceErrorCode.NoConnection, t.getMessage());
    }
  }

  /**
   * Maps HTTP status codes to client error codes: 601 and 602 both become NoConnection, and any
   * unlisted code, for example 404, becomes Unrecognized.
   */
  protected RemoteServiceErrorCode translateServerErrorCode(int code) {
    switch (code) {
      case 418:
        return RemoteServiceErrorCode.AccountMergeInProgress;
      case 401:
        return RemoteServiceErrorCode.UnauthorizedAccess;
      case 500:
        return RemoteServiceErrorCode.InternalServerError;
      case 601:
        return RemoteServiceErrorCode.NoConnection;
      case 600:
        return RemoteServiceErrorCode.InternalClientError;
      case 602:
        return RemoteServiceErrorCode.NoConnection;
      default:
        return RemoteServiceErrorCode.Unrecognized;
    }
  }
}
