/*
 * Builds the request bodies for the conversation HTTP endpoints and passes them to
 * ZConversationService, returning its Observables. Each call assembles a fresh String-keyed map.
 * Nested maps and lists carry range filters, attributes and id lists. Most bodies also carry the
 * client id injected at construction. joinConversation is the one method that can end before a
 * request: a failed id lookup becomes an error Observable. Config is read on every join, so
 * changes to the conversation TTL or the access-type flag apply to the next join without
 * rebuilding the provider.
 */
package com.meldelix.words2.conversation.data;

import com.meldelix.words2.WFApplication;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.words2.network.MeldelixApiBaseProvider;
import com.meldelix.words2.networkaccount.data.MeldelixApiConverterFactory;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class ZConversationProvider extends MeldelixApiBaseProvider<ZConversationService> implements ConversationProvider{

  /**
   * Injected from "client_id". Sent as "clientId" in the join, get, subscribed-list, send and
   * markRead bodies, but never in the mute, unmute or muted-list bodies.
   */
  private final int mClientId;

  @Inject
  public ZConversationProvider(@Named("dapi_base_url") String baseUrl,
                               @Named("client_id") int clientId,
                               MeldelixApiConverterFactory apiConverterFactory) {
    super(baseUrl, apiConverterFactory);

    mClientId = clientId;
  }

  @Override
  public Observable<Conversation> joinConversation(long opponentMeldelixId) {
    String conversationId;
    try {
      // The conversation id is derived from the opponent's Meldelix id. A failed lookup is logged and
      // returned as an error Observable, so subscribers get it through onError rather than as a
      // thrown exception.
      conversationId = ConversationUtils.generateConversationIdFromMeldelixID(opponentMeldelixId);
    } catch (UserNotFoundException exception) {
      WFApplication.getInstance().caughtException(exception);
      return Observable.error(exception);
    }

    // "subscribers" holds the single opponent id as a long, not a list, and "ttl" is read from
    // Config on each call.
    Map<String, Object> serviceParameters = new HashMap<>();
    serviceParameters.put("clientId", mClientId);
    serviceParameters.put("id", conversationId);
    serviceParameters.put("ttl", Config.getConversationTTL());
    serviceParameters.put("subscribers", opponentMeldelixId);
    // When Config's disable flag is on, the "accessType" key is left out of the body entirely
    // rather than sent with another value.
    if (!Config.getConversationDisableAccessTypeEnabled()) {
      serviceParameters.put("accessType", "private");
    }

    return service.joinConversation(serviceParameters);
  }

  @Override
  public Observable<Map<String, Conversation>> getConversations(List<String> conversationIds,
      int begin, int end, int limit, List<String> attrs) {

    // The ids are copied into a new list, so the body does not hold the caller's list object.
    List<String> filteredConversationIdsList = new ArrayList<>();

    for (int i = 0; i < conversationIds.size(); i++) {
      filteredConversationIdsList.add(conversationIds.get(i));
    }

    final Map<String, Object> rangeArgs = new HashMap<>();

    // A negative begin, end or limit means unset, and its key is omitted. For example, begin 5,
    // end -1 and limit -1 give range {"begin": 5}. With all three negative, "range" is still sent
    // as an empty map.
    if (limit >= 0) {
      rangeArgs.put("limit", limit);
    }

    if (begin >= 0) {
      rangeArgs.put("begin", begin);
    }

    if (end >= 0) {
      rangeArgs.put("end", end);
    }

    Map<String, Object> filters = new HashMap<>();
    filters.put("range", rangeArgs);
    // "attrs" is added only when the caller passed a non-empty list; otherwise filters holds only
    // "range".
    if (!ListUtils.isEmpty(attrs)) {
      List<String> attrsList = new ArrayList<>();
      for (int i = 0; i < attrs.size(); ++i) {
        attrsList.add(attrs.get(i));
      }
      filters.put("attrs", attrsList);
    }

    Map<String, Object> serviceParameters = new HashMap<>();
    serviceParameters.put("clientId", mClientId);
    serviceParameters.put("filters", filters);
    serviceParameters.put("ids", filteredConversationIdsList);

    return service.getConversations(serviceParameters);
  }

  @Override
  public Observable<List<SubscribedConversationInfo>> getSubscribedConversations(int paginationToken) {
    Map<String, Object> filters = new HashMap<>();
    // The page size is fixed at 100, and only the "unread" attribute is requested for each
    // subscribed conversation.
    filters.put("pageSize", 100);
    List<String> attrs = new ArrayList<>();
    attrs.add("unread");
    filters.put("attrs", attrs);
    Map<String, Object> serviceParameters = new HashMap<>();
    serviceParameters.put("clientId", mClientId);
    serviceParameters.put("filters", filters);

    return service.getSubscribedConversations(serviceParameters);
  }

  @Override
  public Observable<Conversation> sendMessage(String conversationId, String payload, int lastMessageId) {
    Map<String, Object> serviceParameters = new HashMap<>();
    serviceParameters.put("id", conversationId);
    serviceParameters.put("message", payload);
    // Negative means nothing is cached yet; the server counts from the start then.
    serviceParameters.put("lastMessageID", Math.max(lastMessageId, 0));
    serviceParameters.put("clientId", mClientId);

    return service.sendMessage(serviceParameters);
  }

  @Override
  public Observable<Conversation> markConversationMessageRead(String conversationId, int messageId) {
    Map<String, Object> serviceParameters = new HashMap<>();
    serviceParameters.put("messageID", messageId);
    serviceParameters.put("id", conversationId);
    serviceParameters.put("clientId", mClientId);

    return service.markConversationMessageRead(serviceParameters);
  }

  @Override
  public Observable<List<Long>> muteUser(long userId) {
    Map<String, Object> serviceParameters = new HashMap<>();
    // The single id goes under "offensiveZIDs". unmuteUser builds the same body but posts it to
    // the acknowledge endpoint instead of the ignore one.
    serviceParameters.put("offensiveZIDs", userId);

    return service.ignoreUsers(serviceParameters);
  }

  @Override
  public Observable<List<Long>> unmuteUser(long userId) {
    Map<String, Object> serviceParameters = new HashMap<>();
    serviceParameters.put("offensiveZIDs", userId);

    return service.acknowledgeUsers(serviceParameters);
  }

  @Override
  public Observable<List<Long>> getMutedUsers() {
    Map<String, Object> serviceParameters = new HashMap<>();
    // Reuses the ignore endpoint with an empty "offensiveZIDs" list and passes on the id list it
    // answers with.
    serviceParameters.put("offensiveZIDs", new ArrayList<Long>());

    return service.ignoreUsers(serviceParameters);
  }

  /**
   * The return type ties this to the ZConversationService type argument given to the base class.
   */
  @Override
  public Class<ZConversationService> getServiceClass() {
    return ZConversationService.class;
  }
}
