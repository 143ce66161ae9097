/*
 * Confirm handler for deleting a chat message. The panel data decides whether the conversation
 * center or the chat center marks the message deleted. It then updates whichever captured views
 * exist and logs the confirmation.
 */
package com.meldelix.words2.ui.chat;

import android.content.DialogInterface;
import android.view.View;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class ChatFragment$15 implements DialogInterface.OnClickListener {
    final ChatFragment$ChatPanelData cpd;
    final View rootViewIfShowing;
    final boolean refreshList;
    final View viewIfShowing;
    final ChatFragment fragment;

    ChatFragment$15(final ChatFragment fragment, final ChatFragment$ChatPanelData cpd, final View viewIfShowing, final View rootViewIfShowing, final boolean refreshList) {
        super();
        this.fragment = fragment;
        this.cpd = cpd;
        this.viewIfShowing = viewIfShowing;
        this.rootViewIfShowing = rootViewIfShowing;
        this.refreshList = refreshList;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // Set first so ChatFragment$16 treats the dismissal as confirmed and skips its cancel
        // path.
        this.fragment.unusedFlag = true;
        // Z-conversation messages are keyed by conversation and message id and report success at
        // once. Other messages are keyed by game id and gwfMessageId, with no success call here.
        if (this.cpd.isUsingZConversation()) {
            Words2Application.getInstance().getConversationCenter().markChatMessageDeleted(this.cpd.getZConversationId(), this.cpd.getZMessageId());
            this.fragment.onChatDeletedSuccess(true);
        }
        else {
            Words2Application.getInstance().getChatCenter().markChatMessageDeleted(this.cpd.getGWFGameId(), this.cpd.gwfMessageId);
        }
        // Either captured view may be null; each step runs only for the view that was passed in.
        if (this.viewIfShowing != null) {
            this.fragment.removeChatAnimated(this.viewIfShowing, false);
        }
        if (this.rootViewIfShowing != null) {
            this.fragment.setChatDeleted(this.rootViewIfShowing, this.refreshList, true);
        }
        Words2ZTrackHelper.getInstance().countDeleteMessages("delete_confirmation", "okay");
    }

}
