/*
 * Makes a new TotalMovesPrecondition on every create call, taking the DependencyRepository from
 * the provider at that moment, so the repository is looked up only when a precondition is built.
 */
package com.meldelix.words2.dependency.domain;

import com.meldelix.words2.dependency.data.DependencyRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/** Makes a new TotalMovesPrecondition for each dependency that names one. */
public final class TotalMovesPreconditionFactory {
  private final Provider<DependencyRepository> repositoryProvider;

  @Inject
  public TotalMovesPreconditionFactory(Provider<DependencyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public TotalMovesPrecondition create() {
    return new TotalMovesPrecondition(repositoryProvider.get());
  }
}
