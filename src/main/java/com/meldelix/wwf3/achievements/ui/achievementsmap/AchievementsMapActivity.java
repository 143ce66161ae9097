/*
 * Hosts the achievements map screen on top of BaseAchievementActivity. It reports "AchievementMap"
 * as its RN component name, builds and injects its dependency component in buildObjectGraph, and
 * calls the UI manager's onEnterMap on every start. Class loading and construction are timed by
 * SafeDK under the "com.adjust" key. Each touch is reported to SafeDK's touch detection before
 * normal dispatch.
 */
package com.meldelix.wwf3.achievements.ui.achievementsmap;

import android.view.MotionEvent;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.achievements.ui.achievementslist.BaseAchievementActivity;

public class AchievementsMapActivity extends BaseAchievementActivity {

    private static String componentName = "AchievementMap";

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/achievementsmap/AchievementsMapActivity;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            // The timing brackets only initStatics, and runs only when DexBridge reports the
            // com.adjust SDK enabled; when it is disabled nothing is measured.
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/wwf3/achievements/ui/achievementsmap/AchievementsMapActivity;-><clinit>()V");
            initStatics();
            instance.stopMeasure("Lcom/meldelix/wwf3/achievements/ui/achievementsmap/AchievementsMapActivity;-><clinit>()V");
        }
    }

    /**
     * Receives the stats object created by beginConstructionMeasure and stops the measurement once
     * super() has returned, so the timed span covers the superclass constructor.
     */
    private AchievementsMapActivity(StartTimeStats stats) {
        super();
        stats.stopMeasure("Lcom/meldelix/wwf3/achievements/ui/achievementsmap/AchievementsMapActivity;-><init>()V");
    }

    public AchievementsMapActivity() {
        // Java allows no statements before this(...), so the measurement is started inside the
        // argument expression, which is evaluated before the superclass constructor runs.
        this(beginConstructionMeasure());
    }

    // Logs the construction and starts the SafeDK timing before the superclass constructor runs
    private static StartTimeStats beginConstructionMeasure() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/achievementsmap/AchievementsMapActivity;-><init>()V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/achievementsmap/AchievementsMapActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/achievements/ui/achievementsmap/AchievementsMapActivity;-><init>()V");
        return instance;
    }

    static void initStatics() {}

    @Override
    public String getRNComponentName() {
        return componentName;
    }

    @Override
    public void buildObjectGraph() {
        // Builds a component bound to this activity and injects its fields, which sets achievementsUIManager.
        W3ComponentProvider.get()
                .newAchievementsMapComponent(new AchievementsMapDxModule(this))
                .inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart() on every start, not only the first one. It needs achievementsUIManager
        // to be injected already.
        achievementsUIManager.onEnterMap();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        DexBridge.isSDKEnabled("com.adjust");
        // The touch is reported first and the superclass result is returned unchanged, so event
        // handling itself is not altered.
        DetectTouchUtils.activityOnTouch(me);
        return super.dispatchTouchEvent(me);
    }
}
