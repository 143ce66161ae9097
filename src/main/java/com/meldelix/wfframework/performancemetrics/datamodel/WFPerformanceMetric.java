package com.meldelix.wfframework.performancemetrics.datamodel;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.PerformanceMetricBuilder;

/**
 * Only loadTime, osVersion and deviceModel are marked nullable. The crash record built by the
 * manager leaves loadTime unset.
 */
public abstract class WFPerformanceMetric {

    /**
     * The metric being measured such as cold_boot, analytics_load_time, etc
     * @return the metric
     */
    @SerializedName("metric")
    public abstract String metric();

    /**
     * The category describes what the metric being recorded is related to, such as analytics.
     * @return The category
     */
    @SerializedName("category")
    public abstract String category();

    /**
     * The sessionId identifies the play of a user. The user may log in and play for many hours or just open and close the app for a few seconds
     * @return The session id
     */
    @SerializedName("sessionId")
    public abstract String sessionId();

    /**
     * The appVersion is the version of the game currently being run
     * @return The app version
     */
    @SerializedName("appVersion")
    public abstract String appVersion();

    /**
     * The game phase currently being run, such as InGame
     * @return The current game phase
     */
    @SerializedName("gamePhase")
    public abstract String gamePhase();

    /**
     * The memory in use by the app, in megabytes
     * @return The memory usage
     */
    @SerializedName("memUsageMB")
    public abstract long memUsageMB();

    /**
     * The time it takes for the game to reach a certain stage phase such as cold_boot or analytics_load_time
     * @return The load time
     */
    @Nullable
    @SerializedName("loadTime")
    public abstract String loadTime();

    /**
     * The platform version of the operating system, 7.0, 8.1, 9.1
     * @return The operating system version
     */
    @Nullable
    @SerializedName("osVersion")
    public abstract String osVersion();

    /**
     * The model of the given device, Pixel XL, iPhone X, Note 8, etc
     * @return The device model
     */
    @Nullable
    @SerializedName("deviceModel")
    public abstract String deviceModel();

    /**
     * The returned adapter has no defaults set, so missing keys read as null, or 0 for memUsageMB.
     */
    public static TypeAdapter<WFPerformanceMetric> typeAdapter(Gson gson) {
        return new AutoValue_WFPerformanceMetric$GsonTypeAdapter(gson);
    }

    /**
     * Each call returns a new PerformanceMetricBuilder, so builders are never shared between
     * records.
     */
    public static WFPerformanceMetric$Builder builder() {
        return new PerformanceMetricBuilder();
    }
}
