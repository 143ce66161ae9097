/*
 * Registers the response converters that turn stats payloads into UserStats values. Each converter
 * shares the serializer handed to the constructor.
 */
package com.meldelix.words2.remoteservice.stats;

import android.support.annotation.NonNull;

import com.meldelix.words2.common.network.GsonAdapterFactoryProvider;
import com.meldelix.words2.common.network.ServiceConverterFactory;
import com.meldelix.words2.remoteservice.stats.converters.BuzzDiscoverUserStatsDataConverter;
import com.meldelix.words2.remoteservice.stats.converters.BuzzRivalryStatsDataConverter;
import com.meldelix.words2.remoteservice.stats.converters.BuzzUserStatsDataConverter;
import com.meldelix.words2.serialization.IWords2Serializer;

public class W2BuzzStatsServiceConverterFactory extends ServiceConverterFactory<IWords2Serializer> {
    public W2BuzzStatsServiceConverterFactory(@NonNull IWords2Serializer serializer, GsonAdapterFactoryProvider gsonAdapterFactoryProvider) {
        super(serializer, gsonAdapterFactoryProvider);
    }

    @Override
    protected void addCustomResponseConverters() {
        // The base converters are registered first. The three added after them cover a single
        // user's stats, rivalry stats keyed by string, and stats keyed by user id.
        super.addCustomResponseConverters();
        addCustomResponseConverter(new BuzzUserStatsDataConverter(serializer));
        addCustomResponseConverter(new BuzzRivalryStatsDataConverter(serializer));
        addCustomResponseConverter(new BuzzDiscoverUserStatsDataConverter(serializer));
    }
}
