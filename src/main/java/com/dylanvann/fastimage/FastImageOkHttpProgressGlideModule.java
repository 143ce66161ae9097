/*
 * Registers a Glide loader for GlideUrl to InputStream that uses the React Native provider's
 * OkHttp client with an extra interceptor, and that interceptor wraps every response body in a
 * ProgressResponseBody. As the wrapped body is read, ProgressForwardingSource passes byte counts
 * to the single static ProgressDispatcher. The dispatcher looks up the FastImageProgressListener
 * that expect registered for that URL and posts throttled onProgress calls to the main thread. A
 * caller must call expect before the body is read for its progress to be reported, and forget
 * removes the registration. Calls into Glide, OkHttp, Okio and React Native go through static
 * helpers that log, check DexBridge.isSDKEnabled for the owning library, and time the call with
 * StartTimeStats, returning null, zero or an empty object when that library is disabled.
 */
package com.dylanvann.fastimage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.module.LibraryGlideModule;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.OkHttpNetworkBridge;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/**
 * Glide module to allow tracking progress of requests.
 */
@GlideModule
public class FastImageOkHttpProgressGlideModule extends LibraryGlideModule {

    /**
     * The one dispatcher that every wrapped response body reports to and that expect and forget
     * register with. It is assigned only in the static initializer, and only when the Glide SDK
     * check there passes, so otherwise it stays null.
     */
    private static ProgressDispatcher progressListener;

    static {
        Logger.d("Glide|SafeDK: Execution> Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule;-><clinit>()V");
        // Runs once when the class loads, so the dispatcher exists before any instance's
        // registerComponents builds the interceptor that captures it; its creation is timed under
        // the Glide SDK key.
        if (DexBridge.isSDKEnabled("com.bumptech.glide")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.bumptech.glide", "Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule;-><clinit>()V");
            initProgressListener();
            startTimeStats.stopMeasure("Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule;-><clinit>()V");
        }
    }

    /**
     * Replaces the shared dispatcher outright, so a second call would discard every URL
     * registration and stored bucket held by the previous one. Interceptors already built keep the
     * old instance, because createInterceptor received the field's value at registration time.
     */
    static void initProgressListener() {
        progressListener = new ProgressDispatcher();
    }

