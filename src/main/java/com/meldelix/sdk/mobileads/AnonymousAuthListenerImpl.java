/*
 * A one-shot completion handler. onComplete stores a received session in the handler and notifies
 * the callbacks, then opens a latch that waitForResult blocks on for up to 30 seconds.
 */
package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.auth.AnonymousSession;
import com.meldelix.sdk.mobileads.auth.AnonymousSessionResult;
import com.meldelix.sdk.mobileads.execution.CompletionBlock;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Receives the outcome of one anonymous sign-in made by {@link DapiAnonAuthHandler}: keeps the new
 * session in the handler, tells the handler's session callback and the caller's listener, and
 * lets the handler's thread wait for it.
 */
class AnonymousAuthListenerImpl implements CompletionBlock<AnonymousSessionResult> {

    private static final long WAIT_SECONDS = 30;

    private final DapiAnonAuthHandler handler;
    private final AnonAuthCallback listener;
    /**
     * The count is 1, so the first onComplete releases every waiter, and later calls cannot make a
     * waiter block again.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    /**
     * Volatile and written before the latch opens, so the waiting thread reads the final value.
     */
    private volatile boolean success;

    AnonymousAuthListenerImpl(DapiAnonAuthHandler handler, AnonAuthCallback listener) {
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void onComplete(AnonymousSessionResult result) {
        try {
            AnonymousSession session = result == null ? null : result.getSession();
            if (session != null) {
                success = true;
                // The session is stored before the callbacks, so they and any later caller already
                // see it in the handler.
                handler.mUserSession = session;
                if (handler.mSessionCallback != null) {
                    handler.mSessionCallback.onSessionUpdated(session);
                }
                if (listener != null) {
                    listener.onSuccess(session);
                }
            } else {
                // A null result counts as a failure with the text "No result".
                String error = result == null ? "No result" : result.getError();
                if (AdLog.isEnabled()) {
                    AdLog.d(DapiAnonAuthHandler.LOG_TAG, "Anonymous sign-in failed: " + error);
                }
                if (listener != null) {
                    listener.onFailure(error);
                }
            }
        } finally {
            // This runs in finally, so a callback that throws still releases the waiting thread.
            done.countDown();
        }
    }

    /**
     * Waits (at most 30 seconds) for the outcome.
     *
     * @return true if a session came
     */
    boolean waitForResult() {
        try {
            // Returns false on timeout or failure. An outcome that arrives after the timeout still
            // updates the handler.
            return done.await(WAIT_SECONDS, TimeUnit.SECONDS) && success;
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can see it.
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
