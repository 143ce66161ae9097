/*
 * Keeps one shared tracker that turns each zt* call into a string map, converts it to JSON in
 * recordEvent and appends it to eventCache under the single-permit cacheLock. When the batch size
 * is reached, or an event is immediate, flushCache moves the cached events into one batch keyed by
 * a millisecond timestamp, and uploadBatch sends it on a new thread; the upload callback then adds
 * the result to pendingUploads and releases uploadPermits for the cache thread. onStart and onStop
 * count running activities to begin a session or schedule its delayed end, and the session stat
 * maps collect counters and timings that are reported when it ends. init should run before events
 * are recorded, since context, serviceUrl, batchSize and the ids stay null or zero until then.
 */
package com.meldelix.wfframework.analytics.ztrack;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.toybox.BaseApplication;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.features.FeatureManagerListener;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.toybox.utils.Expression;
import com.meldelix.toybox.analytics.AnalyticsConfig;
import com.meldelix.wfframework.analytics.ValueAndMilestoneSessionValue;
import com.meldelix.wfframework.analytics.ztrack.provider.LegacyZTrackHttpHeaderDetailer;
import com.meldelix.wfframework.analytics.ztrack.provider.LegacyZTrackRemoteServiceCommand;
import com.meldelix.wfframework.analytics.ztrack.provider.LegacyZTrackRemoteServiceCommandCallback;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wwf2.free.ZTrackCacheItem;
import com.meldelix.wwf2.free.ZTrackCacheRunnable;
import com.meldelix.wwf2.free.ZTrackPriority;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.Semaphore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LegacyZTrackManager implements FeatureManagerListener, ZTrackManager {
    /**
     * Runs while the class is loaded, through the static instance field. If the sampling
     * optimization exists, its counters_to_sample variable is parsed as a JSON list of counter
     * names and becomes a blacklist filter; if parsing yields null, filter stays null and no
     * counter is filtered. Registering with the feature manager lets onFeatureChanged turn
     * reporting off later.
     */
    private LegacyZTrackManager()
    {
        Optimization wwf2TaxonomySamplingOptimization = EOSManager.getInstance().getOptimization("wwf2_taxonomy_sampling");
        if (wwf2TaxonomySamplingOptimization != null) {
            String jsonStringList = EOSManager.getOptimizationVariable(wwf2TaxonomySamplingOptimization, "counters_to_sample", "");
            List<String> blacklistedCounters = (List<String>)GsonProvider.getInstance().fromJson(jsonStringList, List.class);
            if (blacklistedCounters != null) {
                this.filter = new LegacyZTrackFilter(LegacyZTrackFilter.Type.BLACKLIST, blacklistedCounters);
            }
        }

        IFeatureManager fm = Toybox.getFeatureManager();
        fm.register(this);
    }

    /**
     * A fair semaphore with one permit, used as a lock around eventCache. It is not reentrant, so
     * code that holds it must not call flushCache until it has been released.
     */
    private static final Semaphore cacheLock = new Semaphore(1, true);

    final private static String logTag = LegacyZTrackManager.class.getSimpleName();

    /**
     * Created eagerly when the class loads. cacheLock and logTag are declared above it, so they
     * are already set when the constructor runs.
     */
    private static LegacyZTrackManager instance = new LegacyZTrackManager();

    /**
     * Broadcast action for the timed flush alarm
     */
    private static final String FLUSH_ACTION = "com.meldelix.wfframework.analytics.FLUSH_ZTRACK";

    /**
     * The application context from init; it is null until init has run.
     */
    private Context context;

    private int gameId;
    private int clientId;

    // Expression to use when trimming the cache.
    private Expression cacheTrimExpression;

    /**
     * Read by the upload callback, which puts failed batches back on the queue only when this is
     * above zero.
     */
    private int samplingIntervalSeconds;

    /**
     * Optional. While it is null, count events carry no social network id or user id, and the
     * start of a session is not held back waiting for a user id.
     */
    private ITrackingSnidSnuidProvider snidSnuidProvider;

    /**
     * Number of cached events at which the cache is flushed to the server.
     */
    private int batchSize;

    /**
     * Server to send to
     */
    private String serviceUrl;

    /**
     * Set from the config in init and read through getMaxRetries.
     */
    private int maxRetries;

    /**
     * Set from the config in init and read through getSampleRate.
     */
    private int sampleRate;

    /**
     * Whether or not to always timestamp uids upon association.
     */
    private boolean alwaysTimestamp;

    /**
     * Number of seconds to wait after the last stop before the session is ended.
     */
    private int sessionEndDelaySeconds;

    /**
     * Location to cache data to send later
     */
    private File cacheDir;

    /**
     * How many times the app has been opened but not closed. Generally 0 or 1 but could be
     * more if the user opens another activity while the first is still alive.
     */
    private int activeSessionCount = 0;
    /**
     * Whether the startup event has been reported yet.
     */
    private boolean startupReported = false;

    /**
     * Whether ztrack reporting is enabled.
     */
    private boolean enabled = true;

    /**
     * Time in milliseconds since January 1, 1970 at which the session began, or -1 if no session is being timed.
     */
    long sessionStartTime = -1;

    /**
     * Events waiting to be sent by {@link #flushCache}
     */
    private JSONArray eventCache = new JSONArray();

    /**
     * Used to hold uploads that are waiting to be sent or retried if necessary.
     */
    private LinkedList<ZTrackCacheItem> pendingUploads = new LinkedList<ZTrackCacheItem>();
    /**
     * Released once for every item added to pendingUploads so that the uploading thread can wait
     * until another item is added to the queue.
     */
    private final Semaphore uploadPermits = new Semaphore(0, false);
    /**
     * Takes items from pendingUploads on cacheThread. That thread is started only by init, and
     * only if the cache directory could be made.
     */
    private ZTrackCacheRunnable cacheRunnable;
    private Thread cacheThread;
    /**
     * Given to every upload command, so each batch result comes back to pendingUploads and
     * uploadPermits.
     */
    private LegacyZTrackRemoteServiceCommandCallback uploadCallback;
    private boolean debugLogging = false;
    private LegacyZTrackHttpHeaderDetailer headerDetailer;
    /**
     * Zero means no value has been generated yet. Every generated value is negative, so zero can
     * safely mark that state.
     */
    private int sessionRandom = 0;
    /**
     * Not null while the end of a session is pending. onStart cancels it to continue the same
     * session, and the session end task sets it back to null.
     */
    Timer sessionEndTimer;
    /**
     * Keyed by kingdom/#/phylum/#/class, where a null part is left empty. The map is filled by
     * incrementSessionStat and reported at the end of the session.
     */
    Map<String, ValueAndMilestoneSessionValue> sessionStats;
    /**
     * Total milliseconds for each kingdom, reported in whole seconds at the end of the session.
     */
    Map<String, Long> timingStats;
    /**
     * Every access is done while synchronized on this set, so reporters can be registered while
     * another thread is iterating over it.
     */
    Set<ZTrackReporter> reporters;
    /**
     * When null, every count is recorded. When set, it can reject counts by counter, kingdom and
     * phylum.
     */
    private LegacyZTrackFilter filter;

    public static LegacyZTrackManager getInstance()
    {
        return instance;
    }

    { // initialization block
        // Instance initializers run before the constructor body, so these maps and the callback
        // exist before the constructor registers the listener. The thread is only created here;
        // init is what starts it.
        sessionStats = new HashMap<String, ValueAndMilestoneSessionValue>();
        timingStats = new HashMap<String, Long>();
        reporters = new HashSet<ZTrackReporter>();
        cacheRunnable = new ZTrackCacheRunnable(this, (byte)0);
        cacheThread = new Thread(cacheRunnable, "ANALYTICS_CACHE_THREAD_NAME");
        uploadCallback = new LegacyZTrackManager$1(this);
    }

    /**
     * Any config that is not a ZTrackConfig is ignored. If several ZTrackConfigs are given, the
     * last one's values win; if none is given, the numeric fields stay zero. A null or empty array
     * throws before anything is changed.
     */
    @Override
    public void init(Context context, LegacyZTrackHttpHeaderDetailer headerDetailer, AnalyticsConfig... configs) {
        if (configs == null || configs.length == 0) {
            throw new IllegalArgumentException("Must provide one or more configs during initialization");
        }

        // The application context is kept, so an Activity passed in is not held past its lifetime.
        this.context = context.getApplicationContext();

        for (AnalyticsConfig config: configs) {
            if (config instanceof ZTrackConfig) {
                this.enabled = true;

                ZTrackConfig ztrackConfig = (ZTrackConfig)config;
                this.gameId = ztrackConfig.gameId;
                this.clientId = ztrackConfig.clientId;
                this.serviceUrl = ztrackConfig.serviceUrl;
                this.alwaysTimestamp = ztrackConfig.alwaysTimestamp;
                this.sessionEndDelaySeconds = ztrackConfig.sessionEndDelaySeconds;
                this.batchSize = ztrackConfig.batchSize;
                this.maxRetries = ztrackConfig.maxRetries;
                this.samplingIntervalSeconds = ztrackConfig.samplingIntervalSeconds;
                this.sampleRate = ztrackConfig.sampleRate;
            }
        }

        this.headerDetailer = headerDetailer;

        this.cacheDir = new File(this.context.getCacheDir(), "analytics_cache"); // Saved in internal storage in getCacheDir plus "/analytics_cache" subdirectory.

        // If the directory cannot be made, cacheDir becomes null, the trim expression is never set
        // and the cache thread is never started.
        if (!this.cacheDir.exists()) {
            if (!cacheDir.mkdirs()) {
                // Without the directory uploads cannot be cached
                this.cacheDir = null;
            }
        }

        if (this.cacheDir != null) {
            this.cacheTrimExpression = new Expression(BaseApplication.getInstance().getCacheTrimExpression());

            // Start the cache thread as it looks everything is set up alright
            this.cacheThread.setDaemon(true);
            // Thread.start throws IllegalThreadStateException if called twice, so init must run
            // only once.
            this.cacheThread.start();
        }
    }

    @Override
    public void setUserIdProvider(ITrackingSnidSnuidProvider provider) {
        this.snidSnuidProvider = provider;
    }

    @Override
    public void registerZTrackReporter(ZTrackReporter reporter) {
        synchronized (this.reporters) {
            this.reporters.add(reporter);
        }
    }

    @Override
    public void deregisterZTrackReporter(ZTrackReporter reporter) {
        synchronized (this.reporters) {
            this.reporters.remove(reporter);
        }
    }

    /**
     * The first call ever is a cold start and lets each reporter send its startup data once. A
     * session begins only when the count of running activities goes from 0 to 1. For example, if
     * the app is stopped and restarted within sessionEndDelaySeconds, the pending end timer is
     * cancelled: the same session goes on, no new start event is sent and sessionStartTime stays
     * as it was.
     */
    @Override
    public void onStart(Context context) {
        boolean isColdStart = this.startupReported == false;

        if (!this.startupReported) { // Only happens at very very beginning of app; if users backgrounds app and it's still running in memory don't report startup again.
            this.startupReported = true;

            // Must happen before session onstart
            synchronized (this.reporters) {
                Iterator<ZTrackReporter> reporters = this.reporters.iterator();

                while (reporters.hasNext()) {
                    ZTrackReporter reporter = reporters.next();

                    reporter.reportOnceAStartupData(context);
                }
            }
        }

        this.activeSessionCount++;

        if (this.activeSessionCount == 1) {
            if (this.sessionEndTimer != null) {
                // Previous session is still waiting to be ended, so it just continues
                this.sessionEndTimer.cancel();
                this.sessionEndTimer = null;
            }
            else {
                // Brand new session start (sessionEndTimer was cleared)
                Context baseContext = this.context;

                synchronized (this.reporters) {
                    Iterator<ZTrackReporter> reporters = this.reporters.iterator();

                    while (reporters.hasNext()) {
                        ZTrackReporter reporter = reporters.next();

                        reporter.reportOnceASessionData(baseContext);
                    }
                }

                // If a provider exists but its user id is empty, the session start count is
                // skipped for this session. sessionStartTime is still set, so the session length
                // is still reported when it ends.
                if (this.snidSnuidProvider == null || !TextUtils.isEmpty(this.snidSnuidProvider.getSnidSnuidForTracking().second)) {
                    // If we don't need to check for a snuid or we do and it's present, send up session data immediately and flush cache
                    new Thread(new LegacyZTrackManager$2(this, isColdStart)).start();
                }

                // Read by reportSessionStats, which reports the session length and then resets
                // this to -1.
                this.sessionStartTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * For example, with two activities open, the first stop takes the count from 2 to 1 and does
     * nothing. The second takes it to 0 and schedules the end task after sessionEndDelaySeconds *
     * 1000 ms, so a delay of 30 gives 30000 ms. A stop with no matching start takes the count to
     * -1; no timer is scheduled and the count is set back to 0.
     */
    @Override
    public void onStop(Context context) {
        this.activeSessionCount--;

        // The null check keeps a second timer from being scheduled while one is already pending.
        if (this.activeSessionCount == 0 && this.sessionEndTimer == null) { // Make sure the timer hasn't been reinitiated.
            // Nothing is running, this is the end of the session
            this.sessionEndTimer = new Timer("Session End Timer");

            this.sessionEndTimer.schedule(new LegacyZTrackManager$3(this), this.sessionEndDelaySeconds * 1000);
        }

        if (this.activeSessionCount < 0) {
            this.activeSessionCount = 0;
        }
    }

    @Override
    public void onSessionEnd() {
    }

    @Override
    public void logEvent(String name) {
    }

    @Override
    public void logEvent(String name, String... params) {
        String myLogDump = name+Arrays.toString(params);
    }

    /**
     * Adds map of strings to be recorded as an analytics event to the cache and will
     * flush the cache if it is full after adding the event.
     */
    private void recordEvent(Map<String, String> data, ZTrackPriority priority) {
        // A key whose put throws is reported and left out, and the rest of the event is still
        // recorded.
        JSONObject json = new JSONObject();

        for (Map.Entry<String,String> pair : data.entrySet()) {
            try {
                json.put(pair.getKey(), pair.getValue());
            } catch (JSONException e) {
                BaseApplication.getInstance().caughtException(e);
            }
        }

        boolean flush = false;

        try {
            try {
                // The flush decision is made while the lock is held. flushCache itself is called
                // only after release, because it takes the same non-reentrant semaphore and would
                // block forever if called here.
                cacheLock.acquire();
                this.eventCache.put(json);

                if (this.debugLogging) {
                    json.toString();
                }

                // For example, with batchSize 20, the 20th cached event triggers a flush, while an
                // immediate event flushes even when the cache holds one. When reporting is
                // disabled, flush stays false.
                flush = this.enabled && (this.eventCache.length() >= this.batchSize || priority == ZTrackPriority.PRIORITY_IMMEDIATE); // Whether the cache needs to be flushed to the web service - happens if the batch size is reached or if the event is a PRIORITY_IMMEDIATE event
            } catch (InterruptedException e) {
                Log.e(logTag,"Interrupted Exception: "+ e);
            }
        } finally {
            cacheLock.release();
        }

        if (flush) {
            this.flushCache();
        }
    }

    @Override
    public void flushCache() {
        JSONArray cached = null;

        try {
            try {
                cacheLock.acquire();

                int lengthOfCache = this.eventCache.length();

                if (lengthOfCache > 0) {
                    cached = new JSONArray();

                    for (int i = 0; i < lengthOfCache; i++) {
                        try {
                            cached.put(this.eventCache.get(i));
                        } catch (JSONException ex) {
                            BaseApplication.getInstance().caughtException(ex);
                            break;
                        }
                    }

                    this.eventCache = new JSONArray();
                }
            } catch (InterruptedException e) {
                Log.e(logTag,"Interrupted Exception: "+ e);
            }
        } finally {
            cacheLock.release();
        }

        if (cached != null && cached.length() > 0) {
            Map<String, JSONArray> cacheMap = new HashMap<String, JSONArray>();
            // Each flush makes one batch, keyed by the current time in milliseconds as a string.
            cacheMap.put(LegacyZTrackManager.getTimestampString(), cached);

            this.uploadBatch(cacheMap);
        }
    }

    /**
     * Sends a batch of events to the server on a new thread.
     */
    private void uploadBatch(Map<String, JSONArray> batchData) {
        // Each batch gets its own thread. The command's result goes to uploadCallback, which
        // queues it as a ZTrackCacheItem for the cache thread.
        LegacyZTrackRemoteServiceCommand command = new LegacyZTrackRemoteServiceCommand(this.context, this.serviceUrl, batchData, this.headerDetailer, this.uploadCallback);
        new Thread(command).start();
    }

    /**
     * Adds the game_id and client_id to a data map.
     */
    private void addClientAndGameIds(Map<String, String> data) {
        // Both ids are taken from the config in init and are "0" if init has not run.
        data.put("client_id", String.valueOf(this.clientId));
        data.put("game_id", String.valueOf(this.gameId));
    }

    // Methods for reporting analytics events

    @Override
    public void ztSampledCount(String counter, String kingdom,
                               String phylum, String classType, String family,
                               String value, String milestone, int sampleRate) {
        // Sends the given rate as "rate" and never adds a timestamp. This method does not check
        // enabled or the filter; it goes straight to recordEvent.
        Map<String, String> data = new HashMap<String, String>();

        data.put("type", "count");
        data.put("counter", counter);
        data.put("kingdom", kingdom);

        if (phylum != null) data.put("phylum", phylum);
        if (classType != null) data.put("class", classType);
        if (family != null) data.put("family", family);
        if (value != null) data.put("value", value);
        if (milestone != null) data.put("milestone", milestone);

        data.put("rate", Integer.toString(sampleRate));

        this.addClientAndGameIds(data);
        this.recordEvent(data, ZTrackPriority.PRIORITY_NORMAL);
    }

    @Override
    public void ztCount(String counter, String kingdom,
                        String phylum, String classType, String family,
                        String value, String milestone) {
        // Goes through the eight-argument and nine-argument overloads to reach the full form; the
        // nine-argument step adds the user ids from the provider.
        this.ztCount(counter, kingdom, phylum, classType, family, value, milestone, false);
    }

    @Override
    public void ztCount(String counter, String kingdom,
                        String phylum, String classType, String family,
                        String genus, String value, String milestone, boolean isTimestamped) {
        String snid = null;
        String snuid = null;

        if (this.snidSnuidProvider != null) {
            // In the pair, first is the social network id and second is the user id; the second is
            // also what onStart checks before sending the session start.
            Pair<String, String> pair = this.snidSnuidProvider.getSnidSnuidForTracking();
            snid = pair.first;
            snuid = pair.second;
        }

        // Count events sent from here are always timestamped
        this.ztCount(snid, snuid, counter, kingdom, phylum, classType, family, genus, value, milestone, true);
    }

    @Override
    public void ztCount(String counter, String kingdom,
                        String phylum, String classType, String family,
                        String value, String milestone, boolean isTimestamped) {
        this.ztCount(counter, kingdom, phylum, classType, family, null, value, milestone, isTimestamped);
    }

    @Override
    public void ztCount(String snid, String snuid, String counter, String kingdom,
                        String phylum, String classType, String family, String genus,
                        String value, String milestone, boolean isTimestamped) {
        // Counters rejected by the sampling filter are not recorded

        if (!this.enabled || (this.filter != null && !TextUtils.isEmpty(counter) && !this.filter.shouldRecordAnalyticsEvent(counter, kingdom, phylum))) {
            return;
        }

        Map<String, String> data = new HashMap<String, String>();

        data.put("type", "count");
        if (snid != null) data.put("social_network_id", snid);
        if (snuid != null) data.put("user_id", snuid);

        data.put("counter", counter);
        data.put("kingdom", kingdom);

        if (phylum != null) data.put("phylum", phylum);
        if (classType != null) data.put("class", classType);
        if (family != null) data.put("family", family);
        if (genus != null) data.put("genus", genus);
        if (value != null) data.put("value", value);
        if (milestone != null) data.put("milestone", milestone);

        // For example, 12345678 ms becomes "12345".
        if (isTimestamped) data.put("ts", String.valueOf((System.currentTimeMillis() / 1000))); // java returns milliseconds so it must be changed to seconds

        this.addClientAndGameIds(data);
        this.recordEvent(data, ZTrackPriority.PRIORITY_NORMAL);
    }

    @Override
    public void ztEconomy(String amount, String currency, String totalAmount,
                          String kingdom, String phylum, String classType,
                          String family, String genus) {
        // Economy events are not subject to the counter filter.
        if (!this.enabled || amount == null || currency == null) {
            return; // amount and currency are required with this particular method and none of the others are required for an economy event so they are passed in as null if not set.
        }

        Map<String, String> data = new HashMap<String, String>();

        data.put("type", "economy");

        data.put("amount", amount);
        data.put("currency", currency);

        if (totalAmount != null) data.put("total_amount", totalAmount);
        if (kingdom != null) data.put("kingdom", kingdom);
        if (phylum != null) data.put("phylum", phylum);
        if (classType != null) data.put("class", classType);
        if (family != null) data.put("family", family);
        if (genus != null) data.put("genus", genus);

        this.addClientAndGameIds(data);
        this.recordEvent(data, ZTrackPriority.PRIORITY_NORMAL);
    }

    @Override
    public void ztAuth(String sessionId, String snid, String snuid, String authFlow, String connectSnid, String connectUid, String ssoStatus, String connectIp) {
        if (!this.enabled) {
            return;
        }

        Map<String, String> data = new HashMap<String, String>();

        data.put("type", "auth");
        if (sessionId != null) data.put("session_id", sessionId);
        if (snid != null) data.put("social_network_id", snid);
        if (snuid != null) data.put("user_id", snuid);
        if (authFlow != null) data.put("auth_flow", authFlow);
        if (connectSnid != null) data.put("connect_snid", connectSnid);
        if (connectUid != null) data.put("connect_uid", connectUid);
        if (ssoStatus != null) data.put("sso_status", ssoStatus);
        if (connectIp != null) data.put("ip_address", connectIp);

        this.addClientAndGameIds(data);
        // Immediate priority makes recordEvent flush the cache right after this event, instead of
        // waiting for batchSize.
        this.recordEvent(data, ZTrackPriority.PRIORITY_IMMEDIATE);
    }

    @Override
    public void ztMessageClickedFromUid(String sendkey, String channel, String status,
                                        String category, String subcategory, String creative,
                                        String family, String genus, String fromUid, boolean isTimestamped) {
        if (!this.enabled) {
            return;
        }

        Map<String, String> data = new HashMap<String, String>();

        data.put("type", "message_click");
        if (sendkey != null) data.put("sendkey", sendkey);
        if (channel != null) data.put("channel", channel);
        if (status != null) data.put("status", status);
        if (category != null) data.put("category", category);
        if (subcategory != null) data.put("subcategory", subcategory);
        if (creative != null) data.put("creative", creative);
        if (family != null) data.put("family", family);
        if (genus != null) data.put("genus", genus);
        if (fromUid != null) data.put("from_uid", fromUid);

        // This event puts its timestamp under client_device_ts, where the other event types use
        // ts.
        if (isTimestamped) data.put("client_device_ts", String.valueOf((System.currentTimeMillis() / 1000)));

        this.addClientAndGameIds(data);
        this.recordEvent(data, ZTrackPriority.PRIORITY_IMMEDIATE);
    }

    @Override
    public void ztAssociateWithUid(String snid, String snuid, String key, String kingdom, String phylum, String classType, String family, String genus,
                                   String value, String value2, String value3, String value4, boolean isTimestamped) {
        if (!this.enabled) {
            return;
        }

        Map<String, String> data = new HashMap<String, String>();

        data.put("type", "associate");
        // user_id and key are always put, even when null. Any other field is added only when it is
        // not null.
        data.put("user_id", snuid);
        data.put("key", key);

        if (snid != null) data.put("sn_id", snid);
        if (kingdom != null) data.put("kingdom", kingdom);
        if (phylum != null) data.put("phylum", phylum);
        if (classType != null) data.put("class", classType);
        if (value != null) data.put("value", value);
        if (value2 != null) data.put("value2", value2);
        if (value3 != null) data.put("value3", value3);
        if (value4 != null) data.put("value4", value4);

        // alwaysTimestamp from the config adds the timestamp even when the caller passes false.
        if (this.alwaysTimestamp || isTimestamped) data.put("ts", String.valueOf((System.currentTimeMillis() / 1000)));

        this.addClientAndGameIds(data);
        this.recordEvent(data, ZTrackPriority.PRIORITY_IMMEDIATE);
    }

    @Override
    public void ztAssociateWithUid(String snuid, String key, String kingdom, String phylum, String classType, String value, boolean isTimestamped) {
        // Passes null for the social network id, family, genus and the extra value fields.
        this.ztAssociateWithUid(null, snuid, key, kingdom, phylum, classType, null, null, value, null, null, null, isTimestamped);
    }

    @Override
    public void ztInstallWithReferrerDetail(String source, String affiliate,
                                            String creative, String campaign, String adName, boolean isTimestamped) {
        if (!this.enabled) {
            return;
        }

        Map<String, String> data = new HashMap<String, String>();

        // Recorded with normal priority, so it waits in the cache until batchSize is reached or a
        // later flush happens.
        data.put("type", "install");

        if (source != null) data.put("source", source);
        if (affiliate != null) data.put("affiliate", affiliate);
        if (creative != null) data.put("creative", creative);
        if (campaign != null) data.put("campaign", campaign);
        if (adName != null) data.put("ad_name", adName);
        if (isTimestamped) data.put("ts", String.valueOf((System.currentTimeMillis() / 1000)));

        this.addClientAndGameIds(data);
        this.recordEvent(data, ZTrackPriority.PRIORITY_NORMAL);
    }

    @Override
    public void ztMilestone(String milestone, String testName, String value, boolean isTimestamped) {
        if (!this.enabled) {
            return;
        }

        Map<String, String> data = new HashMap<String, String>();

        // Every field is optional; a call with all nulls still records an event with only the type
        // and the two ids.
        data.put("type", "milestone");

        if (milestone != null) data.put("milestone", milestone);
        if (testName != null) data.put("testname", testName);
        if (value != null) data.put("value", value);

        if (isTimestamped) data.put("ts", String.valueOf((System.currentTimeMillis() / 1000)));

        this.addClientAndGameIds(data);
        this.recordEvent(data, ZTrackPriority.PRIORITY_NORMAL);
    }

    @Override
    public void onFeatureChanged(String featureName) {
        // This can only turn reporting off, because enabled is ANDed with the feature state. Once
        // it is false, it stays false even if the feature becomes active again, until init sets it
        // back to true.
        this.enabled = this.enabled && Toybox.getFeatureManager().isActive("ztrack");

        if (!this.enabled) {
            // The feature is disabled, clear all cached data
            try {
                cacheLock.acquire();
                // Only events not yet flushed are dropped. Batches already handed to upload
                // threads or to pendingUploads are left alone.
                this.eventCache = new JSONArray();
            } catch (InterruptedException e) {
                Log.e(logTag,"Interrupted Exception: "+ e);
            } finally {
                cacheLock.release();
            }
        }
    }

    @Override
    public void ztSessionStatCounterIncrementMemoryWarning() {
        this.ztSessionStatCounterIncrement("memory_warnings");
    }

    @Override
    public synchronized void ztSessionStatCounterIncrement(String kingdom) {
        this.ztSessionStatCounterIncrement(kingdom, null);
    }

    @Override
    public synchronized void ztSessionStatCounterIncrement(String kingdom, String phylum) {
        // Adds one to the value field only; the milestone overload below adds to the milestone
        // field instead.
        this.incrementSessionStat(kingdom, phylum, null, true, false);
    }

    @Override
    public synchronized void ztSessionStatCounterIncrementValue(String kingdom, String phylum, String classType) {
        this.incrementSessionStat(kingdom, phylum, classType, true, false);
    }

    @Override
    public synchronized void ztSessionStatCounterIncrementMilestone(String kingdom, String phylum, String classType) {
        this.incrementSessionStat(kingdom, phylum, classType, false, true);
    }

    /**
     * Returns with no effect when kingdom is null. For example, kingdom "game", a null phylum and
     * class "x" give the key "game/#//#/x". The stat for that key is fetched or created,
     * incremented, and put back in the map.
     */
    private synchronized void incrementSessionStat(String kingdom, String phylum, String classType, boolean increaseValue, boolean increaseMilestone) {
        if (kingdom == null) {
            return;
        }

        StringBuilder counterNameBuilder = new StringBuilder();

        if (kingdom != null) counterNameBuilder.append(kingdom);
        counterNameBuilder.append("/#/");

        if (phylum != null) counterNameBuilder.append(phylum);
        counterNameBuilder.append("/#/");

        if (classType != null) counterNameBuilder.append(classType);

        String counterName = counterNameBuilder.toString();
        ValueAndMilestoneSessionValue currentValue = null;

        if (this.sessionStats.get(counterName) != null) {
            currentValue = this.sessionStats.get(counterName);
        }
        else {
            currentValue = new ValueAndMilestoneSessionValue();
        }

        if (increaseValue) {
            currentValue.incrementValueField();
        }

        if (increaseMilestone) {
            currentValue.incrementMilestoneField();
        }

        this.sessionStats.put(counterName, currentValue);
    }

    /**
     * Non-positive times and a null kingdom are ignored. For example, adding 1500 ms and then 2500
     * ms to one kingdom stores 4000, which is reported as "4" at the end of the session.
     */
    @Override
    public synchronized void ztSessionStatTimingAdd(String kingdom, Long timeInMS) {
        if (kingdom == null || timeInMS <= 0) {
            return;
        }

        Long currentValue = this.timingStats.get(kingdom);

        if (currentValue != null) {
            timeInMS = currentValue + timeInMS;
        }

        this.timingStats.put(kingdom, timeInMS);
    }

    @Override
    public int sessionRandomNegative() {
        // nextInt(2147473648) gives 0 to 2147473647. Adding Integer.MIN_VALUE gives a result from
        // Integer.MIN_VALUE up to -10001, so it is never 0, and the value stays fixed for the life
        // of this object.
        if (this.sessionRandom == 0) {
            // Always a negative value (0 means it hasn't been generated yet)
            this.sessionRandom = new Random().nextInt(2147473648) + Integer.MIN_VALUE;
        }

        return this.sessionRandom;
    }

    private static Intent buildFlushIntent() {
        // Only the action is set. The schedule and cancel methods build the same action with
        // request code 0, so their PendingIntents match and cancel affects the alarm that was
        // scheduled.
        Intent i = new Intent();
        i.setAction(FLUSH_ACTION);
        return i;
    }

    /**
     * Current time in milliseconds as a string
     */
    public static String getTimestampString() {
        // Used as the key for each flushed batch.
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Used to fetch the semaphore associated with the upload queue
     */
    public static Semaphore getUploadPermits(LegacyZTrackManager manager) {
        return manager.uploadPermits;
    }

    public static Expression getCacheTrimExpression2(LegacyZTrackManager manager) {
        return manager.cacheTrimExpression;
    }

    public static int getMaxRetries(LegacyZTrackManager manager) {
        return manager.maxRetries;
    }

    public static Context getContext(LegacyZTrackManager manager) {
        return manager.context;
    }

    /**
     * Provides the means to cancel the flush alarm from other classes on the package
     */
    public static void cancelFlushAlarm(Context context) {
        // FLAG_UPDATE_CURRENT reuses the matching PendingIntent, so cancel removes the alarm that
        // scheduleFlushAlarm set.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0, createFlushIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(alarmIntent);
    }

    /**
     * Schedules a later flush with the OS using an alarm
     */
    public static void scheduleFlushAlarm(Context context, long triggerAtMillis) {
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0, createFlushIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME measures triggerAtMillis from device boot, not wall clock time, and
        // does not wake a sleeping device.
        am.set(AlarmManager.ELAPSED_REALTIME, triggerAtMillis, alarmIntent);
    }

    /**
     * Creates an intent to flush the timed upload cache.
     */
    public static Intent createFlushIntent() {
        return buildFlushIntent();
    }

    public static File getCacheDir(LegacyZTrackManager manager) { return manager.cacheDir; }

    public static int getSampleRate(LegacyZTrackManager manager) { return manager.sampleRate; }

    /**
     * Used to fetch the collections of events waiting to be uploaded.
     */
    public static LinkedList getPendingUploads(LegacyZTrackManager manager) {
        return manager.pendingUploads;
    }

    /**
     * Returns the directory that was just assigned, which may be null.
     */
    public static File setCacheDir(LegacyZTrackManager manager, File cacheDir) { return manager.cacheDir = cacheDir; }

    public static void uploadBatchOn(LegacyZTrackManager manager, Map batchData) {
        // Lets other classes send a batch through the same upload path and callback that
        // flushCache uses.
        manager.uploadBatch(batchData);
    }

    /**
     * Setting the field to null makes the next onStart begin a new session. The timer argument is
     * not used, and the method always returns null.
     */
    static Timer clearSessionEndTimer(LegacyZTrackManager manager, Timer timer) {
        manager.sessionEndTimer = null;
        return null;
    }

    /**
     * Reports the session length, the session stat counters and the session timings.
     */
    static void reportSessionStats(LegacyZTrackManager manager) {
        // The session length is sent in whole seconds. For example, a start at 1000000 ms ended at
        // 1125500 ms reports "125". A negative length is skipped, and -1 marks that no session is
        // being timed, so the length is reported at most once per start.
        if (manager.sessionStartTime != -1) {
            long sessionLengthSeconds = (System.currentTimeMillis() - manager.sessionStartTime) / 1000;

            if (sessionLengthSeconds >= 0) {
                manager.ztCount("session_stats", "session_length", "total_time", null, null, String.valueOf(sessionLengthSeconds), null);
            }

            manager.sessionStartTime = -1;
        }

        for (String counterName : manager.sessionStats.keySet()) {
            Map<String, String> taxonomy = new HashMap<String, String>();
            taxonomy.put("kingdom", null);
            taxonomy.put("phylum", null);
            taxonomy.put("class", null);

            if (counterName != null) {
                // Counter names are built as kingdom/#/phylum/#/class
                String[] parts = counterName.split("/#/");

                for (int i = 0; i < parts.length; i++) {
                    if (parts[i] != null && !TextUtils.isEmpty(parts[i])) {
                        // Index 0 maps to kingdom, index 1 to phylum, and any later index to
                        // class.
                        taxonomy.put(i == 0 ? "kingdom" : i == 1 ? "phylum" : "class", parts[i]);
                    }
                }
            }

            manager.ztCount("session_stats", taxonomy.get("kingdom"), taxonomy.get("phylum"), taxonomy.get("class"), null,
                    String.valueOf(manager.sessionStats.get(counterName).getValueField()),
                    manager.sessionStats.get(counterName).getMilestoneField());
        }

        for (String kingdom : manager.timingStats.keySet()) {
            // Dividing by 1000 truncates: 4500 ms is reported as "4".
            manager.ztCount("session_stats", kingdom, "total_time", null, null,
                    String.valueOf(manager.timingStats.get(kingdom).longValue() / 1000), null);
        }
    }

    static void reportSessionEndData(LegacyZTrackManager manager, Context context) {
        // Runs at the start of the session end task, so reporters send their end data before the
        // session ended count.
        synchronized (manager.reporters) {
            Iterator<ZTrackReporter> reporters = manager.reporters.iterator();

            while (reporters.hasNext()) {
                ZTrackReporter reporter = reporters.next();

                reporter.reportOnceASessionEndData(context);
            }
        }
    }

    /**
     * Called after reportSessionStats, so the next session starts with empty counters and timings.
     */
    static void clearSessionStats(LegacyZTrackManager manager) {
        manager.sessionStats.clear();
        manager.timingStats.clear();
    }

    public static int getSamplingIntervalSeconds(LegacyZTrackManager manager) {
        // Read by the upload callback: when this is zero or less, a failed batch is not queued
        // again.
        return manager.samplingIntervalSeconds;
    }

}
