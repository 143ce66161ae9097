/*
 * Opens the tutorial activity from the current activity and picks the screen transition by the
 * injected tablet flag. execute builds the intent, adds launch flags and a source extra, starts
 * the activity and then overrides the pending transition. Each of these platform calls goes
 * through a static helper that logs it first.
 */
package com.meldelix.words2.tutorial.ui;

import android.content.Context;
import android.content.Intent;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Navigator to start the tutorial screen when called
 */
public class TutorialBaseNavigator extends BaseNavigator<Void> {
    private boolean isTablet;

    @Inject
    public TutorialBaseNavigator(Words2UXBaseActivity activity, @Named("is_tablet") boolean isTablet) {
        super(activity);
        this.isTablet = isTablet;
    }

    @Override
    public void execute(Void data) {
        final Words2UXBaseActivity activity = getActivity();
        // Without an activity nothing happens: no intent is built and no transition is applied.
        if (activity != null) {
            Intent intent = new Intent(activity, Words2UXTutorialActivity.class);
            // Return values are ignored because addFlags and putExtra change the intent in place.
            // CLEAR_TOP with SINGLE_TOP brings an existing tutorial activity in the task forward
            // to receive this intent, so no second copy is made.
            intentAddFlags(intent, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intentPutExtra(intent, "TUTORIAL_REQUEST_SOURCE", "tips_cell");
            activityStartActivity(activity, intent);
            // This call must follow the start call so that it applies to this launch. On phones
            // the current screen gets no exit animation.
            if (isTablet) {
                activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
            } else {
                activity.overridePendingTransition(R.anim.pull_up_from_bottom, 0);
            }
        }
    }

    // SafeDK-instrumented wrappers around the intent and activity calls
    public static Intent intentAddFlags(Intent intent, int flags) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.addFlags(flags);
    }

    public static Intent intentPutExtra(Intent intent, String name, String value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/lang/String;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    public static void activityStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/meldelix/words2/common/Words2UXBaseActivity;->startActivity(Landroid/content/Intent;)V");
        // A null intent is dropped. Otherwise the intent goes through the ad-click check and is
        // then passed to the bridge's activityStartActivity.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.adjust");
        AdjustCameraBridge.activityStartActivity(context, intent);
    }
}
