/*
 * Dagger factory that builds a W3DependencyManager on each get call, resolving the repository, EOS
 * config, event bus and protocol from their providers at that moment. The factory holds no manager
 * itself, so every get constructs a new one.
 */
package com.meldelix.wwf3.dependency.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.dependency.data.DependencyRepository;
import com.meldelix.words2.dependency.domain.DependencyEOSConfig;
import com.meldelix.words2.dependency.ui.DependencyProtocol;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3DependencyManager_Factory implements Factory<W3DependencyManager> {
  /**
   * Providers are kept instead of values so that each dependency is resolved only when get runs,
   * not when the factory is created.
   */
  private final Provider<DependencyRepository> repositoryProvider;

  private final Provider<DependencyEOSConfig> configProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<DependencyProtocol> protocolProvider;

  public W3DependencyManager_Factory(
      Provider<DependencyRepository> repositoryProvider,
      Provider<DependencyEOSConfig> configProvider,
      Provider<EventBus> busProvider,
      Provider<DependencyProtocol> protocolProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.busProvider = busProvider;
    this.protocolProvider = protocolProvider;
  }

  @Override
  public W3DependencyManager get() {
    // Argument order must follow the W3DependencyManager constructor: repository, config, event
    // bus, then protocol.
    return new W3DependencyManager(
        repositoryProvider.get(), configProvider.get(), busProvider.get(), protocolProvider.get());
  }

  public static Factory<W3DependencyManager> create(
      Provider<DependencyRepository> repositoryProvider,
      Provider<DependencyEOSConfig> configProvider,
      Provider<EventBus> busProvider,
      Provider<DependencyProtocol> protocolProvider) {
    // create only wraps the four providers; none of them is called here.
    return new W3DependencyManager_Factory(
        repositoryProvider, configProvider, busProvider, protocolProvider);
  }
}
