/*
 * Retrofit sends the request to the full url it is given, adding the request name header. The
 * Single emits the whole Response, so callers can read the HTTP status as well as the parsed body.
 */
package com.meldelix.wwf3.wordslive.data;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

import rx.Single;

/**
 * Retrofit service of WordsLiveRequestProvider: the Words Live game manifest, from a full url.
 * The second argument names the request ("GET " and its endpoint) in a header.
 */
interface WordsLiveRequestService {

    @GET
    Single<Response<WordsLiveManifestGameData>> getWordsLiveManifestData(@Url String manifestUrl,
                                                                         @Header("X-Request-Name") String requestName);
}
