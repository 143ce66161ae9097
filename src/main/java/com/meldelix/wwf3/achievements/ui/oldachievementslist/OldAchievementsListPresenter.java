/*
 * Loads achievement categories, then achievements, and shows cards for the selected category in
 * the fragment's grid. On entering the fragment it shows a single loading cell and starts the
 * category load. When categories arrive, the first becomes current, the tabs are built and the
 * achievements load starts. Each category change filters the stored achievements off the main
 * thread, maps them to card presenters and hands the list to the fragment on the main thread. The
 * subscription field tracks the run in flight so that a newer choice cancels it.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import androidx.annotation.UiThread;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.achievements.domain.Achievement;
import com.meldelix.words2.achievements.domain.AchievementCategory;
import com.meldelix.words2.achievements.domain.GetAchievementCategoriesUseCase;
import com.meldelix.words2.achievements.domain.GetAchievementsUseCase;
import com.meldelix.words2.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.friendslist.ui.FullScreenLoadingPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

@PerFragment
public class OldAchievementsListPresenter extends BaseFragmentPresenter<OldAchievementsListFragment> {

    /**
     * This tag is passed to the exception logger by logError.
     */
    private static final String LOG_TAG = "OldAchievementsListPresenter";

    static {
        // The static block runs once when the class loads. onClassInit is empty, so the block only
        // logs and, when the other SDK key is enabled, records timing.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/oldachievementslist/OldAchievementsListPresenter;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/wwf3/achievements/ui/oldachievementslist/OldAchievementsListPresenter;-><clinit>()V");
            onClassInit();
            instance.stopMeasure("Lcom/meldelix/wwf3/achievements/ui/oldachievementslist/OldAchievementsListPresenter;-><clinit>()V");
        }
    }

    private final GetAchievementCategoriesUseCase getCategoriesUseCase;
    private final GetAchievementsUseCase getAchievementsUseCase;
    private final AchievementCardPresenterFactory achievementCardPresenterFactory;
    private ExceptionLogger exceptionLogger;

    /**
     * This holds the current filter run. showPresenters clears it once that run's result has been
     * delivered.
     */
    private Subscription subscription;

    private List<AchievementCategory> categories;
    private List<Achievement> achievements;
    private AchievementCategory currentCategory;

    private boolean loaded;

    @Inject
    OldAchievementsListPresenter(OldAchievementsListFragment view,
                                 GetAchievementCategoriesUseCase getAchievementCategoriesUseCase,
                                 GetAchievementsUseCase getAchievementsUseCase,
                                 AchievementCardPresenterFactory achievementCardPresenterFactory,
                                 ExceptionLogger exceptionLogger) {
        super(view);
        getCategoriesUseCase = getAchievementCategoriesUseCase;
        this.getAchievementsUseCase = getAchievementsUseCase;
        this.achievementCardPresenterFactory = achievementCardPresenterFactory;
        this.exceptionLogger = exceptionLogger;
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();

        if (!loaded) {
            // Capacity 1 fits the single loading cell shown until cards are ready.
            List<FullScreenLoadingPresenter> loadingPresenters = new ArrayList<>(1);
            loadingPresenters.add(new FullScreenLoadingPresenter());
            mFragmentView.setRecyclerViewPresenters(loadingPresenters);
            loadCategories();
        }
    }

    private void loadCategories() {
        // Results arrive in onCategoriesLoaded, and the subscription is handed to the base
        // presenter through registerSubscription.
        registerSubscription(getCategoriesUseCase.execute(null, categories -> onCategoriesLoaded(categories)));
    }

    private void onCategoriesLoaded(List<AchievementCategory> achievementCategories) {
        categories = achievementCategories;
        // The list must be non-empty, because its first category becomes current by default.
        currentCategory = categories.get(0);
        // Tabs exist before achievements load, so a tab tap can arrive while achievements is still
        // null; updateAchievementList then shows the loading cell.
        mFragmentView.setCategories(categories);
        loadAchievements();
    }

    private void loadAchievements() {
        // ignoreError drops errors from this load, so the loading cell stays on screen.
        registerSubscription(getAchievementsUseCase.execute(null, achievements -> onAchievementsLoaded(achievements), OldAchievementsListPresenter::ignoreError));
    }

    private void onAchievementsLoaded(List<Achievement> achievements) {
        this.achievements = achievements;
        // The filter uses whichever category is current when the data arrives, which a tab tap may
        // have changed in the meantime.
        updateAchievementList(currentCategory);
    }

    @UiThread
    private void updateAchievementList(AchievementCategory category) {

        // When isEmpty reports no achievements, the loading cell is shown instead of an empty
        // grid.
        if (!ListUtils.isEmpty(achievements)) {

            // An earlier run that is still going is cancelled, so its result for an older category
            // cannot replace the newer cards.
            if (subscription != null) {
                subscription.unsubscribe();
                subscription = null;
            }

            // Example: with achievements in categories A, B, A and category A, filter keeps two,
            // map makes two card presenters, and toList emits one list of two. Filtering runs on
            // the executor scheduler and delivery runs on the main thread.
            subscription = Observable.from(achievements)
                    .filter(achievement -> matchesCategory(category, achievement))
                    .map(achievementCardPresenterFactory::create)
                    .toList()
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .observeOn(mainThreadScheduler())
                    .subscribe(cardPresenters -> showPresenters(cardPresenters), throwable -> logError(throwable));

            // The same run is also registered with the base presenter, so both the field and that
            // registration refer to it.
            registerSubscription(subscription);
        } else {
            List<FullScreenLoadingPresenter> loadingPresenters = new ArrayList<>(1);
            loadingPresenters.add(new FullScreenLoadingPresenter());
            mFragmentView.setRecyclerViewPresenters(loadingPresenters);
        }
    }

    private static Boolean matchesCategory(AchievementCategory category, Achievement achievement) {
        // ALL matches every achievement. Other categories are compared with ==, so an
        // achievement's category must be the very same instance as the tab's category.
        return category == AchievementCategory.ALL || achievement.category() == category;
    }

    private void showPresenters(List<AchievementCardPresenter> cardPresenters) {
        mFragmentView.setRecyclerViewPresenters(cardPresenters);
        // Clearing the field marks that no run is in flight, so the next update has nothing to
        // cancel.
        subscription = null;
    }

    private void logError(Throwable throwable) {
        exceptionLogger.caughtException(LOG_TAG, throwable);
    }

    private static void ignoreError(Throwable throwable) {

    }

    public void setCurrentCategoryPosition(int position) {
        // The position is a tab index and indexes the list given to setCategories. Before
        // categories load, categories is null and this throws NullPointerException.
        currentCategory = categories.get(position);
        updateAchievementList(currentCategory);
    }

    /**
     * Main thread scheduler through the SafeDK bridge; unmeasured when the SDK is disabled.
     */
    public static Scheduler mainThreadScheduler() {
        Logger.d("RxAndroid|SafeDK: Call> Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        // Both branches return AndroidSchedulers.mainThread(); they differ only in whether the
        // call is timed.
        if (!DexBridge.isSDKEnabled("rx.android")) {
            return AndroidSchedulers.mainThread();
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("rx.android", "Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        Scheduler scheduler = AndroidSchedulers.mainThread();
        instance.stopMeasure("Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        return scheduler;
    }

    /**
     * The method is empty; the static block calls it between its timing marks.
     */
    static void onClassInit() {
    }

}
