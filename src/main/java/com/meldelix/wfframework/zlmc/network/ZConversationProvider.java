/*
 * Sends conversation requests to a remote service. Each public method builds a string-keyed
 * parameter map, always including the client id captured at construction, and passes it to the
 * matching call on the inherited service. The resulting call is queued with enqueue, wrapping the
 * caller's PBRRemoteServiceCallback in a ZServiceCallback. Every method returns void, so results
 * reach the caller only through that callback. Responses are decoded by the converter factory from
 * customConverterFactory, which uses the application's serializer when one exists. Join and send
 * requests read their TTL values from Config at call time.
 */
package com.meldelix.wfframework.zlmc.network;

import android.support.annotation.NonNull;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.network.ZServiceCallback;
import com.meldelix.toybox.network.ServiceConverterFactory;
import com.meldelix.toybox.network.MeldelixApiBaseProvider;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.conversation.ConversationUtils;
import com.meldelix.wfframework.config.Config;
import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.words2.conversation.data.SubscribedConversationInfo;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.serialization.ISerializer;
import com.meldelix.wfframework.serialization.Serializer;
import com.meldelix.wwf2.free.ZConversationConverterFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZConversationProvider extends MeldelixApiBaseProvider<ZConversationService> implements ConversationProvider
{
    /**
     * Read once per provider from the application's SKU and sent as clientId with every request.
     * WFApplication.getInstance() must already return an instance when the provider is
     * constructed, because this chain is dereferenced without a null check.
     */
    private int appClientId = WFApplication.getInstance().getAppSku().getClientId();

    public ZConversationProvider(String baseUrl){
        super(baseUrl);
    }

    @Override
    protected Class<ZConversationService> getServiceClass() {
        // Tells the base provider which service interface to build; the return type ties it to the
        // ZConversationService type parameter.
        return ZConversationService.class;
    }

    @Override
    public void joinConversation(final long userId, PBRRemoteServiceCallback<Conversation> pbrRemoteServiceCallback) {
        // Receives the conversation id derived from the user's id. If that lookup throws
        // UserNotFoundException, the error goes to the application's exception handler and the
        // method returns before any request is made, so the callback is never invoked.
        String call = null;
        try {
            call = ConversationUtils.generateConversationIdFromMeldelixID(userId);
        } catch (UserNotFoundException unfe) {
            WFApplication.getInstance().caughtException(unfe);
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("clientId", appClientId);
        params.put("id", call);
        params.put("ttl", Config.getConversationTTL());
        // A single user id is sent as subscribers, not a list.
        params.put("subscribers", userId);
        // accessType is set to private only when the disable-access-type config flag is off;
        // otherwise the key is left out entirely.
        if (!Config.getConversationDisableAccessTypeEnabled()) {
          params.put("accessType", "private");
        }

        this.service.joinConversation(params).enqueue(new ZServiceCallback<>(pbrRemoteServiceCallback));
    }

    @Override
    public void getConversations(@NonNull List<String> conversationIds, int beginTime, int endTime, int lastMessageNum, List<String> includeAttributes, PBRRemoteServiceCallback<Map<String, Conversation>> pbrRemoteServiceCallback) {
        // Copies the ids into a new list, so the request map does not hold the caller's list.
        List<String> conversationTokens = new ArrayList<>();
        for (int i = 0; i < conversationIds.size(); i++) {
            conversationTokens.add(conversationIds.get(i));
        }

        Map<String, Object> range = new HashMap<>();
        // A negative argument means no bound, and its key is left out of range. For example, limit
        // 20, begin -1 and end -1 yield range {limit=20}; with all three negative, range is an
        // empty map but is still sent under filters.
        if (lastMessageNum >= 0) {
            range.put("limit", lastMessageNum);
        }
        if (beginTime >= 0) {
            range.put("begin", beginTime);
        }
        if (endTime >= 0) {
            range.put("end", endTime);
        }

        Map<String, Object> filters = new HashMap<>();
        filters.put("range", range);
        // attrs is added only when ListUtils reports the list non-empty, and its elements are
        // copied into a new list.
        if (!ListUtils.isEmpty(includeAttributes)) {
            List<String> attrs = new ArrayList<>();
            for (int i = 0; i < includeAttributes.size(); i++) {
                attrs.add(includeAttributes.get(i));
            }
            filters.put("attrs", attrs);
        }

        Map<String, Object> params = new HashMap<>();
        params.put("clientId", appClientId);
        params.put("filters", filters);
        params.put("ids", conversationTokens);

        this.service.getConversations(params).enqueue(new ZServiceCallback<>(pbrRemoteServiceCallback));
    }

    @Override
    public void getSubscribedConversations(int unreadLimit, PBRRemoteServiceCallback<List<SubscribedConversationInfo>> pbrRemoteServiceCallback) {
        Map<String, Object> filters = new HashMap<>();
        // A fixed page size of 100 is requested, and only the unread attribute is asked for.
        filters.put("pageSize", 100);
        List<String> attrs = new ArrayList<>();
        attrs.add("unread");
        filters.put("attrs", attrs);

        Map<String, Object> params = new HashMap<>();
        params.put("clientId", appClientId);
        params.put("filters", filters);

        this.service.getSubscribedConversations(params).enqueue(new ZServiceCallback<>(pbrRemoteServiceCallback));
    }

    @Override
    public void markConversationMessageRead(String conversationId, int messageID, PBRRemoteServiceCallback<Conversation> pbrRemoteServiceCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("messageID", messageID);
        params.put("id", conversationId);
        params.put("clientId", appClientId);

        this.service.markConversationMessageRead(params).enqueue(new ZServiceCallback<>(pbrRemoteServiceCallback));
    }

    @Override
    public void sendConversationMessage(String conversationId, String message, long senderZID, PBRRemoteServiceCallback<Conversation> conversationPBRRemoteServiceCallback) {
        // meta tags the message as plaintext and records the sender's id under WFGameID; the
        // message text itself goes in the top-level text field.
        Map<String, Object> meta = new HashMap<>();
        meta.put("type", "plaintext");
        meta.put("WFGameID", senderZID);

        Map<String, Object> params = new HashMap<>();
        params.put("meta", meta);
        params.put("id", conversationId);
        // The message TTL comes from Config and is separate from the conversation TTL used when
        // joining.
        params.put("ttl", Config.getConversationMessageTTL());
        params.put("clientId", appClientId);
        params.put("text", message);

        this.service.sendConversationMessage(params).enqueue(new ZServiceCallback<>(conversationPBRRemoteServiceCallback));
    }

    @Override
    public void sendConversationSticker(String conversationId, String stickerId, long senderZID, PBRRemoteServiceCallback<Conversation> conversationPBRRemoteServiceCallback) {
        Map<String, Object> meta = new HashMap<>();
        meta.put("type", "sticker");
        meta.put("WFGameID", senderZID);
        // The sticker id travels in meta as url with type sticker, and a single space is sent as
        // text. The request goes to the same sendConversationMessage endpoint as plain text, so
        // only meta tells the two apart.
        meta.put("url", stickerId);

        Map<String, Object> params = new HashMap<>();
        params.put("meta", meta);
        params.put("id", conversationId);
        params.put("ttl", Config.getConversationMessageTTL());
        params.put("clientId", appClientId);
        params.put("text", " ");

        this.service.sendConversationMessage(params).enqueue(new ZServiceCallback<>(conversationPBRRemoteServiceCallback));
    }

    @Override
    protected ServiceConverterFactory customConverterFactory() {
        // Falls back to a new Serializer when there is no application instance or it has no
        // serializer, so a converter factory can always be built.
        ISerializer serializer = WFApplication.getInstance() != null ? WFApplication.getInstance().getSerializer() : null;
        if(serializer == null){
            serializer = new Serializer();
        }
        return new ZConversationConverterFactory(serializer);
    }
}
