/*
 * Turns the three cross-promo operations into request bodies and calls on the inherited service,
 * each passing the version string "v1". Every IRemoteServiceCallback is wrapped in a
 * WFServiceCallback before queueing. Construction passes the injected HTTP client, game type, base
 * URL and converter factory unchanged to WFBaseProvider. Results reach callers only through the
 * callbacks, and no method returns data directly.
 */
package com.meldelix.words2.xpromo.data;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustNetworkBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Sends the cross-promo requests through service and hands every call to safedkCallEnqueue.
 */
@Singleton
public class WFXPromoProvider extends WFBaseProvider<WFXPromoService> implements XPromoProvider {
    @Inject
    public WFXPromoProvider(@Named("wf_okhttp_client") OkHttpClient client,
                            @Named("game_type") String gameType,
                            @Named("base_url") String baseUrl,
                            WFServiceConverterFactory serviceConverterFactory) {
        super(client, gameType, baseUrl, serviceConverterFactory);
    }

    @Override
    public Class<WFXPromoService> getServiceClass() {
        // Returns the same interface type that WFBaseProvider is parameterized with here.
        return WFXPromoService.class;
    }

    @Override
    public void fetchXPromoSyncData(List<Long> gwfIds, IRemoteServiceCallback<WFXPromoSyncResult> callback) {
        // create wraps the ids list in a SyncDataRequest body.
        Call<WFXPromoSyncResult> call = service.fetchXpromoSyncData("v1",
                                                                     XPromoRequestBodyData.SyncDataRequest.create(gwfIds));
        safedkCallEnqueue(call, new WFServiceCallback<>(callback));
    }

    @Override
    public void activateXPromoMilestone(Long gameId, Long userId, String milestoneName, String gameName, IRemoteServiceCallback<String> callback) {
        // All four fields are set through the builder. gameName becomes the xpromo_game key when
        // serialized with this package's adapter.
        XPromoRequestBodyData.ActivateMilestoneRequest activateRequest = XPromoRequestBodyData.ActivateMilestoneRequest.builder()
                .setGameId(gameId)
                .setUserId(userId)
                .setMilestoneName(milestoneName)
                .setGameName(gameName).build();
        Call<String> call = service.activateXPromoMilestone("v1", activateRequest);
        safedkCallEnqueue(call, new WFServiceCallback<>(callback));
    }

    @Override
    public void acknowledgeXPromoReward(Long gameId, Long userId, Long milestoneId, IRemoteServiceCallback<String> callback) {
        XPromoRequestBodyData.AcknowledgeMilestoneDataRequest acknowledgeMilestoneDataRequest = XPromoRequestBodyData.AcknowledgeMilestoneDataRequest.builder()
                .setGameId(gameId)
                .setUserId(userId)
                .setMilestoneId(milestoneId).build();
        // The acknowledge body holds a list, so the single milestone is wrapped in a new
        // one-element list. With this package's adapters, ids 7, 9 and 3 give
        // {"milestones":[{"game_id":7,"user_id":9,"milestone_id":3}]}.
        List<XPromoRequestBodyData.AcknowledgeMilestoneDataRequest> acknowledgeMilestonesRequest = new ArrayList<>();
        acknowledgeMilestonesRequest.add(acknowledgeMilestoneDataRequest);
        Call<String> call = service.acknowledgeXPromoMilestone("v1", XPromoRequestBodyData.AcknowledgeMilestonesRequest.create(acknowledgeMilestonesRequest));
        safedkCallEnqueue(call, new WFServiceCallback<>(callback));
    }

    // Enqueues the call only while the retrofit2 SDK is enabled, measuring the time it takes.
    public static void safedkCallEnqueue(Call call, Callback callback) {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
        // When this returns early, the call is never started and the callback never fires, so the
        // caller gets no result or error.
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            return;
        }
        // The start and stop calls bracket only the hand-off to AdjustNetworkBridge. Both use the
        // same method label, so the two measurements pair up.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("retrofit2", "Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
        AdjustNetworkBridge.retrofitCall_enqueue(call, callback);
        instance.stopMeasure("Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
    }
}
