/*
 * Forwards chat events from the event bus to the native chat-notification refresh. Conversation
 * lists loading, a message marked read or a new message each trigger it, but only when an activity
 * exists, that activity says chat notifications should update, and a current game exists.
 * startListening registers the four event types once. stopListening, which shutdown also calls,
 * deregisters this handler and clears the flag so listening can start again.
 */
package com.meldelix.words2.game.gameboard;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivity;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.jni.Words2Callbacks;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.cocos2dx.lib.Cocos2dxHelper;

@Singleton
public class GameboardChatDelegate implements EventBus.IEventHandler {
    /**
     * Guards startListening so repeated calls do not register this handler twice for the same
     * event types.
     */
    private boolean listening = false;

    @Inject
    public GameboardChatDelegate(){}

    public void initialize() {

    }

    public void shutdown() {
        stopListening();
    }

    public void startListening() {
        if (this.listening) {
            return;
        }

        EventBus.getInstance().registerEvent(Event.Type.GET_SUBSCRIBED_CONVERSATIONS_COMPLETED, this);
        EventBus.getInstance().registerEvent(Event.Type.GET_CONVERSATIONS_COMPLETED, this);
        EventBus.getInstance().registerEvent(Event.Type.MARK_MESSAGE_READ_COMPLETED, this);
        EventBus.getInstance().registerEvent(Event.Type.CONVERSATION_NEW_MSG_RECEIVED, this);

        this.listening = true;
    }

    public void stopListening() {
        // Runs even when not listening.
        EventBus.getInstance().deregisterHandler(this);
        this.listening = false;
    }

    @Override
    public void onEventDispatched(Event e) {
        // Null when no activity is attached, in which case every event is ignored.
        Words2UXActivity activity = (Words2UXActivity) Cocos2dxHelper.getActivity();
        if (activity == null) {
            return;
        }

        switch (e.getEventType()) {
            case GET_SUBSCRIBED_CONVERSATIONS_COMPLETED:
            case GET_CONVERSATIONS_COMPLETED:
            case MARK_MESSAGE_READ_COMPLETED:
            case CONVERSATION_NEW_MSG_RECEIVED: {
                if(!activity.shouldUpdateChatNotifications()) {
                    return;
                }

                try {
                    // Throws when there is no current game
                    Words2Application.getInstance().getGameCenter().getCurrentGameId();
                    Words2Callbacks.updateChatNotifications();
                } catch (Exception exception) {
                    // The exception is handed to the application and not rethrown, so it never
                    // leaves onEventDispatched.
                    Words2Application.getInstance().caughtException(exception);
                }
            }
            break;

            default:
                break;
        }
    }
}
