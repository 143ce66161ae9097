/*
 * Wraps one call to the conversation provider of the application's ZLMC remote service, fetching
 * the listed conversations with the listed fields and handing the map of Conversation values to
 * the callback. The range setters must be called before execute, because execute reads the three
 * range fields at that moment; any left unset go out as 0.
 */
package com.meldelix.wfframework.remoteservice.command.pbr.conversation;

import android.content.Context;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCRemoteServiceCommand;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Conversation;

import java.util.List;
import java.util.Map;

/**
 * Fetches the given conversations with the given fields, within the range set before it runs.
 */
public class GetConversationsCommand extends ZLMCRemoteServiceCommand<Map<String, Conversation>> {
    private final List<String> conversationIds;
    private final List<String> conversationFields;
    /**
     * The three range values are plain ints with no checks here; their meaning is left to the
     * provider.
     */
    private int rangeBegin;
    private int rangeEnd;
    private int rangeLimit;

    public GetConversationsCommand(Context context, String authToken, List<String> conversationIds, List<String> conversationFields, PBRRemoteServiceCallback<Map<String, Conversation>> callback) {
        super(context, callback, authToken);
        this.conversationIds = conversationIds;
        this.conversationFields = conversationFields;
    }

    public void setRangeBegin(int rangeBegin) {
        this.rangeBegin = rangeBegin;
    }

    public void setRangeEnd(int rangeEnd) {
        this.rangeEnd = rangeEnd;
    }

    public void setRangeLimit(int rangeLimit) {
        this.rangeLimit = rangeLimit;
    }

    @Override
    public void execute() {
        WFApplication.getInstance().getZLMCRemoteService().getConversationProvider().getConversations(conversationIds, rangeBegin, rangeEnd, rangeLimit, conversationFields, callback);
    }
}
