/*
 * Keeps an anonymous session available by running all refresh work on the looper thread passed to
 * the constructor. The public methods only post messages. handleMessage then either reuses the
 * cached mUserSession or asks the provider to authenticate through an AnonymousAuthListenerImpl,
 * and takes the success flag from waitForResults. Each refresh schedules the next delayed one: one
 * hour after success, five minutes after failure. A queued immediate refresh takes over that
 * scheduling, and a pending shutdown message stops it. Handling shutdown clears the whole queue,
 * which ends the cycle.
 */
package com.meldelix.sdk.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meldelix.sdk.mobileads.auth.AnonymousAuthorizationProvider;
import com.meldelix.sdk.mobileads.auth.AnonymousSession;
import com.meldelix.sdk.mobileads.auth.AnonymousSessionResult;
import com.meldelix.sdk.mobileads.util.AdLog;

/**
 * Refreshes run inside handleMessage, so a refresh finishes, including the waitForResult step,
 * before the next queued message is handled.
 */
public class DapiAnonAuthHandler extends Handler {

    static final String LOG_TAG = DapiAnonAuthHandler.class.getSimpleName();
    private static final int MSG_SHUTDOWN = 0;
    private static final int MSG_REFRESH_ANON_TOKEN_NOW = 1;
    private static final int MSG_REFRESH_ANON_TOKEN_LATER = 2;
    /**
     * 60 * 60 * 1000 = 3,600,000 ms, one hour; this is the delay used after a successful refresh.
     */
    private static final long ANON_AUTH_RENEW_DELAY_MILLIS = 60 * 60 * 1000;
    private static final long ANON_AUTH_RETRY_DELAY_MILLIS = 5 * 60 * 1000; // 5 minutes

    private final Context mContext;
    /**
     * May be null; authenticateAnonUser then reports an error result instead of calling it.
     */
    private AnonymousAuthorizationProvider mProvider;

    /**
     * Cached session; while it is non-null, only a forced refresh contacts the provider.
     */
    AnonymousSession mUserSession = null;
    SessionCallback mSessionCallback;

    public DapiAnonAuthHandler(Context context,AnonymousAuthorizationProvider provider, Looper looper, SessionCallback sessionCallback) {
        super(looper);
        // The application context is stored so this long-lived handler holds no reference to the
        // shorter-lived context that was passed in.
        mContext = context.getApplicationContext();
        mProvider = provider;
        mSessionCallback = sessionCallback;
    }

    public AnonymousSession getUserSession() {
        return mUserSession;
    }

    public boolean refreshNow() {
        // Only queues the request; the work happens later on the looper thread.
        // Handler.sendMessage returns false when the looper is exiting.
        return sendEmptyMessage(MSG_REFRESH_ANON_TOKEN_NOW);
    }

    public boolean refreshNow(final AnonAuthCallback listener) {
        // The listener travels in msg.obj, where extractAuthCallback recovers it; it decides
        // whether the refresh is forced and receives the result.
        return sendMessage(obtainMessage(MSG_REFRESH_ANON_TOKEN_NOW, listener));
    }

    public boolean shutdown() {
        // Queued behind messages already pending, so refreshes ahead of it still run; while it
        // waits, scheduleSessionRefresh sees it and schedules nothing.
        return sendEmptyMessage(MSG_SHUTDOWN);
    }

    @Override
    public void handleMessage(Message msg) {
        // NOW and LATER are handled the same way; only LATER is removed when rescheduling, so
        // explicit refresh requests are never cancelled.
        switch (msg.what) {
            case MSG_REFRESH_ANON_TOKEN_NOW:
                // fall through
            case MSG_REFRESH_ANON_TOKEN_LATER:
                if(AdLog.isEnabled())
                    AdLog.d(LOG_TAG, "Received refresh message");
                    // Runs the refresh synchronously on this thread; its boolean picks the delay
                    // of the next refresh.
                    boolean success = refreshSessionAndNotifyListener(extractAuthCallback(msg));
                    // A queued immediate refresh will schedule its own follow-up when handled, so
                    // none is added here.
                    if (!hasMessages(MSG_REFRESH_ANON_TOKEN_NOW)) {
                        // if there isn't already a session refresh queued, schedule the next one
                        long delay = success ? ANON_AUTH_RENEW_DELAY_MILLIS : ANON_AUTH_RETRY_DELAY_MILLIS;
                        scheduleSessionRefresh(delay);
                    } else {
                        if(AdLog.isEnabled())
                            AdLog.d(LOG_TAG, "Not scheduling delayed refresh since an immediate is already queued");
                    }
                break;
            case MSG_SHUTDOWN:
                if(AdLog.isEnabled())
                    AdLog.d(LOG_TAG, "Received shutdown message");
                // A null token removes every message and callback, including the delayed LATER
                // refresh.
                removeCallbacksAndMessages(null);
        }
    }

    protected boolean refreshSessionAndNotifyListener(AnonAuthCallback listener) {
        // A LATER message carries no listener, so with a cached session it returns true without
        // calling the provider; only a forced listener or an empty cache triggers authentication.
        if ((listener != null && listener.isForcedRefresh()) || mUserSession == null) {
            if(AdLog.isEnabled())
                AdLog.d(LOG_TAG, "Refreshing session...");
            AnonymousAuthListenerImpl callback = new AnonymousAuthListenerImpl(this, listener);
            authenticateAnonUser(callback);
            return waitForResults(callback);
        } else {
            if(AdLog.isEnabled())
                AdLog.d(LOG_TAG, "Session already available");
            if (listener != null) {
                // Called synchronously on the looper thread with the cached session.
                listener.onSuccess(mUserSession);
            }
            return true;
        }
    }

    protected void authenticateAnonUser(AnonymousAuthListenerImpl callback) {
        if (mProvider == null) {
            // Goes through the same callback with an error message, so the caller still proceeds
            // to waitForResults.
            callback.onComplete(new AnonymousSessionResult(null, "AuthProvider is null"));
            return;
        }
        mProvider.authenticateAnonymousUser(mContext, callback);
    }

    protected boolean waitForResults(AnonymousAuthListenerImpl callback) {
        if(AdLog.isEnabled())
            AdLog.d(LOG_TAG, "Waiting for session refresh result...");
        // This result decides between the renew delay and the retry delay.
        if (callback.waitForResult()) {
            if(AdLog.isEnabled())
                AdLog.d(LOG_TAG, "Session refresh succeeded");
            return true;
        } else {
            if(AdLog.isEnabled())
                AdLog.d(LOG_TAG, "Session refresh failed");
            return false;
        }
    }

    private void scheduleSessionRefresh(long delay) {
        // cancel any queued refresh requests
        removeMessages(MSG_REFRESH_ANON_TOKEN_LATER);

        // if this handler isn't in shutdown procedure, schedule the next refresh
        if (!hasMessages(MSG_SHUTDOWN)) {
            sendEmptyMessageDelayed(MSG_REFRESH_ANON_TOKEN_LATER, delay);
            if(AdLog.isEnabled())
                AdLog.d(LOG_TAG, "Session refresh scheduled after " + delay + " ms");
        } else {
            if(AdLog.isEnabled())
                AdLog.d(LOG_TAG, "Session refresh not scheduled due to pending shutdown");
        }
    }

    protected AnonAuthCallback extractAuthCallback(Message msg) {

        // Any other object in obj is treated as no listener.
        if (msg.obj != null && msg.obj instanceof AnonAuthCallback) {
            return (AnonAuthCallback) msg.obj;
        }
        return null;
    }
}
