/*
 * Retrofit interface for the conversation endpoints. Each method POSTs its map as the request body
 * to a path under "conversation/" and returns the decoded reply as an rx Observable.
 */
package com.meldelix.words2.conversation.data;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

interface ZConversationService {

  @POST("conversation/join")
  Observable<Conversation> joinConversation(@Body Map<String, Object> body);

  @POST("conversation/get")
  Observable<Map<String, Conversation>> getConversations(@Body Map<String, Object> body);

  @POST("conversation/getSubscribedConversations")
  Observable<List<SubscribedConversationInfo>> getSubscribedConversations(@Body Map<String, Object> body);

  @POST("conversation/markRead")
  Observable<Conversation> markConversationMessageRead(@Body Map<String, Object> body);

  /**
   * The provider calls this from both muteUser and getMutedUsers. Only the "offensiveZIDs" value
   * differs: a single id or an empty list.
   */
  @POST("conversation/ignoreUsers")
  Observable<List<Long>> ignoreUsers(@Body Map<String, Object> body);

  @POST("conversation/acknowledgeUsers")
  Observable<List<Long>> acknowledgeUsers(@Body Map<String, Object> body);

  @POST("conversation/send")
  Observable<Conversation> sendMessage(@Body Map<String, Object> body);
}
