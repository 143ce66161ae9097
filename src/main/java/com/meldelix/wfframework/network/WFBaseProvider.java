/*
 * Builds Retrofit service proxies of type T for subclasses, all sharing one OkHttp client and one
 * serializer-backed converter factory that the static initializer sets up once, when the class is
 * first loaded. The static block adds the default-headers and session interceptors, lets the
 * running application add its debug interceptors, and sets a 30-second connect timeout. It then
 * picks the application's serializer, or a new Serializer when none is available. Each constructor
 * wires a Retrofit instance with the RxJava call adapter and stores the proxy for
 * getServiceClass() in service, while subclasses name the service interface and may add a
 * converter factory.
 */
package com.meldelix.wfframework.network;

import com.meldelix.toybox.network.ServiceConverterFactory;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.serialization.ISerializer;
import com.meldelix.wfframework.serialization.Serializer;
import com.meldelix.wwf2.free.DefaultHeadersInterceptor;
import com.meldelix.wwf2.free.SerializerConverterFactory;
import com.meldelix.wwf2.free.SessionInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public abstract class WFBaseProvider<T> {

    public String providerName;
    public final T service;

    private static OkHttpClient httpClient;
    private static SerializerConverterFactory converterFactory;
    static {
        // OkHttp runs application interceptors in the order they are added, so
        // DefaultHeadersInterceptor runs before SessionInterceptor, and both run before any debug
        // interceptors added below.
        OkHttpClient.Builder builder = (new OkHttpClient().newBuilder())
                .addInterceptor(new DefaultHeadersInterceptor())
                .addInterceptor(new SessionInterceptor())
        ;

        if (WFApplication.getInstance() != null) {
            // Add the application's debugging interceptors to the network stack.
            WFApplication.getInstance().addDebugInterceptors(builder);
        }

        // 30000 ms is 30 seconds; only the connect timeout is set, so read and write timeouts keep
        // OkHttp's defaults.
        builder.connectTimeout(30000L, TimeUnit.MILLISECONDS);

        httpClient = builder.build();

        ISerializer activeSerializer;
        if (WFApplication.getInstance() != null) {
            activeSerializer = WFApplication.getInstance().getSerializer();
        } else {
            activeSerializer = null;
        }
        // A new Serializer is used both when no application instance exists and when the
        // application returns a null serializer.
        activeSerializer = (activeSerializer == null) ? new Serializer() : activeSerializer;

        converterFactory = new SerializerConverterFactory(activeSerializer);
    }

    /**
     * getCustomConverterFactory and getServiceClass are called from here, before subclass fields
     * are initialised, so overrides must not rely on subclass instance state.
     */
    public WFBaseProvider(String name, String baseUrl) {
        providerName = name;

        Retrofit.Builder providerBuilder = (new Retrofit.Builder())
                .baseUrl(baseUrl).client(WFBaseProvider.httpClient);

        ServiceConverterFactory customConverterFactory = getCustomConverterFactory();
        // Retrofit asks converter factories in the order they were added, so a custom factory gets
        // the first chance at each type before the shared serializer factory.
        if (customConverterFactory != null) {
            providerBuilder.addConverterFactory(customConverterFactory);
        }

        providerBuilder.addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        Retrofit retrofit = providerBuilder.build();

        service = retrofit.create(getServiceClass());
    }

    /**
     * This path leaves providerName null and never calls getCustomConverterFactory; the given
     * client replaces the shared one, so the shared interceptors and timeout apply only if that
     * client already has them. A base URL is set because Retrofit's builder refuses to build
     * without one.
     */
    public WFBaseProvider(OkHttpClient preConfiguredHttpClient) {
        Retrofit retrofit = (new Retrofit.Builder())
                .baseUrl("http://wtf")
                .client(preConfiguredHttpClient)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        service = retrofit.create(getServiceClass());
    }

    /**
     * The default null tells the first constructor to add no extra converter.
     */
    public ServiceConverterFactory getCustomConverterFactory() {
        return null;
    }
    protected abstract Class<T> getServiceClass();

}
