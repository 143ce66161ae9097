/*
 * Debug-menu button that asks for a tiers-carousel dialog id and then opens that carousel dialog.
 * A click shows an entry dialog prefilled from ConfigManager. On completion the entered id is
 * parsed, stored under the same key, read back from ConfigManager and wrapped into navigator data.
 * Unlike the level-up button, the navigator is injected ready-made rather than created for the
 * activity.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import android.app.Activity;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDialogNavigator;
import com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDialogNavigatorData;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogPresenterData;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogView;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugAchievementTiersCarouselDialogPresenter extends DebugMenuButtonPresenter {
    private AchievementTiersCarouselDialogNavigator navigator;
    /**
     * Typed as plain Activity although a Words2UXBaseActivity is injected; because it is weak,
     * get() yields null once the activity is gone.
     */
    private WeakReference<Activity> activityRef;

    private ConfigManager configManager;

    @Inject
    public DebugAchievementTiersCarouselDialogPresenter(AchievementTiersCarouselDialogNavigator navigator,
                                                        ConfigManager configManager,
                                                        Words2UXBaseActivity activity) {
        this.navigator = navigator;
        this.configManager = configManager;
        activityRef = new WeakReference<>(activity);

        setText(mContext.getString(R.string.debug_achievements_tier_carousel_dialog));
    }

    @Override
    public void onButtonClicked() {
        // Prefill is the stored id, or 1 when "debug_achievement_tiers_dialog_id" has never been
        // written.
        DebugMenuDialogPresenterData dialogPresenterData = DebugMenuDialogPresenterData
                .builder()
                .title(mContext.getString(R.string.debug_achievements_set_tier_carousel_dialog_id_title))
                .defaultValue(Long.toString(configManager.getLong("debug_achievement_tiers_dialog_id", 1)))
                .debugMenuDialogCallback(new AppModelCallback<String>() {
                    @Override
                    public void onComplete(String dialogIdString) {
                        // Long.parseLong throws NumberFormatException unless the entry is a
                        // decimal long.
                        long updatedDialogId = Long.parseLong(dialogIdString);
                        configManager.setLong("debug_achievement_tiers_dialog_id", updatedDialogId);

                        // The id is re-read from ConfigManager after the write instead of reusing
                        // updatedDialogId, so the navigator gets whatever ConfigManager returns
                        // for the key, falling back to 1.
                        AchievementTiersCarouselDialogNavigatorData navigatorData = AchievementTiersCarouselDialogNavigatorData
                                .create(configManager.getLong("debug_achievement_tiers_dialog_id", 1));

                        navigator.execute(navigatorData);
                    }

                    @Override
                    public void onError(AppModelErrorCode errorCode, String errorMessage) {}
                })
                .build();

        // Shows only the entry dialog; the carousel opens later, from onComplete.
        DebugMenuDialogView
                .create(activityRef.get(), dialogPresenterData)
                .show();
    }
}
