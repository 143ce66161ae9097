/*
 * Opens the profile card browser dialog for a list of user ids. execute returns quietly when there
 * is no activity. It logs through ExceptionLogger and returns when the id list is null, and
 * otherwise builds and shows a new dialog. Instances come from
 * AchievementsProfileCardBrowserNavigatorFactory, which supplies the logger while the caller
 * passes the activity. The static block runs an empty, timed hook only when DexBridge reports
 * "com.adjust" enabled.
 */
package com.meldelix.wwf3.achievements.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

@AutoFactory
public class AchievementsProfileCardBrowserNavigator extends BaseNavigator<AchievementsProfileCardBrowserNavigatorData> {
    /**
     * Tag passed with each ExceptionLogger message from this class.
     */
    private static final String TAG = "AchievementsProfileCardBrowserNavigator";
    private final ExceptionLogger exceptionLogger;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/AchievementsProfileCardBrowserNavigator;-><clinit>()V");
        // The hook is empty, so whichever branch runs, the class ends up in the same state.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/achievements/ui/AchievementsProfileCardBrowserNavigator;-><clinit>()V");
            safedk_AchievementsProfileCardBrowserNavigator_clinit();
            instance.stopMeasure("Lcom/meldelix/wwf3/achievements/ui/AchievementsProfileCardBrowserNavigator;-><clinit>()V");
        }
    }

    AchievementsProfileCardBrowserNavigator(Words2UXBaseActivity activity, @Provided ExceptionLogger exceptionLogger) {
        super(activity);
        this.exceptionLogger = exceptionLogger;
    }

    @Override
    public void execute(AchievementsProfileCardBrowserNavigatorData data) {
        // BaseNavigator can hand back no activity. In that case nothing is shown and nothing is
        // logged.
        Words2UXBaseActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Only null is rejected; an empty list passes and opens a dialog with no ids.
        if (data.userIds() == null) {
            exceptionLogger.log(TAG, "List of UserIds is null");
            return;
        }
        new AchievementsProfileCardBrowserDialog(activity, data.userIds()).show();
    }

    static void safedk_AchievementsProfileCardBrowserNavigator_clinit() {}
}
