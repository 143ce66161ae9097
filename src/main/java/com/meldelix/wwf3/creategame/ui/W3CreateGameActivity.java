/*
 * Activity that hosts the create-game screen by setting the activity_create_game layout.
 * Construction and onCreate are timed with SafeDK under the com.adjust key. When that SDK is
 * disabled, onCreate calls the superclass and then finishes at once. onResume refreshes the
 * friends-playing state and badge, and every touch is reported to DetectTouchUtils before normal
 * dispatch.
 */
package com.meldelix.wwf3.creategame.ui;

import android.os.Bundle;
import android.view.MotionEvent;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.wwf3.R;

public class W3CreateGameActivity extends Words2UXBaseActivity {

    // SafeDK construction timing; the superclass constructor has to run first.
    private W3CreateGameActivity(StartTimeStats stats) {
        super();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/creategame/ui/W3CreateGameActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/creategame/ui/W3CreateGameActivity;-><init>()V");
        stats.stopMeasure("Lcom/meldelix/wwf3/creategame/ui/W3CreateGameActivity;-><init>()V");
    }

    public W3CreateGameActivity() {
        // logConstruction runs while the argument for this(...) is evaluated, so the log line and
        // the StartTimeStats lookup happen before the private constructor and its super() call.
        this(logConstruction());
    }

    private static StartTimeStats logConstruction() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/creategame/ui/W3CreateGameActivity;-><init>()V");
        return StartTimeStats.getInstance();
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/creategame/ui/W3CreateGameActivity;->onCreate(Landroid/os/Bundle;)V");
        // super.onCreate still has to run before finish, because Android expects it in every
        // onCreate. The activity then closes without setting any content.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/creategame/ui/W3CreateGameActivity;->onCreate(Landroid/os/Bundle;)V");
        // The measure brackets safedkOnCreate, which covers both the superclass onCreate and
        // setContentView.
        safedkOnCreate(savedInstanceState);
        instance.stopMeasure("Lcom/meldelix/wwf3/creategame/ui/W3CreateGameActivity;->onCreate(Landroid/os/Bundle;)V");
    }

    public void safedkOnCreate(Bundle savedInstanceState) {
        // The superclass setup has to come before setContentView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_game);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen refreshes the friends data and
        // badge.
        updateFriendsPlayingAndBadge();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        DexBridge.isSDKEnabled("com.adjust");
        // The touch is reported first. The superclass result is then returned unchanged, so event
        // handling is not altered.
        DetectTouchUtils.activityOnTouch(me);
        return super.dispatchTouchEvent(me);
    }
}
