/*
 * Tracks sessions and app events, forwarding them to Flurry and to a batched counter service,
 * depending on the configs given to init and on feature flags. Paired onStart and onStop calls
 * raise and lower a shared session counter. The very first start reports startup data; a 0 to 1
 * change opens a session, and a 1 to 0 change reports the session end, uploads the per-session
 * counters and timers, then clears them. The zt methods build string maps tagged with the client
 * and game ids and append them to a semaphore-guarded queue. Once the queue grows past
 * mMaxZTrackQueueSize it is sent as one batch on a new thread. Feature changes can switch either
 * backend off, and switching the counter service off discards its queue.
 */
package com.meldelix.toybox.analytics;

import android.content.Context;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.features.DefaultFeatureManager;
import com.meldelix.toybox.features.FeatureManagerListener;
import com.meldelix.toybox.utils.CurrentDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Semaphore;

public class DefaultAnalyticsManager implements AnalyticsManager, FeatureManagerListener {

  /**
   * Mutable switch for lifecycle logging; while false the Log.i calls in the session counter
   * methods are skipped.
   */
  public static boolean DEBUG_ACTIVITY_LIFECYCLE = false;

  private static final String LIFECYCLE_LOG_TAG = "Lifecycle";
  private static final String LOG_TAG = "DefaultAnalyticsManager";

  // Enable this to allow submitting of the stats.
  private static final boolean ENABLE_SESSION_STATS_UPLOAD = true;

  private static final int MAX_AVAILABLE = 1;
  /**
   * One fair permit makes this a mutex around mZtEvents, but a semaphore is not reentrant, so code
   * holding it must not call another method that acquires it.
   */
  private final static Semaphore mLock = new Semaphore(MAX_AVAILABLE, true);

  private final static String ZT_SESSION = "session";
  private final static String ZT_STARTED = "started";
  private final static String ZT_ENDED = "ended";

  // These are counters that will be tracked and uploaded once every session.
  public final static String ZT_BANNER = "banner";
  public final static String ZT_ADS = "ads";
  public final static String ZT_INTERSTITIAL = "interstitial";
  public final static String ZT_CLICKED = "clicked";
  public final static String ZT_MEMORY_WARNINGS = "memory_warnings";
  public final static String ZT_DEVICE_LAUNCH = "device_launch";
  public final static String ZT_RENTAVIK = "rentavik";

  // These are used internally for sending the tracked counters.
  private final static String ZT_SESSION_LENGTH = "session_length";
  private final static String ZT_SESSION_STATS = "session_stats";
  private final static String ZT_TOTAL_TIME = "total_time";

  // singleton.
  private static DefaultAnalyticsManager sSingleton = new DefaultAnalyticsManager();
  /**
   * Set by init and null until then; passed unchanged to both remote commands.
   */
  private Context mContext;
  private AnalyticsDetailer mDetailer;

  /**
   * -1 means no session start is recorded; set when a session opens and reset after the session
   * stats upload.
   */
  private long mZTrackSessionStartTime = -1;
  /**
   * Number of onStart calls not yet matched by onStop; never left below zero.
   */
  private int mSessionCounter = 0;
  /**
   * Never reset, so startup data goes to the reporters only on the first onStart this instance
   * sees.
   */
  private boolean mStartedUp = false;
  private boolean mFlurryEnabled = false;
  private boolean mZTrackEnabled = false;
  private int mZTrackGameId;
  private int mZTrackClientId;
  private String mZTrackServerUrl;
  private String mFlurryId;

  /**
   * Flushing happens when the queue size exceeds this value, so with 5 the sixth queued event
   * sends all six.
   */
  public int mMaxZTrackQueueSize = 5;

  /**
   * Read and written only while mLock is held.
   */
  private List<Map<String, String>> mZtEvents = new ArrayList<Map<String, String>>();

  /**
   * Zero means no value has been generated yet.
   */
  private int mRandomNegative = 0;

