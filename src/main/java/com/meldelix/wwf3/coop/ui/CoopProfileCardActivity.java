/*
 * Shows the coop profile browser in its own screen, but only when DexBridge reports the
 * "com.adjust" SDK as enabled. onCreate makes that check and finishes the activity at once if it
 * fails; otherwise it times the real setup in safedk_CoopProfileCardActivity_onCreate, which sets
 * the base class's layout and loads the first fragment. newFragment builds a
 * CoopProfileBrowserFragment whose arguments are the launching Intent's extras, read through
 * safedk_Intent_getExtras. Every touch is reported to DetectTouchUtils before normal dispatch.
 */
package com.meldelix.wwf3.coop.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;

/**
 * Hosts the coop profile browser. The fragment receives the Intent extras
 * (selected_user_id, selected_team_id) as its arguments.
 */
public class CoopProfileCardActivity extends Words2UXBaseActivity
{
    /**
     * These are the extra names the launcher is expected to set. This class never reads them
     * itself and passes the whole extras Bundle to the fragment.
     */
    public static final String SELECTED_USER_ID_KEY = "selected_user_id";
    public static final String SELECTED_TEAM_ID_KEY = "selected_team_id";

    /**
     * Only logs and brackets construction with a StartTimeStats start/stop pair under the
     * constructor's signature string; it sets no fields.
     */
    public CoopProfileCardActivity()
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/coop/ui/CoopProfileCardActivity;-><init>()V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/coop/ui/CoopProfileCardActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/coop/ui/CoopProfileCardActivity;-><init>()V");
        instance.stopMeasure("Lcom/meldelix/wwf3/coop/ui/CoopProfileCardActivity;-><init>()V");
    }

    /**
     * Holds the real setup and runs only from onCreate once the SDK check has passed. The content
     * view is set before the base class loads the initial fragment.
     */
    public void safedk_CoopProfileCardActivity_onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(getActivityLayoutId());
        loadInitialFragment();
    }

    @Override
    public Words2UXBaseFragment newFragment()
    {
        CoopProfileBrowserFragment fragment = new CoopProfileBrowserFragment();
        // Android's getExtras returns null for an Intent started without extras, so the fragment's
        // arguments can be null as well as empty.
        fragment.setArguments(safedk_Intent_getExtras(getIntent()));
        return fragment;
    }

    /**
     * Returns an empty Bundle when there is no Intent.
     */
    public static Bundle safedk_Intent_getExtras(Intent intent)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getExtras()Landroid/os/Bundle;");
        if(intent == null)
        {
            return (Bundle) DexBridge.generateEmptyObject("Landroid/os/Bundle;");
        }
        return intent.getExtras();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        // The returned flag is discarded, so this check has no effect on how the touch is handled.
        DexBridge.isSDKEnabled("com.adjust");
        DetectTouchUtils.activityOnTouch(event);
        // The event is only reported to DetectTouchUtils, not consumed, so the base class's result
        // still decides normal touch handling.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/coop/ui/CoopProfileCardActivity;->onCreate(Landroid/os/Bundle;)V");
        // When the check fails, super.onCreate must still run, because Android rejects an activity
        // whose onCreate skips it. finish then closes the screen before any layout or fragment
        // exists.
        if(!DexBridge.isSDKEnabled("com.adjust"))
        {
            super.onCreate(bundle);
            finish();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        // The timing pair wraps the whole setup, so it covers layout inflation and fragment
        // loading.
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/coop/ui/CoopProfileCardActivity;->onCreate(Landroid/os/Bundle;)V");
        safedk_CoopProfileCardActivity_onCreate(bundle);
        instance.stopMeasure("Lcom/meldelix/wwf3/coop/ui/CoopProfileCardActivity;->onCreate(Landroid/os/Bundle;)V");
    }

}
