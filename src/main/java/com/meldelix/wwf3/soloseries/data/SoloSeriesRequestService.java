/*
 * Retrofit interface with one call that streams the body of a file whose absolute URL is given
 * with each request.
 */
package com.meldelix.wwf3.soloseries.data;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit service of SoloSeriesRequestProvider: fetches a file from a full url.
 */
interface SoloSeriesRequestService {

    @Streaming
    @GET
    Observable<ResponseBody> downloadFileWithDynamicUrl(@Url String fileUrl);
}
