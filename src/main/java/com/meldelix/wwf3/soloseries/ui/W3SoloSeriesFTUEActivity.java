/*
 * Activity that hosts a W3SoloSeriesFTUEFragment. SafeDK wraps its construction and its onCreate.
 * onCreate checks whether the "com.adjust" SDK is enabled: if not, it runs only the base onCreate
 * and finishes; if so, it times onCreateMeasured, which sets the layout and loads the initial
 * fragment. A back press records the popup as dismissed before closing, and every touch goes to
 * SafeDK's touch detection before normal dispatch.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.os.Bundle;
import android.view.MotionEvent;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.W3ComponentProvider;

public class W3SoloSeriesFTUEActivity extends Words2UXBaseActivity {

    // SafeDK measures construction time for the Adjust SDK
    public W3SoloSeriesFTUEActivity() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/soloseries/ui/W3SoloSeriesFTUEActivity;-><init>()V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/soloseries/ui/W3SoloSeriesFTUEActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/soloseries/ui/W3SoloSeriesFTUEActivity;-><init>()V");
        instance.stopMeasure("Lcom/meldelix/wwf3/soloseries/ui/W3SoloSeriesFTUEActivity;-><init>()V");
    }

    public void onCreateMeasured(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView and fragment loading. This method is
        // reached here only from onCreate, inside its timing bracket.
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayoutId());
        loadInitialFragment();
    }

    @Override
    protected W3SoloSeriesFTUEFragment newFragment()
    {
        // A new fragment on each call; it carries no arguments.
        return new W3SoloSeriesFTUEFragment();
    }

    @Override
    public void onBackPressed() {
        // Records the "SoloProgressionFtue" popup as dismissed before the activity closes, so
        // leaving by back is reported too.
        W3ComponentProvider.get().providePopUpManager().popupDismissed("SoloProgressionFtue");
        super.onBackPressed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        DexBridge.isSDKEnabled("com.adjust");
        // Each touch event is handed to SafeDK first; returning super's result keeps normal
        // dispatch unchanged.
        DetectTouchUtils.activityOnTouch(event);
        return super.dispatchTouchEvent(event);
    }

    // Closes the screen at once when SafeDK has the Adjust SDK disabled
    @Override
    public void onCreate(Bundle bundle) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/soloseries/ui/W3SoloSeriesFTUEActivity;->onCreate(Landroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // Android requires super.onCreate in every onCreate, even when the activity finishes
            // at once.
            super.onCreate(bundle);
            finish();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/soloseries/ui/W3SoloSeriesFTUEActivity;->onCreate(Landroid/os/Bundle;)V");
        onCreateMeasured(bundle);
        instance.stopMeasure("Lcom/meldelix/wwf3/soloseries/ui/W3SoloSeriesFTUEActivity;->onCreate(Landroid/os/Bundle;)V");
    }
}
