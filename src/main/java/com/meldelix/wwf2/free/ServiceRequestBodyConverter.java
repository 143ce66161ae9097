/*
 * Turns a service call's argument into a request body: Gson writes the value as a JSON string, and
 * OkHttp wraps that string with the media type that ServiceConverterFactory provides.
 */
package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.words2.common.network.ServiceConverterFactory;

import java.io.IOException;

import okhttp3.RequestBody;
import retrofit2.Converter;

/**
 * Writes a request body as JSON with Gson, in UTF-8.
 */
public class ServiceRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private final ServiceConverterFactory<?> factory;
    private final Gson gson;

    public ServiceRequestBodyConverter(ServiceConverterFactory<?> factory, Gson gson) {
        this.factory = factory;
        this.gson = gson;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        // A null value still goes through Gson, which writes the JSON literal null.
        return RequestBody.create(ServiceConverterFactory.getJsonMediaType(), gson.toJson(value));
    }
}
