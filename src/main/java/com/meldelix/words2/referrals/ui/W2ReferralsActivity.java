/*
 * Hosts the referrals screen. It supplies W2ReferralsFragment through newFragment, passes each
 * touch to DetectTouchUtils before normal dispatch, and wraps construction and onCreate in
 * StartTimeStats measurement. When DexBridge reports com.adjust disabled, onCreate runs only the
 * base onCreate and finishes the activity without setting any content.
 */
package com.meldelix.words2.referrals.ui;

import android.os.Bundle;
import android.view.MotionEvent;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;

public class W2ReferralsActivity extends Words2UXBaseActivity {

    public W2ReferralsActivity() {
        // Passing startConstructionMeasure as the argument of this(...) runs its logging and
        // measure start before Words2UXBaseActivity's constructor, which a statement placed before
        // super() could not do; the measure stops only after construction finishes.
        this(startConstructionMeasure());
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/referrals/ui/W2ReferralsActivity;-><init>()V");
    }

    private W2ReferralsActivity(StartTimeStats stats) {
        super();
    }

    // Logs the construction and starts its measurement before the superclass constructor runs
    private static StartTimeStats startConstructionMeasure() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/referrals/ui/W2ReferralsActivity;-><init>()V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/referrals/ui/W2ReferralsActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/referrals/ui/W2ReferralsActivity;-><init>()V");
        return instance;
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        return new W2ReferralsFragment();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        DexBridge.isSDKEnabled("com.adjust");
        DetectTouchUtils.activityOnTouch(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/referrals/ui/W2ReferralsActivity;->onCreate(Landroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onCreate(savedInstanceState);
            // The base onCreate is still called before finish, because an Android activity must
            // call through to its superclass onCreate.
            finish();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/referrals/ui/W2ReferralsActivity;->onCreate(Landroid/os/Bundle;)V");
        performOnCreate(savedInstanceState);
        instance.stopMeasure("Lcom/meldelix/words2/referrals/ui/W2ReferralsActivity;->onCreate(Landroid/os/Bundle;)V");
    }

    public void performOnCreate(Bundle savedInstanceState) {
        // The order matters: first the base onCreate, then the layout from getActivityLayoutId,
        // then loadInitialFragment. performOnCreate is public, and calling it directly skips the
        // com.adjust check and the measurement done in onCreate.
        super.onCreate(savedInstanceState);

        setContentView(getActivityLayoutId());
        loadInitialFragment();
    }
}
