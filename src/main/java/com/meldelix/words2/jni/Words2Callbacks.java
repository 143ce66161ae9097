/*
 * Forwards application events into the native game board engine and decides when each native call
 * may run. Most events are posted to the GL thread through the gameboard lifecycle delegate's
 * runOnGLThread. Image results, move notifications, swap requests and game loads instead go
 * through a static GameBoardCallBacksDelegate that the board registers and unregisters; when none
 * is registered, these calls are silently dropped. The context, create and destroy calls go
 * straight to native code on the caller's thread. The only shared state is the single static
 * delegate field.
 */
package com.meldelix.words2.jni;

import android.content.Context;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.IGameManager;
import com.meldelix.words2.game.gameboard.GameboardDataDelegate.IGameboardDialogHandler;

public class Words2Callbacks {

    /**
     * Scheduling hooks supplied by the board. In the shown code, queueAttachedToGameEvent carries
     * image results, runWhenAttachedToGame carries move notifications, and runWhenGameboardLoaded
     * carries game loads and swap requests.
     */
    public interface GameBoardCallBacksDelegate {
        void queueAttachedToGameEvent(Runnable r);
        void runWhenAttachedToGame(Runnable r);
        void runWhenGameboardLoaded(Runnable r);
        void runWhenGameboardIsNotLoaded(Runnable r);
    }

    /**
     * Shared by every delegate-based method. Most methods copy it into a local before the null
     * check, so the delegate they test is the same one they call.
     */
    private static GameBoardCallBacksDelegate sGameBoardCallBacksDelegate = null;

    public static void setGameBoardCallBacksDelegate(GameBoardCallBacksDelegate delegate) {
        sGameBoardCallBacksDelegate = delegate;
    }

    /**
     * Clears the field only if the caller is still the registered delegate, so a late unregister
     * cannot remove a newer one. Example: set A, set B, unset A leaves B registered; unset B then
     * clears it.
     */
    public static void unsetGameBoardCallBacksDelegate(GameBoardCallBacksDelegate delegate) {
        if (sGameBoardCallBacksDelegate == delegate) {
            sGameBoardCallBacksDelegate = null;
        }
    }

    /**
     * Runs an arbitrary runnable on the GL thread; unlike the delegate paths, it does not wait for
     * a board to be attached or loaded.
     */
    public static void runSetOfCallbacks(Runnable cb) {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(cb);
    }

    /**
     * Shares loadCurrentGame's behaviour, including doing nothing when no delegate is registered.
     */
    public static void refreshCurrentGame() {
        loadCurrentGame();
    }

    /**
     * Called once the game center has made the next your-turn game current: the board loads it.
     */
    public static void gotoNextYourTurnGame() {
        loadCurrentGame();
    }

    /**
     * The current game manager is resolved now, on the calling thread, and captured by the lambda.
     * The native load runs later, once the board is loaded, for the game that was current at this
     * call even if another becomes current meanwhile; its description is read only when the lambda
     * runs.
     */
    public static void loadCurrentGame() {
        if (sGameBoardCallBacksDelegate != null) {
            try {
                final IGameManager currentGameManager = W2ComponentProvider.get().provideGameCenter().getCurrentGameManager();
                sGameBoardCallBacksDelegate.runWhenGameboardLoaded(() -> {
                    NativeWords2Callbacks.nativeLoadGameboard(currentGameManager.getGameBoardDescription(), currentGameManager.getGameId());
                });
            } catch(GameNotFoundException ex) {
                // On GameNotFoundException nothing is loaded. A corrupt-game message is shown if a
                // dialog handler exists, and a new exception is logged rather than the caught one.
                IGameboardDialogHandler gameboardDialogHandler =
                        W2ComponentProvider.get().provideGameboardDataDelegate().getGameboardDialogHandler();
                if (gameboardDialogHandler != null) {
                    gameboardDialogHandler.showCorruptGameMessage();
                }

                W2ComponentProvider.get().provideExceptionLogger()
                        .caughtException(new Exception("GameNotFound in loadCurrentGame"));
            }
        }
    }

