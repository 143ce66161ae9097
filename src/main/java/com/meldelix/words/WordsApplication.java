/*
 * Supplies the word game's settings to the framework's AppConfig base: which activity classes the
 * router opens, which modules and factories are registered, which sounds are loaded, the service
 * addresses, the market and the ad placements. Two private mappings turn the current store into an
 * ActivityType, and that choice feeds both the live Rentavik ad configs and the fallback JSON
 * written to default shared preferences in onInitialize. Whether the first-time (FTUE)
 * game-creation flow is active depends on the install session count, the time since install, a
 * sticky limit flag in the WordsPreferences store and the live game counts, and several ad and
 * prompt checks depend on it. After post-initialization the instance becomes the process's default
 * uncaught-exception handler: it counts the crash and then passes it to the handler that was there
 * before.
 */
package com.meldelix.words;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.meldelix.core.util.Log;
import com.meldelix.sdk.mobileads.UserData;
import com.meldelix.sdk.mobileads.MeldelixAdSdk;
import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.ads.AdConfig;
import com.meldelix.toybox.ads.rentavik.RentavikAdConfig;
import com.meldelix.toybox.ads.meldelix.MeldelixAdConfig;
import com.meldelix.toybox.utils.AppUtils;
import com.meldelix.wfframework.WFFrameworkConstants;
import com.meldelix.wfframework.AppConfig;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.ActivityRouter;
import com.meldelix.wfframework.FragmentFactory;
import com.meldelix.wfframework.Market;
import com.meldelix.wfframework.ServiceFactory;
import com.meldelix.wfframework.data.ConnectionState;
import com.meldelix.wfframework.data.PlayerProfile;
import com.meldelix.wfframework.appmodel.GameAppModel;
import com.meldelix.wfframework.config.StoreConfig;
import com.meldelix.wfframework.notifications.NewInstallUXNotificationsHelper;
import com.meldelix.words.modules.GameModuleRegistrar;
import com.meldelix.words.modules.ChallengeModule;
import com.meldelix.words.modules.NotificationModule;
import com.meldelix.words.modules.WordsConfig;
import com.meldelix.words.modules.StatsModule;
import com.meldelix.words.modules.LeaderboardModule;
import com.meldelix.words.modules.PurchaseModule;
import com.meldelix.words.modules.IapVariant;
import com.meldelix.words.ads.bypass.BypassConfigChecker;
import com.meldelix.words.crash.reporting.CrashReporter;
import com.meldelix.words.social.SocialModule;
import com.meldelix.words.social.WordsPreferences;
import com.meldelix.words.events.AdsEventListener;
import com.meldelix.words.events.SmsInviteListener;
import com.meldelix.words.features.FeatureFlags;
import com.meldelix.words.friends.FriendsModule;
import com.meldelix.words.chat.ChatModule;
import com.meldelix.words.ui.challengeoftheweek.WordsChallengeOfTheWeekActivity;
import com.meldelix.words.ui.chat.WordsChatActivity;
import com.meldelix.words.ui.facebook.WordsFacebookContactsActivity;
import com.meldelix.words.ui.findsomeone.FindSomeoneActivity;
import com.meldelix.words.ui.game.WordsGameActivity;
import com.meldelix.words.ui.gameslist.WordsContactListActivity;
import com.meldelix.words.ui.gameslist.WordsCreateGamesActivity;
import com.meldelix.words.ui.gameslist.WordsSearchUserActivity;
import com.meldelix.words.ui.launch.WordsMainActivity;
import com.meldelix.words.ui.leaderboard.WeeklyLeaderboardActivity;
import com.meldelix.words.ui.login.WordsUserLoginActivityPhone;
import com.meldelix.words.ui.login.WordsUserLoginActivityTablet;
import com.meldelix.words.ui.settings.WordsSettingsMenuActivity;
import com.meldelix.words.ui.smsinvite.SMSInviteActivity;
import com.meldelix.words.ui.stats.WordsUserStatsActivity;
import com.meldelix.words.ui.store.WordsStoreActivity;

import java.io.File;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Application object for the WWF code.
 */
