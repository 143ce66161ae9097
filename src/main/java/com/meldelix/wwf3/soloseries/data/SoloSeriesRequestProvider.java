package com.meldelix.wwf3.soloseries.data;

import android.util.JsonReader;
import android.util.Log;

import java.io.IOException;
import java.io.StringReader;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;

/**
 * Wrapper for network requests through retrofit. Helps retrieve files and JsonReaders asynchronously.
 */
@Singleton
public class SoloSeriesRequestProvider {
    private SoloSeriesRequestService service;

    /**
     * Constructor for the provider
     *
     * @param baseUrl Default url to make request to
     */
    @Inject
    public SoloSeriesRequestProvider(@Named("base_url") String baseUrl) {
        // Each provider builds its own client. The Singleton scope keeps that to one per
        // component.
        OkHttpClient client = new OkHttpClient();
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).client(client);

        // The Rx call adapter lets the service return Observables instead of Call objects.
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        service = builder.build().create(SoloSeriesRequestService.class);
    }

    /**
     * Download the file from a provided url asynchronously
     *
     * @param url String to make request against
     * @return  Observable containing the file
     */
    public Observable<ResponseBody> downloadFileWithDynamicUrl(String url) {
        return service.downloadFileWithDynamicUrl(url);
    }

    /**
     * Get a json file from the provided url. In the event the request fails, a generic empty json is returned
     *
     * @param url String to make the request against
     * @return  Observable containing a JsonReader
     */
    public Observable<JsonReader> downloadJsonFromUrl(String url) {
        // Only a failure while reading the body falls back to "{}". A failed request itself still
        // reaches subscribers through onError.
        return service.downloadFileWithDynamicUrl(url).map(responseBody -> readJsonReader(url, responseBody));
    }

    /**
     * Static helper method that will actually extract a JsonReader from a response body
     *
     * @param url String describing the source of the response body
     * @param responseBody  ResponseBody to translate into a JsonReader
     * @return  JsonReader extracted from the response body or default json when it fails
     */
    private static JsonReader readJsonReader(String url, ResponseBody responseBody) {
        // Fallback so that a read error still yields a parseable empty object.
        String jsonString = "{}";
        try {
            // string() consumes the body, so it can be read only once.
            jsonString = responseBody.string();
        } catch (IOException e) {
            Log.w("W3SoloSeriesRepository", "Attempted downloading from " + url + " resulted in " + e.getMessage());
        }

        return new JsonReader(new StringReader(jsonString));

    }
}
