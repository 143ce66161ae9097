/*
 * Sets Glide's memory cache sizes from Config values and sends all of Glide's URL loading through
 * an OkHttp client whose interceptor rewrites each request and response. A request whose URL
 * contains the injected base URL gets device and product headers, plus authentication headers when
 * a user is signed in. Any other request only gets a no-cache header. Glide calls applyOptions and
 * registerComponents itself, and registerComponents fills the injected fields that the interceptor
 * later reads on every request.
 */
package com.meldelix.words2.reactnative;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@GlideModule
public final class WFGlideModule extends AppGlideModule {
    @Inject
    @Named("user_agent")
    String userAgent;

    @Inject
    @Named("base_url")
    String baseUrl;

    @Inject
    FacebookManager facebookManager;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Modify the memory cache sizes.
        final float bitmapPoolSizeLowMemoryMultiplier = Config.getGlideBitmapCacheLowEndMemorySize();
        final float memoryCacheSizeMultiplier = Config.getGlideBitmapCacheMemorySize();
        builder.setMemorySizeCalculator(new MemorySizeCalculator.Builder(context)
                .setLowMemoryMaxSizeMultiplier(bitmapPoolSizeLowMemoryMultiplier)
                .setMaxSizeMultiplier(memoryCacheSizeMultiplier)
                .build());
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        super.registerComponents(context, glide, registry);
        final String deviceIdCompat = CurrentDevice.getDeviceIdCompat(context);
        // Spaces are replaced with %20 so the header values carry no raw spaces; for example a
        // model of "Pixel 4" is sent as "Pixel%204".
        final String deviceOS = CurrentDevice.getOSVersion().replace(" ", "%20");
        final String deviceModel = CurrentDevice.getModel().replace(" ", "%20");
        // Injection must happen before any request is intercepted, because the interceptor reads
        // baseUrl, userAgent and facebookManager; a null baseUrl would make the contains check
        // throw.
        W2ComponentProvider.get().inject(this);

        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                final Response response;

                // This is a plain substring test on the whole URL string, so the base URL may
                // appear anywhere in it, including in a query parameter.
                if (!chain.request().url().toString().contains(baseUrl)) {
                    // Make non gwf requests bypass cache
                    response = chain.proceed(chain.request().newBuilder().addHeader("Cache-Control", "no-cache").build());
                } else {
                    // Only append gwf headers for base_url requests
                    Request.Builder requestBuilder = chain.request()
                            .newBuilder()
                            .addHeader("User-Agent", userAgent)
                            .addHeader("Device-OS", deviceOS)
                            .addHeader("Device-Id", deviceIdCompat)
                            .addHeader("Device-Model", deviceModel)
                            .addHeader("Device-Platform", "Android")
                            .addHeader("X-Product", userAgent)
                            .addHeader("Cache-Control", "no-cache");

                    // The user is looked up again on every request, so sign-in and sign-out take
                    // effect without rebuilding the client.
                    User user = null;

                    try {
                        user = WFApplication.getInstance().getUserCenter().getUser();
                    } catch (UserNotFoundException e) {
                        // No signed-in user: send the request without user headers.
                    }

                    if (user != null) {
                        final String encodedAuth = user.getEncodedAuthentication();
                        if (encodedAuth != null) {
                            requestBuilder.addHeader("Gwf-Authorization", encodedAuth);
                        }

                        // Each credential below is added independently and only when present, so a
                        // signed-in user may send any subset of these headers.
                        final String authToken = W2ComponentProvider.get().provideZLMCManager().getCachedAuthToken();

                        if (authToken != null) {
                            requestBuilder.addHeader("Authorization", authToken);
                        }

                        // The access token is sent only when it exists and the session is still
                        // valid; a stored but expired token is left out.
                        if (facebookManager.getAccessToken() != null && facebookManager.isSessionValid()) {
                            requestBuilder.addHeader("X-Access-Token", facebookManager.getAccessToken());
                        }

                        if (user.getGWFCookie() != null) {
                            requestBuilder.addHeader("Cookie", user.getGWFCookie());
                        }
                    }

                    response = chain.proceed(requestBuilder.build());
                }

                // header() replaces rather than appends, so every response in both branches ends
                // up with exactly one Cache-Control of no-cache, overriding whatever the server
                // sent.
                return response.newBuilder().header("Cache-Control", "no-cache").build();
            }
        }).build();

        // Replacing, rather than appending, the GlideUrl loader makes every GlideUrl load use this
        // client instead of Glide's default network stack.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }

}
