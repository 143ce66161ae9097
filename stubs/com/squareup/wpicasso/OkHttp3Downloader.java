/* Stand-in for the renamed Picasso copy com.squareup.wpicasso (not served): hands on to Picasso (com.squareup.picasso). */
package com.squareup.wpicasso;

import okhttp3.OkHttpClient;

public class OkHttp3Downloader {

    final com.squareup.picasso.OkHttp3Downloader delegate;

    public OkHttp3Downloader(OkHttpClient client) {
        delegate = new com.squareup.picasso.OkHttp3Downloader(client);
    }
}
