/*
 * Callback for sending a chat message. On success it marks the returned message read in the chat
 * center and reports success to the fragment. On error it picks a title and message string by
 * error code and passes them to the fragment's failure handler.
 */
package com.meldelix.words2.ui.chat;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.exception.ChatMessageNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf2.free.R$string;

final class ChatFragment$1 implements AppModelCallback<ChatMessage>
{
    final ChatFragment fragment;

    ChatFragment$1(final ChatFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(final ChatMessage chatMessage) {
        try {
            // Marks the message returned by the send as read in the shared chat center before the
            // fragment is told of success.
            Words2Application.getInstance().getChatCenter().markChatMessageRead(chatMessage);
        }
        catch (ChatMessageNotFoundException ex) {
            // The message is reported as sent either way
        }
        this.fragment.onChatMessageSentSuccess(true);
    }

    @Override
    public final void onError(final AppModelErrorCode errorCode, final String errorMessage) {
        String title;
        String message;
        // Only NoConnection gets the connection-required text, filled in with the application
        // name; every other error code gets the generic send-failed title and message.
        if (errorCode == AppModelErrorCode.NoConnection) {
            title = this.fragment.getSafeString(R$string.error_message_internet_connection_required_title);
            message = this.fragment.getSafeString(R$string.error_message_internet_connection_required_chat, Words2Application.getInstance().getApplicationName());
        }
        else {
            title = this.fragment.getSafeString(R$string.error_message_chat_view_message_send_failed_title);
            message = this.fragment.getSafeString(R$string.error_message_chat_view_message_send_failed_message);
        }
        this.fragment.onChatMessageSentFail(title, message);
    }
}
