/*
 * Keeps achievement definitions, per-achievement tiers and level data in local database storages,
 * fills them from a remote provider, and pushes freshly reloaded achievement lists to subscribers
 * through a relay. Network results are mapped to pairs of one achievement row and its tier rows
 * and saved row by row. The whole list is then read back from the database, so the relay carries
 * what storage holds rather than the raw response. getAchievements starts with the cached list
 * and, when that list is empty, triggers a single definitions fetch, which may in turn start a
 * progress fetch that feeds the relay. Fetch timestamps and onboarding flags live in the storage
 * service, and a failed cache read sets the definition fetch time back to zero.
 */
package com.meldelix.words2.achievements.data;

import android.util.Log;

import androidx.core.util.Pair;

import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.words2.achievements.data.mappers.AchievementAndTierDatabaseModelListMapper;
import com.meldelix.words2.achievements.data.mappers.AchievementAndTierDatabaseModelMapper;
import com.meldelix.words2.achievements.data.mappers.AchievementLevelsModelMapper;
import com.meldelix.words2.achievements.data.mappers.AchievementTierDatabaseModelMapper;
import com.meldelix.words2.achievements.data.responses.AchievementCompletedZoomMessage;
import com.meldelix.words2.achievements.data.responses.AchievementLevels;
import com.meldelix.words2.achievements.data.responses.AchievementResponse;
import com.meldelix.words2.achievements.data.responses.AchievementsResponse;
import com.meldelix.words2.achievements.domain.Achievement;
import com.meldelix.words2.achievements.domain.AchievementCategory;
import com.meldelix.words2.achievements.domain.AchievementMapper;
import com.meldelix.words2.achievements.domain.AchievementWithTiers;
import com.meldelix.words2.achievements.domain.AchievementWithTiersMapper;
import com.meldelix.words2.base.SystemTimeProvider;
import com.meldelix.words2.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.words2.common.network.utils.RetryExponentialBackoff;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf2.free.AchievementsStorageService;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class AchievementsRepository {
    /**
     * Tag for the debug log line written when the definitions fetch fails.
     */
    private static final String logTag = AchievementsRepository.class.getSimpleName();

    /**
     * A PublishRelay keeps no last value, so a subscriber sees only lists pushed after it
     * subscribed; getAchievements prepends the cached list to cover that gap. A relay emits no
     * terminal events, so a failed fetch does not end subscribers' streams.
     */
    private Relay<List<Achievement>, List<Achievement>> achievementsRelay = PublishRelay.create();

    private AchievementsProvider achievementsProvider;
    private final AchievementDatabaseStorage achievementDatabaseStorage;
    private AchievementTierDatabaseModelMapper achievementTierDatabaseModelMapper;
    private AchievementsStorageService storageService;
    private final AchievementTierDatabaseStorage achievementTierDatabaseStorage;
    private AchievementAndTierDatabaseModelListMapper achievementAndTierDatabaseModelListMapper;
    private AchievementWithTiersMapper achievementWithTiersMapper;
    private AchievementAndTierDatabaseModelMapper achievementAndTierDatabaseModelMapper;
    private AchievementLevelsModelMapper achievementLevelsModelMapper;
    private AchievementMapper achievementMapper;
    private final AchievementLevelsDatabaseStorage achievementLevelsDatabaseStorage;
    private SystemTimeProvider systemTimeProvider;
    private ExceptionLogger exceptionLogger;

    /**
     * One-shot guard so that fetchDefinitionsIfEmpty starts at most one definitions fetch per
     * repository instance; nothing in this class sets it back to false.
     */
    private boolean definitionsFetchRequested;

    @Inject
    AchievementsRepository(AchievementsProvider achievementsProvider,
                           AchievementsStorageService storageService,
                           AchievementDatabaseStorage achievementDatabaseStorage,
                           AchievementTierDatabaseStorage achievementTierDatabaseStorage,
                           AchievementLevelsDatabaseStorage achievementLevelsDatabaseStorage,
                           AchievementAndTierDatabaseModelListMapper achievementAndTierDatabaseModelListMapper,
                           AchievementMapper achievementMapper,
                           AchievementTierDatabaseModelMapper achievementTierDatabaseModelMapper,
                           AchievementWithTiersMapper achievementWithTiersMapper,
                           AchievementLevelsModelMapper achievementLevelsModelMapper,
                           AchievementAndTierDatabaseModelMapper achievementAndTierDatabaseModelMapper,
                           SystemTimeProvider systemTimeProvider,
                           ExceptionLogger exceptionLogger) {

        this.achievementsProvider = achievementsProvider;
        this.storageService = storageService;
        this.achievementDatabaseStorage = achievementDatabaseStorage;
        this.achievementTierDatabaseModelMapper = achievementTierDatabaseModelMapper;
        this.achievementLevelsDatabaseStorage = achievementLevelsDatabaseStorage;
        this.achievementTierDatabaseStorage = achievementTierDatabaseStorage;
        this.achievementAndTierDatabaseModelListMapper = achievementAndTierDatabaseModelListMapper;
        this.achievementWithTiersMapper = achievementWithTiersMapper;
        this.achievementAndTierDatabaseModelMapper = achievementAndTierDatabaseModelMapper;
        this.achievementMapper = achievementMapper;
        this.achievementLevelsModelMapper = achievementLevelsModelMapper;
        this.systemTimeProvider = systemTimeProvider;
        this.exceptionLogger = exceptionLogger;
    }

    // live data for actual achievement definitions and progress, persisted to disk
    public Observable<List<Achievement>> getAchievements() {
        // The achievement table read inside loadCachedAchievements (find()) runs when this method
        // is called, because the argument to Observable.from is evaluated at once; the per-row
        // tier lookups run only on subscription. Every emission, cached or from the relay, passes
        // through fetchDefinitionsIfEmpty.
        return achievementsRelay
                .startWith(loadCachedAchievements()) // load achievements from DB and emit
                .doOnNext(this::fetchDefinitionsIfEmpty); // fetch achievements if there isn't any
    }

    private void fetchDefinitionsIfEmpty(List<Achievement> achievements) {
        // The flag is set before the fetch starts, so a second empty list emitted while the first
        // fetch is still running does not start another one.
        if(ListUtils.isEmpty(achievements) && !definitionsFetchRequested) {
            definitionsFetchRequested = true;
            fetchAchievementDefinitions();
        }
    }

    Observable<List<Achievement>> loadCachedAchievements() {
        // Joins each achievement row with its tiers by serverId, maps the pair to a domain
        // Achievement, drops HIDDEN ones and collects the rest into one list; an empty table
        // yields an empty list, not an error.
        return Observable
                .from(achievementDatabaseStorage.find())
                .map(this::pairWithTierList)
                .map(this::mapToAchievement)
                .filter(AchievementsRepository::isNotExcludedCategory) // give back the actual list of achievements
                .toList()
                .doOnError(this::resetDefinitionFetchTimeOnError);
    }

    /**
     * The raw Pair holds the achievement row as first and its tier list as second, which is the
     * order the mapper reads.
     */
    private Pair pairWithTierList(AchievementDatabaseModel ach) {
        List<AchievementTierDatabaseModel> tiers = achievementTierDatabaseStorage.getTiersForAchievement(ach.serverId());
        return new Pair(ach, tiers);
    }

    private Achievement mapToAchievement(Pair pair) {
        return achievementMapper.map(pair);
    }

    /**
     * Returns a boxed Boolean because the filter takes a function returning Boolean.
     */
    private static Boolean isNotExcludedCategory(Achievement achievement) {
        return achievement.category() != AchievementCategory.HIDDEN;
    }

    private void resetDefinitionFetchTimeOnError(Throwable throwable) {
        storageService.setAchievementsDefinitionLastFetchTime(0L);
    }

    public void fetchAchievementDefinitions() {
        // Fire-and-forget: the method subscribes itself and returns nothing. The network call and
        // every later step run on the executor scheduler, and failures are retried with
        // exponential backoff before they reach the steps below.
        achievementsProvider.getAchievements()
                .retryWhen(new RetryExponentialBackoff())
                .subscribeOn(W2Schedulers.executorScheduler())
                .doOnNext(this::recordDefinitionFetchTime)
                .map(this::mapDefinitionsResponse) // map the api response to a list of achievement pairs
                .doOnError(AchievementsRepository::logFetchError)
                .doOnNext(this::saveAchievementPairs) // persist each achievement pair to its respective db
                .subscribe(this::maybeFetchProgress, exceptionLogger::caughtException);
    }

    private void recordDefinitionFetchTime(AchievementsResponse achievementsResponse) {
        storageService.setAchievementsDefinitionLastFetchTime(systemTimeProvider.getSystemTime());
    }

    private List mapDefinitionsResponse(AchievementsResponse achievementsResponse) {
        return achievementAndTierDatabaseModelListMapper.map(achievementsResponse);
    }

    private static void logFetchError(Throwable error) {
        Log.d(logTag, "fetchAchievementDefinitions:error " + error.toString());
    }

    // after definitions are stored, fetch progress if the user cold launched more than twice and progress is stale
    private void maybeFetchProgress(List<Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>> achievementPairs) {
        if (storageService.hasColdLaunchedMoreThanTwice() && shouldFetchAchievementsProgress()) {
            fetchAchievementProgress();
            // The progress fetch time is written right after the asynchronous fetch is started,
            // not when it completes, so a fetch that later fails still counts as recent for
            // shouldFetchAchievementsProgress.
            setAchievementsProgressLastFetchTime(systemTimeProvider.getSystemTime());
        }
    }

    public void fetchAchievementProgress() {
        // Uses the same retry and scheduler as the definitions fetch. After saving, the list sent
        // to the relay is read back from the database, so it holds every stored achievement minus
        // HIDDEN ones, not just those in this response.
        achievementsProvider.getAchievementsProgress()
                .retryWhen(new RetryExponentialBackoff())
                .subscribeOn(W2Schedulers.executorScheduler())
                .map(achievementAndTierDatabaseModelListMapper::map) // map the response results to a tuple list
                .doOnNext(this::saveAchievementPairs) // persist tuple list to database
                .flatMap(this::reloadAfterProgressFetch) // put the entire thing back together as a list and emit to subscriber
                .subscribe(this::emitProgressAchievements, exceptionLogger::caughtException);
    }

    /**
     * The saved pairs are ignored; only the timing matters, so the reload starts after saving.
     */
    private Observable<List<Achievement>> reloadAfterProgressFetch(List<Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>> achievements) {
        return loadCachedAchievements();
    }

    private void emitProgressAchievements(List<Achievement> completeAchievements) {
        achievementsRelay.call(completeAchievements);
    }

    public void updateAchievementProgress(AchievementsResponse achievementsResponse) {
        // Follows the same save, reload and emit path as fetchAchievementProgress, but for a
        // response already in hand, so there is no network call and no retry.
        Observable.just(achievementsResponse)
                .subscribeOn(W2Schedulers.executorScheduler())
                .map(achievementAndTierDatabaseModelListMapper::map)
                .doOnNext(this::saveAchievementPairs)
                .flatMap(this::reloadAfterUpdate)
                .subscribe(this::emitUpdatedAchievements, exceptionLogger::caughtException);
    }

    private Observable<List<Achievement>> reloadAfterUpdate(List<Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>> achievements) {
        return loadCachedAchievements();
    }

    private void emitUpdatedAchievements(List<Achievement> completeUpdatedAchievements) {
        achievementsRelay.call(completeUpdatedAchievements);
    }

    /**
     * Runs synchronously on the caller's thread and emits nothing to the relay; subscribers see
     * the change at the next reload.
     */
    public void persistAchievementResponse(AchievementResponse achievementResponse) {
        saveAchievementPair(achievementAndTierDatabaseModelMapper.map(achievementResponse));
    }

    public void persistAchievementTierResponse(AchievementCompletedZoomMessage zoomMessage) {
        // Saves the single tier row built from the message; the achievement row itself is not
        // written.
        achievementTierDatabaseStorage.save(achievementTierDatabaseModelMapper.mapZoom(zoomMessage));
    }

    private void saveAchievementPairs(List<Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>> achievementWithTiers) {
        for (int i = 0; i < achievementWithTiers.size(); i++) {
            saveAchievementPair(achievementWithTiers.get(i));
        }
    }

    /**
     * The achievement row is saved before its tiers, and an empty tier list saves only the row.
     * Each save is a separate call, so a failure partway leaves the earlier rows saved.
     */
    private void saveAchievementPair(Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>> achievementWithTiers) {
        achievementDatabaseStorage.save(achievementWithTiers.first);
        List<AchievementTierDatabaseModel> tiers = achievementWithTiers.second;
        if (!ListUtils.isEmpty(tiers)) {
            for (int i = 0; i < tiers.size(); i++) {
                achievementTierDatabaseStorage.save(tiers.get(i));
            }
        }
    }

    public Observable<AchievementWithTiers> getAchievementWithTiers(long serverId) {
        // defer moves the database read to subscription time, so each subscriber gets current
        // data. A missing row becomes onError, and any error in this chain, not-found included,
        // also zeroes the definition fetch time.
        return Observable
                .defer(() -> getCachedAchievementModel(serverId))
                .map(this::pairWithTierModels)
                .map(this::mapToAchievementWithTiers)
                .doOnError(this::resetDefinitionTimeOnWithTiersError);
    }

    private Observable<AchievementDatabaseModel> getCachedAchievementModel(long serverId) {
        try {
            return Observable.just(achievementDatabaseStorage.get(serverId));
        } catch (ModelObjectNotFoundException onf) {
            return Observable.error(onf);
        }
    }

    private Pair pairWithTierModels(AchievementDatabaseModel ach) {
        List<AchievementTierDatabaseModel> tiers = achievementTierDatabaseStorage.getTiersForAchievement(ach.serverId());
        return new Pair(ach, tiers);
    }

    private AchievementWithTiers mapToAchievementWithTiers(Pair pair) {
        return achievementWithTiersMapper.map(pair);
    }

    private void resetDefinitionTimeOnWithTiersError(Throwable throwable) {
        storageService.setAchievementsDefinitionLastFetchTime(0L);
    }

    public Observable<AchievementLevelsDatabaseModel> getAchievementLevel(long level) {
        try {
            // Unlike getAchievementWithTiers, the read happens when this method is called, and a
            // missing level yields an Observable that completes with no item instead of an error.
            return Observable.just(achievementLevelsDatabaseStorage.get(level));
        } catch (ModelObjectNotFoundException ne) {
            return Observable.empty();
        }
    }

    public Observable<List<AchievementTierDatabaseModel>> getCompletedTiers() {
        // The completed tiers are read when this method is called, and that same list is given to
        // every subscriber.
        return Observable.just(achievementTierDatabaseStorage.getCompletedTiers());
    }

    public Observable<AchievementLevels> fetchAchievementLevels() {
        // Nothing runs until the caller subscribes, and this method sets no scheduler. Levels are
        // saved before the fetch time is recorded, so a failed save leaves the stored level fetch
        // time unchanged.
        return achievementsProvider.getLevels()
                .retryWhen(new RetryExponentialBackoff())
                .doOnNext(this::saveLevels)
                .doOnNext(this::recordLevelFetchTime);
    }

    private void saveLevels(AchievementLevels achievementLevels) {
        // map levels
        List<AchievementLevelsDatabaseModel> mappedLevels = achievementLevelsModelMapper.map(achievementLevels);
        for (AchievementLevelsDatabaseModel level : mappedLevels) {
            achievementLevelsDatabaseStorage.save(level);
        }
    }

    private void recordLevelFetchTime(AchievementLevels achievementLevels) {
        storageService.setLevelLastFetchTime(systemTimeProvider.getSystemTime());
    }

    /**
     * Keys are level numbers written as decimal strings; values are passed on as completion dates
     * without parsing.
     */
    public void updateLevelUpDates(Map<String, String> levelCompletedDates) {
        if (MapUtils.isEmpty(levelCompletedDates)) {
            return;
        }
        long localLastLevelCompleted = storageService.getLastLevelCompleted();
        final long numLevels = achievementLevelsDatabaseStorage.numberOfLevels();
        // All work is skipped once the stored last completed level has reached the number of
        // stored levels.
        if(localLastLevelCompleted < numLevels) {
            long highestLevel = 0;

            Set<Map.Entry<String, String>> entries = levelCompletedDates.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                // A key that is not a decimal number throws NumberFormatException out of this
                // method; any levels already updated earlier in the loop stay updated.
                long key = Long.valueOf(entry.getKey());
                String val = entry.getValue();
                // Example: stored last level 3, ten levels, map {"2": a, "4": b, "5": c}. Level 2
                // is skipped, levels 4 and 5 get their dates, highestLevel ends at 5, and the
                // stored last level becomes 5.
                if (localLastLevelCompleted < key) {
                    achievementLevelsDatabaseStorage.updateCompletedDate(key, val);
                }
                // Takes the maximum over all keys, including those at or below the stored level;
                // it is written only when higher, so the stored last level never goes down here.
                if (highestLevel < key) {
                    highestLevel = key;
                }
            }
            if(localLastLevelCompleted < highestLevel) {
                storageService.setLastLevelCompleted(highestLevel);
            }
        }
    }

    public boolean shouldFetchAchievementsProgress() {
        long lastFetchTime = getAchievementsProgressLastFetchTime();
        // A stored time of zero or less, meaning never fetched or reset, always asks for a fetch.
        if (lastFetchTime <= 0) {
            return true;
        }

        long systemTime = systemTimeProvider.getSystemTime();
        // Times are compared in milliseconds. Example: an interval of 3600 s gives 3,600,000 ms; a
        // last fetch at 1,000,000 and a current time of 4,700,000 differ by 3,700,000, so this
        // returns true, while a difference of exactly 3,600,000 returns false.
        return systemTime - lastFetchTime > TimeUnit.SECONDS.toMillis(Words2Config.getAchievementProgressStalenessIntervalSeconds());
    }

    public void updateLevelXpGoal(long level, long newXPGoal) {
        achievementLevelsDatabaseStorage.updateLevelXPGoal(level, newXPGoal);
    }

    public void setHasSeenAchievementsGamelistFtue(boolean hasSeenFtue) {
        storageService.setHasSeenAchievementsGamelistFtue(hasSeenFtue);
    }

    public boolean getHasSeenAchievementsGameslistFtue() {
        return storageService.getHasSeenAchievementsGameslistFtue();
    }

    public void setShowGameslistFtueBadge(boolean showGameslistFtueBadge) {
        storageService.setShowGameslistFtueBadge(showGameslistFtueBadge);
    }

    public boolean getShowGameslistFtueBadge() {
        return storageService.getShowGameslistFtueBadge();
    }

    public void setHasSeenAchievementsListFtue() {
        storageService.setHasSeenAchievementsListFtue();
    }

    public boolean getHasSeenAchievementsListFtue() {
        return storageService.getHasSeenAchievementsListFtue();
    }

    public void setAchievementsCompletedFTUESeen() {
        storageService.setAchievementsCompletedFTUESeen();
    }

    public boolean getAchievementsCompletedFTUESeen() {
        return storageService.getAchievementsCompletedFTUESeen();
    }

    public long getAchievementsDefinitionLastFetchTime() {
        return storageService.getAchievementsDefinitionLastFetchTime();
    }

    public long getLevelLastFetchTime() {
        return storageService.getLevelLastFetchTime();
    }

    public boolean hasAchievementDefinitions() {
        // Counts raw achievement rows, HIDDEN ones included, since the category filter applies
        // only when loading the list.
        return achievementDatabaseStorage.getRowCount() > 0;
    }

    public boolean hasColdLaunchedWithAchievementsExperiment() {
        return storageService.hasColdLaunchedWithAchievementsExperiment();
    }

    public void setColdLaunchedWithAchievementsExperiment(int coldLaunchCount) {
        storageService.setColdLaunchedWithAchievementsExperiment(coldLaunchCount);
    }

    public int getColdLaunchedAmount() {
        return storageService.getColdLaunchedAmount();
    }

    public boolean hasColdLaunchedMoreThanTwice() {
        return storageService.hasColdLaunchedMoreThanTwice();
    }

    public void setAchievementsProgressLastFetchTime(long fetchTime) {
        storageService.setAchievementsProgressLastFetchTime(fetchTime);
    }

    public long getAchievementsProgressLastFetchTime() {
        return storageService.getAchievementsProgressLastFetchTime();
    }

    public long getFirstSecondOfTheDay() {
        return storageService.getFirstSecondOfTheDay();
    }

    public void setFirstSecondOfTheDay(long firstSecond) {
        storageService.setFirstSecondOfTheDay(firstSecond);
    }

    public int getAchievementCompleteDialogSeenToday() {
        return storageService.getAchievementCompleteDialogSeenToday();
    }

    public void setAchievementCompleteDialogSeenToday(int timesSeen) {
        storageService.setAchievementCompleteDialogSeenToday(timesSeen);
    }

    /**
     * Only the storage service is cleared here; the achievement, tier and level database storages
     * are not touched by this method.
     */
    public void clearData() {
        storageService.clearData();
    }
}
