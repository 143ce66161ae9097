/*
 * Fills the five injected fields of BaseAchievementActivity from Dagger Providers. The injector
 * keeps one Provider per field. On every call, injectMembers asks each Provider for a value and
 * passes it to a static setter that writes the field directly, which works because the fields are
 * package-private or protected and the injector is in the same package. The static setters can
 * also be called alone to set a single field.
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.wwf3.achievements.domain.AchievementsUIManager;
import com.meldelix.wwf3.hud.AchievementHudPresenterFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseAchievementActivity_MembersInjector implements MembersInjector<BaseAchievementActivity> {
    /**
     * Providers are only read in injectMembers, never at construction, so each injected instance
     * gets values fetched at that moment.
     */
    private final Provider<RecyclerViewAdapter> headerAdapterProvider;
    private final Provider<AchievementHudPresenterFactory> achievementHudPresenterFactoryProvider;
    private final Provider<AchievementsUIManager> achievementsUIManagerProvider;
    private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;
    private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

    public BaseAchievementActivity_MembersInjector(Provider<RecyclerViewAdapter> headerAdapterProvider, Provider<AchievementHudPresenterFactory> achievementHudPresenterFactoryProvider, Provider<AchievementsUIManager> achievementsUIManagerProvider, Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider) {
        this.headerAdapterProvider = headerAdapterProvider;
        this.achievementHudPresenterFactoryProvider = achievementHudPresenterFactoryProvider;
        this.achievementsUIManagerProvider = achievementsUIManagerProvider;
        this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
    }

    /**
     * Same as calling the constructor; a static entry point with the same five Providers in the
     * same order.
     */
    public static MembersInjector<BaseAchievementActivity> create(Provider<RecyclerViewAdapter> headerAdapterProvider, Provider<AchievementHudPresenterFactory> achievementHudPresenterFactoryProvider, Provider<AchievementsUIManager> achievementsUIManagerProvider, Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider) {
        return new BaseAchievementActivity_MembersInjector(headerAdapterProvider, achievementHudPresenterFactoryProvider, achievementsUIManagerProvider, offlineDialogNavigatorProvider, connectivityManagerProvider);
    }

    @Override
    public void injectMembers(BaseAchievementActivity instance) {
        injectMHeaderAdapter(instance, headerAdapterProvider.get());
        injectMAchievementHudPresenterFactory(instance, achievementHudPresenterFactoryProvider.get());
        injectMUIManager(instance, achievementsUIManagerProvider.get());
        injectMOfflineDialogNavigator(instance, offlineDialogNavigatorProvider.get());
        injectMConnectivityManager(instance, connectivityManagerProvider.get());
    }

    /**
     * Each setter overwrites the field with whatever it is given, null included, without any
     * check.
     */
    public static void injectMHeaderAdapter(BaseAchievementActivity instance, RecyclerViewAdapter headerAdapter) {
        instance.headerAdapter = headerAdapter;
    }

    public static void injectMAchievementHudPresenterFactory(BaseAchievementActivity instance, AchievementHudPresenterFactory achievementHudPresenterFactory) {
        instance.achievementHudPresenterFactory = achievementHudPresenterFactory;
    }

    /**
     * Despite the parameter name uiManager, this writes the achievementsUIManager field.
     */
    public static void injectMUIManager(BaseAchievementActivity instance, AchievementsUIManager uiManager) {
        instance.achievementsUIManager = uiManager;
    }

    public static void injectMOfflineDialogNavigator(BaseAchievementActivity instance, OfflineDialogNavigator offlineDialogNavigator) {
        instance.offlineDialogNavigator = offlineDialogNavigator;
    }

    public static void injectMConnectivityManager(BaseAchievementActivity instance, Words2ConnectivityManager connectivityManager) {
        instance.connectivityManager = connectivityManager;
    }
}