  // Session tracking
  private Map<String,Integer> mSessionCounterMap = new HashMap<String,Integer>();
  /**
   * Summed durations in milliseconds, keyed like mSessionCounterMap.
   */
  private Map<String,Long> mSessionTimingMap = new HashMap<String,Long>();

  /**
   * A HashSet, so a reporter that is registered twice is still called once per report.
   */
  private Set<AnalyticsReporter> mAnalyticsReporters = new HashSet<AnalyticsReporter>();

  public static DefaultAnalyticsManager getInstance() {
    return sSingleton;
  }

  // singleton.
  private DefaultAnalyticsManager() {
    // We need feature control here to handle feature on/off
    DefaultFeatureManager.getInstance().register(this);
  }

  /**
   * Configs only ever enable a backend. A later config of the same type overwrites an earlier one,
   * and configs of other types are ignored. A null context throws when getApplicationContext is
   * called.
   */
  public void init(Context context, AnalyticsDetailer detailer, AnalyticsConfig ... configs) {
    if (configs == null || configs.length == 0) {
      throw new IllegalArgumentException("Must provide one or more configs during initialization");
    }

    // Keeps the application context rather than the caller's, so the stored reference outlives
    // whichever component called init.
    mContext = context.getApplicationContext();

    for (AnalyticsConfig config: configs) {
      if (config instanceof AnalyticsConfig.FlurryAnalyticsConfig) {
        mFlurryEnabled = true;
        mFlurryId = ((AnalyticsConfig.FlurryAnalyticsConfig) config).flurryId;
      } else if (config instanceof AnalyticsConfig.ZTrackAnalyticsConfig) {
        mZTrackEnabled = true;
        mZTrackGameId = ((AnalyticsConfig.ZTrackAnalyticsConfig) config).zTrackGameId;
        mZTrackClientId = ((AnalyticsConfig.ZTrackAnalyticsConfig) config).zTrackClientId;
        mZTrackServerUrl = ((AnalyticsConfig.ZTrackAnalyticsConfig) config).zTrackServerUrl;
      }
    }
    mDetailer = detailer;
  }

  @Override
  public void registerAnalyticsReporter(AnalyticsReporter reporter) {
    mAnalyticsReporters.add(reporter);
  }

  /**
   * Called from onStart; startup data is sent first, and the session start is reported only when
   * the counter moves from 0 to 1.
   */
  private void sessionIncrementCounter(Context context) {
    if(!mStartedUp) {
      mStartedUp = true;
      reportOnceAStartupData( context );
    }

    mSessionCounter++;
    if (DEBUG_ACTIVITY_LIFECYCLE) {
      if (mSessionCounter == 1) {
        Log.i(LIFECYCLE_LOG_TAG, "Analytics : new Session");
      }
      else {
        Log.i(LIFECYCLE_LOG_TAG, "Analytics : Session counter up to " + mSessionCounter);
      }
    }
    if (mSessionCounter == 1) {
      reportOnceASessionData( context );
      getInstance().ztCount(ZT_SESSION, ZT_STARTED, null, null, null, "1", null);

      // Start time is stamped after the start event is queued; ztUploadSessionStats measures the
      // session length from here.
      mZTrackSessionStartTime = System.currentTimeMillis();
    }
  }

  private void reportOnceASessionData(Context context) {
    for(AnalyticsReporter reporter : mAnalyticsReporters) {
      reporter.reportOnceASessionData( context );
    }
  }

  private void reportOnceASessionEndData(Context context) {
    for(AnalyticsReporter reporter : mAnalyticsReporters) {
      reporter.reportOnceASessionEndData( context );
    }
  }

  private void reportOnceAStartupData(Context context) {
    for(AnalyticsReporter reporter : mAnalyticsReporters) {
      reporter.reportOnceAStartupData( context );
    }
  }

