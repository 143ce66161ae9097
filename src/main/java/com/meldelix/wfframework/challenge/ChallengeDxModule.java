/*
 * Dagger module that hands out challenge dependencies: it keeps the preferences, the two database
 * storages, the service URL, API key and EOS manager given to its constructor and returns them, or
 * objects built from them, from its provider methods. The network provider is chosen at provision
 * time from an EOS optimization, and the Gson instance is shared through GsonProvider's named
 * registry.
 */
package com.meldelix.wfframework.challenge;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.wfframework.challenge.storage.ChallengeStorageService;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeGoalDatabaseStorage;
import com.meldelix.wfframework.network.challenge.ChallengeProvider;
import com.meldelix.wfframework.network.challenge.LegacyChallengeProvider;
import com.meldelix.wfframework.network.challenge.WFChallengeProvider;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
@Singleton
public class ChallengeDxModule {
    private final SharedPreferences preferences;
    private final ChallengeDatabaseStorage databaseStorage;
    private final ChallengeGoalDatabaseStorage goalDatabaseStorage;
    private final String serviceUrl;
    private final String apiKey;
    private final EOSManager eosManager;

    public ChallengeDxModule(@NonNull SharedPreferences preferences, @NonNull ChallengeDatabaseStorage challengeDatabaseStorage, @NonNull ChallengeGoalDatabaseStorage challengeGoalDatabaseStorage, @NonNull String serviceUrl, @NonNull String apiKey, @NonNull EOSManager eosManager) {
        this.preferences = preferences;
        databaseStorage = challengeDatabaseStorage;
        goalDatabaseStorage = challengeGoalDatabaseStorage;
        this.serviceUrl = serviceUrl;
        this.apiKey = apiKey;
        this.eosManager = eosManager;
    }

    /**
     * Only when the "wwf2_weekly_challenge_retrofit" optimization exists and its USE_RETROFIT
     * variable is true is a WFChallengeProvider built from the service URL and API key; a missing
     * optimization or a false or absent variable falls back to LegacyChallengeProvider.
     */
    @Provides
    @Singleton
    public ChallengeProvider provideChallengeRemote() {
        ChallengeProvider provider;
        boolean useRetrofit = false;
        Optimization optimization = eosManager.getOptimization("wwf2_weekly_challenge_retrofit");
        if (optimization != null) {
            useRetrofit = optimization.getVariable("USE_RETROFIT", false);
        }

        if (useRetrofit) {
            provider = new WFChallengeProvider(serviceUrl, apiKey);
        } else {
            provider = new LegacyChallengeProvider();
        }
        return provider;
    }

    /**
     * Reuses the Gson registered under "challenge_gson" if there is one; otherwise registers a new
     * one with HTML escaping disabled, so characters such as < and & are written as-is, and reads
     * it back from the registry so callers get the registered instance.
     */
    @Provides
    @Named("challenge_gson")
    @Singleton
    public Gson provideGson() {
        Gson gson = GsonProvider.getInstance("challenge_gson");
        if (gson == null) {
            GsonProvider.registerInstance("challenge_gson", new GsonBuilder().disableHtmlEscaping().create());
            gson = GsonProvider.getInstance("challenge_gson");
        }

        return gson;
    }

    /**
     * Calls this module's own provider methods directly, so the storage service is built on the
     * same preferences and storages passed to the constructor.
     */
    @Provides
    @Singleton
    public ChallengeStorageService provideChallengeStorageService() {
        return new ChallengeStorageService(provideChallengeSharedPreferences(), provideChallengeDatabaseStorage(), provideChallengeGoalDatabaseStorage());
    }

    @Provides
    @Singleton
    public ChallengeDatabaseStorage provideChallengeDatabaseStorage() {
        return databaseStorage;
    }

    @Provides
    @Singleton
    public ChallengeGoalDatabaseStorage provideChallengeGoalDatabaseStorage() {
        return goalDatabaseStorage;
    }

    @Provides
    @Singleton
    public SharedPreferences provideChallengeSharedPreferences() {
        return preferences;
    }
}
