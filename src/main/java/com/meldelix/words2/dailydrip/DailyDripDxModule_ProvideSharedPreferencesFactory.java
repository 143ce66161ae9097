/*
 * Dagger factory that supplies SharedPreferences from DailyDripDxModule's
 * provideDailyDripPreferences, through get() for injection or through the static proxy for direct
 * calls.
 */
package com.meldelix.words2.dailydrip;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DailyDripDxModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences>
{
    private final DailyDripDxModule module;

    public DailyDripDxModule_ProvideSharedPreferencesFactory(DailyDripDxModule module)
    {
        this.module = module;
    }

    @Override
    public SharedPreferences get()
    {
        // If the module returns null, checkNotNull throws with this message, since the method is
        // not @Nullable; proxyProvideSharedPreferences skips this check.
        return Preconditions.checkNotNull(module.provideDailyDripPreferences(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharedPreferences> create(DailyDripDxModule module)
    {
        return new DailyDripDxModule_ProvideSharedPreferencesFactory(module);
    }

    public static SharedPreferences proxyProvideSharedPreferences(DailyDripDxModule instance)
    {
        return instance.provideDailyDripPreferences();
    }

}
