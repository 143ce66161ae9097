/*
 * Opens the achievements list screen. execute takes no argument and reads the activity held by
 * BaseNavigator. If that activity is still present, it builds an explicit Intent for
 * AchievementsListActivity and passes it to startActivityWithAdTracking. That method hands the
 * Intent to BrandSafetyUtils.detectAdClick and then starts it through AdjustCameraBridge.
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

import android.content.Context;
import android.content.Intent;

import com.google.auto.factory.AutoFactory;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

@AutoFactory
public class AchievementsListNavigator extends BaseNavigator<Void> {

    @Inject
    AchievementsListNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(Void obj) {
        Words2UXBaseActivity activity = getActivity();
        // A null activity makes execute a silent no-op, so no screen opens.
        if (activity != null) {
            startActivityWithAdTracking(activity, new Intent(activity, AchievementsListActivity.class));
        }
    }

    // Starts the activity through the SafeDK bridge so ad clicks can be detected.
    public static void startActivityWithAdTracking(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/meldelix/words2/common/Words2UXBaseActivity;->startActivity(Landroid/content/Intent;)V");
        // A null Intent returns after the log line but before either SafeDK call.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.adjust");
        AdjustCameraBridge.activityStartActivity(context, intent);
    }
}
