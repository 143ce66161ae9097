/*
 * Opens the mystery box screen in bundle celebration mode for a given bundle package name.
 * execute() does nothing once the activity is gone. Otherwise it builds an explicit intent that
 * brings any existing copy of the screen to the top of the task, clearing the activities above it.
 * The intent sets the screen's flags, the box type key and the package name. It then starts the
 * screen with no transition animation. The static wrappers log each call, and on a null intent
 * they return an empty Intent object or do nothing instead of throwing.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.auto.factory.AutoFactory;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import javax.inject.Inject;

@AutoFactory
public class BundleCelebrationMysteryBoxNavigator extends BaseNavigator<String> {
    @Inject
    public BundleCelebrationMysteryBoxNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(String bundlePackageName) {
        Activity activity = getActivity();

        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, MysteryBoxActivity.class);
        // With both flags set, a copy of MysteryBoxActivity already in the task gets this intent
        // as a new intent instead of being recreated.
        safeAddFlags(intent, Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        safePutBooleanExtra(intent, "intent_show_background", true);
        safePutBooleanExtra(intent, "intent_is_grantable", false);
        safePutStringExtra(intent, "intent_mystery_box_type", MysteryBoxType.BUNDLE_CELEBRATION.getKey());
        safePutBooleanExtra(intent, "intent_is_daily_drip", false);
        safePutStringExtra(intent, "intent_bundle_package_name", bundlePackageName);
        safePutBooleanExtra(intent, "intent_is_bundle_celebration", true);
        safeStartActivity(activity, intent);
        // Passing 0 for both the enter and exit animations makes the switch instant. The call has
        // to follow the start call to apply to it.
        activity.overridePendingTransition(0, 0);

    }

    // SafeDK-instrumented wrappers around the Intent and Activity calls.
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        // A null intent is dropped silently, so nothing starts and no exception reaches the
        // caller.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.adjust");
        AdjustCameraBridge.activityStartActivity(context, intent);
    }

    public static Intent safeAddFlags(Intent intent, int flags) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
        if (intent == null) {
            // Instead of throwing, this returns the bridge's empty Intent object, so chained calls
            // keep going.
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.addFlags(flags);
    }

    public static Intent safePutStringExtra(Intent intent, String name, String value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/lang/String;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    public static Intent safePutBooleanExtra(Intent intent, String name, boolean value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Z)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }
}
