/*
 * Provides the private SharedPreferences file named rivalry_stats, opened from the application
 * context, under the rivalry_stats_preferences qualifier. The singleton scope gives one instance
 * per component.
 */
package com.meldelix.words2.stats.data;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class RivalryStatsDxModule {

  static final String PREFERENCES_NAME = "rivalry_stats";

  @Provides
  @Singleton
  @Named("rivalry_stats_preferences")
  public SharedPreferences provideSharedPreferences(@Named("application_context") Context context) {
    return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
  }
}
