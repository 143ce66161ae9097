/*
 * Hosts the badge case screen: on creation it injects its FragmentManager, sets the layout and
 * loads the initial fragment, with newFragment giving the badge case fragment. Construction and
 * onCreate are wrapped in start-time measurement, and every touch is reported to a touch-detection
 * helper before normal dispatch.
 */
package com.meldelix.words2.badge.ui;

import android.os.Bundle;
import android.view.MotionEvent;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.FragmentManager;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public class W2BadgeCaseActivity extends Words2UXBaseActivity {
    /**
     * Set by W2BadgeCaseActivity_MembersInjector during performCreate; null before that.
     */
    @Inject
    FragmentManager fragmentManager;

    public W2BadgeCaseActivity() {
        // Goes through a static helper because only an argument to this(...) can run code before
        // the superclass constructor.
        this(startConstructorMeasure());
    }

    private W2BadgeCaseActivity(StartTimeStats instance) {
        super();
        // Measurement stops only once the superclass constructor has returned.
        instance.stopMeasure("Lcom/meldelix/words2/badge/ui/W2BadgeCaseActivity;-><init>()V");
    }

    // Logs and starts measuring construction before the superclass constructor runs.
    private static StartTimeStats startConstructorMeasure() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/badge/ui/W2BadgeCaseActivity;-><init>()V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/badge/ui/W2BadgeCaseActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/badge/ui/W2BadgeCaseActivity;-><init>()V");
        return instance;
    }

    /**
     * Order matters: superclass onCreate first, then injection so fragmentManager is set before
     * the layout and the initial fragment are loaded.
     */
    public void performCreate(Bundle bundle) {
        super.onCreate(bundle);
        W2ComponentProvider.get().inject(this);
        setContentView(getActivityLayoutId());
        loadInitialFragment();
    }

    @Override
    protected MvpFragment newFragment() {
        return this.fragmentManager.newBadgeCaseFragment();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        DexBridge.isSDKEnabled("com.adjust");
        // Every touch goes to DetectTouchUtils first; the normal dispatch result is returned
        // unchanged.
        DetectTouchUtils.activityOnTouch(motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/badge/ui/W2BadgeCaseActivity;->onCreate(Landroid/os/Bundle;)V");
        // With the SDK disabled, the superclass onCreate still runs, as Android requires, and the
        // activity finishes at once with no injection or layout.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onCreate(bundle);
            finish();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/badge/ui/W2BadgeCaseActivity;->onCreate(Landroid/os/Bundle;)V");
        // Only the full create sequence is timed in this branch.
        performCreate(bundle);
        instance.stopMeasure("Lcom/meldelix/words2/badge/ui/W2BadgeCaseActivity;->onCreate(Landroid/os/Bundle;)V");
    }
}
