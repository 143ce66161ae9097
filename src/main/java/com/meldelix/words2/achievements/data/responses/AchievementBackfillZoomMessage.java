/*
 * Zoom message for achievement backfill, parsed by the AutoValue Gson adapter returned from
 * typeAdapter. messageType always reports ACHIEVEMENT_BACKFILL so zoom handling can tell it apart.
 * Its only payload is the list of claimable item ids.
 */
package com.meldelix.words2.achievements.data.responses;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.words2.zoom.data.ZoomMessage;
import com.meldelix.words2.zoom.data.ZoomMessageType;

import java.util.List;

/**
 * Zoom message carrying claimable achievement rewards that were granted while the player was away.
 */
@AutoValue
public abstract class AchievementBackfillZoomMessage implements ZoomMessage {
    public static TypeAdapter<AchievementBackfillZoomMessage> typeAdapter(Gson gson) {
        return new AutoValue_AchievementBackfillZoomMessage.GsonTypeAdapter(gson);
    }

    @Override
    public ZoomMessageType messageType() {
        return ZoomMessageType.ACHIEVEMENT_BACKFILL;
    }

    /**
     * Marked Nullable, so a message without claimable_items parses as null rather than an empty
     * list; readers must check for null.
     */
    @Nullable
    @SerializedName("claimable_items")
    public abstract List<Long> claimableIds();
}
