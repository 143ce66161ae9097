/*
 * Collects analytics events and delivers them, either straight to the React Native bridge (counts,
 * messages, associations) or through an in-memory JSON buffer that flushCache hands to
 * ZTrackRepository (auth and install events). The repository's success or error callback turns
 * each sent batch back into a CacheEntry on pendingEvents and releases one pendingPermits permit
 * per entry. A daemon cache thread, started by init, wakes on those permits; it deletes the disk
 * copies of delivered batches and writes failed ones to the cache directory. It schedules a retry
 * broadcast alarm with exponential backoff and resends queued batches. onStart and onStop count
 * started activities and, after a timeout, report session end and the accumulated session stats;
 * init must run before any event or lifecycle call because it sets the context, thresholds and
 * cache directory.
 */
package com.meldelix.words2.analytics.domain;

import com.meldelix.toybox.analytics.AnalyticsConfig;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Pair;

import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.meldelix.sdk.mobileads.googleplayservices.GooglePlayServicesProxy;
import com.meldelix.toybox.BaseApplication;
import com.meldelix.wfframework.analytics.ztrack.ZTrackConfig;
import com.meldelix.wfframework.analytics.ztrack.ZTrackReporter;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.analytics.data.LegacyZTrackRemoteServiceCommandCallback;
import com.meldelix.words2.analytics.data.ZTrackRepository;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.toybox.utils.Expression;
import com.meldelix.words2.common.utils.backoff.ExponentialBackOff;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.FeatureManager;
import com.meldelix.words2.features.domain.FeatureManagerListener;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf2.free.SessionStat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Injected as one shared instance; the constructor registers it with the feature manager, so it
 * also receives feature-change callbacks.
 */
@Singleton
public class LegacyZTrackManager implements ZTrackManager, FeatureManagerListener
{
    private static final String logTag = LegacyZTrackManager.class.getSimpleName();

    /**
     * Reporters asked once per new session for their data; every access synchronizes on this set.
     */
    private final Set<ZTrackReporter> reporters;
    private final ZTrackRepository repository;
    private final IFeatureManager featureManager;

    Context context;
    EventBus eventBus;

    // zTrack properties
    private String gameId;
    private String clientId;
    private boolean debugEnabled;
    private Expression cacheTrimExpression;
    private ExceptionLogger exceptionLogger;

    private LegacyZTrackEOSConfig eosConfig;
    /**
     * Delay in seconds between the last onStop and the session-end report, copied from
     * ZTrackConfig in init.
     */
    private int sessionTimeoutSeconds;

    /**
     * Non-null only while a session-end report is scheduled; onStart cancels it to keep the
     * current session going, and the timer task clears it after reporting.
     */
    Timer sessionEndTimer;
    /**
     * Number of started but not yet stopped activities; the session begins when it rises to 1 and
     * the end timer is armed when it falls to 0.
     */
    private int sessionDepth;
    /**
     * Becomes true on the first onStart and is never reset, so only that first start counts as a
     * cold start.
     */
    private boolean sessionStarted;
    /**
     * Events built by enqueueEvent and waiting for flushCache; read and replaced only while
     * holding cacheLock.
     */
    private JSONArray cachedEvents;
    private RNHelper reactHelper;


    /**
     * The runnable and its thread are built with the instance, but the thread starts only in init,
     * after the cache directory has been checked.
     */
    private LegacyZTrackManager.CacheRunnable cacheRunnable = new LegacyZTrackManager.CacheRunnable();
    private Thread cacheThread = new Thread(this.cacheRunnable, LegacyZTrackManager.ANALYTICS_CACHE_THREAD_NAME);
    /**
     * Handoff list from the repository callback to the cache thread; both sides lock on the list
     * itself, and each added entry is matched by one release of pendingPermits.
     */
    private final LinkedList<CacheEntry> pendingEvents = new LinkedList<CacheEntry>();
    /**
     * Static fair semaphore with one permit, used as a non-reentrant lock around cachedEvents;
     * because it is static, all instances share it.
     */
    private static final Semaphore cacheLock = new Semaphore(1, true);
    /**
     * Counts entries signalled to the cache thread; it starts at zero so the thread blocks until a
     * file is found on disk or a callback adds an entry.
     */
    private final Semaphore pendingPermits = new Semaphore(0, false);

    /**
     * Runs on the cache thread: persists undelivered cache entries to disk,
     * schedules the retry alarm and sends batches of ready entries.
     * Entries are ordered by their key.
     */
    private final class CacheRunnable implements Runnable
    {

        private final class CacheException extends Exception
        {

            public CacheException(String msg, Throwable cause)
            {
                super(msg, cause);
            }

            private static final long serialVersionUID = 1L;

        }

        /**
         * Entries waiting to be processed, ordered by comparing keys as strings, so the smallest
         * key is polled first; 12 is only the starting capacity.
         */
        private PriorityQueue<CacheEntry> pendingQueue = new PriorityQueue<CacheEntry>(12, new Comparator<CacheEntry>()
        {

            @Override
            public int compare(CacheEntry e1, CacheEntry e2)
            {
                return e1.key.compareTo(e2.key);
            }

        });
        /**
         * Undelivered, non-empty entries that flushReadyEvents sends again, in the order they were
         * processed.
         */
        private LinkedList<CacheEntry> readyQueue = new LinkedList<CacheEntry>();
        /**
         * Set when a resend is due and cleared at the start of flushReadyEvents.
         */
        private boolean flushScheduled;
        /**
         * Wall-clock time of the last resend pass; starting at zero makes the first check after a
         * delivery see more than a minute elapsed.
         */
        private long lastFlushTime = 0;
        /**
         * Elapsed-realtime instant of the currently scheduled retry alarm, used to tell whether
         * that alarm is still in the future.
         */
        private long nextRetryTime;
        private ExponentialBackOff backOff;
        /**
         * Number of entries processed so far; the queue-trimming pass runs when it is a multiple
         * of five.
         */
        int eventCounter = 0;

        // Whether the last processed entry was delivered successfully.
        private boolean backingOff = false;

        /**
         * Monitor held while the retry alarm is checked, cancelled or scheduled.
         */
        private final Object lock = new Object();

