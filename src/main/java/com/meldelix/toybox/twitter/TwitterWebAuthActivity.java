/*
 * Runs an OAuth-style sign-in page inside a WebView and reports the result to the caller. The page
 * URL comes from the "auth_url_key" extra. The redirect back to the app arrives through
 * onNewIntent, where the query parameters decide the result. A spinner tracks page load progress.
 */
package com.meldelix.toybox.twitter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.net.MalformedURLException;
import java.net.URL;

public class TwitterWebAuthActivity extends Activity {

    /**
     * The URL to load into the WebView
     */
    URL authUrl = null;

    WebView webView;
    ProgressBar progressBar;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extract the URL to use for this web view
		try {
			// A malformed value leaves authUrl null, and the activity then finishes without
			// showing anything.
			authUrl = new URL(getIntent().getStringExtra("auth_url_key"));
		} catch (final MalformedURLException e) {
			authUrl = null;
		}

        // If we don't have a URL, just bug out
        if (authUrl == null) {
            finish();
        } else {
            // Setup the view
            final FrameLayout layout = new FrameLayout(this);

            progressBar = new ProgressBar(this);
            // Converts 30dp to pixels for the current display, so the spinner keeps the same
            // physical size on any screen density.
            final int progressSize = Math
                    .round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources()
                            .getDisplayMetrics()));
            progressBar.setLayoutParams(new FrameLayout.LayoutParams(progressSize, progressSize,
                    Gravity.CENTER));
            progressBar.setVisibility(View.GONE);

            webView = new WebView(this);
            webView.setWebChromeClient(chromeClient);

            layout.addView(webView);
            // Added after the WebView so the centred spinner draws on top of the page.
            layout.addView(progressBar);
            setContentView(layout);
            webView.loadUrl(authUrl.toString());
        }
    }

    @Override
    public void onNewIntent(final Intent intent) {
        // This should be the callback intent - figure out if we succeeded or not
        final Uri uri = intent.getData();
        if (uri != null) {
            // A callback carrying "oauth_verifier" returns RESULT_OK with the callback intent, so
            // the caller can read the URI. "denied" returns RESULT_CANCELED. Any other callback
            // leaves the activity open.
            if (uri.getQueryParameter("oauth_verifier") != null) {
                setResult(RESULT_OK, intent);
                finish();
            } else if (uri.getQueryParameter("denied") != null) {
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Backing out reports cancellation with no data intent.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }


    /**
     * Show the progress
     */
    protected final void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Hide the progress
     */
    protected final void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Chrome client for progress updates
     */
    WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(final WebView view, final int progress) {
            // 100 hides the spinner, 1–99 shows it, and 0 leaves it unchanged.
            if (progress == 100) {
                hideProgress();
            } else if (progress > 0) {
                showProgress();
            }
        }
    };
}
