/*
 * Loads a MoPub native ad banner, refreshes it on a timer, and reports fetch, display, impression
 * and click counts to the analytics helper. setup builds the native-ad client, view binder,
 * renderer and request parameters. start then fetches on the UI thread, and each fetch posts the
 * next one through the shared handler and refresh runnable. stop and pause cancel the pending
 * refresh, resume reruns start, and getView renders the last loaded ad. The lock object guards the
 * started and paused flags and the swap of the loaded ad between the network listener and the
 * lifecycle calls.
 */
package com.meldelix.words2.ads.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.GooglePlayServicesAdRenderer;
import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf2.free.R;

import java.util.EnumSet;

/**
 * Holds at most one loaded ad at a time. Before setup has run, start and fetchAd do nothing
 * useful: fetchAd needs moPubNative and requestParameters, and the refresh needs handler. Most
 * MoPub calls go through the static wrappers below. When the SDK is disabled, each wrapper skips
 * its call and returns null, an empty DexBridge object or a blank View.
 */
public class MoPubModel
  implements INativeAdModel
{
  /**
   * Serves as setup's run-once guard. It stays null when the SDK is disabled, because
   * newMoPubNative then returns null, so setup reruns in full on every call in that case.
   */
  private MoPubNative moPubNative;
  /**
   * Built in setup with arguments 0 and 2 and read only by getView.
   */
  private AdapterHelper adapterHelper;
  private ViewBinder viewBinder;
  private RequestParameters requestParameters;
  /**
   * The most recent ad from onNativeLoad. While it is null, no ad has loaded yet, so the
   * fetch-attempt and fetch-result counts flag the fetch as the first one, and start fetches at
   * once instead of waiting.
   */
  private NativeAd nativeAd;
  /**
   * Pixel height read from the fast_play_banner_height dimension, loaded in setup only while the
   * value is still 0.
   */
  private int bannerHeight = 0;
  /**
   * Guards started, paused, the nativeAd swap in onNativeLoad, and the posting and removal of the
   * refresh runnable.
   */
  private final Object lock = new Object();
  /**
   * Together with paused, gives three states: stopped (false, false), running (true, false) and
   * paused (true, true). stop returns to the first state, and start or resume returns to the
   * second.
   */
  private boolean started = false;
  private boolean paused = false;
  /**
   * Milliseconds of the refresh interval treated as already used when start resumes with an ad in
   * hand. start waits interval minus this value. For example, with an interval of 30000 and a
   * value of 12000, the next fetch comes after 18000. With the default 0, the wait is the full
   * interval.
   */
  private long refreshElapsed;
  /**
   * Created in setup with new Handler(), so it posts to the looper of the thread that ran setup.
   */
  private Handler handler;
  /**
   * Posted with a delay by fetchAd and start, and cancelled by stop and pause through
   * removeCallbacks. The same instance must be used for both, or removeCallbacks would not find
   * the pending post.
   */
  private Runnable refreshRunnable;
  /**
   * Title text taken from the rendered view at impression time. It stays null until an impression
   * finds a title view, and it keeps the previous ad's title until the next such impression,
   * because click and display counts reuse it.
   */
  private String adTitle;
  private String placement;
  
  /**
   * Counts a display attempt with whatever title and placement are stored now, then announces it
   * on the event bus. Both callers check connectivity first, so nothing is counted while offline.
   */
  private void reportDisplayAttempt() {
    Words2ZTrackHelper.getInstance().countPBDisplayAttempt(this.adTitle, this.placement);
    EventBus.getInstance().dispatchEvent(new Event(Event.Type.NATIVE_AD_DISPLAY_ATTEMPT));
  }

  /**
   * Builds everything once. The early return keeps a second call from replacing the client,
   * listener and handler while a refresh may still be pending on the old handler.
   */
  @Override
  public void setup(final Activity activity, final NativeAdController controller) {
    if (this.moPubNative != null) {
      return;
    }
    // Stored before the listener is created, because every count the listener makes carries this
    // placement.
    this.placement = controller.getPlacement();

    // MoPub calls this back with the outcome of each makeRequest in fetchAd.
    MoPubNative.MoPubNativeNetworkListener listener = new MoPubNative.MoPubNativeNetworkListener()
    {
      @Override
      public void onNativeLoad(NativeAd ad) {
        // Taking the lock while replacing nativeAd means start, which reads nativeAd under the
        // same lock, sees either the old ad or the new one.
        synchronized (MoPubModel.this.lock) {
          Log.d("wwf-MoPubModel", "MoPubNativeNetworkListener.onNativeLoad: " + ad);
          // The first-fetch flag is computed before the assignment below, so it is true only for
          // the first ad ever loaded into this model.
          Words2ZTrackHelper.getInstance().countPBSuccessfulAdFetch(MoPubModel.this.nativeAd == null, MoPubModel.this.placement);
          MoPubModel.this.nativeAd = ad;
          if (MoPubModel.this.nativeAd != null) {
            // Each newly loaded ad gets its own event listener. Impressions and clicks on an
            // earlier ad are reported through the listener attached to that ad.
            nativeAdSetMoPubNativeEventListener(MoPubModel.this.nativeAd, new NativeAd.MoPubNativeEventListener() {
              @Override
              public void onImpression(View view) {
                Log.d("wwf-MoPubModel", "MoPubNativeEventListener.onImpression: " + view);
                if (view != null) {
                  // Looks up the view by the same id the view binder maps the title to in setup.
                  // Changing one id without the other makes every impression count with a null
                  // title.
                  View titleView = view.findViewById(R.id.text_native_ad_title);
                  if (titleView != null) {
                    MoPubModel.this.adTitle = ((TextView)titleView).getText().toString();
                    Words2ZTrackHelper.getInstance().countPBImpression(MoPubModel.this.adTitle, MoPubModel.this.placement);
                  }
                  else {
                    // No title view was found, so the impression is counted without a title, and
                    // adTitle keeps its earlier value.
                    Words2ZTrackHelper.getInstance().countPBImpression(null, MoPubModel.this.placement);
                  }
                }
                else {
                  Words2ZTrackHelper.getInstance().countPBImpression(null, MoPubModel.this.placement);
                }
              }
              
              @Override
              public void onClick(View view) {
                Log.d("wwf-MoPubModel", "MoPubNativeEventListener.onClick: " + view);
                // Uses the title stored at the last impression, which may be null if no impression
                // has found a title yet.
                Words2ZTrackHelper.getInstance().countPBClick(MoPubModel.this.adTitle, MoPubModel.this.placement);
                controller.onAdClick(false);
              }
            });
            
          }
          
          // Counted on every successful load while connected, in addition to the count made in
          // start.
          if (Words2Application.getInstance().getConnectivityManager().isConnected()) {
            MoPubModel.this.reportDisplayAttempt();
          }
        }
      }
      
      @Override
      public void onNativeFail(NativeErrorCode code) {
        Log.d("wwf-MoPubModel", "MoPubNativeNetworkListener.onNativeFail: " + code);
        // The flag is true while no ad has ever loaded, which tells a failed first fetch apart
        // from a failed refresh.
        Words2ZTrackHelper.getInstance().countPBFailAdFetch(MoPubModel.this.nativeAd == null, nativeErrorCodeToString(code), MoPubModel.this.placement);
      }
    };
    
    // The listener is bound when the client is made, so every later makeRequest reports through
    // it.
    moPubNative = newMoPubNative(activity, controller.getAdUnitId(), listener);

    // Wrapper calls nest inside out: create a builder for the native_ad_banner layout, then map
    // the icon id. The title and call-to-action ids are added on the next lines.
    ViewBinder.Builder builder = viewBinderBuilderIconImageId(newViewBinderBuilder(R.layout.native_ad_banner), R.id.image_native_ad_icon);

    builder = viewBinderBuilderTitleId(builder, R.id.text_native_ad_title);

    builder = viewBinderBuilderCallToActionId(builder, R.id.text_native_ad_action);

    viewBinder = viewBinderBuilderBuild(builder);

    // The static renderer draws ads into the layout described by viewBinder. Registering it lets
    // the client render ads with this layout.
    MoPubStaticNativeAdRenderer renderer = newMoPubStaticNativeAdRenderer(viewBinder);

    moPubNativeRegisterAdRenderer(moPubNative, renderer);

    // getDimension returns pixels as a float, and the cast truncates. For example, 50.75 becomes
    // 50.
    if (bannerHeight == 0) {
      float height = activity.getResources().getDimension(R.dimen.fast_play_banner_height);

      bannerHeight = ((int)height);
    }

    // Sends the app's version name to the ad server as a keyword, prefixed with z_wwfversion:.
    String keywords = "z_wwfversion:" + ApplicationUtils.getVersionName(Words2Application.getInstance());

    // If any of the four asset lookups returns null, enumSetOf returns an empty DexBridge set
    // instead of calling EnumSet.of.
    EnumSet assets = enumSetOf(getTitleAsset(), getTextAsset(), getCallToActionTextAsset(), getIconImageAsset());

    // Reads inside out: a new builder gets the keywords, then the desired assets, and then it is
    // built.
    requestParameters = requestParametersBuilderBuild(requestParametersBuilderDesiredAssets(requestParametersBuilderKeywords(newRequestParametersBuilder(), keywords), assets));

    adapterHelper = newAdapterHelper(activity, 0, 2);

    handler = new Handler();
    // The timed refresh goes through requestAdOnUiThread, so a refresh fetches on the same path as
    // the first fetch in start.
    refreshRunnable = new Runnable()
    {
      public void run() {
        MoPubModel.this.requestAdOnUiThread();
      }
    };
  }
  
  /**
   * The lock is held only while the fetch is handed to UIUtils.runOnUIThread.
   */
  private void requestAdOnUiThread() {
    synchronized (this.lock) {
      UIUtils.runOnUIThread(new Runnable() { public void run() {
          MoPubModel.this.fetchAd();
        }});
    }
  }
  
  // Requests a new ad and schedules the next refresh.
  private void fetchAd() {
    // Both values are null when setup has not run or the SDK is disabled. In that case no request
    // is made and no refresh is posted, so the refresh cycle ends here.
    if ((moPubNative != null) && (requestParameters != null)) {
      // Flags the attempt as a first fetch while no ad has loaded yet.
      Words2ZTrackHelper.getInstance().countPBFetchAttempt(nativeAd == null, placement);
      moPubNativeMakeRequest(moPubNative, requestParameters);
      // Each fetch posts the next one, whether or not the request succeeds. A single start
      // therefore keeps fetching every interval, for example at 0, 60000 and 120000 ms with a
      // 60000 interval, until stop or pause removes the callback.
      if ((handler != null) && (refreshRunnable != null)) {
        handler.postDelayed(refreshRunnable, Words2Config.getFastModeNativeBannerAdRefresh());
      }
    }
  }


  @Override
  public void start()
  {
    synchronized (lock) {
      // Returns early only while running. From the stopped or paused state, start proceeds, which
      // is what lets resume reuse it.
      if (started && !paused) {
        return;
      }

      started = true;
      paused = false;

      // Counts a display attempt on every start or resume while connected, even before any ad has
      // loaded.
      if (Words2Application.getInstance().getConnectivityManager().isConnected()) {
        reportDisplayAttempt();
      }

      // No ad yet, so fetch now. fetchAd then posts the refresh that follows.
      if (nativeAd == null) {
        requestAdOnUiThread();
      }
      else {
        // Clamps a negative value, or one at or past the interval, to 0, so the delay below stays
        // between 1 and the full interval.
        if ((refreshElapsed < 0L) || (refreshElapsed >= Words2Config.getFastModeNativeBannerAdRefresh())) {
          refreshElapsed = 0L;
        }
        if (handler != null) {
          handler.postDelayed(refreshRunnable, Words2Config.getFastModeNativeBannerAdRefresh() - refreshElapsed);
        }
      }
    }
  }

  /**
   * Cancels the pending refresh but keeps nativeAd. A later start therefore waits out the interval
   * instead of fetching at once, and getView returns null until then because started is false.
   */
  @Override
  public void stop()
  {
    synchronized (lock) {
      if (handler != null) {
        handler.removeCallbacks(refreshRunnable);
      }
      started = false;
      paused = false;
    }
  }

  /**
   * Acts only while running, so repeated pauses do nothing. A pause while stopped is also ignored,
   * which makes the following resume a full start. getView still renders while paused, because
   * started stays true.
   */
  @Override
  public void pause()
  {
    synchronized (lock) {
      if ((!paused) && (started)) {
        if (handler != null) {
          handler.removeCallbacks(refreshRunnable);
        }
        paused = true;
      }
    }
  }

  /**
   * Paused means started and paused are both true, so start's early return is skipped and the
   * refresh is scheduled again.
   */
  @Override
  public void resume()
  {
    start();
  }


  @Override
  public View getView(ViewGroup parent, View convertView)
  {
    // Returns null when there is nothing to show or the model is stopped. Callers must handle a
    // null view.
    if ((parent == null) || (nativeAd == null) || (viewBinder == null) || (!started)) {
      return null;
    }
    // Google Play Services ads always get a fresh view.
    if ((nativeAdGetMoPubAdRenderer(nativeAd) instanceof GooglePlayServicesAdRenderer))
    {
      convertView = null;
    }

    // Recycles convertView, except in the case above, and binds the ad into it using the same
    // viewBinder that setup registered.
    return adapterHelperGetAdView(adapterHelper, convertView, parent, nativeAd, viewBinder);
  }

  // SafeDK-instrumented wrappers: each call is skipped when the MoPub SDK is disabled.

  private static String nativeErrorCodeToString(NativeErrorCode code) {
    Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/NativeErrorCode;->toString()Ljava/lang/String;");
    if (!DexBridge.isSDKEnabled("com.mopub"))
      return (String)DexBridge.generateEmptyObject("Ljava/lang/String;");
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.mopub", "Lcom/mopub/nativeads/NativeErrorCode;->toString()Ljava/lang/String;");
    String str = code.toString();
    stats.stopMeasure("Lcom/mopub/nativeads/NativeErrorCode;->toString()Ljava/lang/String;");
    return str;
  }

  /**
   * When the SDK is disabled, this returns a new blank View built on SafeDK's application context,
   * so getView hands back a non-null empty view.
   */
  public static View adapterHelperGetAdView(AdapterHelper helper, View convertView, ViewGroup parent, NativeAd ad, ViewBinder binder)
  {
    Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/AdapterHelper;->getAdView(Landroid/view/View;Landroid/view/ViewGroup;Lcom/mopub/nativeads/NativeAd;Lcom/mopub/nativeads/ViewBinder;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("com.mopub")) {
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.mopub", "Lcom/mopub/nativeads/AdapterHelper;->getAdView(Landroid/view/View;Landroid/view/ViewGroup;Lcom/mopub/nativeads/NativeAd;Lcom/mopub/nativeads/ViewBinder;)Landroid/view/View;");
    View adView = helper.getAdView(convertView, parent, ad, binder);
    stats.stopMeasure("Lcom/mopub/nativeads/AdapterHelper;->getAdView(Landroid/view/View;Landroid/view/ViewGroup;Lcom/mopub/nativeads/NativeAd;Lcom/mopub/nativeads/ViewBinder;)Landroid/view/View;");
    return adView;
  }

  /**
   * Returns null when the SDK is disabled.
   */
  public static AdapterHelper newAdapterHelper(Context context, int start, int interval)
  {
    Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/AdapterHelper;-><init>(Landroid/content/Context;II)V");
    if (!DexBridge.isSDKEnabled("com.mopub"))
      return null;
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.mopub", "Lcom/mopub/nativeads/AdapterHelper;-><init>(Landroid/content/Context;II)V");
    AdapterHelper helper = new AdapterHelper(context, start, interval);
    stats.stopMeasure("Lcom/mopub/nativeads/AdapterHelper;-><init>(Landroid/content/Context;II)V");
    return helper;
  }

  /**
   * This wrapper does not check whether the SDK is enabled. It returns an empty DexBridge set when
   * any argument is null; otherwise it returns EnumSet.of with the four values.
   */
  public static EnumSet enumSetOf(Enum first, Enum second, Enum third, Enum fourth)
  {
    Logger.d("SafeDK-Special|SafeDK: Call> Ljava/util/EnumSet;->of(Ljava/lang/Enum;Ljava/lang/Enum;Ljava/lang/Enum;Ljava/lang/Enum;)Ljava/util/EnumSet;");
    if (first == null)
      return (EnumSet)DexBridge.generateEmptyObject("Ljava/util/EnumSet;");
    if (second == null)
      return (EnumSet)DexBridge.generateEmptyObject("Ljava/util/EnumSet;");
    if (third == null)
      return (EnumSet)DexBridge.generateEmptyObject("Ljava/util/EnumSet;");
    if (fourth == null)
      return (EnumSet)DexBridge.generateEmptyObject("Ljava/util/EnumSet;");
    return EnumSet.of(first, second, third, fourth);
  }

  /**
   * Returns null when the SDK is disabled, which leaves setup's run-once guard open and makes
   * fetchAd skip every request.
   */
  public static MoPubNative newMoPubNative(Context context, String adUnitId, MoPubNative.MoPubNativeNetworkListener listener)
  {
    Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/MoPubNative;-><init>(Landroid/content/Context;Ljava/lang/String;Lcom/mopub/nativeads/MoPubNative$MoPubNativeNetworkListener;)V");
    if (!DexBridge.isSDKEnabled("com.mopub"))
      return null;
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.mopub", "Lcom/mopub/nativeads/MoPubNative;-><init>(Landroid/content/Context;Ljava/lang/String;Lcom/mopub/nativeads/MoPubNative$MoPubNativeNetworkListener;)V");
    MoPubNative moPubNative = new MoPubNative(context, adUnitId, listener);
    stats.stopMeasure("Lcom/mopub/nativeads/MoPubNative;-><init>(Landroid/content/Context;Ljava/lang/String;Lcom/mopub/nativeads/MoPubNative$MoPubNativeNetworkListener;)V");
    return moPubNative;
  }

  /**
   * When the SDK is disabled, the request is skipped silently, so neither listener callback fires
   * for that fetch.
   */
  public static void moPubNativeMakeRequest(MoPubNative moPubNative, RequestParameters parameters)
  {
    Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/MoPubNative;->makeRequest(Lcom/mopub/nativeads/RequestParameters;)V");
    if (!DexBridge.isSDKEnabled("com.mopub"))
      return;
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.mopub", "Lcom/mopub/nativeads/MoPubNative;->makeRequest(Lcom/mopub/nativeads/RequestParameters;)V");
    moPubNative.makeRequest(parameters);
    stats.stopMeasure("Lcom/mopub/nativeads/MoPubNative;->makeRequest(Lcom/mopub/nativeads/RequestParameters;)V");
  }

  /**
   * Does nothing when the SDK is disabled.
   */
  public static void moPubNativeRegisterAdRenderer(MoPubNative moPubNative, MoPubAdRenderer renderer)
  {
    Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/MoPubNative;->registerAdRenderer(Lcom/mopub/nativeads/MoPubAdRenderer;)V");
    if (!DexBridge.isSDKEnabled("com.mopub"))
      return;
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.mopub", "Lcom/mopub/nativeads/MoPubNative;->registerAdRenderer(Lcom/mopub/nativeads/MoPubAdRenderer;)V");
    moPubNative.registerAdRenderer(renderer);
    stats.stopMeasure("Lcom/mopub/nativeads/MoPubNative;->registerAdRenderer(Lcom/mopub/nativeads/MoPubAdRenderer;)V");
  }

  /**
   * Returns null when the SDK is disabled.
   */
  public static MoPubStaticNativeAdRenderer newMoPubStaticNativeAdRenderer(ViewBinder binder)
  {
    Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/MoPubStaticNativeAdRenderer;-><init>(Lcom/mopub/nativeads/ViewBinder;)V");
    if (!DexBridge.isSDKEnabled("com.mopub"))
      return null;
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.mopub", "Lcom/mopub/nativeads/MoPubStaticNativeAdRenderer;-><init>(Lcom/mopub/nativeads/ViewBinder;)V");
    MoPubStaticNativeAdRenderer renderer = new MoPubStaticNativeAdRenderer(binder);
    stats.stopMeasure("Lcom/mopub/nativeads/MoPubStaticNativeAdRenderer;-><init>(Lcom/mopub/nativeads/ViewBinder;)V");
    return renderer;
  }

  /**
   * When the SDK is disabled, no event listener is attached, so impressions and clicks for that ad
   * are not counted.
   */
  public static void nativeAdSetMoPubNativeEventListener(NativeAd ad, NativeAd.MoPubNativeEventListener listener)
  {
    Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/NativeAd;->setMoPubNativeEventListener(Lcom/mopub/nativeads/NativeAd$MoPubNativeEventListener;)V");
    if (!DexBridge.isSDKEnabled("com.mopub"))
      return;
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.mopub", "Lcom/mopub/nativeads/NativeAd;->setMoPubNativeEventListener(Lcom/mopub/nativeads/NativeAd$MoPubNativeEventListener;)V");
    ad.setMoPubNativeEventListener(listener);
    stats.stopMeasure("Lcom/mopub/nativeads/NativeAd;->setMoPubNativeEventListener(Lcom/mopub/nativeads/NativeAd$MoPubNativeEventListener;)V");
  }

  /**
   * Returns null when the SDK is disabled. getView relies on that null failing its instanceof
   * test.
   */
  public static MoPubAdRenderer nativeAdGetMoPubAdRenderer(NativeAd ad)
  {
    Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/NativeAd;->getMoPubAdRenderer()Lcom/mopub/nativeads/MoPubAdRenderer;");
    if (!DexBridge.isSDKEnabled("com.mopub"))
      return null;
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.mopub", "Lcom/mopub/nativeads/NativeAd;->getMoPubAdRenderer()Lcom/mopub/nativeads/MoPubAdRenderer;");
    MoPubAdRenderer renderer = ad.getMoPubAdRenderer();
    stats.stopMeasure("Lcom/mopub/nativeads/NativeAd;->getMoPubAdRenderer()Lcom/mopub/nativeads/MoPubAdRenderer;");
    return renderer;
  }

  /**
   * Returns null when the SDK is disabled, which leaves requestParameters null and stops fetchAd
   * from requesting.
   */
  public static RequestParameters requestParametersBuilderBuild(RequestParameters.Builder builder)
  {
    Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/RequestParameters$Builder;->build()Lcom/mopub/nativeads/RequestParameters;");
    if (!DexBridge.isSDKEnabled("com.mopub"))
      return null;
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.mopub", "Lcom/mopub/nativeads/RequestParameters$Builder;->build()Lcom/mopub/nativeads/RequestParameters;");
    RequestParameters parameters = builder.build();
    stats.stopMeasure("Lcom/mopub/nativeads/RequestParameters$Builder;->build()Lcom/mopub/nativeads/RequestParameters;");
    return parameters;
  }

  /**
   * Returns the builder from desiredAssets, or null when the SDK is disabled.
   */
  public static RequestParameters.Builder requestParametersBuilderDesiredAssets(RequestParameters.Builder builder, EnumSet assets)
  {
    Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/RequestParameters$Builder;->desiredAssets(Ljava/util/EnumSet;)Lcom/mopub/nativeads/RequestParameters$Builder;");
    if (!DexBridge.isSDKEnabled("com.mopub"))
      return null;
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.mopub", "Lcom/mopub/nativeads/RequestParameters$Builder;->desiredAssets(Ljava/util/EnumSet;)Lcom/mopub/nativeads/RequestParameters$Builder;");
    RequestParameters.Builder result = builder.desiredAssets(assets);
    stats.stopMeasure("Lcom/mopub/nativeads/RequestParameters$Builder;->desiredAssets(Ljava/util/EnumSet;)Lcom/mopub/nativeads/RequestParameters$Builder;");
    return result;
  }

  /**
   * Returns a fresh builder, or null when the SDK is disabled.
   */
  public static RequestParameters.Builder newRequestParametersBuilder()
  {
    Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/RequestParameters$Builder;-><init>()V");
    if (!DexBridge.isSDKEnabled("com.mopub"))
      return null;
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.mopub", "Lcom/mopub/nativeads/RequestParameters$Builder;-><init>()V");
    RequestParameters.Builder builder = new RequestParameters.Builder();
    stats.stopMeasure("Lcom/mopub/nativeads/RequestParameters$Builder;-><init>()V");
    return builder;
  }

  /**
   * Returns the builder from keywords, or null when the SDK is disabled.
   */
  public static RequestParameters.Builder requestParametersBuilderKeywords(RequestParameters.Builder builder, String keywords)
  {
    Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/RequestParameters$Builder;->keywords(Ljava/lang/String;)Lcom/mopub/nativeads/RequestParameters$Builder;");
    if (!DexBridge.isSDKEnabled("com.mopub"))
      return null;
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.mopub", "Lcom/mopub/nativeads/RequestParameters$Builder;->keywords(Ljava/lang/String;)Lcom/mopub/nativeads/RequestParameters$Builder;");
    RequestParameters.Builder result = builder.keywords(keywords);
    stats.stopMeasure("Lcom/mopub/nativeads/RequestParameters$Builder;->keywords(Ljava/lang/String;)Lcom/mopub/nativeads/RequestParameters$Builder;");
    return result;
  }

  /**
   * Returns null when the SDK is disabled, which leaves viewBinder null and makes getView return
   * null.
   */
  public static ViewBinder viewBinderBuilderBuild(ViewBinder.Builder builder)
  {
    Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/ViewBinder$Builder;->build()Lcom/mopub/nativeads/ViewBinder;");
    if (!DexBridge.isSDKEnabled("com.mopub"))
      return null;
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.mopub", "Lcom/mopub/nativeads/ViewBinder$Builder;->build()Lcom/mopub/nativeads/ViewBinder;");
    ViewBinder binder = builder.build();
    stats.stopMeasure("Lcom/mopub/nativeads/ViewBinder$Builder;->build()Lcom/mopub/nativeads/ViewBinder;");
    return binder;
  }

  /**
   * Returns the builder from callToActionId, or null when the SDK is disabled.
   */
  public static ViewBinder.Builder viewBinderBuilderCallToActionId(ViewBinder.Builder builder, int id)
  {
    Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/ViewBinder$Builder;->callToActionId(I)Lcom/mopub/nativeads/ViewBinder$Builder;");
    if (!DexBridge.isSDKEnabled("com.mopub"))
      return null;
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.mopub", "Lcom/mopub/nativeads/ViewBinder$Builder;->callToActionId(I)Lcom/mopub/nativeads/ViewBinder$Builder;");
    ViewBinder.Builder result = builder.callToActionId(id);
    stats.stopMeasure("Lcom/mopub/nativeads/ViewBinder$Builder;->callToActionId(I)Lcom/mopub/nativeads/ViewBinder$Builder;");
    return result;
  }

  /**
   * Returns the builder from iconImageId, or null when the SDK is disabled.
   */
  public static ViewBinder.Builder viewBinderBuilderIconImageId(ViewBinder.Builder builder, int id)
  {
    Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/ViewBinder$Builder;->iconImageId(I)Lcom/mopub/nativeads/ViewBinder$Builder;");
    if (!DexBridge.isSDKEnabled("com.mopub"))
      return null;
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.mopub", "Lcom/mopub/nativeads/ViewBinder$Builder;->iconImageId(I)Lcom/mopub/nativeads/ViewBinder$Builder;");
    ViewBinder.Builder result = builder.iconImageId(id);
    stats.stopMeasure("Lcom/mopub/nativeads/ViewBinder$Builder;->iconImageId(I)Lcom/mopub/nativeads/ViewBinder$Builder;");
    return result;
  }

  /**
   * Returns a builder for the given layout, or null when the SDK is disabled.
   */
  public static ViewBinder.Builder newViewBinderBuilder(int layoutId)
  {
    Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/ViewBinder$Builder;-><init>(I)V");
    if (!DexBridge.isSDKEnabled("com.mopub"))
      return null;
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.mopub", "Lcom/mopub/nativeads/ViewBinder$Builder;-><init>(I)V");
    ViewBinder.Builder builder = new ViewBinder.Builder(layoutId);
    stats.stopMeasure("Lcom/mopub/nativeads/ViewBinder$Builder;-><init>(I)V");
    return builder;
  }

  /**
   * Returns the builder from titleId, or null when the SDK is disabled.
   */
  public static ViewBinder.Builder viewBinderBuilderTitleId(ViewBinder.Builder builder, int id)
  {
    Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/ViewBinder$Builder;->titleId(I)Lcom/mopub/nativeads/ViewBinder$Builder;");
    if (!DexBridge.isSDKEnabled("com.mopub"))
      return null;
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.mopub", "Lcom/mopub/nativeads/ViewBinder$Builder;->titleId(I)Lcom/mopub/nativeads/ViewBinder$Builder;");
    ViewBinder.Builder result = builder.titleId(id);
    stats.stopMeasure("Lcom/mopub/nativeads/ViewBinder$Builder;->titleId(I)Lcom/mopub/nativeads/ViewBinder$Builder;");
    return result;
  }

  /**
   * Reads the CALL_TO_ACTION_TEXT constant. When the SDK is disabled, it returns an empty
   * DexBridge object of that enum type instead.
   */
  public static RequestParameters.NativeAdAsset getCallToActionTextAsset()
  {
    Logger.d("MoPub|SafeDK: SField> Lcom/mopub/nativeads/RequestParameters$NativeAdAsset;->CALL_TO_ACTION_TEXT:Lcom/mopub/nativeads/RequestParameters$NativeAdAsset;");
    if (!DexBridge.isSDKEnabled("com.mopub"))
      return (RequestParameters.NativeAdAsset)DexBridge.generateEmptyObject("Lcom/mopub/nativeads/RequestParameters$NativeAdAsset;");
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.mopub", "Lcom/mopub/nativeads/RequestParameters$NativeAdAsset;->CALL_TO_ACTION_TEXT:Lcom/mopub/nativeads/RequestParameters$NativeAdAsset;");
    RequestParameters.NativeAdAsset asset = RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT;
    stats.stopMeasure("Lcom/mopub/nativeads/RequestParameters$NativeAdAsset;->CALL_TO_ACTION_TEXT:Lcom/mopub/nativeads/RequestParameters$NativeAdAsset;");
    return asset;
  }

  /**
   * Reads the ICON_IMAGE constant, with the same disabled-SDK result as the getter above.
   */
  public static RequestParameters.NativeAdAsset getIconImageAsset()
  {
    Logger.d("MoPub|SafeDK: SField> Lcom/mopub/nativeads/RequestParameters$NativeAdAsset;->ICON_IMAGE:Lcom/mopub/nativeads/RequestParameters$NativeAdAsset;");
    if (!DexBridge.isSDKEnabled("com.mopub"))
      return (RequestParameters.NativeAdAsset)DexBridge.generateEmptyObject("Lcom/mopub/nativeads/RequestParameters$NativeAdAsset;");
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.mopub", "Lcom/mopub/nativeads/RequestParameters$NativeAdAsset;->ICON_IMAGE:Lcom/mopub/nativeads/RequestParameters$NativeAdAsset;");
    RequestParameters.NativeAdAsset asset = RequestParameters.NativeAdAsset.ICON_IMAGE;
    stats.stopMeasure("Lcom/mopub/nativeads/RequestParameters$NativeAdAsset;->ICON_IMAGE:Lcom/mopub/nativeads/RequestParameters$NativeAdAsset;");
    return asset;
  }

  /**
   * Reads the TEXT constant, with the same disabled-SDK result as the getters above.
   */
  public static RequestParameters.NativeAdAsset getTextAsset()
  {
    Logger.d("MoPub|SafeDK: SField> Lcom/mopub/nativeads/RequestParameters$NativeAdAsset;->TEXT:Lcom/mopub/nativeads/RequestParameters$NativeAdAsset;");
    if (!DexBridge.isSDKEnabled("com.mopub"))
      return (RequestParameters.NativeAdAsset)DexBridge.generateEmptyObject("Lcom/mopub/nativeads/RequestParameters$NativeAdAsset;");
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.mopub", "Lcom/mopub/nativeads/RequestParameters$NativeAdAsset;->TEXT:Lcom/mopub/nativeads/RequestParameters$NativeAdAsset;");
    RequestParameters.NativeAdAsset asset = RequestParameters.NativeAdAsset.TEXT;
    stats.stopMeasure("Lcom/mopub/nativeads/RequestParameters$NativeAdAsset;->TEXT:Lcom/mopub/nativeads/RequestParameters$NativeAdAsset;");
    return asset;
  }

  /**
   * Reads the TITLE constant, with the same disabled-SDK result as the getters above.
   */
  public static RequestParameters.NativeAdAsset getTitleAsset()
  {
    Logger.d("MoPub|SafeDK: SField> Lcom/mopub/nativeads/RequestParameters$NativeAdAsset;->TITLE:Lcom/mopub/nativeads/RequestParameters$NativeAdAsset;");
    if (!DexBridge.isSDKEnabled("com.mopub"))
      return (RequestParameters.NativeAdAsset)DexBridge.generateEmptyObject("Lcom/mopub/nativeads/RequestParameters$NativeAdAsset;");
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.mopub", "Lcom/mopub/nativeads/RequestParameters$NativeAdAsset;->TITLE:Lcom/mopub/nativeads/RequestParameters$NativeAdAsset;");
    RequestParameters.NativeAdAsset asset = RequestParameters.NativeAdAsset.TITLE;
    stats.stopMeasure("Lcom/mopub/nativeads/RequestParameters$NativeAdAsset;->TITLE:Lcom/mopub/nativeads/RequestParameters$NativeAdAsset;");
    return asset;
  }
}
