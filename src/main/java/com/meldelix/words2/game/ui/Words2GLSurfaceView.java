/*
 * Runs the Cocos2d-x board on its GL thread and gates board events behind three flags: GL thread
 * ready, board scene loaded, and view attached to a game. Events that arrive too early are
 * dropped, logged or held in one of two pending lists, which onAttachToGame and onMainSceneReady
 * later drain. Native init, window init, window teardown and shutdown all run as queued GL-thread
 * events. Full shutdown happens only on a detach or finalize that follows onLogout, and it blocks
 * the calling thread on a latch until the native side has finished.
 */
package com.meldelix.words2.game.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.jni.Words2Callbacks.GameBoardCallBacksDelegate;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxRenderer;

/**
 * Surface view for the game board. Events reach the GL thread only through three readiness flags,
 * and the view registers itself as the board delegate of the native callbacks. The gameboard
 * lifecycle delegate tells it when it is attached to a game and when the main scene is ready.
 */
public class Words2GLSurfaceView extends Cocos2dxGLSurfaceView implements GameBoardCallBacksDelegate {
    private final static String TAG = Words2GLSurfaceView.class.getSimpleName();
    /**
     * These are static, so every instance shares them. onLogout sets shouldShutdown only while a
     * view is attached, and the next detach or finalize clears it.
     */
    private static boolean shouldShutdown = false;
    /**
     * True from onAttachedToWindow until the end of onDetachedFromWindow; onLogout reads it to
     * decide whether to request a shutdown.
     */
    private static boolean wasAttachedToWindow = false;
    /**
     * Per view. It is set at the end of onDetachedFromWindow so finalize does not run a second
     * shutdown for a view that has already detached.
     */
    private boolean detachedFromWindow = false;

    // 1st layer: is the GL Thread ready to receive events?
    AtomicBoolean glThreadReady = new AtomicBoolean(false);
    // 2nd layer: is the on-screen game board ready to receive events?
    AtomicBoolean gameBoardReady = new AtomicBoolean(false);
    // 3rd layer: is the view attached to the game?
    AtomicBoolean attachedToGame = new AtomicBoolean(false);

    /**
     * Holds events from queueAttachedToGameEvent that arrived before the attach; onAttachToGame
     * drains them front to back.
     */
    private ArrayList<Runnable> pendingAttachedEvents = new ArrayList();
    /**
     * Holds events from runWhenGameboardLoaded that arrived before the scene was ready;
     * onMainSceneReady drains them.
     */
    private ArrayList<Runnable> pendingGameBoardEvents = new ArrayList();

    public Words2GLSurfaceView(Context context) {
        super(context);
    }

    public Words2GLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reports only the attach flag; a true result does not mean the GL thread or the board can
     * take events.
     */
    public boolean IsAttachedToGame() {
        return attachedToGame.get();
    }

    @Override
    public void setCocos2dxRenderer(Cocos2dxRenderer renderer) {
        super.setCocos2dxRenderer(renderer);

        // The delegates are registered before the init event is queued. In the shutdown paths they
        // are unset only after nativeOnShutdown has returned.
        Words2Callbacks.setGameBoardCallBacksDelegate(this);

        // Run the native init on the GL thread, then mark the GL thread as ready.
        super.queueEvent(new Runnable() {
            @Override
            public final void run() {
                // glThreadReady is set only after nativeOnInit returns, so events that pass the
                // readiness checks never reach native code before init.
                nativeOnInit();
                glThreadReady.set(true);
            }
        });
    }

    /**
     * Called only from runnables queued in this class, so each one runs on the GL thread.
     */
    static native void nativeOnInit();
    static native void nativeOnInitWindow();
    static native void nativeOnShutdown();
    static native void nativeOnTermWindow();

