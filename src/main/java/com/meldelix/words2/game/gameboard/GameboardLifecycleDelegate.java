/*
 * Builds the gameboard view and relays lifecycle calls to its GL surface view, which it holds
 * together with the renderer it creates. createView must run before the other calls can affect the
 * surface. Until then, and after shutdown clears both references, most methods return early or
 * only log, but showSurfaceView does not check. Attaching to a game dispatches APP_ON_GAMEBOARD
 * and tells the surface view. It then starts the data and chat delegates on the UI thread and
 * hides the loading indicator. Popping the gameboard stops both delegates and hides the board
 * after a delay.
 */
package com.meldelix.words2.game.gameboard;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivity;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.game.ui.Words2GLSurfaceView;
import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Creates the gameboard view and manages the lifecycle of its GL surface view and renderer.
 */
@Singleton
public class GameboardLifecycleDelegate {

    private static final String TAG = GameboardLifecycleDelegate.class.getSimpleName();

    /**
     * Set by createView and cleared by shutdown. Every method that uses it, except
     * showSurfaceView, null-checks it first.
     */
    private Words2GLSurfaceView glSurfaceView;
    private Words2Cocos2dxRenderer renderer;
    private GameboardDataDelegate dataDelegate;
    private GameboardChatDelegate chatDelegate;
    private ReactNativeEOSConfig eosConfig;
    /**
     * createView and resumeGLSurfaceView set this true, and pauseGLSurfaceView sets it false.
     * isGameboardBackButtonEnabled also requires a shown surface view.
     */
    private boolean gameboardBackButtonEnabled;

    @Inject
    public GameboardLifecycleDelegate(GameboardDataDelegate dataDelegate,
                                      GameboardChatDelegate chatDelegate,
                                      ReactNativeEOSConfig eosConfig) {
        this.dataDelegate = dataDelegate;
        this.chatDelegate = chatDelegate;
        this.eosConfig = eosConfig;
    }

    public void initialize() {

    }

    /**
     * Drops the view and renderer references, so the null-checked lifecycle calls do nothing until
     * createView runs again.
     */
    public void shutdown() {
        glSurfaceView = null;
        renderer = null;
    }

    public View createView(LayoutInflater inflater, ViewGroup container) {

        View view = inflater.inflate(R.layout.game, container, false);
        glSurfaceView = (Words2GLSurfaceView) view.findViewById(R.id.words2glsurfaceview_game);
        // The renderer calls canLoadGameboard on each surface creation. When there is no current
        // user, it skips the surface setup.
        renderer = new Words2Cocos2dxRenderer(() -> canLoadGameboard());
        glSurfaceView.setCocos2dxRenderer(renderer);
        gameboardBackButtonEnabled = true;
        return view;
    }

    /**
     * Reports an IllegalStateException through the application and returns false when the user
     * center has no user; otherwise returns true.
     */
    private static boolean canLoadGameboard() {
        if (!Words2Application.getInstance().getUserCenter().hasUser()) {
            Words2Application.getInstance().caughtException(new IllegalStateException("Trying to load gameboard with no current user"));
            return false;
        }
        return true;
    }

    public boolean hasSurfaceView() {
        return glSurfaceView != null;
    }

    public void pauseGLSurfaceView() {
        setGameboardBackButtonEnabled(false);
        if (glSurfaceView != null) {
            glSurfaceView.onPause();
        }
    }

    public void setGameboardBackButtonEnabled(boolean enabled) {
        gameboardBackButtonEnabled = enabled;
    }

    public boolean isGameboardBackButtonEnabled() {
        // True only when the flag is set and the surface view exists and is shown, so a paused or
        // hidden board reports false.
        return gameboardBackButtonEnabled && glSurfaceView != null && glSurfaceView.isShown();
    }

    public void resumeGLSurfaceView() {
        setGameboardBackButtonEnabled(true);
        if (glSurfaceView != null) {
            glSurfaceView.onResume();
        }
    }

