package com.meldelix.words2.ui.chat;

import com.meldelix.words2.analytics.Words2ZTrackHelper;

import java.util.Date;

/**
 * One row of the chat list. GWF rows carry a game and a message id. Z conversation rows carry a
 * conversation id and a Z message id. Ids a row does not use are -1, and strings it does not use
 * are null.
 */
public class ChatFragment$ChatPanelData
{
    private final ChatFragment$ChatPanelType panelType;
    private final String chatMessage;
    private final String stickerUrl;
    private final Date date;
    private final long gwfGameId;
    final long gwfMessageId;
    private final boolean usingZConversation;
    private final String zConversationId;
    private final int zMessageId;
    private boolean showGameStamp;
    
    /**
     * GWF message row: n is the game id, n2 the message id, with no sticker.
     */
    public ChatFragment$ChatPanelData(final ChatFragment$ChatPanelType chatPanelType, final String s, final Date date, final long n, final long n2) {
        this(chatPanelType, s, null, date, false, n, n2, null, -1);
    }
    
    /**
     * Z conversation row: s3 is the conversation id, n the Z message id, and n2 the game id. The
     * GWF message id is -1.
     */
    public ChatFragment$ChatPanelData(final ChatFragment$ChatPanelType chatPanelType, final String s, final String s2, final Date date, final String s3, final int n, final long n2) {
        this(chatPanelType, s, s2, date, true, n2, -1L, s3, n);
    }
    
    /**
     * Date-only row, used for timestamp separators.
     */
    public ChatFragment$ChatPanelData(final ChatFragment$ChatPanelType chatPanelType, final Date date) {
        this(chatPanelType, null, null, date, false, -1L, -1L, null, -1);
    }
    
    /**
     * Type-only row; the date is null as well.
     */
    public ChatFragment$ChatPanelData(final ChatFragment$ChatPanelType chatPanelType) {
        this(chatPanelType, null, null, null, false, -1L, -1L, null, -1);
    }
    
    private ChatFragment$ChatPanelData(final ChatFragment$ChatPanelType panelType, final String chatMessage, final String stickerUrl, final Date date, final boolean usingZConversation, final long gwfGameId, final long gwfMessageId, final String zConversationId, final int zMessageId) {
        this.panelType = panelType;
        this.chatMessage = chatMessage;
        this.stickerUrl = stickerUrl;
        this.date = date;
        this.usingZConversation = usingZConversation;
        this.gwfGameId = gwfGameId;
        this.gwfMessageId = gwfMessageId;
        this.zConversationId = zConversationId;
        this.zMessageId = zMessageId;
        this.showGameStamp = false;
    }
    
    public ChatFragment$ChatPanelType getChatPanelType() {
        return this.panelType;
    }
    
    public String getChatMessage() {
        return this.chatMessage;
    }
    
    public String getStickerUrl() {
        return this.stickerUrl;
    }
    
    public Date getDate() {
        return this.date;
    }
    
    public boolean isUsingZConversation() {
        return this.usingZConversation;
    }
    
    public long getGWFGameId() {
        return this.gwfGameId;
    }
    
    public long getGWFMessageId() {
        return this.gwfMessageId;
    }
    
    public String getZConversationId() {
        return this.zConversationId;
    }
    
    public int getZMessageId() {
        return this.zMessageId;
    }
    
    public boolean getShowGameStamp() {
        return this.showGameStamp;
    }
    
    /**
     * Flips the game stamp. Tracking is counted only when the stamp turns on.
     */
    public void toggleShowGameStamp() {
        this.showGameStamp = !this.showGameStamp;
        if (this.showGameStamp) {
            Words2ZTrackHelper.getInstance().countFlowsChatContext(true);
        }
    }
}
