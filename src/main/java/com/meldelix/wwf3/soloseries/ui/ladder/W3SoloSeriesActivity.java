/*
 * Hosts the solo-series screen in an activity whose fragment is a W3SoloSeriesFragment.
 * Construction and onCreate are each timed through StartTimeStats under the com.adjust key.
 * onCreate runs the real setup in safedkOnCreate only when DexBridge reports that key enabled;
 * otherwise the activity finishes at once. Touches pass through DetectTouchUtils before normal
 * dispatch.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.os.Bundle;
import android.view.MotionEvent;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.wwf3.R;

public class W3SoloSeriesActivity extends Words2UXBaseActivity {

    private W3SoloSeriesActivity(StartTimeStats stats) {
        super();
        // Runs after the base constructor, so the measured span covers the construction of
        // Words2UXBaseActivity.
        stats.stopMeasure("Lcom/meldelix/wwf3/soloseries/ui/ladder/W3SoloSeriesActivity;-><init>()V");
    }

    public void safedkOnCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getActivityLayoutId());
        loadInitialFragment();
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        return new W3SoloSeriesFragment();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Called after super.onBackPressed so that this exit animation replaces the default one
        // for the transition that call starts.
        overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
    }

    public W3SoloSeriesActivity() {
        // Java requires this(...) to come first, so a static call is the only way to run code
        // before the super constructor. It starts the measurement that the private constructor
        // later stops.
        this(startInitMeasure());
    }

    // Logs and starts the SafeDK measurement before the base constructor runs.
    private static StartTimeStats startInitMeasure() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/soloseries/ui/ladder/W3SoloSeriesActivity;-><init>()V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/soloseries/ui/ladder/W3SoloSeriesActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/soloseries/ui/ladder/W3SoloSeriesActivity;-><init>()V");
        return instance;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        DexBridge.isSDKEnabled("com.adjust");
        DetectTouchUtils.activityOnTouch(me);
        return super.dispatchTouchEvent(me);
    }

    @Override
    public void onCreate(Bundle bundle) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/soloseries/ui/ladder/W3SoloSeriesActivity;->onCreate(Landroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // super.onCreate must still run before finish, because Android requires every onCreate
            // to call through to its base class.
            super.onCreate(bundle);
            finish();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/soloseries/ui/ladder/W3SoloSeriesActivity;->onCreate(Landroid/os/Bundle;)V");
        // The layout and the initial fragment are set up only on this enabled path.
        safedkOnCreate(bundle);
        instance.stopMeasure("Lcom/meldelix/wwf3/soloseries/ui/ladder/W3SoloSeriesActivity;->onCreate(Landroid/os/Bundle;)V");
    }
}
