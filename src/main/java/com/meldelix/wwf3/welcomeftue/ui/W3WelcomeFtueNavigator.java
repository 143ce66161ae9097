/*
 * Opens the welcome screen from a parent activity. execute builds an intent for
 * W3WelcomeFtueActivity with task-clearing flags, tags it with the welcome request source, merges
 * any caller arguments and starts it. If the base navigator has no activity, nothing happens. The
 * static helpers log each call and do not throw on a null intent.
 */
package com.meldelix.wwf3.welcomeftue.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.auto.factory.AutoFactory;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.ftuev4.domain.W3FTUEV4Manager;

/**
 * Instances come from W3WelcomeFtueNavigatorFactory.create, which calls this constructor with the
 * parent activity.
 */
@AutoFactory
public class W3WelcomeFtueNavigator extends BaseNavigator<Bundle> {

    public W3WelcomeFtueNavigator(Words2UXBaseActivity parentActivity) {
        super(parentActivity);
    }

    @Override
    public void execute(final Bundle targetArgs) {
        Words2UXBaseActivity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, W3WelcomeFtueActivity.class);
            intentAddFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The tag is written before targetArgs are merged, and putExtras overwrites matching
            // keys, so a TUTORIAL_REQUEST_SOURCE entry in targetArgs replaces this value.
            intentPutExtra(intent, "TUTORIAL_REQUEST_SOURCE", W3FTUEV4Manager.WELCOME_FTUE_REQUEST_SOURCE);
            if (targetArgs != null) {
                intentPutExtras(intent, targetArgs);
            }
            launchActivity(activity, intent);
        }
    }

    /**
     * Returns silently on a null intent. Otherwise the ad-click check runs first, and then
     * AdjustCameraBridge starts the activity from the given context.
     */
    public static void launchActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.adjust");
        AdjustCameraBridge.activityStartActivity(context, intent);
    }

    /**
     * On a null intent it returns a placeholder rather than throwing.
     */
    public static Intent intentAddFlags(Intent intent, int flags) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.addFlags(flags);
    }

    /**
     * Same null handling as intentAddFlags. putExtra returns the intent it was called on.
     */
    public static Intent intentPutExtra(Intent intent, String key, String value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/lang/String;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(key, value);
    }

    public static Intent intentPutExtras(Intent intent, Bundle extras) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtras(Landroid/os/Bundle;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtras(extras);
    }
}
