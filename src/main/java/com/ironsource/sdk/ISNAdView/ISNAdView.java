/*
 * Hosts a banner ad in a FrameLayout whose WebView is created on demand and wired to an
 * AdViewController that runs the ad logic. A load starts in loadAd, where the controller builds
 * parameters and the publisher instance from SSAFactory loads the banner. Messages then come back
 * through receiveMessageFromController, and a loadWithUrl message makes the view create, attach
 * and load its WebView on the UI thread. Visibility changes, WebView errors and WebView messages
 * are forwarded to the controller through static wrappers; each wrapper checks a second SDK key
 * and wraps the call in start/stop timing. performCleanup must come last, because it clears the
 * activity and controller that the other methods use.
 */
package com.ironsource.sdk.ISNAdView;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.ironsource.sdk.ISAdSize;
import com.ironsource.sdk.SSAFactory;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.ironSourceNetworkBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.AdViewController;

import org.json.JSONObject;

public class ISNAdView extends FrameLayout
{
    /**
     * Size given at construction. getAdViewSize returns it, and cleanup clears it to null.
     */
    private ISAdSize          adSize;
    /**
     * Null when the constructor returned early, when the controller's SDK key was disabled at
     * construction (the create wrapper then returns null), or after cleanup has run.
     */
    private AdViewController controller;
    /**
     * Used as the WebView's context, as the thread for UI work, and as the key for the publisher
     * instance in loadAd.
     */
    private Activity          activity;
    /**
     * Holds the constructor's warningReceiver argument. It is passed to the controller as the
     * placement name when load parameters are built.
     */
    private String            placementName;

    /**
     * Created on the first loadWithUrl message and reused for every later URL. Cleanup destroys it
     * but does not clear this field.
     */
    private WebView           webView;
    /**
     * Log tag, used only on the cleanup failure path.
     */
    private String tag = ISNAdView.class.getSimpleName();

    /**
     * The timing singleton is passed only to pick the private overload. After that overload
     * returns, this constructor logs and closes the constructor's measurement.
     */
    public ISNAdView(Activity activity, String warningReceiver, ISAdSize size) {
        this(activity, warningReceiver, size, StartTimeStats.getInstance());
        Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/ISNAdView/ISNAdView;-><init>(Landroid/app/Activity;Ljava/lang/String;Lcom/ironsource/sdk/ISAdSize;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/sdk/ISNAdView/ISNAdView;-><init>(Landroid/app/Activity;Ljava/lang/String;Lcom/ironsource/sdk/ISAdSize;)V");
    }

    private ISNAdView(Activity activity, String warningReceiver, ISAdSize size, StartTimeStats timeStats) {
        super(activity);
        Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/ISNAdView/ISNAdView;-><init>(Landroid/app/Activity;Ljava/lang/String;Lcom/ironsource/sdk/ISAdSize;)V");
        // When the view's SDK key is disabled, the early return leaves all four fields null. The
        // view is then an empty frame that measures as zero and whose getAdViewSize returns null.
        if (!DexBridge.startMeasureIfSDKEnabled("com.supersonicads|Lcom/ironsource/sdk/ISNAdView/ISNAdView;-><init>(Landroid/app/Activity;Ljava/lang/String;Lcom/ironsource/sdk/ISAdSize;)V")) {
            return;
        }
        
        this.activity = activity;
        this.adSize = size;
        this.placementName = warningReceiver;
        // Created last, after the fields it works with. It may still be null, as noted on the
        // field.
        this.controller = safedkCreateController();
        
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

            // Measuring 0 by 0 while the key is disabled keeps the view from taking any space in
            // the layout.
            if (!DexBridge.isSDKEnabled("com.supersonicads")) {
                setMeasuredDimension(0, 0);
                return;
            }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/ISNAdView/ISNAdView;->onVisibilityChanged(Landroid/view/View;I)V");
        // With the key disabled, only the default handling runs and the controller is not told.
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            super.onVisibilityChanged(changedView, visibility);
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/sdk/ISNAdView/ISNAdView;->onVisibilityChanged(Landroid/view/View;I)V");
        
        // The controller gets the raw visibility code under the key isVisible, together with
        // isShown(), which is false if any ancestor is hidden or the view is detached.
        if (controller != null)
            safedkUpdateVisibility(controller, "isVisible", visibility, isShown());
        
        StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/sdk/ISNAdView/ISNAdView;->onVisibilityChanged(Landroid/view/View;I)V");
    }
    
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/ISNAdView/ISNAdView;->onWindowVisibilityChanged(I)V");
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            super.onWindowVisibilityChanged(visibility);
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/sdk/ISNAdView/ISNAdView;->onWindowVisibilityChanged(I)V");
        
        // Same forwarding as onVisibilityChanged, but under the key isWindowVisible, so the two
        // sources arrive at the controller under different keys.
        if (controller != null)
        safedkUpdateVisibility(controller, "isWindowVisible", visibility, isShown());
        
        StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/sdk/ISNAdView/ISNAdView;->onWindowVisibilityChanged(I)V");
    }
    