public class WordsApplication extends AppConfig implements Thread.UncaughtExceptionHandler
{
    /**
     * Handler that was the process default before onPostInitialize replaced it. It stays null
     * until then, and uncaughtException does not chain while it is null.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    protected final void registerActivities()
    {
        ActivityRouter router = ActivityRouter.getInstance();
        router.setLaunchActivity(WordsMainActivity.class);
        // The tablet login screen is set as the default first. The non-tablet branch below
        // overwrites it with the phone login activity, so these two calls must stay in this order.
        router.setLoginActivity(WordsUserLoginActivityTablet.class);
        router.setGamesListActivity(WordsMainActivity.class);
        router.setGameActivity(WordsGameActivity.class);
        router.setStoreActivity(WordsStoreActivity.class);
        router.setLeaderboardActivity(WeeklyLeaderboardActivity.class);
        router.setSettingsActivity(WordsSettingsMenuActivity.class);
        router.setFindSomeoneActivity(FindSomeoneActivity.class);
        router.setChallengeOfTheWeekActivity(WordsChallengeOfTheWeekActivity.class);
        router.setUserStatsActivity(WordsUserStatsActivity.class);

        // On tablets this method never sets the chat, create-games, contacts, contact-list or
        // search screens. Only the phone branch registers them.
        if (!AppServices.isTablet()) // Stop registering activities if tablet
        {
            router.setLoginActivity(WordsUserLoginActivityPhone.class);
            router.setChatActivity(WordsChatActivity.class);
            router.setCreateGamesActivity(WordsCreateGamesActivity.class);
            router.setFacebookContactsActivity(WordsFacebookContactsActivity.class);
            router.setContactListActivity(WordsContactListActivity.class);
            router.setSearchUserActivity(WordsSearchUserActivity.class);
        }
    }

    /**
     * Initialize all the modules that WWF uses.
     */
    @Override
    protected final void registerModules()
    {
        AppServices.register(new GameModuleRegistrar());
        AppServices.register(new SocialModule());
        AppServices.register(new ChallengeModule());
        AppServices.register(new GameAppModel(true, true));
        AppServices.register(new FriendsModule());
        AppServices.register(new ChatModule());
        AppServices.register(new LeaderboardModule());
        AppServices.register(new StatsModule());
        AppServices.register(new WordsConfig());
        AppServices.register(new PurchaseModule());
        AppServices.register(new NotificationModule());
        
        // Hands the FeatureFlags singleton to the toybox services, so toybox code reads the same
        // flag object as this app.
        ToyboxServices.setFeatureFlags(FeatureFlags.getInstance());
    }

    @Override
    protected final ServiceFactory createServiceFactory()
    {
        return new AppServiceFactory();
    }

    @Override
    protected final FragmentFactory createFragmentFactory()
    {
        // AppStateProvider is the object returned as this app's FragmentFactory.
        return new AppStateProvider();
    }

