/*
 * Shows a friends leaderboard. onActivityCreated records the local user id, shows a progress
 * dialog and starts a background task that may fetch records; the task then returns to the UI
 * thread to dismiss the progress dialog, refresh the list and, when there are no records, show the
 * no-friends invite dialog. The fragment is the data source for WordsLeaderboardView, answering
 * each row query from the shared entries list and from an avatar map keyed by social id. It is
 * also the view's click listener, turning like and invite clicks into dialogs, listener calls and
 * analytics events. Dialog ids are DialogType ordinals, so createDialog and
 * onLeaderboardDialogResult must match on the same values.
 */
package com.meldelix.words.ui.leaderboard;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.analytics.AnalyticsEvent;
import com.meldelix.toybox.analytics.EventType;
import com.meldelix.toybox.facebook.FacebookUser;
import com.meldelix.toybox.social.avatar.AvatarLoadListener;
import com.meldelix.toybox.utils.BitmapUtils;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.model.FacebookFriend;
import com.meldelix.wfframework.model.LeaderboardRecord;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.dialog.WFProgressDialogFragment;
import com.meldelix.words.R;
import com.meldelix.words.model.LeaderboardEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WordsLeaderboardFragment extends BaseFragment implements AvatarLoadListener, LeaderboardDialogListener, LeaderboardListDataSource, LeaderboardClickListener
{
	private static final String TAG = WordsLeaderboardFragment.class.getSimpleName();

	WordsLeaderboardView leaderboardView;
	List<LeaderboardRecord> entries;
	/**
	 * Avatars keyed by social id: getAvatar fills it and onAvatarLoaded overwrites entries. It is
	 * created in onActivityCreated.
	 */
	private Map<Long, Bitmap> avatarCache;
	/**
	 * True when the last load left entries null or empty; finishLoading reads it on the UI thread
	 * to decide whether the invite dialog appears.
	 */
	boolean isEmpty;
	LeaderboardEntry selectedWord;
	/**
	 * Cached once in onActivityCreated, so isNotCurrentUser compares against a fixed id instead of
	 * asking the user manager for every row.
	 */
	private long localUserId;

	/**
	 * Maps a DialogType ordinal to its dialog. The Like branch reads selectedWord, which
	 * onLikeRequested sets before it calls showDialog. Unknown ids go to the base class.
	 */
	@Override
	public final DialogFragment createDialog(int id) {
		if (id == DialogType.Progress.ordinal()) {
			return WFProgressDialogFragment.newInstance(id, getLocalizedString(R.string.txt_loading));
		} else if (id == DialogType.LonelyboardsNotLeaderboards.ordinal()) {
			return WordsLeaderboardDialog.newInviteDialog(id, getLocalizedString(R.string.txt_leader_dialog_no_friends_title), getLocalizedString(R.string.txt_leader_dialog_no_friends_message), true);
		} else if (id == DialogType.Like.ordinal()) {
			// The title embeds the liked player's short display name, looked up by the entry's
			// user id.
			String title = getFormattedString(R.string.txt_leader_dialog_like_title, new Object[]{AppServices.getUserManager().getUser(this.selectedWord.getUserId()).getShortDisplayName()});
			String message = this.getString(R.string.txt_leader_dialog_like_message);
			return WordsLeaderboardDialog.newGwfIdDialog(id, title, message, this.selectedWord.getUserId());
		} else {
			return super.createDialog(id);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The last two arguments ensure LayoutParams are inflated properly.
		View rootView = inflater.inflate(R.layout.wwf_leaderboard_fragment, container, false);

		// With both roles wired here, the view's adapter asks this fragment about every row and
		// forwards every click back to it.
		leaderboardView = (WordsLeaderboardView) rootView.findViewById(R.id.leaderboard_view);
		leaderboardView.setDataSource(this);
		leaderboardView.setClickListener(this);

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		avatarCache = new HashMap<Long, Bitmap>();

		isEmpty = false;
		localUserId = AppServices.getUserManager().getCurrentUser().getUserId();

		// The progress dialog is dismissed only in finishLoading, at the end of the load task.
		this.showDialog(DialogType.Progress.ordinal());

		// Loading runs off the UI thread; the UI work comes back through runOnUiThread in
		// finishLoading.
		new Thread(createLoadTask()).start();
	}

	private Runnable createLoadTask()
	{
		return new Runnable() {
			// If the fragment is detached, getActivity is null and the UI update is dropped.
			void finishLoading() {
				if (getActivity() != null) {
					getActivity().runOnUiThread(new Runnable() {
						public final void run() {
							WordsLeaderboardFragment.this.dismissDialog(DialogType.Progress.ordinal());
							WordsLeaderboardFragment.this.leaderboardView.refresh();

							if (isEmpty) {
								showDialog(DialogType.LonelyboardsNotLeaderboards.ordinal());
							}
						}
					});
				}
			}

			public final void run()
			{
				long lastLoadedGames;

				// On a first load entries is still null, so isEmpty becomes true here and decides
				// the invite dialog unless a fetch later replaces entries.
				if (entries == null)
				{
					AppServices.getLeaderboardCenter();
					entries = null;
					isEmpty = entries == null || entries.size() == 0;
				}

				// Check time since the last load
				lastLoadedGames = System.currentTimeMillis() - ToyboxServices.getPreferences().getLong("LastLeaderboardLoadTime", 0L);
				// Milliseconds since the stored load time; the key defaults to 0, so a first run
				// sees a huge gap. The limit is 4 × 60 × 60 × 1000 = 14,400,000 ms, four hours,
				// and a gap within it skips the fetch and goes straight to finishLoading.
				if (lastLoadedGames <= 4L * 60L * 60L * 1000L) {
					// DO NOTHING, 4 hours is our minimum!
				} else {
					// Check friends
					FacebookUser friendList = ToyboxServices.getFacebook().getCurrentFacebookUser();
					// A fetch is prepared only when a Facebook user exists and its app friends are
					// already loaded; otherwise execution falls through to finishLoading.
					if (friendList != null && friendList.areAppFriendsLoaded()) {
						// Capacity is the friend count plus one, because the user's own Facebook
						// id is added first and each app friend id follows; three friends give
						// four ids.
						List<Long> fbFriendsPlayingGame = new ArrayList<Long>(friendList.getAppFriendCount() + 1);
						fbFriendsPlayingGame.add(friendList.getFacebookId());
						for (int i = 0; i < friendList.getAppFriendIds().size(); ++i) {
							fbFriendsPlayingGame.add(friendList.getAppFriendIds().get(i));
						}
						AppServices.getLeaderboardCenter();
						getHostActivity();
						new AppModelCallback() {
							// On success the load time is saved, so the next four hours skip
							// fetching; entries and isEmpty are then replaced before the UI
							// update.
							public final void onComplete(Object results) {
								List<LeaderboardRecord> words = (List<LeaderboardRecord>) results;
								ToyboxServices.getPreferences().putLong("LastLeaderboardLoadTime", System.currentTimeMillis());
								entries = words;
								isEmpty = entries == null || entries.size() == 0;
								finishLoading();
							}
							// Errors keep the earlier entries and leave the saved time unchanged,
							// so the next open tries again.
							public final void onError(AppModelErrorCode error, String errorMessage) {
								finishLoading();
							}
						};
						// Returning here skips the fall-through finishLoading; on this path only
						// the callback's methods call it.
						return;
					}
				}

				// entries have downloaded, update UI and finish
				finishLoading();
			}
		};
	}

	@Override
	public void onDestroy() {
		// Logs the leaderboard close as a count event before the base class tears down.
		new AnalyticsEvent(EventType.Count).setCategory("flows").setFeature("leaderboard").setSection("top_word").setAction("closed").send();
		super.onDestroy();
	}

	/**
	 * Replaces the map entry with the transformed bitmap and posts a list redraw to the UI thread,
	 * so the row shows the new avatar.
	 */
	@Override
	public final void onAvatarLoaded(long userId, Bitmap avatar)
	{
		WordsLeaderboardFragment.this.avatarCache.remove(userId);
		WordsLeaderboardFragment.this.avatarCache.put(userId, BitmapUtils.transform(avatar, true));

		if (getActivity() != null)
		{
			getActivity().runOnUiThread(new Runnable() {
				public final void run() {
					WordsLeaderboardFragment.this.leaderboardView.refresh();
				}
			});
		}
	}

	/**
	 * A failure leaves in place the map entry that getAvatar stored.
	 */
	@Override
	public final void onAvatarFailed(long gwfId) {}

	@Override
	public final Bitmap getAvatar(int position) {
		if (entries == null) return null;

		// The value returned by loadAvatar is cached at once, so a social id is requested only
		// once and not on every row redraw. A later onAvatarLoaded call replaces it.
		if (ToyboxServices.getFacebook().isLoggedIn() && !avatarCache.containsKey(entries.get(position).getSocialId())) {
			boolean forceRefresh = ToyboxServices.getFeatureFlags().isEnabled("fb-refresh-friends-on-load");
			// Passing this fragment as the listener routes a later load into onAvatarLoaded.
			Bitmap avatar = ToyboxServices.getFacebook().getAvatar(getHostActivity(), entries.get(position).getSocialId(), forceRefresh, false, this);
			avatarCache.put(entries.get(position).getSocialId(), BitmapUtils.transform(avatar, true));
		}

		return avatarCache.get(entries.get(position).getSocialId());
	}

	@Override
	public final int getItemCount() {
		// Zero rows while nothing has loaded.
		return entries != null ? entries.size() : 0;
	}

	@Override
	public final String getPlayerName(int position) {
		if (entries == null) return null;

		FacebookFriend friend = AppServices.getUserManager().getUser(entries.get(position).getUserId());
		// The current user's row shows the localized "you" label instead of a display name.
		return friend.getUserId() == AppServices.getUserManager().getCurrentUser().getUserId() ? this.getLocalizedString(R.string.txt_leader_you) : friend.getDisplayName();
	}

	@Override
	public final String getSubtitle(int position) {
		return entries != null ? entries.get(position).getDescription() : null;
	}

	@Override
	public final String getWord(int position) {
		// Only LeaderboardEntry rows carry words, and the first word is shown; other record types
		// give null.
		return entries != null && entries.get(position) instanceof LeaderboardEntry ? (String) ((LeaderboardEntry) entries.get(position)).getWords().get(0) : null;
	}

	@Override
	public final int getScore(int position) {
		// Other record types score 0.
		return entries != null && entries.get(position) instanceof LeaderboardEntry ? ((LeaderboardEntry) entries.get(position)).getScore() : 0;
	}

	@Override
	public final boolean isLikeable(int position) {
		// Casts with no type or null check, unlike the getters above; it relies on being asked
		// only for rows that getItemCount reports.
		return ((LeaderboardEntry) entries.get(position)).isLikeable();
	}

	@Override
	public final boolean isNotCurrentUser(int position) {
		return entries.get(position).getUserId() != localUserId;
	}

	@Override
	public final boolean hasStableIds() {
		return true;
	}

	@Override
	public final void onItemClick(int position) {
		if (entries != null && getFragmentListener() != null && getFragmentListener() instanceof LeaderboardInviteListener)
		{
			getFragmentListener();
			entries.get(position).getUserId();
		}
	}

	@Override
	public final void onLikeRequested(int position)
	{
		// The row is kept because createDialog and the Like result handler both read selectedWord
		// after this call returns.
		selectedWord = (LeaderboardEntry) entries.get(position);
		showDialog(DialogType.Like.ordinal());
	}

	@Override
	public final void onInviteFriendsClicked() {
		new AnalyticsEvent(EventType.Count).setCategory("flows").setFeature("leaderboard").setSection("top_word").setAction("invite_friends").setDetail("click").send();
		if (getFragmentListener() instanceof LeaderboardInviteListener)
		{
			((LeaderboardInviteListener) getFragmentListener()).inviteFriends();
		}
	}

	@Override
	public final void onLeaderboardDialogResult(WordsLeaderboardDialog dialog, DialogButton button, int id)
	{
		if (id == DialogType.LonelyboardsNotLeaderboards.ordinal())
		{
			// Any button other than InviteFriends is logged as cancel.
			String action = button == DialogButton.InviteFriends ? "click" : "cancel";
			if (button == DialogButton.InviteFriends && getFragmentListener() instanceof LeaderboardInviteListener)
			{
				((LeaderboardInviteListener) getFragmentListener()).inviteFriends();
			}

			new AnalyticsEvent(EventType.Count).setCategory("flows").setFeature("leaderboard").setSection("top_word").setAction("viewed").setDetail("moves_list").setContext("no_friends").setResult(action).send();
		}
		else if (id == DialogType.Like.ordinal())
		{
			// Stays null for any button other than Ok or Cancel, and the event is then sent with a
			// null detail.
			String action = null;
			if (button == DialogButton.Ok)
			{
				// The entry is marked and redrawn at once, and the network send runs on its own
				// thread afterwards, so the UI does not wait for it.
				this.selectedWord.markLiked();
				this.leaderboardView.refresh();
				new Thread(new Runnable() {
					@Override
					public final void run()
					{
						AppServices.getSocialCenter().sendLike(selectedWord.getGameId(), selectedWord.getMoveId());
					}
				}).start();

				action = "send";
			}
			else if (button == DialogButton.Cancel)
			{
				action = "cancel";
			}

			new AnalyticsEvent(EventType.Count).setCategory("flows").setFeature("leaderboard").setSection("top_word").setAction("like").setDetail(action).send();
		}
	}
}
