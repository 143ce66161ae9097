/*
 * Shows a stored native ad full screen as an interstitial. show() packs the request id, ad report,
 * broadcast id and launch time into an Intent and starts the activity. getAdView reads them back,
 * takes the template view and native ad for that request id from AdDataStore, and builds a
 * CNAAdContainer that either hosts a READY template or shows the fallback. onCreate broadcasts the
 * show action and arms a 2-second timeout; then onLayout, onLayoutError or the timeout decides
 * between content and fallback, and onDestroy releases everything and broadcasts dismiss. Most
 * library and lifecycle calls go through static wrappers that check DexBridge.isSDKEnabled and
 * time the call with StartTimeStats.
 */
package com.meldelix.sdk.cna;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mopub.common.AdReport;
import com.mopub.mobileads.BaseBroadcastReceiver;
import com.mopub.mobileads.BaseInterstitialActivity;
import com.mopub.mraid.MraidBridge;
import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.NativeAd;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.CNAAdContainer;
import com.meldelix.wwf2.free.AdDataStore;
import com.meldelix.wwf2.free.TemplateLayoutNotifier;
import com.meldelix.wwf2.free.AdLog2;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is the Activity that shows a native ad as an interstitial.
 */
public class MeldelixCNAActivity extends BaseInterstitialActivity implements NativeAd.MoPubNativeEventListener, TemplateLayoutNotifier.LayoutListener {

    /**
     * Read from the launching Intent in getAdView. It is the AdDataStore key and is attached to
     * every show_ad event.
     */
    String requestId;
    /**
     * Millisecond timestamp taken in show() and passed to withDuration on each event. It stays 0
     * until getAdView reads the extra.
     */
    long requestStartTime = 0;

    /**
     * Returned from getAdView. The timeout and onLayoutError create one if it is still null, so a
     * fallback or content call always has a container.
     */
    CNAAdContainer adView;
    /**
     * Taken from the AdDataStore entry. Its State (READY, TIMEOUT, RENDERED, ERROR) records how
     * far the layout got.
     */
    CNATemplateView templateView;
    /**
     * Built from the native ad's BaseNativeAd and used to read the vendor name for events.
     */
    CNANativeAdDataProvider dataProvider;

    /**
     * Created in onCreate together with timeoutRunnable. onLayout and onLayoutError cancel the
     * timeout and set this to null; onDestroy cancels it only while it is non-null.
     */
    private Handler handler;
    private Runnable timeoutRunnable;

    /**
     * Taken from the AdDataStore entry. This activity registers as its event listener, and
     * onDestroy clears and destroys it.
     */
    private NativeAd nativeAd;

    /**
     * Takes a StartTimeStats argument that the body does not read. It logs and starts the
     * measurement of construction when the SDK key is enabled.
     */
    private MeldelixCNAActivity(StartTimeStats startTimeStats) {
        super();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/sdk/cna/MeldelixCNAActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/sdk/cna/MeldelixCNAActivity;-><init>()V");
    }

    /**
     * The no-argument constructor Android uses to instantiate the activity. It delegates to the
     * private constructor, then stops the measurement that constructor started.
     */
    public MeldelixCNAActivity() {
        this(StartTimeStats.getInstance());
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/sdk/cna/MeldelixCNAActivity;-><init>()V");
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/sdk/cna/MeldelixCNAActivity;-><init>()V");
    }

    /**
     * This method is used to instantiate this class and also do all the extras needed.
     */
    public static void show(@NonNull Context context,
                            @Nullable AdReport adReport,
                            long broadcastIdentifier,
                            String requestId) {
        // Starting an activity from a Context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added before the start.
        final Intent intent = new Intent(context, MeldelixCNAActivity.class);
        safedk_Intent_putExtra(intent, "broadcastIdentifier", broadcastIdentifier);
        safedk_Intent_putExtra(intent, "mopub-intent-ad-report", (Serializable) adReport);
        safedk_Intent_putExtra(intent, "requestId", requestId);
        // The time is taken here rather than in onCreate, so every later duration counts from the
        // show request.
        safedk_Intent_putExtra(intent, "requestStartTime", System.currentTimeMillis());
        safedk_Intent_addFlags(intent, Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            safedk_Context_startActivity(context, intent);
        } catch(ActivityNotFoundException anfe) {
            // A missing manifest entry is logged and reported as a failed show_ad event instead of
            // crashing the caller.
            AdLog2.warning("MeldelixCNAActivity.class not found. Did you declare MeldelixCNAActivity in your manifest?");
            MeldelixCNAEvent.create("show_ad", "failed")
                    .withRequestId(requestId)
                    .withReason("MeldelixCNAActivity.class not found.")
                    .send(context);
        }
    }

