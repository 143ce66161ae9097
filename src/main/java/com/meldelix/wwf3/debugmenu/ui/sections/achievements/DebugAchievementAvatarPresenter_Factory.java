/*
 * Dagger factory for DebugAchievementAvatarPresenter. It holds providers for the user center and
 * the activity, and get() passes fresh values from them to the package-private constructor, so
 * each call returns a new presenter. The static create and newDebugAchievementAvatarPresenter
 * methods offer the same construction from providers or from ready instances.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugAchievementAvatarPresenter_Factory implements Factory<DebugAchievementAvatarPresenter> {
    private final Provider<Words2UserCenter> userCenterProvider;
    
    private final Provider<Words2UXBaseActivity> activityProvider;
    
    public DebugAchievementAvatarPresenter_Factory(Provider<Words2UserCenter> userCenterProvider, Provider<Words2UXBaseActivity> activityProvider) {
        this.userCenterProvider = userCenterProvider;
        this.activityProvider = activityProvider;
    }
    
    @Override
    public DebugAchievementAvatarPresenter get() {
        // Providers are queried in constructor-argument order: the user center first, then the
        // activity.
        return new DebugAchievementAvatarPresenter(userCenterProvider.get(), activityProvider.get());
    }
    
    public static Factory<DebugAchievementAvatarPresenter> create(Provider<Words2UserCenter> userCenterProvider, Provider<Words2UXBaseActivity> activityProvider) {
        return new DebugAchievementAvatarPresenter_Factory(userCenterProvider, activityProvider);
    }
    
    public static DebugAchievementAvatarPresenter newDebugAchievementAvatarPresenter(Words2UserCenter userCenter, Words2UXBaseActivity activity) {
        return new DebugAchievementAvatarPresenter(userCenter, activity);
    }
}
