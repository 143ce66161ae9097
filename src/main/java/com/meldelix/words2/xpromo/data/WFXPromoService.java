/*
 * Declares the three POST calls of the cross-promo resource. Each returns an unexecuted Retrofit
 * Call, so the caller decides whether to run it synchronously or enqueue it. The sync call's body
 * is parsed into WFXPromoSyncResult, while activation and acknowledgement give a String result.
 */
package com.meldelix.words2.xpromo.data;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit service of the cross-promo resource; the version ("v1") is the first path segment.
 */
interface WFXPromoService {

    @POST("{version}/xpromo/sync")
    Call<WFXPromoSyncResult> fetchXpromoSyncData(@Path("version") String version,
                                                 @Body XPromoRequestBodyData.SyncDataRequest request);

    @POST("{version}/xpromo/activate_milestone")
    Call<String> activateXPromoMilestone(@Path("version") String version,
                                         @Body XPromoRequestBodyData.ActivateMilestoneRequest request);

    @POST("{version}/xpromo/acknowledge_milestones")
    Call<String> acknowledgeXPromoMilestone(@Path("version") String version,
                                            @Body XPromoRequestBodyData.AcknowledgeMilestonesRequest request);
}
