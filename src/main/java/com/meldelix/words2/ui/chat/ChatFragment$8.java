package com.meldelix.words2.ui.chat;

import android.os.AsyncTask;
import android.view.View;

import com.meldelix.words2.Words2Application;

final class ChatFragment$8 extends AsyncTask<Void, Void, Void>
{
    final ChatFragment chatFragment;
    
    ChatFragment$8(final ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }
    
    @Override
    protected final Void doInBackground(final Void... voids) {
        // Names the worker thread so it can be identified in thread dumps.
        Thread.currentThread().setName("ChatFragment_DELETE_ALL_MESSAGES");
        // Z conversations are wiped by conversation id and flagged deleted; other chats are wiped
        // by game id.
        if (this.chatFragment.isZConversation) {
            Words2Application.getInstance().getConversationCenter().deleteAllMessages(this.chatFragment.conversationId);
            this.chatFragment.setConversationDeleted(true);
        }
        else {
            Words2Application.getInstance().getChatCenter().deleteAllMessages(this.chatFragment.gameId);
        }
        return null;
    }
    
    @Override
    protected final void onPostExecute(final Void void1) {
        // onPostExecute runs on the UI thread. Only the rows currently on screen are redrawn in
        // place.
        final int firstVisiblePosition = this.chatFragment.chatList.getFirstVisiblePosition();
        for (int lastVisiblePosition = this.chatFragment.chatList.getLastVisiblePosition(), i = firstVisiblePosition; i <= lastVisiblePosition; ++i) {
            final ChatFragment$ChatPanelData item = this.chatFragment.chatAdapter.getItem(i);
            if (item != null) {
                final View listItemView = this.chatFragment.getListItemView(i, this.chatFragment.chatList);
                // Only chat and date rows are redrawn; LastWord and Typing rows are left as they
                // are.
                if (item.getChatPanelType() != ChatFragment$ChatPanelType.YourChat && item.getChatPanelType() != ChatFragment$ChatPanelType.TheirChat) {
                    if (item.getChatPanelType() != ChatFragment$ChatPanelType.DateTime) {
                        continue;
                    }
                    // The flag tells the panel whether it is the last visible row.
                    this.chatFragment.updateDateTimePanel(listItemView, i == lastVisiblePosition);
                }
                else {
                    // The second argument picks the player's own bubble style rather than the
                    // opponent's.
                    this.chatFragment.updateChatPanel(listItemView, item.getChatPanelType() == ChatFragment$ChatPanelType.YourChat, i == lastVisiblePosition);
                }
            }
        }
    }
}
