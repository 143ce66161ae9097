/*
 * Sends a player's move to the server through the service object that the WFBaseProvider base
 * class sets up from the injected OkHttp client, game type, base URL and converter factory.
 * sendMove packs the coordinates, text, score, index, remaining melds and win flag into one map,
 * merges in the caller's extra entries, nests the map under a "move" key and passes the call to
 * safedkEnqueue. The caller's callback is wrapped in a WFServiceCallback, which maps server error
 * code 412 to PreconditionFailed and sends every other code to the inherited mapping.
 * safedkEnqueue enqueues only when the retrofit2 SDK check passes, and times the enqueue.
 */
package com.meldelix.words2.move.data;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustNetworkBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;

@Singleton
public class WFMoveProvider extends WFBaseProvider<WFMoveService> implements MoveProvider {

    @Inject
    public WFMoveProvider(@Named("wf_okhttp_client") OkHttpClient client,
                          @Named("game_type") String gameType,
                          @Named("base_url") String baseUrl,
                          WFServiceConverterFactory converterFactory) {
        super(client, gameType, baseUrl, converterFactory);
    }

    /**
     * Names the service interface for the base class; sendMove reaches it through the inherited
     * service field.
     */
    @Override
    public Class<WFMoveService> getServiceClass() {
        return WFMoveService.class;
    }

    @Override
    public void sendMove(final long gameId, final long playerId, final int fromX, final int toX, final int fromY, final int toY, final String moveString, final int moveScore, final boolean moveCompletesGame, final int moveIndex, final List<Map<String, Object>> meldsRemaining, final Map<String, String> playedBeforeLogin, IRemoteServiceCallback<Move> remoteServiceCallback){
        // Every argument except the callback and the extra-entries map becomes one entry of this
        // map, with primitives boxed.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("game_id",gameId);
        requestMap.put("from_x",fromX);
        requestMap.put("to_x",toX);
        requestMap.put("from_y",fromY);
        requestMap.put("to_y",toY);
        requestMap.put("text",moveString);
        // The score is sent under the key board_checksum, so the server reads it from that key.
        requestMap.put("board_checksum",moveScore);
        requestMap.put("move_index",moveIndex);
        requestMap.put("user_id", playerId);
        requestMap.put("partial_moves",meldsRemaining);
        requestMap.put("create_win_move",moveCompletesGame);

        // The caller's entries are added after the fixed keys, so a duplicate key such as
        // "game_id" in playedBeforeLogin replaces the value set above. A null map throws
        // NullPointerException here, and an empty map adds nothing.
        for (String key : playedBeforeLogin.keySet()) {
            requestMap.put(key, playedBeforeLogin.get(key));
        }

        Map<String, Object> moveMap = new HashMap<>();
        // The server gets the fields one level down, as {"move": {"game_id": ..., ...}}.
        moveMap.put("move", requestMap);

        // Nothing is returned; success or failure reaches remoteServiceCallback only through this
        // wrapper.
        safedkEnqueue(service.sendMove(moveMap), new WFServiceCallback<Move>(remoteServiceCallback) {
            @Override
            public RemoteServiceErrorCode translateServerErrorCode(int errorCode) {
                switch (errorCode) {
                    // Only 412 gets its own mapping; for example, 500 falls through to the base
                    // translation.
                    case 412:
                        return RemoteServiceErrorCode.PreconditionFailed;
                }
                return super.translateServerErrorCode(errorCode);
            }
        });
    }

    // SafeDK-instrumented enqueue: the call is skipped when the retrofit2 SDK is disabled.
    public static void safedkEnqueue(Call call, Callback callback) {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
        // When the check fails the method returns without enqueuing, so the callback is never
        // invoked for this call.
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            return;
        }
        // Start and stop bracket only the enqueue call below, under the same method key.
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("retrofit2", "Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
        AdjustNetworkBridge.retrofitCall_enqueue(call, callback);
        startTimeStats.stopMeasure("Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
    }
}
