/*
 * Wraps a full-size WebView that its screen drives. refreshUI pulls a url and headers from the
 * data source, or from the page callbacks when no data source is set, and loads them. The
 * page-finished hook marks the view ready, tells the WebViewListener only on the first finished
 * load, and reports every load's finish time to the page callbacks.
 */
package com.meldelix.wfframework.ui.general;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * The framework's web page view: a web view that loads the page its data source (or page
 * callbacks) gives, with their headers, and tells when the page has loaded.
 */
public class GWFWebView extends FrameLayout {

    /** Told of the user's requests from the page */
    public interface GWFWebViewDelegate {
        void onCloseClick(GWFWebView view);
    }

    /** Gives the page to load */
    public interface GWFWebViewDataSource {
        String getPageUrl();

        Map<String, String> getHeaders();
    }

    private final WebView webView;
    private GWFWebViewDelegate delegate;
    private GWFWebViewDataSource dataSource;
    private WebViewListener webViewListener;
    private WebPageCallbacks pageCallbacks;
    /**
     * Set on the first onPageFinished and never cleared, so later loads do not call onWebViewReady
     * again.
     */
    private boolean ready;

    public GWFWebView(Context context) {
        this(context, null);
    }

    public GWFWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // first is read before ready is set, so the listener fires at most once even
                // though onPageFinished runs for every page, including navigations inside it.
                boolean first = !ready;
                ready = true;
                if (first && webViewListener != null) {
                    webViewListener.onWebViewReady(GWFWebView.this);
                }
                if (pageCallbacks != null) {
                    pageCallbacks.onPageLoaded(System.currentTimeMillis());
                }
            }
        });
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(GWFWebViewDelegate delegate) {
        this.delegate = delegate;
    }

    public GWFWebViewDelegate getDelegate() {
        return delegate;
    }

    public void setDataSource(GWFWebViewDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void setWebViewListener(WebViewListener listener) {
        this.webViewListener = listener;
    }

    /**
     * The callbacks give the page and its headers, as a data source does, and hear when it loaded.
     * The page is loaded as soon as they are set.
     */
    public void setPageCallbacks(WebPageCallbacks callbacks) {
        this.pageCallbacks = callbacks;
        // Because refreshUI prefers the data source, setting callbacks while a data source is set
        // reloads the data source's page.
        refreshUI();
    }

    /**
     * Loads the page of the data source, or else of the page callbacks; nothing without a url.
     */
    public void refreshUI() {
        String url = null;
        Map<String, String> headers = null;
        // A data source takes precedence: the callbacks are asked only when none is set, even if
        // the data source returns a null url.
        if (dataSource != null) {
            url = dataSource.getPageUrl();
            headers = dataSource.getHeaders();
        } else if (pageCallbacks != null) {
            url = pageCallbacks.getPageUrl();
            headers = pageCallbacks.getHeaders();
        }
        // A null url loads nothing and keeps whatever page is already shown.
        if (url == null) {
            return;
        }
        // A null header map uses the plain load; an empty map is still passed as headers.
        if (headers != null) {
            webView.loadUrl(url, headers);
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * Goes back in the page history.
     *
     * @return true if there was a page to go back to
     */
    public boolean goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** True once a page has finished loading */
    public boolean isReady() {
        return ready;
    }

    public void resume() {
        webView.onResume();
    }

    public void pause() {
        webView.onPause();
    }
}
