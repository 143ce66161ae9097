/*
 * Records how far the user has read in one conversation: execute passes the conversation id and
 * read timestamp, both fixed at construction, to the conversation provider of the application's
 * ZLMC remote service, and the callback receives the resulting Conversation.
 */
package com.meldelix.wfframework.remoteservice.command.pbr.conversation;

import android.content.Context;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCRemoteServiceCommand;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Conversation;

/**
 * Marks the messages of a conversation as read up to a timestamp.
 */
public class MarkConversationMessageReadCommand extends ZLMCRemoteServiceCommand<Conversation> {
    private final String conversationId;
    private final int readTimestamp;

    public MarkConversationMessageReadCommand(Context context, String authToken, String conversationId, int readTimestamp, PBRRemoteServiceCallback<Conversation> callback) {
        super(context, callback, authToken);
        this.conversationId = conversationId;
        this.readTimestamp = readTimestamp;
    }

    @Override
    public void execute() {
        WFApplication.getInstance().getZLMCRemoteService().getConversationProvider().markConversationMessageRead(conversationId, readTimestamp, callback);
    }
}
