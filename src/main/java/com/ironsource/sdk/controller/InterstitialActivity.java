/*
 * Adds an activity on top of ControllerActivity that logs its lifecycle steps under a shared tag
 * and wraps class loading, construction and onCreate in StartTimeStats timing gated by DexBridge.
 * The static initializer fills controllerTag only when the SDK is enabled; otherwise it stays null
 * and later log calls pass a null tag. onCreate either runs the normal create path through
 * onCreateInternal or, when the SDK is disabled, creates through the superclass and finishes at
 * once. Touch events go to DetectTouchUtils before normal dispatch.
 */
package com.ironsource.sdk.controller;

import android.os.Bundle;
import android.view.MotionEvent;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class InterstitialActivity extends ControllerActivity {
    /**
     * Set once by initControllerTag to the simple name of ControllerActivity, not of this class,
     * and shared by every lifecycle log call.
     */
    private static String controllerTag;

    static {
        controllerTag = null;
        Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/controller/InterstitialActivity;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.supersonicads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.supersonicads", "Lcom/ironsource/sdk/controller/InterstitialActivity;-><clinit>()V");
            initControllerTag();
            instance.stopMeasure("Lcom/ironsource/sdk/controller/InterstitialActivity;-><clinit>()V");
        }
    }

    private InterstitialActivity(StartTimeStats stats) {
        Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/controller/InterstitialActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.supersonicads|Lcom/ironsource/sdk/controller/InterstitialActivity;-><init>()V");
    }

    /**
     * logConstruction runs first, as the argument to this(...). The private constructor then may
     * start a measurement, and the stopMeasure call here closes it.
     */
    public InterstitialActivity() {
        this(logConstruction());
        StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/sdk/controller/InterstitialActivity;-><init>()V");
    }

    // Logs the construction before delegating to the measuring constructor.
    private static StartTimeStats logConstruction() {
        Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/controller/InterstitialActivity;-><init>()V");
        return StartTimeStats.getInstance();
    }

    static void initControllerTag() {
        controllerTag = ControllerActivity.class.getSimpleName();
    }

    /**
     * Called from onCreate only while the SDK is enabled. It performs the superclass create step
     * that onCreate itself skips on that path.
     */
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.ironsource.sdk.utils.Logger.i(controllerTag, "onCreate");
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.ironsource.sdk.utils.Logger.i(controllerTag, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.ironsource.sdk.utils.Logger.i(controllerTag, "onPause");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        DexBridge.isSDKEnabled("com.supersonicads");
        DetectTouchUtils.activityOnTouch(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/sdk/controller/InterstitialActivity;->onCreate(Landroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            super.onCreate(savedInstanceState);
            // super.onCreate must still run before finish, because Android requires every
            // activity's onCreate to reach the superclass; all of this class's own work is
            // skipped.
            finish();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        // The descriptor passed to startMeasure matches the one given to stopMeasure below, so
        // both calls refer to the same measurement.
        instance.startMeasure("com.supersonicads", "Lcom/ironsource/sdk/controller/InterstitialActivity;->onCreate(Landroid/os/Bundle;)V");
        onCreateInternal(savedInstanceState);
        instance.stopMeasure("Lcom/ironsource/sdk/controller/InterstitialActivity;->onCreate(Landroid/os/Bundle;)V");
    }
}
