/*
 * Dagger module that hands out the SharedPreferences instance given to its constructor as the
 * singleton binding named "daily_drip".
 */
package com.meldelix.words2.dailydrip;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class DailyDripDxModule
{

    private final SharedPreferences sharedPreferences;

    public DailyDripDxModule(@NonNull SharedPreferences sharedPreferences)
    {
        this.sharedPreferences = sharedPreferences;
    }

    @Singleton
    @Provides
    @Named("daily_drip")
    SharedPreferences provideDailyDripPreferences()
    {
        // Every call returns the same instance held since construction.
        return sharedPreferences;
    }
}
