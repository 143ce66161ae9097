/*
 * Sets up the current game's application. On pre-initialize it starts error reporting and the
 * account library, builds the one dependency component, injects itself, then runs the migration
 * hook. The component is stored both as words3DxComponent and as the inherited dxComponent, and is
 * handed to both component providers, so Words2 and Words3 callers share one graph. The server
 * URL, client identifier and version code come from the package and config and feed networking and
 * EOS. Each EOS update merges the Words2 and Words3 attribute maps and optimization-name lists
 * into one request, then reports its outcome on the event bus.
 */
package com.meldelix.wwf3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.bugsnag.android.Bugsnag;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2AppDxModule;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.badge.BadgeDxModule;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.challenge.ChallengeDxModule;
import com.meldelix.words2.challenge.data.ChallengeType;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.dependency.DependencyDxModule;
import com.meldelix.words2.economy.EconomyDxModule;
import com.meldelix.words2.eos.domain.WordsEOSOptimizations;
import com.meldelix.words2.inventory.InventoryDxModule;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wwf3.eos.domain.Words3EOSOptimizations;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.meldelix.wwf3.store.ui.offers.OffersDxModule;
import com.meldelix.wwf3.store.ui.offers.OffersVersionBadgingDxModule;
import com.meldelix.zlive.ZLiveSSO;

/**
 * Application of the current game. It builds the Words3 component, which also serves every
 * Words2 caller, and asks EOS for the Words2 and Words3 optimizations at each point of the
 * session.
 */
public class Words3Application extends Words2Application {

    /**
     * Challenge types this client fetches. The personal types are fetched apart, by
     * only_personal_challenges.
     */
    private static final List<String> supportedChallengeTypes = Arrays.asList(
            ChallengeType.WEEKLY.getServerKey(),
            ChallengeType.SOLOSERIES.getServerKey(),
            ChallengeType.EVENT.getServerKey(),
            ChallengeType.SCORE.getServerKey(),
            ChallengeType.DAILY_GOALS.getServerKey(),
            ChallengeType.LIVE_REWARD_MULTIPLIER.getServerKey(),
            ChallengeType.FLASH_EVENT.getServerKey(),
            ChallengeType.DAILY_BOARD.getServerKey(),
            ChallengeType.CASUAL_GAME.getServerKey(),
            ChallengeType.QUICK_PLAY_EVENT.getServerKey()
    );

    /**
     * Scheduled events are announced before they start, and their results shown after they end.
     */
    private static final List<String> supportedFutureChallengeTypes = Arrays.asList(
            ChallengeType.EVENT.getServerKey(),
            ChallengeType.SCORE.getServerKey(),
            ChallengeType.FLASH_EVENT.getServerKey(),
            ChallengeType.QUICK_PLAY_EVENT.getServerKey()
    );

    /**
     * Holds the same four types as the future list but is a separate list; ChallengeDxModule takes
     * it as its expired-types argument.
     */
    private static final List<String> supportedExpiredChallengeTypes = Arrays.asList(
            ChallengeType.EVENT.getServerKey(),
            ChallengeType.SCORE.getServerKey(),
            ChallengeType.FLASH_EVENT.getServerKey(),
            ChallengeType.QUICK_PLAY_EVENT.getServerKey()
    );

    // Null until initDxComponent() has run, at the start of onPreInitialize().
    protected Words3DxComponent words3DxComponent;

    // Set by setClientIdentifierString(), which WFApplication.onInitialize() calls.
    private String clientIdentifierString;

    // Use this instead of getApplicationContext when you need a context and don't have one handy
    public static Words3Application getInstance() {
        // Returns the instance kept by Words2Application, cast to this class, so it throws
        // ClassCastException if that instance is of another subclass.
        return (Words3Application) Words2Application.getInstance();
    }

    @Override
    public void onPreInitialize() {
        super.onPreInitialize();
        // Error reporting starts first: ExceptionLogger leaves its breadcrumbs there. The API key is the
        // manifest's com.bugsnag.android.API_KEY.
        Bugsnag.init(this);
        // The account library is set up before the component hands it out, as the older framework's manager did.
        ZLiveSSO.init(new ZLiveSSO.ZLiveSSOListener() {
            @Override
            public Context getContext() {
                // The context is fetched on each call, so the library is always given the
                // application context.
                return getApplicationContext();
            }

            @Override
            public void caughtException(Throwable throwable) {
                // Routes the library's exceptions into this application's own reporting, the same
                // path uncaughtException uses.
                Words3Application.this.caughtException(throwable);
            }
        }, ZLiveSSO.AccountMode.ACCOUNT_MODE_AUTOMATIC);

        // The component has to exist, and this application be injected, before onInitialize()
        // reads the injected managers and the component providers.
        initDxComponent();
        // Injection goes through dxComponent, which initDxComponent has just pointed at the Words3
        // component.
        dxComponent.inject(this);

        // Runs on every start, after injection, so a migration can use the injected managers.
        attemptMigration();
    }

