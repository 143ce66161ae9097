/*
 * The contract of the ZTrack client. init wires in the context, a header detailer for uploads and
 * one or more configs, after which an id provider and reporters can be attached. onStart and
 * onStop take a Context and onSessionEnd closes a session. The zt methods record each kind of
 * event, and flushCache pushes out whatever is waiting to be uploaded.
 */
package com.meldelix.wfframework.analytics.ztrack;

import android.content.Context;
import android.support.v4.util.Pair;

import com.meldelix.toybox.analytics.AnalyticsConfig;
import com.meldelix.wfframework.analytics.ztrack.provider.LegacyZTrackHttpHeaderDetailer;

/**
 * ZTrack analytics: sessions, counters, economy, auth, association and milestone events, and
 * per-session statistics, uploaded in batches.
 */
public interface ZTrackManager {

    /**
     * Supplies the social network id and user id that events are tracked under.
     */
    interface ITrackingSnidSnuidProvider {
        Pair<String, String> getSnidSnuidForTracking();
    }

    /**
     * configs is varargs, so several AnalyticsConfig objects, such as ZTrackConfig, can be passed
     * in one call.
     */
    void init(Context context, LegacyZTrackHttpHeaderDetailer headerDetailer, AnalyticsConfig... configs);

    void setUserIdProvider(ITrackingSnidSnuidProvider provider);

    /**
     * Reporters are added here and removed with deregisterZTrackReporter, both with the same
     * reporter object.
     */
    void registerZTrackReporter(ZTrackReporter reporter);

    void deregisterZTrackReporter(ZTrackReporter reporter);

    void onStart(Context context);

    void onStop(Context context);

    void onSessionEnd();

    void logEvent(String name);

    void logEvent(String name, String... params);

    void flushCache();

    /**
     * Takes the same fields as the seven-argument ztCount, plus a sampleRate.
     */
    void ztSampledCount(String counter, String kingdom, String phylum, String classType, String family, String value, String milestone, int sampleRate);

    /**
     * The ztCount overloads differ only in an optional genus, a timestamp flag and explicit snid
     * and snuid arguments.
     */
    void ztCount(String counter, String kingdom, String phylum, String classType, String family, String value, String milestone);

    void ztCount(String counter, String kingdom, String phylum, String classType, String family, String genus, String value, String milestone, boolean isTimestamped);

    void ztCount(String counter, String kingdom, String phylum, String classType, String family, String value, String milestone, boolean isTimestamped);

    /**
     * The only count overload that takes snid and snuid as its first two arguments.
     */
    void ztCount(String snid, String snuid, String counter, String kingdom, String phylum, String classType, String family, String genus, String value, String milestone, boolean isTimestamped);

    /**
     * Amounts and totals are passed as text, like the other zt values.
     */
    void ztEconomy(String amount, String currency, String totalAmount, String kingdom, String phylum, String classType, String family, String genus);

    void ztAuth(String sessionId, String snid, String snuid, String authFlow, String connectSnid, String connectUid, String ssoStatus, String connectIp);

    void ztMessageClickedFromUid(String sendkey, String channel, String status, String category, String subcategory, String creative, String family, String genus, String fromUid, boolean isTimestamped);

    /**
     * Two association overloads: this one takes snid and up to four values; the one below takes
     * only snuid and a single value.
     */
    void ztAssociateWithUid(String snid, String snuid, String key, String kingdom, String phylum, String classType, String family, String genus, String value, String value2, String value3, String value4, boolean isTimestamped);

    void ztAssociateWithUid(String snuid, String key, String kingdom, String phylum, String classType, String value, boolean isTimestamped);

    void ztInstallWithReferrerDetail(String source, String affiliate, String creative, String campaign, String adName, boolean isTimestamped);

    /**
     * Records a named milestone with a test name and a value, with or without a timestamp.
     */
    void ztMilestone(String milestone, String testName, String value, boolean isTimestamped);

    /**
     * Session statistic counters are keyed by kingdom, then optionally by phylum and class type.
     */
    void ztSessionStatCounterIncrementMemoryWarning();

    void ztSessionStatCounterIncrement(String kingdom);

    void ztSessionStatCounterIncrement(String kingdom, String phylum);

    /**
     * The Value and Milestone variants take the same three keys and differ only in which kind of
     * increment they record.
     */
    void ztSessionStatCounterIncrementValue(String kingdom, String phylum, String classType);

    void ztSessionStatCounterIncrementMilestone(String kingdom, String phylum, String classType);

    /**
     * The time is a boxed Long in milliseconds.
     */
    void ztSessionStatTimingAdd(String kingdom, Long timeInMS);

    int sessionRandomNegative();
}