  /**
   * A 1 to 0 change ends the session: the reporters are told, an ended count is queued, and the
   * stats are uploaded before being cleared so the next session starts from empty maps.
   */
  private void sessionDecrementCounter(Context context) {
    mSessionCounter--;
    if (mSessionCounter == 0) {
      reportOnceASessionEndData( context );
      getInstance().ztCount(ZT_SESSION, ZT_ENDED, null, null, null, "1", null);

      // Upload session stats if enabled.
      if (ENABLE_SESSION_STATS_UPLOAD) {
        getInstance().ztUploadSessionStats();
        getInstance().ztClearSessionStats();
      }
   }
   // An onStop without a matching onStart drives the counter to -1; it is reset to 0 so that the
   // next onStart still opens a new session.
   if (mSessionCounter < 0) {
      if (DEBUG_ACTIVITY_LIFECYCLE) {
        Log.i(LIFECYCLE_LOG_TAG, "Analytics : Session counter is negative " + mSessionCounter);
      }
      mSessionCounter = 0;
    }
    else {
      if (DEBUG_ACTIVITY_LIFECYCLE) {
        Log.i(LIFECYCLE_LOG_TAG, "Analytics : Session counter down to " + mSessionCounter);
      }
    }
  }

  @Override
  public void onStart(Context context) {
    getInstance().sessionIncrementCounter(context);
    if (mFlurryEnabled) {
      // A Flurry agent is built on every onStart, not once, using the id from init.
      new FlurryAgent.Builder().build(context, mFlurryId);
    }
  }

  @Override
  public void onStop(Context context) {
    getInstance().sessionDecrementCounter(context);
    if (mFlurryEnabled) {
      FlurryAgent.onEndSession(context);
    }
  }

  @Override
  public void logEvent(String event) {
    if (mFlurryEnabled) {
      FlurryAgent.logEvent(event);
    }
  }

  @Override
  public void logEvent(String event, Map<String, String> params) {
    if (mFlurryEnabled) {
      FlurryAgent.logEvent(event, params);
    }
  }

  /**
   * Odd positions are keys and even positions are their values, so ("level","3","mode") yields
   * {level=3} and the unpaired trailing key is dropped; a repeated key keeps its last value.
   */
  @Override
  public void logEvent(String event, String ... params) {
    if (mFlurryEnabled) {
      Map<String, String> paramMap = new HashMap<String, String>();
      // parse off pairs of strings to stuff into the paramMap entries
      boolean valueNext = false;
      String nextKey = null;
      for (String param : params) {
        if (!valueNext) {
          nextKey = param;
          valueNext = true;
        } else if (valueNext) {
          paramMap.put(nextKey, param);
          valueNext = false;
        }
      }
      FlurryAgent.logEvent(event, paramMap);
    }
  }

  /* ZTRACK METHOD IMPLEMENTATION METHODS */
  private void addZTrackEventToQueue(Map<String, String> event) {
    // The flush decision is made under the lock, but flushZTrackEvents runs after release because
    // it acquires the same single-permit semaphore and would block if called while it is held.
    boolean flushEvents = false;
    try {
      mLock.acquire();
      mZtEvents.add(event);
      // Events keep queuing without flushing while the feature manager still reports defaults, so
      // a backlog can build up and is sent in full by the first qualifying add.
      flushEvents = !DefaultFeatureManager.getInstance().isUsingDefaults()
          && mZTrackEnabled && (mZtEvents.size() > mMaxZTrackQueueSize);
    } catch (InterruptedException e) {
      Log.e(LOG_TAG, "Interrupted Exception: " + e);
    }
    finally {
      mLock.release();
    }

    if (flushEvents) {
      flushZTrackEvents();
    }
  }

  /**
   * Used when the service is switched off, so queued events are dropped instead of sent.
   */
  private void purgeZTrackEvents() {
    try {
      mLock.acquire();
      mZtEvents.clear();
    } catch (InterruptedException e) {
      Log.e(LOG_TAG, "Interrupted Exception: " + e);
    }
    finally {
      mLock.release();
    }
  }

