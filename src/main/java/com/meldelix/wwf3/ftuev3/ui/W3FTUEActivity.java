/*
 * Runs the first-run screen. On create it injects dependencies, inflates activity_ftue and keeps
 * the fragment at R.id.fragment, which then gets first say on back presses. Construction and
 * onCreate are wrapped in SafeDK start-time measurements keyed to the Adjust SDK, and when that
 * SDK is disabled the activity finishes right after the superclass onCreate. Touches are reported
 * to DetectTouchUtils before normal dispatch, and activity results with Facebook request codes go
 * to the injected FacebookManager.
 */
package com.meldelix.wwf3.ftuev3.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.facebook.FacebookSdk;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import javax.inject.Inject;

public class W3FTUEActivity extends Words2UXBaseActivity
{
    /**
     * Null until onCreateInternal runs, and still null if the layout has no fragment with that id;
     * onBackPressed checks for this.
     */
    private W3FTUEFragment fragment;
    @Inject
    FacebookManager facebookManager;

    private W3FTUEActivity(StartTimeStats startTimeStats) {
        super();
        startTimeStats.stopMeasure("Lcom/meldelix/wwf3/ftuev3/ui/W3FTUEActivity;-><init>()V");
    }

    /**
     * Passing beginConstruction() as the argument makes its logging and measurement start run
     * before super(); the private constructor stops the measurement once the superclass
     * constructor returns.
     */
    public W3FTUEActivity() {
        this(beginConstruction());
    }

    // Logs the construction and starts the SafeDK measurement before the superclass constructor runs.
    private static StartTimeStats beginConstruction() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/ftuev3/ui/W3FTUEActivity;-><init>()V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/ftuev3/ui/W3FTUEActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/ftuev3/ui/W3FTUEActivity;-><init>()V");
        return instance;
    }

    public void onCreateInternal(Bundle savedInstanceState) {
        // Layout inflation must come before findFragmentById, because the fragment at
        // R.id.fragment exists only once activity_ftue is inflated.
        super.onCreate(savedInstanceState);

        W3ComponentProvider.get().inject(this);
        setContentView(R.layout.activity_ftue);
        this.fragment = (W3FTUEFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/ftuev3/ui/W3FTUEActivity;->onCreate(Landroid/os/Bundle;)V");
        // Android requires super.onCreate even on this path; the activity then finishes without
        // injecting or inflating, so fragment and facebookManager stay null.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/ftuev3/ui/W3FTUEActivity;->onCreate(Landroid/os/Bundle;)V");
        onCreateInternal(savedInstanceState);
        instance.stopMeasure("Lcom/meldelix/wwf3/ftuev3/ui/W3FTUEActivity;->onCreate(Landroid/os/Bundle;)V");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        DexBridge.isSDKEnabled("com.adjust");
        DetectTouchUtils.activityOnTouch(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onUserDeauthorized() {

    }

    @Override
    public void onBackPressed()
    {
        Words2ZTrackHelper.getInstance().countFTUEv3("android_back", "clicked", null, null, null, null);
        // If the fragment declines the press, the task is sent to the background instead of the
        // activity finishing; with a null fragment only the tracking call happens.
        if (this.fragment != null && !this.fragment.onBackPressed()) {
            moveTaskToBack(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other request code are not passed on here.
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            facebookManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        return null;
    }
}
