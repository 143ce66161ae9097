/*
 * Dagger factory for MysteryBoxCarouselManager. It stores four providers and resolves them in
 * constructor order inside get(). The static create builds the factory for the component, and
 * newMysteryBoxCarouselManager constructs the manager directly from ready values. The manager is
 * annotated @Singleton, so single-instance behaviour depends on the scoped binding wrapping this
 * factory, not on the factory itself.
 */
package com.meldelix.wwf3.mysteryboxcarousel.domain;

import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.mysterybox.data.MysteryBoxRepository;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MysteryBoxCarouselManager_Factory implements Factory<MysteryBoxCarouselManager> {
  private final Provider<CustomTileEOSConfig> eosConfigProvider;

  private final Provider<MysteryBoxRepository> repositoryProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<ClaimableManager> claimableManagerProvider;

  public MysteryBoxCarouselManager_Factory(Provider<CustomTileEOSConfig> eosConfigProvider, Provider<MysteryBoxRepository> repositoryProvider, Provider<MysteryBoxManager> mysteryBoxManagerProvider, Provider<ClaimableManager> claimableManagerProvider) {
    this.eosConfigProvider = eosConfigProvider;
    this.repositoryProvider = repositoryProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.claimableManagerProvider = claimableManagerProvider;
  }

  @Override
  public MysteryBoxCarouselManager get() {
    // Each call resolves all four providers and builds a new manager.
    return new MysteryBoxCarouselManager(eosConfigProvider.get(), repositoryProvider.get(), mysteryBoxManagerProvider.get(), claimableManagerProvider.get());
  }

  public static Factory<MysteryBoxCarouselManager> create(Provider<CustomTileEOSConfig> eosConfigProvider, Provider<MysteryBoxRepository> repositoryProvider, Provider<MysteryBoxManager> mysteryBoxManagerProvider, Provider<ClaimableManager> claimableManagerProvider) {
    return new MysteryBoxCarouselManager_Factory(eosConfigProvider, repositoryProvider, mysteryBoxManagerProvider, claimableManagerProvider);
  }

  /**
   * This skips the providers completely. The caller supplies the resolved dependencies in the same
   * order as the constructor.
   */
  public static MysteryBoxCarouselManager newMysteryBoxCarouselManager(CustomTileEOSConfig eosConfig, MysteryBoxRepository repository, MysteryBoxManager mysteryBoxManager, ClaimableManager claimableManager) {
    return new MysteryBoxCarouselManager(eosConfig, repository, mysteryBoxManager, claimableManager);
  }
}