  /**
   * Events are copied out and the queue is emptied under the lock, then sent after release, so the
   * lock is not held during the network hand-off.
   */
  private void flushZTrackEvents() {
    // Shallow copy the array
    List<Map<String, String>> stagedEvents = null;
    try {
      mLock.acquire();
      // An empty queue leaves stagedEvents null and nothing is transmitted.
      if (mZtEvents.size() > 0) {
        stagedEvents = new ArrayList<Map<String, String>>(mZtEvents.size());
        stagedEvents.addAll(mZtEvents);
        mZtEvents.clear();
      }
    } catch (InterruptedException e) {
      Log.e(LOG_TAG, "Interrupted Exception: " + e);
    }
    finally {
      mLock.release();
    }
    if ((stagedEvents != null) && (stagedEvents.size() > 0)) {
      // construct hash with stats_batch as single key that contains the staged events
      Map<String, List<Map<String, String>>> batchParams = new HashMap<String, List<Map<String, String>>>();
      // The whole batch goes under a single "stats_batch" key whose value is the list of event
      // maps.
      batchParams.put("stats_batch", stagedEvents);
      transmitToZTrackServer(batchParams);
    }
  }

  private void transmitToZTrackServer(Map<String, List<Map<String, String>>> batchParams) {
    // build an AnalyticsRemoteServiceCommand and send it on a new thread
      AnalyticsRemoteServiceCommand rsc = new AnalyticsRemoteServiceCommand(mContext, mZTrackServerUrl, batchParams, mDetailer);
      // Each batch gets its own thread, so two flushes in quick succession have no guaranteed send
      // order.
      new Thread(rsc).start();
  }

  private void addZTrackSharedParameters(Map<String, String> data) {
    // Both ids are sent as decimal strings, for example 42 becomes "42".
    data.put("client_id", new StringBuilder(String.valueOf(mZTrackClientId)).toString());
    data.put("game_id", new StringBuilder(String.valueOf(mZTrackGameId)).toString());
  }

  public void ztCount(String zcounter, String zkingdom, String zphylum, String zclass, String zfamily, String zvalue, String milestone) {
    ztCount(zcounter, zkingdom, zphylum, zclass, zfamily, zvalue, milestone, false);
  }

  /**
   * Counter and kingdom are always put, even when null; the other fields are added only when
   * non-null. The ts field is whole seconds, so 123456 ms gives "123". Does nothing while the
   * service is disabled.
   */
  public void ztCount(String zcounter, String zkingdom, String zphylum, String zclass, String zfamily, String zvalue, String milestone, boolean includeTimestamp) {
    if (mZTrackEnabled) {
      // build the parameter map
      HashMap<String, String> data = new HashMap<String, String>();
      data.put("type", "count");
      data.put("counter", zcounter);
      data.put("kingdom", zkingdom);
      if (zphylum != null) {
        data.put("phylum", zphylum);
      }
      if (zclass != null) {
        data.put("class", zclass);
      }
      if (zfamily != null) {
        data.put("family", zfamily);
      }
      if (zvalue != null) {
        data.put("value", zvalue);
      }
      if (milestone != null) {
        data.put("milestone", milestone);
      }
      if (includeTimestamp) {
        data.put("ts", String.valueOf(System.currentTimeMillis() / 1000));
      }

      addZTrackSharedParameters(data);
      addZTrackEventToQueue(data);
    }
  }

  /**
   * Same pattern as ztCount: uid always put, verb and target only when non-null.
   */
  public void ztSocialWithUid(String uid, String verb, String targetUid, boolean includeTimestamp) {
    if (mZTrackEnabled) {
      // construct parameter map
      HashMap<String, String> data = new HashMap<String, String>();
      data.put("type", "social");
      data.put("uid", uid);
      if (verb != null) {
        data.put("verb", verb);
      }
      if (targetUid != null) {
        data.put("target", targetUid);
      }
      if (includeTimestamp) {
        data.put("ts", String.valueOf(System.currentTimeMillis() / 1000));
      }
      addZTrackSharedParameters(data);
      addZTrackEventToQueue(data);
    }
  }