    /**
     * Builds the client from the inside out. It takes the React Native provider's client, copies
     * its configuration into a new builder so the provider's client is left unchanged, adds the
     * progress interceptor and builds. It then wraps the result in an OkHttpUrlLoader factory and
     * puts that in place of Glide's existing GlideUrl-to-InputStream loaders, so every GlideUrl
     * load passes through the interceptor.
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registryReplace(registry, GlideUrl.class, InputStream.class,
                newOkHttpUrlLoaderFactory(buildOkHttpClient(builderAddInterceptor(okHttpClientNewBuilder(getProviderOkHttpClient()),
                        createInterceptor(progressListener))))
        );
    }

    /**
     * Create an okhttp interceptor that will convert the response body into a
     * {@link ProgressResponseBody}.
     */
    private static Interceptor createInterceptor(final ProgressListener listener) {
        // Added with addInterceptor, so it runs as an application interceptor and wraps the final
        // response that OkHttp hands back to Glide.
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chainRequest(chain);
                // The request must proceed first, because only the returned response has a body to
                // wrap. Any IOException from the network propagates to Glide unchanged.
                Response response = chainProceed(chain, request);
                // The dispatcher key is the request's canonical URL string, so progress reaches a
                // listener only if the string given to expect equals this text exactly. Because
                // the original request's URL is used, redirects followed further down the chain do
                // not change the key.
                String url = httpUrlToString(requestUrl(request));
                // Builds a copy of the response that keeps its status and headers and replaces
                // only its body. No bytes are read here; counting starts only when Glide reads the
                // new body.
                return responseBuilderBuild(responseBuilderBody(responseNewBuilder(response),
                        newProgressResponseBody(url, getBody(response), listener)));
            }
        };
    }

    /**
     * Drops both the listener and the last dispatched bucket for the URL, so a later expect for
     * the same URL starts its throttling from scratch.
     */
    static void forget(String url) {
        progressListener.removeListener(url);
    }

    /**
     * Keeps at most one listener per URL, so a second call for the same URL replaces the first.
     * The call must come before the body is read, or the early reads go unreported.
     */
    static void expect(String url, FastImageProgressListener listener) {
        progressListener.addListener(url, listener);
    }

    /**
     * A response body that wraps another one and reports read progress to a {@link ProgressListener}.
     */
    static class ProgressResponseBody extends ResponseBody {
        /**
         * The URL key, the original body and the listener are fixed at construction. The wrapper
         * only adds counting on top of the original body's stream.
         */
        final String url;
        final ResponseBody responseBody;
        final ProgressListener listener;
        /**
         * Created on the first source() call and then cached, so repeated calls share one buffered
         * stream and one byte counter instead of restarting the count.
         */
        private BufferedSource bufferedSource;

        ProgressResponseBody(String url, ResponseBody responseBody, ProgressListener listener) {
            this.url = url;
            this.responseBody = responseBody;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            // Reports the same media type as the original body, so wrapping does not change what
            // the consumer sees.
            return contentTypeOf(responseBody);
        }

        @Override
        public long contentLength() {
            // OkHttp reports -1 here when the length is unknown, and that value reaches the
            // dispatcher unchanged as expectedLength.
            return contentLengthOf(responseBody);
        }

        @Override
        public BufferedSource source() {
            if (bufferedSource == null) {
                // The raw source is wrapped for counting before it is buffered. The counter
                // therefore sees each chunk the buffer pulls from the network, not each small read
                // the consumer makes.
                bufferedSource = okioBuffer(wrapSource(sourceOf(responseBody)));
            }

            return bufferedSource;
        }

        private Source wrapSource(Source source) {
            return newProgressForwardingSource(this, source);
        }

        /**
         * Returns null instead of a source when the Okio SDK check fails; otherwise it builds the
         * counting source tied to this body.
         */
        public static ProgressForwardingSource newProgressForwardingSource(ProgressResponseBody progressResponseBody, Source source) {
            Logger.d("Okio|SafeDK: Call> Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b$1;-><init>(Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;Lokio/Source;)V");
            if (!DexBridge.isSDKEnabled("okio"))
                return null;
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("okio", "Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b$1;-><init>(Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;Lokio/Source;)V");
            ProgressForwardingSource progressForwardingSource = new ProgressForwardingSource(progressResponseBody, source);
            startTimeStats.stopMeasure("Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b$1;-><init>(Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;Lokio/Source;)V");
            return progressForwardingSource;
        }

        public static BufferedSource okioBuffer(Source source) {
            Logger.d("Okio|SafeDK: Call> Lokio/Okio;->buffer(Lokio/Source;)Lokio/BufferedSource;");
            if (!DexBridge.isSDKEnabled("okio"))
                return null;
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("okio", "Lokio/Okio;->buffer(Lokio/Source;)Lokio/BufferedSource;");
            BufferedSource buffer = Okio.buffer(source);
            startTimeStats.stopMeasure("Lokio/Okio;->buffer(Lokio/Source;)Lokio/BufferedSource;");
            return buffer;
        }

        /**
         * Returns 0 instead of the body's length when the OkHttp SDK check fails.
         */
        public static long contentLengthOf(ResponseBody responseBody) {
            Logger.d("OkHttp|SafeDK: Call> Lokhttp3/ResponseBody;->contentLength()J");
            if (!DexBridge.isSDKEnabled("okhttp3"))
                return (long) 0;
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("okhttp3", "Lokhttp3/ResponseBody;->contentLength()J");
            long contentLength = responseBody.contentLength();
            startTimeStats.stopMeasure("Lokhttp3/ResponseBody;->contentLength()J");
            return contentLength;
        }

        public static MediaType contentTypeOf(ResponseBody responseBody) {
            Logger.d("OkHttp|SafeDK: Call> Lokhttp3/ResponseBody;->contentType()Lokhttp3/MediaType;");
            if (!DexBridge.isSDKEnabled("okhttp3"))
                return null;
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("okhttp3", "Lokhttp3/ResponseBody;->contentType()Lokhttp3/MediaType;");
            MediaType contentType = responseBody.contentType();
            startTimeStats.stopMeasure("Lokhttp3/ResponseBody;->contentType()Lokhttp3/MediaType;");
            return contentType;
        }

        /**
         * Gets the original body's stream through
         * OkHttpNetworkBridge.retrofitExceptionCatchingRequestBody_source instead of calling
         * source() directly. Like the other helpers, it returns null when the OkHttp SDK check
         * fails.
         */
        public static BufferedSource sourceOf(ResponseBody responseBody) {
            Logger.d("OkHttp|SafeDK: Call> Lokhttp3/ResponseBody;->source()Lokio/BufferedSource;");
            if (!DexBridge.isSDKEnabled("okhttp3"))
                return null;
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("okhttp3", "Lokhttp3/ResponseBody;->source()Lokio/BufferedSource;");
            BufferedSource retrofitExceptionCatchingRequestBody_source = OkHttpNetworkBridge.retrofitExceptionCatchingRequestBody_source(responseBody);
            startTimeStats.stopMeasure("Lokhttp3/ResponseBody;->source()Lokio/BufferedSource;");
            return retrofitExceptionCatchingRequestBody_source;
        }
    }

    /**
     * A {@link ProgressListener} that can listen for an image from a particular url and
     * notify a target {@link FastImageProgressListener} of incremental changes in download progress
     * via a {@link Handler} on the application's main thread.
     */
    static class ProgressDispatcher implements ProgressListener {

        /**
         * Keyed weakly, so an entry can vanish once no strong reference remains to the exact
         * String given to expect. Lookups with an equal string built by the interceptor do not
         * keep the entry alive.
         */
        private final Map<String, FastImageProgressListener> listeners = new WeakHashMap<>();
        /**
         * The last bucket index dispatched for each URL, which shouldDispatch uses to skip updates
         * that stay in the same bucket. It is a plain map, so entries leave only through
         * removeListener.
         */
        private final Map<String, Long> lastPercentages = new HashMap<>();
        /**
         * Every onProgress call is posted here, so listeners run on the main thread after update
         * has returned and outside the dispatcher lock.
         */
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        /**
         * All three entry points lock the dispatcher, because update runs on the thread reading
         * the body while expect and forget come from other threads.
         */
        synchronized void removeListener(String url) {
            listeners.remove(url);
            lastPercentages.remove(url);
        }

        synchronized void addListener(String url, FastImageProgressListener listener) {
            listeners.put(url, listener);
        }

        @Override
        public synchronized void update(final String url, final long bytesRead, final long expectedLength) {
            // With no registered listener, nothing is dispatched and no bucket is stored.
            final FastImageProgressListener listener = listeners.get(url);

            if (listener == null) {
                return;
            }

            // Completion is detected when bytesRead reaches expectedLength. The listener is
            // unregistered first, but the captured reference still receives this last update. When
            // the length is unknown (-1), the very first read already meets this condition, so
            // that one update is delivered and every later read finds no listener.
            if (expectedLength <= bytesRead) {
                removeListener(url);
            }

            final float granularityPercentage = listener.getGranularityPercentage();
            // This call is made under the lock and may record the new bucket as a side effect.
            final boolean shouldDispatch = shouldDispatch(url, bytesRead, expectedLength, granularityPercentage);

            if (shouldDispatch) {
                // The values are captured as finals, so the posted callback reports the counts
                // from this read even if more bytes arrive before the main thread runs it.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(url, bytesRead, expectedLength);
                    }
                });
            }
        }

        private boolean shouldDispatch(String url, long bytesRead, long expectedLength, float granularityPercentage) {
            // Granularity 0 turns throttling off. A zero-byte count and the complete state always
            // pass, so the listener sees both ends of the download whatever the granularity.
            if (granularityPercentage == 0.0f || bytesRead == 0 || expectedLength == bytesRead) {
                return true;
            }
            // Progress is reduced to a bucket index, the percentage divided by granularity and
            // truncated. With expectedLength 2000 and granularity 5, 190 bytes gives 9.5 / 5 =
            // 1.9, which is bucket 1. Then 210 bytes gives 10.5 / 5 = 2.1, which is bucket 2; that
            // differs from the stored 1, so it dispatches.
            long percentage = (long) (bytesRead * 100.0f / expectedLength / granularityPercentage);
            Long lastPercentage = lastPercentages.get(url);
            // The first counted update for a URL always dispatches. After that, only a change of
            // bucket dispatches, so apart from the zero and complete cases each bucket reaches the
            // listener at most once.
            if (lastPercentage == null || percentage != lastPercentage) {
                lastPercentages.put(url, percentage);
                return true;
            }
            return false;
        }
    }

    /**
     * A progress listener to receive progress update information while an image is being loaded.
     */
    interface ProgressListener {

        /**
         * Provides an update with the current number of bytes downloaded and the total number of bytes in
         * the image.
         */
        void update(String url, long bytesRead, long expectedLength);
    }

    /**
     * Wraps the client as the Call.Factory that Glide's OkHttp loader uses to issue each request.
     * Returns null when the Glide SDK check fails.
     */
    public static OkHttpUrlLoader.Factory newOkHttpUrlLoaderFactory(Call.Factory factory) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/integration/okhttp3/OkHttpUrlLoader$Factory;-><init>(Lokhttp3/Call$Factory;)V");
        if (!DexBridge.isSDKEnabled("com.bumptech.glide"))
            return null;
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/integration/okhttp3/OkHttpUrlLoader$Factory;-><init>(Lokhttp3/Call$Factory;)V");
        OkHttpUrlLoader.Factory factory2 = new OkHttpUrlLoader.Factory(factory);
        startTimeStats.stopMeasure("Lcom/bumptech/glide/integration/okhttp3/OkHttpUrlLoader$Factory;-><init>(Lokhttp3/Call$Factory;)V");
        return factory2;
    }

    /**
     * Glide's replace removes the loaders already registered for the two classes before adding
     * this factory, so the previously registered GlideUrl loaders are no longer used for that
     * pair.
     */
    public static Registry registryReplace(Registry registry, Class cls, Class cls2, ModelLoaderFactory modelLoaderFactory) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/Registry;->replace(Ljava/lang/Class;Ljava/lang/Class;Lcom/bumptech/glide/load/model/ModelLoaderFactory;)Lcom/bumptech/glide/Registry;");
        if (!DexBridge.isSDKEnabled("com.bumptech.glide"))
            return null;
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/Registry;->replace(Ljava/lang/Class;Ljava/lang/Class;Lcom/bumptech/glide/load/model/ModelLoaderFactory;)Lcom/bumptech/glide/Registry;");
        Registry replace = registry.replace(cls, cls2, modelLoaderFactory);
        startTimeStats.stopMeasure("Lcom/bumptech/glide/Registry;->replace(Ljava/lang/Class;Ljava/lang/Class;Lcom/bumptech/glide/load/model/ModelLoaderFactory;)Lcom/bumptech/glide/Registry;");
        return replace;
    }

    /**
     * Adds the interceptor to the builder's application interceptors. Returns null instead of the
     * builder when the OkHttp SDK check fails.
     */
    public static OkHttpClient.Builder builderAddInterceptor(OkHttpClient.Builder builder, Interceptor interceptor) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/OkHttpClient$Builder;->addInterceptor(Lokhttp3/Interceptor;)Lokhttp3/OkHttpClient$Builder;");
        if (!DexBridge.isSDKEnabled("okhttp3"))
            return null;
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("okhttp3", "Lokhttp3/OkHttpClient$Builder;->addInterceptor(Lokhttp3/Interceptor;)Lokhttp3/OkHttpClient$Builder;");
        OkHttpClient.Builder addInterceptor = builder.addInterceptor(interceptor);
        startTimeStats.stopMeasure("Lokhttp3/OkHttpClient$Builder;->addInterceptor(Lokhttp3/Interceptor;)Lokhttp3/OkHttpClient$Builder;");
        return addInterceptor;
    }

    public static OkHttpClient buildOkHttpClient(OkHttpClient.Builder builder) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/OkHttpClient$Builder;->build()Lokhttp3/OkHttpClient;");
        if (!DexBridge.isSDKEnabled("okhttp3"))
            return null;
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("okhttp3", "Lokhttp3/OkHttpClient$Builder;->build()Lokhttp3/OkHttpClient;");
        OkHttpClient build = builder.build();
        startTimeStats.stopMeasure("Lokhttp3/OkHttpClient$Builder;->build()Lokhttp3/OkHttpClient;");
        return build;
    }

    /**
     * Fetches React Native's shared client, so image requests start from the same configuration.
     * Returns null when the React Native SDK check fails.
     */
    public static OkHttpClient getProviderOkHttpClient() {
        Logger.d("ReactNative|SafeDK: Call> Lcom/facebook/react/modules/network/OkHttpClientProvider;->getOkHttpClient()Lokhttp3/OkHttpClient;");
        if (!DexBridge.isSDKEnabled("com.facebook.react"))
            return null;
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.react", "Lcom/facebook/react/modules/network/OkHttpClientProvider;->getOkHttpClient()Lokhttp3/OkHttpClient;");
        OkHttpClient okHttpClient = OkHttpClientProvider.getOkHttpClient();
        startTimeStats.stopMeasure("Lcom/facebook/react/modules/network/OkHttpClientProvider;->getOkHttpClient()Lokhttp3/OkHttpClient;");
        return okHttpClient;
    }

    /**
     * newBuilder copies the existing client's configuration, so the interceptor added afterwards
     * applies only to the client built from this builder.
     */
    public static OkHttpClient.Builder okHttpClientNewBuilder(OkHttpClient okHttpClient) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/OkHttpClient;->newBuilder()Lokhttp3/OkHttpClient$Builder;");
        if (!DexBridge.isSDKEnabled("okhttp3"))
            return null;
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("okhttp3", "Lokhttp3/OkHttpClient;->newBuilder()Lokhttp3/OkHttpClient$Builder;");
        OkHttpClient.Builder newBuilder = okHttpClient.newBuilder();
        startTimeStats.stopMeasure("Lokhttp3/OkHttpClient;->newBuilder()Lokhttp3/OkHttpClient$Builder;");
        return newBuilder;
    }

    /**
     * Wraps a response body for counting. Returns null instead of the wrapper when the OkHttp SDK
     * check fails.
     */
    public static ProgressResponseBody newProgressResponseBody(String str, ResponseBody responseBody, ProgressListener progressListener) {
        Logger.d("OkHttp|SafeDK: Call> Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;-><init>(Ljava/lang/String;Lokhttp3/ResponseBody;Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$c;)V");
        if (!DexBridge.isSDKEnabled("okhttp3"))
            return null;
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("okhttp3", "Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;-><init>(Ljava/lang/String;Lokhttp3/ResponseBody;Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$c;)V");
        ProgressResponseBody progressResponseBody = new ProgressResponseBody(str, responseBody, progressListener);
        startTimeStats.stopMeasure("Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;-><init>(Ljava/lang/String;Lokhttp3/ResponseBody;Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$c;)V");
        return progressResponseBody;
    }

    /**
     * When the OkHttp SDK check fails, the result comes from DexBridge.generateEmptyObject instead
     * of the URL text.
     */
    public static String httpUrlToString(HttpUrl httpUrl) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/HttpUrl;->toString()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("okhttp3"))
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("okhttp3", "Lokhttp3/HttpUrl;->toString()Ljava/lang/String;");
        String httpUrl2 = httpUrl.toString();
        startTimeStats.stopMeasure("Lokhttp3/HttpUrl;->toString()Ljava/lang/String;");
        return httpUrl2;
    }

    /**
     * An IOException from the chain passes straight through, and in that case the stop measurement
     * is not reached.
     */
    public static Response chainProceed(Interceptor.Chain chain, Request request) throws IOException {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Interceptor$Chain;->proceed(Lokhttp3/Request;)Lokhttp3/Response;");
        if (!DexBridge.isSDKEnabled("okhttp3"))
            return null;
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("okhttp3", "Lokhttp3/Interceptor$Chain;->proceed(Lokhttp3/Request;)Lokhttp3/Response;");
        Response proceed = chain.proceed(request);
        startTimeStats.stopMeasure("Lokhttp3/Interceptor$Chain;->proceed(Lokhttp3/Request;)Lokhttp3/Response;");
        return proceed;
    }

    public static Request chainRequest(Interceptor.Chain chain) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Interceptor$Chain;->request()Lokhttp3/Request;");
        if (!DexBridge.isSDKEnabled("okhttp3"))
            return null;
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("okhttp3", "Lokhttp3/Interceptor$Chain;->request()Lokhttp3/Request;");
        Request request = chain.request();
        startTimeStats.stopMeasure("Lokhttp3/Interceptor$Chain;->request()Lokhttp3/Request;");
        return request;
    }

    public static HttpUrl requestUrl(Request request) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Request;->url()Lokhttp3/HttpUrl;");
        if (!DexBridge.isSDKEnabled("okhttp3"))
            return null;
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("okhttp3", "Lokhttp3/Request;->url()Lokhttp3/HttpUrl;");
        HttpUrl url = request.url();
        startTimeStats.stopMeasure("Lokhttp3/Request;->url()Lokhttp3/HttpUrl;");
        return url;
    }

    public static Response.Builder responseBuilderBody(Response.Builder builder, ResponseBody responseBody) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Response$Builder;->body(Lokhttp3/ResponseBody;)Lokhttp3/Response$Builder;");
        if (!DexBridge.isSDKEnabled("okhttp3"))
            return null;
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("okhttp3", "Lokhttp3/Response$Builder;->body(Lokhttp3/ResponseBody;)Lokhttp3/Response$Builder;");
        Response.Builder body = builder.body(responseBody);
        startTimeStats.stopMeasure("Lokhttp3/Response$Builder;->body(Lokhttp3/ResponseBody;)Lokhttp3/Response$Builder;");
        return body;
    }

    public static Response responseBuilderBuild(Response.Builder builder) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Response$Builder;->build()Lokhttp3/Response;");
        if (!DexBridge.isSDKEnabled("okhttp3"))
            return null;
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("okhttp3", "Lokhttp3/Response$Builder;->build()Lokhttp3/Response;");
        Response build = builder.build();
        startTimeStats.stopMeasure("Lokhttp3/Response$Builder;->build()Lokhttp3/Response;");
        return build;
    }

    /**
     * The body returned here becomes the original body inside the ProgressResponseBody built by
     * the interceptor.
     */
    public static ResponseBody getBody(Response response) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Response;->body()Lokhttp3/ResponseBody;");
        if (!DexBridge.isSDKEnabled("okhttp3"))
            return null;
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("okhttp3", "Lokhttp3/Response;->body()Lokhttp3/ResponseBody;");
        ResponseBody body = response.body();
        startTimeStats.stopMeasure("Lokhttp3/Response;->body()Lokhttp3/ResponseBody;");
        return body;
    }

    public static Response.Builder responseNewBuilder(Response response) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Response;->newBuilder()Lokhttp3/Response$Builder;");
        if (!DexBridge.isSDKEnabled("okhttp3"))
            return null;
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("okhttp3", "Lokhttp3/Response;->newBuilder()Lokhttp3/Response$Builder;");
        Response.Builder newBuilder = response.newBuilder();
        startTimeStats.stopMeasure("Lokhttp3/Response;->newBuilder()Lokhttp3/Response$Builder;");
        return newBuilder;
    }
}
