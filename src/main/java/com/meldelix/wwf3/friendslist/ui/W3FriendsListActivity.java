/*
 * Activity that shows the friends list layout and passes Facebook SDK activity results on to the
 * app's Facebook manager. onCreate logs the call. When SafeDK reports the com.adjust SDK as
 * enabled, it runs super.onCreate and setContentView inside a timing measurement; otherwise it
 * calls super.onCreate and then finish without setting a layout. Construction starts a measurement
 * in the private constructor and stops it in the public one, so the two steps stay paired. Each
 * touch event goes to SafeDK's touch detector before normal dispatch.
 */
package com.meldelix.wwf3.friendslist.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.facebook.FacebookSdk;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

public class W3FriendsListActivity extends Words2UXBaseActivity {
    public W3FriendsListActivity() {
        // The private constructor starts the measurement, and stopMeasure runs only after it
        // returns, so the timing spans the whole construction chain.
        this(logConstruction());
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/friendslist/ui/W3FriendsListActivity;-><init>()V");
    }

    // Logs before delegating, since nothing may run ahead of this(...)
    private static StartTimeStats logConstruction() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/friendslist/ui/W3FriendsListActivity;-><init>()V");
        return StartTimeStats.getInstance();
    }

    public void safedk_W3FriendsListActivity_onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the enabled path in onCreate reaches this call and inflates the layout, and the
        // base class setup has already run by then.
        setContentView(R.layout.w3_activity_friends_list);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes outside the Facebook SDK's range get only the superclass handling above.
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            W3ComponentProvider.get().provideFacebookManager().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        return null;
    }

    private W3FriendsListActivity(StartTimeStats startTimeStats) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/friendslist/ui/W3FriendsListActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/friendslist/ui/W3FriendsListActivity;-><init>()V");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        DexBridge.isSDKEnabled("com.adjust");
        // Called ahead of super, so every event is seen whatever the normal dispatch does with it.
        DetectTouchUtils.activityOnTouch(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/friendslist/ui/W3FriendsListActivity;->onCreate(Landroid/os/Bundle;)V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf3/friendslist/ui/W3FriendsListActivity;->onCreate(Landroid/os/Bundle;)V");
            safedk_W3FriendsListActivity_onCreate(savedInstanceState);
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/friendslist/ui/W3FriendsListActivity;->onCreate(Landroid/os/Bundle;)V");
            return;
        }
        super.onCreate(savedInstanceState);
        finish();
    }
}