  /**
   * Every field here is optional, so an event may carry only its type, the shared ids and an
   * optional ts.
   */
  public void ztMessageFromUid(String fromUid, String toUid, String channel, String category, String subcategory, boolean includeTimestamp) {
    if (mZTrackEnabled) {
      // construct data payload and queue this up as well;
      HashMap<String, String> data = new HashMap<String, String>();
      data.put("type", "message");
      if (fromUid != null) {
        data.put("fromuid", fromUid);
      }
      if (toUid != null) {
        data.put("touid", toUid);
      }
      if (channel != null) {
        data.put("channel", channel);
      }
      if (category != null) {
        data.put("category", category);
      }
      if (subcategory != null) {
        data.put("subcategory", subcategory);
      }
      if (includeTimestamp) {
        data.put("ts", String.valueOf(System.currentTimeMillis() / 1000));
      }
      addZTrackSharedParameters(data);
      addZTrackEventToQueue(data);
    }
  }

  /**
   * uid and zkey are always put; the classification fields and value are omitted when null.
   */
  public void ztAssociateWithUid(String uid, String zkey, String zkingdom, String zphylum, String zclass, String zvalue, boolean includeTimestamp) {
    if (mZTrackEnabled) {
      // construct data payload and queue this up as well;
      HashMap<String, String> data = new HashMap<String, String>();
      data.put("type", "associate");
      data.put("user_id", uid);
      data.put("key", zkey);
      if (zkingdom != null) {
        data.put("kingdom", zkingdom);
      }
      if (zphylum != null) {
        data.put("phylum", zphylum);
      }
      if (zclass != null) {
        data.put("class", zclass);
      }
      if (zvalue != null) {
        data.put("value", zvalue);
      }
      if (includeTimestamp) {
        data.put("ts", String.valueOf(System.currentTimeMillis() / 1000));
      }
      addZTrackSharedParameters(data);
      addZTrackEventToQueue(data);
    }
  }

  //Special case, set phylum as 'OS Version', class as 'Model and OS Version'

  public void ztAssociateWithUid(String deviceId, String uid, String zkey) {
    // Fills kingdom with the app software version, phylum with the OS version, class with model
    // and version, and value with the device id.
    if (mZTrackEnabled) {
      ztAssociateWithUid(
            uid
          , zkey
          , Toybox.getConfigManager().getSoftwareVersion()
          , CurrentDevice.getOSVersion()
          , CurrentDevice.getModelAndVersion()
          , deviceId
          , false
      );   // Note - we do NOT want the timestamp here
    }
  }

  /**
   * Queues an install event with the user id and optional seconds timestamp.
   */
  public void ztInstallWithUid(String uid, boolean includeTimestamp) {
    if (mZTrackEnabled) {
      Map<String, String> data = new HashMap<String, String>();
      data.put("type", "install");
      data.put("user_id", uid);
      if (includeTimestamp) {
        data.put("ts", String.valueOf(System.currentTimeMillis() / 1000));
      }
      addZTrackSharedParameters(data);
      addZTrackEventToQueue(data);
    }
  }

  /**
   * Same shape as ztInstallWithUid with type visit.
   */
  public void ztVisitWithUid(String uid, boolean includeTimestamp) {
    if (mZTrackEnabled) {
      Map<String, String> data = new HashMap<String, String>();
      data.put("type", "visit");
      data.put("user_id", uid);
      if (includeTimestamp) {
        data.put("ts", String.valueOf(System.currentTimeMillis() / 1000));
      }
      addZTrackSharedParameters(data);
      addZTrackEventToQueue(data);
    }
  }

  /**
   * Each flag is ANDed with its current value, so a feature change can turn a backend off but
   * never back on; only init can enable it again.
   */
  public void onFeatureChanged(String featureName) {
    mZTrackEnabled = mZTrackEnabled
        && DefaultFeatureManager.getInstance().isActive("ztrack");

    mFlurryEnabled = mFlurryEnabled
        && DefaultFeatureManager.getInstance().isActive("flurry");

    if (!mZTrackEnabled) {
      purgeZTrackEvents();
    }
  }

