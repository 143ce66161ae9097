/* Stand-in for React Native's com.facebook.react.modules.network.OkHttpClientProvider (React Native can't run here): the one OkHttp client that React Native's modules share. */
package com.facebook.react.modules.network;

import okhttp3.OkHttpClient;

public class OkHttpClientProvider {
    private static OkHttpClient client;

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