    public void resumeGLThreadUpdate() {
        if (glSurfaceView != null) {
            Words2Bindings.logExtraInfoForNativeCrash("resumeGLThreadUpdate");
            // Continuous mode makes the GL thread draw every frame. pauseGLThreadUpdate switches
            // back to drawing only when a render is requested.
            glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        } else {
            Words2Bindings.logExtraInfoForNativeCrash("resumeGLThreadUpdate -- mWords2GLSurfaceView is null!");
        }
    }

    public void pauseGLThreadUpdate() {
        if (glSurfaceView != null) {
            Words2Bindings.logExtraInfoForNativeCrash("pauseGLThreadUpdate");
            glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        } else {
            Words2Bindings.logExtraInfoForNativeCrash("pauseGLThreadUpdate -- mWords2GLSurfaceView is null!");
        }
    }

    public void runOnGLThread(Runnable runnable) {
        // With no surface view the runnable is dropped without running. Otherwise it goes to the
        // view's verifyGameBoardReadyAndQueueEvent.
        if (glSurfaceView == null) {
            return;
        }
        glSurfaceView.verifyGameBoardReadyAndQueueEvent(runnable);
    }

    public boolean IsAttachedToGame() {
        return null != glSurfaceView && glSurfaceView.IsAttachedToGame();
    }

    public void showSurfaceView() {
        // There is no null check here, so this must follow createView and precede shutdown.
        glSurfaceView.setVisibility(View.VISIBLE);
    }

    public void onMainSceneReady() {
        if (glSurfaceView != null) {
            glSurfaceView.onMainSceneReady();
        }
        // Runs even without a surface view, passing the current connectivity state to
        // Words2Callbacks once the main scene is ready.
        Words2Callbacks.onNetworkConnectivityChanged(Words2Application.getInstance().getConnectivityManager().isConnected());

        // Cocos2dxHelper may hold no activity. The cast assumes any activity it holds is a
        // Words2UXActivity.
        Words2UXActivity activity = (Words2UXActivity) Cocos2dxHelper.getActivity();
        if (activity != null) {
            activity.onMainSceneReady();
        }
    }

    public void onAttachToGame() {
        if (glSurfaceView == null) {
            return;
        }
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.APP_ON_GAMEBOARD));
        glSurfaceView.onAttachToGame();

        // The delegate and activity work runs later on the UI thread. By then the event and the
        // surface-view update have already happened on the calling thread.
        UIUtils.runOnUIThread(this::notifyAttachedToGame);
    }

    private void notifyAttachedToGame() {
        dataDelegate.onAttachToGame();
        chatDelegate.startListening();
        Words2UXActivity activity = (Words2UXActivity) Cocos2dxHelper.getActivity();
        if (activity != null) {
            activity.hideGameboardLoading();
        }
    }

    public void onDetachFromGame() {
        if (glSurfaceView == null) {
            return;
        }
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.APP_OFF_GAMEBOARD));
        glSurfaceView.onDetachFromGame();
    }

    public boolean popGameboard() {
        // The hide runs on the UI thread after 300 ms, while the data and chat delegates are told
        // at once. The method always returns true.
        UIUtils.runOnUIThreadDelayed(GameboardLifecycleDelegate::hideGameboardOnUiThread, 300L);

        dataDelegate.onGameboardPopped();
        chatDelegate.stopListening();

        return true;
    }

    private static void hideGameboardOnUiThread() {
        Words2UXActivity activity = (Words2UXActivity) Cocos2dxHelper.getActivity();
        if (activity != null) {
            activity.hideGameBoard();
        } else {
            // A missing activity is logged as a NullPointerException through the exception logger
            // rather than thrown.
            W2ComponentProvider.get().provideExceptionLogger().caughtException(TAG, new NullPointerException("activity is null when trying to hide the gameboard"));
        }
    }
}
