/*
 * Retrofit-backed client for the Words Live manifest request. The base class receives the named
 * OkHttp client, game type, base URL and converter factory, and it supplies the service field used
 * below. The single request method returns an RxJava Single of the raw Retrofit Response, so
 * callers are left to check the HTTP status.
 */
package com.meldelix.wwf3.wordslive.data;

import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Response;

import rx.Single;

/**
 * getServiceClass tells the base class which Retrofit interface service implements.
 */
@Singleton
public class WordsLiveRequestProvider extends WFBaseProvider<WordsLiveRequestService> {
  @Inject
  WordsLiveRequestProvider(
      @Named("words_live_okhttp_client") OkHttpClient client,
      @Named("game_type") String gameType,
      @Named("base_url") String baseURL,
      WFServiceConverterFactory wfServiceConverterFactory) {
    super(client, gameType, baseURL, wfServiceConverterFactory);
  }

  @Override
  public Class<WordsLiveRequestService> getServiceClass() {
    return WordsLiveRequestService.class;
  }

  Single<Response<WordsLiveManifestGameData>> getWordsLiveManifestData(String manifestURL) {
    // The second argument is a constant string that is the same on every call, and only the first
    // argument varies.
    return service
        .getWordsLiveManifestData(manifestURL, "GET " + "https://quizshow.example/Manifest/client_manifest");
  }
}