    /**
     * If the GL thread is not ready, the event is reported and dropped. It is not kept for later.
     */
    public void verifyGameBoardReadyAndQueueEvent(Runnable event) {
        // Only glThreadReady is checked; board readiness and game attachment are not.
        if(!glThreadReady.get()) {
            // This is unexpected, so log it
            Words2Application.getInstance().caughtException(new RuntimeException("queueEvent before gameboard is ready!"));
        }

        if(glThreadReady.get()) {
            super.queueEvent(event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // This is queued before super.surfaceCreated. The flag is set again only after
        // nativeOnInitWindow has run on the GL thread.
        super.queueEvent(new Runnable() {
            @Override
            public final void run() {
                nativeOnInitWindow();
                // Set again here because surfaceDestroyed clears it, so a new surface makes the
                // view usable once the window is initialised.
                glThreadReady.set(true);
            }
        });
        super.surfaceCreated(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        super.surfaceChanged(holder, format, w, h);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        super.surfaceDestroyed(holder);
        super.queueEvent(new Runnable() {
            @Override
            public final void run() {
                // The flags are cleared in the same GL-thread event, before nativeOnTermWindow, so
                // later checks turn events away. The pending lists are not cleared.
                glThreadReady.set(false);
                attachedToGame.set(false);
                gameBoardReady.set(false);
                nativeOnTermWindow();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Lets onLogout request a shutdown from now until this view detaches.
        wasAttachedToWindow = true;
        detachedFromWindow = false;

        // A detach flagged by an earlier view is reported once here, and then the flag is cleared.
        if(Words2Application.getInstance().getUserCenter().getUserPreferences().getUnexpectedGLViewDetach())
        {
            Words2Application.getInstance().getUserCenter().getUserPreferences().setUnexpectedGLViewDetach(false);
            Words2Application.getInstance().caughtException(new RuntimeException("onDetachedFromWindow unexpectedly occurred on previous GL thread!"));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Writes both static flags to the native crash log before either branch is taken.
        Words2Bindings.logExtraInfoForNativeCrash("onDetachedFromWindow start: wasAttachedToWindow: " + wasAttachedToWindow + " shouldShutdown: " + shouldShutdown);
        try {
            // Native shutdown happens only on a detach that follows onLogout. Any other detach is
            // recorded and reported on the next attach.
            if(shouldShutdown) {
                // Cleared before queueing, so another detach or finalize in the meantime cannot
                // queue a second shutdown.
                shouldShutdown = false;

                // Blocks the UI thread until the GL thread has shut down.
                final CountDownLatch latch = new CountDownLatch(1);
                super.queueEvent(new Runnable() {
                    @Override
                    public final void run() {
                        glThreadReady.set(false);
                        attachedToGame.set(false);
                        gameBoardReady.set(false);
                        nativeOnShutdown();
                        latch.countDown();
                    }
                });
                // If this wait is interrupted, shouldShutdown is already false and the delegates
                // stay registered.
                latch.await();

                unsetGameBoardDelegates();
            }
            else {
                // Unexpected detach. Set a user pref so we can log that it occurred
                // next time after the view recreation.
                Words2Application.getInstance().getUserCenter().getUserPreferences().setUnexpectedGLViewDetach(true);
            }
        }
        catch (InterruptedException e) {
            // The interrupt is only logged; the finally block still completes the detach.
            Log.e(TAG, "caught InterruptedException");
        }
        finally {
            // This stays after the wait because the shutdown event needs the GL thread still
            // running.
            super.onDetachedFromWindow();
            // With the static flag cleared, an onLogout after this detach requests no shutdown.
            wasAttachedToWindow = false;
            detachedFromWindow = true;
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void finalize() throws Throwable {
        try {
            // Same shutdown as in onDetachedFromWindow, for a view that was never detached, whose
            // GL thread is still running.
            if(shouldShutdown && !detachedFromWindow) {
                // Cleared before waiting, for the same reason as in onDetachedFromWindow.
                shouldShutdown = false;

                // Blocks the calling thread until the GL thread has shut down.
                final CountDownLatch latch = new CountDownLatch(1);
                super.queueEvent(new Runnable() {
                    @Override
                    public final void run() {
                        glThreadReady.set(false);
                        attachedToGame.set(false);
                        gameBoardReady.set(false);
                        nativeOnShutdown();
                        latch.countDown();
                    }
                });
                // Blocks the thread running finalize until the GL event has run.
                latch.await();

                unsetGameBoardDelegates();
            }
        }
        catch (InterruptedException e) {
            Log.e(TAG, "caught InterruptedException");
        }
        finally {
            // Runs whether or not a shutdown happened or the wait was interrupted.
            super.finalize();
        }
    }

    public static void onLogout() {
        // With no view attached, the call only logs and shouldShutdown stays as it was.
        if(wasAttachedToWindow) {
            shouldShutdown = true;
        }
        Words2Bindings.logExtraInfoForNativeCrash("logout after: wasAttachedToWindow: " + wasAttachedToWindow + " shouldShutdown: " + shouldShutdown);
    }

    //////////////////////////////////////////
    // Gameboard integration

    public void onAttachToGame() {
        // Set the flag and run any queued events
        attachedToGame.set(true);
        // Pending events run directly on the calling thread, in arrival order. onMainSceneReady
        // instead queues its events to the GL thread.
        while(!pendingAttachedEvents.isEmpty()) {
            // An event that calls queueAttachedToGameEvent finds the flag already set. If the GL
            // thread is not ready, that event is appended and then run by this same loop.
            Runnable runnable = pendingAttachedEvents.remove(0);
            runnable.run();
        }
    }

    public void onDetachFromGame() {
        // The pending lists are left alone, so later queueAttachedToGameEvent calls are held until
        // the next onAttachToGame.
        attachedToGame.set(false);
    }

    public void onMainSceneReady() {
        gameBoardReady.set(true);
        // Each event is removed as it is queued, so a second onMainSceneReady does not queue it
        // again.
        while(!pendingGameBoardEvents.isEmpty()) {
            queueEvent(pendingGameBoardEvents.remove(0));
        }
    }

    @Override
    public void runWhenAttachedToGame(Runnable event) {
        // If either flag is clear, the event is only logged and then discarded.
        if (glThreadReady.get()) {
            if(attachedToGame.get()) {
                super.queueEvent(event);
            }
            else {
                Words2Bindings.logExtraInfoForNativeCrash("Not attached to game!");
            }
        }
        else {
            Words2Bindings.logExtraInfoForNativeCrash("GLThread not ready!");
        }
    }

    @Override
    public void runWhenGameboardLoaded(Runnable event) {
        // Events kept here are flushed only by onMainSceneReady, which does not check
        // glThreadReady.
        if (glThreadReady.get() && gameBoardReady.get()) {
            super.queueEvent(event);
        }
        else {
            // The list has no cap, and every event waits here until onMainSceneReady.
            pendingGameBoardEvents.add(event);
        }
    }

    // Unlike runWhenAttachedToGame, this keeps the event pending if the game isn't attached yet
    // and runs it once onAttachToGame is called.
    @Override
    public void queueAttachedToGameEvent(Runnable event) {
        if (glThreadReady.get() && attachedToGame.get()) {
            super.queueEvent(event);
        }
        else {
            // Events are also held when the game is attached but the GL thread is not ready; they
            // run on the next onAttachToGame.
            pendingAttachedEvents.add(event);
        }
    }

    /**
     * Runs the event at once on the calling thread, but only while the game board is not loaded;
     * otherwise it is dropped.
     */
    @Override
    public void runWhenGameboardIsNotLoaded(Runnable event) {
        if (!gameBoardReady.get()) {
            // There is no hop to the GL thread: whichever thread calls this runs the event itself.
            event.run();
        }
    }

    private void unsetGameBoardDelegates() {
        // Undoes the registration made in setCocos2dxRenderer; it is reached only from the two
        // shutdown paths.
        Words2Callbacks.unsetGameBoardCallBacksDelegate(this);
    }
}
