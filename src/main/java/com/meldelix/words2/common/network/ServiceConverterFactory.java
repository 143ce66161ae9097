/*
 * Plugs into Retrofit as its converter factory: the constructor builds one Gson from the type
 * adapter factories a provider supplies, keeps the serializer, then runs two subclass hooks,
 * addCustomResponseConverters and then configureGson. Every response type gets a
 * ServiceResponseBodyConverter that shares this Gson and the keyed map of custom converters. Every
 * request body goes through a ServiceRequestBodyConverter with the same Gson. Subclasses fill the
 * map through addCustomResponseConverter while the constructor runs.
 */
package com.meldelix.words2.common.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;
import com.meldelix.wwf2.free.ServiceRequestBodyConverter;
import com.meldelix.wwf2.free.ServiceResponseBodyConverter;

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

public class ServiceConverterFactory<Serializer> extends Converter.Factory {
  protected final static String className = ServiceConverterFactory.class.getSimpleName();

  /**
   * The UTF 8 charset.
   */
  private static final Charset utf8Charset = Charset.forName("UTF-8");
  /**
   * Returns the UTF 8 charset.
   *
   * @return UTF 8 charset
   */
  public static Charset getUtf8Charset() {
    return utf8Charset;
  }

  /**
   * The JSON media type.
   */
  private static final MediaType jsonMediaType = MediaType.parse("application/json; charset=UTF-8");

  /**
   * Returns the local MediaType for JSON.
   *
   * @return The MediaType for JSON
   */
  public static MediaType getJsonMediaType() {
    return jsonMediaType;
  }

  /**
   * Keyed by each converter's getKey(); the same map instance is handed to every response
   * converter, so entries added by the hook are seen by all of them.
   */
  private final Map<String, BaseConverter<?, ?>> customResponseConverters;

  private Gson gson;
  protected Serializer serializer;

  protected ServiceConverterFactory(Serializer serializer, GsonAdapterFactoryProvider gsonAdapterFactoryProvider) {
    this.customResponseConverters = new HashMap<>();

    // create the Gson
    GsonBuilder gsonBuilder = new GsonBuilder();
    // With a null provider no factories are registered and Gson keeps its default behaviour.
    configureGsonBuilder(gsonBuilder, gsonAdapterFactoryProvider);

    this.gson = gsonBuilder.create();
    // The serializer is assigned before the hooks run because overrides such as the one in
    // WFServiceConverterFactory pass it to the converters they create; assigning it after the hook
    // calls would hand those converters null.
    this.serializer = serializer;
    addCustomResponseConverters();
    configureGson(this.gson);
  }

  protected void configureGsonBuilder(GsonBuilder gsonBuilder, GsonAdapterFactoryProvider gsonAdapterFactoryProvider) {
    if (gsonAdapterFactoryProvider != null) {
      for (TypeAdapterFactory typeAdapterFactory : gsonAdapterFactoryProvider.getTypeAdapterFactories()) {
        gsonBuilder.registerTypeAdapterFactory(typeAdapterFactory);
      }
    }
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
    return new ServiceResponseBodyConverter<>(this, gson, type, customResponseConverters);
  }

  @Override public Converter<?, RequestBody> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    return new ServiceRequestBodyConverter<>(this, gson);
  }

  protected void addCustomResponseConverter(BaseConverter baseConverter) {
    String key = baseConverter.getKey();
    // A later converter with an equal key replaces the earlier one in the map.
    customResponseConverters.put(key, baseConverter);
  }

  protected void addCustomResponseConverters() {

  }

  /**
   * This method allows classes that extend this to configure globally the gson object.
   * You will be able to specify things such as custom type adapters or other custom formatting options.
   * This method is meant to be over-written.
   *
   * @param gson Gson object.
   */
  protected void configureGson(Gson gson) {

  }
}