    /**
     * Builds the application component once; later calls keep the first one. The component
     * serves both W3ComponentProvider and W2ComponentProvider.
     */
    @Override
    public void initDxComponent() {
        // The guard keeps the first component, so a repeated call neither rebuilds the graph nor
        // re-inits the providers.
        if (words3DxComponent != null) {
            return;
        }
        // Each module gets its own private SharedPreferences file, so the stores' keys can't
        // collide. Renaming a file makes the module read a different, empty file.
        words3DxComponent = DaggerWords3DxComponent.builder()
                .words2AppDxModule(new Words2AppDxModule(this))
                .inventoryDxModule(new InventoryDxModule(getSharedPreferences("inventory_shared_prefs", MODE_PRIVATE)))
                .challengeDxModule(new ChallengeDxModule(getSharedPreferences("challenge_shared_prefs", MODE_PRIVATE),
                        supportedChallengeTypes, supportedFutureChallengeTypes, supportedExpiredChallengeTypes))
                .economyDxModule(new EconomyDxModule(getSharedPreferences("economy_shared_prefs", MODE_PRIVATE)))
                .dependencyDxModule(new DependencyDxModule(getSharedPreferences("dependency_shared_prefs", MODE_PRIVATE)))
                .badgeDxModule(new BadgeDxModule(getSharedPreferences("badge_shared_prefs", MODE_PRIVATE)))
                .offersDxModule(new OffersDxModule(getSharedPreferences("offers_state_storage", MODE_PRIVATE)))
                .offersVersionBadgingDxModule(new OffersVersionBadgingDxModule(getSharedPreferences("offers_version_badging_storage", MODE_PRIVATE)))
                .build();
        // The inherited field points at the same object, so code typed against the Words2
        // component gets this one.
        dxComponent = words3DxComponent;

        // Both providers get the same component and that component's exception logger.
        W3ComponentProvider.init(words3DxComponent, words3DxComponent.provideExceptionLogger());
        W2ComponentProvider.init(words3DxComponent, words3DxComponent.provideExceptionLogger());
    }

    public Words3DxComponent getWords3DxComponent() {
        return words3DxComponent;
    }

    @Override
    public void initFragmentDxHelper() {
        fragmentDxHelper = new W3FragmentDxHelper();
    }

    @Override
    protected ActivityManager onCreateActivityManager() {
        return new Words3ActivityManager();
    }

    @Override
    public WordsSku getWordsSku() {
        return WordsSku.Words3;
    }

    /**
     * Moves data left by an earlier install. This app has none to move; Words1Application does.
     * Runs on every start, once the component is built.
     */
    public void attemptMigration() {
    }