    @Override
    protected final void loadSounds()
    {
        // Runs the base loader before adding the game's own clips. Each clip is registered under
        // an id paired with a raw resource.
        super.loadSounds();
        ToyboxServices.getSoundManager().loadSound(this, WFFrameworkConstants.SOUND_CLICK, R.raw.default_click);
        ToyboxServices.getSoundManager().loadSound(this, WFFrameworkConstants.SOUND_GAME_WON, R.raw.default_game_won);
        ToyboxServices.getSoundManager().loadSound(this, WFFrameworkConstants.SOUND_GAME_LOST, R.raw.default_game_lost);
        // The seven bloop-train clips are registered under their own constants, one for each
        // variant resource.
        ToyboxServices.getSoundManager().loadSound(this, WordsConstants.SOUND_BLOOP_0, R.raw.wwf_blooptrain);
        ToyboxServices.getSoundManager().loadSound(this, WordsConstants.SOUND_BLOOP_1, R.raw.wwf_blooptrain_1);
        ToyboxServices.getSoundManager().loadSound(this, WordsConstants.SOUND_BLOOP_2, R.raw.wwf_blooptrain_2);
        ToyboxServices.getSoundManager().loadSound(this, WordsConstants.SOUND_BLOOP_3, R.raw.wwf_blooptrain_3);
        ToyboxServices.getSoundManager().loadSound(this, WordsConstants.SOUND_BLOOP_4, R.raw.wwf_blooptrain_4);
        ToyboxServices.getSoundManager().loadSound(this, WordsConstants.SOUND_BLOOP_5, R.raw.wwf_blooptrain_5);
        ToyboxServices.getSoundManager().loadSound(this, WordsConstants.SOUND_BLOOP_6, R.raw.wwf_blooptrain_6);
        ToyboxServices.getSoundManager().loadSound(this, WordsConstants.SOUND_SHUFFLE, R.raw.wwf_bloop_shuffle);
        ToyboxServices.getSoundManager().loadSound(this, WordsConstants.SOUND_PIECE_PICKUP, R.raw.wwf_piece_pickup);
        ToyboxServices.getSoundManager().loadSound(this, WordsConstants.SOUND_PIECE_PLACED, R.raw.wwf_piece_place);
        ToyboxServices.getSoundManager().loadSound(this, WordsConstants.SOUND_POINTS_SCORED, R.raw.wwf_word_twinkle);
        // These word-strength clips use bare numeric ids instead of named constants, so any code
        // that plays them must use the same numbers.
        ToyboxServices.getSoundManager().loadSound(this, 1011, R.raw.wwf_wordstrength_invalid);
        ToyboxServices.getSoundManager().loadSound(this, 1012, R.raw.wwf_wordstrength_good);
        ToyboxServices.getSoundManager().loadSound(this, 1013, R.raw.wwf_wordstrength_better);
        ToyboxServices.getSoundManager().loadSound(this, 1014, R.raw.wwf_wordstrength_best);
        // The word-twinkle resource is registered a second time under another id, so both that id
        // and SOUND_POINTS_SCORED play the same clip.
        ToyboxServices.getSoundManager().loadSound(this, 921, R.raw.wwf_word_twinkle);
    }

    @Override
    protected final String getFrameworkName()
    {
        return "WordsFramework";
    }

    @Override
    protected final String getConfigUrl()
    {
        return "http://game.example/jumps/config";
    }

    @Override
    public final String getSupportUrl()
    {
        return "http://game.example/jumps/support";
    }

    @Override
    protected final String getServerUrl()
    {
        // The plain and secure server addresses come from WordsConfig and are not fixed here like
        // the other addresses.
        return WordsConfig.getServerUrl();
    }

    @Override
    protected final String getSecureServerUrl()
    {
        return WordsConfig.getSecureServerUrl();
    }

    @Override
    public final String getTermsOfServiceUrl()
    {
        return "http://game.example/jumps/terms_of_service";
    }

    @Override
    public final String getAccountSupportUrl()
    {
        // The account-support address goes through appendParams. Most of the other fixed addresses
        // are returned unchanged.
        return appendParams("http://game.example/jumps/account_support");
    }

    @Override
    protected final String getCustomerSupportUrl()
    {
        return "http://game.example/jumps/support";
    }

    @Override
    public final String getCompanyUrl()
    {
        return "http://studio.example/";
    }

    @Override
    protected final String getWebsiteUrl()
    {
        return "http://www.game-site.example";
    }

    @Override
    protected final String getNewsUrl()
    {
        return "http://game.example/jumps/news";
    }

    @Override
    protected final String getTickerUrl()
    {
        return "http://game.example/jumps/ticker";
    }

    @Override
    protected final String getUpgradeUrl(boolean marketUpgrade)
    {
        // True selects the market-upgrade page and false the forced-upgrade page. appendParams
        // runs on both.
        if (marketUpgrade)
        {
            return appendParams("http://game.example/jumps/market_upgrade");
        }

        return appendParams("http://game.example/jumps/force_upgrade");
    }

    @Override
    protected final String getAppName()
    {
        // Both names come from string resources, so they follow the device locale.
        return getString(R.string.app_name);
    }

    @Override
    protected final String getAppFullName()
    {
        return getString(R.string.app_full_name);
    }

