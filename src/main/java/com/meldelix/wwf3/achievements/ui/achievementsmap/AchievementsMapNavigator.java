/*
 * Opens AchievementsMapActivity from the activity held by BaseNavigator and takes no parameter.
 * The launch goes through startActivityTracked, which logs the call, passes the intent to SafeDK's
 * ad-click detection under "com.adjust", and then starts it via AdjustCameraBridge.
 */
package com.meldelix.wwf3.achievements.ui.achievementsmap;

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
public class AchievementsMapNavigator extends BaseNavigator<Void> {

    @Inject
    AchievementsMapNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(Void param) {
        Words2UXBaseActivity activity = getActivity();
        // When no activity is available the call does nothing and no intent is built.
        if (activity != null) {
            Intent i = new Intent(activity, AchievementsMapActivity.class);
            startActivityTracked(activity, i);
        }
    }

    // Starts the activity through SafeDK's bridge so that ad clicks are detected
    public static void startActivityTracked(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/meldelix/words2/common/Words2UXBaseActivity;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns before detection and launch, so nothing starts.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.adjust");
        AdjustCameraBridge.activityStartActivity(context, intent);
    }
}
