/*
 * Builds a TotalMovesPreconditionFactory on each get and passes the repository provider on
 * unresolved. The repository is fetched only when that factory creates a precondition; create
 * wraps the provider in a new factory.
 */
package com.meldelix.words2.dependency.domain;

import com.meldelix.words2.dependency.data.DependencyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TotalMovesPreconditionFactory_Factory implements Factory<TotalMovesPreconditionFactory> {
  private final Provider<DependencyRepository> repositoryProvider;

  public TotalMovesPreconditionFactory_Factory(Provider<DependencyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TotalMovesPreconditionFactory get() {
    return new TotalMovesPreconditionFactory(repositoryProvider);
  }

  public static Factory<TotalMovesPreconditionFactory> create(Provider<DependencyRepository> repositoryProvider) {
    return new TotalMovesPreconditionFactory_Factory(repositoryProvider);
  }
}
