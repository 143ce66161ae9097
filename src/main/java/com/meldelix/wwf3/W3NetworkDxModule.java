/*
 * Supplies the Dagger graph with one shared OkHttpClient named words_live_okhttp_client, and binds
 * DailyLoginBonusNetworkProvider to WFDailyLoginBonusProvider. To assemble the client, the
 * provider method chains static wrappers around okhttp3 calls. It creates a default client, turns
 * it into a builder, and passes that builder to the application for its debug and React Native
 * interceptors. It then adds a 30-second connect timeout and a 5 MB disk cache in the app cache
 * directory, and builds the client. Each wrapper logs the okhttp3 member it stands for, checks
 * whether okhttp3 is enabled, and times the real call between startMeasure and stopMeasure.
 */
package com.meldelix.wwf3;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.WFApplication;
import com.meldelix.wwf3.dailyloginbonus.data.DailyLoginBonusNetworkProvider;
import com.meldelix.wwf3.dailyloginbonus.data.WFDailyLoginBonusProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

@Module(includes = W3NetworkDxModule.Declarations.class)
public class W3NetworkDxModule {

    @Module
    public interface Declarations {
        /**
         * Any request for DailyLoginBonusNetworkProvider receives the injected
         * WFDailyLoginBonusProvider instance itself, with no wrapping object made.
         */
        @Binds
        DailyLoginBonusNetworkProvider bindDailyLoginBonusNetworkProvider(WFDailyLoginBonusProvider impl);
    }

    @Provides @Named("words_live_okhttp_client") @Singleton
    public OkHttpClient provideWordsLiveOkHttpClient(WFApplication application) {
        // A default client is created only so that its newBuilder call yields a builder with
        // OkHttp's default settings.
        OkHttpClient.Builder builder = safedkNewBuilder(safedkNewClient());

        // Both application hooks receive the same builder and their return values are not used, so
        // any interceptors they add must go onto this builder directly.
        application.addDebugInterceptors(builder);

        application.addReactNativeInterceptors(builder);

        // Connect timeout of 30 seconds.
        safedkConnectTimeout(builder, 30000L, TimeUnit.MILLISECONDS);

        // Set cache directory of okhttp
        safedkCache(builder, safedkNewCache(application.getCacheDir(), 5 * 1024 * 1024)); // 5 MB in cache

        // OkHttp's Builder setters change the builder they are called on, so the timeout and cache
        // stay in place even though the wrappers' return values above are ignored; build() then
        // fixes the settings into the client.
        return safedkBuild(builder);
    }

    // SafeDK-instrumented okhttp3 calls: each returns null when the okhttp3 SDK is disabled.

    public static Cache safedkNewCache(File directory, long maxSize) {
        // The descriptor strings name the wrapped okhttp3 member in JVM descriptor form, and the
        // same string goes to Logger, startMeasure and stopMeasure.
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Cache;-><init>(Ljava/io/File;J)V");
        // The enabled check comes before the timing calls, so a disabled okhttp3 records no
        // measurement.
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        // Only the wrapped constructor call sits between startMeasure and stopMeasure, so logging
        // and the enabled check are not part of the measured time.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("okhttp3", "Lokhttp3/Cache;-><init>(Ljava/io/File;J)V");
        // maxSize is in bytes; provideWordsLiveOkHttpClient passes 5 * 1024 * 1024 = 5,242,880.
        Cache cache = new Cache(directory, maxSize);
        instance.stopMeasure("Lokhttp3/Cache;-><init>(Ljava/io/File;J)V");
        return cache;
    }

    public static OkHttpClient safedkBuild(OkHttpClient.Builder builder) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/OkHttpClient$Builder;->build()Lokhttp3/OkHttpClient;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("okhttp3", "Lokhttp3/OkHttpClient$Builder;->build()Lokhttp3/OkHttpClient;");
        // build() creates the client from whatever settings the builder holds at this moment.
        OkHttpClient client = builder.build();
        instance.stopMeasure("Lokhttp3/OkHttpClient$Builder;->build()Lokhttp3/OkHttpClient;");
        return client;
    }

    public static OkHttpClient.Builder safedkCache(OkHttpClient.Builder builder, Cache cache) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/OkHttpClient$Builder;->cache(Lokhttp3/Cache;)Lokhttp3/OkHttpClient$Builder;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("okhttp3",
                "Lokhttp3/OkHttpClient$Builder;->cache(Lokhttp3/Cache;)Lokhttp3/OkHttpClient$Builder;");
        OkHttpClient.Builder result = builder.cache(cache);
        instance.stopMeasure("Lokhttp3/OkHttpClient$Builder;->cache(Lokhttp3/Cache;)Lokhttp3/OkHttpClient$Builder;");
        return result;
    }

    public static OkHttpClient.Builder safedkConnectTimeout(OkHttpClient.Builder builder, long timeout, TimeUnit unit) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/OkHttpClient$Builder;->connectTimeout(JLjava/util/concurrent/TimeUnit;)Lokhttp3/OkHttpClient$Builder;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("okhttp3",
                "Lokhttp3/OkHttpClient$Builder;->connectTimeout(JLjava/util/concurrent/TimeUnit;)Lokhttp3/OkHttpClient$Builder;");
        // timeout is read in the given unit, so the provider's 30000 with MILLISECONDS gives a
        // 30-second connect timeout.
        OkHttpClient.Builder result = builder.connectTimeout(timeout, unit);
        instance.stopMeasure("Lokhttp3/OkHttpClient$Builder;->connectTimeout(JLjava/util/concurrent/TimeUnit;)Lokhttp3/OkHttpClient$Builder;");
        return result;
    }

    public static OkHttpClient safedkNewClient() {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/OkHttpClient;-><init>()V");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("okhttp3", "Lokhttp3/OkHttpClient;-><init>()V");
        // This plain default client serves provideWordsLiveOkHttpClient only as the source of a
        // builder.
        OkHttpClient client = new OkHttpClient();
        instance.stopMeasure("Lokhttp3/OkHttpClient;-><init>()V");
        return client;
    }

    public static OkHttpClient.Builder safedkNewBuilder(OkHttpClient client) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/OkHttpClient;->newBuilder()Lokhttp3/OkHttpClient$Builder;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("okhttp3", "Lokhttp3/OkHttpClient;->newBuilder()Lokhttp3/OkHttpClient$Builder;");
        // newBuilder copies the client's settings into a fresh builder, so later changes to the
        // builder leave client untouched.
        OkHttpClient.Builder builder = client.newBuilder();
        instance.stopMeasure("Lokhttp3/OkHttpClient;->newBuilder()Lokhttp3/OkHttpClient$Builder;");
        return builder;
    }

}
