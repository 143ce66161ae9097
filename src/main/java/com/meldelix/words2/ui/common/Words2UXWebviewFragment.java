/*
 * Hosts a WebView with JavaScript and DOM storage on, loading the URL and title from its arguments
 * and, when asked, setting the user's session cookie for a base URL. A WebViewClient intercepts
 * navigation. The app:close URL closes the host activity, app deep links go to the app's own
 * handlers, and everything else loads in place. The client also drives a progress bar and fills an
 * empty header title from the page. navigateBack lets both the header back button and the host
 * activity step through page history before leaving.
 */
package com.meldelix.words2.ui.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.deeplink.Words2DeepLinkUtils;
import com.meldelix.wwf2.free.R;

@SuppressLint("SetJavaScriptEnabled")
public class Words2UXWebviewFragment extends Words2UXBaseFragment implements View.OnClickListener {

    WebView webView;
    View progressBar;
    /**
     * Protected so subclasses can shape the header in configureHeader.
     */
    protected HeaderWithBack header;
    private View backButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_webview, container, false);

        backButton = layout.findViewById(R.id.button_headerwithback_back);
        backButton.setOnClickListener(this);

        header = (HeaderWithBack) layout.findViewById(R.id.webview_header);
        // The subclass hook runs before the TITLE argument is applied, so that argument replaces
        // any title set in the hook.
        configureHeader();

        progressBar = layout.findViewById(R.id.progress_bar_webview);

        webView = (WebView) layout.findViewById(R.id.webview);
        WebSettings webviewSettings = webView.getSettings();
        webviewSettings.setJavaScriptEnabled(true);
        webviewSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(webViewClient);

        if (getArguments() != null) {
            String url = getArguments().getString("URL");
            webView.loadUrl(url);

            String title = getArguments().getString("TITLE");
            header.setTitle(title);

            // The cookie is written only when SEND_COOKIE is true and a session token exists; with
            // no user found, the page simply loads without it. Existing session cookies are
            // removed first, then the token is set for BASE_URL and synced.
            if (getArguments().getBoolean("SEND_COOKIE", false)) {
                String baseUrl = getArguments().getString("BASE_URL");
                String sessionToken = null;
                if (webView != null) {
                    try {
                        sessionToken = Words2Application.getInstance().getUserCenter().getUser().getGWFCookie();
                        if (sessionToken != null) {
                            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(webView.getContext());
                            CookieManager cookieManager = CookieManager.getInstance();
                            cookieManager.setAcceptCookie(true);
                            cookieManager.removeSessionCookie();
                            cookieManager.setCookie(baseUrl, sessionToken);
                            cookieSyncManager.sync();
                        }
                    } catch (UserNotFoundException e) {
                    }

                }

            }
        }

        return layout;
    }

    /**
     * Empty hook for subclasses, called once per view creation right after the header is bound.
     */
    protected void configureHeader() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_headerwithback_back) {
            // With no page history, the activity's onBackPressed asks navigateBack again, gets
            // false, and closes the screen.
            if (!navigateBack()) {
                getActivity().onBackPressed();
            }
        }
    }


    protected WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading the URL itself; returning the
            // superclass result lets it load normally.
            if ("app:close".equals(url)) {
                final Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                    activity.overridePendingTransition(com.meldelix.wwf2.free.R.anim.rise_from_center, com.meldelix.wwf2.free.R.anim.slide_out_to_right);
                }
            } else {
                Intent deeplink = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                boolean handled = Words2DeepLinkUtils.handleDeepLink(deeplink, getActivity(), true);
                if (handled) {
                    return true;
                } else if (Words2DeepLinkUtils.isIntentHandledByUs(deeplink)) {
                    try {
                        startActivity(deeplink);
                    } catch (ActivityNotFoundException ignore) {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
            return true;
        }

        @Override
        public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);

            // Fills the title only while the header is empty, so a TITLE argument wins over the
            // page's own title.
            if (header.getTitle().isEmpty()) {
                header.setTitle(webView.getTitle());
            }
        }
    };

    /**
     * Returns true when a step back was taken, which tells callers not to close the screen.
     */
    public boolean navigateBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
