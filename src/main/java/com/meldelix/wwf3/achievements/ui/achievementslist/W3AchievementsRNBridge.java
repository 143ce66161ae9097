/*
 * Connects React Native calls for the achievements screens to native navigators, feature flags,
 * badge counters and the achievements repository. Each show method builds its navigator from the
 * current activity on the calling thread. It then posts the work through UIUtils.runOnUIThread to
 * a small static helper, so the lambda holds only the navigator and its data. Two RNObservableInt
 * badge counters are seeded from AchievementsUIManager when the bridge is built and are then
 * overwritten only by the update methods. Fetched progress goes to the repository, followed by a
 * timestamp.
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.common.collect.Lists;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.achievements.data.responses.AchievementsResponse;
import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.words2.achievements.domain.W2AchievementsRNBridge;
import com.meldelix.words2.base.SystemTimeProvider;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNObservableInt;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.wwf3.achievements.domain.AchievementsUIManager;
import com.meldelix.wwf3.achievements.ui.AchievementBookDetailDialogNavigator;
import com.meldelix.wwf3.achievements.ui.AchievementBookDetailDialogNavigatorFactory;
import com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDialogNavigator;
import com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDialogNavigatorData;
import com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDialogNavigatorFactory;
import com.meldelix.wwf3.achievements.ui.AchievementsProfileCardBrowserNavigator;
import com.meldelix.wwf3.achievements.ui.AchievementsProfileCardBrowserNavigatorData;
import com.meldelix.wwf3.achievements.ui.AchievementsProfileCardBrowserNavigatorFactory;
import com.meldelix.wwf3.achievements.ui.achievementsmap.AchievementsMapNavigator;
import com.meldelix.wwf3.achievements.ui.achievementsmap.AchievementsMapNavigatorFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton scope means one bridge, and so one pair of badge counters, is shared by every caller
 * that injects it.
 */
@Singleton
public class W3AchievementsRNBridge extends W2AchievementsRNBridge {

    private AchievementsEOSConfig eosConfig;
    private AchievementTiersCarouselDialogNavigatorFactory tiersCarouselNavigatorFactory;
    private AchievementBookDetailDialogNavigatorFactory bookDetailNavigatorFactory;
    private AchievementsProfileCardBrowserNavigatorFactory profileCardBrowserNavigatorFactory;
    private AchievementsListNavigatorFactory listNavigatorFactory;
    private AchievementsMapNavigatorFactory mapNavigatorFactory;
    private RNHelper rnHelper;
    private RNUtilityHelper rnUtilityHelper;
    private Words2Application application;
    private AchievementsUIManager uiManager;
    private AchievementsRepository repository;
    private SystemTimeProvider timeProvider;

    /**
     * Observable badge values keyed "achievements.listBadgeCount" and
     * "achievements.mapBadgeCount"; they start at the UI manager's counts and are replaced only
     * through the two update methods below.
     */
    private RNObservableInt listBadgeCount;
    private RNObservableInt mapBadgeCount;

    @Inject
    public W3AchievementsRNBridge(AchievementsEOSConfig eosConfig,
                                  AchievementTiersCarouselDialogNavigatorFactory tiersCarouselNavigatorFactory,
                                  AchievementBookDetailDialogNavigatorFactory bookDetailNavigatorFactory,
                                  AchievementsProfileCardBrowserNavigatorFactory profileCardBrowserNavigatorFactory,
                                  AchievementsListNavigatorFactory listNavigatorFactory,
                                  AchievementsMapNavigatorFactory mapNavigatorFactory,
                                  Words2Application application,
                                  RNHelper rnHelper,
                                  RNUtilityHelper rnUtilityHelper,
                                  AchievementsUIManager uiManager,
                                  AchievementsRepository repository,
                                  SystemTimeProvider timeProvider) {

        this.eosConfig = eosConfig;
        this.tiersCarouselNavigatorFactory = tiersCarouselNavigatorFactory;
        this.bookDetailNavigatorFactory = bookDetailNavigatorFactory;
        this.profileCardBrowserNavigatorFactory = profileCardBrowserNavigatorFactory;
        this.listNavigatorFactory = listNavigatorFactory;
        this.mapNavigatorFactory = mapNavigatorFactory;
        this.uiManager = uiManager;
        this.rnHelper = rnHelper;
        this.application = application;
        this.rnUtilityHelper = rnUtilityHelper;
        this.repository = repository;
        this.timeProvider = timeProvider;

        // The counters must be created after uiManager is assigned, because their initial values
        // are read from it; moving these lines above that assignment would dereference a null
        // field.
        this.listBadgeCount = new RNObservableInt("achievements.listBadgeCount", this.uiManager.getListBadgeCount());
        this.mapBadgeCount = new RNObservableInt("achievements.mapBadgeCount", this.uiManager.getMapBadgeCount());
    }

    @Override
    public void showAchievementList() {
        // The activity is read now, on the calling thread, so the navigator is bound to whichever
        // activity is current at call time, even if it changes before the posted task runs.
        final AchievementsListNavigator navigator = this.listNavigatorFactory.create(this.application.getCurrentActivity());
        UIUtils.runOnUIThread(() -> W3AchievementsRNBridge.launchList(navigator));
    }