  /* SESSION TRACKING */
  public void ztSessionStatCounterIncrementMemoryWarning() {
    ztSessionStatCounterIncrement(ZT_MEMORY_WARNINGS);
  }

  /**
   * A key's first increment stores 1; null keys are ignored.
   */
  public void ztSessionStatCounterIncrement(String key) {
    if (key != null) {
      Integer value = mSessionCounterMap.get(key);
      if (value == null) {
        value = 1;
      } else {
        value++;
      }
      mSessionCounterMap.put(key, value);
    }
  }

  public void ztSessionStatTimingAdd(String key, Long duration) {
    // Zero and negative durations are ignored, so the stored total only grows.
    if ((key != null) && (duration > 0)) {
      Long value = mSessionTimingMap.get(key);
      if (value == null) {
        value = duration; // in milliseconds
      } else {
        value += duration;
      }
      mSessionTimingMap.put(key, value);
    }
  }

  // Upload session stats
  private void ztUploadSessionStats() {
    // Log session length as an ztCount
    if (mZTrackSessionStartTime != -1) {
      // For example a start time of 10,000 ms and a current time of 75,500 ms give 65 seconds
      // after integer division.
      long currentTime = System.currentTimeMillis();
      long diffInSeconds = (currentTime - mZTrackSessionStartTime) / 1000;

      // A negative difference, from the clock moving backwards, is not sent.
      if (diffInSeconds >= 0) {
        getInstance().ztCount(ZT_SESSION_STATS, ZT_SESSION_LENGTH,
            ZT_TOTAL_TIME, null, null, String.valueOf(diffInSeconds), null);
      }
    }

    // Reset even if nothing was sent, so a later session end without a new start sends no length.
    mZTrackSessionStartTime = -1;  // Reset the session start time.

    // ztCount all counters.
    Set<String> keySet = mSessionCounterMap.keySet();
    for(String key : keySet) {
      // Each counter key becomes the kingdom and its count the value.
      getInstance().ztCount(ZT_SESSION_STATS, key, null, null, null,
          String.valueOf(mSessionCounterMap.get(key)), null);
    }

    // update all the timers.
    Set<String> timerKeySet = mSessionTimingMap.keySet();
    for(String key : timerKeySet) {
      // Integer division truncates, so 1,999 ms accumulated under a key is sent as "1".
      getInstance().ztCount(ZT_SESSION_STATS, key, ZT_TOTAL_TIME, null, null,
          String.valueOf(mSessionTimingMap.get(key) / 1000), null);  // divide by 1000 because of milliseconds.
    }
  }

  // Clear session stats.
  private void ztClearSessionStats() {
    // Runs after ztUploadSessionStats; the opposite order would upload empty maps.
    mSessionCounterMap.clear();
    mSessionTimingMap.clear();
  }

  /**
   * Result lies in minInclusive up to maxExclusive minus one, computed with a fresh Random each
   * call.
   */
  private int getRandomFromRange(int minInclusive, int maxExclusive) {
    Random rand = new Random();
    return (rand.nextInt(maxExclusive - minInclusive) + minInclusive);
  }

  private int randomNegative() {
    // The span is -1 minus Integer.MIN_VALUE, which is Integer.MAX_VALUE and does not overflow, so
    // results range from Integer.MIN_VALUE to -2 and are never zero.
    return (getRandomFromRange(Integer.MIN_VALUE, -1));
  }

  public int sessionRandomNegative() {
    // Zero is the sentinel for not yet generated, which is possible only because randomNegative
    // never returns zero; the value is then fixed for this instance.
    if (mRandomNegative == 0) {
      mRandomNegative = randomNegative();
    }
    return mRandomNegative;
  }

  public void visitAnalyticsLink(String analyticsCommand) {
    // build a VisitLinkRemoteServiceCommand and run it on the calling thread
    VisitLinkRemoteServiceCommand rsc = new VisitLinkRemoteServiceCommand(mContext, analyticsCommand);
    Thread t = new Thread(rsc);
    // Thread.run on an unstarted thread runs the command inline, so the caller blocks until the
    // request completes.
    t.run();
  }
}
