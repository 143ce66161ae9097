package com.meldelix.toybox.network;

import com.meldelix.toybox.BaseApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import com.meldelix.words2.network.MeldelixApiAuthInterceptor;

/**
 * Base API provider. Shares one HTTP client with the auth
 * interceptor and sets up the converters for each service.
 *
 */
public abstract class MeldelixApiBaseProvider<T> {

    /**
     * Built once when the class loads and shared by every provider that uses the URL constructor.
     */
    private static OkHttpClient           httpClient;
    private static GsonConverterFactory   gsonConverterFactory;

    private static int                    clientId;
    private static String                 authToken;

    public final T                        service;

    static {
        OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
        clientBuilder.addInterceptor(new MeldelixApiAuthInterceptor());
        // Debug interceptors are added only if the application instance exists when this class
        // first loads. They are never added afterwards.
        if(BaseApplication.getInstance() != null) {
            BaseApplication.getInstance().addDebugInterceptors(clientBuilder);
        }

        // 30000 ms is a 30 s connect timeout. Read and write timeouts keep OkHttp's defaults.
        clientBuilder.connectTimeout(30000, TimeUnit.MILLISECONDS);

        httpClient = clientBuilder.build();

        gsonConverterFactory = GsonConverterFactory.create();
    }

    /**
     * Synchronized on the class, so a token set on one thread is visible to getAuthToken on
     * another.
     */
    public static synchronized void setAuthToken(String token) {
        authToken = token;
    }

    public static synchronized String getAuthToken() {
        return authToken;
    }

    /**
     * Constructor that takes a valid REST url string.
     *
     */
    public MeldelixApiBaseProvider(String url) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(url)
                .client(httpClient);

        // Retrofit uses the first factory that returns a converter, so a custom factory added here
        // takes precedence over the shared Gson one. Both abstract methods run during
        // construction, before subclass fields are set.
        ServiceConverterFactory converterFactory = customConverterFactory();
        if(converterFactory != null) {
            builder.addConverterFactory(converterFactory);
        }
        builder.addConverterFactory(gsonConverterFactory);

        service = builder.build().create(getServiceClass());
    }

    /**
     * Constructor that takes a custom OkHttpClient.
     *
     */
    public MeldelixApiBaseProvider(OkHttpClient okHttpClient) {
        // Retrofit does not accept NULL urls even if the lower-layer will be using a custom client.
        final String dummyUrl = "http://wtf";

        // Relative endpoint paths resolve against this placeholder, so services built this way
        // need absolute URLs.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(dummyUrl)
                .client(okHttpClient);

        ServiceConverterFactory converterFactory = customConverterFactory();
        if(converterFactory != null) {
            builder.addConverterFactory(converterFactory);
        }
        builder.addConverterFactory(gsonConverterFactory);
        service = builder.build().create(getServiceClass());
    }

    /**
     * Method to setup the customConverterFactory.
     * Called from the constructor while the Retrofit instance is built;
     * the returned factory is added before the Gson one.
     *
     * @return the custom factory, or null for none
     */
    protected abstract ServiceConverterFactory customConverterFactory();

    /**
     * Get the service interface that Retrofit creates for this provider.
     *
     * @return the service interface class
     */
    protected abstract Class<T> getServiceClass();

    /**
     * Unlike the token accessors, these are not synchronized.
     */
    public static void setClientId(int value) {
        clientId = value;
    }

    public static int getClientId() {
        return clientId;
    }
}
