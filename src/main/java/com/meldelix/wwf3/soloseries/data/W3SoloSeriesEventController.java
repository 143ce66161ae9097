/*
 * Wraps one solo series challenge and turns its controller data into what the solo series code
 * reads: the bot id, the sponsored flag, the ladder of level controllers, the current open level
 * and, for mastery events, star goals and interval rewards. The constructor does all parsing once,
 * in a fixed order. It reads custom view data first, because levels need the bot id and sponsored
 * flag; then it loads the levels; then, only when mastery is on, the rewards and their badge.
 * Afterwards, state checks such as isCompleted query the live challenge controller, while levels,
 * open level, scores and thresholds are not recomputed.
 */
package com.meldelix.wwf3.soloseries.data;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.badge.data.BadgeUserData;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.challenge.data.ChallengeState;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.challenge.domain.ChallengeIntervalRewardController;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.challenge.domain.ChallengeScoreWinConditionController;
import com.meldelix.words2.challenge.domain.ChallengeWinConditionController;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.soloseries.W3SoloSeriesConstants;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class W3SoloSeriesEventController {
    private final static String TAG = W3SoloSeriesEventController.class.getSimpleName();

    private ChallengeController challengeController;

    /**
     * Sorting with this puts rewards in ascending interval order, so the last reward is the
     * highest interval, which supplies the mastery badge.
     */
    private Comparator<ChallengeIntervalRewardController> intervalComparator = (c1, c2) -> compareByInterval(c1, c2);

    private ExceptionLogger exceptionLogger;
    private BadgeRepository badgeRepository;
    private Words2Application application;
    private ServerTimeProvider serverTimeProvider;
    private W3SoloSeriesManager soloSeriesManager;
    private SoloSeriesActiveGameManager activeGameManager;
    private Words2UserCenter userCenter;
    private W3SoloSeriesEOSConfig eosConfig;

    /**
     * True once a leading level is complete or a game exists for this challenge; set in
     * loadLevels.
     */
    private boolean started = false;
    /**
     * Set only when ads are shown and the custom view data holds sponsored override data; every
     * level is then built from sponsored fields.
     */
    private boolean usingSponsored = false;
    private boolean masteryOn = false;
    /**
     * Stays 0 when the custom view data is empty or has no config map. Falls back to
     * DEFAULT_BOT_ID when a config map exists but its bot_id is unreadable.
     */
    private long botId;

    private BadgeController badge;
    /**
     * scoreToWin and currentScore come from the first win condition, and only for mastery events;
     * otherwise both stay 0.
     */
    private int scoreToWin;
    private int currentScore;
    private W3SoloSeriesLevelController currentOpenLevel;
    private List<W3SoloSeriesLevelController> levels;
    /**
     * Stars needed for each reward, keyed by the reward's unique id for its type. Stays null
     * unless mastery rewards were loaded.
     */
    private Map<String, Integer> rewardThresholds;
    /**
     * Same keys as rewardThresholds, mapped to the reward itself. A later, higher-interval reward
     * with a duplicate key replaces the earlier one.
     */
    private Map<String, ChallengeIntervalRewardController> rewardsByType;
    /**
     * Ascending by interval once loaded; null when mastery is off or no score win condition was
     * found.
     */
    private List<ChallengeIntervalRewardController> intervalRewards;

    public W3SoloSeriesEventController(ChallengeController challengeController,
                                       ServerTimeProvider serverTimeProvider,
                                       Words2Application application,
                                       SoloSeriesActiveGameManager activeGameManager,
                                       W3SoloSeriesManager soloSeriesManager,
                                       ExceptionLogger exceptionLogger,
                                       BadgeRepository badgeRepository,
                                       Words2UserCenter userCenter,
                                       W3SoloSeriesEOSConfig eosConfig) {
        this.serverTimeProvider = serverTimeProvider;
        this.application = application;
        this.activeGameManager = activeGameManager;
        this.exceptionLogger = exceptionLogger;
        this.soloSeriesManager = soloSeriesManager;
        this.badgeRepository = badgeRepository;
        this.userCenter = userCenter;
        this.eosConfig = eosConfig;
        this.challengeController = challengeController;

        // Must run before loadLevels, because each level is built with getBotId() and
        // usingSponsored. This call sets both, as well as masteryOn.
        readCustomViewData(challengeController);
        loadLevels(challengeController);
        // Gated on this event's own mastery_on flag, so non-mastery events keep scores at 0 and
        // the reward fields at null.
        if (masteryOn) {
            loadChallengeRewards(challengeController);
        }
    }

    private static int compareByInterval(ChallengeIntervalRewardController controller1, ChallengeIntervalRewardController controller2) {
        return Integer.compare(controller1.getInterval(), controller2.getInterval());
    }

    private void loadChallengeRewards(ChallengeController challengeController) {
        List<ChallengeWinConditionController> winConditions = challengeController.getWinConditions();

        // With no win conditions, the method logs and returns, leaving scores at 0 and the reward
        // fields at null.
        if (ListUtils.isEmpty(winConditions)) {
            exceptionLogger.caughtException(TAG, new Exception("No Valid Win Conditions Present for Solo Challenge"));
            return;
        }

        // Only the first win condition is used; any others are ignored.
        ChallengeWinConditionController winCondition = winConditions.get(0);

        if (winCondition instanceof ChallengeScoreWinConditionController) {
            ChallengeScoreWinConditionController scoreWinCondition = (ChallengeScoreWinConditionController) winCondition;

            scoreToWin = scoreWinCondition.getScoreToWin();
            currentScore = scoreWinCondition.getCurrentScore();
            // Assigned before the empty check, so an empty list is kept and returned by
            // getIntervalRewards, while the thresholds map stays null.
            intervalRewards = challengeController.getIntervalRewards(winCondition);

            if (ListUtils.isEmpty(intervalRewards)) {
                exceptionLogger.caughtException(TAG, new Exception("No Valid Interval Rewards Present for Solo Challenge"));
                return;
            }

            rewardThresholds = new HashMap<>();
            rewardsByType = new HashMap<>();

            Collections.sort(intervalRewards, intervalComparator);

            int rewardsSize = intervalRewards.size();
            for (int i = 0; i < rewardsSize; i++) {
                ChallengeIntervalRewardController rewardController = intervalRewards.get(i);
                // The interval is a percentage of scoreToWin, rounded up. For example, interval 50
                // with scoreToWin 45 gives 22.5, which rounds up to 23, and interval 100 gives
                // exactly 45.
                int threshold = (int)Math.ceil((rewardController.getInterval() / 100.0) * scoreToWin);

                rewardThresholds.put(rewardController.getUniqueIdForRewardType(), threshold);
                rewardsByType.put(rewardController.getUniqueIdForRewardType(), rewardController);

                // Only the last, highest-interval reward names the mastery badge.
                if (i == rewardsSize - 1) {
                    badge = badgeRepository.getBadge(rewardController.getBadgeId());
                    if (badge != null) {
                        try {
                            long userId = userCenter.getUserId();
                            String badgeId = BadgeUserData.getUniqueId(badge.id(), userId);
                            // The badge is granted only when the score has exactly reached
                            // scoreToWin and the user has no badge data for it yet. This stops the
                            // grant from repeating each time the controller is built.
                            if (currentScore == scoreToWin && !badgeRepository.doesBadgeUserDataExist(badgeId)) {
                                badgeRepository.grantBadgeToUser(userId, badge.id());
                            }
                        } catch (UserNotFoundException e) {
                            exceptionLogger.caughtException(e);
                        }
                    }
                }
            }
        } else {
            exceptionLogger.caughtException(TAG, new Exception("No Valid Win Conditions Present for Solo Challenge"));
        }
    }

    private void loadLevels(ChallengeController challengeController) {
        List<ChallengeGoalController> goalControllers = challengeController.getGoals();
        List<W3SoloSeriesLevelController> levelControllers = new ArrayList<>();

        // This config flag is passed to each level as its isClientAuthoritative argument.
        boolean isBotServerSide = eosConfig.isClientAuthoritativeEnabled();

        // Each goal becomes one level, in the order the challenge returns them.
        for (ChallengeGoalController goalController : goalControllers) {
            W3SoloSeriesLevelController levelController = new W3SoloSeriesLevelController(goalController,
                    getBotId(),
                    usingSponsored,
                    isBotServerSide);
            levelControllers.add(levelController);
        }

        levels = levelControllers;
        started = false;

        // Look for the current open level
        int firstIncompleteIndex = 0;
        // Finds the first incomplete level. If every level is complete, the index ends at
        // levels.size() and currentOpenLevel stays null.
        for (W3SoloSeriesLevelController levelController : levels) {
            if (!levelController.isComplete()) {
                currentOpenLevel = levelController;
                break;
            }

            ++firstIncompleteIndex;
        }
        // For example, with two finished levels the index is 2 and started is true. With none
        // finished, started depends on whether a game exists for this challenge id.
        started = firstIncompleteIndex != 0 || activeGameManager.doesGameExistForChallengeId(getChallengeId());

        // Backfill logic for mastery mode - set currentOpenLevel to be the final level
        if (soloSeriesManager.isMasteryEnabled() && currentOpenLevel == null && (isCompleted() || isNewlyCompleted())) {
            currentOpenLevel = levels.get(levels.size() - 1);
        }
    }

    private void readCustomViewData(ChallengeController challengeController) {

        Map<String, Object> customViewData = challengeController.getCustomViewData();
        // Returns before any field is set, leaving masteryOn and usingSponsored false and botId 0.
        if (MapUtils.isEmpty(customViewData)) {
            return;
        }

        // Get mastery flag value
        Object masteryFlag = customViewData.get(W3SoloSeriesConstants.GoalCustomData.Keys.MASTERY_ON);
        // A missing or non-Boolean value gives DEFAULT_MASTERY_ON.
        if (masteryFlag instanceof Boolean) {
            masteryOn = (Boolean)masteryFlag;
        } else {
            masteryOn = W3SoloSeriesConstants.DEFAULT_MASTERY_ON;
        }

        // Mark whether or not we are using sponsored content data
        // If we are, resolve which customViewData to use
        Map<String, Object> sponsoredData = getSponsoredCustomData(customViewData);
        if (!MapUtils.isEmpty(sponsoredData)) {
            usingSponsored = true;
            customViewData = sponsoredData;
        }

        // Get config values
        Object configArg = customViewData.get(W3SoloSeriesConstants.GoalCustomData.Keys.CONFIG);
        // When the config is not a Map, botId is left as it was.
        if (configArg instanceof Map) {
            Map config = (Map) configArg;

            try {
                // The cast expects the Double that Gson yields for numbers in untyped maps. A
                // missing value or any other type throws, and the catch falls back to
                // DEFAULT_BOT_ID.
                botId = ((Double) config.get(W3SoloSeriesConstants.GameConfig.Keys.BOT_ID)).longValue();

            } catch (Exception e) {
                botId = W3SoloSeriesConstants.DEFAULT_BOT_ID;
            }
        }
    }

    private Map<String, Object> getSponsoredCustomData(Map<String, Object> initialBlob) {
        // Returns null when ads are off or the blob is empty, which keeps usingSponsored false.
        if (application.shouldShowAds() && !MapUtils.isEmpty(initialBlob)) {
           return ChallengeManagerUtils.tryGetDataWithOverrideKey(initialBlob, W3SoloSeriesConstants.GoalCustomData.Keys.SPONSORED_CONTENT);
        }

        return null;
    }

    /**
     * The event's lottie animations, from its custom view data; null when it names none.
     */
    public String getCenterAnimUrl() {
        // These URL getters read the challenge's regular custom view data on every call, not the
        // sponsored data chosen in readCustomViewData.
        return ChallengeManagerUtils.extractField(challengeController.getCustomViewData(), "center_animation_file_url", null, String.class);
    }

    public String getParticleAnimUrl() {
        return ChallengeManagerUtils.extractField(challengeController.getCustomViewData(), "particle_animation_file_url", null, String.class);
    }

    /**
     * The ladder header's banner and character art, from the custom view data; null when it names
     * none.
     */
    public String getBannerUrl() {
        return ChallengeManagerUtils.extractField(challengeController.getCustomViewData(), "banner_url", null, String.class);
    }

    public String getCharacterUrl() {
        return ChallengeManagerUtils.extractField(challengeController.getCustomViewData(), "character_url", null, String.class);
    }

    public String getLadderHeaderBannerUrl() {
        return ChallengeManagerUtils.extractField(challengeController.getCustomViewData(), "ladder_header_banner_url", null, String.class);
    }

    public String getLadderHeaderCharacterUrl() {
        return ChallengeManagerUtils.extractField(challengeController.getCustomViewData(), "ladder_header_character_url", null, String.class);
    }

    public boolean usingSponsoredContent() {
        return usingSponsored;
    }

    public long getBotId() {
        return botId;
    }

    /**
     * These state checks compare the live challenge state, so their results can change between
     * calls without rebuilding this controller.
     */
    public boolean isNew() {
        return challengeController.getState() == ChallengeState.NEW;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isInProgress() {
        return challengeController.getState() == ChallengeState.IN_PROGRESS;
    }

    public boolean isNewlyCompleted() {
        return challengeController.getState() == ChallengeState.NEWLY_COMPLETED;
    }

    public boolean isCompleted() {
        return challengeController.getState() == ChallengeState.COMPLETED;
    }

    public boolean hasExpired() {
        // The event counts as expired only once the server-adjusted clock is strictly past the end
        // time.
        return challengeController.getEndTime().getTime() < serverTimeProvider.getClientServerAdjustedTime();
    }

    public List<W3SoloSeriesLevelController> getLevels() {
        return levels;
    }
    /**
     * This is the challenge's own badge, separate from the mastery badge loaded from the
     * repository.
     */
    public BadgeController getBadge() {
        return challengeController.getBadge();
    }

    public Date getStartTime() {
        return challengeController.getStartTime();
    }

    public Date getEndTime() {
        return challengeController.getEndTime();
    }

    public long getChallengeId() {
        return challengeController.getChallengeId();
    }

    public W3SoloSeriesLevelController getCurrentOpenLevel() {
        return currentOpenLevel;
    }

    /**
     * A completed or newly completed event counts every level as beaten. Otherwise the count is
     * the open level's index, or 0 when no level is open.
     */
    public int getNumBotsBeat() {
        int result = 0;

        if (isCompleted() || isNewlyCompleted()) {
            result = getLevels().size();
        } else {
            result = currentOpenLevel != null ? currentOpenLevel.getIndex() : 0;
        }

        return result;
    }

    public boolean isMasteryOn() {
        return masteryOn;
    }
    public ChallengeController getChallengeController() {
        return challengeController;
    }

    public String getName() {
        return challengeController.getName();
    }

    public boolean hasBadge() {
        return getBadge() != null;
    }

    /**
     * The badge of the highest interval reward, found in loadChallengeRewards.
     */
    public BadgeController getMasteryBadge() {
        return badge;
    }

    public boolean hasMasteryBadge() {
        return badge != null;
    }

    /**
     * In mastery the score of the win condition counts stars.
     */
    public int getTotalStarsEarned() {
        return currentScore;
    }

    /**
     * The mastery rewards in the order of their thresholds; empty when the challenge has none.
     */
    public List<ChallengeIntervalRewardController> getIntervalRewards() {
        // Returns a new empty list on each call when no rewards were loaded, so callers never get
        // null.
        return intervalRewards != null ? intervalRewards : new ArrayList<>();
    }

    public int getTotalStarsGoal() {
        return scoreToWin;
    }

    /**
     * The stars needed for this interval reward, as computed in loadChallengeRewards.
     */
    public int getRewardThreshold(ChallengeIntervalRewardController reward) {
        // Gives 0 for a reward not in the map or when mastery is off, so such a reward counts as
        // reached in getLastReachedIntervalReward.
        Integer threshold = rewardThresholds != null ? rewardThresholds.get(reward.getUniqueIdForRewardType()) : null;
        return threshold != null ? threshold : 0;
    }

    /**
     * The highest interval reward whose threshold the stars earned have reached; null when none
     * has been reached.
     */
    public ChallengeIntervalRewardController getLastReachedIntervalReward() {
        ChallengeIntervalRewardController reached = null;
        if (intervalRewards != null) {
            // Because the list is ascending, the last match is the highest reward reached. For
            // example, with thresholds 23 and 45 and a score of 30, the first reward is returned.
            for (ChallengeIntervalRewardController reward : intervalRewards) {
                if (currentScore >= getRewardThreshold(reward)) {
                    reached = reward;
                }
            }
        }
        return reached;
    }
}
