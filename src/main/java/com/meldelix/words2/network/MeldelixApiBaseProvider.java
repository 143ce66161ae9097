/*
 * Base for API providers: each subclass names a Retrofit service interface through
 * getServiceClass, and the constructor creates that service into the service field. A shared
 * OkHttpClient is built once in the static initializer with the auth interceptor, optional debug
 * and React Native interceptors, and a connect timeout. Constructors taking a base URL use that
 * shared client. Constructors taking an OkHttpClient use the caller's client with a placeholder
 * base URL. The user agent set through setUserAgent is read by the auth interceptor on every
 * request.
 */
package com.meldelix.words2.network;

import com.meldelix.toybox.BaseApplication;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.network.ServiceConverterFactory;
import com.meldelix.words2.reactnative.RNResponseInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class MeldelixApiBaseProvider<T> {
    protected final T service;

    /**
     * Built once when the class loads and shared by every provider constructed with a base URL.
     */
    private static OkHttpClient httpClient;
    private static GsonConverterFactory gsonConverterFactory;

    private static int clientId;
    private static String userAgent;

    static {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.addInterceptor(new MeldelixApiAuthInterceptor());

        // Set up debugging and React Native interceptors when the application instance exists.
        if (BaseApplication.getInstance() != null) {
            BaseApplication.getInstance().addDebugInterceptors(builder);
            // The React Native interceptor is added after the debug interceptors, inside the same
            // check for an application instance.
            builder.addInterceptor(new RNResponseInterceptor(Words2Application.getInstance().getRNHelper()));
        }

        // 30 * 1000 milliseconds gives a 30 second connect timeout. Read and write timeouts are
        // not set here.
        builder.connectTimeout(30 * 1000, TimeUnit.MILLISECONDS);

        httpClient = builder.build();
        gsonConverterFactory = GsonConverterFactory.create();
    }

    /**
     * Relative endpoint paths would resolve against the placeholder host, and only the given
     * converter factory is registered, with no Gson fallback.
     */
    public MeldelixApiBaseProvider(OkHttpClient httpClient, ServiceConverterFactory factory) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://wtf") // Retrofit requires a base URL to build
                .client(httpClient)
                .addConverterFactory(factory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        // getServiceClass is called during construction, before subclass fields are initialized,
        // so it must not depend on instance state.
        this.service = retrofit.create(getServiceClass());
    }

    protected MeldelixApiBaseProvider(String baseUrl, ServiceConverterFactory factory) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient);

        // Retrofit tries converter factories in the order they were added, so the custom factory
        // gets first choice and Gson handles the types it declines.
        retrofitBuilder.addConverterFactory(factory);
        retrofitBuilder.addConverterFactory(gsonConverterFactory);
        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        this.service = retrofitBuilder.build().create(getServiceClass());
    }

    protected MeldelixApiBaseProvider(String baseUrl) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient);

        retrofitBuilder.addConverterFactory(gsonConverterFactory);
        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        this.service = retrofitBuilder.build().create(getServiceClass());
    }

    /**
     * The caller's client replaces the shared one, so the auth interceptor and timeout from the
     * static block apply only if that client has its own.
     */
    public MeldelixApiBaseProvider(OkHttpClient httpClient) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl("http://wtf") // Retrofit requires a base URL to build
                .client(httpClient);

        retrofitBuilder.addConverterFactory(gsonConverterFactory);
        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        this.service = retrofitBuilder.build().create(getServiceClass());
    }

    /**
     * Static, so one value is shared by every provider.
     */
    public static void setClientId(int id) {
        clientId = id;
    }

    protected static int getClientId() {
        return clientId;
    }

    /**
     * Stays null until this is called, and the auth interceptor reads it on every request.
     */
    public static void setUserAgent(String agent) {
        userAgent = agent;
    }

    protected static String getUserAgent() {
        return userAgent;
    }

    protected abstract Class<T> getServiceClass();
}
