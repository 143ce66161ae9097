/*
 * One listener serves each ad view: the bridge forwards parsed commands here, and MRAIDWebView
 * forwards load errors, readiness, cancellation and console output.
 */
package com.meldelix.sdk.zap.mraid;

import android.os.Handler;

import com.meldelix.sdk.zap.events.FailureReason;

import java.util.Map;

/**
 * Told what an MRAID ad's page asks for and how its view changes.
 */
public interface MRAIDBridgeListener {
    void onStateChanged(AdViewState state);

    void onPropertiesChanged(MRAIDProperties properties);

    void onExpand(MRAIDExpandParams params);

    void onResize(MRAIDResizeParams params);

    /**
     * The bridge passes the page's useCustomClose parameter, which is false when that parameter is
     * missing.
     */
    void onUseCustomClose(boolean hidden);

    void onOpen(String url);

    void onPlayVideo(String url);

    void onError(String message, FailureReason reason);

    void onUnexpectedResponse(Object object);

    /** A command the bridge doesn't know; true when the listener handled it. */
    boolean onCommand(Handler handler, String key, Map<String, String> params);

    void onReady();

    void onClose();

    /**
     * MRAIDWebView.destroy calls this only when the page never reached onReady.
     */
    void onCancel();

    boolean onSetOrientationProperties(boolean allowOrientationChange, String forceOrientation);

    boolean onConsoleMessage(String message);
}
