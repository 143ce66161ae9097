package com.meldelix.wfframework.appmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.ThreadMode;

import java.util.Map;

/**
 * Base for the app-model centers: shared current-user check, application context, and helpers that
 * report errors to a callback on the main thread.
 */
public abstract class AppModelCenter {

    static final String LOG_TAG = AppModelCenter.class.getSimpleName();

    public Context getApplicationContext() {
        return WFApplication.getInstance();
    }

    /**
     * Only asks local storage whether a current user exists; no server call is made.
     */
    public boolean hasUser() {
        return WFApplication.getInstance().getLocalStorage().hasUser();
    }

    /***
     * @param pRequiresFresh - Indicates that user data should be fetched from the server
     *                         regardless of whether the most recent cached data is deemed to be
     *                         up-to-date or not.
     * @param pUIThreadCallback - Operation result callback.
     *                            Specify null if the calling code is indifferent to the operation
     *                            result.
     * @param pThreadMode - Threading mode, indicating whether the pending operation should be
     *                      fully executed on the main app UI thread, or alternatively, on a
     *                      background thread. Callback execution will be mapped to @pThreadMode.
     */
    public void getCurrentUserData( final boolean pRequiresFresh,
                                    final AppModelCallback<UserData> pUIThreadCallback,
                                    final ThreadMode pThreadMode ) {
        // With no current user, the error is posted to the main looper and no remote request is
        // sent.
        if ( hasUser() == false ) {
            //  User data cannot be retrieved because no current
            //  user has been set.
            notifyCallbackNoCurrentUser(pUIThreadCallback);
            return;
        }

        SimpleRemoteServiceCallback<UserData, UserData> callback
            = new SimpleRemoteServiceCallback<UserData, UserData>(getApplicationContext(), pUIThreadCallback) {
            @Override
            public void onPostExecute(int pRequestCode, UserData pResultData) {
                // Fields are cached first and the inventory after. If updateCurrentUserData throws
                // UserNotFoundException, the inventory is left unchanged.
                try {
                    //  Cache fetched user data:
                    WFApplication.getInstance().getLocalStorage().updateCurrentUserData(
                        pResultData.getXP(),
                        pResultData.getLevel(),
                        pResultData.getCoins(),
                        pResultData.getExtendedData(),
                        pResultData.getRecentOpponents());

                    // The stored inventory is replaced rather than merged, so items missing from
                    // the server result are dropped locally.
                    WFApplication.getInstance().getLocalStorage().replaceCurrentUserInventory(pResultData.getInventoryItems());
                }
                catch (UserNotFoundException exc) {
                    //  Local storage layer reports user not found!
                    Log.e(LOG_TAG, "Error", exc);
                    notifyCallbackNoCurrentUser(pUIThreadCallback);
                }
            }

            @Override
            public void onComplete(int pRequestCode, UserData pResultData) {
                // A null callback is allowed. The USER_DATA_FETCH_COMPLETED event below is sent
                // whether or not a callback was given.
                if (mAppModelCallback != null) {
                    mAppModelCallback.onComplete(pResultData);
                }

                //  Inform any UI that user data update has occurred:
                EventBus.getInstance().dispatchEvent(new Event(Event.Type.USER_DATA_FETCH_COMPLETED));
            }
        };

        // pRequiresFresh is passed straight to the remote service, which decides between cached
        // and server data.
        WFApplication.getInstance().getRemoteService().getUserData(
            WFApplication.getInstance(), pRequiresFresh, callback, pThreadMode);
    }

    /***
     *  Given a set of key/value pairs, modifies any and all @pKeyValueMap key/value pairs on the
     *  current user's Userdata object.
     *
     * @param pKeyValueMap - Map of user-data keys with associated values.
     * @param pUIThreadCallback - Operation result callback.
     *                            Specify null if the calling code is indifferent to the operation
     *                            result.
     * @param pThreadMode - Threading mode, indicating whether the pending operation should be
     *                      fully executed on the main app UI thread, or alternatively, on a
     *                      background thread. Callback execution will be mapped to @pThreadMode.
     */
    public void setUserData( final Map<String, Object> pKeyValueMap,
                             final AppModelCallback<UserData> pUIThreadCallback,
                             final ThreadMode pThreadMode ) {
        if ( hasUser() == false ) {
            //  User data cannot be modified because no current
            //  user has been set.
            notifyCallbackNoCurrentUser(pUIThreadCallback);
            return;
        }

        // Caches the returned data the same way getCurrentUserData does, but sends no
        // USER_DATA_FETCH_COMPLETED event.
        SimpleRemoteServiceCallback<UserData, UserData> callback
            = new SimpleRemoteServiceCallback<UserData, UserData>(WFApplication.getInstance(), pUIThreadCallback) {
            @Override
            public void onPostExecute(int pRequestCode, UserData pResultData) {
                try {
                    //  Cache returned user data:
                    WFApplication.getInstance().getLocalStorage().updateCurrentUserData(
                        pResultData.getXP(),
                        pResultData.getLevel(),
                        pResultData.getCoins(),
                        pResultData.getExtendedData(),
                        pResultData.getRecentOpponents());

                    WFApplication.getInstance().getLocalStorage().replaceCurrentUserInventory(pResultData.getInventoryItems());
                }
                catch (UserNotFoundException exc) {
                    //  Local storage layer reports user not found!
                    Log.e(LOG_TAG, "Error", exc);
                    notifyCallbackNoCurrentUser(pUIThreadCallback);
                }
            }
            @Override
            public void onComplete(int pRequestCode, UserData pResultData) {
                if (mAppModelCallback != null) {
                    mAppModelCallback.onComplete(pResultData);
                }
            }
        };

        // The key/value map is handed to the remote service unchanged; it is not checked here.
        WFApplication.getInstance().getRemoteService().setCurrentUserData(
            WFApplication.getInstance(), pKeyValueMap, callback, pThreadMode);
    }

    /**
     * Posting to the main looper means onError always runs on the UI thread and only after the
     * caller has returned, even when the caller is on the main thread. The missing-user case is
     * reported as UnknownServerFailure with a fixed message.
     */
    static void notifyCallbackNoCurrentUser(final AppModelCallback<?> pUIThreadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (pUIThreadCallback != null) {
                    pUIThreadCallback.onError(AppModelErrorCode.UnknownServerFailure, "A current user is required");
                }
            }
        });
    }

    /**
     * Same deferred main-thread delivery as notifyCallbackNoCurrentUser, reporting GameNotFound. A
     * null callback is skipped inside the posted runnable.
     */
    public static void notifyCallbackGameNotFound(final AppModelCallback<?> pUIThreadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (pUIThreadCallback != null) {
                    pUIThreadCallback.onError(AppModelErrorCode.GameNotFound, "Game not found.");
                }
            }
        });
    }

}
