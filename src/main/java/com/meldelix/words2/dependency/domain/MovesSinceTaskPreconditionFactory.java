/*
 * Hands out a fresh MovesSinceTaskPrecondition on each create call, wired to a DependencyManager
 * and a DependencyRepository fetched from their providers at that moment. Holding providers rather
 * than instances means neither object is resolved until a precondition is actually made.
 */
package com.meldelix.words2.dependency.domain;

import com.meldelix.words2.dependency.data.DependencyRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/** Makes a new MovesSinceTaskPrecondition for each dependency that names one. */
public final class MovesSinceTaskPreconditionFactory {
  private final Provider<DependencyManager> dependencyManagerProvider;
  private final Provider<DependencyRepository> dependencyRepositoryProvider;

  @Inject
  public MovesSinceTaskPreconditionFactory(Provider<DependencyManager> dependencyManagerProvider,
      Provider<DependencyRepository> dependencyRepositoryProvider) {
    this.dependencyManagerProvider = dependencyManagerProvider;
    this.dependencyRepositoryProvider = dependencyRepositoryProvider;
  }

  public MovesSinceTaskPrecondition create() {
    return new MovesSinceTaskPrecondition(dependencyManagerProvider.get(), dependencyRepositoryProvider.get());
  }
}
