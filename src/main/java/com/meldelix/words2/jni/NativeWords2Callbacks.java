/*
 * Declares static native entry points into the game board engine, with no Java bodies. Their
 * implementations must come from a loaded native library; calling one before it is registered
 * throws UnsatisfiedLinkError. In the shown code, Words2Callbacks is the Java caller. It posts
 * most of these to the GL thread or delays them through its board delegate, but calls the context,
 * create and destroy entry points directly on the caller's thread.
 */
package com.meldelix.words2.jni;

import android.content.Context;

public class NativeWords2Callbacks {
    public static native void nativeCreateGameBoardWrapper();
    public static native void nativeDestroyGameBoardWrapper();
    /**
     * Receives the description and id of the current game manager captured in
     * Words2Callbacks.loadCurrentGame, and runs only once the board reports it is loaded.
     */
    public static native void nativeLoadGameboard(String gameBoardDescription, long gameId);
    public static native void nativeOnBackButtonPressed();
    /**
     * Takes a byte array plus a count. The raw-bitmap and profile-image variants instead take
     * width, height, row stride and an opacity flag describing pixel rows.
     */
    public static native void nativeImageFinishedLoading(String imageUrl, byte[] data, int count);
    public static native void nativeRawBitmapFinishedLoading(String imageUrl, byte[] data, int w, int h, int rowStride, boolean fullyOpaque);
    public static native void nativeImageFailedToLoad(String imageUrl);
    public static native void nativeProfileImageFinishedLoading(String imageUrl, byte[] data, int w, int h, int rowStride, boolean fullyOpaque);
    public static native void nativeProfileImageFailedToLoad(String imageUrl);
    public static native void nativeUpdateChatNotifications();
    public static native void nativeUpdateMoveNotifications();
    public static native void nativeOnChatOpened();
    public static native void nativeOnHiddenChanged(boolean hidden);
    public static native void nativeOnChatDismissed();
    public static native void nativeOnDictionaryOpened();
    public static native void nativeOnDictionaryDismissed();
    public static native void nativeOnDictionaryPreviewOpened();
    public static native void nativeOnDictionaryPreviewDismissed();
    public static native void nativeSetContext(Context context);
    public static native void nativeOnNetworkConnectivityChanged(boolean connected);
    public static native void nativeOnNavigatedToGameboard();
    public static native void nativeOnFatalError(long gameId, String stackTrace);
    public static native void nativeOnWarmLaunch();
    /**
     * Arguments arrive unchanged from Words2Callbacks.nativeRequestSwapPlusRN, which waits until
     * the game board is loaded.
     */
    public static native void nativeRequestSwapPlusRN(long senderId, long oldTileStringId, long friendId, long originId, String tilePlacementsJson, boolean isRemote,int requestType);
    public static native void forceNativeCrash();
    public static native void nativeOnLevelUp();
    /**
     * callback and templateName are forwarded from Words2Callbacks.callbackfromReactNative on the
     * GL thread; nativeCallFromReactNative below takes an entry point name instead of an int.
     */
    public static native void nativeCallbackFromReactNative(int callback, String templateName);
    public static native void nativeCallFromReactNative(String entryPointName, String templateName);
    public static native void nativeOnLowMemory();
}
