/*
 * Dagger module that binds the private SharedPreferences file buzz_stats under the
 * buzz_stats_preferences name, opened through the application context.
 */
package com.meldelix.words2.userstats;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * The preferences in which the buzz stats storage keeps its values.
 */
@Module
public class BuzzStatsDxModule {

  /**
   * Changing this name opens a different file, so values already stored under the old name would
   * no longer be read.
   */
  static final String PREFERENCES_NAME = "buzz_stats";

  @Provides
  @Singleton
  @Named("buzz_stats_preferences")
  public SharedPreferences provideSharedPreferences(@Named("application_context") Context context) {
    return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
  }
}
