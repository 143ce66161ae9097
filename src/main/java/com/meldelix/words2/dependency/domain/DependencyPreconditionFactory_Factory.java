/*
 * Builds a DependencyPreconditionFactory from the two concrete precondition factories,
 * moves-since-task and total-moves. get asks each provider for an instance in argument order and
 * returns a new object on every call; create only binds the providers.
 */
package com.meldelix.words2.dependency.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependencyPreconditionFactory_Factory implements Factory<DependencyPreconditionFactory> {
  private final Provider<MovesSinceTaskPreconditionFactory> movesSinceTaskPreconditionFactoryProvider;
  private final Provider<TotalMovesPreconditionFactory> totalMovesPreconditionFactoryProvider;

  public DependencyPreconditionFactory_Factory(
      Provider<MovesSinceTaskPreconditionFactory> movesSinceTaskPreconditionFactoryProvider,
      Provider<TotalMovesPreconditionFactory> totalMovesPreconditionFactoryProvider) {
    this.movesSinceTaskPreconditionFactoryProvider = movesSinceTaskPreconditionFactoryProvider;
    this.totalMovesPreconditionFactoryProvider = totalMovesPreconditionFactoryProvider;
  }

  @Override
  public DependencyPreconditionFactory get() {
    // Both providers are resolved anew on each get, so any sharing of the two factories comes from
    // the providers, not from here.
    return new DependencyPreconditionFactory(movesSinceTaskPreconditionFactoryProvider.get(),
        totalMovesPreconditionFactoryProvider.get());
  }

  public static Factory<DependencyPreconditionFactory> create(
      Provider<MovesSinceTaskPreconditionFactory> movesSinceTaskPreconditionFactoryProvider,
      Provider<TotalMovesPreconditionFactory> totalMovesPreconditionFactoryProvider) {
    return new DependencyPreconditionFactory_Factory(movesSinceTaskPreconditionFactoryProvider,
        totalMovesPreconditionFactoryProvider);
  }
}
