/*
 * Collects load timings, per-phase frame times and per-phase memory samples in memory, and uploads
 * them as one batch of metric records through the log provider. Whether anything is collected is
 * fixed once, at construction, from a saved preference flag. The event bus then triggers uploads
 * on backgrounding and, on the first EOS assignment, rewrites that flag for the next construction.
 * Collection methods and batch extraction share the object lock, so extraction can swap in empty
 * maps without losing concurrent writes. Crash reports bypass the collections and go out as a
 * single-record batch.
 */
package com.meldelix.words2.performancemetrics.domain;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.log.data.LogProvider;
import com.meldelix.words2.performancemetrics.WFPerformanceMetricsConstants;
import com.meldelix.words2.performancemetrics.WFPerformanceMetricsUtils;
import com.meldelix.wwf2.free.WFPerformanceMetricTimer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Singleton;

import rx.functions.Actions;

// The manager keeps individual timers keyed by category / metric so that
// concurrent timers in the same category are possible.
@Singleton
public class WFPerformanceMetricsManager implements EventBus.IEventHandler, WFPerformanceMetricsConstants {
    /**
     * Also names the shared preferences file read by the constructor, the event handler and
     * logout.
     */
    private static final String TAG = WFPerformanceMetricsManager.class.getSimpleName();
    private EventBus mEventBus;

    /**
     * Keyed by WFPerformanceMetricTimer.key(category, metric). Entries stay after ending so
     * results can be read back and batched, and leave only through invalidateTiming or a batch
     * reset.
     */
    private Map<String, WFPerformanceMetricTimer> mActiveTimers = new HashMap<String, WFPerformanceMetricTimer>(2);
    /**
     * One frame-time accumulator per game phase, created lazily on the first accepted frame.
     */
    private Map<String, WFPerformanceMetricFrameTimer> mFrameTimers = new HashMap<String, WFPerformanceMetricFrameTimer>();
    private Map<String, WFPerformanceMetricMemorySamples> mMemorySamples = new HashMap<String, WFPerformanceMetricMemorySamples>();
    /**
     * Random per-instance identifier stamped on every record, so all batches and crash reports
     * from one manager share it.
     */
    private String mSessionId;

    /**
     * Final, so preference changes written later only take effect when a manager is next
     * constructed.
     */
    private final TrackingMode trackingMode;
    private WFApplication mApplication;

    /**
     * getPerformanceMonitoringEnabled treats a mode with either flag set as active: DEBUG collects
     * without uploading, ON collects and uploads, OFF does neither. The constructor only ever
     * chooses ON or OFF.
     */
    enum TrackingMode {
        DEBUG(true, false),
        OFF(false, false),
        ON(false, true);

        // Whether finished timings are logged
        boolean mLog;

        // Whether metrics are recorded and sent
        boolean mRecord;

        TrackingMode(final boolean log, final boolean record) {
            mLog = log;
            mRecord = record;
        }
    }

    /**
     * Registers itself on the bus here, so a live event bus must be passed in. The tracking
     * decision is made once, in this constructor.
     */
    public WFPerformanceMetricsManager(final WFApplication application,
                                       final EventBus eventBus) {
        // Create a unique ID for this session
        mSessionId = UUID.randomUUID().toString();

        mEventBus = eventBus;
        mApplication = application;

        final SharedPreferences prefs = mApplication.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // A missing flag defaults to false, so a first run, or one after logout cleared the file,
        // starts OFF until an EOS assignment stores true and a new manager is built.
        final boolean savedPref = prefs.getBoolean("track_performance_metrics", false);

        trackingMode = savedPref ? TrackingMode.ON : TrackingMode.OFF;

        // Send on backgrounding, and update the saved pref once EOS is assigned.
        mEventBus.registerEvent(new Event.Type[]{Event.Type.APP_BACKGROUNDED, Event.Type.EOS_ASSIGN_SUCCEEDED}, this);
    }

    // Used to pick up the current device tracking mode (on / off)
    public boolean getPerformanceMonitoringEnabled() {
        // True for DEBUG and ON. Every collection method returns early, or returns null, when this
        // is false, so nothing is stored in OFF mode.
        return trackingMode.mLog || trackingMode.mRecord;
    }

    // All metric timer gets are by category / metric.
    public synchronized void beginTiming(final String metric, final String category) {
        if (!getPerformanceMonitoringEnabled()) {
            return;
        }

        // A second beginTiming for the same pair replaces the earlier timer, restarting the
        // measurement and losing the old start time.
        final WFPerformanceMetricTimer timer = new WFPerformanceMetricTimer(category, metric);
        timer.start();
        // The key is built category first, although the parameters come metric first. Every method
        // builds it the same way, so begin, end, invalidate and queries for one pair all find the
        // same entry.
        final String timerKey = WFPerformanceMetricTimer.key(category, metric);
        mActiveTimers.put(timerKey, timer);
    }

