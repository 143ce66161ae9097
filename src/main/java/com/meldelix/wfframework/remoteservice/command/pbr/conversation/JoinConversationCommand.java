/*
 * Holds only the zid and the callback, and execute forwards both to the conversation provider of
 * the application's ZLMC remote service each time it runs; the callback receives the joined
 * Conversation.
 */
package com.meldelix.wfframework.remoteservice.command.pbr.conversation;

import android.content.Context;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCRemoteServiceCommand;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Conversation;

/**
 * Joins the one-to-one conversation with the given user.
 */
public class JoinConversationCommand extends ZLMCRemoteServiceCommand<Conversation> {
    private final long zid;

    public JoinConversationCommand(Context context, String authToken, long zid, PBRRemoteServiceCallback<Conversation> callback) {
        super(context, callback, authToken);
        this.zid = zid;
    }

    @Override
    public void execute() {
        WFApplication.getInstance().getZLMCRemoteService().getConversationProvider().joinConversation(zid, callback);
    }
}