    /* static */
    private static void launchList(AchievementsListNavigator navigator) {
        navigator.execute(null);
    }

    @Override
    public void showAchievementMap() {
        final AchievementsMapNavigator navigator = this.mapNavigatorFactory.create(this.application.getCurrentActivity());
        UIUtils.runOnUIThread(() -> W3AchievementsRNBridge.launchMap(navigator));
    }

    /* static */
    private static void launchMap(AchievementsMapNavigator navigator) {
        navigator.execute(null);
    }

    @Override
    public void toggleAchievementList() {
        // Only notifies the UI manager; the local list counter is untouched here and changes only
        // when updateAchievementsListBadgeCount is called.
        this.uiManager.onEnterList();
    }

    @Override
    public void toggleAchievementMap() {
        this.uiManager.onEnterMap();
    }

    @Override
    public void getVariables(final Promise promise) {
        // Both flags are read on the calling thread and frozen into the map, so a config change
        // after this point does not alter the value the promise resolves with.
        boolean displayLevelsEnabled = this.eosConfig.isDisplayLevelsEnabled();
        boolean reactNativeEnabled = this.eosConfig.isReactNativeEnabled();

        final WritableMap variables = new WritableNativeMap();
        variables.putBoolean("displayLevels", displayLevelsEnabled);
        variables.putBoolean("reactNativeEnabled", reactNativeEnabled);
        // The promise is settled inside the posted task, so the JavaScript caller receives the
        // displayLevels and reactNativeEnabled entries only once that task runs.
        UIUtils.runOnUIThread(() -> W3AchievementsRNBridge.resolvePromise(promise, variables));
    }

    /* static */
    private static void resolvePromise(Promise promise, WritableMap variables) {
        promise.resolve(variables);
    }

    @Override
    public void showProfileCardsForUsers(ReadableArray userIds) {
        // The React array is first converted to Integer values, and Guava's Lists.transform then
        // wraps them in a lazy view that widens each to long on access. For example, [12, 34]
        // reads as 12L, 34L, and the view recomputes on every read instead of copying.
        final AchievementsProfileCardBrowserNavigatorData data = AchievementsProfileCardBrowserNavigatorData.create(
                Lists.transform(this.rnUtilityHelper.reactArrayToJavaIntCollection(userIds), i -> i.longValue()));
        final AchievementsProfileCardBrowserNavigator navigator = this.profileCardBrowserNavigatorFactory.create(this.application.getCurrentActivity());
        UIUtils.runOnUIThread(() -> W3AchievementsRNBridge.showProfileCards(navigator, data));
    }

    /* static */
    private static void showProfileCards(AchievementsProfileCardBrowserNavigator navigator, AchievementsProfileCardBrowserNavigatorData data) {
        navigator.execute(data);
    }

    @Override
    public void showTierBrowserForAchievementId(Double achievementId) {
        // Double.longValue truncates toward zero, so 42.9 becomes 42 and -1.5 becomes -1; a null
        // achievementId throws here, before anything is posted.
        final long achievementIdLong = achievementId.longValue();
        final AchievementTiersCarouselDialogNavigator navigator = this.tiersCarouselNavigatorFactory.create(this.application.getCurrentActivity());
        final AchievementTiersCarouselDialogNavigatorData data = AchievementTiersCarouselDialogNavigatorData.create(achievementIdLong);
        UIUtils.runOnUIThread(() -> W3AchievementsRNBridge.showTierCarousel(navigator, data));
    }

    /* static */
    private static void showTierCarousel(AchievementTiersCarouselDialogNavigator navigator, AchievementTiersCarouselDialogNavigatorData data) {
        navigator.execute(data);
    }

    @Override
    public void showBookDetailViewForLevel(Double levelId, final Promise promise) {
        final long levelIdLong = levelId.longValue();
        final AchievementBookDetailDialogNavigator navigator = this.bookDetailNavigatorFactory.create(this.application.getCurrentActivity());
        // Resolving after execute in the same task means the promise reports true only once the
        // navigator has run; if execute throws, the promise is never settled.
        UIUtils.runOnUIThread(() -> {
            W3AchievementsRNBridge.showBookDetail(navigator, levelIdLong);
            promise.resolve(true);
        });
    }

    /* static */
    private static void showBookDetail(AchievementBookDetailDialogNavigator navigator, long level) {
        // The primitive level is boxed to Long for execute.
        navigator.execute(Long.valueOf(level));
    }

    @Override
    public void updateAchievementsListBadgeCount(int value) {
        // Boxing the int and storing it through set replaces the value seeded in the constructor.
        this.listBadgeCount.set(Integer.valueOf(value));
    }

    @Override
    public void updateAchievementsMapBadgeCount(int value) {
        this.mapBadgeCount.set(Integer.valueOf(value));
    }

    @Override
    public void onFetchAchievementProgress(AchievementsResponse achievementsResponse) {
        // Progress is stored before the fetch time is stamped, so the recorded time follows a
        // completed update; if updateAchievementProgress throws, the timestamp keeps its previous
        // value.
        this.repository.updateAchievementProgress(achievementsResponse);
        this.repository.setAchievementsProgressLastFetchTime(this.timeProvider.getSystemTime());
    }
}