    public static void onBackButtonPressed() {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnBackButtonPressed());
    }

    /**
     * The byte array is captured by reference and read only when the queued event runs, so its
     * contents must stay unchanged until then.
     */
    public static void imageFinishedLoading(String imageUrl, byte[] data, int count) {
        GameBoardCallBacksDelegate delegate = sGameBoardCallBacksDelegate;
        if (delegate != null) {
            delegate.queueAttachedToGameEvent(() -> NativeWords2Callbacks.nativeImageFinishedLoading(imageUrl, data, count));
        }
    }

    /**
     * Despite its name, this is a Java method; it queues the native raw-bitmap call the same way
     * imageFinishedLoading does.
     */
    public static void nativeRawBitmapFinishedLoading(String imageUrl, byte[] data, int w, int h, int rowStride, boolean fullyOpaque) {
        GameBoardCallBacksDelegate delegate = sGameBoardCallBacksDelegate;
        if (delegate != null) {
            delegate.queueAttachedToGameEvent(() -> NativeWords2Callbacks.nativeRawBitmapFinishedLoading(imageUrl, data, w, h, rowStride, fullyOpaque));
        }
    }

    public static void imageFailedToLoad(String imageUrl) {
        GameBoardCallBacksDelegate delegate = sGameBoardCallBacksDelegate;
        if (delegate != null) {
            delegate.queueAttachedToGameEvent(() -> NativeWords2Callbacks.nativeImageFailedToLoad(imageUrl));
        }
    }

    /**
     * Profile images go through the same attached-to-game queue as board images, but reach a
     * separate native entry point.
     */
    public static void profileImageFinishedLoading(String imageUrl, byte[] data, int w, int h, int rowStride, boolean fullyOpaque) {
        GameBoardCallBacksDelegate delegate = sGameBoardCallBacksDelegate;
        if (delegate != null) {
            delegate.queueAttachedToGameEvent(() -> NativeWords2Callbacks.nativeProfileImageFinishedLoading(imageUrl, data, w, h, rowStride, fullyOpaque));
        }
    }

    public static void profileImageFailedToLoad(String imageUrl) {
        GameBoardCallBacksDelegate delegate = sGameBoardCallBacksDelegate;
        if (delegate != null) {
            delegate.queueAttachedToGameEvent(() -> NativeWords2Callbacks.nativeProfileImageFailedToLoad(imageUrl));
        }
    }

    /**
     * Chat notifications go straight to the GL thread, while move notifications below wait for the
     * delegate's attached-to-game hook and are dropped without one.
     */
    public static void updateChatNotifications() {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeUpdateChatNotifications());
    }

    public static void updateMoveNotifications() {
        GameBoardCallBacksDelegate delegate = sGameBoardCallBacksDelegate;
        if (delegate != null) {
            delegate.runWhenAttachedToGame(() -> NativeWords2Callbacks.nativeUpdateMoveNotifications());
        }
    }

    /**
     * Routes to Words2Bindings rather than NativeWords2Callbacks, though it uses the same
     * GL-thread posting.
     */
    public static void onAdFinished() {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> Words2Bindings.nativeOnAdFinished());
    }

    public static void onChatOpened() {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnChatOpened());
    }

    public static void onChatDismissed() {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnChatDismissed());
    }

    public static void onDictionaryOpened() {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnDictionaryOpened());
    }

    public static void onDictionaryDismissed() {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnDictionaryDismissed());
    }

    public static void onDictionaryPreviewOpened() {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnDictionaryPreviewOpened());
    }

    public static void onDictionaryPreviewDismissed() {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnDictionaryPreviewDismissed());
    }

    /**
     * isHidden is captured by value, so the GL thread receives the state as it was when this was
     * called.
     */
    public static void onHiddenChanged(boolean isHidden) {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnHiddenChanged(isHidden));

    }

    /**
     * Runs directly on the caller's thread, with no GL-thread posting, as do the create and
     * destroy calls below.
     */
    public static void setJniContext(Context context) {
        NativeWords2Callbacks.nativeSetContext(context);
    }

    public static void createGameBoardWrapper() {
        NativeWords2Callbacks.nativeCreateGameBoardWrapper();
    }

    public static void destroyGameBoardWrapper() {
        NativeWords2Callbacks.nativeDestroyGameBoardWrapper();
    }

    public static void onNetworkConnectivityChanged(boolean connectedToNetwork) {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnNetworkConnectivityChanged(connectedToNetwork));
    }

    public static void onNavigatedToGameboard() {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnNavigatedToGameboard());
    }

    /**
     * gameId and stackTrace are captured and delivered to native code later, on the GL thread.
     */
    public static void onFatalError(long gameId, String stackTrace) {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnFatalError(gameId, stackTrace));
    }

    public static void onWarmLaunch() {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnWarmLaunch());
    }

    /**
     * The swap request runs only after the board reports it is loaded, and is discarded when no
     * delegate is registered.
     */
    public static void nativeRequestSwapPlusRN(long senderId, long oldTileStringId, long friendId, long originId, String tilePlacementsJson, boolean isRemote, int requestType) {
        GameBoardCallBacksDelegate delegate = sGameBoardCallBacksDelegate;
        if(delegate != null) {
            delegate.runWhenGameboardLoaded(() -> {
                NativeWords2Callbacks.nativeRequestSwapPlusRN(senderId, oldTileStringId, friendId, originId, tilePlacementsJson, isRemote, requestType);
            });
        }
    }

    public static void forceNativeCrash() {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.forceNativeCrash());
    }

    public static void onLevelUp() {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnLevelUp());
    }

    /**
     * callback and trample are passed through unchanged to the GL thread, as is entry in
     * callfromReactNative below.
     */
    public static void callbackfromReactNative(int callback, String trample) {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeCallbackFromReactNative(callback, trample));
    }

    public static void callfromReactNative(String entry, String trample) {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeCallFromReactNative(entry, trample));
    }

    /**
     * Posted like the other lifecycle events, so the native low-memory handler runs after work
     * already queued on the GL thread.
     */
    public static void onLowMemory() {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnLowMemory());
    }
}
