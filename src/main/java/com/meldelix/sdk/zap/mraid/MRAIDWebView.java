/*
 * Creates its own MRAIDBridge, enables JavaScript and installs the clients that route navigations
 * and console output. Callers set the placement, supports flags and windowed mode, then call
 * loadContent. onPageLoaded later sends those settings to the page once and moves the bridge to
 * DEFAULT. Scripts reach the page as javascript: urls loaded into the view.
 */
package com.meldelix.sdk.zap.mraid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.meldelix.sdk.zap.events.FailureReason;

/**
 * The web view an MRAID ad's page runs in. Its page talks to the app through the bridge; when the
 * page has loaded it is told its placement type and that it is ready.
 */
public class MRAIDWebView extends WebView {
    private final MRAIDBridge bridge;
    private AdType adType = AdType.Interstitial;
    private boolean supportsInternal;
    private boolean windowed;
    private boolean ready;

    @SuppressLint("SetJavaScriptEnabled")
    public MRAIDWebView(Context context, MRAIDBridgeListener listener) {
        super(context);
        this.bridge = new MRAIDBridge(this, listener);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new MRAIDWebViewClient());
        // Console messages go to the listener, and its return value tells the WebView whether the
        // message was handled.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return bridge.getListener().onConsoleMessage(consoleMessage.message());
            }
        });
    }

    public MRAIDBridge getBridge() {
        return bridge;
    }

    /**
     * Like the supports flags, this is read only in onPageLoaded, so it must be set before the
     * page finishes loading.
     */
    public void setAdType(AdType adType) {
        this.adType = adType;
    }

    /** Whether the ad supports the app's internal features; told to the page when it has loaded. */
    public void setSupportsInternal(boolean supportsInternal) {
        this.supportsInternal = supportsInternal;
    }

    /** The ad is shown in a window over the app rather than the whole screen. */
    public void enableWindowedMode() {
        this.windowed = true;
    }

    public void loadContent(AdContent content) {
        // Inline html wins whenever it is non-empty; for null or empty html, content.url is loaded
        // instead.
        if (!TextUtils.isEmpty(content.html)) {
            loadDataWithBaseURL(content.baseUrl, content.html, "text/html", "UTF-8", null);
        } else {
            loadUrl(content.url);
        }
    }

    void evaluateScript(String script) {
        loadUrl("javascript:" + script);
    }

    void onPageLoaded() {
        // Guards against repeated page-finished callbacks, so the ready sequence runs at most once
        // per view.
        if (ready) {
            return;
        }
        ready = true;
        evaluateScript("mraid.setPlacementType('" + adType.placementType + "')");
        evaluateScript("mraid.setSupports({internal:" + supportsInternal + ",windowed:" + windowed + "})");
        // The page gets placement and supports before its state change and ready event, and the
        // listener hears onReady last.
        bridge.setState(AdViewState.DEFAULT);
        evaluateScript("mraid.fireReadyEvent()");
        bridge.getListener().onReady();
    }

    void onLoadError() {
        bridge.getListener().onError("the ad's page failed to load", FailureReason.LoadFailed);
    }

    @Override
    public void destroy() {
        // A view destroyed before its page became ready reports onCancel instead.
        if (!ready) {
            bridge.getListener().onCancel();
        }
        super.destroy();
    }
}
