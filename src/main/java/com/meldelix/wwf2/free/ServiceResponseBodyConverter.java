/*
 * Converts each response body into the service method's declared type. The converter map is kept
 * as given and looked up with ServiceResponseConverter.keyOf, so a List<User> return type finds
 * the entry under "java.util.List::com.example.User". When no entry matches, Gson reads the body's
 * character stream against the full generic type.
 */
package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.words2.common.network.BaseConverter;
import com.meldelix.words2.common.network.ServiceConverterFactory;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Reads a response body into the type that the service method returns: with the custom converter
 * registered for that type if there is one, otherwise as JSON with Gson. Custom converters are
 * found by the same type key as {@link ServiceResponseConverter} uses.
 */
public class ServiceResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final ServiceConverterFactory<?> factory;
    private final Gson gson;
    private final Type type;
    /**
     * A converter found here reads the whole body, and its result is cast to T without a check.
     */
    private final Map<String, BaseConverter<?, ?>> customConverters;

    public ServiceResponseBodyConverter(ServiceConverterFactory<?> factory, Gson gson, Type type,
                                        Map<String, BaseConverter<?, ?>> customConverters) {
        this.factory = factory;
        this.gson = gson;
        this.type = type;
        this.customConverters = customConverters;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T convert(ResponseBody value) throws IOException {
        try {
            // The key is computed from the fixed type on every call.
            BaseConverter<?, ?> converter = customConverters.get(ServiceResponseConverter.keyOf(type));
            if (converter != null) {
                return (T) converter.convert(value);
            }
            return gson.fromJson(value.charStream(), type);
        } finally {
            // The body is closed in every case: after a converter or Gson has read it, and also
            // after either of them throws.
            value.close();
        }
    }
}