        @Override
        public void run()
        {
            // Backoff starts at 5 s, grows by a factor of 4 with no randomization, caps each wait
            // at 6 h (21600000 ms) and allows 24 h (86400000 ms) in total before the loop below
            // sees -1.
            this.backOff = new ExponentialBackOff();
            this.backOff.setRandomizationFactor(0d);
            this.backOff.setMultiplier(4d);
            this.backOff.setMaxIntervalMillis(21600000L);
            this.backOff.setMaxElapsedTimeMillis(86400000L);
            this.backOff.setInitialIntervalMillis(5000L);

            // First, add the cached events on disk into cached queue
            for (File cacheFile : LegacyZTrackManager.this.cacheDir.listFiles())
            {
                // Each file left in the cache directory becomes one undelivered entry keyed by its
                // file name, with one permit so the loop below processes it.
                this.pendingQueue.add(new CacheEntry(LegacyZTrackManager.this, cacheFile));
                LegacyZTrackManager.this.pendingPermits.release();
            }

            while(true)
            {
                try
                {
                    try
                    {
                        // Blocks until an entry is signalled; an interrupt is ignored and the pass
                        // simply runs, finding nothing if the queues are empty.
                        LegacyZTrackManager.this.pendingPermits.acquire();
                    }
                    catch (InterruptedException e1)
                    {
                    }
                    // Rebuilds the directory reference from the context if it was cleared, using
                    // the same folder name as init.
                    if (LegacyZTrackManager.this.cacheDir == null)
                    {
                        LegacyZTrackManager.this.cacheDir = new File(LegacyZTrackManager.this.context.getCacheDir(), LegacyZTrackManager.ANALYTICS_CACHE_DIR);
                    }
                    // The directory may have been removed while the app ran; if it cannot be
                    // recreated, the failure is logged and the thread ends, so nothing more is
                    // cached or resent.
                    if (!LegacyZTrackManager.this.cacheDir.exists() && !LegacyZTrackManager.this.cacheDir.mkdirs())
                    {
                        try
                        {
                            throw new IllegalStateException("Cache directory: " + LegacyZTrackManager.this.cacheDir.getAbsolutePath() + ", was deleted and could not created again.");
                        }
                        catch (Exception e1)
                        {
                            LegacyZTrackManager.this.exceptionLogger.caughtException(e1);
                        }
                        finally
                        {
                            return;
                        }
                    }

                    // Moves callback results into the priority queue under the same monitor the
                    // callback uses, then empties the list so no entry is added twice.
                    synchronized (LegacyZTrackManager.this.pendingEvents)
                    {
                        this.pendingQueue.addAll(LegacyZTrackManager.this.pendingEvents);
                        LegacyZTrackManager.this.pendingEvents.clear();
                    }

                    // Takes the entry with the smallest key; with equal-length millisecond keys
                    // that is the oldest batch.
                    CacheEntry current = this.pendingQueue.poll();

                    // A permit can arrive without a queued entry, for example when it was already
                    // consumed by a trim or a flush; the pass then just waits again.
                    if (current == null)
                    {
                        continue;
                    }

                    File cacheFile = current.getFile();
                    // A delivered batch no longer needs its disk copy; marking backingOff here
                    // makes the alarm step below cancel retries and reset the backoff.
                    if (current.delivered)
                    {
                        this.backingOff = true;
                        if (cacheFile.exists())
                        {
                            cacheFile.delete();
                        }
                    }
                    else
                    {
                        // A missing file means this is the first failure for this batch, so it is
                        // written once; entries loaded from disk already have their file and skip
                        // the write.
                        if (!cacheFile.exists())
                        {
                            this.backingOff = false;
                            // Caps the batch to its newest MAX_EVENTS_PER_ENTRY events before the
                            // disk copy is made.
                            current.trim();
                            if (current.events.length() > 0)
                            {
                                try
                                {
                                    // createNewFile returns false if another writer created the
                                    // file first, in which case the existing copy is kept.
                                    if (cacheFile.createNewFile())
                                    {
                                        FileOutputStream fos = new FileOutputStream(cacheFile);
                                        fos.write(current.events.toString().getBytes());
                                        fos.close();
                                    }

                                }
                                catch (IOException e)
                                {
                                    CacheException exception = new CacheException("Caching Event: " + current.toString() + " failed.", e);

                                    LegacyZTrackManager.this.exceptionLogger.caughtException(exception);
                                }
                            }
                        }

                        // Only non-empty undelivered batches are queued for resending, whether or
                        // not the file write succeeded.
                        if (current.events.length() > 0)
                        {
                            this.readyQueue.add(current);
                        }
                    }

                    this.eventCounter += 1;

                    int batchSize = 0;
                    // Every fifth processed entry, drops the oldest queued batches while the queue
                    // is longer than the online or offline allowance for the current network
                    // state.
                    if (this.eventCounter % 5 == 0)
                    {
                        boolean hasNetwork = CurrentDevice.hasActiveNetwork(LegacyZTrackManager.this.context);
                        int size = this.pendingQueue.size();

                        if (hasNetwork)
                        {
                            batchSize = LegacyZTrackManager.this.onlineBatchSize;
                        }
                        else
                        {
                            batchSize = LegacyZTrackManager.this.offlineBatchSize;
                        }

                        // Drop the oldest entries while the queue exceeds the allowance for the current network state.
                        while (true)
                        {
                            // Each round subtracts the allowance, then the event count of the
                            // batch just dropped. Example: 10 queued, offline allowance 3: size 7,
                            // head holds 2 events, drop it; size 5, head holds 4, drop it; size 1,
                            // head holds 2 which exceeds 1, stop.
                            size -= batchSize;
                            if (size <= 0
                            || this.pendingQueue.peek() == null
                            || this.pendingQueue.peek().events.length() > size)
                            {
                                break;
                            }

                            CacheEntry next = this.pendingQueue.poll();
                            File scan = next.getFile();
                            if (scan.exists())
                            {
                                scan.delete();
                            }
                            // A dropped entry had a permit; one is taken back when available, and
                            // never by blocking, so the count stays close to the queued entries.
                            if (LegacyZTrackManager.this.pendingPermits.availablePermits() > 0)
                            {
                                LegacyZTrackManager.this.pendingPermits.acquireUninterruptibly();
                            }

                            batchSize = next.events.length();
                        }
                    }

                    // See if we need to schedule a send.
                    synchronized(this.lock)
                    {
                        // The same action-only intent and request code 0 are used for checking,
                        // cancelling and setting, so all three refer to one alarm.
                        Intent batchIntent = LegacyZTrackManager.createFlushIntent();
                        if (this.backingOff)
                        {
                            // Last delivery succeeded, cancel any pending alarm, reset backoff.
                            this.backOff.reset();
                            PendingIntent pending = PendingIntent.getBroadcast(LegacyZTrackManager.this.context, 0, batchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                            AlarmManager manager = (AlarmManager)LegacyZTrackManager.this.context.getSystemService(Context.ALARM_SERVICE);
                            manager.cancel(pending);
                        }
                        else
                        {
                            // FLAG_NO_CREATE returns null when no matching PendingIntent exists,
                            // so alarmSet tells whether a retry alarm is still registered.
                            boolean alarmSet = (PendingIntent.getBroadcast(LegacyZTrackManager.this.context, 0, batchIntent, PendingIntent.FLAG_NO_CREATE) != null);
                            if (!(alarmSet && SystemClock.elapsedRealtime() < this.nextRetryTime))
                            {
                                // No alarm pending, or the scheduled retry time has passed.
                                long backoffTimeMillis = this.backOff.nextBackOffMillis();

                                // The backoff reports -1 once its total time is used up; retries
                                // stop by cancelling any alarm instead of scheduling another.
                                if (backoffTimeMillis == -1L)
                                {
                                    // We've now retried too much.  No point continuing.
                                    PendingIntent pending = PendingIntent.getBroadcast(LegacyZTrackManager.this.context, 0, batchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    AlarmManager manager = (AlarmManager)LegacyZTrackManager.this.context.getSystemService(Context.ALARM_SERVICE);
                                    manager.cancel(pending);
                                }
                                else
                                {
                                    // Example: with the settings above, the first retry after a
                                    // failure is due 5000 ms of elapsed realtime from now, and the
                                    // next alarm is only set once that time has passed.
                                    this.nextRetryTime = SystemClock.elapsedRealtime() + backoffTimeMillis;
                                    PendingIntent pending = PendingIntent.getBroadcast(LegacyZTrackManager.this.context, 0, batchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    AlarmManager manager = (AlarmManager)LegacyZTrackManager.this.context.getSystemService(Context.ALARM_SERVICE);
                                    manager.cancel(pending);
                                    PendingIntent scheduledPending = PendingIntent.getBroadcast(LegacyZTrackManager.this.context, 0, batchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    manager = (AlarmManager)LegacyZTrackManager.this.context.getSystemService(Context.ALARM_SERVICE);
                                    // ELAPSED_REALTIME counts time since boot, including sleep,
                                    // but does not wake the device, so the broadcast may arrive
                                    // late.
                                    manager.set(AlarmManager.ELAPSED_REALTIME, this.nextRetryTime, scheduledPending);
                                }
                            }
                        }
                    }

                    // See if we should flush ready queue.
                    if(!this.flushScheduled)
                    {
                        // Resending waits for a successful delivery; after one it flushes when
                        // more than three batches are ready or the last flush was over a minute
                        // ago.
                        if(this.backingOff)
                        {
                            // Flush if there are four or more entries in the ready queue, or it's been more than a minute since we last flushed.
                            this.flushScheduled = (this.readyQueue.size() > 3 || System.currentTimeMillis() - this.lastFlushTime > 60000L);
                        }
                    }


                    if (this.flushScheduled)
                    {
                        flushReadyEvents();
                    }
                }
                catch (Exception e)
                {
                    LegacyZTrackManager.this.exceptionLogger.caughtException(e);
                }
            }
        }


        /**
         * This method will push out any events in the ready queue up to the max input which
         * is the maximum number of events that should be sent.
         */
        private void flushReadyEvents()
        {
            this.flushScheduled = false;
            while (this.readyQueue.size() != 0)
            {
                // Each outer round builds one request; its event budget starts at maxRetries and
                // shrinks by each batch's event count.
                int remainingBatchSize = LegacyZTrackManager.this.maxRetries;
                Map<String, JSONArray> batch = new HashMap<String, JSONArray>();
                // Always takes at least one entry, then keeps adding while budget remains.
                // Example: budget 3 with batches of 2 and 2 events: after the first the budget is
                // 1, after the second -1, so both go in one request.
                while ((remainingBatchSize > 0 || batch.isEmpty()) && this.readyQueue.peek() != null)
                {
                    CacheEntry next = this.readyQueue.poll();
                    // The entry key travels with the events, so the callback's new entry gets the
                    // same key and therefore the same cache file to delete or keep.
                    batch.put(next.key, next.events);
                    if (LegacyZTrackManager.this.pendingPermits.availablePermits() > 0)
                    {
                        LegacyZTrackManager.this.pendingPermits.acquireUninterruptibly();
                    }
                    remainingBatchSize -= next.events.length();
                }
                if (batch.size() > 0)
                {
                    // The request is sent only when the remaining budget differs from
                    // offlineBatchSize; entries already polled into this batch leave the ready
                    // queue either way.
                    if (remainingBatchSize != LegacyZTrackManager.this.offlineBatchSize)
                    {
                        persistEvents(batch);
                    }
                }
            }

            // Recorded after the queue is empty, so the one-minute rule counts from the end of
            // this pass.
            this.lastFlushTime = System.currentTimeMillis();
        }
    }

    /**
     * Sets up empty session and event state, then registers for feature changes; the context and
     * configuration are not available until init.
     */
    @Inject
    LegacyZTrackManager(ZTrackRepository zTrackRepository,
                        FeatureManager featureManager,
                        EventBus eventBus,
                        ExceptionLogger exceptionLogger,
                        LegacyZTrackEOSConfig eosConfig,
                        RNHelper reactNativeHelper)
    {
        this.repository = zTrackRepository;
        this.featureManager = featureManager;
        this.eventBus = eventBus;
        this.exceptionLogger = exceptionLogger;
        this.eosConfig = eosConfig;
        reactHelper = reactNativeHelper;

        this.sessionDepth = 0;
        this.sessionStarted = false;
        this.cachedEvents = new JSONArray();
        this.sessionRandomValue = 0;
        this.sessionStats = new HashMap<String, SessionStat>();
        this.sessionTimings = new HashMap<String, Long>();
        this.reporters = new HashSet<ZTrackReporter>();

        this.featureManager.register(this);
    }

    @Override
    public void init(Context newContext, String gameId, AnalyticsConfig... configs)
    {
        // At least one config is required; configs that are not ZTrackConfig are skipped, and a
        // later ZTrackConfig overwrites values from an earlier one.
        if (configs == null || configs.length == 0) {
            throw new IllegalArgumentException("Must provide one or more configs during initialization");
        }

        // Keeps the application context, so the manager does not hold on to the activity it was
        // initialized from.
        this.context = newContext.getApplicationContext();

        for (AnalyticsConfig config : configs) {
            if (config instanceof ZTrackConfig) {
                ZTrackConfig zTrackConfig = (ZTrackConfig) config;

                this.gameId = String.valueOf(zTrackConfig.gameId);
                this.clientId = String.valueOf(zTrackConfig.clientId);
                this.debugEnabled = zTrackConfig.debugEnabled;
                this.sessionTimeoutSeconds = zTrackConfig.sessionEndDelaySeconds;
                this.flushThreshold = zTrackConfig.cacheLength;
                this.onlineBatchSize = zTrackConfig.batchSize;
                this.maxRetries = zTrackConfig.maxRetries;
                this.offlineBatchSize = zTrackConfig.queueLengthOffline;
            }
        }

        // Initialize and verify the cache directory.
        this.cacheDir = new File(this.context.getCacheDir(), LegacyZTrackManager.ANALYTICS_CACHE_DIR);
        // If the folder cannot be created, cacheDir becomes null and the cache thread is not
        // started, so failed batches are not retried from disk.
        if (!this.cacheDir.exists())
        {
            if(!this.cacheDir.mkdirs())
            {
                // Invalidate the cache dir.
                this.cacheDir = null;
            }
        }

        // The cache thread is a daemon and does not keep the process alive; start may only be
        // called once, so init is meant to run once.
        if (this.cacheDir != null)
        {
            this.cacheTrimExpression = new Expression(BaseApplication.getInstance().getCacheTrimExpression());
            this.cacheThread.setDaemon(true);
            this.cacheThread.start();
        }

    }

    @Override
    public void logEvent(String tag)
    {

    }

    @Override
    public void logEvent(String tag, String... params)
    {
        StringBuilder sb = new StringBuilder();
        sb.append(tag).append(Arrays.toString(params));
    }

    /**
     * Converts the parameters to one JSON object and appends it to cachedEvents; a failing put is
     * logged and that key is left out.
     */
    private void enqueueEvent(Map<String, String> protocolParams, LegacyZTrackManager.TrackPriority trackPriority)
    {
        JSONObject eventObject = new JSONObject();
        for (Map.Entry<String, String> mapEntry : protocolParams.entrySet()) {
            try
            {
                eventObject.put(mapEntry.getKey(), mapEntry.getValue());
            } catch (JSONException e)
            {
                this.exceptionLogger.caughtException(e);
            }
        }

        int flushThresh = 0;
        boolean interrupted = false;
        try {
            cacheLock.acquire();

            this.cachedEvents.put(eventObject);
            interrupted = this.flushPending;
            // Flushes once the buffer reaches flushThreshold events, or right away for immediate
            // priority. Example: threshold 10, ninth event waits, tenth triggers a flush.
            if (this.cachedEvents.length() >= this.flushThreshold
            || trackPriority == LegacyZTrackManager.TrackPriority.PRIORITY_IMMEDIATE)
            {
                // Next flush threshold is met, let's force a flush.
                flushThresh = 1;
            }
        } catch (InterruptedException e) {
            Log.e(LegacyZTrackManager.logTag, "Interrupted Exception: " + e);
        } finally {
            cacheLock.release();
        }

        // The flush runs only after cacheLock is released, because flushCache takes the same
        // non-reentrant semaphore and would block forever if called while holding it.
        if (flushThresh != 0)
        {
            flushCache();
        }
    }

    @Override
    public void flushCache()
    {
        JSONArray flushedEvents = null;
        try
        {
            cacheLock.acquire();
            if ( this.cachedEvents.length() > 0 )
            {
                flushedEvents = new JSONArray();
                int length = this.cachedEvents.length();
                for (int i = 0; i < length; i++) {
                    try
                    {
                        flushedEvents.put(this.cachedEvents.get(i));
                    } catch (JSONException e)
                    {
                        this.exceptionLogger.caughtException(e);
                        break;
                    }
                }
                // A fresh array replaces the buffer, so events added after this point go into the
                // next flush.
                this.cachedEvents = new JSONArray();
            }
        } catch (InterruptedException e)
        {
            Log.e(LegacyZTrackManager.logTag, "Interrupted Exception: " + e);
        } finally
        {
            cacheLock.release();
        }

        // The repository call is made outside cacheLock, so event producers are not held up while
        // the batch is handed over.
        if (flushedEvents != null && flushedEvents.length() > 0)
        {
            Map<String, JSONArray> pending = new HashMap<String, JSONArray>();
            // The key becomes the cache file name if the send fails, and string keys of this form
            // sort oldest first in the cache thread.
            pending.put(String.valueOf(System.currentTimeMillis()), flushedEvents);
            persistEvents(pending);
        }
    }

    /**
     * Sends a map of event key => events to the repository. The callback is
     * executed on success or on error for the sent events.
     */
    private void persistEvents(Map<String, JSONArray> events)
    {
        // All results come back through remoteCallback, which is how the cache thread learns which
        // batches to delete and which to retry.
        this.repository.logEvents(events, this.remoteCallback);
    }

    /**
     * Converts repository results into CacheEntry objects for the cache thread, one entry and one
     * permit per key in the result map.
     */
    private LegacyZTrackRemoteServiceCommandCallback remoteCallback = new LegacyZTrackRemoteServiceCommandCallback()
    {

        @Override
        public final void onJSONSuccess(Map<String, JSONArray> event)
        {
            synchronized (LegacyZTrackManager.this.pendingEvents) {
                for (Map.Entry<String, JSONArray> entry : event.entrySet()) {
                    // Delivered entries cause the cache thread to delete the matching file and
                    // cancel any pending retry alarm.
                    LegacyZTrackManager.this.pendingEvents.add(new CacheEntry(LegacyZTrackManager.this, entry.getKey(), entry.getValue(), true));
                    LegacyZTrackManager.this.pendingPermits.release();
                }
            }
        }

        @Override
        public final void onJSONError(Map<String, JSONArray> event)
        {
            // With maxRetries at zero or below, failed batches are dropped here and never written
            // to disk.
            if (LegacyZTrackManager.this.maxRetries > 0)
            {
                synchronized (LegacyZTrackManager.this.pendingEvents) {
                    for (Map.Entry<String, JSONArray> entry : event.entrySet()) {
                        LegacyZTrackManager.this.pendingEvents.add(new CacheEntry(LegacyZTrackManager.this, entry.getKey(), entry.getValue(), false));
                        LegacyZTrackManager.this.pendingPermits.release();
                    }
                }
            }
        }


    };

    /**
     * Adds all common parameters to the protocol map.
     */
    private void addCommonParams(Map<String, String> protocolParams)
    {
        // client_id is sent twice, once under override_client_id, with the value taken from
        // ZTrackConfig in init.
        protocolParams.put("game_id", this.gameId);
        protocolParams.put("client_id", this.clientId);
        protocolParams.put("override_client_id", this.clientId);

        // The primary network ids are added only when a provider has been set through
        // setUserIdProvider.
        if (null != this.userIdProvider) {
            Pair<String, String> snidSnuid = this.userIdProvider.getPrimarySnidSnuidForTracking();
            protocolParams.put("primary_sn", snidSnuid.first);
            protocolParams.put("primary_zid", snidSnuid.second);
        }
    }

    @Override
    public void ztCount(String kingdom, String phylum, String klass, String family, String species, String total, String attribute)
    {
        // Delegates with setsTotal false.
        this.ztCount(kingdom, phylum, klass, family, species, total, attribute, false);
    }

    @Override
    public void ztCount(String kingdom, String phylum, String klass, String family, String species,
                        String total, String attribute, boolean setsTotal)
    {
        // Delegates with no genus.
        this.ztCount(kingdom, phylum, klass, family, species, null, total, attribute, setsTotal);
    }

    @Override
    public void ztCount(String kingdom, String phylum, String klass, String family, String species,
                        String genus, String total, String attribute, boolean setsTotal)
    {
        // Fills sn and zid from the provider's tracking ids; without a provider both stay null.
        String zid = null;
        String snid = null;
        if (null != this.userIdProvider) {
            Pair<String, String> primarySnidSnuid = this.userIdProvider.getSnidSnuidForTracking();
            zid = primarySnidSnuid.second;
            snid = primarySnidSnuid.first;
        }
        // The eleven-argument overload receives true as its last argument, and setsTotal is not
        // forwarded.
        this.ztCount(snid, zid, kingdom, phylum, klass, family, species, genus, total, attribute, true);
    }

    @Override
    public void ztCount(String sn,
                        String zid,
                        String kingdom,
                        String phylum,
                        String klass,
                        String family,
                        String species,
                        String genus,
                        String total,
                        String attribute,
                        boolean sessionTaxaFlag)
    {
        // The sn and zid are not passed to the bridge.
        WritableMap event = new WritableNativeMap();
        // Each taxonomy argument moves up one bridge key. Example: ztCount("session", "started",
        // "cold_start", ...) sends counter=session, kingdom=started, phylum=cold_start.
        event.putString("counter", kingdom);
        event.putString("kingdom", phylum);
        if (klass != null) {
            event.putString("phylum", klass);
        }
        if (family != null) {
            event.putString("class", family);
        }
        if (species != null) {
            event.putString("family", species);
        }
        if (genus != null) {
            event.putString("genus", genus);
        }
        if (total != null) {
            event.putString("value", total);
        }
        if (attribute != null) {
            event.putString("attribute", attribute);
        }
        reactHelper.sendEvent("trackCount", event);
    }

    @Override
    public void ztAuth(String session_id, String snid, String snuid, String family, String connect_snid,
                       String connect_uid, String sso_status, String ip_address) {
        Map<String, String> protocolParams = new HashMap<String, String>();
            // Auth events go through the buffered zTrack path rather than the bridge, with only
            // the non-null fields included.
            protocolParams.put("type", "auth");
        if ( null != session_id )
        {
            protocolParams.put("session_id", session_id);
        }
        if ( null != snid )
        {
            protocolParams.put("social_network_id", snid);
        }
        if ( null != snuid )
        {
            protocolParams.put("user_id", snuid);
        }
        if ( null != family )
        {
            protocolParams.put("auth_flow", family);
        }
        if ( null != connect_snid )
        {
            protocolParams.put("connect_snid", connect_snid);
        }
        if ( null != connect_uid )
        {
            protocolParams.put("connect_uid", connect_uid);
        }
        if ( null != sso_status )
        {
            protocolParams.put("sso_status", sso_status);
        }
        if ( null != ip_address )
        {
            protocolParams.put("ip_address", ip_address);
        }
        addCommonParams(protocolParams);
        // Immediate priority makes enqueueEvent flush the buffer right after this event is added.
        this.enqueueEvent(protocolParams, TrackPriority.PRIORITY_IMMEDIATE);
    }

    @Override
    public void ztMessage(String sendKey, @Nonnull String channel, String status, String taxa1, String taxa2, String taxa3, String taxa4, String taxa5, String fromUid) {
        WritableMap event = new WritableNativeMap();
        if (sendKey != null) {
            event.putString("sendKey", sendKey);
        }
        if (channel != null) {
            event.putString("channel", channel);
        }
        if (status != null) {
            event.putString("status", status);
        }
        if (taxa1 != null) {
            event.putString("overrideKey1", taxa1);
        }
        if (taxa2 != null) {
            event.putString("overrideKey2", taxa2);
        }
        if (taxa3 != null) {
            event.putString("overrideKey3", taxa3);
        }
        if (taxa4 != null) {
            event.putString("overrideFamily", taxa4);
        }
        if (taxa5 != null) {
            event.putString("overrideGenus", taxa5);
        }
        if (fromUid != null) {
            try {
                // Ids are parsed as long and sent as doubles, the bridge's numeric type; a
                // non-numeric id is logged and left out.
                event.putDouble("fromPlayerId", Long.parseLong(fromUid));
            } catch (NumberFormatException e) {
                Log.e(logTag, "Error trying to convert fromUid=" + fromUid, e);
            }
        }
        // Sends the primary tracking id as a one-element targetPlayerIds array; if it does not
        // parse as a long, the key is omitted.
        if (userIdProvider != null) {
            Pair<String, String> snidSnuid = userIdProvider.getPrimarySnidSnuidForTracking();
            try {
                long parseLong = Long.parseLong(snidSnuid.second);
                WritableArray array = new WritableNativeArray();
                array.pushDouble(parseLong);
                event.putArray("targetPlayerIds", array);
            } catch (NumberFormatException e) {
                Log.e(logTag, "Error trying to convert targetPlayerId=" + snidSnuid.second, e);
            }
        }
        reactHelper.sendEvent("trackMessage", event);
    }

    @Override
    public void ztMessageClickedFromUid(String sendKey, String channel, String status, String taxa1, String taxa2, String taxa3, String taxa4, String taxa5, String fromUid, boolean targetsUser) {
        WritableMap event = new WritableNativeMap();
        if (sendKey != null) {
            event.putString("sendKey", sendKey);
        }
        if (channel != null) {
            // Unlike ztMessage, the channel is sent under overrideChannel.
            event.putString("overrideChannel", channel);
        }
        if (status != null) {
            event.putString("status", status);
        }
        if (taxa1 != null) {
            event.putString("overrideKey1", taxa1);
        }
        if (taxa2 != null) {
            event.putString("overrideKey2", taxa2);
        }
        if (taxa3 != null) {
            event.putString("overrideKey3", taxa3);
        }
        if (taxa4 != null) {
            event.putString("overrideFamily", taxa4);
        }
        if (taxa5 != null) {
            event.putString("overrideGenus", taxa5);
        }
        if (fromUid != null) {
            try {
                event.putDouble("overrideFromZid", Long.parseLong(fromUid));
            } catch (NumberFormatException e) {
                Log.e(logTag, "Error trying to convert fromUid=" + fromUid, e);
            }
        }
        reactHelper.sendEvent("trackMessageClick", event);
    }

    @Override
    public void ztAssociateWithUid(String snid, String uid, String taxa1, String taxa2, String taxa3, String taxa4, String taxa5, String taxa6, String sValue, String iValue1, String iValue2, String associatedENID, boolean isFriend) {
        WritableMap event = new WritableNativeMap();
        // attribute is set even when taxa1 is null, while the other keys are added only when
        // present.
        event.putString("attribute", taxa1);
        if (uid != null) {
            try {
                event.putDouble("playerId", Long.parseLong(uid));
            } catch (NumberFormatException e) {
            }
        }

        if (snid != null) {
            event.putString("overrideSnid", snid);
        }
        if (taxa2 != null) {
            event.putString("kingdom", taxa2);
        }
        if (taxa3 != null){
            event.putString("phylum", taxa3);
        }
        if (taxa4 != null) {
            event.putString("class", taxa4);
        }
        if (taxa5 != null) {
            event.putString("family", taxa5);
        }
        if (taxa6 != null) {
            event.putString("genus", taxa6);
        }
        if (sValue != null) {
            event.putString("value1", sValue);
        }
        if (iValue1 != null) {
            try {
                // Both numeric values are dropped without logging when they do not parse as an
                // int.
                event.putInt("value2", Integer.parseInt(iValue1));
            } catch (NumberFormatException e) {

            }
        }
        if (iValue2 != null) {
            try {
                event.putInt("value3", Integer.parseInt(iValue2));
            } catch (NumberFormatException e) {

            }
        }
        if (associatedENID != null) {
            event.putString("value4", associatedENID);
        }
        reactHelper.sendEvent("trackAssociate", event);
    }

    @Override
    public void ztInstallWithReferrerDetail(String networkName, String affiliateName, String creativeName, String campaignName, String cpcOrCpm, boolean reinstall)
    {
        Map<String, String> protocolParams = new HashMap<String, String>();
        protocolParams.put("type", "install");
        if (networkName != null)
            protocolParams.put("source", networkName);
        if (affiliateName != null)
            protocolParams.put("affiliate", affiliateName);
        if (creativeName != null)
            protocolParams.put("creative", creativeName);
        if (campaignName != null)
            protocolParams.put("campaign", campaignName);
        if (cpcOrCpm != null)
            protocolParams.put("ad_name", cpcOrCpm);
        // Only reinstalls carry a ts, in whole seconds since the epoch.
        if (reinstall)
            protocolParams.put("ts", String.valueOf(System.currentTimeMillis() / 1000));

        addCommonParams(protocolParams);
        // Normal priority, so the install event waits in the buffer until the flush threshold or
        // another flush.
        enqueueEvent(protocolParams, TrackPriority.PRIORITY_NORMAL);
    }

    @Override
    synchronized public void ztSessionStatCounterIncrement(String taxa2, String taxa3) {
        recordSessionStat(taxa2, taxa3, null, true, false);
    }

    @Override
    synchronized public void ztSessionStatCounterIncrementValue(String taxa2, String taxa3, String taxa4) {
        recordSessionStat(taxa2, taxa3, taxa4, true, false);
    }

    @Override
    synchronized public void ztSessionStatCounterIncrementMilestone(String taxa2,
                                                                    String taxa3,
                                                                    String taxa4) {
        // Milestone calls pass no value increment and only add to the milestone count.
        recordSessionStat(taxa2, taxa3, taxa4, false, true);
    }

    synchronized private void recordSessionStat(String taxa2,
                                                String taxa3,
                                                String taxa4,
                                                boolean incrementValueCount,
                                                boolean incrementMaxValueCount) {
        // Stats without a first taxon are ignored.
        if (taxa2 == null) {
            return;
        }

        // Builds a key from the three taxa joined by "/#/", with null parts left empty. Example:
        // ("games", "won", null) gives "games/#/won/#/".
        StringBuilder statKeyBuilder = new StringBuilder();
        if (taxa2 != null) {
            statKeyBuilder.append(taxa2);
        }
        statKeyBuilder.append("/#/");
        if (taxa3 != null) {
            statKeyBuilder.append(taxa3);
        }
        statKeyBuilder.append("/#/");
        if (taxa4 != null) {
            statKeyBuilder.append(taxa4);
        }
        String statKey = statKeyBuilder.toString();
        SessionStat sessionStatType;
        // Reuses the existing stat for the key, so repeated calls accumulate within a session.
        if (sessionStats.get(statKey) != null) {
            sessionStatType = sessionStats.get(statKey);
        } else {
            sessionStatType = new SessionStat();
        }
        if (incrementValueCount) {
            sessionStatType.valueCount++;
        }
        if (incrementMaxValueCount) {
            // A stat with no value becomes a milestone on its first milestone call, and from then
            // on each such call adds to milestoneCount.
            if (sessionStatType.value == null && !sessionStatType.milestone) {
                sessionStatType.milestone = true;
            }

            if (sessionStatType.milestone) {
                sessionStatType.milestoneCount++;
            }
        }
        sessionStats.put(statKey, sessionStatType);
    }

    @Override
    synchronized public void ztSessionStatTimingAdd(String timingKey, Long timingIncrement) {
        // Null keys and non-positive increments are ignored; the rest are summed per key in
        // milliseconds.
        if (timingKey == null || timingIncrement <= 0) {
            return;
        }
        Long currentValue = sessionTimings.get(timingKey);
        if(currentValue != null) {
            timingIncrement = timingIncrement + currentValue;
        }
        sessionTimings.put(timingKey, timingIncrement);
    }

    @Override
    public int sessionRandomNegative()
    {
        if(this.sessionRandomValue == 0)
        {
            // The bound and offset keep the value between -2147483648 and -10001, so it is never
            // zero and the cached value is computed once.
            this.sessionRandomValue = (new Random()).nextInt(2147473648) + Integer.MIN_VALUE;
        }
        return this.sessionRandomValue;
    }

    @Override
    public void registerZTrackReporter(ZTrackReporter reporter)
    {
        // Locked because onStart iterates the same set while calling reporters.
        synchronized (this.reporters)
        {
            this.reporters.add(reporter);
        }
    }

    @Override
    public void deregisterZTrackReporter(ZTrackReporter reporter)
    {
        synchronized (this.reporters)
        {
            this.reporters.remove(reporter);
        }
    }

    @Override
    public void setUserIdProvider(ITrackingSnidSnuidProvider provider) {
        // The provider is read by common params, counts, messages and onStart; before one is set,
        // those paths leave the ids out.
        this.userIdProvider = provider;
    }

    @Override
    public void onSessionEnd()
    {

    }

    /**
     * Sends the session-start count and flushes; onStart runs it on a separate thread.
     */
    private void reportSessionStart(boolean isColdStart)
    {
        String deviceId = CurrentDevice.getAndroidId(this.context);
        String adId = null;
        try
        {
            // Without the Play services class the ad id stays null and is left out of the event.
            GooglePlayServicesProxy.getInstance().loadAdvertisingInfo(this.context);
            adId = GooglePlayServicesProxy.getInstance().getAdId();
        }
        catch(ClassNotFoundException cnf)
        {
            // Ignore, the ad id stays null.
        }

        long timestamp = System.currentTimeMillis() / 1000;
        LegacyZTrackManager.this.eventBus.dispatchEvent(new ParametizedEvent<Long>(Event.Type.SESSION_STARTED, timestamp));
        String sessionAttribute = isColdStart ? "cold_start" : "warm_start";
        // Through the overloads and the bridge mapping this sends counter=session,
        // kingdom=started, phylum=cold_start or warm_start, class=the software version,
        // genus=device id, value=timestamp in seconds, attribute=ad id.
        this.ztCount("session",
                "started",
                sessionAttribute,
                W2ComponentProvider.get().provideConfigManager().getSoftwareVersion(),
                null,
                deviceId,
                Long.toString(timestamp),
                adId,
                true);
        // Flushes the zTrack buffer so buffered events go out at session start.
        LegacyZTrackManager.this.flushCache();
    }

    @Override
    public void onStart(Context activityContext)
    {
        // Cold only on the first onStart since the process began; later starts after a session end
        // are warm.
        boolean isColdStart = !this.sessionStarted;
        if (this.sessionStarted == false)
        {
            this.sessionStarted = true;
        }

        this.sessionDepth++;

        // Only the transition from zero to one started activity matters; further starts just raise
        // the depth.
        if (this.sessionDepth == 1)
        {
            // Returning before the end timer fires cancels the session end, so no new session is
            // reported.
            if (this.sessionEndTimer != null)
            {
                this.sessionEndTimer.cancel();
                this.sessionEndTimer = null;
            }
            else
            {
                Context appContext = this.context;
                synchronized(this.reporters)
                {
                    for(ZTrackReporter reporter : this.reporters)
                    {
                        reporter.reportOnceASessionData(appContext);
                    }
                }
                // Session start is reported when there is no provider, or the provider's tracking
                // id is non-empty.
                if(this.userIdProvider == null || !TextUtils.isEmpty(this.userIdProvider.getSnidSnuidForTracking().second))
                {
                    new Thread(() -> reportSessionStart(isColdStart)).start();
                }

                // Set when the session begins; the end task uses it to compute the session length.
                this.sessionStartTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void onStop(Context activityContext)
    {
        // When the depth reaches zero with no timer pending, the session-end report is scheduled
        // sessionTimeoutSeconds later.
        this.sessionDepth--;
        if (this.sessionDepth == 0 && this.sessionEndTimer == null)
        {
            this.sessionEndTimer = new Timer("Session End Timer");
            this.sessionEndTimer.schedule(new TimerTask()
            {

                @Override
                public void run()
                {
                    long timestamp = System.currentTimeMillis() / 1000;
                    LegacyZTrackManager.this.eventBus.dispatchEvent(new ParametizedEvent<Long>(Event.Type.SESSION_ENDED, timestamp));

                    // Sends counter=session, kingdom=ended, class=the software version and
                    // value=the timestamp in seconds.
                    LegacyZTrackManager.this.ztCount("session",
                            "ended",
                            null,
                            W2ComponentProvider.get().provideConfigManager().getSoftwareVersion(),
                            null,
                            null,
                            Long.toString(timestamp),
                            null,
                            true);
                    // Send session stats:
                    if(sessionStartTime != INVALID_SESSION_START_TIME) {
                        // Length in whole seconds; a negative result from a clock change is not
                        // reported.
                        long sessionLengthInSeconds = (System.currentTimeMillis() - sessionStartTime) / 1000;
                        if(sessionLengthInSeconds >= 0) {
                            LegacyZTrackManager.this.ztCount("session_stats",
                                    LegacyZTrackManager.SESSION_STATS_SESSION_LENGTH_TAXA3,
                                    LegacyZTrackManager.SESSION_STATS_TOTAL_TIME_TAXA4,
                                    null, null, String.valueOf(sessionLengthInSeconds), null);
                        }
                        // Reset so a later end task does not report a length unless onStart
                        // recorded a new start time.
                        sessionStartTime = INVALID_SESSION_START_TIME;
                    }

                    for(String key: sessionStats.keySet()) {
                        Map<String, String> taxaPairs = new HashMap<String, String>();
                        taxaPairs.put("kingdom", null);
                        taxaPairs.put("phylum", null);
                        taxaPairs.put("class", null);
                        if (key != null) {
                            // String.split drops trailing empty parts and empty middle parts are
                            // skipped. Example: "games/#//#/x" fills kingdom=games and class=x,
                            // leaving phylum null.
                            String[] taxaValues = key.split("/#/");
                            for (int i = 0; i < taxaValues.length; i++) {
                                if (taxaValues[i] == null || TextUtils.isEmpty(taxaValues[i])) {
                                    continue;
                                }
                                String taxaKey;
                                if (i == 0) {
                                    taxaKey = "kingdom";
                                } else if (i == 1) {
                                    taxaKey = "phylum";
                                } else {
                                    taxaKey = "class";
                                }
                                taxaPairs.put(taxaKey, taxaValues[i]);
                            }
                        }
                        // Counter session_stats with the stat's taxa; the value is the plain
                        // count, and the attribute is the milestone count for milestone stats or
                        // the stored value otherwise.
                        ztCount("session_stats",
                                taxaPairs.get("kingdom"),
                                taxaPairs.get("phylum"),
                                taxaPairs.get("class"),
                                null,
                                String.valueOf(String.valueOf(sessionStats.get(key).valueCount)),
                                sessionStats.get(key).milestone
                                        ? String.valueOf(sessionStats.get(key).milestoneCount)
                                        : sessionStats.get(key).value);
                    }
                    for(String key: sessionTimings.keySet()) {
                        // Timings are stored in milliseconds and reported in whole seconds.
                        // Example: 2500 ms gives "2".
                        ztCount("session_stats",
                            key, SESSION_STATS_TOTAL_TIME_TAXA4, null, null,
                            /* Whole seconds */
                            String.valueOf(sessionTimings.get(key) / 1000),
                            null);
                    }
                    // Stats and timings are cleared after reporting, so each session starts from
                    // zero.
                    sessionStats.clear();
                    sessionTimings.clear();
                    LegacyZTrackManager.this.flushCache();

                    // Clearing the field lets the next onStart at depth 1 start a new session
                    // instead of cancelling a timer.
                    LegacyZTrackManager.this.sessionEndTimer = null;
                }
            }, this.sessionTimeoutSeconds * 1000);
        }

        // An onStop without a matching onStart leaves the depth at zero rather than negative; in
        // that case no end timer is scheduled.
        if (this.sessionDepth < 0)
        {
            this.sessionDepth = 0;
        }
    }

    @Override
    public void onFeatureChanged(String property)
    {

    }

    /**
     * Builds an intent with only an action; the cache thread uses it for its retry alarm.
     */
    static Intent createFlushIntent()
    {
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("com.meldelix.wfframework.analytics.FLUSH_ZTRACK");
        return broadcastIntent;
    }

    /**
     * Returns the current time in milliseconds as a string.
     *
     * @return The current timestamp
     */
    public static String currentTimestamp()
    {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * PRIORITY_IMMEDIATE makes enqueueEvent flush right after adding the event.
     */
    private enum TrackPriority
    {
        PRIORITY_NORMAL, PRIORITY_IMMEDIATE;
    }

    /**
     * The folder which will contain zTrack events
     */
    private static final String ANALYTICS_CACHE_DIR = "analytics_cache";
    private static final String ANALYTICS_CACHE_THREAD_NAME = "ANALYTICS_CACHE_THREAD_NAME";
    private static final String SESSION_STATS_SESSION_LENGTH_TAXA3 = "session_length";
    private static final String SESSION_STATS_TOTAL_TIME_TAXA4 = "total_time";

    /**
     * Package-private so the cache thread and CacheEntry.getFile can resolve cache files; null
     * means caching is disabled.
     */
    File cacheDir;
    private ZTrackManager.ITrackingSnidSnuidProvider userIdProvider;
    /**
     * Buffer length that triggers a flush in enqueueEvent.
     */
    private int flushThreshold;
    /**
     * Queue allowances used by the cache thread's trim pass, chosen by whether the device has an
     * active network.
     */
    int onlineBatchSize;
    int offlineBatchSize;
    /**
     * Event budget per resend request in flushReadyEvents; also decides whether failed batches are
     * queued for retry at all.
     */
    int maxRetries;

    private boolean flushPending = false;
    Map<String, SessionStat> sessionStats;
    private int sessionRandomValue;
    private static final int INVALID_SESSION_START_TIME = -1;
    Map<String, Long> sessionTimings;
    /**
     * Millisecond start of the current session, or -1 when no start is recorded.
     */
    long sessionStartTime = INVALID_SESSION_START_TIME;


    /**
     * One batch of events waiting to be sent: its cache key (also its file name in the cache
     * directory, a send time in milliseconds, so keys sort oldest first), the events, and whether
     * the server took it. Entries read back from disk at start are not delivered.
     */
    static final class CacheEntry {
        /** At most this many events are kept when a batch is written to disk. */
        static final int MAX_EVENTS_PER_ENTRY = 1000;

        /**
         * The batch's cache key and file name; entries rebuilt from a callback keep the key they
         * were sent with.
         */
        final String key;
        JSONArray events;
        final boolean delivered;
        private final LegacyZTrackManager manager;

        /**
         * Entries loaded from disk are always undelivered and take the file name as key.
         */
        CacheEntry(LegacyZTrackManager manager, File cacheFile) {
            this.manager = manager;
            this.key = cacheFile.getName();
            this.delivered = false;
            this.events = read(cacheFile);
        }

        CacheEntry(LegacyZTrackManager manager, String key, JSONArray events, boolean delivered) {
            this.manager = manager;
            this.key = key;
            // A null event array becomes an empty one, so later length checks never see null.
            this.events = events == null ? new JSONArray() : events;
            this.delivered = delivered;
        }

        File getFile() {
            // Resolves against the manager's current cacheDir each time, so a directory rebuilt by
            // the cache thread is used.
            return new File(manager.cacheDir, key);
        }

        /** Keeps the newest MAX_EVENTS_PER_ENTRY events. */
        void trim() {
            // Example: 1200 events keeps indexes 200 to 1199, the newest 1000.
            int length = events.length();
            if (length <= MAX_EVENTS_PER_ENTRY) {
                return;
            }
            JSONArray kept = new JSONArray();
            for (int i = length - MAX_EVENTS_PER_ENTRY; i < length; i++) {
                kept.put(events.opt(i));
            }
            events = kept;
        }

        private static JSONArray read(File file) {
            try (java.io.FileInputStream in = new java.io.FileInputStream(file)) {
                // Reads the whole file, looping because one read call may return fewer bytes than
                // asked for, and stops early at end of stream.
                byte[] bytes = new byte[(int) file.length()];
                int offset = 0;
                while (offset < bytes.length) {
                    int count = in.read(bytes, offset, bytes.length - offset);
                    if (count < 0) {
                        break;
                    }
                    offset += count;
                }
                // Parses only the bytes actually read, as UTF-8.
                return new JSONArray(new String(bytes, 0, offset, "UTF-8"));
            } catch (IOException | org.json.JSONException e) {
                // An unreadable or malformed file yields an empty batch, which the cache thread
                // does not queue for resending.
                return new JSONArray();
            }
        }

        @Override
        public String toString() {
            return "CacheEntry{" + key + ", " + events.length() + " events, delivered=" + delivered + "}";
        }
    }
}
