/*
 * A GET of config with no parameters, whose answer is parsed into GetConfigCommandResult by the
 * provider's converter.
 */
package com.meldelix.wfframework.network.config;

import com.meldelix.wfframework.remoteservice.command.GetConfigCommandResult;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Retrofit service of the configuration resource.
 */
interface WFConfigService {

    @GET("config")
    Call<GetConfigCommandResult> fetchConfig();
}