    public synchronized void endTiming(final String metric, final String category) {
        if (!getPerformanceMonitoringEnabled()) {
            return;
        }

        final String timerKey = WFPerformanceMetricTimer.key(category, metric);
        final WFPerformanceMetricTimer timer = mActiveTimers.get(timerKey);
        // An already ended timer is left alone, so the first endTiming fixes the duration and
        // later calls cannot stretch it.
        if (timer == null || timer.isEnded()) {
            // If you end a load that never started or already ended, just gracefully ignore it.
            return;
        }

        timer.end();
        if (trackingMode.mLog) {
            new StringBuilder("metric: ")
                .append(metric)
                .append(" category: ")
                .append(category)
                .append(" stack: ")
                .append(getStackValue())
                .append(" duration (s): ")
                .append(timer.elapsedTimeInSeconds());
        }
    }

    // Throw away the bad run
    public synchronized void invalidateTiming(final String metric, final String category) {
        if (!getPerformanceMonitoringEnabled()) {
            return;
        }

        final String timerKey = WFPerformanceMetricTimer.key(category, metric);
        // Removes the entry whether it is running or ended. An ended timing invalidated before the
        // next batch is therefore never uploaded, and getMetricsTimerResult returns null for it.
        mActiveTimers.remove(timerKey);
    }

    /**
     * No enabled check is needed: in OFF mode beginTiming never stores a timer, so this returns
     * false.
     */
    public synchronized boolean isTimingActive(final String metric, final String category) {
        final String timerKey = WFPerformanceMetricTimer.key(category, metric);
        final WFPerformanceMetricTimer timer = mActiveTimers.get(timerKey);

        return timer != null && !timer.isEnded();
    }

    public synchronized void trackFrameTime(final String gamePhase, float lastFrameInMs) {
        if (!getPerformanceMonitoringEnabled()) {
            return;
        }

        // Written as a negated comparison so that zero, negative values and NaN are all rejected;
        // NaN > 0 is false, so !(NaN > 0) returns early.
        if (!(lastFrameInMs > 0.0f)) {
            return;
        }

        // The check and put run under the method lock, so two threads cannot create two
        // accumulators for one phase.
        if (mFrameTimers.get(gamePhase) == null) {
            mFrameTimers.put(gamePhase, new WFPerformanceMetricFrameTimer());
        }

        mFrameTimers.get(gamePhase).addFrameTimeInMs(lastFrameInMs);
    }

    public synchronized void trackMemoryUsage(final String gamePhase, final long memoryUsageMB) {
        if (!getPerformanceMonitoringEnabled()) {
            return;
        }

        // The long is widened to float for the comparison. Readings of 0 or below, such as -1, are
        // dropped before they can affect min or average.
        if (memoryUsageMB <= 0.0f) {
            return;
        }

        if (mMemorySamples.get(gamePhase) == null) {
            mMemorySamples.put(gamePhase, new WFPerformanceMetricMemorySamples());
        }

        mMemorySamples.get(gamePhase).addMemorySample(memoryUsageMB);
    }

    // Only returns a result for a timer that has ended.
    public synchronized String getMetricsTimerResult(final String metric, final String category) {
        if (!getPerformanceMonitoringEnabled()) {
            return null;
        }

        final String timerKey = WFPerformanceMetricTimer.key(category, metric);
        final WFPerformanceMetricTimer timer = mActiveTimers.get(timerKey);
        if (timer != null && timer.isEnded()) {
            // elapsedTimeInSeconds yields a String here, the same value takeMetricsBatch sends as
            // the load time.
            return timer.elapsedTimeInSeconds();
        } else {
            return null;
        }
    }

    /**
     * Uploads only in ON mode, and an empty batch makes no upload call. If the provider is null,
     * the taken batch is dropped, since the collections were already reset. Success is ignored and
     * errors go to the application's caughtException.
     */
    public void send() {
        if (!trackingMode.mRecord) {
            return;
        }

        final List<WFPerformanceMetric> metricsBatch = takeMetricsBatch();
        if (metricsBatch.size() > 0) {
            final LogProvider logProvider = W2ComponentProvider.get().provideLogProvider();
            if (logProvider != null) {
                logProvider.logPerformanceBatch(metricsBatch)
                    .subscribe(Actions.empty(), mApplication::caughtException);
            }
        }
    }

