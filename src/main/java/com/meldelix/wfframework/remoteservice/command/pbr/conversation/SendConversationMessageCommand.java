/*
 * Posts a message to one conversation through the application's ZLMC conversation provider.
 * execute forwards the conversation id, the payload string and minRank, all fixed at construction,
 * and the callback receives a Conversation.
 */
package com.meldelix.wfframework.remoteservice.command.pbr.conversation;

import android.content.Context;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCRemoteServiceCommand;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Conversation;

/**
 * Sends a message to a conversation.
 */
public class SendConversationMessageCommand extends ZLMCRemoteServiceCommand<Conversation> {
    private final String conversationId;
    private final String payload;
    /**
     * Passed through unchanged; this class neither checks it nor gives it any meaning.
     */
    private final long minRank;

    public SendConversationMessageCommand(Context context, String authToken, String conversationId, String payload, long minRank, PBRRemoteServiceCallback<Conversation> callback) {
        super(context, callback, authToken);
        this.conversationId = conversationId;
        this.payload = payload;
        this.minRank = minRank;
    }

    @Override
    public void execute() {
        WFApplication.getInstance().getZLMCRemoteService().getConversationProvider().sendConversationMessage(conversationId, payload, minRank, callback);
    }
}
