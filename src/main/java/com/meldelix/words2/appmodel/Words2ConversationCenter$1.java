/*
 * Callback that turns the result of a chat message fetch into a conversation notification through
 * createAndShowConversationPN. It carries the game id, conversation id, push intent and push
 * extras captured when the push arrived.
 */
package com.meldelix.words2.appmodel;

import android.content.Intent;
import android.os.Bundle;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Message;
import com.meldelix.wfframework.datamodel.TextMessage;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.words2.Words2Application;

final class Words2ConversationCenter$1 implements AppModelCallback<Message>
{
    final Words2ConversationCenter center;
    final long gameId;
    final String conversationId;
    final Intent intent;
    final Bundle extras;

    Words2ConversationCenter$1(Words2ConversationCenter center, Bundle extras, long gameId, String conversationId, Intent intent)
    {
        this.center = center;
        this.extras = extras;
        this.gameId = gameId;
        this.conversationId = conversationId;
        this.intent = intent;
    }

    /**
     * On a fetch error it falls back to the push's own "alert" text as both body and ticker, with
     * no sender title.
     */
    @Override
    public final void onError(AppModelErrorCode error, String message)
    {
        String appName = Words2Application.getInstance().getApplicationName();
        String payload = extras.getString("alert");
        center.createAndShowConversationPN(gameId, conversationId, appName, payload, null, payload, intent);
    }

    @Override
    public final void onComplete(Message result)
    {
        // appName stays empty and sender stays null unless a branch below sets them. A null result
        // shows no notification at all.
        String appName = "";
        String sender = null;
        if(result != null)
        {
            String tickerText;
            switch(result.getType())
            {
                // text message
                case 1:
                {
                    TextMessage msg = (TextMessage)result;
                    try
                    {
                        // If the sender's user is not found, the exception is reported and the
                        // notification still shows the message text. In that case appName stays
                        // empty and there is no sender title.
                        sender = Words2Application.getInstance().getUserCenter().getUserByMeldelixId(msg.getUserMeldelixId()).getDisplayName();
                        appName = Words2Application.getInstance().getApplicationName();
                    }
                    catch(UserNotFoundException e)
                    {
                        Words2Application.getInstance().caughtException(e);
                    }
                    tickerText = msg.getText();
                    break;
                }
                // For any message type other than text, the push's "alert" text is shown instead
                // of the message content.
                default:
                    appName = Words2Application.getInstance().getApplicationName();
                    tickerText = extras.getString("alert");
                    break;
            }
            center.createAndShowConversationPN(gameId, conversationId, appName, tickerText, sender, tickerText, intent);
        }
    }
}