    /**
     * Stores not listed here use the generic GameListActivity placement. Both the Rentavik banner
     * config and the stored fallback config read from this mapping.
     */
    private ActivityType getBannerActivityType()
    {
        // Default placement for any store without a case below.
        ActivityType bannerActivityType = ActivityType.GameListActivity;
        // The store comes from getMarket(). Only four stores change the placement. For example, a
        // market whose store matches none of the cases keeps GameListActivity.
        switch (getMarket().getStore())
        {
            case AmazonAppstore:
                bannerActivityType = ActivityType.AmazonGameListActivity;
                break;

            case VCASTApps:
                bannerActivityType = ActivityType.VCastStoreGameListActivity;
                break;

            case TMobilePreload:
                bannerActivityType = ActivityType.TMobilePreloadGameListActivity;
                break;

            case TMobileStore:
                bannerActivityType = ActivityType.TMobileStoreGameListActivity;
                break;

            default:
                break;

        }

        // The returned ActivityType provides the pub, zone, line-item and creative ids that
        // getBannerAdConfig and onInitialize read.
        return bannerActivityType;
    }

    @Override
    public final AdConfig getBannerAdConfig()
    {
        // try ZA first
        if (WordsConfig.isMeldelixAdsEnabled())
        {
            // This slot name is also the suffix of the fallback preference key written in
            // onInitialize, so the two must change together.
            return new MeldelixAdConfig("MOB_WWF_BAN");
        }
        
        // else, fallback to rentavik no matter which store we're in
        ActivityType activity = getBannerActivityType();
        // This runs only when Meldelix ads are disabled. The publisher and zone come from the
        // store-specific placement.
        RentavikAdConfig config = new RentavikAdConfig(activity.getPubId(), activity.getZoneId());
        // Only the banner config gets this custom parameter string. The interstitial config does
        // not.
        config.setCustomParams("Millennial=1");
        return config;
    }

    /**
     * Mirrors getBannerAdConfig's store mapping with game-screen placements. When a store is
     * added, keep both switches in step, because onInitialize stores fallbacks from both.
     */
    private ActivityType getInterstitialActivityType()
    {
        ActivityType interstitialActivity = ActivityType.GameActivity;

        switch (getMarket().getStore())
        {
            case AmazonAppstore:
                interstitialActivity = ActivityType.AmazonGameActivity;
                break;

            case VCASTApps:
                interstitialActivity = ActivityType.VCastStoreGameActivity;
                break;

            case TMobilePreload:
                interstitialActivity = ActivityType.TMobilePreloadGameActivity;
                break;

            case TMobileStore:
                interstitialActivity = ActivityType.TMobileStoreGameActivity;
                break;

            default:
                break;

        }

        return interstitialActivity;

    }

    public final AdConfig getInterstitialAdConfig()
    {
        // try ZA first
        if (WordsConfig.isMeldelixAdsEnabled())
        {
            // Like the banner slot, this name is the suffix of the interstitial fallback key in
            // onInitialize.
            return new MeldelixAdConfig("MOB_WWF_I12");
        }
        
        // else, fallback to rentavik no matter which store we're in.
        ActivityType activity = getInterstitialActivityType();
        RentavikAdConfig config = new RentavikAdConfig(activity.getPubId(), activity.getZoneId());
        // Marks the Rentavik config as an interstitial. The banner config leaves the ad type
        // unset.
        config.setAdType("interstitial");
        return config;
    }

    /**
     * sets up App Specific Message Handlers
     */
    @Override
    protected final List<String> getMessageHandlers()
    {
        // placeholder to add an App Specific messages
        return super.getMessageHandlers();
    }

    @Override
    public final String getIconBaseUrl()
    {
        return "http://game.example/images/icons/";
    }

    @Override
    protected final boolean checkBypassConfig()
    {
        // The decision is delegated to BypassConfigChecker, which receives this application.
        return BypassConfigChecker.check(this);
    }