    public void setControllerDelegate(ISNAdViewDelegate delegate) {
        Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/ISNAdView/ISNAdView;->setControllerDelegate(Lcom/ironsource/sdk/ISNAdView/ISNAdViewDelegate;)V");
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/sdk/ISNAdView/ISNAdView;->setControllerDelegate(Lcom/ironsource/sdk/ISNAdView/ISNAdViewDelegate;)V");
        
        // The delegate is stored by the controller. Nothing happens while the controller's SDK key
        // is disabled.
        safedkSetDelegate(controller, delegate);
        
        StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/sdk/ISNAdView/ISNAdView;->setControllerDelegate(Lcom/ironsource/sdk/ISNAdView/ISNAdViewDelegate;)V");
    }
    
    /**
     * Builds the load parameters and asks the publisher agent to load a banner.
     * @param requestSettings settings of the load request
     * @throws Exception if the parameters cannot be built or the publisher agent fails
     */
    public void loadAd(JSONObject requestSettings) throws Exception {
        Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/ISNAdView/ISNAdView;->loadAd(Lorg/json/JSONObject;)V");
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/sdk/ISNAdView/ISNAdView;->loadAd(Lorg/json/JSONObject;)V");
        
        JSONObject serverParams;
        
        try {
            
            // While the controller's SDK key is disabled, the wrapper returns an object generated
            // by DexBridge instead of calling the controller, and that object is what gets sent to
            // loadBanner.
            serverParams = safedkBuildLoadParameters(controller, requestSettings, placementName);
        } catch (Exception e) {
            // The cause is dropped and replaced with a fixed message, so callers can tell only
            // which of the two steps failed.
            throw new Exception("ISNAdView | loadAd | Failed to build load parameters");
        }
        
        try {
            // The banner load goes to the publisher instance obtained for this view's activity.
            SSAFactory.getPublisherInstance(activity).loadBanner(serverParams);
        } catch (Exception e) {
            throw new Exception("ISNAdView | Failed to instantiate IronSourceAdsPublisherAgent");
        }
        
        StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/sdk/ISNAdView/ISNAdView;->loadAd(Lorg/json/JSONObject;)V");
    }
    
    public void performCleanup() {
        Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/ISNAdView/ISNAdView;->performCleanup()V");
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/sdk/ISNAdView/ISNAdView;->performCleanup()V");
        
        // Removing views and destroying a WebView must happen on the UI thread, so the teardown is
        // posted. This method returns before the teardown runs, and the measurement below closes
        // when the task is posted, not when it finishes.
        activity.runOnUiThread(new Runnable() {
            
            @Override
            public void run() {
                try
                {
                    
                    // The controller is prepared while the WebView still exists, and it is
                    // destroyed only after this view's fields are cleared.
                    safedkPrepareForCleanup(controller);
                    // The WebView is detached from this frame before it is destroyed.
                    removeView(webView);
                    if (webView != null)
                        webView.destroy();

                    // After these lines getAdViewSize returns null, and later work that needs the
                    // activity has none.
                    activity = null;
                    adSize = null;
                    placementName = null;
                    
                    safedkDestroyController(controller);
                    controller = null;
                
                } catch(Exception e) {
                    
                    // A failure at any step is logged and swallowed. Fields after the failing step
                    // keep their values, and the controller may not be destroyed.
                    Log.e(tag, "performCleanup | could not destroy ISNAdView");
                    e.printStackTrace();
                }
            }
        });
        
        StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/sdk/ISNAdView/ISNAdView;->performCleanup()V");
    }
    
