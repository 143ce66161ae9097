/*
 * Retrofit interface for the experiment endpoint: a POST of the request body with the token in the
 * Authorization header, answered by a list of experiments.
 */
package com.meldelix.sdk.zlmc.network.experiment;

import com.meldelix.sdk.zlmc.experiment.Experiment;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The experiment service's REST API.
 */
interface ZExperimentService {

    @POST("experiments")
    Call<List<Experiment>> fetchExperiments(@Header("Authorization") String authorization,
                                            @Body FetchExperimentsRequestBody body);
}