    @Override
    protected final void onInitialize()
    {
        // Base initialization runs first. Crash reporting and the lifecycle manager are then set
        // up with this application as their context.
        super.onInitialize();

        CrashReporter.getInstance().init(this);
        AppLifecycleManager.getInstance().init(this);

        // Store the rentavik fallback ad configs in shared preferences for MAD.
        SharedPreferences config = PreferenceManager.getDefaultSharedPreferences(this);
        // A single editor serves both writes. Each commit() writes synchronously before the method
        // continues.
        SharedPreferences.Editor configEditor = config.edit();
        try
        {
            // Each fallback config is written only when its key is absent, so the first mapping
            // stored is kept on later launches. The key suffix matches the slot name passed to
            // MeldelixAdConfig for that ad type.
            if (!config.contains("com.meldelix.ads.rentavikFallback.MOB_WWF_BAN"))
            {
                // The banner entry is a JSON string such as
                // {"adSlotType":"banner","lineItemId":…,"creativeId":…,"pubId":…,"zoneId":…},
                // filled from the store's placement.
                ActivityType activity = getBannerActivityType();

                JSONObject configObj = new JSONObject();
                configObj.put("adSlotType", "banner");
                configObj.put("lineItemId", activity.getLineItemId());
                configObj.put("creativeId", activity.getCreativeId());
                configObj.put("pubId", activity.getPubId());
                configObj.put("zoneId", activity.getZoneId());

                configEditor.putString("com.meldelix.ads.rentavikFallback.MOB_WWF_BAN", configObj.toString());
                // Committing inside the branch saves the banner entry even if building the
                // interstitial entry later throws.
                configEditor.commit();
            }

            if (!config.contains("com.meldelix.ads.rentavikFallback.MOB_WWF_I12"))
            {
                // Uses the interstitial mapping, so the stored pub and zone match what
                // getInterstitialAdConfig would build for this store.
                ActivityType activity = getInterstitialActivityType();

                JSONObject configObj = new JSONObject();
                configObj.put("adSlotType", "interstitial");
                configObj.put("lineItemId", activity.getLineItemId());
                configObj.put("creativeId", activity.getCreativeId());
                configObj.put("pubId", activity.getPubId());
                configObj.put("zoneId", activity.getZoneId());

                configEditor.putString("com.meldelix.ads.rentavikFallback.MOB_WWF_I12", configObj.toString());
                configEditor.commit();
            }
        }
        catch (JSONException e)
        {
            // A failed block leaves its key absent, so it is retried on the next launch. A failure
            // while building the banner entry also skips the interstitial block for this launch.
            Log.e("WordsApplication", "Unable to save bypass config for MAD", e);
        }
    }

    @Override
    protected final void onPostInitialize()
    {
        super.onPostInitialize();

        // The current default is saved before it is replaced, so uncaughtException can forward to
        // it afterward.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);

        // WWF Specific
        AppConfig.getInstance();
        // The invite-sent flag receives true only when the package manager reports telephony
        // hardware.
        SMSInviteActivity.setInviteSent(this.getPackageManager().hasSystemFeature("android.hardware.telephony"));

        // The dispatcher is initialized before any listeners are added. Both the SMS-invite and
        // ads listeners are then attached to it.
        ToyboxServices.getEventDispatcher().init(this);
        ToyboxServices.getEventDispatcher().addListener(new SmsInviteListener());
        
        // set up ads event handler
        ToyboxServices.getEventDispatcher().addListener(new AdsEventListener());
    }

    @Override
    public final Market getMarket()
    {
        Market market;

        // Tablets take the tablet market constant from StoreSource. All other devices take the
        // phone one.
        if (AppServices.isTablet())
        {
            market = StoreSource.TABLET_MARKET;
        }
        else
        {
            market = StoreSource.PHONE_MARKET;
        }

        switch (market)
        {
            case GooglePlayStorePaid:
                StoreConfig.getInstance();
                market = Market.GooglePlayStorePaid;
                break;

            case GooglePlayStoreTabletPaid:
                StoreConfig.getInstance();
                market = Market.GooglePlayStoreTabletPaid;
                break;

            default:
                break;
        }

        // Every path returns the value chosen above from StoreSource for the device type.
        return market;
    }

    @Override
    protected final String getNoAdsProductId()
    {
        // Product id of the purchase that removes ads.
        return "no_ads_android";
    }

    @Override
    public final void onStoreInitialized()
    {
    }

    @Override
    protected final int getSkuResource()
    {
        StoreConfig.getInstance();
        // Raw resource that lists the store SKUs.
        return R.raw.sku;
    }

    @Override
    public final boolean shouldShowAds()
    {
        // Ads show only when online and the FTUE game-creation flow is off. When offline, the FTUE
        // check is skipped, which also skips its possible preference write.
        return ConnectionState.isOnline() && !AppConfig.getInstance().isFtueGameCreationActive();
    }

