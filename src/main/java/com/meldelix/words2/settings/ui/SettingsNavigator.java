/*
 * Opens the settings screen from the activity the navigator was built with, and can ask it to
 * scroll to a given list item. execute reads the activity from mFromActivity, records a tracking
 * event and builds an intent for the activity class registered under SETTINGS. It then adds the
 * clear-top and single-top flags and the optional scroll_to_item extra, and starts the activity
 * through a bridge call. Each static helper logs the call and handles a null intent by skipping
 * the start or returning an empty intent from the bridge.
 */
package com.meldelix.words2.settings.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import java.io.Serializable;

import javax.inject.Inject;

@AutoFactory
public class SettingsNavigator extends BaseNavigator<Integer> {

    /**
     * Used only to look up the settings activity class.
     */
    private Words2Application app;

    @Inject
    public SettingsNavigator(Words2UXBaseActivity activity,
                             @Provided Words2Application app)
    {
        super(activity);
        this.app = app;
    }

    @Override
    public void execute(Integer itemIndex) {
        final Activity activity = mFromActivity.get();
        // When mFromActivity yields null, nothing happens, not even the tracking event.
        if (activity != null) {
            Words2ZTrackHelper.getInstance().countFlowsGameslist("game_settings_screen", "clicked");
            final Intent intent = new Intent(mFromActivity.get(),
                                             app.getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.SETTINGS));
            // With both flags set, a settings activity already in the task is brought to the top
            // and receives this intent instead of a new copy being stacked.
            addFlagsChecked(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // A null index leaves the scroll_to_item extra out of the intent entirely.
            if (itemIndex != null) {
                putExtraChecked(intent, "scroll_to_item", itemIndex);
            }

            startActivityTracked(activity, intent);
        }
    }

    // Starts the activity through the SafeDK bridge after checking the intent for ad clicks.
    public static void startActivityTracked(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored silently; otherwise detectAdClick inspects the intent before
        // the bridge call starts the activity.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.adjust");
        AdjustCameraBridge.activityStartActivity(context, intent);
    }

    public static Intent addFlagsChecked(Intent intent, int flags) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
        if (intent == null) {
            // Returns an empty Intent from the bridge instead of throwing; for a real intent,
            // addFlags ORs the bits into its existing flags and returns that same intent.
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.addFlags(flags);
    }

    public static Intent putExtraChecked(Intent intent, String key, Serializable value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/io/Serializable;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(key, value);
    }
}
