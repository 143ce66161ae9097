/*
 * OkHttp interceptor that times each call from just before it goes down the chain until its
 * response returns, then hands the request, start time and elapsed milliseconds to
 * NetworkLogManager for per-endpoint aggregation.
 */
package com.meldelix.words2.debuggingtools;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public class LoggingInterceptor implements Interceptor {
  NetworkLogManager logManager;

  @Inject
  public LoggingInterceptor(NetworkLogManager manager) {
    this.logManager = manager;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    long start = System.currentTimeMillis();
    Request request = chain.request();

    Response response = chain.proceed(request);

    long finish = System.currentTimeMillis();
    long duration = finish - start;
    logManager.addRequest(request, start, duration);
    return response;
  }
}
