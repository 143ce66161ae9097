/*
 * Hosts an MRAID ad full-screen or windowed, shows a spinner while the ad's web view loads, and
 * sends analytics events about the attempt. onCreate reads content and reporting settings from
 * intent extras and takes its delegate out of the shared static registry. It then builds the
 * layout, starts loading, and schedules both a load timeout and a delayed close button. showAd
 * acts only on its first call: it either swaps the spinner for the web view and sends display
 * events, or marks failure and closes. Finishing leads to reportAdResult from onStop, onDestroy or
 * closeAd, which sends one dismissed or failed event.
 */
package com.meldelix.sdk.zap.mraid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.StateSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import com.meldelix.sdk.zap.callbacks.ResultCallback;
import com.meldelix.sdk.zap.events.AnalyticsEvent;
import com.meldelix.sdk.zap.events.FailureReason;
import com.meldelix.sdk.zap.images.CloseButtonImages;
import com.meldelix.sdk.zap.mraid.actions.UrlClickHandler;
import com.meldelix.sdk.zap.requests.EventSender;
import com.meldelix.sdk.zap.requests.SendResult;
import com.meldelix.sdk.zap.util.EventParamsBuilder;
import com.meldelix.sdk.zap.views.LifecycleView;

public class MRAIDActivity extends Activity {

    static final String TAG = MRAIDActivity.class.getSimpleName();

    /**
     * Registry shared across instances and keyed by delegate id; onCreate removes the entry it
     * reads, so each id is claimed at most once, and access is synchronized on the array itself.
     */
    private static final SparseArray<AdDelegate> DELEGATES = new SparseArray<AdDelegate>();

    private static final AtomicInteger delegateIdCounter = new AtomicInteger();

    private MRAIDWebView webView;

    private FrameLayout rootLayout;

    private RelativeLayout adContainer;

    private View progressBar;

    private View closeButton;

    /**
     * Stays null when no id was passed or no entry exists, and onCreate then treats the launch as
     * a failed display.
     */
    private AdDelegate delegate = null;

    /**
     * When true, handleClick closes the activity after any open attempt, whether or not the URL
     * opened.
     */
    private boolean closeOnClickThru = false;

    /**
     * Set by the creative's custom-close request; while true the close button stays gone even
     * after the close delay has elapsed.
     */
    private boolean closeButtonHidden = false;

    /**
     * True once the close delay has elapsed, even if the button is hidden, and it alone decides
     * whether the back key closes the ad.
     */
    private boolean closeButtonVisible = false;

    /**
     * Set by the first showAd call whatever its outcome, so a later timeout or a second call does
     * nothing.
     */
    private boolean adShown = false;

    /**
     * Chooses the failedAd event over dismissedAd in reportAdResult.
     */
    private boolean failed = false;

    /**
     * Keeps reportAdResult to a single event even though onStop, onDestroy and closeAd can each
     * reach it.
     */
    private boolean finished = false;

    private boolean reportImpressions = false;

    private ReportParams reportParams = null;

    private boolean clicked = false;

    private boolean clientCompleteSent = false;

    private long attemptStartMillis = System.currentTimeMillis();

    /**
     * Reset when the ad is shown; if the activity finishes before a successful showAd, displayMs
     * is measured from construction instead.
     */
    private long displayStartMillis = System.currentTimeMillis();

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.attemptStartMillis = System.currentTimeMillis();

        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        Bundle extras = getIntent().getExtras();
        String url = extras.getString("com.meldelix.sdk.zap.mraid.URL");
        String html = extras.getString("com.meldelix.sdk.zap.mraid.HTML");
        String baseUrl = extras.getString("com.meldelix.sdk.zap.mraid.BaseUrl");

        boolean fullscreen;

        // Missing extra gives 12 seconds; zero or negative values are also replaced by 12 further
        // down.
        int loadTimeoutSeconds = extras.getInt("com.meldelix.sdk.zap.mraid.LoadTimeoutSeconds", 12);
        int closeDelaySeconds = extras.getInt("com.meldelix.sdk.zap.mraid.CloseDelaySeconds", 0);
        boolean supportsInternal = extras.getBoolean("com.meldelix.sdk.zap.mraid.SupportsInternal", false);
        fullscreen = extras.getBoolean("com.meldelix.sdk.zap.mraid.Fullscreen", false);

