/*
 * Builds a MovesSinceTaskPreconditionFactory on each get, passing the two providers themselves
 * rather than values taken from them. The built factory therefore resolves the DependencyManager
 * and DependencyRepository only when it creates a precondition. create wraps the providers in a
 * new factory.
 */
package com.meldelix.words2.dependency.domain;

import com.meldelix.words2.dependency.data.DependencyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MovesSinceTaskPreconditionFactory_Factory implements Factory<MovesSinceTaskPreconditionFactory> {
  private final Provider<DependencyManager> dependencyManagerProvider;
  private final Provider<DependencyRepository> dependencyRepositoryProvider;

  public MovesSinceTaskPreconditionFactory_Factory(Provider<DependencyManager> dependencyManagerProvider,
      Provider<DependencyRepository> dependencyRepositoryProvider) {
    this.dependencyManagerProvider = dependencyManagerProvider;
    this.dependencyRepositoryProvider = dependencyRepositoryProvider;
  }

  @Override
  public MovesSinceTaskPreconditionFactory get() {
    // Handing over the providers rather than their get() results keeps the lookup lazy.
    return new MovesSinceTaskPreconditionFactory(dependencyManagerProvider, dependencyRepositoryProvider);
  }

  public static Factory<MovesSinceTaskPreconditionFactory> create(Provider<DependencyManager> dependencyManagerProvider,
      Provider<DependencyRepository> dependencyRepositoryProvider) {
    return new MovesSinceTaskPreconditionFactory_Factory(dependencyManagerProvider, dependencyRepositoryProvider);
  }
}
