/*
 * Hosts the Words Live web page in a fragment and relays lifecycle and back-button events to
 * WordsLiveManager as message requests. Dependencies arrive through buildObjectGraph, and
 * updateClientAndInterfaces then creates the JavaScript object and exposes it to the page as
 * "AndroidWordsLive". While a URL given to setUrlToLoad is loading, a background image covers the
 * web view until onPageFinished reports that same URL. A back press sends one close request and
 * closes on the response or after three seconds. The closed flag stops later pause and resume
 * messages, and onDestroy disables scripts, blanks the page and cleans up the JavaScript object.
 */
package com.meldelix.wwf3.wordslive.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.gson.JsonElement;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustNetworkBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.inlinenotifications.domain.InlineNotificationManager;
import com.meldelix.words2.webview.ui.Words2UXWebviewFragment;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.wordslive.domain.Words2WebViewBridgeInterface;
import com.meldelix.wwf3.wordslive.domain.WordsLiveConstants;
import com.meldelix.wwf3.wordslive.domain.WordsLiveJavaScriptObject;
import com.meldelix.wwf3.wordslive.domain.WordsLiveJavaScriptObjectFactory;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;
import com.meldelix.wwf3.wordslive.domain.WordsLiveTaxonomyHelper;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class WordsLiveWebviewFragment extends Words2UXWebviewFragment implements Words2WebViewBridgeInterface, WordsLiveConstants {

    private final static String TAG = "WordsLiveWebviewFragment";

    /**
     * The URL still waiting for its finished-load callback. It is null once the page is shown, so
     * later page loads don't change visibility.
     */
    private String urlToLoad;

    /**
     * Set by the first back press, so repeated presses neither send more close requests nor
     * schedule more timers.
     */
    private AtomicBoolean closeRequested = new AtomicBoolean(false);
    /**
     * Set once the web view is closed, so onPause and onResume stop messaging the manager from
     * then on.
     */
    private AtomicBoolean webViewClosed = new AtomicBoolean(false);

    /**
     * Created in updateClientAndInterfaces and released in onDestroy; it is null before the first
     * and after the second.
     */
    protected WordsLiveJavaScriptObject javaScriptObject;

    @Inject WordsLiveJavaScriptObjectFactory javaScriptObjectFactory;
    @Inject WordsLiveManager wordsLiveManager;
    @Inject WordsLiveTaxonomyHelper taxonomyHelper;

    @BindView(R.id.webview_image_background) ImageView mWebViewImageBackground;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/wordslive/ui/WordsLiveWebviewFragment;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/wordslive/ui/WordsLiveWebviewFragment;-><clinit>()V");
            staticInitializer();
            instance.stopMeasure("Lcom/meldelix/wwf3/wordslive/ui/WordsLiveWebviewFragment;-><clinit>()V");
        }
    }

    @Override
    public void buildObjectGraph() {
        super.buildObjectGraph();
        // Fills the three @Inject fields, which every method that uses the manager, the factory or
        // the helper depends on.
        W3ComponentProvider.get().inject(this);
    }

    @Override
    public void closeWebView() {
        // Set first, so lifecycle callbacks that follow the close skip the pause and resume
        // requests.
        this.webViewClosed.set(true);
        super.closeWebview();
        this.wordsLiveManager.onCloseWordsLiveWebView();
    }

    @Override
    public void setUrlToLoad(String url) {
        // Shows the background and hides the page while it loads; onPageFinished reverses this
        // only for this same URL.
        this.mWebViewImageBackground.setVisibility(View.VISIBLE);
        webView.setVisibility(View.INVISIBLE);
        this.urlToLoad = url;
        super.setUrlToLoad(url);
    }

    @Override
    public void onPageFinished(String url) {
        super.onPageFinished(url);
        // Only a finish for the exact URL passed to setUrlToLoad reveals the web view. An empty or
        // null pending URL, or a finish for a different URL such as a redirect target, leaves the
        // background showing.
        if (!TextUtils.isEmpty(this.urlToLoad) && this.urlToLoad.equals(url)) {
            webView.setVisibility(View.VISIBLE);
            this.mWebViewImageBackground.setVisibility(View.GONE);
            this.urlToLoad = null;
        }
    }

    @Override
    public void updateClientAndInterfaces() {
        super.updateClientAndInterfaces();

        // The factory receives this fragment, which implements Words2WebViewBridgeInterface, and
        // initialize runs before the object is exposed to the page.
        this.javaScriptObject = javaScriptObjectFactory.create(this);
        this.javaScriptObject.initialize();
        webView.addJavascriptInterface(this.javaScriptObject, "AndroidWordsLive");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Inline notifications are allowed while this fragment is paused and blocked again in
        // onResume.
        InlineNotificationManager.getInstance(getActivity()).setCanShowInlineNotif(true);
        if (!webViewClosed.get()) {
            this.wordsLiveManager.sendWordsLiveMessageRequest("PauseRequest", null, null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        InlineNotificationManager.getInstance(getActivity()).setCanShowInlineNotif(false);
        if (!webViewClosed.get()) {
            this.wordsLiveManager.sendWordsLiveMessageRequest("ResumeRequest", null, null);
        }
    }

    @Override
    public boolean onBackPressed() {
        // compareAndSet succeeds only on the first press. For example, a second press one second
        // later finds the flag already true and does nothing, but the event is still consumed.
        if (this.closeRequested.compareAndSet(false, true)) {
            this.wordsLiveManager.sendWordsLiveMessageRequest("CloseRequest", jsonElement -> {
                this.onCloseResponse(jsonElement);
            }, null);
            // Fallback that closes after 3000 ms even if no response arrives; if the response
            // comes first, closeWebView runs on both paths.
            UIUtils.runOnUIThreadDelayed(this::closeWebView, 3000L);
        }
        // Always true, so back presses are never passed on to the host, even after a close has
        // been requested.
        return true;
    }

    private void onCloseResponse(JsonElement jsonObject) {
        // Posts the close to the UI thread, since the response callback's thread is not
        // guaranteed; the response payload is ignored.
        UIUtils.runOnUIThread(this::closeWebView);
    }

    @Override
    public boolean evaluateJavaScript(String script, ValueCallback<String> callback) {
        // Returns false instead of throwing when the view is gone, so callers can tell that the
        // script did not run.
        if (null == webView) {
            return false;
        }
        webView.evaluateJavascript(script, callback);
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.taxonomyHelper.trackWebviewEnter();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.taxonomyHelper.trackWebviewExit();
        // Scripts are disabled and loading is stopped before about:blank is loaded, so the old
        // page stops running; that load goes through AdjustNetworkBridge.webviewLoadUrl.
        webView.getSettings().setJavaScriptEnabled(false);
        webView.stopLoading();
        AdjustNetworkBridge.webviewLoadUrl(webView, "about:blank");
        if (this.javaScriptObject != null) {
            this.javaScriptObject.cleanUp();
            this.javaScriptObject = null;
        }
    }

    // Body of the class initializer; the class has no static state of its own.
    static void staticInitializer() {}

    @Override
    public boolean navigateBack() {
        return false;
    }
}
