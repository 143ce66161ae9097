/*
 * Builds one Retrofit instance per provider from the given OkHttp client, base URL and converter
 * factory, adds RxJava call adapters, and creates the service proxy once in the constructor.
 */
package com.meldelix.words2.common.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public abstract class WFBaseProvider<Service> {
  protected String name;
  protected final Service service;

  protected WFBaseProvider(OkHttpClient httpClient, String name, String url, ServiceConverterFactory serviceConverterFactory) {
    this.name = name;
    Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl(url)
            .client(httpClient);

    builder.addConverterFactory(serviceConverterFactory);
    builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
    // getServiceClass runs during construction, so an override must not read subclass fields,
    // which are still unset at that point.
    this.service = builder.build().create(this.getServiceClass());
  }

  protected abstract Class<Service> getServiceClass();
}
