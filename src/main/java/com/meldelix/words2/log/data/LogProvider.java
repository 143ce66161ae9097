/*
 * Declares three log uploads: a batch of performance metrics, one event at a named level, and a
 * batch of events. Each returns an Rx Observable of a Retrofit response with no body.
 */
package com.meldelix.words2.log.data;

import com.google.gson.JsonObject;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetric;

import java.util.List;

import retrofit2.Response;

import rx.Observable;

public interface LogProvider {
    Observable<Response<Void>> logPerformanceBatch(List<WFPerformanceMetric> list);

    Observable<Response<Void>> logEventSingle(JsonObject jsonObject, String level);

    Observable<Response<Void>> logEventBatch(WFBatchedLogRequestBody body);
}