    /**
     * Runs under the same lock as the collection methods, so no sample is written to a map while
     * it is read here or after it is replaced. The upload itself runs outside the lock.
     */
    private synchronized List<WFPerformanceMetric> takeMetricsBatch() {
        final List<WFPerformanceMetric> metricsBatch = new ArrayList<WFPerformanceMetric>();

        // Timers still running are skipped. Each ended timer becomes one record, with its category
        // reused as the game phase.
        for (final Map.Entry<String, WFPerformanceMetricTimer> entry : mActiveTimers.entrySet()) {
            WFPerformanceMetricTimer t = entry.getValue();
            if (t.isEnded()) {
                WFPerformanceMetric metric = WFPerformanceMetric.builder()
                    .metric(t.getTimingMetric())
                    .category(t.getTimingCategory())
                    .gamePhase(t.getTimingCategory())
                    .loadTime(t.elapsedTimeInSeconds())
                    .sessionId(mSessionId)
                    .osVersion(CurrentDevice.getOSVersion())
                    .appVersion(ApplicationUtils.getVersionName(mApplication))
                    .deviceModel(CurrentDevice.getModel())
                    .memUsageMB(WFPerformanceMetricsUtils.getMemoryUsageMB())
                    .deviceMemoryMB(WFPerformanceMetricsUtils.getMaxHeapMemoryMB())
                    .newStack(getStackValue())
                    .build();

                metricsBatch.add(metric);
            }
        }

        // Each phase with findings yields six records (average, p100, p99, p95, p90 and p50), all
        // carrying the same sample count. A null findings skips the phase entirely.
        for (final Map.Entry<String, WFPerformanceMetricFrameTimer> entry : mFrameTimers.entrySet()) {
            final WFPerformanceMetricFrameTimer frameTimer = entry.getValue();
            final WFPerformanceMetricFrameTimeFindings findings = frameTimer.calculateFrameTimes();
            final String gamePhase = entry.getKey();
            if (findings != null) {
                final long numSamples = findings.numberOfSamples();
                addFrameTimeMetrics(gamePhase, "fps_average", findings.averageFrameTime(), numSamples, metricsBatch);
                addFrameTimeMetrics(gamePhase, "fps_p100", findings.p100(), numSamples, metricsBatch);
                addFrameTimeMetrics(gamePhase, "fps_p99", findings.p99(), numSamples, metricsBatch);
                addFrameTimeMetrics(gamePhase, "fps_p95", findings.p95(), numSamples, metricsBatch);
                addFrameTimeMetrics(gamePhase, "fps_p90", findings.p90(), numSamples, metricsBatch);
                addFrameTimeMetrics(gamePhase, "fps_p50", findings.p50(), numSamples, metricsBatch);
            }
        }

        // Each phase yields five records (first, last, min, max and average) with the phase's
        // sample count. Example: one ended timer, one frame phase with findings and one memory
        // phase give 1 + 6 + 5 = 12 records.
        for (final Map.Entry<String, WFPerformanceMetricMemorySamples> entry : mMemorySamples.entrySet()) {
            final WFPerformanceMetricMemorySamples memorySamples = entry.getValue();
            final String gamePhase = entry.getKey();
            if (memorySamples != null) {
                final long numSamples = memorySamples.numberOfSamples();
                addMemoryMetric(memorySamples.firstMemorySample(), gamePhase, "first", numSamples, metricsBatch);
                addMemoryMetric(memorySamples.lastMemorySample(), gamePhase, "last", numSamples, metricsBatch);
                addMemoryMetric(memorySamples.minMemorySample(), gamePhase, "min", numSamples, metricsBatch);
                addMemoryMetric(memorySamples.maxMemorySample(), gamePhase, "max", numSamples, metricsBatch);
                addMemoryMetric(memorySamples.calculateAverage(), gamePhase, "average", numSamples, metricsBatch);
            }
        }

        // With an empty batch the maps are kept, so running timers and phases without findings
        // carry over. With a non-empty batch, timers still running are discarded along with the
        // old map, and a later endTiming for them is ignored.
        if (metricsBatch.size() > 0) {
            // Everything has been reported, so start fresh collections for the next batch.
            mActiveTimers = new HashMap<String, WFPerformanceMetricTimer>(2);
            mFrameTimers = new HashMap<String, WFPerformanceMetricFrameTimer>();
            mMemorySamples = new HashMap<String, WFPerformanceMetricMemorySamples>();
        }
        return metricsBatch;
    }

    /**
     * Builds and uploads one record straight away, apart from the collected batch and without
     * taking the lock. It returns early unless in ON mode and always reports the game phase as
     * InGame.
     */
    public void recordCrash() {
        if (!trackingMode.mRecord) {
            return;
        }

        WFPerformanceMetric crashMetric =
            WFPerformanceMetric.builder()
                .metric("analytics_crash")
                .category("crash")
                .gamePhase("InGame")
                .sessionId(mSessionId)
                .osVersion(CurrentDevice.getOSVersion())
                .appVersion(ApplicationUtils.getVersionName(mApplication))
                .deviceModel(CurrentDevice.getModel())
                .memUsageMB(WFPerformanceMetricsUtils.getMemoryUsageMB())
                .deviceMemoryMB(WFPerformanceMetricsUtils.getMaxHeapMemoryMB())
                .newStack(getStackValue())
                .build();

        final LogProvider logProvider = W2ComponentProvider.get().provideLogProvider();
        if (logProvider != null) {
            List<WFPerformanceMetric> metrics = new ArrayList<>();
            metrics.add(crashMetric);
            logProvider.logPerformanceBatch(metrics)
                .subscribe(Actions.empty(), mApplication::caughtException);
        }
    }

