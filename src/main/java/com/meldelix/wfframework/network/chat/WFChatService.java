/*
 * Sending posts a free-form map as the body to chat_messages. Marking read puts the game id in the
 * path and the user id in the query, with no body.
 */
package com.meldelix.wfframework.network.chat;

import com.meldelix.wfframework.datamodel.ChatMessage;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service of the chat_messages resource.
 */
interface WFChatService {

    @POST("chat_messages")
    Call<ChatMessage> sendChatMessage(@Body Map<String, Object> body);

    @POST("games/{game_id}/chat_messages/read")
    Call<Void> setChatMessageRead(@Path("game_id") long gameId, @Query("user_id") long userId);
}