    public ISAdSize getAdViewSize() {
        Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/ISNAdView/ISNAdView;->getAdViewSize()Lcom/ironsource/sdk/ISAdSize;");
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            return null;
        }
        StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/sdk/ISNAdView/ISNAdView;->getAdViewSize()Lcom/ironsource/sdk/ISAdSize;");
        // Read into a local so the value is taken between the two timing calls.
        ISAdSize size = adSize;
        StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/sdk/ISNAdView/ISNAdView;->getAdViewSize()Lcom/ironsource/sdk/ISAdSize;");
        return size;
    }

    public void receiveMessageFromController(final String functionName, final JSONObject params, final String viewId, final String adViewId) {
        Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/ISNAdView/ISNAdView;->receiveMessageFromController(Ljava/lang/String;Lorg/json/JSONObject;Ljava/lang/String;Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/sdk/ISNAdView/ISNAdView;->receiveMessageFromController(Ljava/lang/String;Lorg/json/JSONObject;Ljava/lang/String;Ljava/lang/String;)V");
        
        try {
            
            // The match ignores case. This is the only function the view handles itself; every
            // other name goes to the controller.
            if (functionName.equalsIgnoreCase("loadWithUrl")) {
                
                // If params has no urlForWebView entry, getString throws a JSONException, which
                // the catch below reports.
                loadUrlIntoWebView(params.getString("urlForWebView"), adViewId);
                
            } else {
                
                safedkHandleMessageFromController(controller, functionName, params, viewId, adViewId);
            }
            
        } catch (Exception e) {
            
            e.printStackTrace();
            // Failures are not rethrown. They are reported to the controller under adViewId, with
            // the function name and the params as text.
            safedkReportError(controller, adViewId, "Could not handle message from controller: " + functionName + " with params: " + params.toString());
        }
        
        StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/sdk/ISNAdView/ISNAdView;->receiveMessageFromController(Ljava/lang/String;Lorg/json/JSONObject;Ljava/lang/String;Ljava/lang/String;)V");
    }
    
    public void loadUrlIntoWebView(final String url, final String adViewId) {
        Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/ISNAdView/ISNAdView;->loadUrlIntoWebView(Ljava/lang/String;Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/sdk/ISNAdView/ISNAdView;->loadUrlIntoWebView(Ljava/lang/String;Ljava/lang/String;)V");
        
        // Can be called from any thread, because all WebView work is posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            
            @Override
            public void run() {
                
                // The WebView is created on the first call only. The adViewId of that call is
                // captured in its error callback and stays there for every later URL.
                if (webView == null) {
                    
                    setupWebView(adViewId);
                }
                
                // The WebView is added only while it has no parent. Adding a view that already has
                // a parent throws IllegalStateException, so this check keeps repeated loads from
                // failing.
                if (webView != null && webView.getParent() == null) {
                    
                    addView(webView);
                }
                
                // Every call loads its URL into the same WebView, replacing the page shown before.
                ironSourceNetworkBridge.webviewLoadUrl(webView, url);
            }
        });
        
        StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/sdk/ISNAdView/ISNAdView;->loadUrlIntoWebView(Ljava/lang/String;Ljava/lang/String;)V");
    }
    
    private void setupWebView(final String adViewId) {
        Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/ISNAdView/ISNAdView;->b(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/sdk/ISNAdView/ISNAdView;->b(Ljava/lang/String;)V");
        
        webView = new WebView(activity);
        // Scripts must run so the page can call the interface registered on the next line.
        webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach this interface object under the name containerMsgHandler. The object
        // is built with a reference to this view.
        webView.addJavascriptInterface(new ISNAdViewWebViewJSInterface(this), "containerMsgHandler");
        // Errors from the WebViewClient go through ErrorCallback to the controller's error report,
        // tagged with the adViewId passed to this method.
        webView.setWebViewClient(new ISNAdViewWebClient(new ErrorCallback() {
            
            @Override
            public void reportOnError(String message) {
                
                safedkReportError(controller, adViewId, message);    
            }
        }));
        
        // Match-parent layout makes the WebView fill the whole frame.
        webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        
        // The controller receives the WebView only after its settings, interface and client are in
        // place.
        safedkSetWebView(controller, webView);
        
        StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/sdk/ISNAdView/ISNAdView;->b(Ljava/lang/String;)V");
    }
    
    /**
     * Package-private. The message string is forwarded unchanged to the controller, or dropped
     * while either SDK key is disabled.
     */
    void receiveMessageFromWebView(String msg) {
        Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/ISNAdView/ISNAdView;->a(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/sdk/ISNAdView/ISNAdView;->a(Ljava/lang/String;)V");
        
        safedkHandleMessageFromWebView(controller, msg);
        
        StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/sdk/ISNAdView/ISNAdView;->a(Ljava/lang/String;)V");
    }
    
    /**
     * Single-method callback that hands a WebViewClient error message back. The one
     * implementation, in setupWebView, forwards it to the controller's error report.
     */
    interface ErrorCallback {
        
        void reportOnError(String message);
    }

    // The wrappers below call into the controller only while the measured SDK is enabled.

    public static JSONObject safedkBuildLoadParameters(AdViewController controller, JSONObject params, String placementName) {
        // Any Throwable from the controller is rethrown unchanged through sneakyThrow. Checked
        // exceptions therefore reach loadAd's catch even though this method declares none.
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/aaz;->a(Lorg/json/JSONObject;Ljava/lang/String;)Lorg/json/JSONObject;");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                // While the controller's SDK key is disabled, the controller is not called and a
                // generated JSONObject is returned instead.
                return (JSONObject) DexBridge.generateEmptyObject("Lorg/json/JSONObject;");
            }
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/aaz;->a(Lorg/json/JSONObject;Ljava/lang/String;)Lorg/json/JSONObject;");
            JSONObject loadParams = controller.buildLoadParameters(params, placementName);
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/aaz;->a(Lorg/json/JSONObject;Ljava/lang/String;)Lorg/json/JSONObject;");
            return loadParams;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Like the other void wrappers below, this is a silent no-op while the controller's SDK key is
     * disabled. When the key is enabled, it calls the controller between start and stop timing
     * calls.
     */
    public static void safedkPrepareForCleanup(AdViewController controller) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/aaz;->b()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/aaz;->b()V");
            controller.prepareForCleanup();
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/aaz;->b()V");
        }
    }

    /**
     * Reached from setControllerDelegate and passes the delegate through unchanged.
     */
    public static void safedkSetDelegate(AdViewController controller, ISNAdViewDelegate delegate) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/aaz;->a(Lcom/ironsource/sdk/ISNAdView/ISNAdViewDelegate;)V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/aaz;->a(Lcom/ironsource/sdk/ISNAdView/ISNAdViewDelegate;)V");
            controller.setDelegate(delegate);
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/aaz;->a(Lcom/ironsource/sdk/ISNAdView/ISNAdViewDelegate;)V");
        }
    }

    /**
     * The key string tells the controller whether the change came from the view or from its
     * window.
     */
    public static void safedkUpdateVisibility(AdViewController controller, String visibilityKey, int visibility, boolean shown) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/aaz;->a(Ljava/lang/String;IZ)V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/aaz;->a(Ljava/lang/String;IZ)V");
            controller.updateVisibility(visibilityKey, visibility, shown);
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/aaz;->a(Ljava/lang/String;IZ)V");
        }
    }

    /**
     * Receives every controller message whose name is not loadWithUrl.
     */
    public static void safedkHandleMessageFromController(AdViewController controller, String functionName, JSONObject params, String viewId, String adViewId) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/aaz;->a(Ljava/lang/String;Lorg/json/JSONObject;Ljava/lang/String;Ljava/lang/String;)V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/aaz;->a(Ljava/lang/String;Lorg/json/JSONObject;Ljava/lang/String;Ljava/lang/String;)V");
            controller.handleMessageFromController(functionName, params, viewId, adViewId);
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/aaz;->a(Ljava/lang/String;Lorg/json/JSONObject;Ljava/lang/String;Ljava/lang/String;)V");
        }
    }

    /**
     * Returns null while the controller's SDK key is disabled. This is one source of the null
     * controller that the visibility callbacks check for.
     */
    public static AdViewController safedkCreateController() {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/aaz;-><init>()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return null;
        }
        StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/aaz;-><init>()V");
        AdViewController controller = new AdViewController();
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/aaz;-><init>()V");
        return controller;
    }

    /**
     * Shared by two paths: failures while handling controller messages and errors from the
     * WebViewClient.
     */
    public static void safedkReportError(AdViewController controller, String adViewId, String message) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/aaz;->a(Ljava/lang/String;Ljava/lang/String;)V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/aaz;->a(Ljava/lang/String;Ljava/lang/String;)V");
            controller.reportError(adViewId, message);
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/aaz;->a(Ljava/lang/String;Ljava/lang/String;)V");
        }
    }

    /**
     * Called last in cleanup, after prepareForCleanup and after the WebView is destroyed.
     */
    public static void safedkDestroyController(AdViewController controller) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/aaz;->a()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/aaz;->a()V");
            controller.destroy();
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/aaz;->a()V");
        }
    }

    /**
     * Called once per WebView, right after setupWebView configures it.
     */
    public static void safedkSetWebView(AdViewController controller, WebView webView) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/aaz;->a(Landroid/webkit/WebView;)V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/aaz;->a(Landroid/webkit/WebView;)V");
            controller.setWebView(webView);
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/aaz;->a(Landroid/webkit/WebView;)V");
        }
    }

    /**
     * Called only from receiveMessageFromWebView.
     */
    public static void safedkHandleMessageFromWebView(AdViewController controller, String message) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/aaz;->a(Ljava/lang/String;)V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/aaz;->a(Ljava/lang/String;)V");
            controller.handleMessageFromWebView(message);
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf2/free/aaz;->a(Ljava/lang/String;)V");
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // original throwable propagates as it is. The RuntimeException return type only lets
        // callers write throw sneakyThrow(...), so the compiler sees that path end.
        throw (T) thrown;
    }
}
