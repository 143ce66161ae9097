/*
 * Posts a sticker, named by the smp string, to one conversation. execute forwards the conversation
 * id, smp and minRank, all fixed at construction, to the application's ZLMC conversation provider,
 * and the callback receives a Conversation; apart from the provider method and the smp field it
 * matches SendConversationMessageCommand.
 */
package com.meldelix.wfframework.remoteservice.command.pbr.conversation;

import android.content.Context;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCRemoteServiceCommand;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Conversation;

/**
 * Sends a sticker to a conversation.
 */
public class SendConversationStickerCommand extends ZLMCRemoteServiceCommand<Conversation> {
    private final String conversationId;
    private final String smp;
    private final long minRank;

    public SendConversationStickerCommand(Context context, String authToken, String conversationId, String smp, long minRank, PBRRemoteServiceCallback<Conversation> callback) {
        super(context, callback, authToken);
        this.conversationId = conversationId;
        this.smp = smp;
        this.minRank = minRank;
    }

    @Override
    public void execute() {
        WFApplication.getInstance().getZLMCRemoteService().getConversationProvider().sendConversationSticker(conversationId, smp, minRank, callback);
    }
}