        String reportEventParameters = extras.getString("com.meldelix.sdk.zap.mraid.ReportEventParameters");
        // No default is given, so a missing client id reads as 0.
        int reportClientId = extras.getInt("com.meldelix.sdk.zap.mraid.ReportClientId");
        String reportContextParameters = extras.getString("com.meldelix.sdk.zap.mraid.ReportContextParameters");
        String reportToken = extras.getString("com.meldelix.sdk.zap.mraid.ReportToken");
        boolean reportImpressions = extras.getBoolean("com.meldelix.sdk.zap.mraid.ReportImpressionEvents", false);

        this.reportParams = new ReportParams(reportToken, reportContextParameters, reportEventParameters, reportClientId);
        this.reportImpressions = reportImpressions;

        // The default of -1 skips the registry lookup, leaving delegate null and failing the
        // display below.
        int delegateId = extras.getInt("com.meldelix.sdk.zap.mraid.DelegateId", -1);
        closeOnClickThru = extras.getBoolean("com.meldelix.sdk.zap.mraid.CloseOnClickThru", false);
        if (delegateId >= 0) {
            // Reading and removing under the same lock keeps two callers from claiming one entry.
            synchronized (DELEGATES) {
                delegate = DELEGATES.get(delegateId);
                DELEGATES.delete(delegateId);
            }
        }