    /**
     * Reports the crash, then hands it to the thread's default handler, which normally ends the
     * process.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The report is made first, while the process is still running.
        caughtException(throwable);
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // When no default handler is set, only the report is made.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }

    @Override
    public String getGWFServerNetworkProtocol() {
        return Uri.parse(getGWFServerUrl()).getScheme();
    }

    @Override
    public String getGWFServerAddress() {
        // The host part of the same URL. Uri.getHost gives null when the URL has no authority.
        return Uri.parse(getGWFServerUrl()).getHost();
    }

    @Override
    public String getClientIdentifierString() {
        return clientIdentifierString;
    }

    /**
     * The version name followed by the sku qualifier, e.g. "5.2.1Android".
     */
    @Override
    public void setClientIdentifierString() {
        // If the package lookup fails, versionName stays empty and the identifier is just the sku
        // qualifier.
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            caughtException(e);
        }
        clientIdentifierString = versionName + getAppSku().getAppSkuQualifierString();
    }

    @Override
    public int getSoftwareBuildVersion() {
        // Comes from getVersionCode, so it is 0 when the package lookup fails.
        return getVersionCode();
    }

    @Override
    public String getDatabaseName() {
        return "WordsFramework";
    }

    /**
     * The file that the Toybox config manager keeps its values in.
     */
    @Override
    public String getPreferencesFilename() {
        return "ZMConfigs";
    }

    /**
     * Incentivized ads are the rewarded ones.
     */
    @Override
    public String getRateMeAppVersion() {
        return "1.0";
    }

    @Override
    public String getMobileAdsIncentivizedAdSlotName() {
        // The rewarded and incentivized slots share one name.
        return getMobileAdsRewardedAdSlotName();
    }

    @Override
    public String getUserAccountSupportUrl() {
        return getHelpUrl();
    }

    @Override
    public String getGcmSender() {
        return getString(R.string.gcm_sender_id);
    }

    /**
     * The terms of service for the user's language, as the server config gives them.
     */
    @Override
    public String getTosUrl() {
        return Config.getTermsOfServiceURL();
    }

    @Override
    public boolean isProdServer() {
        // Judged from the configured server URL by the one-argument overload.
        return isProdServer(getGWFServerUrl());
    }

    @Override
    protected void updatePreAuthEOSOptimizations() {
        // Words2 attributes are copied first and Words3 ones are put over them, so on a shared key
        // the Words3 value wins.
        final Map<String, Object> attributes = new HashMap<>(WordsEOSOptimizations.getPreAuthEosAttributes());
        attributes.putAll(Words3EOSOptimizations.getPreAuthEosAttributes());
        // isAnonymous is true because this request runs before sign-in.
        updateOptimizations(true, attributes,
                WordsEOSOptimizations.getPreAuthEOSOptimizations(),
                Words3EOSOptimizations.getPreAuthEOSOptimizations());
    }

    @Override
    protected void updateEOSOptimizations() {
        // The signed-in request sends both games' post-auth optimization lists with the merged
        // post-auth attributes.
        updateOptimizations(false, getPostAuthEOSAttributes(),
                WordsEOSOptimizations.getPostAuthEOSOptimizations(),
                Words3EOSOptimizations.getPostAuthEOSOptimizations());
    }

    @Override
    protected void updateWarmLaunchEOSOptimizations() {
        // Uses the same attributes as the post-auth update, with the warm-launch lists instead.
        updateOptimizations(false, getPostAuthEOSAttributes(),
                WordsEOSOptimizations.getWarmLaunchEOSOptimizations(),
                Words3EOSOptimizations.getWarmLaunchEOSOptimizations());
    }

    /**
     * Asks again for the one optimization named, with the signed-in user's attributes.
     */
    @Override
    public void updateSingleOptimization(String tag) {
        // The tag is wrapped in a one-element list to fit the varargs of updateOptimizations.
        updateOptimizations(false, getPostAuthEOSAttributes(), Collections.singletonList(tag));
    }

    private static Map<String, Object> getPostAuthEOSAttributes() {
        // Builds a fresh map on each call, with Words3 values over Words2 ones, as in the pre-auth
        // case.
        final Map<String, Object> attributes = new HashMap<>(WordsEOSOptimizations.getPostAuthEOSAttributes());
        attributes.putAll(Words3EOSOptimizations.getPostAuthEOSAttributes());
        return attributes;
    }

    /**
     * The outcome goes out on the event bus as EOS_ASSIGN_SUCCEEDED or EOS_ASSIGN_FAILED, which
     * ends the wait for the pre-auth experiments.
     */
    @SafeVarargs
    private final void updateOptimizations(boolean isAnonymous, Map<String, Object> attributes, List<String>... optimizationNames) {
        // All the name lists go to EOSManager together as one request, with the app id and version
        // code naming the client.
        EOSManager.getInstance().updateOptimizations(getApplicationContext(), getMeldelixAppIdForEos(), getVersionCode(),
                isAnonymous, attributes, new EOSManager.EOSCallback() {
                    @Override
                    public void onEOSUpdateFailure() {
                        // The failure event carries no detail; listeners learn only that
                        // assignment failed.
                        eventBus.dispatchEvent(new Event(Event.Type.EOS_ASSIGN_FAILED));
                    }

                    @Override
                    public void onEOSUpdateSuccess(List<Optimization> optimizations) {
                        // The optimizations list is not put into the event; only the outcome is
                        // dispatched.
                        eventBus.dispatchEvent(new Event(Event.Type.EOS_ASSIGN_SUCCEEDED));
                    }
                }, optimizationNames);
    }

    private int getVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 is returned when the package can't be found, so EOS and getSoftwareBuildVersion
            // then receive 0.
            return 0;
        }
    }
}
