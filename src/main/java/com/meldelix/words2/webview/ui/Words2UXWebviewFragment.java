/*
 * Displays a URL in a WebView with a header, progress bar and back button, configured from the
 * argument bundle. onCreateView binds views, injects dependencies, installs the WebView client,
 * the chrome client and a captcha JavaScript bridge, then loads the URL, sending an Authorization
 * header when AUTH_TOKEN is set, and applies title, color, autoplay and header visibility. The
 * shared webViewClient shows the progress bar while a page loads, turns app:close and handled deep
 * links into closing the host activity, and closes it when the renderer process dies. Protected
 * hooks let subclasses change header styling, page-finished handling, URL loading and the client
 * setup.
 */
package com.meldelix.words2.webview.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.bugsnag.android.Bugsnag;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.auth.ui.CaptchaJavaScriptObject;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.deeplink.domain.Words2DeepLinkUtils;
import com.meldelix.wwf2.free.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class Words2UXWebviewFragment extends Words2UXBaseFragment
        implements View.OnClickListener {
    protected WebView webView;
    protected HeaderWithBack header;
    private View backButton;
    View progressBar;

    @Inject
    protected W2DeepLinkManager deepLinkManager;

    @Inject
    protected com.meldelix.words2.Words2UXActivityNavigatorFactory words2UXActivityNavigatorFactory;

    /**
     * Kept in a field so a subclass can replace it before updateClientAndInterfaces installs it.
     */
    protected WebViewClient webViewClient = new WebViewClient() {
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
            // A title set from the arguments wins; the page's own title is used only when the
            // header is still empty after a load.
            if (header.getTitle().isEmpty()) {
                header.setTitle(webView.getTitle());
            }
            // Forwards to the fragment's protected hook, which does nothing by default.
            Words2UXWebviewFragment.this.onPageFinished(url);
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        // Checked in order: app:close, then links the deep link manager handles (which also close
        // the screen), then links this app can open as an activity; anything else gets the default
        // result and loads inside the WebView.
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if ("app:close".equals(url)) {
                closeWebview();
                return true;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (deepLinkManager.handleDeepLink(intent)) {
                closeWebview();
                return true;
            } else if (Words2DeepLinkUtils.isIntentHandledByUs(intent)) {
                try {
                    startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    // A link that looks like ours but that no activity resolves is loaded in the
                    // WebView instead.
                    return super.shouldOverrideUrlLoading(webView, url);
                }
            }

            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            Bugsnag.notify(new Throwable("[WFLogError][Words2UXWebviewFragment] onRenderProcessGone"));
            if (view != null) {
                // The dead WebView is destroyed and the host activity finished, since the page can
                // no longer render.
                view.destroy();
            }
            closeWebview();
            // Returning true indicates to the framework that we handled it and hence the app won't crash.
            return true;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_webview, container, false);
        ButterKnife.bind(this, v);
        // Injection must finish before any URL loads, because shouldOverrideUrlLoading uses
        // deepLinkManager.
        buildObjectGraph();

        // Set back button
        backButton = v.findViewById(R.id.button_headerwithback_back);
        backButton.setOnClickListener(this);

        // Set the header
        header = v.findViewById(R.id.webview_header);
        // configureHeader runs before the arguments set title, color and visibility, so those can
        // override its styling.
        configureHeader();

        progressBar = v.findViewById(R.id.progress_bar_webview);

        webView = v.findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for pages to call the bridge that updateClientAndInterfaces
        // registers.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // setup web view listeners
        updateClientAndInterfaces();

        Bundle args = getArguments();
        // Without arguments nothing is loaded and the header keeps its defaults.
        if (args != null) {
            Map<String, String> headerMap = new HashMap<String, String>();

            String token = args.getString("AUTH_TOKEN");
            // A null or empty token adds no header; otherwise the token is sent as-is as the
            // Authorization value.
            if (!TextUtils.isEmpty(token)) {
                headerMap.put("Authorization", token);
            }

            String url = args.getString("URL");
            // Only header-less loads go through setUrlToLoad, so a subclass override of it never
            // sees authenticated loads.
            if (headerMap.isEmpty()) {
                setUrlToLoad(url);
            } else {
                webView.loadUrl(url, headerMap);
            }

            // Title
            String title = args.getString("TITLE");
            String timeLeft = args.getString("TIME_LEFT");
            SpannableString titleString = null;
            // TIME_LEFT takes precedence over TITLE; with a label 7 characters long and timeLeft
            // "2h", the span covers indices 7 to 10, so the newline and "2h" draw at 70% size.
            if (!TextUtils.isEmpty(timeLeft)) {
                String titleStr = getContext().getString(R.string.event_nav_ends_in);
                titleString = new SpannableString(titleStr + '\n' + timeLeft);
                titleString.setSpan(new RelativeSizeSpan(0.7f), titleStr.length(), titleString.length(), 0); // set size
            } else if (!TextUtils.isEmpty(title)) {
                titleString = new SpannableString(title);
            }
            // A null title is ignored by setTitle, leaving the header free to take the page title
            // later.
            setTitle(titleString);

            // Nav bar color
            int colorInt = args.getInt("NAV_BAR_COLOR");
            header.setHeaderBackgroundColorInt(colorInt);

            boolean enableMediaAutoPlayback = args.getBoolean("ENABLE_MEDIA_AUTO_PLAYBACK", false);
            if (enableMediaAutoPlayback) {
                // Autoplay is only relaxed on request; otherwise the WebView default stays in
                // force.
                webSettings.setMediaPlaybackRequiresUserGesture(false);
            }

            boolean hideHeader = args.getBoolean("HIDE_HEADER", false);
            if (hideHeader) {
                header.setVisibility(View.GONE);
            }
        }
        return v;
    }

    protected void buildObjectGraph() {
        W2ComponentProvider.get().inject(this);
    }

    protected void updateClientAndInterfaces() {
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient());
        webView.addJavascriptInterface(new CaptchaJavaScriptObject(getActivity()) {
            @JavascriptInterface
            @Override
            public void solvedCaptcha() {
                // Only a page of the game's own server, not one it leads to, may report a solved captcha
                webView.post(() -> {
                    String url = webView.getUrl();
                    if (url != null && url.startsWith(Words2Application.getInstance().getGWFServerUrl())) {
                        super.solvedCaptcha();
                    }
                });
            }
        }, "Android");
    }

    protected void configureHeader() {
        // Do extra styling here
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_headerwithback_back) {
            // The header back button first steps back in the page history; with none left, the
            // activity's back handling asks navigateBack again, gets false, and finishes.
            if (!navigateBack()) {
                getActivity().onBackPressed();
            }
        }
    }

    public boolean navigateBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    public void setTitle(SpannableString title) {
        // Null or empty titles are skipped so an existing header title is not wiped.
        if (!TextUtils.isEmpty(title)) {
            header.setTitleSpan(title);
        }
    }

    protected void onPageFinished(String url) {
        // no-op
    }

    protected void setUrlToLoad(final String url) {
        webView.loadUrl(url);
    }

    public void closeWebview() {
        final Activity activity = getActivity();
        // getActivity is null once detached, and the isFinishing check keeps two close paths, such
        // as a deep link and a renderer crash, from finishing twice.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
