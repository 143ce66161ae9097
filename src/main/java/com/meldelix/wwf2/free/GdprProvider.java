/*
 * Implements GdprApi by delegation: the base provider is given the base URL and converter factory,
 * getServiceClass reports GdprApi as the service type, and each call is forwarded to the inherited
 * service.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.gdpr.data.GdprPinResponse;
import com.meldelix.words2.network.MeldelixApiBaseProvider;
import com.meldelix.words2.networkaccount.data.MeldelixApiConverterFactory;

import rx.Observable;

/**
 * Retrofit-backed {@link GdprApi} on the dapi base URL.
 */
public class GdprProvider extends MeldelixApiBaseProvider<GdprApi> implements GdprApi {

    public GdprProvider(String baseUrl, MeldelixApiConverterFactory converterFactory) {
        super(baseUrl, converterFactory);
    }

    @Override
    protected Class<GdprApi> getServiceClass() {
        return GdprApi.class;
    }

    @Override
    public Observable<GdprPinResponse> fetchGdprPin(int appId, long meldelixId) {
        // Passes both ids through unchanged.
        return service.fetchGdprPin(appId, meldelixId);
    }
}
