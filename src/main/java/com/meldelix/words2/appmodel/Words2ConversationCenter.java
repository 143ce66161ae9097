/*
 * Turns incoming chat push intents into conversation notifications. handleConversationNotification
 * checks preferences and availability, then parses the push's action_params JSON. Depending on the
 * chat PN experiment value, it either shows the push alert directly while refreshing the cached
 * conversation, or finds or fetches the actual message and passes it to
 * Words2ConversationCenter$1. Both routes end in createAndShowConversationPN, which resolves the
 * opponent and game, builds intents and a sound URI, and broadcasts the receipt. It then loads the
 * opponent's bitmap, whose callback in Words2ConversationCenter$2 displays the notification.
 */
package com.meldelix.words2.appmodel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.conversation.ConversationCenter;
import com.meldelix.wfframework.appmodel.conversation.ConversationUtils;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Message;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.ui.main.Words2UXActivity;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

import org.json.JSONException;
import org.json.JSONObject;

public class Words2ConversationCenter extends ConversationCenter
{
    private static final String TAG = Words2ConversationCenter.class.getSimpleName();

    @Override
    public void handleConversationNotification(Intent intent)
	{
		final Words2UserPreferences pref = Words2Application.getInstance().getUserCenter().getUserPreferences();
		// Nothing happens unless general and chat notifications are both enabled and the
		// conversation center reports that it is available.
		if (pref.areNotificationsEnabled() && pref.areChatNotificationsEnabled() && Words2Application.getInstance().getConversationCenter().isAvailable())
		{
			Bundle bundle = intent.getExtras();
			if (bundle != null)
			{
				// The push must carry an action_params JSON string; without one it is ignored.
				String payload = bundle.getString( "action_params" );
				if (payload == null)
				{
					return;
				}

				// -1 marks an absent value. A missing cid throws JSONException, which is reported
				// before returning. A missing mid leaves -1, and the push is dropped. A missing
				// mgid is allowed and is resolved later through the opponent.
				long gameId = -1;
				int messageId = -1;
				String conversationId = null;
				try
				{
					final JSONObject json = new JSONObject( payload );
					conversationId = json.getString( "cid" );
					messageId = json.optInt( "mid", -1 );
					gameId = json.optLong( "mgid", -1 );
					if ( conversationId == null || messageId == -1 )
					{
						return;
					}
				}
				catch ( JSONException e )
				{
					Words2Application.getInstance().caughtException( e );
					return;
				}

				// Experiment values up to 1 show the push's alert text immediately; higher values
				// show the stored or fetched message content.
				if ( Words2Config.getChatPNExperiment() <= 1 )
				{
					final String appName = Words2Application.getInstance().getApplicationName();
					final String msg = bundle.getString( "alert" );
					final long notifyGameId = gameId;
					final String conversationIdC = conversationId;
					
					// When the zoom controller is unavailable, the conversation is fetched from
					// the start if nothing is cached, or from the message after the last cached
					// one (last cached 41 fetches from 42).
					if (! Words2ZoomController.getInstance().isAvailable())
					{
						int lastCachedMessageID = WFApplication.getInstance().getLocalStorage().getConversationMessageStorage().getLastCachedMessageID(conversationId);
						if ( lastCachedMessageID == -1 )
						{
							fetchConversation(conversationId, 0);
						}
						else
						{
							fetchConversation(conversationId, lastCachedMessageID+1);
						}
					}
					
					// The notification is shown without waiting for that fetch, using the alert
					// text as both body and ticker.
					createAndShowConversationPN( notifyGameId, conversationIdC, appName, msg, null, msg, intent );
				}
				else
				{
					final AppModelCallback<Message> callback = new Words2ConversationCenter$1( this, bundle, gameId, conversationId, intent );
					Message newChatMessage = WFApplication.getInstance().getLocalStorage().getMessage(messageId, conversationId);
					if ( newChatMessage != null )
					{
						callback.onComplete( newChatMessage );
					}
					else
					{
						// With nothing cached, the fetch starts at the pushed message id;
						// otherwise it resumes after the last cached message.
						int lastCachedMessageID = WFApplication.getInstance().getLocalStorage().getConversationMessageStorage().getLastCachedMessageID(conversationId);
						if ( lastCachedMessageID == -1 )
						{
							fetchMessagesWithCB( conversationId, messageId, callback);
						}
						else
						{
							fetchMessagesWithCB( conversationId, lastCachedMessageID+1, callback);
						}
					}
				}
			}
		}

	}

