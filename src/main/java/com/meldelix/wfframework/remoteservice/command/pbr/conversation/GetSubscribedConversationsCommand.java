/*
 * Wraps the provider call that lists the user's subscribed conversations, passing the one
 * timestamp given at construction and the inherited callback, which receives a list of
 * SubscribedConversationInfo.
 */
package com.meldelix.wfframework.remoteservice.command.pbr.conversation;

import android.content.Context;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCRemoteServiceCommand;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.words2.conversation.data.SubscribedConversationInfo;

import java.util.List;

/**
 * Fetches the conversations the user is subscribed to, bounded by one timestamp.
 */
public class GetSubscribedConversationsCommand extends ZLMCRemoteServiceCommand<List<SubscribedConversationInfo>> {
    /**
     * Kept as an int, the type the provider takes, and fixed once the command is built.
     */
    private final int rangeTimestamp;

    public GetSubscribedConversationsCommand(Context context, String authToken, int rangeTimestamp, PBRRemoteServiceCallback<List<SubscribedConversationInfo>> callback) {
        super(context, callback, authToken);
        this.rangeTimestamp = rangeTimestamp;
    }

    @Override
    public void execute() {
        WFApplication.getInstance().getZLMCRemoteService().getConversationProvider().getSubscribedConversations(rangeTimestamp, callback);
    }
}