    @Override
    public final boolean isWeeklyLeaderboardEnabled()
    {
        // These feature switches read WordsConfig on every call. Nothing is cached in this class.
        return WordsConfig.isWeeklyLeaderboardEnabled();
    }

    @Override
    public final boolean isFindSomeoneEnabled()
    {
        return WordsConfig.isFindSomeoneEnabled();
    }
    
    @Override
    public final boolean isChallengeOfTheWeekEnabled()
    {
        return WordsConfig.isChallengeOfTheWeekEnabled();
    }
    
    @Override
    public final boolean isUserStatsEnabled()
    {
        return WordsConfig.isUserStatsEnabled();
    }
    
    @Override
    public final boolean shouldPromptForNewGame()
    {
        // Prompts only when no session is active, list 0 holds fewer than three games, the prompt
        // is enabled and FTUE creation is off. For example, with two games listed and the other
        // conditions met, the result is true. With three games it is false.
        return    !ToyboxServices.getSession().isActive() 
                && AppServices.getGameListManager().getGames(0).size() < 3 
                && WordsConfig.isNewGamePromptEnabled()
                && !isFtueGameCreationActive();
    }

    @Override
    public final boolean isFtueGameCreationActive()
    {
        // The checks run in order, and the first one that fails decides the result. Only the last
        // check has a side effect.
        boolean eligible = true;
        
        // If this is not yet the second install session, return false
        if (WordsConfig.getInstallSessionCount() < 2)
        {
            // For example, an install session count of 1 gives false, whatever the other
            // conditions are.
            eligible = false;
        }
        // If the FTUE period expired, return false
        else if (System.currentTimeMillis() - NewInstallUXNotificationsHelper.getInstallTime() > WordsConfig.getFtueDurationMillis())
        {
            // Elapsed milliseconds since install are compared with the FTUE duration. If the
            // duration is three days and the install is four days old, the result is false.
            eligible = false;
        }
        // If the user ever hit the game limit, return false
        else if (((WordsPreferences) AppServices.getPreferences()).getSharedPreferences().getBoolean("ftue_game_creation_limit_flag", false))
        {
            // Once this flag is set it is never cleared here, so FTUE creation stays off even
            // after the active game count drops again.
            eligible = false;
        }
        // If the user has reached ftue_game_creation_limit games, return false
        // and set the flag
        else if (AppServices.getGameManager().getActiveGames().size() >= WordsConfig.getFtueGameCreationLimit())
        {
            // Reaching the limit saves the sticky flag. For example, with a limit of 3 and three
            // active games, the flag is committed and false is returned. Callers such as
            // shouldShowAds can therefore trigger this write.
            SharedPreferences.Editor editor = ((WordsPreferences) AppServices.getPreferences()).getSharedPreferences().edit();
            editor.putBoolean("ftue_game_creation_limit_flag", true);
            editor.commit();
            
            eligible = false;
        }

        return eligible;
    }
    
    @Override
    public final boolean shouldShowFirstGameFtue()
    {
        // Counts active plus pending games, so a pending invite counts as a running game.
        int gamesRunning = AppServices.getGameManager().getActiveGames().size() + AppServices.getGameManager().getPendingGames().size();
        
        // The first-game FTUE shows only when nothing is running at all.
        return isFtueGameCreationActive() && WordsConfig.isFtueAutoGameEnabled() && gamesRunning == 0;
    }
    
    @Override
    public final boolean shouldShowGameCreationFtue()
    {
        int gamesRunning = AppServices.getGameManager().getActiveGames().size() + AppServices.getGameManager().getPendingGames().size();
        
        // The game-creation FTUE shows while fewer than two games run. For example, one active
        // game plus one pending game makes two, which gives false.
        return isFtueGameCreationActive() && WordsConfig.isFtueAutoGameEnabled() && gamesRunning < 2;
    }
    
    static public int getGameCreationStage()
    {
        // Returns -1 when no stage has ever been stored. The stage lives in the same
        // WordsPreferences store as the FTUE limit flag.
        return ((WordsPreferences) AppServices.getPreferences()).getSharedPreferences().getInt("ftue_game_creation_v4_stage", -1);
    }
    