    ////////////////////////////////////////////////////////////////
    // EventBus.IEventHandler Overrides
    ////////////////////////////////////////////////////////////////
    @Override
    public void onEventDispatched(final Event event) {
        // Only the two registered event types do any work; anything else falls to default.
        switch (event.getEventType()) {
            case APP_BACKGROUNDED: {
                // Uploads on the dispatching thread, because send itself does not switch threads.
                send();
                break;
            }
            case EOS_ASSIGN_SUCCEEDED: {
                // The remote variable defaults to false, matching the saved default, so when
                // neither value exists nothing is written.
                final boolean newTrackingPref = EOSManager
                    .getOptimizationVariable("wwf2_performance_tracking", "enabled", false);

                final SharedPreferences prefs = mApplication.getSharedPreferences(TAG, Context.MODE_PRIVATE);
                final boolean savedPref = prefs.getBoolean("track_performance_metrics", false);

                // Writes only on change. The running manager keeps its mode because trackingMode
                // is final, so the new flag applies at the next construction.
                if (newTrackingPref != savedPref) {
                    final SharedPreferences.Editor editor = getPreferences().edit();
                    editor.putBoolean("track_performance_metrics", newTrackingPref);
                    editor.apply();
                }

                // No longer a reason for this to hang around.
                mEventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
                break;
            }
            default:
                break;
        }
    }

    ////////////////////////////////////////////////////////////////
    // Internal helpers
    ////////////////////////////////////////////////////////////////
    private void addFrameTimeMetrics(final String gamePhase, final String category, final long frameTimeValue,
                                     final long numberOfSamples,
                                     final List<WFPerformanceMetric> metricsBatch) {

        // The frame statistic goes into frameTime. Memory usage is read at batch time, not when
        // the frames were recorded.
        WFPerformanceMetric metric = WFPerformanceMetric.builder()
            .metric("analytics_performance")
            .category(category)
            .gamePhase(gamePhase)
            .frameTime(frameTimeValue)
            .numberOfSamples(numberOfSamples)
            .sessionId(mSessionId)
            .osVersion(CurrentDevice.getOSVersion())
            .appVersion(ApplicationUtils.getVersionName(mApplication))
            .deviceModel(CurrentDevice.getModel())
            .memUsageMB(WFPerformanceMetricsUtils.getMemoryUsageMB())
            .deviceMemoryMB(WFPerformanceMetricsUtils.getMaxHeapMemoryMB())
            .newStack(getStackValue())
            .build();

        metricsBatch.add(metric);
    }

    private void addMemoryMetric(final long memoryUsageMB, final String gamePhase, final String category,
                                 final long numberOfSamples,
                                 final List<WFPerformanceMetric> metricsBatch) {

        // Memory records carry the aggregated sample in memUsageMB and a frameTime of 0. That is
        // what tells them apart from frame records, which share the same metric name.
        WFPerformanceMetric metric = WFPerformanceMetric.builder()
            .metric("analytics_performance")
            .category(category)
            .gamePhase(gamePhase)
            .frameTime((long) 0)
            .numberOfSamples(numberOfSamples)
            .sessionId(mSessionId)
            .osVersion(CurrentDevice.getOSVersion())
            .appVersion(ApplicationUtils.getVersionName(mApplication))
            .deviceModel(CurrentDevice.getModel())
            .memUsageMB(memoryUsageMB)
            .deviceMemoryMB(WFPerformanceMetricsUtils.getMaxHeapMemoryMB())
            .newStack(getStackValue())
            .build();
        metricsBatch.add(metric);
    }

    /**
     * Same file the constructor and event handler read, so clearing it in logout resets the flag
     * they see.
     */
    private SharedPreferences getPreferences() {
        return mApplication.getSharedPreferences(TAG, Context.MODE_PRIVATE);
    }

    // Flush all metrics and reset the saved tracking setting
    public void logout() {
        // Queues the flush before the preferences are cleared. send checks only the final
        // trackingMode, so the clear cannot cancel this upload.
        UIUtils.runOnBackgroundThread(this::send);

        // Listen for the next EOS assignment again.
        mEventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);

        // Wipe out previous setting
        getPreferences().edit().clear().apply();
    }

    /**
     * Always returns the constant UNKNOWN, and every record's newStack field comes from here.
     */
    public String getStackValue() {
        return "UNKNOWN";
    }
}
