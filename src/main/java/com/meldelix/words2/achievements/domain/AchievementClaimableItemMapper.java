/*
 * Converts an achievement-completed message into a claimable achievement reward, or returns null
 * when the message or its rewards are missing. map checks the message and then its rewards, and
 * reports each failure through the injected ExceptionLogger. It then collects the coin products
 * into a map from product identifier to quantity and builds a ClaimableItem of type
 * ACHIEVEMENT_REWARD. A static initializer logs the class load and, when the com.adjust SDK is
 * reported enabled, times a call to the empty staticInit.
 */
package com.meldelix.words2.achievements.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.achievements.data.responses.AchievementCompletedZoomMessage;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.mapper.Mapper;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class AchievementClaimableItemMapper implements Mapper<AchievementCompletedZoomMessage, ClaimableItem> {

    private static final String TAG = AchievementClaimableItemMapper.class.getSimpleName();

    private ExceptionLogger exceptionLogger;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/achievements/domain/AchievementClaimableItemMapper;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/achievements/domain/AchievementClaimableItemMapper;-><clinit>()V");
            staticInit();
            startTimeStats.stopMeasure("Lcom/meldelix/words2/achievements/domain/AchievementClaimableItemMapper;-><clinit>()V");
        }
    }

    @Inject
    AchievementClaimableItemMapper(ExceptionLogger exceptionLogger) {
        this.exceptionLogger = exceptionLogger;
    }

    @Override
    public ClaimableItem map(AchievementCompletedZoomMessage zoomMessage) {

        // Validate the message exists.
        if (zoomMessage == null) {
            logError("AchievementCompletedZoomMessage has no achievements.", zoomMessage);
            return null;
        }

        final AchievementCompletedZoomMessage.Rewards rewards = zoomMessage.rewards();

        // Validate rewards exist.
        if (rewards == null) {
            logError("AchievementCompletedZoomMessage does not have rewards.", zoomMessage);
            return null;
        }

        // Build the map for the coin products.
        final Map<String, Long> coinProductsMap = new HashMap<>();
        // Each coin product becomes one entry keyed by its product identifier. If two entries
        // share an identifier, the later quantity replaces the earlier one, so [(coins, 5),
        // (coins, 8)] yields {coins=8}. When ListUtils reports the list empty, the map stays
        // empty.
        if (!ListUtils.isEmpty(zoomMessage.rewards().coinProducts())) {
            for (AchievementCompletedZoomMessage.Rewards.CoinProducts coinProducts : rewards.coinProducts()) {
                coinProductsMap.put(coinProducts.productIdentifier(), coinProducts.rewardQuantity());
            }
        }

        // The item's id is the first entry of claimableIds, and any further ids are ignored. The
        // achievement id and index are copied straight from the message.
        return ClaimableItem.builder()
                .id(zoomMessage.rewards().claimableIds().get(0))
                .claimType(ClaimableItem.ClaimType.ACHIEVEMENT_REWARD)
                .achievementId(zoomMessage.achievementId())
                .achievementIndex(zoomMessage.index())
                .coinProducts(coinProductsMap)
                .build();
    }

    /**
     * Errors are reported, not thrown. The text and the message's string form are wrapped in a
     * RuntimeException and handed to caughtException under this class's tag, so for the
     * null-message case the logged text ends in "null".
     */
    private void logError(String error, AchievementCompletedZoomMessage zoomMessage) {
        exceptionLogger.caughtException(TAG, new RuntimeException(error + " " + zoomMessage));
    }

    static void staticInit() {}
}
