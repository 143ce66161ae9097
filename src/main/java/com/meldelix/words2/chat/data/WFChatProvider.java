/*
 * Sends chat messages and read receipts through a Retrofit service of type WFChatService, which
 * the base provider builds from the injected client, game type, base URL and converter factory.
 * Each public call builds its request on the shared service object and wraps the caller's
 * IRemoteServiceCallback in a WFServiceCallback. It then hands both to enqueueCall, which passes
 * them to the SafeDK network bridge and times the hand-off.
 */
package com.meldelix.words2.chat.data;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustNetworkBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;

@Singleton
public class WFChatProvider extends WFBaseProvider<WFChatService>
        implements ChatProvider {
    @Inject
    WFChatProvider(
            @Named("wf_okhttp_client") OkHttpClient client,
            @Named("game_type") String gameType,
            @Named("base_url") String baseUrl,
            WFServiceConverterFactory serviceConverterFactory) {
        super(client, gameType, baseUrl, serviceConverterFactory);
    }

    @Override
    public Class<WFChatService> getServiceClass() {
        return WFChatService.class;
    }

    @Override
    public void sendChat(String message, int code, long userId, long gameId,
        IRemoteServiceCallback<ChatMessage> callback) {
        // The four fields are nested under a single "chat_message" key, so the request carries one
        // object holding message, code, user_id and game_id rather than four top-level fields.
        Map<String, Object> params = new HashMap<>(4);
        params.put("message", message);
        params.put("code", code);
        params.put("user_id", userId);
        params.put("game_id", gameId);

        Map<String, Object> wrapper = new HashMap<>();
        wrapper.put("chat_message", params);
        enqueueCall(service.sendChatMessage(wrapper), new WFServiceCallback<>(callback));
    }

    @Override
    public void setChatMessageRead(
            long gameId, long chatMessageId, IRemoteServiceCallback<Void> remoteServiceCallback) {
        // The service method takes the message ID first and the game ID second, the reverse of
        // this method's parameters, so keep the swap when changing either signature.
        enqueueCall(service.setChatMessageRead(chatMessageId, gameId),
                new WFServiceCallback<>(remoteServiceCallback));
    }

    // Enqueues the call only while the retrofit2 SDK is enabled, measuring its start time.
    public static void enqueueCall(Call call, Callback callback) {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
        // When the check fails the method returns before anything is enqueued, so neither the
        // request nor the callback runs.
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        // The measurement brackets only the hand-off to the bridge, not the network request whose
        // result arrives later on the callback.
        instance.startMeasure("retrofit2", "Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
        AdjustNetworkBridge.retrofitCall_enqueue(call, callback);
        instance.stopMeasure("Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
    }
}
