/*
 * Builds ChallengeRepository instances for Dagger. It holds one javax.inject Provider per
 * constructor argument, and on each get() it pulls a value from every provider and passes them to
 * the constructor in parameter order. get() keeps no instance, so each call constructs a new
 * repository. create is a static shorthand for the constructor.
 */
package com.meldelix.wfframework.challenge;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.badge.BadgeRepository;
import com.meldelix.wfframework.challenge.serialization.ChallengeSerializer;
import com.meldelix.wfframework.challenge.storage.ChallengeStorageService;
import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider;
import com.meldelix.wfframework.network.challenge.ChallengeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeRepository_Factory implements Factory<ChallengeRepository> {
  private final Provider<ChallengeProvider> challengeProviderProvider;
  private final Provider<ChallengeSerializer> serializerProvider;
  private final Provider<ChallengeStorageService> storageServiceProvider;
  /**
   * Both String providers share a type, so their order alone keeps the client string and version
   * name from being swapped.
   */
  private final Provider<String> clientStringProvider;
  private final Provider<String> versionNameProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<BadgeRepository> badgeRepositoryProvider;
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  public ChallengeRepository_Factory(
      Provider<ChallengeProvider> challengeProviderProvider,
      Provider<ChallengeSerializer> serializerProvider,
      Provider<ChallengeStorageService> storageServiceProvider,
      Provider<String> clientStringProvider,
      Provider<String> versionNameProvider,
      Provider<EventBus> eventBusProvider,
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider shows up
    // as a NullPointerException on the first get().
    assert challengeProviderProvider != null;
    this.challengeProviderProvider = challengeProviderProvider;
    assert serializerProvider != null;
    this.serializerProvider = serializerProvider;
    assert storageServiceProvider != null;
    this.storageServiceProvider = storageServiceProvider;
    assert clientStringProvider != null;
    this.clientStringProvider = clientStringProvider;
    assert versionNameProvider != null;
    this.versionNameProvider = versionNameProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert badgeRepositoryProvider != null;
    this.badgeRepositoryProvider = badgeRepositoryProvider;
    assert serverTimeProviderProvider != null;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
  }

  @Override
  public ChallengeRepository get() {
    // Arguments follow the repository constructor's parameter order, which the two String values
    // rely on.
    return new ChallengeRepository(
        challengeProviderProvider.get(),
        serializerProvider.get(),
        storageServiceProvider.get(),
        clientStringProvider.get(),
        versionNameProvider.get(),
        eventBusProvider.get(),
        badgeRepositoryProvider.get(),
        serverTimeProviderProvider.get());
  }

  /**
   * Returns the factory behind the Factory interface, taking the providers in the same order as
   * the constructor.
   */
  public static Factory<ChallengeRepository> create(
      Provider<ChallengeProvider> challengeProviderProvider,
      Provider<ChallengeSerializer> serializerProvider,
      Provider<ChallengeStorageService> storageServiceProvider,
      Provider<String> clientStringProvider,
      Provider<String> versionNameProvider,
      Provider<EventBus> eventBusProvider,
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider) {
    return new ChallengeRepository_Factory(
        challengeProviderProvider,
        serializerProvider,
        storageServiceProvider,
        clientStringProvider,
        versionNameProvider,
        eventBusProvider,
        badgeRepositoryProvider,
        serverTimeProviderProvider);
  }
}
