/*
 * Shows an embedded YouTube player in a WebView, with description texts, a header with a close
 * button and a button that opens the same video outside the app. onCreate runs the real setup in
 * setUpActivity only when DexBridge reports the SDK as enabled; otherwise it finishes at once, and
 * onDestroy mirrors that gate before tearDownActivity. The page's WebChromeClient swaps the inline
 * WebView for a fullscreen view held in customView and customViewCallback, and resizeVideoViews
 * resizes the player after setup, fullscreen changes and configuration changes. Lifecycle
 * callbacks pause, resume and destroy the WebView along with the activity.
 */
package com.meldelix.words2.videostream.ui;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.internal.partials.AdjustNetworkBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf2.free.R;

/** Activity to display a youtube video from Words 2 games */
public class Words2VideoStreamActivity extends Words2UXBaseActivity implements View.OnClickListener {

    /** Url of the video to be played in the webview */
    private String videoUrl;
    /** Id of the video to be played in the webview */
    private String videoId;

    /** Header view */
    private HeaderWithBack header;

    /** TextView for the top description */
    private TextView topTextView;

    /** TextView for the bottom description */
    private TextView bottomTextView;

    /** Button for opening Youtube */
    private Button youtubeButton;

    /** Container for the fullscreen video view */
    FrameLayout videoContainer;

    /** Container for the webview */
    FrameLayout webViewContainer;

    /** Webview with the youtube video */
    WebView webView;

    /** View for the fullscreen video of webview */
    View customView;

