/*
 * Builds Retrofit request and response converters that share one Gson instance, which subclasses
 * can tune through configureGsonBuilder before it is created. Subclasses register keyed
 * BaseConverter instances by overriding addCustomResponseConverters and calling
 * addCustomResponseConverter. The resulting map is handed to every response converter this factory
 * creates. Both hooks run inside the constructor, so an override runs before the subclass's own
 * field initializers.
 */
package com.meldelix.toybox.network;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldelix.toybox.network.converters.BaseConverter;
import com.meldelix.wwf2.free.ServiceRequestConverter;
import com.meldelix.wwf2.free.ServiceResponseConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Custom Converter Factory for Retrofit 2. Adds the ability
 * to override the default 'responseConverter' generation. Allows
 * each individual API to specify custom responseConverters for
 * each custom response object.
 *
 */
public class ServiceConverterFactory<Serializer> extends Converter.Factory {
    protected static final String className = ServiceConverterFactory.class.getSimpleName();

    /**
     * Keyed by BaseConverter.getKey(); registering a second converter with the same key replaces
     * the first.
     */
    private final Map<String, BaseConverter<?, ?>> customConverters = new HashMap<>();

    private static final MediaType jsonMediaType = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset utf8Charset = Charset.forName("UTF-8");

    public static Charset getUtf8Charset() { return utf8Charset; }
    public static MediaType getJsonMediaType() { return jsonMediaType; }


    /**
     * Holds whatever object the constructor received, or null when the no-argument constructor is
     * used.
     */
    public Serializer serializer;

    private Gson gson;

    public ServiceConverterFactory(Serializer serializer) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        configureGsonBuilder(gsonBuilder);
        this.gson = gsonBuilder.create();

        this.serializer = serializer;

        addCustomResponseConverters();
    }

    public ServiceConverterFactory() {
        this(null);
    }

    public void configureGsonBuilder(GsonBuilder gsonBuilder) {

    }

    /**
     * This never returns null. Retrofit takes the first factory that offers a converter, so it
     * uses this one for every response type ahead of any factory added after it.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new ServiceResponseConverter<>(this, this.gson, type, this.customConverters);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new ServiceRequestConverter<>(this, this.gson);
    }

    public void addCustomResponseConverters() {
        // No op
        // Override and implement to add any custom converters.
    }

    public void addCustomResponseConverter(@NonNull BaseConverter converter) {
        this.customConverters.put(converter.getKey(), converter);
    }
}
