/*
 * Value types for the JSON bodies of the cross-promotion requests. Each type is an AutoValue
 * class: its Gson TypeAdapter comes from its AutoValue_ subclass, and its @SerializedName
 * annotations set the JSON keys. The two single-milestone requests are built through Impl builder
 * classes from another package, while the list-based requests use static create methods.
 * AcknowledgeMilestonesRequest nests AcknowledgeMilestoneDataRequest elements under one key, so
 * one body can acknowledge several milestones.
 */
package com.meldelix.words2.xpromo.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.AcknowledgeMilestoneDataRequestImpl;
import com.meldelix.wwf2.free.ActivateMilestoneRequestImpl;

import java.util.List;

/**
 * This class defines the data classes of various XPromo request bodies.
 */
public class XPromoRequestBodyData {

    @AutoValue
    public static abstract class AcknowledgeMilestoneDataRequest {

        public static Builder builder() {
            return new AcknowledgeMilestoneDataRequestImpl.Builder();
        }

        public static TypeAdapter<AcknowledgeMilestoneDataRequest> typeAdapter(Gson gson) {
            return new AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest
                    .GsonTypeAdapter(gson);
        }

        /**
         * Written as an object with the keys game_id, user_id and milestone_id.
         */
        @SerializedName("game_id")
        public abstract Long gameId();

        @SerializedName("user_id")
        public abstract Long userId();

        @SerializedName("milestone_id")
        public abstract Long milestoneId();

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder setGameId(Long value);

            public abstract Builder setUserId(Long value);

            public abstract Builder setMilestoneId(Long value);

            public abstract AcknowledgeMilestoneDataRequest build();
        }
    }

    @AutoValue
    public static abstract class AcknowledgeMilestonesRequest {

        public static TypeAdapter<AcknowledgeMilestonesRequest> typeAdapter(Gson gson) {
            return new AutoValue_XPromoRequestBodyData_AcknowledgeMilestonesRequest
                    .GsonTypeAdapter(gson);
        }

        /**
         * Example: create([a, b]) serialises as {"milestones":[a, b]}, with each element in the
         * game_id/user_id/milestone_id form.
         */
        public static AcknowledgeMilestonesRequest create(List<AcknowledgeMilestoneDataRequest> requests) {
            return new AutoValue_XPromoRequestBodyData_AcknowledgeMilestonesRequest(requests);
        }

        @SerializedName("milestones")
        public abstract List<AcknowledgeMilestoneDataRequest> dataRequests();
    }

    @AutoValue
    public static abstract class SyncDataRequest {

        public static TypeAdapter<SyncDataRequest> typeAdapter(Gson gson) {
            return new AutoValue_XPromoRequestBodyData_SyncDataRequest.GsonTypeAdapter(gson);
        }

        /**
         * Example: create([5, 9]) serialises as {"gwf_ids":[5,9]}.
         */
        public static SyncDataRequest create(List<Long> ids) {
            return new AutoValue_XPromoRequestBodyData_SyncDataRequest(ids);
        }

        @SerializedName("gwf_ids")
        public abstract List<Long> gwfIds();
    }

    @AutoValue
    public static abstract class ActivateMilestoneRequest {

        public static Builder builder() {
            return new ActivateMilestoneRequestImpl.Builder();
        }

        public static TypeAdapter<ActivateMilestoneRequest> typeAdapter(Gson gson) {
            return new AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest.GsonTypeAdapter(gson);
        }

        @SerializedName("game_id")
        public abstract Long gameId();
        @SerializedName("user_id")
        public abstract Long userId();
        /**
         * In JSON, the Java names milestoneName and gameName become milestone_name and
         * xpromo_game.
         */
        @SerializedName("milestone_name")
        public abstract String milestoneName();
        @SerializedName("xpromo_game")
        public abstract String gameName();

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder setGameId(Long value);
            public abstract Builder setUserId(Long value);
            public abstract Builder setMilestoneName(String value);
            public abstract Builder setGameName(String value);
            public abstract ActivateMilestoneRequest build();
        }
    }

}
