/*
 * Builds ChallengeRepository instances as a Dagger Factory. The constructor stores one Provider
 * for each repository constructor argument, and each call to get() asks every provider for a value
 * and passes the values in a fixed order to a new ChallengeRepository. The static create method
 * builds the same factory from the same arguments. No repository is cached, so each get() returns
 * a separate object.
 */
package com.meldelix.words2.challenge.data;

import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.challenge.domain.PersonalChallengeEOSConfig;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.network.RequestFreshnessService;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class ChallengeRepository_Factory implements Factory<ChallengeRepository> {
    /**
     * Supplies the remote ChallengeProvider, passed first to ChallengeRepository.
     */
    private final Provider<ChallengeProvider> challengeProvider;

    private final Provider<ChallengeSerializer> challengeSerializerProvider;

    private final Provider<ChallengeStorageService> challengeStorageServiceProvider;

    /**
     * Supplies the single String argument, passed fourth to ChallengeRepository.
     */
    private final Provider<String> stringProvider;

    /**
     * Supplies the single Integer argument, passed fifth.
     */
    private final Provider<Integer> integerProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<BadgeRepository> badgeRepositoryProvider;

    /**
     * Despite its name, this field is a Provider of ServerTimeProvider; its get() yields the
     * object passed eighth.
     */
    private final Provider<ServerTimeProvider> serverTimeProvider;

    private final Provider<ExceptionLogger> exceptionLoggerProvider;

    private final Provider<PersonalChallengeEOSConfig> personalChallengeEOSConfigProvider;

    private final Provider<RequestFreshnessService> requestFreshnessServiceProvider;

    /**
     * The three List<String> providers share one type, so only their position in the constructor
     * and in get() tells them apart. Swapping two of them still compiles but hands the repository
     * the lists in the wrong places.
     */
    private final Provider<List<String>> firstStringListProvider;

    private final Provider<List<String>> secondStringListProvider;

    private final Provider<List<String>> thirdStringListProvider;

    /**
     * Stores each Provider as given without calling it, so no dependency is built until get()
     * runs.
     */
    public ChallengeRepository_Factory(Provider<ChallengeProvider> challengeProvider,
            Provider<ChallengeSerializer> challengeSerializerProvider,
            Provider<ChallengeStorageService> challengeStorageServiceProvider,
            Provider<String> stringProvider, Provider<Integer> integerProvider,
            Provider<EventBus> eventBusProvider, Provider<BadgeRepository> badgeRepositoryProvider,
            Provider<ServerTimeProvider> serverTimeProvider, Provider<ExceptionLogger> exceptionLoggerProvider,
            Provider<PersonalChallengeEOSConfig> personalChallengeEOSConfigProvider, Provider<RequestFreshnessService> requestFreshnessServiceProvider,
            Provider<List<String>> firstStringListProvider, Provider<List<String>> secondStringListProvider,
            Provider<List<String>> thirdStringListProvider) {
        this.challengeProvider = challengeProvider;
        this.challengeSerializerProvider = challengeSerializerProvider;
        this.challengeStorageServiceProvider = challengeStorageServiceProvider;
        this.stringProvider = stringProvider;
        this.integerProvider = integerProvider;
        this.eventBusProvider = eventBusProvider;
        this.badgeRepositoryProvider = badgeRepositoryProvider;
        this.serverTimeProvider = serverTimeProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        this.personalChallengeEOSConfigProvider = personalChallengeEOSConfigProvider;
        this.requestFreshnessServiceProvider = requestFreshnessServiceProvider;
        this.firstStringListProvider = firstStringListProvider;
        this.secondStringListProvider = secondStringListProvider;
        this.thirdStringListProvider = thirdStringListProvider;
    }

    /**
     * Calls get() on all fourteen providers in the order ChallengeRepository's constructor expects
     * and returns a new repository each time. Two calls therefore give two separate repositories,
     * even when the providers hand back the same objects. A provider that throws stops
     * construction.
     */
    @Override public ChallengeRepository get() {
        return new ChallengeRepository(challengeProvider.get(),
            challengeSerializerProvider.get(),
            challengeStorageServiceProvider.get(),
            stringProvider.get(),
            integerProvider.get(),
            eventBusProvider.get(),
            badgeRepositoryProvider.get(),
            serverTimeProvider.get(),
            exceptionLoggerProvider.get(),
            personalChallengeEOSConfigProvider.get(),
            requestFreshnessServiceProvider.get(),
            firstStringListProvider.get(),
            secondStringListProvider.get(),
            thirdStringListProvider.get()
        );
    }

    /**
     * Takes the same fourteen providers in the same order as the constructor and wraps them in a
     * new factory, giving a static way to build it.
     */
    public static Factory<ChallengeRepository> create(Provider<ChallengeProvider> challengeProvider,
                                                      Provider<ChallengeSerializer> challengeSerializerProvider,
                                                      Provider<ChallengeStorageService> challengeStorageServiceProvider,
                                                      Provider<String> stringProvider, Provider<Integer> integerProvider,
                                                      Provider<EventBus> eventBusProvider, Provider<BadgeRepository> badgeRepositoryProvider,
                                                      Provider<ServerTimeProvider> serverTimeProvider, Provider<ExceptionLogger> exceptionLoggerProvider,
                                                      Provider<PersonalChallengeEOSConfig> personalChallengeEOSConfigProvider,
                                                      Provider<RequestFreshnessService> requestFreshnessServiceProvider,
                                                      Provider<List<String>> firstStringListProvider, Provider<List<String>> secondStringListProvider,
                                                      Provider<List<String>> thirdStringListProvider) {
        return new ChallengeRepository_Factory(challengeProvider, challengeSerializerProvider,
                challengeStorageServiceProvider, stringProvider, integerProvider, eventBusProvider,
                badgeRepositoryProvider, serverTimeProvider, exceptionLoggerProvider,
            personalChallengeEOSConfigProvider, requestFreshnessServiceProvider, firstStringListProvider,
            secondStringListProvider, thirdStringListProvider);
    }
}
