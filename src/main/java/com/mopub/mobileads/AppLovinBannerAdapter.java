/*
 * Bridges a MoPub banner request to the AppLovin SDK. loadBanner turns the requested height in
 * localExtras into an AppLovin banner, leaderboard or MREC size, builds an AppLovinAdView, and
 * wires the view's display, click and fullscreen events to the MoPub listener. It then asks the ad
 * service for an ad by bid token, zone id or size. Load results arrive through an
 * AppLovinAdLoadListener and are forwarded on the main thread via runOnUiThread and the shared
 * static UI_HANDLER. Every AppLovin call goes through a static safedk_ wrapper that logs it,
 * returns early (with 0 or null where a value is expected) when SafeDK reports the AppLovin SDK
 * disabled, and otherwise brackets the real call with StartTimeStats measurements.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdService;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.mopub.common.MoPub;
import com.mopub.common.logging.MoPubLog;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.Map;

/**
 * Keeps no per-request state besides lastReceived; each loadBanner call builds its own view and
 * anonymous listeners, which capture the MoPub listener passed to that call.
 */
public class AppLovinBannerAdapter
        extends CustomEventBanner
{
    
    /**
     * Height rules: a request height within 10 of 50 (40 to 60) picks BANNER, and one within 16 of
     * 90 (74 to 106) picks LEADER. The two ranges do not overlap, so only the MREC fallback
     * depends on the check order.
     */
    private static final int BANNER_STANDARD_HEIGHT = 50;
    private static final int BANNER_HEIGHT_OFFSET_TOLERANCE = 10;
    private static final int LEADER_STANDARD_HEIGHT = 90;
    private static final int LEADER_HEIGHT_OFFSET_TOLERANCE = 16;
    
    /**
     * Key handed to AppLovinSdk.getInstance by retrieveSdk on every load; it is not read from
     * serverExtras.
     */
    private static final String APPLOVIN_SDK_KEY = "YOUR_APPLOVIN_SDK_KEY";
    /**
     * serverExtras key for the AppLovin zone id, consulted only when the response carries no ad
     * markup under "adm".
     */
    private static final String ZONE_ID_SERVER_EXTRAS_KEY = "zone_id";
    /**
     * localExtras keys for the requested width and height; the values must be Integer, because
     * appLovinAdSizeFromLocalExtras casts and unboxes them.
     */
    private static final String AD_WIDTH_KEY = "com_mopub_ad_width";
    private static final String AD_HEIGHT_KEY = "com_mopub_ad_height";
    
    /**
     * Main-looper handler that runOnUiThread uses to post callbacks arriving off the main thread;
     * it is static, so one instance serves all adapter objects.
     */
    private static Handler UI_HANDLER;
    
    /**
     * Read by getNetworkCreativeId; while it is null, that method returns the fixed string
     * "networkCreativeId_missing" instead of an id.
     */
    private AppLovinAd lastReceived;
    
    // The UI handler is only created when SafeDK has the MoPub SDK enabled
    static
    {
        // The class initialisation is logged whether or not MoPub is enabled; only the handler
        // creation below is conditional and measured.
        Logger.d( "MoPub|SafeDK: Execution> Lcom/mopub/mobileads/AppLovinBannerAdapter;-><clinit>()V" );
        if ( DexBridge.isSDKEnabled( "com.mopub" ) )
        {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure( "com.mopub", "Lcom/mopub/mobileads/AppLovinBannerAdapter;-><clinit>()V" );
            safedk_AppLovinBannerAdapter_clinit();
            instance.stopMeasure( "Lcom/mopub/mobileads/AppLovinBannerAdapter;-><clinit>()V" );
        }
    }
    
    /**
     * Binds the handler to the main looper explicitly, so posted tasks run on the main thread no
     * matter which thread first loads this class.
     */
    static void safedk_AppLovinBannerAdapter_clinit()
    {
        UI_HANDLER = new Handler( Looper.getMainLooper() );
    }
    
    // The served MoPub's CustomEventBanner has no getNetworkCreativeId (the app's MoPub build had
    // it), so this does not override.
    protected String getNetworkCreativeId()
    {
        // Copying the field into a local means the null check and the id lookup see the same
        // reference. Example: an ad whose id number is 12345 yields "12345"; with AppLovin
        // disabled in SafeDK the wrapper returns 0L and the result is "0".
        final AppLovinAd lastReceived = this.lastReceived;
        return ( lastReceived != null ) ? String.valueOf( safedk_AppLovinAd_getAdIdNumber( lastReceived ) ) : "networkCreativeId_missing";
    }
    
    /**
     * Reports the outcome only through customEventBannerListener. A missing or unusable size fails
     * synchronously, while load results arrive later through the load listener built below.
     */
    @Override
    protected void loadBanner(final Context context,
                              final CustomEventBannerListener customEventBannerListener,
                              final Map<String, Object> localExtras,
                              final Map<String, String> serverExtras)
    {
        // Consent is set first, from MoPub's personal-information flag, so AppLovin already has it
        // when the SDK instance is fetched and the ad is requested.
        safedk_AppLovinPrivacySettings_setHasUserConsent( MoPub.canCollectPersonalInformation(), context );
        
        // A null size means the dimensions were missing, malformed or matched no supported size,
        // or that the AppLovin size constants were unavailable. The request then fails with
        // ADAPTER_CONFIGURATION_ERROR without touching the ad service.
        final AppLovinAdSize size = appLovinAdSizeFromLocalExtras( localExtras );
        
        if ( size != null )
        {
            // Ad markup under "adm" marks a bid response; when it is present, it takes priority
            // over both the zone id and the plain size request.
            final String adMarkup = serverExtras.get( "adm" );
            final boolean hasAdMarkup = !TextUtils.isEmpty( adMarkup );
            
            MoPubLog.d( "Requesting AppLovin banner with serverExtras: " + serverExtras + ", localExtras: " + localExtras + " and has ad markup: " + hasAdMarkup );
            
            // The plugin version and mediation provider strings are set on the instance before the
            // view is built from it.
            final AppLovinSdk sdk = retrieveSdk( serverExtras, context );
            safedk_AppLovinSdk_setPluginVersion( sdk, "MoPub-3.1.0" );
            safedk_AppLovinSdk_setMediationProvider( sdk, "mopub" );
            
            // The view is created before loading so that the load listener can capture it and
            // render the ad into it once the ad arrives.
            final AppLovinAdView adView = new AppLovinAdView( sdk, size, context );
            // Display and hide events are only logged; nothing is forwarded to MoPub for them.
            safedk_AppLovinAdView_setAdDisplayListener( adView, new AppLovinAdDisplayListener()
            {
                @Override
                public void adDisplayed(AppLovinAd ad)
                {
                    MoPubLog.d( "Banner displayed" );
                }
                
                @Override
                public void adHidden(AppLovinAd ad)
                {
                    MoPubLog.d( "Banner dismissed" );
                }
            } );
            
            // Clicks are forwarded as onBannerClicked; the null check lets a load run without a
            // MoPub listener.
            safedk_AppLovinAdView_setAdClickListener( adView, new AppLovinAdClickListener()
            {
                @Override
                public void adClicked(AppLovinAd ad)
                {
                    MoPubLog.d( "Banner clicked" );
                    if ( customEventBannerListener != null )
                    {
                        customEventBannerListener.onBannerClicked();
                    }
                }
            } );
            
            // Opening and closing fullscreen map to MoPub's expanded and collapsed callbacks;
            // leaving the application is only logged.
            safedk_AppLovinAdView_setAdViewEventListener( adView, new AppLovinAdViewEventListener()
            {
                @Override
                public void adOpenedFullscreen(final AppLovinAd ad, final AppLovinAdView adView)
                {
                    MoPubLog.d( "Banner opened fullscreen" );
                    if ( customEventBannerListener != null )
                    {
                        customEventBannerListener.onBannerExpanded();
                    }
                }
                
                @Override
                public void adClosedFullscreen(final AppLovinAd ad, final AppLovinAdView adView)
                {
                    MoPubLog.d( "Banner closed fullscreen" );
                    if ( customEventBannerListener != null )
                    {
                        customEventBannerListener.onBannerCollapsed();
                    }
                }
                
                @Override
                public void adLeftApplication(final AppLovinAd ad, final AppLovinAdView adView)
                {
                    MoPubLog.d( "Banner left application" );
                }
                
                @Override
                public void adFailedToDisplay(final AppLovinAd ad, final AppLovinAdView adView, final AppLovinAdViewDisplayErrorCode code)
                {
                }
            } );
            
            // One listener serves all three load paths below. Both callbacks hop to the main
            // thread because the view is rendered and the MoPub listener is notified there, and
            // Android views must be used on the main thread.
            final AppLovinAdLoadListener loadListener = new AppLovinAdLoadListener()
            {
                @Override
                public void adReceived(final AppLovinAd ad)
                {
                    runOnUiThread( new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // The ad is rendered into the view before onBannerLoaded hands the
                            // view to MoPub, so the view already holds the ad when MoPub receives
                            // it.
                            safedk_AppLovinAdView_renderAd( adView, ad );
                            MoPubLog.d( "Successfully loaded banner ad" );
                            // An exception thrown by the MoPub listener is caught and logged so it
                            // does not escape the runnable, whether that runnable runs inline
                            // inside the AppLovin callback or as a posted main-thread task.
                            try
                            {
                                if ( customEventBannerListener != null )
                                {
                                    customEventBannerListener.onBannerLoaded( adView );
                                }
                            }
                            catch ( final Throwable t )
                            {
                                MoPubLog.e( "Unable to notify listener of successful ad load.", t );
                            }
                        }
                    } );
                }
                
                @Override
                public void failedToReceiveAd(final int errorCode)
                {
                    runOnUiThread( new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            MoPubLog.d( "Failed to load banner ad with code: " + errorCode );
                            try
                            {
                                if ( customEventBannerListener != null )
                                {
                                    // toMoPubErrorCode translates the integer code; for example,
                                    // 204 becomes NETWORK_NO_FILL and an unlisted code such as 500
                                    // becomes UNSPECIFIED.
                                    customEventBannerListener.onBannerFailed( toMoPubErrorCode( errorCode ) );
                                }
                            }
                            catch ( final Throwable t )
                            {
                                MoPubLog.e( "Unable to notify listener of failure to receive ad.", t );
                            }
                        }
                    } );
                }
            };
            
            // Request order: the bid token from the ad markup, else the zone id, else the next ad
            // for the chosen size. Each path fetches the ad service from the SDK again.
            if ( hasAdMarkup )
            {
                safedk_AppLovinAdService_loadNextAdForAdToken( safedk_AppLovinSdk_getAdService( sdk ), adMarkup, loadListener );
            }
            else
            {
                final String zoneId = serverExtras.get( ZONE_ID_SERVER_EXTRAS_KEY );
                // An empty or missing zone id falls through to the size-based request rather than
                // failing the load.
                if ( !TextUtils.isEmpty( zoneId ) )
                {
                    safedk_AppLovinAdService_loadNextAdForZoneId( safedk_AppLovinSdk_getAdService( sdk ), zoneId, loadListener );
                }
                else
                {
                    safedk_AppLovinAdService_loadNextAd( safedk_AppLovinSdk_getAdService( sdk ), size, loadListener );
                }
            }
        }
        else
        {
            MoPubLog.d( "Unable to request AppLovin banner" );
            
            // No ad service call happens on this path, so the failure is reported synchronously on
            // the calling thread, not through runOnUiThread like load failures.
            if ( customEventBannerListener != null )
            {
                customEventBannerListener.onBannerFailed( MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR );
            }
        }
    }
    
    @Override
    protected void onInvalidate()
    {
    }
    
    /**
     * Returns null rather than throwing on bad input, and loadBanner treats null as a
     * configuration error. Width only has to be positive; the size is chosen from the height
     * alone.
     */
    private AppLovinAdSize appLovinAdSizeFromLocalExtras(final Map<String, Object> localExtras)
    {
        if ( localExtras == null || localExtras.isEmpty() )
        {
            MoPubLog.d( "No serverExtras provided" );
            return null;
        }
        
        try
        {
            // A missing key unboxes null and throws NullPointerException, and a non-Integer value
            // throws ClassCastException; both land in the catch below, and the method returns
            // null.
            final int width = (Integer) localExtras.get( AD_WIDTH_KEY );
            final int height = (Integer) localExtras.get( AD_HEIGHT_KEY );
            
            // A zero or negative value for either dimension is rejected, even when the other one
            // is valid.
            if ( width > 0 && height > 0 )
            {
                MoPubLog.d( "Valid width (" + width + ") and height (" + height + ") provided" );
                
                // Determine closest size based on height
                final int standardHeightOffset = Math.abs( BANNER_STANDARD_HEIGHT - height );
                final int leaderboardHeightOffset = Math.abs( LEADER_STANDARD_HEIGHT - height );
                
                // Worked values: height 50 gives offset 0 and BANNER; 60 gives 10, still BANNER;
                // 61 gives 11 and falls through; 100 gives a leader offset of 10 and LEADER; 107
                // gives 17 and falls through to the MREC test.
                if ( standardHeightOffset <= BANNER_HEIGHT_OFFSET_TOLERANCE )
                {
                    return safedk_getSField_AppLovinAdSize_BANNER();
                }
                else if ( leaderboardHeightOffset <= LEADER_HEIGHT_OFFSET_TOLERANCE )
                {
                    return safedk_getSField_AppLovinAdSize_LEADER();
                }
                else if ( height <= safedk_AppLovinAdSize_getHeight( safedk_getSField_AppLovinAdSize_MREC() ) )
                {
                    return safedk_getSField_AppLovinAdSize_MREC();
                }
                else
                {
                    MoPubLog.d( "Provided dimensions does not meet the dimensions required of banner or mrec ads" );
                }
            }
            else
            {
                MoPubLog.d( "Invalid width (" + width + ") and height (" + height + ") provided" );
            }
        }
        catch ( final Throwable th )
        {
            // Catching Throwable turns any parsing failure into a null size and a configuration
            // error, instead of an exception leaving loadBanner.
            MoPubLog.d( "Encountered error while parsing width and height from serverExtras", th );
        }
        
        return null;
    }
    
    /**
     * Maps the integer failure codes from the AppLovin load listener to MoPub error codes. Only
     * 204, -103 and -102 get specific codes; -1 and every other value map to UNSPECIFIED.
     */
    private static MoPubErrorCode toMoPubErrorCode(final int errorCode)
    {
        if ( errorCode == 204 )
        {
            return MoPubErrorCode.NETWORK_NO_FILL;
        }
        else if ( errorCode == -1 )
        {
            return MoPubErrorCode.UNSPECIFIED;
        }
        else if ( errorCode == -103 )
        {
            return MoPubErrorCode.NO_CONNECTION;
        }
        else if ( errorCode == -102 )
        {
            return MoPubErrorCode.NETWORK_TIMEOUT;
        }
        else
        {
            return MoPubErrorCode.UNSPECIFIED;
        }
    }
    
    private static AppLovinSdk retrieveSdk(final Map<String, String> serverExtras,
                                           final Context context)
    {
        // Fetches the SDK instance with the fixed key and a newly built default
        // AppLovinSdkSettings; when SafeDK reports AppLovin disabled, both wrappers return null.
        return safedk_AppLovinSdk_getInstance( APPLOVIN_SDK_KEY, safedk_AppLovinSdkSettings_init(), context );
    }
    
    private static void runOnUiThread(final Runnable r)
    {
        // Runs the task inline when already on the main looper, so the callback is not delayed.
        // Otherwise it queues the task on UI_HANDLER, so the callback happens either synchronously
        // or later, depending on the calling thread.
        if ( Looper.myLooper() == Looper.getMainLooper() )
        {
            r.run();
        }
        else
        {
            UI_HANDLER.post( r );
        }
    }
    
    // SafeDK wrappers: each call is skipped when SafeDK has the AppLovin SDK disabled
    
    public static void safedk_AppLovinAdView_renderAd(AppLovinAdView adView, AppLovinAd ad)
    {
        // Each wrapper follows the same steps: log the call signature, return early when SafeDK
        // has AppLovin disabled, then bracket the real call with startMeasure and stopMeasure,
        // passing the same signature string to both.
        Logger.d( "AppLovin|SafeDK: Call> Lcom/applovin/adview/AppLovinAdView;->renderAd(Lcom/applovin/sdk/AppLovinAd;)V" );
        if ( !DexBridge.isSDKEnabled( "com.applovin" ) )
        {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure( "com.applovin", "Lcom/applovin/adview/AppLovinAdView;->renderAd(Lcom/applovin/sdk/AppLovinAd;)V" );
        adView.renderAd( ad );
        instance.stopMeasure( "Lcom/applovin/adview/AppLovinAdView;->renderAd(Lcom/applovin/sdk/AppLovinAd;)V" );
    }
    
    public static void safedk_AppLovinAdService_loadNextAdForAdToken(AppLovinAdService adService, String adToken, AppLovinAdLoadListener listener)
    {
        // Bid-token load. When this returns early, the load listener is never handed to AppLovin,
        // so neither of its callbacks runs for the request.
        Logger.d( "AppLovin|SafeDK: Call> Lcom/applovin/sdk/AppLovinAdService;->loadNextAdForAdToken(Ljava/lang/String;Lcom/applovin/sdk/AppLovinAdLoadListener;)V" );
        if ( !DexBridge.isSDKEnabled( "com.applovin" ) )
        {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure( "com.applovin", "Lcom/applovin/sdk/AppLovinAdService;->loadNextAdForAdToken(Ljava/lang/String;Lcom/applovin/sdk/AppLovinAdLoadListener;)V" );
        adService.loadNextAdForAdToken( adToken, listener );
        instance.stopMeasure( "Lcom/applovin/sdk/AppLovinAdService;->loadNextAdForAdToken(Ljava/lang/String;Lcom/applovin/sdk/AppLovinAdLoadListener;)V" );
    }
    
    public static void safedk_AppLovinAdService_loadNextAdForZoneId(AppLovinAdService adService, String zoneId, AppLovinAdLoadListener listener)
    {
        // Zone-id load, with the same early return as the token path.
        Logger.d( "AppLovin|SafeDK: Call> Lcom/applovin/sdk/AppLovinAdService;->loadNextAdForZoneId(Ljava/lang/String;Lcom/applovin/sdk/AppLovinAdLoadListener;)V" );
        if ( !DexBridge.isSDKEnabled( "com.applovin" ) )
        {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure( "com.applovin", "Lcom/applovin/sdk/AppLovinAdService;->loadNextAdForZoneId(Ljava/lang/String;Lcom/applovin/sdk/AppLovinAdLoadListener;)V" );
        adService.loadNextAdForZoneId( zoneId, listener );
        instance.stopMeasure( "Lcom/applovin/sdk/AppLovinAdService;->loadNextAdForZoneId(Ljava/lang/String;Lcom/applovin/sdk/AppLovinAdLoadListener;)V" );
    }
    
    public static void safedk_AppLovinAdService_loadNextAd(AppLovinAdService adService, AppLovinAdSize size, AppLovinAdLoadListener listener)
    {
        // Size-based load, used when there is neither ad markup nor a zone id.
        Logger.d( "AppLovin|SafeDK: Call> Lcom/applovin/sdk/AppLovinAdService;->loadNextAd(Lcom/applovin/sdk/AppLovinAdSize;Lcom/applovin/sdk/AppLovinAdLoadListener;)V" );
        if ( !DexBridge.isSDKEnabled( "com.applovin" ) )
        {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure( "com.applovin", "Lcom/applovin/sdk/AppLovinAdService;->loadNextAd(Lcom/applovin/sdk/AppLovinAdSize;Lcom/applovin/sdk/AppLovinAdLoadListener;)V" );
        adService.loadNextAd( size, listener );
        instance.stopMeasure( "Lcom/applovin/sdk/AppLovinAdService;->loadNextAd(Lcom/applovin/sdk/AppLovinAdSize;Lcom/applovin/sdk/AppLovinAdLoadListener;)V" );
    }
    
    public static int safedk_AppLovinAdSize_getHeight(AppLovinAdSize size)
    {
        // Returns 0 when disabled; since request heights must be positive, the MREC branch in
        // appLovinAdSizeFromLocalExtras then never matches.
        Logger.d( "AppLovin|SafeDK: Call> Lcom/applovin/sdk/AppLovinAdSize;->getHeight()I" );
        if ( !DexBridge.isSDKEnabled( "com.applovin" ) )
        {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure( "com.applovin", "Lcom/applovin/sdk/AppLovinAdSize;->getHeight()I" );
        int height = size.getHeight();
        instance.stopMeasure( "Lcom/applovin/sdk/AppLovinAdSize;->getHeight()I" );
        return height;
    }
    
    public static void safedk_AppLovinAdView_setAdClickListener(AppLovinAdView adView, AppLovinAdClickListener listener)
    {
        // When skipped, clicks on the view never reach onBannerClicked.
        Logger.d( "AppLovin|SafeDK: Call> Lcom/applovin/adview/AppLovinAdView;->setAdClickListener(Lcom/applovin/sdk/AppLovinAdClickListener;)V" );
        if ( !DexBridge.isSDKEnabled( "com.applovin" ) )
        {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure( "com.applovin", "Lcom/applovin/adview/AppLovinAdView;->setAdClickListener(Lcom/applovin/sdk/AppLovinAdClickListener;)V" );
        adView.setAdClickListener( listener );
        instance.stopMeasure( "Lcom/applovin/adview/AppLovinAdView;->setAdClickListener(Lcom/applovin/sdk/AppLovinAdClickListener;)V" );
    }
    
    public static void safedk_AppLovinAdView_setAdDisplayListener(AppLovinAdView adView, AppLovinAdDisplayListener listener)
    {
        // When skipped, display and hide events are not logged.
        Logger.d( "AppLovin|SafeDK: Call> Lcom/applovin/adview/AppLovinAdView;->setAdDisplayListener(Lcom/applovin/sdk/AppLovinAdDisplayListener;)V" );
        if ( !DexBridge.isSDKEnabled( "com.applovin" ) )
        {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure( "com.applovin", "Lcom/applovin/adview/AppLovinAdView;->setAdDisplayListener(Lcom/applovin/sdk/AppLovinAdDisplayListener;)V" );
        adView.setAdDisplayListener( listener );
        instance.stopMeasure( "Lcom/applovin/adview/AppLovinAdView;->setAdDisplayListener(Lcom/applovin/sdk/AppLovinAdDisplayListener;)V" );
    }
    
    public static void safedk_AppLovinAdView_setAdViewEventListener(AppLovinAdView adView, AppLovinAdViewEventListener listener)
    {
        // When skipped, fullscreen open and close never reach onBannerExpanded or
        // onBannerCollapsed.
        Logger.d( "AppLovin|SafeDK: Call> Lcom/applovin/adview/AppLovinAdView;->setAdViewEventListener(Lcom/applovin/adview/AppLovinAdViewEventListener;)V" );
        if ( !DexBridge.isSDKEnabled( "com.applovin" ) )
        {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure( "com.applovin", "Lcom/applovin/adview/AppLovinAdView;->setAdViewEventListener(Lcom/applovin/adview/AppLovinAdViewEventListener;)V" );
        adView.setAdViewEventListener( listener );
        instance.stopMeasure( "Lcom/applovin/adview/AppLovinAdView;->setAdViewEventListener(Lcom/applovin/adview/AppLovinAdViewEventListener;)V" );
    }
    
    public static long safedk_AppLovinAd_getAdIdNumber(AppLovinAd ad)
    {
        // Returns 0L when disabled, which getNetworkCreativeId turns into the string "0".
        Logger.d( "AppLovin|SafeDK: Call> Lcom/applovin/sdk/AppLovinAd;->getAdIdNumber()J" );
        if ( !DexBridge.isSDKEnabled( "com.applovin" ) )
        {
            return 0L;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure( "com.applovin", "Lcom/applovin/sdk/AppLovinAd;->getAdIdNumber()J" );
        long adIdNumber = ad.getAdIdNumber();
        instance.stopMeasure( "Lcom/applovin/sdk/AppLovinAd;->getAdIdNumber()J" );
        return adIdNumber;
    }
    
    public static void safedk_AppLovinPrivacySettings_setHasUserConsent(boolean hasUserConsent, Context context)
    {
        // When skipped, the consent flag from MoPub is not passed to AppLovin for this load.
        Logger.d( "AppLovin|SafeDK: Call> Lcom/applovin/sdk/AppLovinPrivacySettings;->setHasUserConsent(ZLandroid/content/Context;)V" );
        if ( !DexBridge.isSDKEnabled( "com.applovin" ) )
        {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure( "com.applovin", "Lcom/applovin/sdk/AppLovinPrivacySettings;->setHasUserConsent(ZLandroid/content/Context;)V" );
        AppLovinPrivacySettings.setHasUserConsent( hasUserConsent, context );
        instance.stopMeasure( "Lcom/applovin/sdk/AppLovinPrivacySettings;->setHasUserConsent(ZLandroid/content/Context;)V" );
    }
    
    public static AppLovinSdkSettings safedk_AppLovinSdkSettings_init()
    {
        // Returns null when disabled; otherwise each call builds a new AppLovinSdkSettings.
        Logger.d( "AppLovin|SafeDK: Call> Lcom/applovin/sdk/AppLovinSdkSettings;-><init>()V" );
        if ( !DexBridge.isSDKEnabled( "com.applovin" ) )
        {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure( "com.applovin", "Lcom/applovin/sdk/AppLovinSdkSettings;-><init>()V" );
        AppLovinSdkSettings settings = new AppLovinSdkSettings();
        instance.stopMeasure( "Lcom/applovin/sdk/AppLovinSdkSettings;-><init>()V" );
        return settings;
    }
    
    public static AppLovinAdService safedk_AppLovinSdk_getAdService(AppLovinSdk sdk)
    {
        // Called once on whichever load path loadBanner takes; returns null when disabled.
        Logger.d( "AppLovin|SafeDK: Call> Lcom/applovin/sdk/AppLovinSdk;->getAdService()Lcom/applovin/sdk/AppLovinAdService;" );
        if ( !DexBridge.isSDKEnabled( "com.applovin" ) )
        {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure( "com.applovin", "Lcom/applovin/sdk/AppLovinSdk;->getAdService()Lcom/applovin/sdk/AppLovinAdService;" );
        AppLovinAdService adService = sdk.getAdService();
        instance.stopMeasure( "Lcom/applovin/sdk/AppLovinSdk;->getAdService()Lcom/applovin/sdk/AppLovinAdService;" );
        return adService;
    }
    
    public static AppLovinSdk safedk_AppLovinSdk_getInstance(String sdkKey, AppLovinSdkSettings settings, Context context)
    {
        // Returns null when disabled; otherwise the key, settings and context are passed through
        // unchanged.
        Logger.d( "AppLovin|SafeDK: Call> Lcom/applovin/sdk/AppLovinSdk;->getInstance(Ljava/lang/String;Lcom/applovin/sdk/AppLovinSdkSettings;Landroid/content/Context;)Lcom/applovin/sdk/AppLovinSdk;" );
        if ( !DexBridge.isSDKEnabled( "com.applovin" ) )
        {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure( "com.applovin", "Lcom/applovin/sdk/AppLovinSdk;->getInstance(Ljava/lang/String;Lcom/applovin/sdk/AppLovinSdkSettings;Landroid/content/Context;)Lcom/applovin/sdk/AppLovinSdk;" );
        AppLovinSdk sdk = AppLovinSdk.getInstance( sdkKey, settings, context );
        instance.stopMeasure( "Lcom/applovin/sdk/AppLovinSdk;->getInstance(Ljava/lang/String;Lcom/applovin/sdk/AppLovinSdkSettings;Landroid/content/Context;)Lcom/applovin/sdk/AppLovinSdk;" );
        return sdk;
    }
    
    public static void safedk_AppLovinSdk_setMediationProvider(AppLovinSdk sdk, String mediationProvider)
    {
        // Called from loadBanner with the fixed value "mopub".
        Logger.d( "AppLovin|SafeDK: Call> Lcom/applovin/sdk/AppLovinSdk;->setMediationProvider(Ljava/lang/String;)V" );
        if ( !DexBridge.isSDKEnabled( "com.applovin" ) )
        {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure( "com.applovin", "Lcom/applovin/sdk/AppLovinSdk;->setMediationProvider(Ljava/lang/String;)V" );
        sdk.setMediationProvider( mediationProvider );
        instance.stopMeasure( "Lcom/applovin/sdk/AppLovinSdk;->setMediationProvider(Ljava/lang/String;)V" );
    }
    
    public static void safedk_AppLovinSdk_setPluginVersion(AppLovinSdk sdk, String pluginVersion)
    {
        // Called from loadBanner with the fixed value "MoPub-3.1.0", before the mediation provider
        // is set.
        Logger.d( "AppLovin|SafeDK: Call> Lcom/applovin/sdk/AppLovinSdk;->setPluginVersion(Ljava/lang/String;)V" );
        if ( !DexBridge.isSDKEnabled( "com.applovin" ) )
        {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure( "com.applovin", "Lcom/applovin/sdk/AppLovinSdk;->setPluginVersion(Ljava/lang/String;)V" );
        sdk.setPluginVersion( pluginVersion );
        instance.stopMeasure( "Lcom/applovin/sdk/AppLovinSdk;->setPluginVersion(Ljava/lang/String;)V" );
    }
    
    public static AppLovinAdSize safedk_getSField_AppLovinAdSize_BANNER()
    {
        // Reads of the AppLovin size constants are wrapped the same way; a null result here makes
        // loadBanner report ADAPTER_CONFIGURATION_ERROR.
        Logger.d( "AppLovin|SafeDK: SField> Lcom/applovin/sdk/AppLovinAdSize;->BANNER:Lcom/applovin/sdk/AppLovinAdSize;" );
        if ( !DexBridge.isSDKEnabled( "com.applovin" ) )
        {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure( "com.applovin", "Lcom/applovin/sdk/AppLovinAdSize;->BANNER:Lcom/applovin/sdk/AppLovinAdSize;" );
        AppLovinAdSize size = AppLovinAdSize.BANNER;
        instance.stopMeasure( "Lcom/applovin/sdk/AppLovinAdSize;->BANNER:Lcom/applovin/sdk/AppLovinAdSize;" );
        return size;
    }
    
    public static AppLovinAdSize safedk_getSField_AppLovinAdSize_LEADER()
    {
        // Returned for request heights of 74 to 106; null when disabled.
        Logger.d( "AppLovin|SafeDK: SField> Lcom/applovin/sdk/AppLovinAdSize;->LEADER:Lcom/applovin/sdk/AppLovinAdSize;" );
        if ( !DexBridge.isSDKEnabled( "com.applovin" ) )
        {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure( "com.applovin", "Lcom/applovin/sdk/AppLovinAdSize;->LEADER:Lcom/applovin/sdk/AppLovinAdSize;" );
        AppLovinAdSize size = AppLovinAdSize.LEADER;
        instance.stopMeasure( "Lcom/applovin/sdk/AppLovinAdSize;->LEADER:Lcom/applovin/sdk/AppLovinAdSize;" );
        return size;
    }
    
    public static AppLovinAdSize safedk_getSField_AppLovinAdSize_MREC()
    {
        // Read up to twice per size lookup in appLovinAdSizeFromLocalExtras: once for its height,
        // and once as the result when that height test passes.
        Logger.d( "AppLovin|SafeDK: SField> Lcom/applovin/sdk/AppLovinAdSize;->MREC:Lcom/applovin/sdk/AppLovinAdSize;" );
        if ( !DexBridge.isSDKEnabled( "com.applovin" ) )
        {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure( "com.applovin", "Lcom/applovin/sdk/AppLovinAdSize;->MREC:Lcom/applovin/sdk/AppLovinAdSize;" );
        AppLovinAdSize size = AppLovinAdSize.MREC;
        instance.stopMeasure( "Lcom/applovin/sdk/AppLovinAdSize;->MREC:Lcom/applovin/sdk/AppLovinAdSize;" );
        return size;
    }
}
