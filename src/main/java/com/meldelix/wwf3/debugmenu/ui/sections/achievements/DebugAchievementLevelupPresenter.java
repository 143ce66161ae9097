/*
 * Debug-menu button that lets a tester pick an achievement level and then opens the level-up
 * dialog for it. A click shows a text-entry dialog prefilled from ConfigManager. On completion the
 * text is parsed, stored back under the same key and passed as newLevel to a navigator created for
 * the activity. The activity is held weakly, so the dialog and the navigator each get whatever the
 * reference still yields when they run.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.achievements.data.AchievementLevelupDialogPresenterData;
import com.meldelix.wwf3.achievements.ui.AchievementLevelupDialogNavigatorFactory;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogPresenterData;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogView;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugAchievementLevelupPresenter extends DebugMenuButtonPresenter {
    /**
     * ConfigManager key for the last chosen level, shared by the read that prefills the dialog and
     * the write after entry.
     */
    private static String levelKeyName = "debug_achievement_levelup_level";

    private AchievementLevelupDialogNavigatorFactory navigatorFactory;
    /**
     * Weak so the presenter does not keep the activity alive; get() returns null once the activity
     * has been collected.
     */
    private WeakReference<Words2UXBaseActivity> activityRef;
    private ConfigManager configManager;

    // SafeDK start-up timing around the static initializer
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/debugmenu/ui/sections/achievements/DebugAchievementLevelupPresenter;-><clinit>()V");
        // Timing and the call to safedkStaticInit run only when DexBridge reports the com.adjust
        // SDK as enabled; the log line above runs either way.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/wwf3/debugmenu/ui/sections/achievements/DebugAchievementLevelupPresenter;-><clinit>()V");
            safedkStaticInit();
            instance.stopMeasure("Lcom/meldelix/wwf3/debugmenu/ui/sections/achievements/DebugAchievementLevelupPresenter;-><clinit>()V");
        }
    }

    @Inject
    DebugAchievementLevelupPresenter(AchievementLevelupDialogNavigatorFactory navigatorFactory,
                                     Words2UXBaseActivity activity,
                                     ConfigManager configManager) {
        this.navigatorFactory = navigatorFactory;
        this.configManager = configManager;

        activityRef = new WeakReference<>(activity);

        setText(mContext.getString(R.string.debug_achievements_level_up));
    }

    @Override
    public void onButtonClicked() {
        // Prefill is the stored level, or 2 when the key has never been set; for example, after an
        // earlier entry of 7 the dialog opens showing "7".
        DebugMenuDialogPresenterData dialogPresenterData = DebugMenuDialogPresenterData
                .builder()
                .title(mContext.getString(R.string.debug_achievements_level_up_select))
                .defaultValue(Long.toString(configManager.getLong(levelKeyName, 2)))
                .debugMenuDialogCallback(new AppModelCallback<String>() {
                    @Override
                    public void onComplete(String levelString) {
                        // The entry must be a decimal long; Long.parseLong throws
                        // NumberFormatException for text such as "abc".
                        long newLevel = Long.parseLong(levelString);
                        // Stored before navigating, so the next click prefills with this level.
                        configManager.setLong(levelKeyName, newLevel);

                        // The navigator is created at completion time, for whatever activity the
                        // weak reference yields then, not at click time.
                        navigatorFactory.create(activityRef.get())
                                .execute(AchievementLevelupDialogPresenterData.builder()
                                .newLevel(newLevel)
                                .build());
                    }

                    @Override
                    public void onError(AppModelErrorCode errorCode, String errorMessage) {}
                })
                .build();

        DebugMenuDialogView.create(activityRef.get(), dialogPresenterData).show();
    }

    static void safedkStaticInit() {}
}