    static public void setGameCreationStage(int stage)
    {
        SharedPreferences.Editor editor = ((WordsPreferences) AppServices.getPreferences()).getSharedPreferences().edit();
        editor.putInt("ftue_game_creation_v4_stage", stage);
        
        // commit() writes synchronously, so a getGameCreationStage call right after this sees the
        // new stage.
        editor.commit();
    }

    @Override
    protected final String getActiveGameCountKey()
    {
        return "word-game-active-game-count";
    }

    @Override
    protected final String getLastActiveAtKey()
    {
        return "word-game-last-active-at";
    }

    @Override
    public final String getGameId()
    {
        return WordsConfig.getGameId();
    }

    @Override
    protected final String getAnalyticsApiKey()
    {
        return "YOUR_ANALYTICS_API_KEY";
    }

    @Override
    public final String getAppKey()
    {
        return "YOUR_APP_KEY";
    }

    @Override
    protected final boolean usesPushNotifications()
    {
        return true;
    }

    @Override
    public final String getAppPackageName()
    {
        return getInstance().getPackageName();
    }

    @Override
    protected final void trackIapVariant()
    {
        // Base tracking runs first. The A/B/C variant logic below runs only while the
        // coin-purchase feature is enabled.
        super.trackIapVariant();

        // handle A/B/C IAP testing
        if (ToyboxServices.getFeatureManager().isEnabled("enable-coin-purchase"))
        {
            PlayerProfile profile = AppServices.getUserManager().getCurrentUser();
            if (profile == null)
            {
                // Without a current user there is no profile minimum to compare, so nothing is
                // tracked or stored.
                return;
            }

            long minAmountPurchased = ToyboxServices.getKeyValueStore().getLong("IAPSeenMinAmt", -1L);
            // -1 is the default returned when no minimum has been stored. In that case the variant
            // is neither computed nor saved.
            if (minAmountPurchased == -1)
            {
                // We don't have a min amount to track with yet
                return;
            }

            long playerVal = profile.getMinCoinPurchaseAmount();
            // The smaller of the stored and profile minimums is used. For example, a stored value
            // of 5 and a profile value of 2 give 2.
            minAmountPurchased = Math.min(minAmountPurchased, playerVal);
            String prevVariant = ToyboxServices.getKeyValueStore().getString("IAPCurrentVariant", "");

            String variant = null;

            // An exact match with VARIANT1's amount gives v1. Any other value up to VARIANT2's
            // amount gives v2, and anything larger gives v3. Each branch also sends its own
            // analytics count.
            if (minAmountPurchased == IapVariant.VARIANT1.getAmount())
            {
                ToyboxServices.getAnalytics().count("mobile_iap_switch", "variant", "v1_zero", null, null, null, null);
                variant = "v1";
            }
            else if (minAmountPurchased <= IapVariant.VARIANT2.getAmount())
            {
                ToyboxServices.getAnalytics().count("mobile_iap_switch", "variant", "v2_one_to_nine", null, null, null, null);
                variant = "v2";
            }
            else
            {
                ToyboxServices.getAnalytics().count("mobile_iap_switch", "variant", "v3_10_or_more", null, null, null, null);
                variant = "v3";
            }

            // A switch event is sent only when a variant was stored before and it differs. For
            // example, a previous "v1" and a new "v3" send "v1_to_v3". An empty previous value
            // sends nothing.
            if (prevVariant.length() > 0 && !prevVariant.equals(variant))
            {
                String switchMessage = prevVariant + "_to_" + variant;
                ToyboxServices.getAnalytics().count("mobile_iap_switch", "variant_switch", switchMessage, null, null, null, null);
            }

            // store the current variant of this player.
            ToyboxServices.getKeyValueStore().putString("IAPCurrentVariant", variant);
        }
    }

    @Override
    public final String getRandomYouWonText(Context context)
    {
        // A new Random is created on each call. nextInt picks an index from 0 to length−1, so an
        // empty string array would make nextInt throw.
        Random rand = new Random();
        String[] choices = context.getResources().getStringArray(R.array.txt_status_you_won_random);
        return choices[rand.nextInt(choices.length)];
    }

