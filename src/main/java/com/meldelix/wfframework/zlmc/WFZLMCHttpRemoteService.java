/*
 * Routes six conversation operations (join, fetch, list subscriptions, mark read, send message,
 * send sticker) along one of two paths, chosen by the directMode flag inherited from the base
 * class. In direct mode the arguments and the caller's callback go straight to the
 * ConversationProvider. Otherwise a command is built from the context, an auth token for the same
 * social network id and the callback, then handed to runCommand. The conversation field list is
 * filled once in the constructor and shared by both paths of getConversations.
 */
package com.meldelix.wfframework.zlmc;

import android.content.Context;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.ThreadMode;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCHttpRemoteService;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.words2.conversation.data.SubscribedConversationInfo;
import com.meldelix.wfframework.remoteservice.command.pbr.conversation.GetConversationsCommand;
import com.meldelix.wfframework.remoteservice.command.pbr.conversation.GetSubscribedConversationsCommand;
import com.meldelix.wfframework.remoteservice.command.pbr.conversation.JoinConversationCommand;
import com.meldelix.wfframework.remoteservice.command.pbr.conversation.MarkConversationMessageReadCommand;
import com.meldelix.wfframework.remoteservice.command.pbr.conversation.SendConversationMessageCommand;
import com.meldelix.wfframework.remoteservice.command.pbr.conversation.SendConversationStickerCommand;
import com.meldelix.wfframework.zlmc.network.ConversationProvider;
import com.meldelix.wfframework.zlmc.network.ZConversationProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WFZLMCHttpRemoteService extends ZLMCHttpRemoteService
{
    /**
     * Field names requested for each conversation, passed unchanged to both the provider and
     * GetConversationsCommand, so editing this list changes what both paths fetch.
     */
    private List<String> conversationFields = new ArrayList<String>();
    private ConversationProvider provider;

    public WFZLMCHttpRemoteService(boolean isDirectMode)
    {
        super(isDirectMode);

        // fields requested for each conversation
        conversationFields.add("creator");
        conversationFields.add("messages");
        conversationFields.add("meta");
        conversationFields.add("unread");
        conversationFields.add("hiddenUsers");

        // The provider is built whatever isDirectMode is, so getConversationProvider never returns
        // null even when every call goes through commands.
        provider = new ZConversationProvider("https://api.games.example");
    }

    public ConversationProvider getConversationProvider()
    {
        return provider;
    }

    public void joinConversation(Context context,
            long zid,
            PBRRemoteServiceCallback<Conversation> handler)
    {
        // directMode is not declared here and is read on each call, so every method picks its path
        // at call time.
        if (directMode)
        {
            provider.joinConversation(zid, handler);
        }
        else
        {
            // getAuthToken is called while the command is built, so the token comes from the auth
            // state at the moment of this call.
            JoinConversationCommand cmd = new JoinConversationCommand(
                    context,
                    getAuthToken(SocialUtil.SNID.GamesWithFriends),
                    zid,
                    handler);

            // Every command in this class runs with ThreadMode.BackgroundThread, and results reach
            // the caller only through the handler.
            runCommand(context, cmd, ThreadMode.BackgroundThread);
        }
    }

    public void getConversations(Context context,
            List<String> conversationIds,
            int rangeBeginTimestamp,
            int rangeEndTimestamp,
            int rangeLimit,
            PBRRemoteServiceCallback<Map<String, Conversation>> handler)
    {
        if (directMode)
        {
            // The direct path takes the range values as plain arguments, together with the shared
            // field list.
            provider.getConversations(conversationIds,
                    rangeBeginTimestamp,
                    rangeEndTimestamp,
                    rangeLimit,
                    conversationFields,
                    handler);

        }
        else
        {
            GetConversationsCommand cmd = new GetConversationsCommand(
                    context,
                    getAuthToken(SocialUtil.SNID.GamesWithFriends),
                    conversationIds,
                    conversationFields,
                    handler);

            // The command constructor has no range parameters, so the three range values are set
            // here and must be set before runCommand hands the command off.
            cmd.setRangeBegin(rangeBeginTimestamp);
            cmd.setRangeEnd(rangeEndTimestamp);
            cmd.setRangeLimit(rangeLimit);
            runCommand(context, cmd, ThreadMode.BackgroundThread);
        }
    }

    public void getSubscribedConversations(Context context, int rangeTimestamp,
            PBRRemoteServiceCallback<List<SubscribedConversationInfo>> handler)
    {
        if (directMode)
        {
            // Only the single range timestamp and the handler are needed; no field list is sent
            // for subscriptions.
            provider.getSubscribedConversations(rangeTimestamp, handler);
        }
        else
        {
            GetSubscribedConversationsCommand cmd = new GetSubscribedConversationsCommand(
                    context,
                    getAuthToken(SocialUtil.SNID.GamesWithFriends),
                    rangeTimestamp,
                    handler);

            runCommand(context, cmd, ThreadMode.BackgroundThread);
        }
    }

    /**
     * Mark messages of a conversation as read.
     * @param context required for Remote Service
     * @param conversationId target conversation
     * @param readTimestamp timestamp up to which messages are read
     * @param handler receives the result of the command
     */
    public void markConversationMessageRead(Context context,
            String conversationId,
            int readTimestamp,
            PBRRemoteServiceCallback<Conversation> handler)
    {
        if (directMode)
        {
            // The read timestamp is passed through unchanged on both paths.
            provider.markConversationMessageRead(conversationId, readTimestamp, handler);
        }
        else
        {
            MarkConversationMessageReadCommand cmd = new MarkConversationMessageReadCommand(
                    context,
                    getAuthToken(SocialUtil.SNID.GamesWithFriends),
                    conversationId,
                    readTimestamp,
                    handler);

            runCommand(context, cmd, ThreadMode.BackgroundThread);
        }
    }

    /**
     * Send a conversation message
     */
    public void sendConversationMessage(Context context,
            String conversationId,
            String payload,
            long minRank,
            PBRRemoteServiceCallback<Conversation> handler)
    {
        if (directMode)
        {
            // minRank is forwarded as-is on both paths; no range check is made here.
            provider.sendConversationMessage(conversationId, payload, minRank, handler);
        }
        else
        {
            SendConversationMessageCommand cmd = new SendConversationMessageCommand(
                    context,
                    getAuthToken(SocialUtil.SNID.GamesWithFriends),
                    conversationId,
                    payload,
                    minRank,
                    handler);

            runCommand(context, cmd, ThreadMode.BackgroundThread);
        }
    }

    /**
     * Send a conversation sticker
     */
    public void sendConversationSticker(Context context,
            String conversationId,
            String smp,
            long minRank,
            PBRRemoteServiceCallback<Conversation> handler)
    {
        if (directMode)
        {
            provider.sendConversationSticker(conversationId, smp, minRank, handler);
        }
        else
        {
            // Built like SendConversationMessageCommand, with smp in place of the payload and
            // every other argument the same.
            SendConversationStickerCommand cmd = new SendConversationStickerCommand(
                    context,
                    getAuthToken(SocialUtil.SNID.GamesWithFriends),
                    conversationId,
                    smp,
                    minRank,
                    handler);

            runCommand(context, cmd, ThreadMode.BackgroundThread);
        }
    }
}
