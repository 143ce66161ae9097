/*
 * Times named load phases and uploads them as batches of performance metric records through the
 * application's log provider. beginTiming, endTiming and invalidateTiming keep a map of timings
 * under the instance lock, and each is gated by a tracking flag read from shared preferences at
 * construction. send() runs when the app is backgrounded: it turns ended timings into
 * WFPerformanceMetric records and uploads them. The tracking flag is saved when an EOS assignment
 * arrives, so the next instance can read it before EOS answers. recordCrash builds and uploads a
 * single crash record on the spot.
 */
package com.meldelix.wfframework.performancemetrics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Debug;
import android.support.annotation.NonNull;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.network.log.LogProvider;
import com.meldelix.wfframework.performancemetrics.datamodel.WFPerformanceMetric;
import com.meldelix.wwf2.free.PerformanceTiming;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Singleton;

import rx.Subscriber;

@Singleton
public class WFPerformanceMetricsManager implements EventBus.IEventHandler
{
    public static String coldBootMetric = "cold_boot";
    public static String analyticsLoadTimeMetric = "analytics_load_time";

    /**
     * Keyed by PerformanceTiming.key(category, metric), so there is one entry per pair. It is only
     * touched inside synchronized methods, and takeBatch replaces the whole map rather than
     * removing entries.
     */
    private Map<String, PerformanceTiming> timings = new HashMap<>(2);

    private EventBus eventBus;
    private WFApplication application;

    private boolean trackPerformanceMetrics;
    private String sessionId;

    public WFPerformanceMetricsManager(@NonNull WFApplication application, @NonNull EventBus eventBus)
    {
        // A fresh UUID per manager instance, so every record this instance uploads carries the
        // same session id.
        sessionId = UUID.randomUUID().toString();

        this.eventBus = eventBus;
        this.application = application;

        // We need to check if eos has returned yet and the value of the variable. To allow this, persist the eos variable
        // for the perf metrics enabled flag.
        SharedPreferences prefs = this.application.getSharedPreferences(WFPerformanceMetricsManager.class.getSimpleName(), Context.MODE_PRIVATE);
        // Defaults to false, so on a first run nothing is timed until an EOS assignment has stored
        // true and a later instance reads it.
        trackPerformanceMetrics = prefs.getBoolean("track_performance_metrics", false);

        // Registers for both events; the EOS registration is dropped again in onEventDispatched
        // after the first assignment.
        eventBus.registerEvent(new Event.Type[]{
                Event.Type.APP_BACKGROUNDED,
                Event.Type.EOS_ASSIGN_SUCCEEDED
        }, this);
    }

    public boolean getTrackPerformanceMetrics() {
        return trackPerformanceMetrics;
    }

    public synchronized void beginTiming(String metric, String category)
    {
        // With tracking off the call does nothing, so a later endTiming for the same pair finds no
        // entry.
        if (this.trackPerformanceMetrics) {
            // Begin timing the load up
            PerformanceTiming timing = new PerformanceTiming(category, metric);
            timing.start();
            String key = PerformanceTiming.key(category, metric);
            // A second begin for the same pair replaces the earlier timing and so restarts its
            // clock.
            this.timings.put(key, timing);
        }
    }

    public synchronized void endTiming(String metric, String category)
    {
        if (this.trackPerformanceMetrics) {
            String key = PerformanceTiming.key(category, metric);
            PerformanceTiming timing = this.timings.get(key);
            // Only the first end counts: a repeated endTiming leaves the recorded end untouched,
            // and an end with no prior begin is ignored.
            if (timing != null && !timing.isEnded()) {
                timing.end();
            }
        }
    }

    public synchronized void invalidateTiming(String metric, String category)
    {
        if (this.trackPerformanceMetrics) {
            String key = PerformanceTiming.key(category, metric);
            // Removing the entry keeps it out of the next batch, whether or not it had ended.
            this.timings.remove(key);
        }
    }

