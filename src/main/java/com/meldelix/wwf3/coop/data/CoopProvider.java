package com.meldelix.wwf3.coop.data;

import com.google.gson.JsonObject;

import retrofit2.Response;

import rx.Observable;

/**
 * Contract for co-op network calls, each returning an RxJava Observable of a party, move response,
 * raw JSON board data or bare HTTP response.
 */
public interface CoopProvider {
    Observable<CoopParty> joinAvailableParty();

    /**
     * Returns the Retrofit Response with an empty body, so callers judge success from its status.
     */
    Observable<Response<Void>> leavePartyById(long partyId);

    Observable<CoopParty> getPartyDataById(long partyId);

    Observable<CoopSendMoveResponse> sendMovePlayed(String gameboardData);

    Observable<JsonObject> getGameboardDataById(long words2GameId, long partyUserId);
}
