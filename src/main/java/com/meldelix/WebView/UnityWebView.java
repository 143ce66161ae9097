/*
 * Singleton that lays a WebView and a Reload/Close button strip over a host activity. openWebView
 * builds or reuses the views on the UI thread, closeWebView hides them and drops them, and the
 * navigation methods act on whichever WebView is current. All view state lives in the single
 * instance's fields. The host must assign the static mainActivity before anything is shown.
 */
package com.meldelix.WebView;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

public class UnityWebView {

    /**
     * Must be set before showAlertView, openWebView or closeWebView, since each posts its work
     * through this activity.
     */
    public static Activity mainActivity;
    protected static final String LOGTAG = "WebView";
    private static final UnityWebView ourInstance = new UnityWebView();
    public static UnityWebView getInstance() {
        return ourInstance;
    }

    /**
     * Created lazily by openWebView and set back to null by closeWebView, so a null webView makes
     * the navigation methods return false or do nothing.
     */
    private WebView webView;
    private LinearLayout webLayout;
    private LinearLayout buttonsLayout;
    private Button closeButton;
    private Button reloadButton;
    private long startTime;

    public boolean canGoBack() {
        if(this.webView == null) return false;

        return this.webView.canGoBack();
    }

    public void goBack() {
        if(this.webView == null) return;

        if(this.canGoBack()) {
            this.webView.goBack();
        }
    }

    public boolean canGoForward() {
        if(this.webView == null) return false;

        return this.webView.canGoForward();
    }

    public void goForward() {
        if(this.webView == null) return;

        if(this.canGoForward()) {
            this.webView.goForward();
        }
    }
    
    public void reload() {
        if(this.webView == null) return;
        
        this.webView.reload();
    }

    private UnityWebView() {
        Log.i(LOGTAG, "Created WebView Plugin");
    }

    /**
     * Shows a non-cancelable dialog whose only OK button dismisses it and also runs closeWebView;
     * openWebView uses it to report exceptions.
     */
    public void showAlertView(final String title, final String message) {

        mainActivity.runOnUiThread(new Runnable() {
            public void run() {
                DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Log.i(LOGTAG, "Tapped: ");
                        closeWebView();
                    }
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                AlertDialog dialog = builder.setTitle(title)
                        .setMessage(message)
                        .setCancelable(false)
                        .create();
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", l);
                dialog.show();
            }
        });
    }
    
    public interface CloseCallback {
        void onCloseCallback();
    }
    
    public interface ReloadCallback {
        void onReloadCallback();
    }

    public interface AlertViewCallback {
        void onButtonTapped();
    }

    /**
     * A full-screen vertical layout holds the WebView, and a separate 100-pixel horizontal strip
     * holds Reload and Close. Existing views are reused, and buttons get their listeners only when
     * first created, so while the buttons survive, callbacks passed on a later call are not
     * attached.
     */
    public void openWebView(final String webURL, final ReloadCallback onReload, final CloseCallback onClose) {

        mainActivity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    Log.i(LOGTAG, "Want to open webview for " + webURL);
                    if (null == webLayout) {
                        webLayout = new LinearLayout(mainActivity);
                    }
                    webLayout.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams layoutInfoWeb = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                    mainActivity.addContentView(webLayout, layoutInfoWeb);

                    if (null == webView) {
                        webView = new WebView(mainActivity);
                    }

                    // A plain WebViewClient keeps link navigation inside this WebView instead of
                    // handing it to another app.
                    webView.setWebViewClient(new WebViewClient());
                    layoutInfoWeb.weight = 1;
                    webView.setLayoutParams(layoutInfoWeb);

                    WebSettings webSettings = webView.getSettings();
                    webSettings.setJavaScriptEnabled(true);
                    webView.loadUrl(webURL);

                    // Wide viewport plus overview mode lays pages out at their own width and zooms
                    // out to fit the screen.
                    webSettings.setUseWideViewPort(true);
                    webSettings.setLoadWithOverviewMode(true);

                    if (null == buttonsLayout) {
                        buttonsLayout = new LinearLayout(mainActivity);
                    }
                    buttonsLayout.setOrientation(LinearLayout.HORIZONTAL);

                    if(null == reloadButton) {
                        reloadButton = new Button(mainActivity);
                        reloadButton.setText("Reload");
                        reloadButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The caller's callback runs before the page reloads.
                                if(onReload != null) onReload.onReloadCallback();
                                reload();
                            }
                        });
                        buttonsLayout.addView(reloadButton);
                    }
                    
                    if (null == closeButton) {
                        closeButton = new Button(mainActivity);
                        closeButton.setText("Close");
                        closeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // onClose runs first, then closeWebView posts the teardown to the
                                // UI thread.
                                if(onClose != null) onClose.onCloseCallback();
                                closeWebView();
                            }
                        });
                        buttonsLayout.addView(closeButton);
                    }

                    LinearLayout.LayoutParams layoutInfo = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, 100);
                    // The strip is added as its own content view, 100 pixels high, over the
                    // activity content rather than inside webLayout.
                    mainActivity.addContentView(buttonsLayout, layoutInfo);
                    buttonsLayout.setMinimumHeight(100);

                    // Attached last. If openWebView runs twice without closeWebView, the reused
                    // WebView already has a parent, addView throws, and the catch below shows that
                    // as an alert.
                    webLayout.addView(webView);

                } catch (Exception exc) {
                    // Any exception while building appears as an ERROR alert, and tapping its OK
                    // also runs closeWebView.
                    showAlertView("ERROR", exc.getMessage());
                }
            }
        });
    }

    /**
     * Empties and hides webLayout and hides the strip, which are hidden rather than removed from
     * the activity. Every view reference is then cleared, so the next openWebView builds fresh
     * views. If webLayout is already null it does nothing, so a second call has no effect.
     */
    public void closeWebView() {

        mainActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (null != webLayout) {
                    webLayout.removeAllViews();
                    webLayout.setVisibility(View.GONE);
                    if (null != buttonsLayout) buttonsLayout.setVisibility(View.GONE);
                    webLayout = null;
                    webView = null;
                    buttonsLayout = null;
                    closeButton = null;
                    reloadButton = null;
                }
            }
        });
    }
}
