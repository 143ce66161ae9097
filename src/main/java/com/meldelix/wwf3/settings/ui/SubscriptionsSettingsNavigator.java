/*
 * Opens the subscriptions settings screen, RNW3SubscriptionsSettingsActivity, from the injected
 * activity. execute() builds the intent, sets its flags and starts it through two static helpers
 * that log each call with SafeDK's Logger before doing the work itself.
 */
package com.meldelix.wwf3.settings.ui;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public class SubscriptionsSettingsNavigator extends BaseNavigator<Void>
{
    @Inject
    public SubscriptionsSettingsNavigator(Words2UXBaseActivity activity) { super(activity);}

    @NonNull
    @Override
    public void execute(Void data) {
        Words2UXBaseActivity activity = getActivity();
        // With no activity available the call does nothing.
        if (activity != null) {
            Intent intent = new Intent(activity, RNW3SubscriptionsSettingsActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an instance of the screen already in the task and
            // removes activities above it, instead of stacking a second copy.
            trackedAddFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            trackedStartActivity(activity, intent);
        }
    }

    // Adds the flags through the SafeDK call logger; a null intent yields an empty placeholder
    public static Intent trackedAddFlags(Intent intent, int flags) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
        // A null intent gets no flags; a placeholder from DexBridge is returned in its place.
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.addFlags(flags);
    }

    // Starts the activity through SafeDK's brand safety check and bridge
    public static void trackedStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/meldelix/words2/common/Words2UXBaseActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // The intent is passed to BrandSafetyUtils.detectAdClick with the "com.adjust" tag before
        // the bridge starts it against the given context.
        BrandSafetyUtils.detectAdClick(intent, "com.adjust");
        AdjustCameraBridge.activityStartActivity(context, intent);
    }
}
