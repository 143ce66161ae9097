/*
 * Implements LogProvider by forwarding each call to WFLogService, the Retrofit interface that
 * getServiceClass names for the base MeldelixApiBaseProvider, which exposes it as service. The app
 * id and social network id come from named injection in the main constructor, or are fixed
 * constants in the second one. Performance metrics are wrapped in a LogPerformanceRequest before
 * sending, while event batches and single events pass through unchanged.
 */
package com.meldelix.words2.log.data;

import com.google.gson.JsonObject;
import com.meldelix.words2.common.network.ServiceConverterFactory;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.words2.network.MeldelixApiBaseProvider;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetric;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Response;

import rx.Observable;

@Singleton
public class WFLogProvider extends MeldelixApiBaseProvider<WFLogService> implements LogProvider {
    /**
     * Sent as the app_id path segment on every request.
     */
    private final int appId;
    private final SocialUtil.SNID snid;

    @Override
    public Class<WFLogService> getServiceClass() {
        return WFLogService.class;
    }

    @Inject
    public WFLogProvider(@Named("meldelix_app_id") int appId, @Named("gwf_snid") SocialUtil.SNID sNID, @Named("dapi_base_url") String baseUrl, WFServiceConverterFactory wFServiceConverterFactory) {
        super(baseUrl, wFServiceConverterFactory);
        this.appId = appId;
        this.snid = sNID;
    }

    /**
     * Takes a ready client and converter factory instead of a base URL, and fixes appId and snid
     * rather than injecting them.
     */
    public WFLogProvider(OkHttpClient client, ServiceConverterFactory factory) {
        super(client, factory);
        this.appId = 5002535;
        this.snid = SocialUtil.SNID.GamesWithFriends;
    }

    @Override
    public Observable<Response<Void>> logPerformanceBatch(List<WFPerformanceMetric> list) {
        // snid.toString() fills the sn_id segment and getClientId() from the base class fills
        // client_id.
        return this.service
                .logPerfEvents(appId, getClientId(), snid.toString(), WFLogRequestBodyData.LogPerformanceRequest.create(list));
    }

    @Override
    public Observable<Response<Void>> logEventSingle(JsonObject jsonObject, String level) {
        // level becomes the {level} path segment, and jsonObject is sent as the body unchanged.
        return this.service
                .logEventSingle(appId, jsonObject, level);
    }

    @Override
    public Observable<Response<Void>> logEventBatch(WFBatchedLogRequestBody body) {
        // The batch body is posted as given, and its adapter writes it as {"data": [...]}.
        return this.service
                .logEventBatched(appId, body);
    }
}
