/*
 * Activity that hosts the old achievements list fragment, with start-up timing around its
 * construction and creation. The public constructor calls the private one, which starts a
 * measurement, and then stops that measurement. onCreate checks whether the tracked SDK is
 * enabled. If it is, onCreate times performOnCreate, which runs the base onCreate, sets the layout
 * and loads the initial fragment; if it is not, the activity finishes right after the base
 * onCreate. Every touch is reported to the touch-detection utility before normal dispatch.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import android.os.Bundle;
import android.view.MotionEvent;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;

public class OldAchievementsListActivity extends Words2UXBaseActivity {
    private OldAchievementsListActivity(StartTimeStats startTimeStats) {
        super();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/oldachievementslist/OldAchievementsListActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/achievements/ui/oldachievementslist/OldAchievementsListActivity;-><init>()V");
    }

    public OldAchievementsListActivity() {
        // The log runs inside an argument expression because nothing may come before this() in a
        // Java constructor.
        this(logConstructionAndGetStats());
        // Stops the measurement the private constructor started, keyed by the same constructor
        // signature.
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/achievements/ui/oldachievementslist/OldAchievementsListActivity;-><init>()V");
    }

    // Logs the construction before delegating to the measuring constructor.
    private static StartTimeStats logConstructionAndGetStats() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/oldachievementslist/OldAchievementsListActivity;-><init>()V");
        return StartTimeStats.getInstance();
    }

    public void performOnCreate(Bundle savedInstanceState) {
        // The base onCreate must run before setContentView and fragment loading, as Android
        // requires.
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayoutId());
        loadInitialFragment();
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        // Returns a new list fragment on every call.
        return new OldAchievementsListFragment();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        DexBridge.isSDKEnabled("com.adjust");
        // Each touch is reported first, then dispatched as usual, and the base dispatch result is
        // returned unchanged.
        DetectTouchUtils.activityOnTouch(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/oldachievementslist/OldAchievementsListActivity;->onCreate(Landroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onCreate(savedInstanceState);
            // Finishes straight after the base call, so neither the layout nor the fragment is set
            // up when the SDK check fails.
            finish();
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/achievements/ui/oldachievementslist/OldAchievementsListActivity;->onCreate(Landroid/os/Bundle;)V");
        performOnCreate(savedInstanceState);
        startTimeStats.stopMeasure("Lcom/meldelix/wwf3/achievements/ui/oldachievementslist/OldAchievementsListActivity;->onCreate(Landroid/os/Bundle;)V");
    }
}