    @Override
    public View getAdView() {
        // Returns the view shown as the interstitial, or null when the Intent has no requestId or
        // AdDataStore has no entry for it.
        Intent intent = getIntent();
        requestId = safedk_Intent_getStringExtra(intent, "requestId");
        // If the extra is absent, the default is the current time, so durations measured from it
        // start near zero.
        requestStartTime = safedk_Intent_getLongExtra(intent, "requestStartTime", System.currentTimeMillis());

        if(null != requestId) {
            AdDataStore.AdEntry adEntry = AdDataStore.getEntry(requestId, true);
            if (adEntry != null) {
                templateView = adEntry.templateView;
                nativeAd = adEntry.nativeAd;
                // Routes the ad's click and impression callbacks to onClick and onImpression
                // below.
                safedk_NativeAd_setMoPubNativeEventListener(nativeAd, this);
                dataProvider = new CNANativeAdDataProvider(safedk_NativeAd_getBaseNativeAd(nativeAd));

                // Records the attempt before the branch below. Every path past this point also
                // sends an impression, failed or dismissed event later.
                MeldelixCNAEvent.create("show_ad", "attempt")
                        .withRequestId(requestId)
                        .withVendor(dataProvider.getVendor())
                        .send(this);

                // Create new adcontainer
                adView = new CNAAdContainer(this);

                // A READY template is added to the container, but its content is only revealed
                // once onLayout reports a layout. Any other state shows the fallback immediately
                // and counts as a failed show.
                if(templateView.getState() == CNATemplateView.State.READY) {
                    // Register layout listener on template to wait for layout to actually be ready before
                    // showing the content
                    templateView.setLayoutListener(this);

                    // Add nativeAd and templateView to layout
                    adView.setBaseNativeAd(safedk_NativeAd_getBaseNativeAd(nativeAd));
                    // MATCH_PARENT on both axes makes the template fill the container.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    if (templateView != null) {
                        adView.addView(templateView, params);
                    }

                } else {
                    // Add nativeAd and reveal fallback
                    adView.setBaseNativeAd(safedk_NativeAd_getBaseNativeAd(nativeAd));
                    // The native ad is set before showFallback, so the fallback has ad data to
                    // display.
                    adView.showFallback();

                    MeldelixCNAEvent.create("show_ad", "failed")
                            .withRequestId(requestId)
                            .withVendor(dataProvider.getVendor())
                            .withDuration(requestStartTime)
                            .send(this);

                }

                // The container is returned in both branches; only which part it reveals differs.
                return adView;
            }
        }

