/*
 * Dagger members injector for SyncService. It resolves four providers and writes the results
 * straight into the service's fields. Those fields stay unset until injectMembers runs, so the
 * service can rely on them only after that.
 */
package com.meldelix.words2.syncservice.domain;

import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.game.domain.GameSyncManager;
import com.meldelix.words2.user.domain.IUserCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The fields are assigned directly, so SyncService's four target fields must stay visible to this
 * package.
 */
public final class SyncService_MembersInjector implements MembersInjector<SyncService> {
  private final Provider<GameSyncManager> mGameSyncManagerProvider;
  private final Provider<IUserCenter> mUserCenterProvider;
  private final Provider<ConfigManager> mConfigManagerProvider;
  private final Provider<SyncServiceManager> mSyncServiceManagerProvider;

  public SyncService_MembersInjector(Provider<GameSyncManager> mGameSyncManagerProvider,
      Provider<IUserCenter> mUserCenterProvider, Provider<ConfigManager> mConfigManagerProvider,
      Provider<SyncServiceManager> mSyncServiceManagerProvider) {
    this.mGameSyncManagerProvider = mGameSyncManagerProvider;
    this.mUserCenterProvider = mUserCenterProvider;
    this.mConfigManagerProvider = mConfigManagerProvider;
    this.mSyncServiceManagerProvider = mSyncServiceManagerProvider;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static MembersInjector<SyncService> create(Provider<GameSyncManager> mGameSyncManagerProvider,
      Provider<IUserCenter> mUserCenterProvider, Provider<ConfigManager> mConfigManagerProvider,
      Provider<SyncServiceManager> mSyncServiceManagerProvider) {
    return new SyncService_MembersInjector(mGameSyncManagerProvider, mUserCenterProvider, mConfigManagerProvider, mSyncServiceManagerProvider);
  }

  @Override
  public void injectMembers(SyncService instance) {
    // Each get() runs once per injection, in this order. Whether two services share an instance
    // depends on the scope of each binding.
    injectMGameSyncManager(instance, mGameSyncManagerProvider.get());
    injectMUserCenter(instance, mUserCenterProvider.get());
    injectMConfigManager(instance, mConfigManagerProvider.get());
    injectMSyncServiceManager(instance, mSyncServiceManagerProvider.get());
  }

  /**
   * These static setters let one field be injected on its own with a ready value, bypassing the
   * providers.
   */
  public static void injectMGameSyncManager(SyncService instance, GameSyncManager mGameSyncManager) {
    instance.mGameSyncManager = mGameSyncManager;
  }

  public static void injectMUserCenter(SyncService instance, IUserCenter mUserCenter) {
    instance.mUserCenter = mUserCenter;
  }

  public static void injectMConfigManager(SyncService instance, ConfigManager mConfigManager) {
    instance.mConfigManager = mConfigManager;
  }

  public static void injectMSyncServiceManager(SyncService instance, SyncServiceManager mSyncServiceManager) {
    instance.mSyncServiceManager = mSyncServiceManager;
  }
}
