package com.meldelix.words2.networkaccount.data;

import com.meldelix.words2.common.network.GsonAdapterFactoryProvider;
import com.meldelix.words2.common.network.ServiceConverterFactory;
import com.meldelix.words2.serialization.IWords2Serializer;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Converter factory of the Meldelix API (dapi) providers: optimizations, GDPR, network account and
 * stats. Their replies are plain JSON, read by the Gson that the adapter factories configure; it
 * adds no custom response converters.
 */
@Singleton
public class MeldelixApiConverterFactory extends ServiceConverterFactory<IWords2Serializer> {

    @Inject
    public MeldelixApiConverterFactory(IWords2Serializer serializer, GsonAdapterFactoryProvider gsonAdapterFactoryProvider) {
        super(serializer, gsonAdapterFactoryProvider);
    }
}