        // With neither URL nor HTML there is nothing to load: showAd(false) marks failure and
        // finishes before any view is built, and the failedAd event follows on teardown.
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(html)) {
            showAd(false);
            return;
        }

        if (null == this.delegate) {
            showAd(false);
            return;
        }

        // Hardware acceleration is only requested on API 11 and above, where the flag exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }

        // Root Layout
        this.rootLayout = new FrameLayout(this);
        if (fullscreen) {
            this.rootLayout.setBackgroundColor(Color.BLACK);
        }
        else {
            // Alpha 102 of 255 is a 40 percent black dim over whatever lies behind the windowed
            // ad.
            this.rootLayout.setBackgroundColor(Color.argb(102, 0, 0, 0));
        }

        // Ad Container
        this.adContainer = new RelativeLayout(this);
        this.adContainer.setBackgroundColor(Color.TRANSPARENT);

        FrameLayout.LayoutParams containerLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER);
        if (!fullscreen) {
            // Margins are in pixels and let the dimmed root show as a 20 pixel frame around the
            // windowed ad.
            containerLayoutParams.setMargins(20, 20, 20, 20);
        }

        this.rootLayout.addView(this.adContainer, containerLayoutParams);

        // Progress Bar
        progressBar = this.createProgressBar(this.adContainer, ProgressBar.VISIBLE);

        // Close Button
        closeButton = this.createCloseButton(this.adContainer, View.GONE);

        FrameLayout.LayoutParams rootLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        setContentView(this.rootLayout, rootLayoutParams);

        // WebView
        if (loadTimeoutSeconds <= 0) {
            loadTimeoutSeconds = 12; // Default
        }

        // Negative delays clamp to 0, so the close button is posted without delay.
        if (closeDelaySeconds < 0) {
            closeDelaySeconds = 0;
        }

        // Loading starts now, but the view is only added to the layout by showAd(true), so it
        // loads off-screen.
        webView = new MRAIDWebView(this, new BridgeListener());
        webView.setAdType(AdType.Interstitial);
        webView.setSupportsInternal(supportsInternal);
        webView.loadContent(new AdContent(url, baseUrl, html));

        if (!fullscreen) {
            webView.enableWindowedMode();
        }

        Handler timerHandler = new Handler();

        // Load timeout, for example 12 s gives 12000 ms; if showAd already ran, the adShown guard
        // makes this a no-op, otherwise it counts as a failed display.
        timerHandler.postDelayed(new Runnable() {

            /**
             * {@inheritDoc}
             */
            @Override
            public void run() {
                showAd(false);
            }
        }, loadTimeoutSeconds * 1000);

        // With a delay of 0 the button still appears on a later pass of the main loop, after
        // onCreate has returned.
        timerHandler.postDelayed(new Runnable() {

            /**
             * {@inheritDoc}
             */
            @Override
            public void run() {
                showCloseButton();
            }
        }, closeDelaySeconds * 1000);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detach every child of the container before the web view is destroyed.
        if (null != this.adContainer) {
            this.adContainer.removeAllViews();
        }

        if (null != webView) {
            webView.removeAllViews();
            webView.destroy();
        }

        // Only a LifecycleView overlay is released and cleared; any other view is left in place.
        if (null != this.overlayView) {
            if (this.overlayView instanceof LifecycleView) {
                ((LifecycleView) overlayView).release();
                overlayView = null;
            }
        }

        // The finished flag makes this a no-op if onStop already reported.
        if (this.isFinishing()) {
            reportAdResult();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Reports as soon as a finishing activity stops, without waiting for onDestroy.
        if (this.isFinishing()) {
            reportAdResult();
        }
    }

    /**
     * {@inheritDoc}
     */
    @SuppressLint("NewApi")
    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();

        // The overlay resumes only after the ad has been shown, while onPause below pauses it in
        // either case.
        if (this.adShown && null != this.overlayView) {
            if (this.overlayView instanceof LifecycleView) {
                ((LifecycleView) overlayView).resume();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @SuppressLint("NewApi")
    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();

        if (null != this.overlayView) {
            if (this.overlayView instanceof LifecycleView) {
                ((LifecycleView) overlayView).pause();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBackPressed() {
        // Back presses are ignored until the close delay elapses, and from then on close the ad
        // even if the creative hid the button.
        if (this.closeButtonVisible) {
            this.closeAd();
        }
    }

    /**
     * Base event parameters attached to every analytics event, or null without report settings.
     */
    private JSONObject getReportJson() {
        return this.reportParams != null ? this.reportParams.eventParameters : null;
    }

    private ProgressBar createProgressBar(RelativeLayout parent, int visibility) {
        ProgressBar progressBar = new ProgressBar(this);
        progressBar.setVisibility(visibility);

        RelativeLayout.LayoutParams progressBarLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        progressBarLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        parent.addView(progressBar, progressBarLayoutParams);

        return progressBar;
    }

    private ImageButton createCloseButton(RelativeLayout parent, int visibility) {

        ImageButton closeButton = new ImageButton(this);

        BitmapDrawable icon1 = CloseButtonImages.getPressedImage(this);
        BitmapDrawable icon2 = CloseButtonImages.getNormalImage(this);

        // States match in the order they were added, so pressed wins, then focused, and the wild
        // card is the fallback normal image.
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] { android.R.attr.state_pressed }, icon1);
        states.addState(new int[] { android.R.attr.state_focused }, icon2);
        states.addState(StateSet.WILD_CARD, icon2);
        closeButton.setBackgroundDrawable(states);

        closeButton.setVisibility(visibility);
        closeButton.setOnClickListener(new View.OnClickListener() {

            /**
             * {@inheritDoc}
             */
            @Override
            public void onClick(View v) {
                closeAd();
            }

        });

        RelativeLayout.LayoutParams closeButtonLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Pins the button to the container's top-right corner.
        closeButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        parent.addView(closeButton, closeButtonLayoutParams);

        return closeButton;
    }

    /*
     * Close Button
     */

    void showCloseButton() {
        // Records the elapsed delay even while hidden, so a later setCloseButtonHidden(false) can
        // still reveal the button.
        this.closeButtonVisible = true;
        if (!this.closeButtonHidden) {
            this.closeButton.setVisibility(View.VISIBLE);
            this.closeButton.bringToFront();
        }
    }

    void showAd(boolean success) {
        // An activity that is already finishing skips both branches, though adShown is still set
        // below.
        if (!this.adShown && !isFinishing()) {
            if (success) {

                displayStartMillis = System.currentTimeMillis();

                // Send impression event
                if (this.reportImpressions) {
                    // The impression event depends on the ReportImpressionEvents extra, while
                    // displayedAd below is always sent.
                    JSONObject json = getReportJson();
                    sendEvent(new AnalyticsEvent("impression", json));
                }

                // Send displayed event
                JSONObject json = getReportJson();
                // For example, onCreate at 1000 ms and success at 3500 ms give attemptMs 2500.
                long attemptTime = displayStartMillis - attemptStartMillis;
                AnalyticsEvent logEvent = new AnalyticsEvent("displayedAd", json);
                logEvent.put("attemptMs", attemptTime);
                logEvent.put("rotationCount", 0L);
                sendEvent(logEvent);

                // Replace progress bar with web view.
                adContainer.removeView(progressBar);
                RelativeLayout.LayoutParams webViewLayoutParams = new RelativeLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                webViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                // The web view enters the layout only here, after loading off-screen since
                // onCreate.
                adContainer.addView(webView, webViewLayoutParams);

                // Close button on top.
                this.closeButton.bringToFront();

                // An overlay added before the ad was shown was kept gone and is revealed now.
                if (this.overlayView != null) {
                    this.overlayView.setVisibility(View.VISIBLE);
                }
            }
            else {
                // Marks failure first so the report on teardown becomes failedAd.
                failed = true;
                this.closeAd();
            }
        }
        // Set outside the guard so every call, including skipped ones, closes off later calls.
        adShown = true;
    }

    /**
     * finish() itself sends nothing; the result event comes from onStop or onDestroy once the
     * activity is finishing.
     */
    void closeAd() {
        if (!isFinishing()) {
            finish();
        }

        // Without a window, the result is reported here directly instead of waiting for those
        // callbacks.
        if (this.getWindow() == null) {
            this.reportAdResult();
        }
    }

    /**
     * Sends one closing event: dismissedAd with display time, or failedAd with attempt time and
     * cause.
     */
    private void reportAdResult() {
        if (!this.finished) {
            AnalyticsEvent logEvent;
            if (!failed) {
                // For example, shown at 5000 ms and closed at 20000 ms gives displayMs 15000.
                long displayTime = System.currentTimeMillis() - displayStartMillis;
                JSONObject json = getReportJson();
                logEvent = new AnalyticsEvent("dismissedAd", json);
                logEvent.put("displayMs", displayTime);
            }
            else {
                long attemptTime = System.currentTimeMillis() - attemptStartMillis;
                JSONObject json = getReportJson();
                FailureReason reason = FailureReason.DisplayFailed;
                logEvent = new AnalyticsEvent("failedAd", json);
                logEvent.put("attemptMs", attemptTime);
                logEvent.put("rotationCount", 0L);
                logEvent.put("cause", reason.code);
                logEvent.put("message", "MRAIDActivity failed to dispaly ad");
            }
            sendEvent(logEvent);
        }
        // Set even when no event was built, so this method sends at most once.
        finished = true;
    }

    /**
     * Single overlay slot; showOverlay refuses a new view while one is present.
     */
    private View overlayView;

    /**
     * Called once by hideOverlay with the overlay's outcome, then cleared.
     */
    DismissCallback dismissCallback;

    /**
     * Returns false when finishing or when an overlay is already present; otherwise adds the view
     * centered, hides the web view, and keeps the close button on top.
     */
    boolean showOverlay(View view) {
        boolean success = false;
        if (!this.isFinishing() && this.overlayView == null) {
            this.overlayView = view;

            // Stays gone until showAd(true) reveals it, so it never covers the spinner.
            if (!adShown) overlayView.setVisibility(View.GONE);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);

            this.adContainer.addView(this.overlayView, lp);
            this.closeButton.bringToFront();
            this.webView.setVisibility(View.GONE);

            success = true;
        }

        return success;
    }

    void hideOverlay(View view, boolean success, String reason) {
        // Only the current overlay can be hidden; any other view is ignored and the callback is
        // not called.
        if (!this.isFinishing() && view == this.overlayView) {
            this.overlayView = null;
            this.adContainer.removeView(view);
            this.webView.setVisibility(View.VISIBLE);
            if (this.dismissCallback != null) {
                this.dismissCallback.onDismissed(success, reason);
                this.dismissCallback = null;
            }
        }
    }

    void handleClick(String url) {
        if (!this.isFinishing()) {
            // The click event below depends on whether the URL actually opened.
            boolean openSuccess = new UrlClickHandler(url).open(this);
            if (openSuccess) {
                // Send clicked event
                if (!this.clicked) {
                    // Only the first successful open sends a click event; later clicks send
                    // nothing.
                    this.clicked = true;
                    JSONObject json = getReportJson();
                    AnalyticsEvent logEvent = new AnalyticsEvent("click", json);
                    logEvent.put("url", url);
                    sendEvent(logEvent);
                }
            }

            // Runs whether or not the open succeeded.
            if (closeOnClickThru) {
                this.closeAd();
            }
        }
    }

    void reportClientComplete() {
        // One-shot: repeat calls after the first send nothing.
        if (!this.clientCompleteSent) {
            this.clientCompleteSent = true;

            // Send client_complete event
            JSONObject json = getReportJson();
            sendEvent(new AnalyticsEvent("activity_client_complete", json));
        }
    }

    /**
     * Builds the event from the base event parameters merged with the caller's details, and sends
     * nothing without report settings.
     */
    void reportEvent(String eventType, JSONObject details) {
        if (this.reportParams != null) {
            EventParamsBuilder params = new EventParamsBuilder();
            params.merge(this.reportParams.eventParameters);
            params.merge(details);
            sendEvent(new AnalyticsEvent(eventType, params.build()));
        }
    }

    /**
     * Sends without waiting; a failed send is only logged, with its error code and message.
     */
    private void sendEvent(AnalyticsEvent event) {
        if (this.reportParams != null) {

            EventSender sender = new EventSender(this, event, reportParams.token);
            sender.setContextParameters(reportParams.contextParameters);
            sender.setClientId(reportParams.clientId);
            sender.send(new ResultCallback() {

                /**
                 * {@inheritDoc}
                 */
                @Override
                public void onResult(Object arg) {
                    // The callback argument is cast to SendResult without a type check.
                    SendResult result = (SendResult) arg;
                    if (!result.isSuccess()) {
                        Log.e(TAG, "Error (" + result.getErrorCode() + ") sending events: " + result.getErrorMessage());
                    }
                }

            });
        }
    }

    // MARK: - Close Button Hidden
    void setCloseButtonHidden(boolean hidden) {
        // Before the close delay elapses only the flag is stored, and showCloseButton applies it
        // later.
        this.closeButtonHidden = hidden;
        if (this.closeButtonVisible) {
            if (hidden) closeButton.setVisibility(View.GONE);
            else {
                closeButton.setVisibility(View.VISIBLE);
                closeButton.bringToFront();
            }
        }
    }

    // MARK: - Bridge listener
    private class BridgeListener implements MRAIDBridgeListener {

        /**
         * {@inheritDoc}
         */
        @Override
        public void onStateChanged(AdViewState state) {
            Log.d(TAG, "Received state: " + state);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onPropertiesChanged(MRAIDProperties properties) {
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onExpand(MRAIDExpandParams params) {
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onResize(MRAIDResizeParams params) {
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onUseCustomClose(boolean hidden) {
            // Acts only when the requested state differs from the current one.
            if (hidden != closeButtonHidden) {
                closeButtonHidden = hidden;
                setCloseButtonHidden(hidden);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onOpen(String url) {
            // Routes creative open requests through handleClick, so click reporting and
            // closeOnClickThru apply.
            handleClick(url);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onPlayVideo(String url) {
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onError(String message, FailureReason reason) {
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onUnexpectedResponse(Object object) {
            Log.e(TAG, "Unexpected response object: " + object);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean onCommand(Handler handler,
                String key,
                Map<String, String> params) {
            // No bridge command is reported as handled here.
            return false;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onReady() {

        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onClose() {

        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onCancel() {

        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean onSetOrientationProperties(boolean allowOrientationChange,
                String forceOrientation) {
            return false;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean onConsoleMessage(String message) {
            return false;
        }
    }
}
