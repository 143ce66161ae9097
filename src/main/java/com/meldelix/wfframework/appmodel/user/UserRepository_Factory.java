/*
 * Creates a UserRepository for Dagger from a UserDatabaseStorage provider.
 */
package com.meldelix.wfframework.appmodel.user;

import com.meldelix.wfframework.localstorage.datamodel.database.UserDatabaseStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserDatabaseStorage> userDatabaseStorageProvider;

  public UserRepository_Factory(  Provider<UserDatabaseStorage> userDatabaseStorageProvider) {  
    assert userDatabaseStorageProvider != null;
    this.userDatabaseStorageProvider = userDatabaseStorageProvider;
  }

  @Override
  public final UserRepository get() {  
    // Builds a new repository on every call; single-instance behaviour relies on the component
    // honouring the class's @Singleton scope.
    return new UserRepository(userDatabaseStorageProvider.get());
  }

  public static Factory<UserRepository> create(  Provider<UserDatabaseStorage> userDatabaseStorageProvider) { 
    return new UserRepository_Factory(userDatabaseStorageProvider);
  }
}
