/*
 * Wraps a GWFWebView in a fragment and registers itself as the view's data source and delegate, so
 * subclasses supply the content and answer its callbacks. The view is refreshed on each resume.
 * Back presses go to the web view first, and the close callback finishes the host activity on
 * non-tablet devices. Subclasses also get helpers for building auth headers and for tagging a URL
 * with the app's bundle name and version.
 */
package com.meldelix.wfframework.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.ui.general.GWFWebView;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseWebFragment extends WFBaseFragment implements GWFWebView.GWFWebViewDelegate, GWFWebView.GWFWebViewDataSource {
    private GWFWebView mWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.wffwk_web_fragment, container, false);

        mWebView = (GWFWebView) v.findViewById(R.id.gwf_web_view);
        mWebView.setDataSource(this);
        mWebView.setDelegate(this);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        mWebView.refreshUI();
    }

    @Override
    public boolean onBackPressed() {
        // The null check covers a back press before onCreateView has run; the base fragment is
        // asked only when the web view does not handle the press.
        return (mWebView != null && mWebView.goBack()) || super.onBackPressed();
    }

    @Override
    public void onCloseClick(GWFWebView view) {
        finish();
    }

    protected Map<String, String> getAuthenticationHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        // Each header is added only when its value is non-null, so the returned map may hold both,
        // one or neither header.
        if (WFFramework.getUserCenter().getCurrentUser().getEncodedAuthentication() != null) {
            headers.put("Authorization", WFFramework.getUserCenter().getCurrentUser().getEncodedAuthentication());
        }
        String fbAccessToken = Toybox.getFacebookManager().getAccessToken();
        if (fbAccessToken != null) {
            headers.put("X-Access-Token", fbAccessToken);
        }

        return headers;
    }

    protected String getJumpUrl(String url) {
        // String.valueOf turns a null url into "null"; for example, url "/help" becomes
        // "/help?bundle=" plus the software name, then "&version=" plus the version name.
        return new StringBuilder(String.valueOf(url)).append("?bundle=").append(WFApplication.getSoftwareName(getContext())).append("&version=").append(ApplicationUtils.getVersionName(getContext())).toString();
    }
}
