/*
 * Dagger factory that holds one provider for each of the repository's ten constructor arguments.
 * get() resolves all ten in constructor order: network provider, storage service, user center,
 * server time, the three database storages, then the three response mappers. It passes them to a
 * new repository. Because every provider is asked again on every get(), how each dependency is
 * shared depends on how that provider was built, not on this class.
 */
package com.meldelix.wwf3.customtile.data;

import com.meldelix.words2.customtile.data.CustomTilesetDatabaseStorage;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseStorage;
import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseStorage;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.customtile.data.mappers.CustomTilesetResponseToDBMapper;
import com.meldelix.wwf3.customtile.data.mappers.CustomTilesetUserDataResponseToMetaDataDBMapper;
import com.meldelix.wwf3.customtile.data.mappers.CustomTilesetUserDataResponseToUserDataDBMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new repository on every get(); the component wraps this factory in DoubleCheck to keep one.
 */
public final class CustomTileRepository_Factory implements Factory<CustomTileRepository> {
  /**
   * Per W3CustomTileDxModule, this can yield a WFCustomTileProvider through the network provider
   * binding.
   */
  private final Provider<CustomTileNetworkProvider> networkProviderProvider;

  /**
   * Yields the local storage service; CustomTileStorageService_Factory in this package builds that
   * type from the application.
   */
  private final Provider<CustomTileStorageService> storageServiceProvider;

  /**
   * Yields the user center. The metadata mapper reads the current user id from its own user center
   * each time it maps.
   */
  private final Provider<Words2UserCenter> userCenterProvider;

  /**
   * Yields the server time source, passed fourth.
   */
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  /**
   * The three storage providers below yield the tileset, user data and metadata database storages,
   * in the order the constructor takes them.
   */
  private final Provider<CustomTilesetDatabaseStorage> tilesetDatabaseStorageProvider;

  private final Provider<CustomTilesetUserDataDatabaseStorage> userDataDatabaseStorageProvider;

  private final Provider<CustomTilesetMetaDataDatabaseStorage> metaDataDatabaseStorageProvider;

  /**
   * The three mapper providers below turn network responses into database models: tileset
   * responses to tileset rows, user data responses to user data rows, and user data responses to
   * metadata rows.
   */
  private final Provider<CustomTilesetResponseToDBMapper> tilesetResponseMapperProvider;

  private final Provider<CustomTilesetUserDataResponseToUserDataDBMapper> userDataResponseMapperProvider;

  /**
   * The metadata mapper this yields always produces a single row for the current user.
   */
  private final Provider<CustomTilesetUserDataResponseToMetaDataDBMapper> metaDataResponseMapperProvider;

  public CustomTileRepository_Factory(Provider<CustomTileNetworkProvider> networkProviderProvider, Provider<CustomTileStorageService> storageServiceProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ServerTimeProvider> serverTimeProviderProvider, Provider<CustomTilesetDatabaseStorage> tilesetDatabaseStorageProvider, Provider<CustomTilesetUserDataDatabaseStorage> userDataDatabaseStorageProvider, Provider<CustomTilesetMetaDataDatabaseStorage> metaDataDatabaseStorageProvider, Provider<CustomTilesetResponseToDBMapper> tilesetResponseMapperProvider, Provider<CustomTilesetUserDataResponseToUserDataDBMapper> userDataResponseMapperProvider, Provider<CustomTilesetUserDataResponseToMetaDataDBMapper> metaDataResponseMapperProvider) {
    // The constructor only stores the ten providers. Building the factory does not create any
    // dependency; resolution waits until get().
    this.networkProviderProvider = networkProviderProvider;
    this.storageServiceProvider = storageServiceProvider;
    this.userCenterProvider = userCenterProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.tilesetDatabaseStorageProvider = tilesetDatabaseStorageProvider;
    this.userDataDatabaseStorageProvider = userDataDatabaseStorageProvider;
    this.metaDataDatabaseStorageProvider = metaDataDatabaseStorageProvider;
    this.tilesetResponseMapperProvider = tilesetResponseMapperProvider;
    this.userDataResponseMapperProvider = userDataResponseMapperProvider;
    this.metaDataResponseMapperProvider = metaDataResponseMapperProvider;
  }

  @Override
  public CustomTileRepository get() {
    // Providers are resolved left to right, so the network provider is fetched first and the
    // metadata mapper last. An exception from any provider stops the build before the repository
    // constructor runs.
    return new CustomTileRepository(networkProviderProvider.get(), storageServiceProvider.get(), userCenterProvider.get(), serverTimeProviderProvider.get(), tilesetDatabaseStorageProvider.get(), userDataDatabaseStorageProvider.get(), metaDataDatabaseStorageProvider.get(), tilesetResponseMapperProvider.get(), userDataResponseMapperProvider.get(), metaDataResponseMapperProvider.get());
  }

  public static Factory<CustomTileRepository> create(Provider<CustomTileNetworkProvider> networkProviderProvider, Provider<CustomTileStorageService> storageServiceProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ServerTimeProvider> serverTimeProviderProvider, Provider<CustomTilesetDatabaseStorage> tilesetDatabaseStorageProvider, Provider<CustomTilesetUserDataDatabaseStorage> userDataDatabaseStorageProvider, Provider<CustomTilesetMetaDataDatabaseStorage> metaDataDatabaseStorageProvider, Provider<CustomTilesetResponseToDBMapper> tilesetResponseMapperProvider, Provider<CustomTilesetUserDataResponseToUserDataDBMapper> userDataResponseMapperProvider, Provider<CustomTilesetUserDataResponseToMetaDataDBMapper> metaDataResponseMapperProvider) {
    // create only wraps the providers and resolves none of them, so it is cheap to call.
    return new CustomTileRepository_Factory(networkProviderProvider, storageServiceProvider, userCenterProvider, serverTimeProviderProvider, tilesetDatabaseStorageProvider, userDataDatabaseStorageProvider, metaDataDatabaseStorageProvider, tilesetResponseMapperProvider, userDataResponseMapperProvider, metaDataResponseMapperProvider);
  }

  /** Proxies {@link CustomTileRepository#CustomTileRepository(CustomTileNetworkProvider, CustomTileStorageService, Words2UserCenter, ServerTimeProvider, CustomTilesetDatabaseStorage, CustomTilesetUserDataDatabaseStorage, CustomTilesetMetaDataDatabaseStorage, CustomTilesetResponseToDBMapper, CustomTilesetUserDataResponseToUserDataDBMapper, CustomTilesetUserDataResponseToMetaDataDBMapper)}. */
  public static CustomTileRepository newCustomTileRepository(CustomTileNetworkProvider networkProvider, CustomTileStorageService storageService, Words2UserCenter userCenter, ServerTimeProvider serverTimeProvider, CustomTilesetDatabaseStorage tilesetDatabaseStorage, CustomTilesetUserDataDatabaseStorage userDataDatabaseStorage, CustomTilesetMetaDataDatabaseStorage metaDataDatabaseStorage, CustomTilesetResponseToDBMapper tilesetResponseMapper, CustomTilesetUserDataResponseToUserDataDBMapper userDataResponseMapper, CustomTilesetUserDataResponseToMetaDataDBMapper metaDataResponseMapper) {
    // Builds from ready instances for callers that already hold every dependency. No provider is
    // involved, so every call reuses exactly the instances passed in.
    return new CustomTileRepository(networkProvider, storageService, userCenter, serverTimeProvider, tilesetDatabaseStorage, userDataDatabaseStorage, metaDataDatabaseStorage, tilesetResponseMapper, userDataResponseMapper, metaDataResponseMapper);
  }
}
