/*
 * Opens the solo series first-time screen from the current activity. execute builds an explicit
 * intent, marks it clear-top and single-top, starts it through the logging wrappers below, and
 * then sets a slide transition. The wrappers are static and take the intent as a parameter so they
 * can handle null, though here the intent is always newly created.
 */
package com.meldelix.wwf3.navigators;

import android.content.Context;
import android.content.Intent;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesFTUEActivity;

import javax.inject.Inject;

public class W3SoloSeriesFTUENavigator extends BaseNavigator<Void> {

    @Inject
    public W3SoloSeriesFTUENavigator(Words2UXBaseActivity activity){
        super(activity);
    }

    @Override
    public void execute(Void param) {
        Words2UXBaseActivity activity = getActivity();
        // Without an activity there is no context to build the intent or run the transition, so
        // execute returns and does nothing.
        if(activity == null){
            return;
        }

        Intent intent = new Intent(getActivity(), W3SoloSeriesFTUEActivity.class);

        // With clear-top plus single-top, if W3SoloSeriesFTUEActivity is already in the task, the
        // activities above it are finished and the existing instance gets the intent through
        // onNewIntent instead of a new instance being created.
        safedkIntentAddFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        safedkStartActivity(activity, intent);
        // overridePendingTransition has to follow the start call because it applies to the
        // transition just requested.
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
    }

    // Logged Intent.addFlags; a null intent yields an empty placeholder intent
    public static Intent safedkIntentAddFlags(Intent intent, int flags) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
        if(intent == null){
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.addFlags(flags);
    }

    // Logged start through the Adjust bridge after the brand safety click check
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/meldelix/words2/common/Words2UXBaseActivity;->startActivity(Landroid/content/Intent;)V");
        if(intent == null){
            return;
        }
        // The click check runs before the launch, so it sees the intent with its flags already
        // set.
        BrandSafetyUtils.detectAdClick(intent, "com.adjust");
        AdjustCameraBridge.activityStartActivity(context, intent);
    }
}