    /**
     * Does not check the tracking flag and does not touch the timing map; the record it builds
     * carries no load time.
     */
    public void recordCrash() {
        long nativeHeapAllocated = Debug.getNativeHeapAllocatedSize();
        long java = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        // Native heap plus used Java heap, truncated to whole MiB: 31457280 + 20971520 bytes gives
        // 52428800 / 1048576 = 50, and anything under 1 MiB becomes 0.
        long memSizeMB = (nativeHeapAllocated + java) / (1024*1024);

        WFPerformanceMetric metric = WFPerformanceMetric.builder()
                .metric("analytics_crash")
                .category("crash")
                .gamePhase("InGame")
                .sessionId(this.sessionId)
                .osVersion(CurrentDevice.getOSVersion())
                .appVersion("1.0")
                .deviceModel(CurrentDevice.getModel())
                .memUsageMB(memSizeMB)
                .build();

        List<WFPerformanceMetric> list = new ArrayList<>();
        list.add(metric);
        upload(list);
    }

    public void send()
    {
        // takeBatch holds the lock, and the upload runs after that lock is released.
        List<WFPerformanceMetric> list = takeBatch();
        if (list.size() > 0) {
            upload(list);
        }
    }

    private void upload(List<WFPerformanceMetric> list)
    {
        LogProvider logProvider = this.application.getLogProvider();
        // With no log provider the list is dropped; for send() the timings were already taken out
        // of the map, so they are not retried.
        if (logProvider != null) {
            logProvider.logPerformanceBatch(list)
                    .subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Void aVoid) {

                        }
                    });
        }
    }

    /**
     * Runs under the same lock as the timing methods, so no timing is written to the map while it
     * is read here or after it is replaced. The upload itself runs outside the lock.
     */
    private synchronized List<WFPerformanceMetric> takeBatch()
    {
        List<WFPerformanceMetric> list = new ArrayList<>();
        for (Map.Entry<String, PerformanceTiming> timing : this.timings.entrySet()) {
            PerformanceTiming value = timing.getValue();
            // Timings still running are skipped here and then discarded when the map is replaced
            // below. With A ended and B running, A is sent and B is lost, so a later endTiming for
            // B finds nothing.
            if (value.isEnded()) {
                // Memory is sampled for each record at batch time, not at the moment the timing
                // ended.
                long nativeHeapAllocated = Debug.getNativeHeapAllocatedSize();
                long java = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
                long memSizeMB = (nativeHeapAllocated + java) / (1024 * 1024);

                list.add(WFPerformanceMetric.builder()
                        .metric(value.getTimingMetric())
                        .category(value.getTimingCategory())
                        .gamePhase(value.getTimingCategory())
                        .loadTime(value.elapsedTimeInSeconds())
                        .sessionId(sessionId)
                        .osVersion(CurrentDevice.getOSVersion())
                        .appVersion("1.0")
                        .deviceModel(CurrentDevice.getModel())
                        .memUsageMB(memSizeMB)
                        .build()
                );
            }
        }

        // The map is kept as is when nothing had ended, so running timings survive an empty send.
        if (list.size() > 0) {
            this.timings = new HashMap<>(2);
        }
        return list;
    }

    @Override
    public void onEventDispatched(Event payload) {
        switch (payload.getEventType()) {
            case APP_BACKGROUNDED: {
                // Backgrounding flushes all ended timings.
                this.send();
                break;
            }
            case EOS_ASSIGN_SUCCEEDED:
                // Reads the EOS variable, using false as the fallback.
                boolean trackMetrics = EOSManager.getOptimizationVariable("wwf2_performance_tracking", "enabled", false);
                // Only the stored preference is updated; this instance keeps the flag it read at
                // construction, so the new value takes effect for the next instance.
                if (trackMetrics != this.trackPerformanceMetrics) {
                    // If the value of track metrics has changed, persist it so we can check it sooner the next session
                    SharedPreferences prefs = this.application.getSharedPreferences(WFPerformanceMetricsManager.class.getSimpleName(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("track_performance_metrics", trackMetrics);
                    editor.apply();
                }

                // Once we have received EOS perf metrics enabled call earliest, deregister
                this.eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
            default:
                break;
        }
    }
}
