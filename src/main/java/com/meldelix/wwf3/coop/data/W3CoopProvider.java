/*
 * Wraps co-op party, game-board, leave and move calls on the inherited `service` as RxJava 1
 * Observables, adding retries to most calls and logging each outcome. Each public method builds
 * the service call, may attach `retryWhen` with `RetryWithDelay`, then hangs
 * `doOnNext`/`doOnError` hooks that forward to the two private helpers at the bottom. Those
 * helpers report to `CoopZLogHelper` only when `mIsSplunkEnabled` is true, and they prefix each
 * endpoint path with `mBaseUrl`. Gson parses the outgoing move string and re-serialises responses
 * for the log.
 */
package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.common.network.utils.RetryWithDelay;
import com.meldelix.wwf3.coop.CoopZLogHelper;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.Response;

import rx.Observable;

public class W3CoopProvider extends WFBaseProvider<CoopService> implements CoopProvider {
    private static final int RETRY_DELAY_IN_MILLIS = 4000;
    private static final int MAX_RETRY_COUNT = 2;
    /**
     * Sent as the third argument of every game-board request.
     */
    private static final int INCLUDE_OVER = 1;

    /**
     * Public so other code can reuse the same party query value sent with the join request.
     */
    public static final String PARTY_QUERY = "WordPartyGame";
    private static final String GAME_QUERY = "WordCoopGame";

    private final Gson mGson;
    private final CoopEOSConfig mCoopEOSConfig;
    private final CoopZLogHelper mZLogHelper;
    /**
     * Read once in the constructor, so a later change to the config's logging setting is not seen
     * by this instance.
     */
    private final boolean mIsSplunkEnabled;
    private final String mBaseUrl;

    /**
     * Both `coopEOSConfig` and `eosConfig` are `CoopEOSConfig`. The first is kept for team size,
     * and the second is only read for the logging flag. `baseURL` goes to the superclass and is
     * also kept for building log URLs.
     */
    @Inject
    public W3CoopProvider(@Named("game_type") String gameType,
                          @Named("base_url") String baseURL,
                          @Named("wf_okhttp_client") OkHttpClient okHttpClient,
                          CoopEOSConfig coopEOSConfig,
                          CoopZLogHelper zLogHelper,
                          CoopEOSConfig eosConfig,
                          @Named("w3_autovalue_gson") Gson gson,
                          WFServiceConverterFactory serviceConverterFactory) {
        super(okHttpClient, gameType, baseURL, serviceConverterFactory);

        mCoopEOSConfig = coopEOSConfig;
        mZLogHelper = zLogHelper;
        mGson = gson;
        mBaseUrl = baseURL;
        mIsSplunkEnabled = eosConfig.isSplunkLoggingEnabled();
    }

    @Override
    public Class<CoopService> getServiceClass() {
        return CoopService.class;
    }

    /**
     * There is no `retryWhen` here, so a failed join fails on the first error. On success the
     * party id and JSON are logged with a null request, and on failure the configured team size is
     * logged as the argument string.
     */
    @Override
    public Observable<CoopParty> joinAvailableParty() {
        return service.joinAvailableParty(PARTY_QUERY,
                                                  JoinPartyRequestBody.create(mCoopEOSConfig.getTeamSize()))
                .doOnNext(party -> zLogNetworkErrorNetworkResponse(party.id(),
                                                                   "parties/any",
                                                                   null,
                                                                   mGson.toJson(party)))
                .doOnError(e -> zLogNetworkErrorNetworkError("parties/any",
                                                             String.valueOf(mCoopEOSConfig.getTeamSize()),
                                                             e));
    }

    /**
     * `retryWhen` sits before the hooks, so `doOnError` only sees an error once `RetryWithDelay`
     * gives up, and errors from earlier attempts are not logged.
     */
    @Override
    public Observable<CoopParty> getPartyDataById(long partyId) {
        return service.getPartyDataById(partyId)
                .retryWhen(new RetryWithDelay(MAX_RETRY_COUNT, RETRY_DELAY_IN_MILLIS))
                .doOnNext(party -> zLogNetworkErrorNetworkResponse(party.id(),
                                                                   "parties/{party_id}",
                                                                   null,
                                                                   mGson.toJson(party)))
                .doOnError(e -> zLogNetworkErrorNetworkError("parties/{party_id}",
                                            String.valueOf(partyId),
                                            e));
    }

    /**
     * Only `gameId` reaches the service, and `partyId` is used solely to tag the log entry. The
     * whole response array is logged, then `map` keeps element 0. An empty array makes `get(0)`
     * throw inside `map`; that error reaches the subscriber but is not logged, because `doOnError`
     * sits upstream of `map`.
     */
    @Override
    public Observable<JsonObject> getGameboardDataById(long partyId, long gameId) {
        return service.getGameboardDataById(gameId, GAME_QUERY, INCLUDE_OVER)
                .retryWhen(new RetryWithDelay(MAX_RETRY_COUNT, RETRY_DELAY_IN_MILLIS))
                .doOnNext(gbs -> zLogNetworkErrorNetworkResponse(partyId,
                                                                 "games/show_multiple",
                                                                 null,
                                                                 mGson.toJson(gbs)))
                .doOnError(e -> zLogNetworkErrorNetworkError("games/show_multiple",
                                            String.valueOf(gameId),
                                            e))
                .map(resultArray -> resultArray.get(0).getAsJsonObject());
    }

    /**
     * This method has no retry and no success log. It returns the raw `Response`, so the caller
     * must inspect the status itself.
     */
    @Override
    public Observable<Response<Void>> leavePartyById(long partyId) {
        return service.leavePartyById(partyId)
                .doOnError(e -> zLogNetworkErrorNetworkError("parties/{party_id}/leave",
                                                             String.valueOf(partyId),
                                                             e));
    }

    /**
     * `fromJson` runs when this method is called, not on subscription, so a malformed move string
     * throws from here rather than arriving as an Observable error. The raw move string is logged
     * both as the request and as the error argument.
     */
    @Override
    public Observable<CoopSendMoveResponse> sendMovePlayed(String move) {
        SendMoveRequestBody request = mGson.fromJson(move, SendMoveRequestBody.class);

        return service.sendMovePlayed(request)
                .retryWhen(new RetryWithDelay(MAX_RETRY_COUNT, RETRY_DELAY_IN_MILLIS))
                .doOnNext(response -> zLogNetworkErrorNetworkResponse(response.party().id(),
                                                                      "moves",
                                                                      move,
                                                                      mGson.toJson(response)))
                .doOnError(e -> zLogNetworkErrorNetworkError("moves", move, e));
    }

    /**
     * The URL is `mBaseUrl` plus the path, joined with no separator. Template paths such as
     * `parties/{party_id}` are logged literally; the real id travels in `partyId`.
     */
    private void zLogNetworkErrorNetworkResponse(Long partyId,
                                                 String url,
                                                 @Nullable String request,
                                                 String response) {
        if (mIsSplunkEnabled) {
            mZLogHelper.onSuccessfulNetworkResponse(partyId,
                                                    mBaseUrl + url,
                                                    request,
                                                    response);
        }
    }

    /**
     * `args` carries the identifying input for the failed call: a party id, game id, team size or
     * the raw move JSON.
     */
    private void zLogNetworkErrorNetworkError(String url, String args, Throwable throwable) {
        if (mIsSplunkEnabled) {
            mZLogHelper.onHTTPExceptions(mBaseUrl + url,
                                         args,
                                         throwable);
        }
    }
}
