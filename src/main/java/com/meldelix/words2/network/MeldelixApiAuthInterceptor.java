/*
 * OkHttp interceptor that rebuilds each outgoing request with the user agent held by
 * MeldelixApiBaseProvider. When the ZLMC manager has a cached token, it also adds an Authorization
 * header, then passes the request down the chain.
 */
package com.meldelix.words2.network;

import android.text.TextUtils;

import com.meldelix.words2.W2ComponentProvider;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MeldelixApiAuthInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();

        Request.Builder newRequest = request.newBuilder()
                .header("User-Agent", MeldelixApiBaseProvider.getUserAgent());

        // The token is fetched on every request, so a newly cached token applies to the next call.
        String zlmcToken = W2ComponentProvider.get().provideZLMCManager().getCachedAuthToken();

        if (!TextUtils.isEmpty(zlmcToken)) {
            newRequest.header("Authorization", zlmcToken);
        }

        // The URL is copied without changes, so the request keeps its original address.
        HttpUrl.Builder oldUrl = request.url().newBuilder();

        Request zlmcRequest = newRequest.url(oldUrl.build()).build();

        return chain.proceed(zlmcRequest);
    }
}