	/**
	 * Resolves the conversation's opponent and game, then prepares the intents, sound and event
	 * before loading the avatar. If the opponent cannot be resolved, it returns without notifying,
	 * and nothing is shown when no game is found.
	 */
	protected void createAndShowConversationPN(long gameId, String conversationId, String appName, String msg, String title, String tickerText, Intent intent)
	{
		final Words2UserPreferences pref = Words2Application.getInstance().getUserCenter().getUserPreferences();
		User serverOpponent = null;
		try
		{
			serverOpponent = ConversationUtils.getOpponentUserByConversationId( conversationId );
		}
		catch ( UserNotFoundException e )
		{
			Words2Application.getInstance().caughtException( e );
			return;
		}
		catch ( IllegalArgumentException e )
		{
			Words2Application.getInstance().caughtException( e );
			return;
		}

		Game belongsToGame = null;
		try
		{
			belongsToGame = Words2Application.getInstance().getGameCenter().getGame( gameId );
		}
		catch ( GameNotFoundException e )
		{
			// If the given id names no known game, the game is looked up by opponent instead.
			belongsToGame = Words2Application.getInstance().getGameCenter().getGameByOpponent( serverOpponent, true );
		}

		if ( belongsToGame != null )
		{
			// Marks the opponent's chat feature state as using conversations in all games before
			// notifying.
			WFApplication.getInstance().getLocalStorage().getUserStorage().updateUserChatFeatureState(serverOpponent.getUserId(), User.ChatFeatureStates.USE_ZCONVERSATION_IN_ALL_GAMES.getValue());

			// The resolved game's id, not the pushed mgid, becomes the notification id.
			final long notifyId = belongsToGame.getGameId();

			// conversation specific targetIntent
			final Intent targetIntent = onCreateIntentForConversationNotification(belongsToGame, conversationId, intent);

			final Intent cancelIntent = Words2Application.getInstance().getGameCenter().onCreateIntentForDismissNotification(belongsToGame, intent);

			// There is no sound when notification sounds are off. Otherwise the in-game chat sound
			// plays while the app UI is open, and the standard chat sound plays when it is not.
			final Uri notifSoundUri = pref.areNotificationSoundsEnabled() == false ? null : Words2UXActivity.isAppOpen() ? Uri
					.parse(Utils.getResourcePathPrefix() + R.raw.notif_chat_received_ingame) : Uri.parse(Utils
					.getResourcePathPrefix() + R.raw.notif_chat_received);

			// Broadcast that we received a push notification for conversation
			EventBus.getInstance().dispatchEvent(new ParametizedEvent<String>(Event.Type.PN_CONVERSATION_RECEIVED, conversationId));

			Words2Application.getInstance().getGameCenter().loadNotificationUserBitmap(serverOpponent, new Words2ConversationCenter$2(this, title, tickerText,
					targetIntent, notifSoundUri, conversationId, notifyId, appName, msg, cancelIntent, pref));
		}
	}

    /**
     * Builds the intent opened by tapping the notification: the game list activity, with extras
     * naming the conversation, game and opponent, flags marking a chat notification, and the
     * tracking key taken from the push.
     */
    protected Intent onCreateIntentForConversationNotification(Game game, String conversationId, Intent intent)
    {
        final String ztrackKey = Words2Application.getInstance().getGameCenter().determineZTrackTypeKey( intent );
        final Intent targetIntent = new Intent(getApplicationContext(), Words2Application.getInstance().getActivityManager()
                .getActivityClass(ActivityManager.ActivityIdentifier.GameList));

        // CLEAR_TOP with SINGLE_TOP delivers the intent to an existing game list instance rather
        // than stacking a new one. NEW_TASK lets it start from the application context.
        targetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        targetIntent.putExtra("ZCONVERSATION_ID", conversationId);
        targetIntent.putExtra("GAME_ID", game.getGameId());
        targetIntent.putExtra("OPPONENT_ID", game.getOpponentId());
        targetIntent.putExtra("FROM_ZCONVERSATION_CHAT_NOTIFICATION", true);
        targetIntent.putExtra("FROM_NOTIFICATION", true);
        targetIntent.putExtra("ztrack_key", ztrackKey);

        return targetIntent;
    }
}