    @Override
    public final boolean isWatchToEarnEnabled()
    {
        return WordsConfig.isWatchToEarnEnabled();
    }

    @Override
    public final boolean isMeldelixAdsEnabled()
    {
        return WordsConfig.isMeldelixAdsEnabled();
    }

    @Override
    public final String[] getAdKeywords()
    {
        // A new empty array is returned on each call, so no ad keywords are supplied.
        return new String[] {};
    }

    @Override
    public final String getApiUrl()
    {
        return "https://api.publisher.example";
    }

    @Override
    public final int getGameTypeId()
    {
        StoreConfig.getInstance();
        return 91;
    }

    @Override
    public final int getClientId()
    {
        StoreConfig.getInstance();
        // Tablets and phones report different client ids from this one method.
        return AppServices.isTablet() ? 13 : 3;
    }

    @Override
    public final void onOfferCoinsDelivered()
    {
      getString(R.string.txt_w2e_coins_delivered);
    }

    @Override
    public final void onVideoCoinsDelivered()
    {
      getString(R.string.txt_w2e_coins_delivered);

    }

    @Override
    public final void onWatchToEarnCoinsFailed()
    {
      getString(R.string.txt_w2e_coins_failed);
    }

    @Override
    protected final void updateAdUserData()
    {
        // Nothing is sent until the ad SDK is initialized and a current user exists.
        if (MeldelixAdSdk.isInitialized())
        {
            PlayerProfile profile = AppServices.getUserManager().getCurrentUser();
            if (profile != null)
            {
                // Make the gwf/appNetwork id available to ad sdk
                UserData alternateUserId = new UserData(Long.toString(profile.getUserId()));
                // The same user id value is set under two alternate-id keys.
                MeldelixAdSdk.setUserData("alternateUserId.gwfId", alternateUserId);
                MeldelixAdSdk.setUserData("alternateUserId.appNetworkUserId", alternateUserId);

                // Make the facebook id available to the ad sdk, otherwise delete
                // it if it isn't available.
                if (profile.getFacebookId() > 0)
                {
                    // A facebook id greater than zero is sent. Otherwise the key is removed, so an
                    // id set by an earlier call does not remain.
                    UserData alternateUserId_facebookid = new UserData(Long.toString(profile.getFacebookId()));
                    MeldelixAdSdk.setUserData("alternateUserId.facebookId", alternateUserId_facebookid);
                }
                else
                {
                    MeldelixAdSdk.removeUserData("alternateUserId.facebookId");
                }
                
                // Make the experiment bucket available to the ad sdk
                UserData userData = new UserData(WordsConfig.getAdExperimentVariant());
                // The key is "experiment." followed by the experiment name, and its value is the
                // variant bucket from WordsConfig.
                MeldelixAdSdk.setUserData("experiment." + WordsConfig.getAdExperimentName(), userData);
            }
        }
    }

    @Override
    protected final void sendDiagnostics()
    {
        // The log file path comes from Log. The app info file is named "appInfo" and sits in the
        // cache directory.
        File theLogFile = new File(Log.pathToFile());
        File theAppInfoFile = new File(getApplicationContext().getCacheDir(), "appInfo");
        // Both files and this application are passed to AppInitCallback, and that callback is
        // handed to AppConfigHolder's start.
        AppConfigHolder.INSTANCE.start(getApplicationContext(), new AppInitCallback(this, theLogFile, theAppInfoFile));
    }

    @Override
    public synchronized void uncaughtException(Thread thread, Throwable ex)
    {
        try
        {
            // Sends the crash count immediately, tagged with the app version name, the device
            // model and the OS release. The surrounding catch swallows any failure so that
            // chaining still happens.
            ToyboxServices.getAnalytics().countImmediate(
                    "performance",
                    "error",
                    "crash", 
                    AppUtils.getVersionName(getApplicationContext()),
                    Build.MODEL,
                    "1",
                    Build.VERSION.RELEASE,
                    true);
        }
        catch (Exception e)
        {
            // crash reporting must not prevent the default handler from running
        }

        // Chains only when a previous default handler was saved. If none existed, the exception
        // goes no further than this count. The method is synchronized, so crashes on several
        // threads are handled one at a time.
        if (thread != null && defaultHandler != null)
        {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
