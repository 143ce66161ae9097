/*
 * Holds LogPerformanceRequest, the request body for the performance upload, serialised as a JSON
 * object whose "data" key carries a list of WFPerformanceMetric. create and the Gson adapter both
 * produce the package-private AutoValue subclass.
 */
package com.meldelix.words2.log.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetric;
import java.util.List;

/**
 * Has no members. WFLogRequestBodyData.LogPerformanceRequest carries its name as a prefix.
 */
public class WFLogRequestBodyData {
    public WFLogRequestBodyData() {
    }

    public static abstract class LogPerformanceRequest {
        /**
         * The JSON key is "data" even though the accessor is payload; the adapter writes that name
         * itself, so both must change together.
         */
        @SerializedName("data")
        public abstract List<WFPerformanceMetric> payload();

        /**
         * Registers the hand-written adapter with Gson, so the metric list goes through Gson's
         * List<WFPerformanceMetric> adapter.
         */
        public static TypeAdapter<LogPerformanceRequest> typeAdapter(Gson gson) {
            return new AutoValue_WFLogRequestBodyData_LogPerformanceRequest$GsonTypeAdapter(gson);
        }

        /**
         * Wraps the list as it is, with no validation.
         */
        public static LogPerformanceRequest create(List<WFPerformanceMetric> list) {
            return new AutoValue_WFLogRequestBodyData_LogPerformanceRequest(list);
        }
    }
}
