/*
 * Inflates a GWFWebView from its layout, registers itself for the view's page callbacks and ties
 * the view's resume and pause to the fragment's lifecycle. Back presses go first to the web view's
 * history, and getHeadersMap gathers the authentication headers a subclass can send with its page.
 */
package com.meldelix.wfframework.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.ui.general.GWFWebView;
import com.meldelix.wfframework.ui.general.WebPageCallbacks;

import java.util.HashMap;
import java.util.Map;

/**
 * A fragment showing one web page, which a subclass names (getPageUrl, getHeaders) and times
 * (onPageLoaded). Its layout holds the web view (web_view) and a dismiss button (dismiss_button)
 * that is hidden unless the subclass shows it.
 */
public abstract class WebFragment extends BaseFragment implements WebPageCallbacks {

    protected GWFWebView webView;

    /**
     * The layout inflated; it must hold a GWFWebView with the id web_view.
     */
    protected int getLayoutId() {
        return R.layout.wffwk_web_page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(getLayoutId(), container, false);
        webView = (GWFWebView) v.findViewById(R.id.web_view);
        webView.setPageCallbacks(this);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // webView is null until onCreateView has run, so resume and pause are skipped for a
        // fragment without a view.
        if (webView != null) {
            webView.resume();
        }
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.pause();
        }
        super.onPause();
    }

    /**
     * Back first walks the page history.
     */
    @Override
    public boolean onBackPressed() {
        // A true from goBack consumes the press; otherwise the default false lets the host act,
        // and goBack is not called at all when webView is null.
        return (webView != null && webView.goBack()) || super.onBackPressed();
    }

    /**
     * The host, told when the page is done; null if the host hears no result.
     */
    protected ResultListener getResultListener() {
        Activity activity = getActivity();
        return (activity instanceof ResultListener) ? (ResultListener) activity : null;
    }

    /**
     * The signed-in user's authentication headers; each only when it has a value, so the map may
     * be empty.
     */
    protected Map<String, String> getHeadersMap() {
        Map<String, String> headers = new HashMap<String, String>();
        // Each link is checked because there may be no user center, no signed-in user or no
        // encoded authentication; any missing link leaves out the Authorization header.
        if (WFFramework.getUserCenter() != null && WFFramework.getUserCenter().getCurrentUser() != null
                && WFFramework.getUserCenter().getCurrentUser().getEncodedAuthentication() != null) {
            headers.put("Authorization", WFFramework.getUserCenter().getCurrentUser().getEncodedAuthentication());
        }
        // The access token is added independently, so a map may hold only X-Access-Token, only
        // Authorization, both or neither.
        String fbAccessToken = Toybox.getFacebookManager().getAccessToken();
        if (fbAccessToken != null) {
            headers.put("X-Access-Token", fbAccessToken);
        }
        return headers;
    }
}
