/*
 * Converts response bodies into the service method's declared type, choosing on every call between
 * a registered custom converter and Gson. keyOf turns the declared Type into the lookup string,
 * and convert looks that string up in the map before falling back to Gson. Either way the body is
 * closed afterwards. ServiceResponseBodyConverter uses this same keyOf.
 */
package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.toybox.network.ServiceConverterFactory;
import com.meldelix.toybox.network.converters.BaseConverter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Reads a response body into the type that the service method returns: with the custom converter
 * registered for that type if there is one, otherwise as JSON with Gson.
 * <p>
 * A custom converter is found by the type's key: the class name for a plain class, and the
 * class name and its first type argument's key joined with "::" for a parameterized type (for example
 * "java.util.List::com.example.User", "java.util.Map::java.lang.String"), as the converters name their keys.
 */
public class ServiceResponseConverter<T> implements Converter<ResponseBody, T> {

    private final ServiceConverterFactory<?> factory;
    private final Gson gson;
    private final Type type;
    private final Map<String, BaseConverter<?, ?>> customConverters;

    public ServiceResponseConverter(ServiceConverterFactory<?> factory, Gson gson, Type type,
                                    Map<String, BaseConverter<?, ?>> customConverters) {
        this.factory = factory;
        this.gson = gson;
        this.type = type;
        this.customConverters = customConverters;
    }

    static String keyOf(Type type) {
        if (type instanceof Class) {
            return ((Class<?>) type).getName();
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            StringBuilder key = new StringBuilder(keyOf(parameterized.getRawType()));
            // Only the first type argument counts, so Map<String, User> and Map<String, Game>
            // share one key; nested types recurse, and List<List<User>> gives
            // "java.util.List::java.util.List::com.example.User".
            key.append("::").append(keyOf(parameterized.getActualTypeArguments()[0]));
            return key.toString();
        }
        // Wildcards, type variables and generic arrays use their toString text, so they match only
        // an entry registered under exactly that text.
        return type.toString();
    }

    @Override
    @SuppressWarnings("unchecked")
    public T convert(ResponseBody value) throws IOException {
        try {
            // A registered converter wins over Gson; its result is cast to T without a check, so a
            // converter of the wrong type shows up as a ClassCastException where the caller uses
            // the value.
            BaseConverter<?, ?> converter = customConverters.get(keyOf(type));
            if (converter != null) {
                return (T) converter.convert(value);
            }
            return gson.fromJson(value.charStream(), type);
        } finally {
            // Closing in finally releases the body whether parsing succeeded or threw.
            value.close();
        }
    }
}
