/*
 * Retrofit interface. Each method returns a Call that, when executed or enqueued, sends a POST
 * with the given map as its body and parses the response into the declared return type.
 */
package com.meldelix.wfframework.zlmc.network;

import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.words2.conversation.data.SubscribedConversationInfo;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The conversation service: every call is a POST with the parameter map as its JSON body, on paths
 * relative to the provider's base URL.
 */
public interface ZConversationService {

    /**
     * A Call runs only when execute or enqueue is called on it, and a single Call can be run only
     * once.
     */
    @POST("conversation/join")
    Call<Conversation> joinConversation(@Body Map<String, Object> body);

    /**
     * The response is parsed as a map of conversations; getSubscribedConversations parses a list
     * instead.
     */
    @POST("conversation/get")
    Call<Map<String, Conversation>> getConversations(@Body Map<String, Object> body);

    @POST("conversation/getSubscribedConversations")
    Call<List<SubscribedConversationInfo>> getSubscribedConversations(@Body Map<String, Object> body);

    @POST("conversation/markRead")
    Call<Conversation> markConversationMessageRead(@Body Map<String, Object> body);

    @POST("conversation/send")
    Call<Conversation> sendConversationMessage(@Body Map<String, Object> body);
}
