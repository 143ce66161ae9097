/*
 * Badge button whose count is the number of games held by the game manager. The count is computed
 * by a BackgroundLoader, and its result is passed to setBadgeCount. A load starts when the view is
 * built and again whenever any of three subscribed MessageCenter topics arrives, but only while
 * the loader is waiting or finished.
 */
package com.meldelix.words.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import com.meldelix.wfframework.Framework;
import com.meldelix.wfframework.appmodel.BackgroundLoader;
import com.meldelix.wfframework.appmodel.LoadState;
import com.meldelix.wfframework.appmodel.messaging.Message;
import com.meldelix.wfframework.appmodel.messaging.MessageCenter;
import com.meldelix.wfframework.appmodel.messaging.MessageListener;
import com.meldelix.wfframework.datamodel.Game;

import java.util.List;

public class GameBadgeButtonView extends BadgeButtonView implements MessageListener
{
	/**
	 * Holds the last loaded count; it is set only by onCountLoaded.
	 */
	Integer badgeCount2;
	
	public GameBadgeButtonView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		// countLoader is already set here, since field initializers run before the constructor
		// body after super returns.
		this.refreshCountIfIdle();
		MessageCenter.getInstance().subscribe(new String[]{"message-topic-move-submitted", "message-topic-refresh-completed",
				"message-topic-game-created"}, this); 
	}

	private BackgroundLoader<Integer> countLoader = new BackgroundLoader<Integer>()
	{
		@Override
		protected final Object loadCount()
		{
			// Stays 0 when there is no game manager or it returns no list.
			Integer count = new Integer(0);
			if (Framework.getGameManager() != null)
			{
				List<Game> gamesList = Framework.getGameManager().getGames();
				if (gamesList != null)
				{
					count = gamesList.size();
				}
			}
			return count;
		}

		@Override
		protected final void onCountLoaded(Object object)
		{
			badgeCount2 = (Integer) object;
			refreshBadge();
		}
	};
	
	public final void refreshBadge()
	{
		setBadgeCount(badgeCount2);
	}
	
	private void refreshCountIfIdle()
	{
		// A load starts only from WAITING or FINISHED; any other state skips the request.
		if (countLoader.getState() == LoadState.WAITING || countLoader.getState() == LoadState.FINISHED)
		{
			countLoader.start();
		}
	}

	@Override
	public final void onTopicMessage(Message message)
	{
		// The topic is not checked, so each of the three subscribed topics leads to the same
		// reload.
		if (message != null)
		{
			// a subscribed topic arrived, reload the count
			this.refreshCountIfIdle();
		}
	}
}
