/*
 * Shows the achievements list screen and tells the popup manager and achievementsUIManager when
 * the user enters and leaves the list. onCreate and onDestroy log through Logger and check the
 * "com.adjust" SDK key with DexBridge. When the key is enabled, they time the real work in
 * measuredOnCreate and measuredOnDestroy with StartTimeStats. Entering the list happens on the
 * first onStart after measuredOnCreate, guarded by shouldEnterList; leaving happens in
 * measuredOnDestroy. buildObjectGraph injects popupManager and the inherited fields from a new
 * list component.
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

import android.os.Bundle;
import android.view.MotionEvent;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.achievements.domain.AchievementsListPopupManager;

import javax.inject.Inject;

public class AchievementsListActivity extends BaseAchievementActivity {
    /**
     * Returned by getRNComponentName; this class never reassigns it.
     */
    private static String rnComponentName = "AchievementList";

    @Inject
    AchievementsListPopupManager popupManager;

    /**
     * Set only by measuredOnCreate and cleared by the first onStart that follows. When the key is
     * disabled, creation never sets it, so the list is never entered.
     */
    private boolean shouldEnterList;

    static {
        // Class initialisation runs the empty measuredStaticInit inside a timing window only when
        // the key is enabled; otherwise only the log line runs.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/achievementslist/AchievementsListActivity;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/wwf3/achievements/ui/achievementslist/AchievementsListActivity;-><clinit>()V");
            measuredStaticInit();
            instance.stopMeasure("Lcom/meldelix/wwf3/achievements/ui/achievementslist/AchievementsListActivity;-><clinit>()V");
        }
    }

    /**
     * Chains through logConstruction so the log line runs before the superclass constructor.
     * stopMeasure is then called here whether or not the private constructor started a measure.
     */
    public AchievementsListActivity() {
        this(logConstruction());
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/achievements/ui/achievementslist/AchievementsListActivity;-><init>()V");
    }

    /**
     * Starts the construction measure after super() returns. The key and descriptor are passed as
     * one string joined by a bar, and DexBridge starts the measure only if that key is enabled.
     */
    private AchievementsListActivity(StartTimeStats stats) {
        super();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/achievementslist/AchievementsListActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/achievements/ui/achievementslist/AchievementsListActivity;-><init>()V");
    }

    // Logs the construction before the superclass constructor runs.
    private static StartTimeStats logConstruction() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/achievementslist/AchievementsListActivity;-><init>()V");
        return StartTimeStats.getInstance();
    }

    static void measuredStaticInit() {}

    @Override
    protected void buildObjectGraph() {
        // Builds a list component around a module holding this activity and injects into it.
        // popupManager stays null until this has run, and onStart and measuredOnDestroy both
        // dereference it.
        W3ComponentProvider.get().newAchievementsListComponent(new AchievementsListDxModule(this)).inject(this);
    }

    @Override
    protected String getRNComponentName() {
        return rnComponentName;
    }

    /**
     * Runs the base onCreate first, then sets shouldEnterList so the next onStart reports entering
     * the list.
     */
    public void measuredOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shouldEnterList = true;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/achievementslist/AchievementsListActivity;->onCreate(Landroid/os/Bundle;)V");
        // When the key is disabled, the base onCreate is still called, as Android requires of
        // every onCreate, and then the activity finishes at once without setting shouldEnterList.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        // The measure covers the whole base onCreate as well as setting the flag.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/achievements/ui/achievementslist/AchievementsListActivity;->onCreate(Landroid/os/Bundle;)V");
        measuredOnCreate(savedInstanceState);
        instance.stopMeasure("Lcom/meldelix/wwf3/achievements/ui/achievementslist/AchievementsListActivity;->onCreate(Landroid/os/Bundle;)V");
    }

    @Override
    public void onStart() {
        super.onStart();

        // only enter the list on the first start after creation
        if (shouldEnterList) {
            // The flag is cleared before the two calls, so a later onStart, for example after
            // returning from another screen, does not report entering again, even if one of the
            // calls throws.
            shouldEnterList = false;
            popupManager.onEnterList();
            achievementsUIManager.onEnterList();
        }
    }

    public void measuredOnDestroy() {
        super.onDestroy();
        // The exit notice is sent after the base teardown. It does not check shouldEnterList, so
        // it runs even if onStart never reported entering.
        popupManager.onExitList();
    }

    @Override
    public void onDestroy() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/achievementslist/AchievementsListActivity;->onDestroy()V");
        // When the key is disabled, only the base onDestroy runs and popupManager.onExitList is
        // not called.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onDestroy();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/achievements/ui/achievementslist/AchievementsListActivity;->onDestroy()V");
        measuredOnDestroy();
        instance.stopMeasure("Lcom/meldelix/wwf3/achievements/ui/achievementslist/AchievementsListActivity;->onDestroy()V");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Every touch goes to DetectTouchUtils.activityOnTouch before normal dispatch; the
        // returned value comes only from the base dispatchTouchEvent.
        DexBridge.isSDKEnabled("com.adjust");
        DetectTouchUtils.activityOnTouch(me);
        return super.dispatchTouchEvent(me);
    }
}
