/*
 * Dagger factory that builds a UserRepository from four providers: the local database storage, the
 * config manager, the user provider and the exception logger. get asks every provider at call time
 * and passes the results in constructor order, so each call yields a new repository. create wraps
 * the providers, and newUserRepository builds one straight from ready objects.
 */
package com.meldelix.words2.user.data;

import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserDatabaseStorage> userDatabaseStorageProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<UserProvider> userProviderProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public UserRepository_Factory(Provider<UserDatabaseStorage> userDatabaseStorageProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<UserProvider> userProviderProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.userDatabaseStorageProvider = userDatabaseStorageProvider;
    this.configManagerProvider = configManagerProvider;
    this.userProviderProvider = userProviderProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public UserRepository get() {
    // Each call builds a fresh repository; whether the dependencies are shared depends on how
    // their providers are scoped.
    return new UserRepository(userDatabaseStorageProvider.get(), configManagerProvider.get(), userProviderProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<UserRepository> create(Provider<UserDatabaseStorage> userDatabaseStorageProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<UserProvider> userProviderProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new UserRepository_Factory(userDatabaseStorageProvider, configManagerProvider, userProviderProvider, exceptionLoggerProvider);
  }

  /**
   * Argument order must match the UserRepository constructor, since the arguments are passed
   * through unchanged.
   */
  public static UserRepository newUserRepository(UserDatabaseStorage userDatabaseStorage, ConfigManager configManager, UserProvider userProvider, ExceptionLogger exceptionLogger) {
    return new UserRepository(userDatabaseStorage, configManager, userProvider, exceptionLogger);
  }
}
