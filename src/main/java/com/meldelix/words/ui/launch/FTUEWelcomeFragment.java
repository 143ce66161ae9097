/*
 * Builds the first-run welcome screen, whose layout and buttons depend on
 * WordsConfig.getFtueVersion(). Version 3 shows either a Facebook-friend panel or a find-by-name
 * panel, depending on whether the Facebook session is valid, plus a make-a-friend panel. Versions
 * 4 and 5 share a layout with a header menu button and a popup whose prompt text differs. Each
 * click logs a tracker event and calls a finish method on the FragmentStack from
 * getWelcomeListener. The friend count comes from updateFriendCount, which either shows the count
 * or shows loading text and retries a second later; onFacebookFriendsRefresh triggers the same
 * update.
 */
package com.meldelix.words.ui.launch;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.appmodel.FacebookFriendsListener;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.general.AssetViewBinder;
import com.meldelix.words.R;
import com.meldelix.words.config.WordsConfig;

import java.util.Timer;
import java.util.TimerTask;

public class FTUEWelcomeFragment extends BaseFragment implements FacebookFriendsListener
{
	/**
	 * Holds the latest one-second retry timer so that scheduling a new retry cancels the pending
	 * one.
	 */
	private Timer retryTimer;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		int chartboostVersion = WordsConfig.getFtueVersion();
		// Version 3 gets the v3 layout and versions 4 and above get the v4 layout.
		final View view = LayoutInflater.from(getFragmentContext()).inflate(chartboostVersion == 3 ? R.layout.wwf_ftue_welcome_v3
				: chartboostVersion >= 4 ? R.layout.wwf_ftue_welcome_v4 : 0, container, false);
		if (chartboostVersion == 3)
		{
			if (ToyboxServices.getFacebookManager().isSessionValid())
			{
				View fbFriendPanel = view.findViewById(R.id.fb_friend_panel);
				fbFriendPanel.setVisibility(View.VISIBLE);
				fbFriendPanel.setOnClickListener(new View.OnClickListener() {
					public final void onClick(View v)
					{
						// With no listener the click does nothing at all, not even the tracker
						// event.
						if (getWelcomeListener() != null)
						{
							ToyboxServices.getTracker().logEvent("flows", "ftue_interstitial", "play_a_fb_friend", "click", null, "1", null);
							ToyboxServices.getTracker().logEvent("flows", "ftue_facebook_list", null, "view", null, "1", null);
		     				getWelcomeListener().finishPlayFacebookFriend();
		     			}
					}
				});
				// Fills in the count at once; if friends are not available yet, this starts the
				// one-second retry loop.
				updateFriendCount(view);
			}
			else
			{
				(view.findViewById(R.id.find_friend_panel)).setVisibility(View.VISIBLE);
				(view.findViewById(R.id.search_submit)).setOnClickListener(new View.OnClickListener() {
					public final void onClick(View v)
					{
						if (getWelcomeListener() != null)
						{
							ToyboxServices.getTracker().logEvent("flows", "ftue_interstitial", "find_a_friend", "click", null, "1", null);
		     				// The name is read when the button is clicked, and empty text is
		     				// passed on unchanged.
		     				String friendName = ((EditText) view.findViewById(R.id.text_user_name)).getText().toString();
		     				getWelcomeListener().finishWithFriendName(friendName);
		     			}
					}
				});
			}

			(view.findViewById(R.id.new_friend_panel)).setOnClickListener(new View.OnClickListener() {
				public final void onClick(View v)
				{
					if (getWelcomeListener() != null)
					{
						ToyboxServices.getTracker().logEvent("flows", "ftue_interstitial", "make_a_friend", "click", null, "1", null);
						getWelcomeListener().finishMakeFriend();
					}
				}
			});
		}
		else if (chartboostVersion == 4 || chartboostVersion == 5)
		{
			(view.findViewById(R.id.header_menu_btn)).setOnClickListener(new View.OnClickListener() {
				public final void onClick(View v)
				{
					if (getWelcomeListener() != null)
					{
						getWelcomeListener().finishHeaderMenu();
					}
				}
			});
			(view.findViewById(R.id.popup_button)).setOnClickListener(new View.OnClickListener() {
				public final void onClick(View v)
				{
					if (getWelcomeListener() != null)
					{
						ToyboxServices.getTracker().logEvent("flows", "make_friends_interstitial", null, "lets_go", null, "1", null);
						getWelcomeListener().finishLetsGo();
					}
				}
			});
			TextView popupMessage = (TextView) view.findViewById(R.id.popup_prompt);
			// Versions 4 and 5 differ only in this prompt string.
			if (chartboostVersion == 5)
			{
				popupMessage.setText(R.string.txt_ftue_welcome_popup_prompt_v5);
			}
			else
			{
				popupMessage.setText(R.string.txt_ftue_welcome_popup_prompt_v4);
			}
		}
		return view;
	}

	public final FragmentStack getWelcomeListener()
	{
		// The base listener must implement FragmentStack, or this cast throws ClassCastException.
		return (FragmentStack)super.getListener();
	}

	@Override
	public final void onFacebookFriendsRefresh()
	{
		// The refresh may arrive after the fragment is detached; without an activity there is
		// nothing to update.
		final FragmentActivity activity = getActivity();
		if (activity == null)
		{
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public final void run()
			{
				// The view can be destroyed between posting and running the runnable, so it is
				// fetched and checked here.
				final View view = getView();
				if (view != null)
				{
					updateFriendCount(view);
				}
			}
		});
	}

	private void updateFriendCount(View view)
	{
		// If the current layout has no count text view, the method does nothing and schedules no
		// retry.
		TextView friendCount = (TextView)view.findViewById(R.id.fb_friend_text_count);
		if (friendCount != null)
		{
			int count;
			// A null session is given -1, so it takes the loading path without querying the
			// friends manager.
			if (ToyboxServices.getFacebookManager().getSession() == null)
			{
				count = -1;
			}
			else
			{
				// Passes this fragment, which implements FacebookFriendsListener, along with the
				// query.
				count = AppServices.getFriendsManager().getFacebookFriendCount(this);
			}
			// Zero is treated like not loaded: a count of 0 keeps the loading text and retries
			// every second.
			if (count <= 0)
			{
				// Friends not loaded yet: show the loading text and check again in a second
				friendCount.setText(getFragmentContext().getString(R.string.txt_loading_facebook_friends2));
				if (retryTimer != null)
				{
					retryTimer.cancel();
				}
				final Timer timer = new Timer();
				retryTimer = timer;
				timer.schedule(new TimerTask() {
					public final void run()
					{
						// The timer is single-use, so it is cancelled once its task fires.
						timer.cancel();
						final FragmentActivity activity = getActivity();
						final View view = getView();
						// The retry chain stops once the fragment loses its activity or view.
						if (activity != null && view != null)
						{
							activity.runOnUiThread(new Runnable() {
								@Override
								public final void run()
								{
									updateFriendCount(view);
								}
							});
						}
					}
				}, 1000);
			}
			else
			{
				// formatQuantity picks between the two strings by count, for example the
				// one-friend text for 1 and the n-friends text for 7.
				friendCount.setText(AssetViewBinder.formatQuantity(getFragmentContext(), count, R.string.txt_you_have_1_friends_waiting_2, R.string.txt_you_have_n_friends_waiting_2));
			}
		}
	}
}
