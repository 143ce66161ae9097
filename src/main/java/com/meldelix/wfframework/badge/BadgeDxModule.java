package com.meldelix.wfframework.badge;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldelix.wfframework.badge.serialization.BadgeMetaDatasSyncResult;
import com.meldelix.wfframework.badge.serialization.BadgeMetaDatasSyncResult$BadgeMetaData;
import com.meldelix.wfframework.localstorage.datamodel.database.BadgeDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.BadgeMetaDataDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.BadgeUserDataDatabaseStorage;
import com.meldelix.wfframework.network.badge.BadgesSyncResult;
import com.meldelix.wfframework.network.badge.BadgesSyncResult$BadgeSyncResult;
import com.meldelix.wfframework.network.badge.BadgesSyncResult$BadgeUserDataSyncResult;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Module for providing required components for badges.
 */
@Module
@Singleton
public class BadgeDxModule {

  /**
   * The storage instances are built outside this module and handed out as-is; the module never
   * creates them.
   */
  private final SharedPreferences sharedPreferences;
  private final BadgeDatabaseStorage badgeDatabaseStorage;
  private final BadgeUserDataDatabaseStorage userDataDatabaseStorage;
  private final BadgeMetaDataDatabaseStorage metaDataDatabaseStorage;

  /**
   * Built on the first provideGson call and reused afterwards.
   */
  private Gson gson;

  /**
   * Constructor.
   *
   * @param sharedPreferences Shared preference instance to use.
   * @param badgeDatabaseStorage Database utility to save information related to badge configuration.
   * @param userDataDatabaseStorage Database utility to save information related to badge information for
   *                                the currently logged in user.
   * @param metaDataDatabaseStorage Database utility to save meta information for badges for the currently
   *                                logged in user.
   */
  public BadgeDxModule(@NonNull SharedPreferences sharedPreferences,
                       @NonNull BadgeDatabaseStorage badgeDatabaseStorage,
                       @NonNull BadgeUserDataDatabaseStorage userDataDatabaseStorage,
                       @NonNull BadgeMetaDataDatabaseStorage metaDataDatabaseStorage) {
    this.sharedPreferences = sharedPreferences;
    this.badgeDatabaseStorage = badgeDatabaseStorage;
    this.userDataDatabaseStorage = userDataDatabaseStorage;
    this.metaDataDatabaseStorage = metaDataDatabaseStorage;
  }

  /**
   * Provides badge specific gson implementation for conversion with badge specific type adapters.
   *
   * @return Badge specific GSON to use for JSON parsing.
   */
  @Provides @Named("badge_gson")
  @Singleton
  public Gson provideGson() {
    // The badge sync result types are parsed through their registered adapter factories, so a new
    // serialized badge type needs its factory added here or it falls back to default reflection.
    if (gson == null) {
      GsonBuilder gsonBuilder = new GsonBuilder();
      gsonBuilder.registerTypeAdapterFactory(BadgesSyncResult.typeAdapterFactory());
      gsonBuilder.registerTypeAdapterFactory(BadgesSyncResult$BadgeSyncResult.typeAdapterFactory());
      gsonBuilder.registerTypeAdapterFactory(BadgesSyncResult$BadgeUserDataSyncResult.typeAdapterFactory());
      gsonBuilder.registerTypeAdapterFactory(BadgeMetaDatasSyncResult.typeAdapterFactory());
      gsonBuilder.registerTypeAdapterFactory(BadgeMetaDatasSyncResult$BadgeMetaData.typeAdapterFactory());
      gson = gsonBuilder.create();
    }
    return gson;
  }

  // NOTE: The following methods are annotated using @Singleton to ensure they are the same instance.

  @Provides @Singleton
  public BadgeDatabaseStorage provideBadgeDatabaseStorage() { return badgeDatabaseStorage; }

  @Provides @Singleton
  public BadgeUserDataDatabaseStorage provideBadgeUserDataDatabaseStorage() { return userDataDatabaseStorage; }

  @Provides @Singleton
  public BadgeMetaDataDatabaseStorage provideBadgeMetaDataDatabaseStorage() { return metaDataDatabaseStorage; }

  /**
   * The "badge_gson" and "badge_shared_prefs" qualifiers keep these bindings apart from any
   * unqualified Gson or SharedPreferences in the graph.
   */
  @Provides @Named("badge_shared_prefs") @Singleton
  public SharedPreferences provideBadgeSharedPreferences() { return sharedPreferences; }
}
