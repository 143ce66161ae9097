/*
 * Holds the data for one chat panel: its type, text, sticker and install link URLs, date, and the
 * ids tying it to a game message or a Z conversation message. Every public constructor chains into
 * one private constructor, which fills absent values with null or -1 and sets usingZConversation.
 * Only showGameStamp can change after construction.
 */
package com.meldelix.words2.chat.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;

import java.util.Date;

public class ChatPanelData {
    private final ChatPanelType chatPanelType;
    private final String chatMessage;
    private final String stickerUrl;
    private final String installLinkUrl;
    private final Date date;

    // Fields for Z Conversation
    private final boolean usingZConversation;
    /**
     * Absent ids are -1. The game-message constructor leaves zMessageId and zSenderZid at -1, and
     * the Z constructors leave gwfMessageId at -1.
     */
    private final long gwfGameId;
    private final long gwfMessageId;
    private final String zConversationId;
    private final int zMessageId;
    /**
     * The only mutable field. It starts false for every instance and changes only through
     * toggleShowGameStamp.
     */
    private boolean showGameStamp;
    private final long zSenderZid;

    public ChatPanelData(ChatPanelType chatPanelType, String chatMessage, Date date, long gwfGameId,
            long gwfMessageId) {
        // Game-message form: usingZConversation is false, and the sticker URL, install link and Z
        // conversation id are null.
        this(chatPanelType, chatMessage, null, null, date, false, gwfGameId, gwfMessageId, null, -1, -1L);
    }

    public ChatPanelData(ChatPanelType chatPanelType, String chatMessage, String stickerUrl, Date date,
            String zConversationId, int zMessageId, long gwfGameId) {
        // Z conversation form without a sender: usingZConversation is true, and both gwfMessageId
        // and zSenderZid are -1.
        this(chatPanelType, chatMessage, stickerUrl, null, date, true, gwfGameId, -1L, zConversationId, zMessageId,
                -1L);
    }

    public ChatPanelData(ChatPanelType chatPanelType, String chatMessage, String stickerUrl, String installLinkUrl,
            Date date, String zConversationId, int zMessageId, long gwfGameId, long zSenderZid) {
        this(chatPanelType, chatMessage, stickerUrl, installLinkUrl, date, true, gwfGameId, -1L, zConversationId,
                zMessageId, zSenderZid);
    }

    public ChatPanelData(ChatPanelType chatPanelType, Date date) {
        // Chains through the game-message constructor, so both game ids become -1 and the message
        // is null; the int literals widen to long.
        this(chatPanelType, null, date, -1, -1);
    }

    /**
     * Same as the two-argument form, but with a null date.
     */
    public ChatPanelData(ChatPanelType chatPanelType) {
        this(chatPanelType, null, null, -1, -1);
    }

    private ChatPanelData(ChatPanelType chatPanelType, String chatMessage, String stickerUrl, String installLinkUrl, Date date,
            boolean usingZConversation, long gwfGameId, long gwfMessageId, String zConversationId, int zMessageId, long zSenderZid) {
        this.chatPanelType = chatPanelType;
        this.chatMessage = chatMessage;
        this.stickerUrl = stickerUrl;
        this.installLinkUrl = installLinkUrl;
        this.date = date;
        this.usingZConversation = usingZConversation;
        this.gwfGameId = gwfGameId;
        this.gwfMessageId = gwfMessageId;
        this.zConversationId = zConversationId;
        this.zMessageId = zMessageId;
        this.showGameStamp = false;
        this.zSenderZid = zSenderZid;
    }

    public ChatPanelType getChatPanelType() {
        return this.chatPanelType;
    }

    public String getChatMessage() {
        return this.chatMessage;
    }

    public String getStickerUrl() {
        return this.stickerUrl;
    }

    public String getInstallLinkUrl() {
        return this.installLinkUrl;
    }

    public Date getDate() {
        return this.date;
    }

    public boolean isUsingZConversation() {
        return usingZConversation;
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

    public long getZSenderZid() {
        return this.zSenderZid;
    }

    public boolean getShowGameStamp() {
        return this.showGameStamp;
    }

    /**
     * Counts a chat context flow only on a false-to-true flip. Starting from false, two toggles
     * give true and then false, and record one count.
     */
    public void toggleShowGameStamp() {
        this.showGameStamp = !this.showGameStamp;

        // Track chat context flow
        if (showGameStamp) {
            Words2ZTrackHelper.getInstance().countFlowsChatContext(true);
        }
    }
}
