/*
 * Package-private, so only classes in the chat data package can build calls from it.
 */
package com.meldelix.words2.chat.data;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoints of the chat_messages resource.
 */
interface WFChatService {

    /**
     * The body wraps the message fields under "chat_message".
     */
    @POST("chat_messages")
    Call<ChatMessage> sendChatMessage(@Body Map<String, Object> body);

    @POST("chat_messages/{chat_message_id}/read")
    Call<Void> setChatMessageRead(@Path("chat_message_id") long chatMessageId, @Query("game_id") long gameId);
}