    /** Callback used to hide the fullscreen video */
    WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Runs second in construction: the public constructor has already logged and fetched the
     * StartTimeStats instance through the static helper, and this body logs again and starts the
     * measurement.
     */
    private Words2VideoStreamActivity(StartTimeStats startTimeStats) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/videostream/ui/Words2VideoStreamActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/videostream/ui/Words2VideoStreamActivity;-><init>()V");
    }

    /**
     * The measurement started in the private constructor is stopped here, so its span covers the
     * whole constructor chain.
     */
    public Words2VideoStreamActivity() {
        this(logConstructionAndGetStartTimeStats());
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/videostream/ui/Words2VideoStreamActivity;-><init>()V");
    }

    /** Logs the construction before the measuring instance is fetched. */
    private static StartTimeStats logConstructionAndGetStartTimeStats() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/videostream/ui/Words2VideoStreamActivity;-><init>()V");
        return StartTimeStats.getInstance();
    }

    /**
     * The screen content comes from the layout set in setUpActivity, so no fragment is supplied.
     */
    @Override
    public Words2UXBaseFragment newFragment() {
        return null;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle bundle) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/videostream/ui/Words2VideoStreamActivity;->onCreate(Landroid/os/Bundle;)V");
        // Without the SDK enabled the activity closes right away
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // Android requires super.onCreate even for an activity that finishes at once, or it
            // throws SuperNotCalledException.
            super.onCreate(bundle);
            finish();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        // The measurement brackets only setUpActivity, so its time is recorded under the onCreate
        // signature.
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/videostream/ui/Words2VideoStreamActivity;->onCreate(Landroid/os/Bundle;)V");
        setUpActivity(bundle);
        instance.stopMeasure("Lcom/meldelix/words2/videostream/ui/Words2VideoStreamActivity;->onCreate(Landroid/os/Bundle;)V");
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("SetJavaScriptEnabled")
    public void setUpActivity(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, false);
        // Must precede every findViewById below, which would otherwise find no views and fail on
        // the first dereference.
        setContentView(R.layout.activity_videostream);
        header = (HeaderWithBack)findViewById(R.id.videostream_header);
        header.setCloseButtonVisible(View.VISIBLE);
        header.setBackButtonVisible(View.GONE);
        // Header clicks reach onClick, which treats the back and close ids as a back press.
        header.setOnClickListener(this);
        header.setTitle(getResources().getString(R.string.wordie_games_title));

        topTextView = (TextView) findViewById(R.id.videostream_top_text);
        // The configured description text is passed through UIUtils so the web links in it get
        // markers before display.
        topTextView.setText(UIUtils.parseAndAddMarkersForWebLinks(Words2Config.getWordieGamesDescription()));

        bottomTextView = (TextView) findViewById(R.id.videostream_bottom_text);
        bottomTextView.setText(UIUtils.parseAndAddMarkersForWebLinks(Words2Config.getWordieGamesBottomDescription()));

        youtubeButton = (Button) findViewById(R.id.videostream_youtube_button);
        youtubeButton.setOnClickListener(this);

        videoContainer = (FrameLayout) findViewById(R.id.videostream_container);
        webViewContainer = (FrameLayout) findViewById(R.id.videostream_webview_container);
        webView = (WebView) findViewById(R.id.videostream_webview);
        // Fullscreen requests from the page are handled here by moving the player view into
        // videoContainer and hiding the inline WebView container.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Only one fullscreen view is kept at a time; a second request is refused by
                // telling the page at once that its view was hidden.
                if (customView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                FrameLayout videoContainer = Words2VideoStreamActivity.this.videoContainer;
                if (view != null) {
                    videoContainer.addView(view);
                }
                customView = view;
                customView.setBackgroundColor(getResources().getColor(R.color.black));
                customViewCallback = callback;
                // While the fullscreen view is shown, the inline WebView container is hidden so
                // the two do not stack.
                webViewContainer.setVisibility(View.GONE);
                resizeVideoViews();
            }

            @Override
            public void onHideCustomView() {
                if (customView == null) {
                    return;
                }
                // Undoes onShowCustomView in reverse: remove the view, notify the page through the
                // saved callback, then show the inline container again.
                customView.setVisibility(View.GONE);
                videoContainer.removeView(customView);
                customView = null;
                customViewCallback.onCustomViewHidden();
                webViewContainer.setVisibility(View.VISIBLE);
                // Reloading the embed URL puts the inline player back at its start after
                // fullscreen ends.
                webView.reload();
                resizeVideoViews();
            }
        });
        // Each loaded resource and each intercepted response is reported to CreativeInfoManager;
        // the response returned is whatever that call returns for the default response.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                CreativeInfoManager.onResourceLoaded("com.adjust", view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return CreativeInfoManager.onWebViewResponse("com.adjust", url, super.shouldInterceptRequest(view, url));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every navigation inside this WebView rather than handing
                // it to another app.
                return false;
            }
        });
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // The embedded player page needs scripts, and autoplay in the URL depends on them.
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollContainer(false);
        webView.setVerticalScrollBarEnabled(false);

        // With no "videoId" extra, getStringExtra gives null and StringBuilder appends the text
        // "null" to the URL.
        videoId = getStringExtraSafely(getIntent(), "videoId");
        StringBuilder sb = new StringBuilder();
        sb.append("http://www.youtube.com/embed/").append(videoId).append("?showinfo=1&autoplay=1&modestbranding=1");
        if (Utils.isAnyVersionOfJellybean()) {
            // On any Jellybean version "&fs=0" is added after the other parameters.
            sb.append("&fs=0");
        }
        videoUrl = sb.toString();
        AdjustNetworkBridge.webviewLoadUrl(webView, videoUrl);

        // Gives the player its first size before any configuration change arrives.
        resizeVideoViews();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resizeVideoViews();
    }

    /** Resize the webview and the container to the correct size for portrait or full screen. */
    @SuppressLint("InlinedApi")
    final void resizeVideoViews() {
        // Landscape fills the display height below the header and status bar; for a 1080 display
        // with a 150 header and a 60 status bar that gives 870. Portrait uses width times 0.5625,
        // so 1080 wide gives 607 after the int cast truncates 607.5. Any other orientation leaves
        // both heights unchanged.
        int orientation = UIUtils.getScreenOrientation(getWindowManager().getDefaultDisplay());
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            webView.getLayoutParams().height =
                    UIUtils.getDisplayHeight(getWindowManager().getDefaultDisplay()) - header.getHeight() - UIUtils.getStatusBarHeight();
            webViewContainer.getLayoutParams().height = UIUtils.getDisplayHeight(getWindowManager().getDefaultDisplay()) - header.getHeight() - UIUtils.getStatusBarHeight();
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT){
            webView.getLayoutParams().height = (int)(UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) * 0.5625f);
            webViewContainer.getLayoutParams().height = (int)(UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) * 0.5625f);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The WebView is paused on stop as well as on pause.
        webView.onPause();
    }

    @Override
    public void onDestroy() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/videostream/ui/Words2VideoStreamActivity;->onDestroy()V");
        // Matches the onCreate gate: without the SDK only the base onDestroy runs and the WebView
        // is not torn down.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onDestroy();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/videostream/ui/Words2VideoStreamActivity;->onDestroy()V");
        tearDownActivity();
        instance.stopMeasure("Lcom/meldelix/words2/videostream/ui/Words2VideoStreamActivity;->onDestroy()V");
    }

    public void tearDownActivity() {
        // Reached only through onDestroy when the SDK is enabled; the base teardown runs before
        // the WebView is detached and destroyed.
        super.onDestroy();
        // When a WebView is destroyed, ensure to remove it from the
        //  View group, and call it's destroy method
        webViewContainer.removeView(webView);
        webView.removeAllViews();
        webView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the WebView with the activity halts its page activity while the screen is not in
        // front.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the WebView paused in onPause or onStop.
        webView.onResume();
    }

    @Override
    public void onBackPressed() {
        // While a fullscreen view is shown, back is sent to the WebView instead of closing the
        // activity.
        if (customView != null) {
            webView.goBack();
        } else {
            super.onBackPressed();
            // The exit uses its own transition, applied right after the base back handling
            // finishes the activity.
            overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_bottom);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_headerwithback_back:
            case R.id.button_headerwithback_close:
                onBackPressed();
                break;
            case R.id.videostream_youtube_button:
                try {
                    // Tries the YouTube app's URI scheme first; if that throws
                    // ActivityNotFoundException, the watch page for the same id is opened instead.
                    startActivitySafely(this, new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId)));
                } catch (ActivityNotFoundException ex) {
                    startActivitySafely(this, new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://www.youtube.com/watch?v=" + videoId)));
                }
                break;
        }
    }

    /** Reads a string extra, falling back to an empty object when there is no intent. */
    public static String getStringExtraSafely(Intent intent, String name) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getStringExtra(Ljava/lang/String;)Ljava/lang/String;");
        // With no intent, the empty String object from DexBridge is returned instead of null; with
        // an intent, an absent extra still gives null.
        if (intent == null) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        return intent.getStringExtra(name);
    }

    /** Starts the given intent through the ad click detection, ignoring a null intent. */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/meldelix/words2/videostream/ui/Words2VideoStreamActivity;->startActivity(Landroid/content/Intent;)V");
        // A null intent is dropped silently; otherwise the intent is passed to
        // BrandSafetyUtils.detectAdClick before AdjustCameraBridge starts it.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.adjust");
        AdjustCameraBridge.activityStartActivity(context, intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        DexBridge.isSDKEnabled("com.adjust");
        // Every touch is reported to DetectTouchUtils before normal dispatch, and the superclass's
        // result is returned unchanged.
        DetectTouchUtils.activityOnTouch(me);
        return super.dispatchTouchEvent(me);
    }

}
