/*
 * Declares the analytics operations the library calls: setup with a detailer and any number of
 * configs, start and stop hooks, reporter registration, and event logging in three forms. It also
 * declares ZTrack counters, session stats and calls that tie a uid to installs, visits, messages
 * and social events.
 */
package com.meldelix.toybox.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Analytics entry point. The ZTrack methods take plain strings; callers such as RentavikAdView pass
 * null for unused fields like label and optional.
 */
public interface AnalyticsManager {

    /**
     * configs is varargs, so a caller may pass a FlurryAnalyticsConfig, a ZTrackAnalyticsConfig,
     * both or none.
     */
    public void init(Context context, AnalyticsDetailer detailer, AnalyticsConfig... configs);

    public void onStart(Context context);

    public void onStop(Context context);

    public void registerAnalyticsReporter(AnalyticsReporter reporter);

    public void logEvent(String event);

    public void logEvent(String event, Map<String, String> params);

    public void logEvent(String event, String... parameters);

    /*** ZTrack *****************************************************************************************************************/

    public void ztCount(String category, String type, String provider, String action, String label, String value, String optional);

    /**
     * Takes the same seven strings as the overload above, plus an immediate flag that several
     * other ZTrack methods below also take.
     */
    public void ztCount(String category, String type, String provider, String action, String label, String value, String optional, boolean immediate);

    public void ztSessionStatCounterIncrement(String counterName);

    public void ztSessionStatTimingAdd(String name, Long duration);

    public void ztSessionStatCounterIncrementMemoryWarning();

    public void visitAnalyticsLink(String uid);

    public int sessionRandomNegative();

    public void ztInstallWithUid(String referrer, boolean immediate);

    public void ztAssociateWithUid(String uid, String zid, String provider);

    public void ztAssociateWithUid(String uid, String version, String anid, String imei, String udid, String dpi, boolean immediate);

    public void ztVisitWithUid(String source, boolean immediate);

    public void ztMessageFromUid(String source, String subject, String text, String deeplink, String type, boolean immediate);

    public void ztSocialWithUid(String source, String event, String detail, boolean immediate);

}
