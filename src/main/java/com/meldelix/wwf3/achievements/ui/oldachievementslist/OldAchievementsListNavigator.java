/*
 * Opens the achievements list activity from the injected host activity, starting it through a
 * SafeDK helper instead of calling startActivity directly.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import android.content.Context;
import android.content.Intent;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public class OldAchievementsListNavigator extends BaseNavigator<Void> {

    @Inject
    OldAchievementsListNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(Void aVoid) {
        Words2UXBaseActivity activity = getActivity();

        // When getActivity returns null, no activity is started and execute returns without
        // effect.
        if (activity != null) {
            launchActivity(activity, new Intent(activity, OldAchievementsListActivity.class));
        }
    }

    /**
     * Starts the activity through the SafeDK bridge; a null intent is ignored.
     */
    public static void launchActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/meldelix/words2/common/Words2UXBaseActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // The intent goes through an ad-click check before AdjustCameraBridge starts it from the
        // given context.
        BrandSafetyUtils.detectAdClick(intent, "com.adjust");
        AdjustCameraBridge.activityStartActivity(context, intent);
    }

}
