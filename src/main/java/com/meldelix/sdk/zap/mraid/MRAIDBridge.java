package com.meldelix.sdk.zap.mraid;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Turns the commands an MRAID ad's page sends (navigations to mraid://command?params) into calls
 * on the listener, and tells the page of its state.
 */
public class MRAIDBridge {
    /**
     * Only urls with exactly this scheme count as commands; any other url is left for the web view
     * to load.
     */
    private static final String SCHEME = "mraid";

    private final MRAIDWebView webView;
    private final MRAIDBridgeListener listener;
    /**
     * Main-thread handler handed to the listener with each unrecognised command, so it can post
     * its work to the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdViewState state = AdViewState.LOADING;

    MRAIDBridge(MRAIDWebView webView, MRAIDBridgeListener listener) {
        this.webView = webView;
        this.listener = listener;
    }

    MRAIDBridgeListener getListener() {
        return listener;
    }

    AdViewState getState() {
        return state;
    }

    /**
     * Does nothing when the state is unchanged, so a repeated command fires no duplicate events.
     * The page hears the change before the listener does. Locale.US keeps EXPANDED as 'expanded'
     * whatever the device locale.
     */
    void setState(AdViewState newState) {
        if (state != newState) {
            state = newState;
            webView.evaluateScript("mraid.fireStateChangeEvent('" + newState.name().toLowerCase(Locale.US) + "')");
            listener.onStateChanged(newState);
        }
    }

    /**
     * True when the url was an MRAID command, so the web view must not navigate to it.
     */
    public boolean handleUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (!SCHEME.equals(uri.getScheme())) {
            return false;
        }
        String command = uri.getHost();
        Map<String, String> params = new HashMap<String, String>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        try {
            run(command, params);
        } catch (NumberFormatException e) {
            listener.onUnexpectedResponse(url);
        }
        // Sent after every command, including one that failed to parse.
        webView.evaluateScript("mraid.nativeCallComplete('" + command + "')");
        return true;
    }

    private void run(String command, Map<String, String> params) {
        if ("close".equals(command)) {
            // The state becomes HIDDEN before onClose runs, so the listener already sees HIDDEN
            // while closing.
            setState(AdViewState.HIDDEN);
            listener.onClose();
        } else if ("open".equals(command)) {
            listener.onOpen(params.get("url"));
        } else if ("useCustomClose".equals(command)) {
            listener.onUseCustomClose(Boolean.parseBoolean(params.get("useCustomClose")));
        } else if ("playVideo".equals(command)) {
            listener.onPlayVideo(params.get("url"));
        } else if ("expand".equals(command)) {
            // For expand and resize the listener runs first and the state changes after it, so if
            // the listener throws, the state stays.
            listener.onExpand(new MRAIDExpandParams(params.get("url")));
            setState(AdViewState.EXPANDED);
        } else if ("resize".equals(command)) {
            listener.onResize(new MRAIDResizeParams(
                    Integer.parseInt(params.get("width")),
                    Integer.parseInt(params.get("height")),
                    Integer.parseInt(params.get("offsetX")),
                    Integer.parseInt(params.get("offsetY")),
                    params.get("customClosePosition"),
                    Boolean.parseBoolean(params.get("allowOffscreen"))));
            setState(AdViewState.RESIZED);
        } else if ("setExpandProperties".equals(command)) {
            listener.onPropertiesChanged(new MRAIDProperties(
                    Integer.parseInt(params.get("width")),
                    Integer.parseInt(params.get("height")),
                    Boolean.parseBoolean(params.get("useCustomClose")),
                    Boolean.parseBoolean(params.get("isModal"))));
        } else if ("setOrientationProperties".equals(command)) {
            listener.onSetOrientationProperties(Boolean.parseBoolean(params.get("allowOrientationChange")),
                    params.get("forceOrientation"));
        } else {
            // Any other command, including a url with no host, ends up here with the raw
            // parameters.
            listener.onCommand(handler, command, params);
        }
    }
}