        return null;
    }

    /**
     * When the SDK key is disabled, super.onCreate is still called, because Android requires it,
     * and the activity then finishes at once without showing anything.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/sdk/cna/MeldelixCNAActivity;->onCreate(Landroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/sdk/cna/MeldelixCNAActivity;->onCreate(Landroid/os/Bundle;)V");
        safedk_MeldelixCNAActivity_onCreate(savedInstanceState);
        startTimeStats.stopMeasure("Lcom/meldelix/sdk/cna/MeldelixCNAActivity;->onCreate(Landroid/os/Bundle;)V");
    }

    /**
     * Runs the base class onCreate first, then broadcasts the show action and sets up the layout
     * timeout.
     */
    public void safedk_MeldelixCNAActivity_onCreate(Bundle savedInstanceState) {
        safedk_BaseInterstitialActivity_onCreate(this, savedInstanceState);

        // Notify MoPub that the interstitial is shown
        final Long broadcastIdentifier = getBroadcastIdentifier();
        // With no broadcast identifier, the show action is not broadcast.
        if (broadcastIdentifier != null) {
            safedk_BaseBroadcastReceiver_broadcastAction(
                    this,
                    broadcastIdentifier,
                    "com.mopub.action.interstitial.show");
        }

        // Start timer to wait for ready from template view.
        handler = new Handler();

        // Fires when neither onLayout nor onLayoutError cancelled it in time. It marks the
        // template TIMEOUT but still calls showContent, not showFallback, and reports the timeout
        // as a failed show.
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                AdLog2.error("Layout notification from HTML timed out.");
                if(null != templateView) {
                    templateView.setState(CNATemplateView.State.TIMEOUT);
                }

                // adView is still null when getAdView returned null, so a container is created
                // here to call showContent on.
                if (adView == null) {
                    adView = new CNAAdContainer(MeldelixCNAActivity.this);
                }
                adView.showContent();

                MeldelixCNAEvent.create("show_ad", "failed")
                            .withRequestId(requestId)
                            .withDuration(requestStartTime)
                            .withVendor(null != dataProvider ? dataProvider.getVendor() : "Unknown")
                            .withReason("Template layout timeout")
                            .send(MeldelixCNAActivity.this);
            }
        };

        // Wait up to 2 seconds for the template to report its layout. A template that was not
        // READY already shows the fallback and is not waited on.
        if (templateView == null || templateView.getState() == CNATemplateView.State.READY) {
            // Posted when templateView is null or READY. For example, a template already in ERROR
            // made getAdView show the fallback, so no timer is started.
            handler.postDelayed(timeoutRunnable, 2000);
        }
    }

    /**
     * With the SDK key disabled, only the base class onDestroy runs and none of the cleanup below.
     */
    @Override
    public void onDestroy() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/sdk/cna/MeldelixCNAActivity;->onDestroy()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onDestroy();
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/sdk/cna/MeldelixCNAActivity;->onDestroy()V");
        safedk_MeldelixCNAActivity_onDestroy();
        startTimeStats.stopMeasure("Lcom/meldelix/sdk/cna/MeldelixCNAActivity;->onDestroy()V");
    }

    /**
     * Cleanup order matters. The timer is cancelled first so it cannot touch released views. The
     * native ad is cleared from the container before it is destroyed. The vendor is captured
     * before dataProvider is dropped. The base class onDestroy runs last.
     */
    public void safedk_MeldelixCNAActivity_onDestroy() {
        // Stop the layout timeout so it does not fire after the activity is gone
        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
        }

        if(null != templateView) {
            templateView.destroy();
            templateView = null;
        }

        if(null != nativeAd) {
            if(null != adView) {
                // clear is called only if a container exists; destroy runs either way.
                safedk_NativeAd_clear(nativeAd, adView);
            }
            safedk_NativeAd_destroy(nativeAd);
            nativeAd = null;
        }

        // Used when no data provider was built, for example when getAdView found no entry.
        String vendor = "Unknown";

        if(null != dataProvider) {
            vendor = dataProvider.getVendor();
            dataProvider = null;
        }


        // Notify MoPub that the interstitial is dismissed
        final Long broadcastIdentifier = getBroadcastIdentifier();
        // Mirrors the show broadcast in onCreate.
        if (broadcastIdentifier != null) {
            safedk_BaseBroadcastReceiver_broadcastAction(
                    this,
                    broadcastIdentifier,
                    "com.mopub.action.interstitial.dismiss");
        }

        // Duration here spans from show() to the dismissal.
        MeldelixCNAEvent.create("show_ad", "dismissed")
                .withRequestId(requestId)
                .withVendor(vendor)
                .withDuration(requestStartTime)
                .send(this);

        safedk_BaseInterstitialActivity_onDestroy(this);
    }

    // Template layout listener
    @Override
    public void onLayout(String jsonToAppend, MraidBridge.MraidWebView mraidWebView) {
        // The layout arrived, so the pending timeout is cancelled. Setting handler to null stops
        // onDestroy from cancelling again.
        handler.removeCallbacks(timeoutRunnable);
        handler = null;

        // Without a template, nothing is revealed and a failed event is sent instead.
        if(null == templateView) {
            MeldelixCNAEvent.create("show_ad", "failed")
                    .withRequestId(requestId)
                    .withDuration(requestStartTime)
                    .withReason("Template is null")
                    .withVendor(dataProvider.getVendor())
                    .send(this);
            return;
        }

        try {
            // The layout JSON is handed to the container before showContent reveals it. A parse
            // failure instead sets the template to ERROR, shows the fallback and reports the
            // exception text.
            adView.setLayoutJson(new JSONObject(jsonToAppend));

            // Reveal web content!
            adView.showContent();

            // RENDERED marks a successful display, and the impression event follows.
            templateView.setState(CNATemplateView.State.RENDERED);
            MeldelixCNAEvent.create("show_ad", "impression")
                        .withRequestId(requestId)
                        .withDuration(requestStartTime)
                        .withVendor(dataProvider.getVendor())
                        .send(this);
        } catch (JSONException e) {
            AdLog2.error("Unable to parse json layout: " + e);
            templateView.setState(CNATemplateView.State.ERROR);
            adView.showFallback();
            MeldelixCNAEvent.create("show_ad", "failed")
                        .withRequestId(requestId)
                        .withDuration(requestStartTime)
                        .withReason("Unable to parse json layout: " + e)
                        .withVendor(dataProvider.getVendor())
                        .send(this);
        }
    }

    @Override
    public void onLayoutError(String error) {
        // Called when the HTML template itself reports an error. It cancels the timeout and shows
        // the fallback rather than the content.
        AdLog2.error("HTML template error: " + error);

        handler.removeCallbacks(timeoutRunnable);
        handler = null;

        if (templateView != null) {
            templateView.setState(CNATemplateView.State.ERROR);
        }

        // The container is created if needed so the fallback can still be shown.
        if (adView == null) {
            adView = new CNAAdContainer(this);
        }

        adView.showFallback();

        MeldelixCNAEvent.create("show_ad", "failed")
                .withRequestId(requestId)
                .withDuration(requestStartTime)
                .withReason("HTML template error: " + error)
                .withVendor(dataProvider.getVendor())
                .send(this);
    }

    /**
     * The "impression" show_ad event is sent from onLayout, after content is revealed, not from
     * this callback.
     */
    @Override
    public void onImpression(View view) {
        // Intentionally empty
    }

    @Override
    public void onClick(View view) {
        // Reports the click with the time elapsed since show().
        MeldelixCNAEvent.create("show_ad", "clicked")
                    .withRequestId(requestId)
                    .withDuration(requestStartTime)
                    .withVendor(dataProvider.getVendor())
                    .send(this);
    }

    /**
     * Each touch is passed to DetectTouchUtils.activityOnTouch before normal dispatch, and the
     * base class result is returned unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        DexBridge.isSDKEnabled("com.adjust");
        DetectTouchUtils.activityOnTouch(motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * When the "com.mopub" key is disabled, the broadcast is skipped entirely. Otherwise it is
     * sent and timed.
     */
    public static void safedk_BaseBroadcastReceiver_broadcastAction(Context context, long broadcastIdentifier, String action) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/BaseBroadcastReceiver;->broadcastAction(Landroid/content/Context;JLjava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.mopub",
                "Lcom/mopub/mobileads/BaseBroadcastReceiver;->broadcastAction(Landroid/content/Context;JLjava/lang/String;)V");
        BaseBroadcastReceiver.broadcastAction(context, broadcastIdentifier, action);
        startTimeStats.stopMeasure("Lcom/mopub/mobileads/BaseBroadcastReceiver;->broadcastAction(Landroid/content/Context;JLjava/lang/String;)V");
    }

    /**
     * The activity is cast to MeldelixCNAActivity to reach superOnCreate, so only instances of this
     * class may be passed.
     */
    public static void safedk_BaseInterstitialActivity_onCreate(BaseInterstitialActivity activity, Bundle savedInstanceState) {
        // superOnCreate runs in both branches, so the base class onCreate always happens; only the
        // timing is skipped when the key is disabled.
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/BaseInterstitialActivity;->onCreate(Landroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            ((MeldelixCNAActivity) activity).superOnCreate(savedInstanceState);
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.mopub",
                "Lcom/mopub/mobileads/BaseInterstitialActivity;->onCreate(Landroid/os/Bundle;)V");
        ((MeldelixCNAActivity) activity).superOnCreate(savedInstanceState);
        startTimeStats.stopMeasure("Lcom/mopub/mobileads/BaseInterstitialActivity;->onCreate(Landroid/os/Bundle;)V");
    }

    /**
     * The activity is cast to MeldelixCNAActivity to reach superOnDestroy, so only instances of this
     * class may be passed.
     */
    public static void safedk_BaseInterstitialActivity_onDestroy(BaseInterstitialActivity activity) {
        // As with onCreate, superOnDestroy runs whether or not the key is enabled.
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/BaseInterstitialActivity;->onDestroy()V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            ((MeldelixCNAActivity) activity).superOnDestroy();
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.mopub", "Lcom/mopub/mobileads/BaseInterstitialActivity;->onDestroy()V");
        ((MeldelixCNAActivity) activity).superOnDestroy();
        startTimeStats.stopMeasure("Lcom/mopub/mobileads/BaseInterstitialActivity;->onDestroy()V");
    }

    /**
     * A null intent is ignored. Otherwise the intent goes to BrandSafetyUtils.detectAdClick and
     * then to AdjustCameraBridge.activityStartActivity, not to context.startActivity directly.
     */
    public static void safedk_Context_startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.adjust");
        AdjustCameraBridge.activityStartActivity(context, intent);
    }

    /**
     * A null intent yields DexBridge.generateEmptyObject's result instead of an exception.
     */
    public static Intent safedk_Intent_addFlags(Intent intent, int flags) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.addFlags(flags);
    }

    /**
     * A null intent returns 0L, not defaultValue. In getAdView, that would make requestStartTime 0
     * rather than the current time.
     */
    public static long safedk_Intent_getLongExtra(Intent intent, String name, long defaultValue) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getLongExtra(Ljava/lang/String;J)J");
        if (intent == null) {
            return 0L;
        }
        return intent.getLongExtra(name, defaultValue);
    }

    /**
     * A null intent returns the generateEmptyObject result for String instead of calling
     * getStringExtra.
     */
    public static String safedk_Intent_getStringExtra(Intent intent, String name) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getStringExtra(Ljava/lang/String;)Ljava/lang/String;");
        if (intent == null) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        return intent.getStringExtra(name);
    }

    /**
     * The three putExtra overloads differ only in value type: String, Serializable and long. Each
     * returns the same Intent that Intent.putExtra returns.
     */
    public static Intent safedk_Intent_putExtra(Intent intent, String name, String value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/lang/String;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    public static Intent safedk_Intent_putExtra(Intent intent, String name, Serializable value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/io/Serializable;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    public static Intent safedk_Intent_putExtra(Intent intent, String name, long value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;J)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    /**
     * Skipped entirely when the key is disabled, so the view is not detached from the ad.
     */
    public static void safedk_NativeAd_clear(NativeAd nativeAd, View view) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/NativeAd;->clear(Landroid/view/View;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.mopub", "Lcom/mopub/nativeads/NativeAd;->clear(Landroid/view/View;)V");
        nativeAd.clear(view);
        startTimeStats.stopMeasure("Lcom/mopub/nativeads/NativeAd;->clear(Landroid/view/View;)V");
    }

    /**
     * Skipped when the key is disabled. onDestroy still sets its nativeAd field to null
     * afterwards.
     */
    public static void safedk_NativeAd_destroy(NativeAd nativeAd) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/NativeAd;->destroy()V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.mopub", "Lcom/mopub/nativeads/NativeAd;->destroy()V");
        nativeAd.destroy();
        startTimeStats.stopMeasure("Lcom/mopub/nativeads/NativeAd;->destroy()V");
    }

    /**
     * Returns null when the key is disabled. getAdView then passes that null to
     * CNANativeAdDataProvider and setBaseNativeAd.
     */
    public static BaseNativeAd safedk_NativeAd_getBaseNativeAd(NativeAd nativeAd) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/NativeAd;->getBaseNativeAd()Lcom/mopub/nativeads/BaseNativeAd;");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return null;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.mopub",
                "Lcom/mopub/nativeads/NativeAd;->getBaseNativeAd()Lcom/mopub/nativeads/BaseNativeAd;");
        BaseNativeAd baseNativeAd = nativeAd.getBaseNativeAd();
        startTimeStats.stopMeasure("Lcom/mopub/nativeads/NativeAd;->getBaseNativeAd()Lcom/mopub/nativeads/BaseNativeAd;");
        return baseNativeAd;
    }

    /**
     * When the key is disabled, no listener is set, so onClick receives no callbacks from this ad.
     */
    public static void safedk_NativeAd_setMoPubNativeEventListener(NativeAd nativeAd,
            NativeAd.MoPubNativeEventListener listener) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/NativeAd;->setMoPubNativeEventListener(Lcom/mopub/nativeads/NativeAd$MoPubNativeEventListener;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.mopub",
                "Lcom/mopub/nativeads/NativeAd;->setMoPubNativeEventListener(Lcom/mopub/nativeads/NativeAd$MoPubNativeEventListener;)V");
        nativeAd.setMoPubNativeEventListener(listener);
        startTimeStats.stopMeasure("Lcom/mopub/nativeads/NativeAd;->setMoPubNativeEventListener(Lcom/mopub/nativeads/NativeAd$MoPubNativeEventListener;)V");
    }

    /**
     * A static wrapper cannot call super, so this instance method gives
     * safedk_BaseInterstitialActivity_onCreate a way to reach the base class onCreate.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Gives the static onDestroy wrapper access to the base class onDestroy, for the same reason
     * as superOnCreate.
     */
    private void superOnDestroy() {
        super.onDestroy();
    }
}
