/*
 * Dagger module for the challenge feature. It supplies a shared Gson, the four challenge storages
 * taken from ILocalStorage, and the shared preferences and type lists that were handed to its
 * constructor. The storages, Gson and preferences are singletons. The three type-list bindings are
 * unscoped, so each injection calls its provider, which returns the list object this module holds.
 */
package com.meldelix.words2.challenge;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.challenge.data.ChallengeDatabaseStorage;
import com.meldelix.words2.challenge.data.ChallengeGoalDatabaseStorage;
import com.meldelix.words2.challenge.data.ChallengeIntervalRewardDatabaseStorage;
import com.meldelix.words2.challenge.data.ChallengeRewardDatabaseStorage;
import com.meldelix.words2.common.gson.GsonProvider;

import dagger.Provides;

import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class ChallengeDxModule {
    /**
     * Values fixed at construction; the module only passes them on and never changes them itself.
     */
    private final SharedPreferences sharedPreferences;
    private List<String> supportedChallengeTypes;
    private List<String> supportedFutureChallengeTypes;
    private List<String> supportedExpiredChallengeTypes;

    public ChallengeDxModule(final SharedPreferences sharedPreferences, final List<String> challengeTypes, final List<String> futureChallengeTypes, final List<String> expiredChallengeTypes) {
        this.sharedPreferences = sharedPreferences;
        this.supportedChallengeTypes = challengeTypes;
        this.supportedFutureChallengeTypes = futureChallengeTypes;
        this.supportedExpiredChallengeTypes = expiredChallengeTypes;
    }

    @Provides
    @Named("challenge_gson")
    @Singleton
    public Gson provideGson() {
        // The instance lives in the GsonProvider registry under this key. On the first miss one is
        // registered, and later lookups in any component get that same instance.
        Gson gson = GsonProvider.getInstance("challenge_gson");
        if (gson == null) {
            // With HTML escaping disabled, characters such as < and = are written as they are
            // instead of as unicode escapes.
            GsonProvider.registerInstance("challenge_gson", new GsonBuilder().disableHtmlEscaping().create());
            gson = GsonProvider.getInstance("challenge_gson");
        }

        return gson;
    }

    @Provides
    @Singleton
    public ChallengeDatabaseStorage provideChallengeDatabaseStorage(final ILocalStorage localStorage) {
        return localStorage.getChallengeStorage();
    }

    @Provides
    @Singleton
    public ChallengeGoalDatabaseStorage provideChallengeGoalDatabaseStorage(final ILocalStorage localStorage) {
        return localStorage.getChallengeGoalStorage();
    }

    @Provides
    @Singleton
    public ChallengeRewardDatabaseStorage provideChallengeRewardDatabaseStorage(final ILocalStorage localStorage) {
        return localStorage.getChallengeRewardStorage();
    }

    @Provides
    @Singleton
    public ChallengeIntervalRewardDatabaseStorage provideChallengeIntervalRewardDatabaseStorage(final ILocalStorage localStorage) {
        return localStorage.getChallengeIntervalRewardStorage();
    }

    @Provides
    @Singleton
    public SharedPreferences provideChallengeSharedPreferences() {
        return sharedPreferences;
    }

    /**
     * Not scoped, yet every call returns the same list reference, so changes made through one
     * injection are seen by all of them.
     */
    @Provides
    @Named("supported_challenge_types")
    public List<String> provideSupportedChallengeTypes() {
        return supportedChallengeTypes;
    }

    @Provides
    @Named("supported_future_challenge_types")
    public List<String> provideSupportedFutureChallengeTypes() {
        return supportedFutureChallengeTypes;
    }

    @Provides
    @Named("supported_recently_expired_challenge_types")
    public List<String> provideSupportedExpiredChallengeTypes() {
        return supportedExpiredChallengeTypes;
    }
}
