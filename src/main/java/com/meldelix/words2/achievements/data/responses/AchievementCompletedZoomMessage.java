/*
 * Gson model of the completed-tier zoom message. It carries the tier's index, target and score,
 * the owning achievement id, the completion time as text, and a nested Rewards block with
 * claimable ids, coin products and a score. Each AutoValue class exposes its own typeAdapter, so
 * every level of the nesting has an adapter. AchievementTierDatabaseModelMapper.mapZoom turns the
 * message into a tier row.
 */
package com.meldelix.words2.achievements.data.responses;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.words2.zoom.data.ZoomMessage;
import com.meldelix.words2.zoom.data.ZoomMessageType;

import java.util.List;

/**
 * Zoom message telling that a tier of an achievement was completed, with the rewards it granted.
 */
@AutoValue
public abstract class AchievementCompletedZoomMessage implements ZoomMessage {
    public static TypeAdapter<AchievementCompletedZoomMessage> typeAdapter(Gson gson) {
        return new AutoValue_AchievementCompletedZoomMessage.GsonTypeAdapter(gson);
    }

    @Override
    public ZoomMessageType messageType() {
        // Fixed for the class, so every instance of this type reports ACHIEVEMENT_COMPLETED.
        return ZoomMessageType.ACHIEVEMENT_COMPLETED;
    }

    /** Index of the completed tier. */
    @SerializedName("index")
    public abstract int index();

    @SerializedName("target_score")
    public abstract int targetScore();

    @SerializedName("score")
    public abstract int score();

    @SerializedName("achievement_id")
    public abstract int achievementId();

    /**
     * Kept as the server's text and stored unchanged as the tier row's completedAt.
     */
    @SerializedName("completed_at")
    public abstract String completedDate();

    /**
     * Serialized back to JSON as a whole when the tier row is stored.
     */
    @SerializedName("rewards")
    public abstract Rewards rewards();

    @AutoValue
    public abstract static class Rewards {
        public static TypeAdapter<Rewards> typeAdapter(Gson gson) {
            return new AutoValue_AchievementCompletedZoomMessage_Rewards.GsonTypeAdapter(gson);
        }

        @SerializedName("claimable_ids")
        public abstract List<Long> claimableIds();

        @SerializedName("coin_products_granted")
        public abstract List<CoinProducts> coinProducts();

        /**
         * Score inside the rewards block, read separately from the message's own score.
         */
        @SerializedName("score")
        public abstract int score();

        @AutoValue
        public abstract static class CoinProducts {
            public static TypeAdapter<CoinProducts> typeAdapter(Gson gson) {
                return new AutoValue_AchievementCompletedZoomMessage_Rewards_CoinProducts.GsonTypeAdapter(gson);
            }

            @SerializedName("product_identifier")
            public abstract String productIdentifier();

            @SerializedName("product_type")
            public abstract String productType();

            /**
             * Read from the JSON key quantity and parsed as a long.
             */
            @SerializedName("quantity")
            public abstract long rewardQuantity();
        }
    }
}
