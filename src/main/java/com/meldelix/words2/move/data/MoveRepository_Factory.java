/*
 * Creates MoveRepository instances for Dagger from two providers, one for each storage class.
 * get() asks both providers for an instance and builds a new repository on every call. The static
 * create and newMoveRepository methods build the factory or a repository directly.
 */
package com.meldelix.words2.move.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoveRepository_Factory implements Factory<MoveRepository> {
  private final Provider<PartialMoveDatabaseStorage> partialMoveStorageProvider;

  private final Provider<MoveDatabaseStorage> moveStorageProvider;

  public MoveRepository_Factory(
      Provider<PartialMoveDatabaseStorage> partialMoveStorageProvider,
      Provider<MoveDatabaseStorage> moveStorageProvider) {
    this.partialMoveStorageProvider = partialMoveStorageProvider;
    this.moveStorageProvider = moveStorageProvider;
  }

  @Override
  public final MoveRepository get() {
    return new MoveRepository(
        partialMoveStorageProvider.get(), moveStorageProvider.get());
  }

  public static Factory<MoveRepository> create(
      Provider<PartialMoveDatabaseStorage> partialMoveStorageProvider,
      Provider<MoveDatabaseStorage> moveStorageProvider) {
    return new MoveRepository_Factory(partialMoveStorageProvider, moveStorageProvider);
  }

  public static MoveRepository newMoveRepository(
      PartialMoveDatabaseStorage partialMoveStorage, MoveDatabaseStorage moveStorage) {
    return new MoveRepository(partialMoveStorage, moveStorage);
  }
}
