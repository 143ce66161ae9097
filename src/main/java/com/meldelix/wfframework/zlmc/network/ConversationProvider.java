/*
 * Asynchronous interface for conversation operations. Each method starts a request and reports the
 * outcome through a PBRRemoteServiceCallback typed to that request's result: one conversation, a
 * map of them, or a list of subscription infos.
 */
package com.meldelix.wfframework.zlmc.network;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.words2.conversation.data.SubscribedConversationInfo;

import java.util.List;
import java.util.Map;

/**
 * The conversation calls that WFZLMCHttpRemoteService makes in direct mode; each result goes to
 * the callback.
 */
public interface ConversationProvider {

    /**
     * Joins the one-to-one conversation with the given user.
     */
    void joinConversation(long userId, PBRRemoteServiceCallback<Conversation> callback);

    /**
     * Fetches several conversations in one request and delivers them together as one map. The time
     * range, message count and attribute names are passed along with the ids.
     */
    void getConversations(List<String> conversationIds, int beginTime, int endTime, int lastMessageNum,
                          List<String> includeAttributes, PBRRemoteServiceCallback<Map<String, Conversation>> callback);

    /**
     * The result is a list of subscription entries, not full Conversation objects.
     */
    void getSubscribedConversations(int unreadLimit, PBRRemoteServiceCallback<List<SubscribedConversationInfo>> callback);

    void markConversationMessageRead(String conversationId, int messageId, PBRRemoteServiceCallback<Conversation> callback);

    /**
     * Messages are sent with the sender's zid, and the callback receives a Conversation result.
     */
    void sendConversationMessage(String conversationId, String message, long senderZid, PBRRemoteServiceCallback<Conversation> callback);

    /**
     * Works like sendConversationMessage but carries a sticker id instead of text.
     */
    void sendConversationSticker(String conversationId, String stickerId, long senderZid, PBRRemoteServiceCallback<Conversation> callback);
}
