/*
 * Defines the contract for the tracking back end. init() takes a context, a game id and any number
 * of analytics configs. The zt* methods record typed events: counts, auth, messages, associations,
 * installs with referrer detail, and session statistics. flushCache() pushes out whatever has been
 * held back. onStart, onStop and onSessionEnd tie the manager to activity and session lifecycles.
 * Reporters can be registered and deregistered, and an ITrackingSnidSnuidProvider supplies the
 * network and user ids that events are tracked under.
 */
package com.meldelix.words2.analytics.domain;

import android.content.Context;

import androidx.core.util.Pair;

import com.meldelix.toybox.analytics.AnalyticsConfig;
import com.meldelix.wfframework.analytics.ztrack.ZTrackReporter;

import javax.annotation.Nonnull;

/**
 * Sends the game's tracking events: counts, auth, message and association events and session
 * statistics, cached and sent in batches.
 */
public interface ZTrackManager {

    /**
     * Supplies the social network id and user id that events are tracked under.
     */
    interface ITrackingSnidSnuidProvider {
        Pair<String, String> getSnidSnuidForTracking();

        Pair<String, String> getPrimarySnidSnuidForTracking();
    }

    void init(Context newContext, String gameId, AnalyticsConfig... configs);

    void logEvent(String tag);

    void logEvent(String tag, String... params);

    void flushCache();

    /**
     * The ztCount overloads grow by argument: the second adds setsTotal, the third adds genus, and
     * the fourth adds a leading sn and zid and swaps setsTotal for sessionTaxaFlag.
     */
    void ztCount(String kingdom, String phylum, String klass, String family, String species, String total, String attribute);

    void ztCount(String kingdom, String phylum, String klass, String family, String species, String total, String attribute, boolean setsTotal);

    void ztCount(String kingdom, String phylum, String klass, String family, String species, String genus, String total, String attribute, boolean setsTotal);

    void ztCount(String sn, String zid, String kingdom, String phylum, String klass, String family, String species, String genus, String total, String attribute, boolean sessionTaxaFlag);

    void ztAuth(String session_id, String snid, String snuid, String family, String connect_snid, String connect_uid, String sso_status, String ip_address);

    void ztMessage(String sendKey, @Nonnull String channel, String status, String taxa1, String taxa2, String taxa3, String taxa4, String taxa5, String fromUid);

    void ztMessageClickedFromUid(String sendKey, String channel, String status, String taxa1, String taxa2, String taxa3, String taxa4, String taxa5, String fromUid, boolean targetsUser);

    void ztAssociateWithUid(String snid, String uid, String taxa1, String taxa2, String taxa3, String taxa4, String taxa5, String taxa6, String sValue, String iValue1, String iValue2, String associatedENID, boolean isFriend);

    void ztInstallWithReferrerDetail(String networkName, String affiliateName, String creativeName, String campaignName, String cpcOrCpm, boolean reinstall);

    void ztSessionStatCounterIncrement(String taxa2, String taxa3);

    void ztSessionStatCounterIncrementValue(String taxa2, String taxa3, String taxa4);

    void ztSessionStatCounterIncrementMilestone(String taxa2, String taxa3, String taxa4);

    /**
     * timingIncrement is a boxed Long rather than a long, so a caller can pass null here.
     */
    void ztSessionStatTimingAdd(String timingKey, Long timingIncrement);

    int sessionRandomNegative();

    void registerZTrackReporter(ZTrackReporter reporter);

    void deregisterZTrackReporter(ZTrackReporter reporter);

    void setUserIdProvider(ITrackingSnidSnuidProvider provider);

    void onSessionEnd();

    /**
     * onStart and onStop take an activity context, separate from the context given to init.
     */
    void onStart(Context activityContext);

    void onStop(Context activityContext);
}
