/*
 * Shows the signed-in user's Facebook friends as two sorted, sectioned lists and drives the
 * start-game, invite and feed-post flows from them. onCreate collects enabled friend ids, then an
 * AsyncLoader runs buildSections with the comparators and section rules from createSectioner, and
 * onLoaded swaps the results into the fields and refreshes the view. The view reads rows back
 * through the StatsProvider methods, which treat each section as one header row followed by its
 * friend rows. Invites and feed posts may first ask the host to refresh Facebook; the host is
 * expected to call markNeedsRefresh, and the next onResume or onShown then runs the pending
 * action. Dialogs are requested by DialogType ordinal and built in createDialog, which reads the
 * friend and error text stored just before.
 */
package com.meldelix.wfframework.ui.facebook;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.facebook.FacebookFriend;
import com.meldelix.toybox.facebook.dialog.RequestDialogListener;
import com.meldelix.toybox.utils.NetworkUtils;
import com.meldelix.wfframework.AppConfig;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.LayoutIds;
import com.meldelix.wfframework.StringIds;
import com.meldelix.wfframework.ViewIds;
import com.meldelix.wfframework.appmodel.AsyncLoader;
import com.meldelix.wfframework.appmodel.CurrentGame;
import com.meldelix.wfframework.appmodel.ServiceCallback;
import com.meldelix.wfframework.appmodel.ServiceError;
import com.meldelix.wfframework.model.C2dmState;
import com.meldelix.wfframework.datamodel.GameSummary;
import com.meldelix.wfframework.model.LoadMode;
import com.meldelix.wfframework.model.PlayerProfile;
import com.meldelix.wfframework.ui.base.AlertListener;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.dialog.WFProgressDialogFragment;
import com.meldelix.wfframework.ui.general.AssetViewBinder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;

public class FacebookContactsFragment
	extends BaseFragment
	implements AlertListener, StatsProvider, GameThemeKey {

	private FacebookContactsView contactsView;
	/**
	 * Friend chosen by the last play or invite action; createDialog, the invite request and game
	 * creation all read it, so it must be set before those run.
	 */
	FacebookFriend selectedFriend;
	/**
	 * Set by the game callbacks immediately before the Error dialog is shown, because createDialog
	 * builds that dialog from these two fields.
	 */
	String errorTitle;
	String errorMessage;

	private LoadMode gameType = LoadMode.DEFAULT;
	private String customMessage = null;

	/**
	 * Non-player sections keyed by section name; the empty HashMaps here are replaced by the
	 * sorted TreeMaps from buildSections once loading finishes, so the views see no rows until
	 * then.
	 */
	Map<String, FooterItem> friendSections = new HashMap<String, FooterItem>();
	/**
	 * Sections for friends who are app players with a profile, read when the view passes invite ==
	 * true.
	 */
	Map<String, FooterItem> invitableSections = new HashMap<String, FooterItem>();
	/**
	 * Holds last-played descriptions, not names, for non-player friends; friendNames holds the
	 * same for player friends.
	 */
	Map<Long, String> playerNames = new HashMap<Long, String>();
	Map<Long, String> friendNames = new HashMap<Long, String>();
	/**
	 * Profiles keyed by Facebook id; a null value records that a lookup already ran, so
	 * isSelectable does not repeat it.
	 */
	Map<Long, PlayerProfile> userCache = new HashMap<Long, PlayerProfile>();
	/**
	 * Facebook ids of enabled friend profiles, appended in onCreate; getSectionName uses it to
	 * place players under the playing-friends heading.
	 */
	List<Long> facebookFriendIds = new ArrayList<Long>();

	boolean hasNonInvitees = false;
	boolean hasInvitees = false;
	/**
	 * Need to store whether the user requested to invite
	 * and we are posting a feed to remember to launch the
	 * invite dialog when that returns
	 */
	private boolean inviteRequested = false;
	private boolean startGameRequested = false;
	String referrer;

	/**
	 * Callback for createGame: on success the game is then loaded, so the CreateGame progress
	 * dialog stays up until gameCreateCallback dismisses it.
	 */
	private final ServiceCallback<GameSummary> userLookupCallback = new ServiceCallback<GameSummary>(){
		@Override
		public final void onSuccess(GameSummary game) {
			showDialog(DialogType.CreateGame.ordinal());
			AppServices.getGameCenter().loadGame(game.getGameId(), gameCreateCallback);
		}
		@Override
		public final void onFailure(final ServiceError error, String message) {
			dismissDialog(DialogType.CreateGame.ordinal());
			// A missing opponent gets its own title and text; every other error reuses the generic
			// create-game title with the service's message.
			if (error == ServiceError.UserNotFound) {
				errorTitle = FacebookContactsFragment.this.getLocalString(StringIds.user_not_found_title);
				errorMessage = FacebookContactsFragment.this.getLocalString(StringIds.user_not_found_message);
				showDialog(DialogType.Error.ordinal());
			} else {
				if (error == ServiceError.TooManyGames) {
					ToyboxServices.getAnalytics();
				}
				errorTitle = FacebookContactsFragment.this.getLocalString(StringIds.create_game_error_title);
				errorMessage = message;
				showDialog(DialogType.Error.ordinal());
			}
		}
	};

	/**
	 * Final step of game creation; it only closes the progress dialog or reports the load error.
	 */
	final ServiceCallback<CurrentGame> gameCreateCallback = new ServiceCallback<CurrentGame>() {
		@Override
		public final void onSuccess(CurrentGame currentGame){
			FacebookContactsFragment.this.dismissDialog(DialogType.CreateGame.ordinal());
		}
		@Override
		public final void onFailure(final ServiceError error, final String message){
			FacebookContactsFragment.this.dismissDialog(DialogType.CreateGame.ordinal());
			errorTitle = FacebookContactsFragment.this.getLocalString(StringIds.create_game_error_title);
			errorMessage = message;
			showDialog(DialogType.Error.ordinal());
		}
	};

	final RequestDialogListener inviteResultListener = new RequestDialogListener() {
		@Override
		public final void onComplete() {
			// Posting to the view's queue runs the dialog, toast and host notification on the UI
			// thread; the host learns whether the request went through (true) or not (false).
			getView().post(new Runnable() {
				public final void run() {
					dismissDialog(DialogType.RefreshFacebook.ordinal());
					notifyHostState(true);
				}
			});
		}

		@Override
		public final void onCancel() {
			getView().post(new Runnable() {
				public final void run() {
					dismissDialog(DialogType.RefreshFacebook.ordinal());
					Toast toast = Toast.makeText(getAppContext(), StringIds.request_failed, Toast.LENGTH_LONG);
					toast.show();
					notifyHostState(false);
				}
			});
		}
	};
	
	final RequestDialogListener inviteDialogListener = new RequestDialogListener() {
		// The display event is counted on every result, click or cancel follows, and the social
		// event, carrying the referrer fetched in sendInviteRequest, is logged only for a
		// completed invite.
		private void logResult(boolean result) {
			ToyboxServices.getAnalytics().count("flows", "request", "invite_user", "display",
						 null, null, null, true);
			ToyboxServices.getAnalytics().count("flows", "request", "invite_user", result ? "click" :
						"cancel", null, null, null, true);

			if (!result) { return; }

			String profileId = String.valueOf(AppServices.getUserCenter().getCurrentUser().getFacebookId());
			// With no selected friend the social event is logged with a null friend id.
			final String friendId = selectedFriend != null ? "" + selectedFriend.getId() : null;
			ToyboxServices.getAnalytics().logSocialEvent(profileId, friendId, "request", "invite_user", referrer);
		}

		@Override
		public final void onComplete() {
			logResult(true);
			getView().post(new Runnable() {
				public final void run() {
					Toast toast = Toast.makeText(getAppContext(), StringIds.invite_sent, Toast.LENGTH_SHORT);
					toast.show();
				}
			});
		}

		@Override
		public final void onCancel() {
			logResult(false);
			getView().post(new Runnable() {
				public final void run() {
					Toast toast = Toast.makeText(getAppContext(), StringIds.request_failed, Toast.LENGTH_SHORT);
					toast.show();
				}
			});
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		// Must run before the loader starts, because getSectionName reads facebookFriendIds while
		// sections are built.
		loadFacebookFriendIds();

		AsyncLoader loader = new AsyncLoader() {

			@Override
			protected final void onLoaded(Object result) {
				// Every field is replaced from one Sections result, so the maps, descriptions and
				// flags all come from the same build.
				Sections sections = (Sections)result;
				friendSections = sections.friendSections;
				invitableSections = sections.invitableSections;
				playerNames = sections.playerNames;
				friendNames = sections.friendNames;
				userCache = sections.userCache;
				hasNonInvitees = sections.hasNonInvitees;
				hasInvitees = sections.hasInvitees;
				refreshView();
			}

			@Override
			protected final Object load() {
				return buildSections(createSectioner());
			}
		};
		loader.start();
	}
	
	/**
	 * Stores the Facebook friend ids for a particular user 
	 */
	public void loadFacebookFriendIds() {
		
		// get profiles associated with the facebook id
		List<PlayerProfile> profiles = AppServices.getUserCenter().getFacebookFriendProfiles(ToyboxServices.getFacebook().getSession().getUserId());

		// grab the facebook friend ids
		if(profiles != null)
		{
			// Only enabled profiles are recorded; disabled ones fall into letter sections instead
			// of the playing-friends heading.
			for(PlayerProfile p : profiles)	{
				if(p.isEnabled()) {
					facebookFriendIds.add(p.getFacebookId());
				}
			}
		}
	}
	
	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		final View baseView = inflater.inflate(LayoutIds.facebook_contacts,container,false);
		contactsView = (FacebookContactsView) baseView.findViewById(ViewIds.facebook_contacts_view);

		contactsView.setStatsProvider((StatsProvider)this);
		contactsView.setGameThemeKey((GameThemeKey)this);
		contactsView.refresh();
		// Only the presence of the ShowRight key matters; its value is not read.
		if (getArguments() != null && getArguments().containsKey(StatsItem.ShowRight.name())) {
			contactsView.showRightColumn();
		}
		return baseView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Both onResume and onShown call this, so a pending action runs whichever way the fragment
		// comes back.
		refreshContacts();
	}

	@Override
	protected final void onShown() {
		super.onShown();
		refreshContacts();
	}

	private void refreshContacts() {
		// needsRefresh is set through markNeedsRefresh after a host Facebook refresh; one pending
		// action runs, chosen in the order start game, invite, then feed post, and the request
		// flags are cleared so it runs only once.
		if (needsRefresh) {
			needsRefresh = false;
			if (startGameRequested) {
				selectPlayer();
			} else if (inviteRequested) {
				sendInviteRequest();
			} else {
				sendFeedPost();
			}

			startGameRequested = false;
			inviteRequested = false;
		} else {
			// Without a pending action the list is just redrawn after a 100 ms delay posted to the
			// view.
			getView().postDelayed(new Runnable () {
				public final void run() {
					contactsView.refresh();
				}
			}, 100);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Called from both onPause and onHidden so the Facebook session is paused either way.
		pauseSession();
	}

	@Override
	protected final void onHidden() {
		super.onHidden();
		pauseSession();
	}

	private static void pauseSession() {
		ToyboxServices.getFacebook().pause();
	}

	@Override
	public void onStop() {
		super.onStop();

		// Runs only when a session and its user id exist.
		if (ToyboxServices.getFacebook().getSession() != null && ToyboxServices.getFacebook().getSession().getUserId() != null) {
			AppServices.getUserCenter().getProfileByFacebookId(ToyboxServices.getFacebook().getSession().getUserId());
		}
	}

	@Override
	public DialogFragment createDialog(final int dialog) {
		DialogFragment d = null;
		if(dialog == DialogType.CreateGame.ordinal()) {
			d = WFProgressDialogFragment.newInstance(dialog, getLocalString(StringIds.creating_game));
		} else if(dialog == DialogType.RefreshFacebook.ordinal()){
			d = WFProgressDialogFragment.newInstance(dialog, getLocalString(StringIds.refreshing_facebook));
		}
		else if(dialog == DialogType.Loading.ordinal()) {
			d = WFProgressDialogFragment.newInstance(dialog,getLocalString(StringIds.loading));
		}
		else if(dialog == DialogType.NoNetwork.ordinal()){
			d = AssetViewBinder.createAlertDialog(dialog,
							  getLocalString(StringIds.no_network_title),
							  String.format(getLocalString(StringIds.no_network_message), AppConfig.getAppName(getAppContext())),
							  false);
		}
		else if(dialog == DialogType.Error.ordinal()){
			d = AssetViewBinder.createAlertDialog(dialog,errorTitle, errorMessage, false);
		}
		else if(dialog == DialogType.StartGamePrompt.ordinal()){
			// Reached only through promptStartGame, which shows this dialog only for a non-null
			// friend, so selectedFriend is set here.
			d = AssetViewBinder.createConfirmDialog(dialog, getLocalString(StringIds.start_game_title),
														formatLocalString(StringIds.start_game_message,
															selectedFriend.getName()),
							true,
							getLocalString(StringIds.button_cancel),
							getLocalString(StringIds.button_play));
		}
		else{
			// Ordinals this class does not handle are left to BaseFragment.
			d = super.createDialog(dialog);
		}
		return d;
	}

	@Override
	public final void onDialogPositive(final int dialog) {
		if (dialog == DialogType.StartGamePrompt.ordinal()) {
			ToyboxServices.getTracker().track(912);
			showDialog(DialogType.CreateGame.ordinal());
			// Uses the game type and message stored by promptStartGame; the result flows through
			// userLookupCallback and then gameCreateCallback.
			AppServices.getGameCenter().createGame(selectedFriend.getId(), gameType, customMessage, userLookupCallback);
		}
	}

	@Override
	public final void onDialogNegative(int dialog) {}

	protected final FacebookListener getFacebookListener() {
		return (FacebookListener) super.getCallbacks();
	}

	@Override
	public final void onPostToFeed() {
		// Without a network connection nothing is posted and the no-network alert is shown
		// instead.
		if(NetworkUtils.isNetworkAvailable(getAppContext()) == false){
			showDialog(DialogType.NoNetwork.ordinal());
			return;
		}
		
		if (ToyboxServices.getFacebook().isLoggedIn()) {
			// refresh Facebook first if it has been more than a day since the last feed
			if (AppServices.getUserCenter().getCurrentUser().getName().contains("zyngawf_") == true 
				&& isFeedCooldownOver()) {
				// The feed time is recorded before the host refresh so the cooldown starts now;
				// the actual post happens later in refreshContacts, where no request flag is set
				// and the feed branch runs.
				recordFeedTime(System.currentTimeMillis());

				if ((FacebookListener) super.getCallbacks() != null) {
					// if Feed posted for pre-inviting a user before launch
					// set inviteRequested false so it does not launch an invite dialog
					inviteRequested = false;

					((FacebookListener) super.getCallbacks()).refreshFacebook(this);
				}
			} else {
				sendFeedPost();
			}
		} else{
			sendFeedPost();
		}
	}

	@Override
	public void onPlayFriend(FacebookFriend facebookFriendData) {
		// Records the play selection, then asks for confirmation before a game is created.
		ToyboxServices.getAnalytics().count("flows", "fb_friend_list", "select_user", "play", null, null, null);
		promptStartGame(facebookFriendData, LoadMode.DEFAULT, null);
	}	
	
	protected final void promptStartGame(FacebookFriend player, LoadMode gType, String msg) {
		selectedFriend = player;
		// A null friend still clears selectedFriend but shows no prompt.
		if(player != null){
			ToyboxServices.getTracker().track(911);

			// Set Game Type and Message
			this.gameType = gType;
			this.customMessage = msg;
			showDialog(DialogType.StartGamePrompt.ordinal());
		}
	}

	private void selectPlayer(){
		// The progress dialog is posted to the view while createGame is called at once with the
		// default mode and no message.
		getView().post(new Runnable() {
			public final void run() {
				showDialog(DialogType.CreateGame.ordinal());
			}
		}); 
		AppServices.getGameCenter().createGame(selectedFriend.getId(), LoadMode.DEFAULT, null, userLookupCallback);
	}

	@Override
	public void onInviteFriend(FacebookFriend friendData) {
		// selectedFriend is set even for null so a later sendInviteRequest sees the current choice
		// and returns early.
		this.selectedFriend = friendData;
		if(friendData != null){
			ToyboxServices.getAnalytics().count("flows", "fb_friend_list", "select_user", "invite", null, null, null);
			ToyboxServices.getTracker().track(911);

			// Adding time based Feed post
			if (NetworkUtils.isNetworkAvailable(getAppContext()) == false) return;

			if (ToyboxServices.getFacebook().isLoggedIn()) {
				//if we can but haven't shown a feed yet
				if (AppServices.getUserCenter().getCurrentUser().getName().indexOf("zyngawf_") != -1 
											&& isFeedCooldownOver()) {
					// Same cooldown gate as onPostToFeed, but inviteRequested makes
					// refreshContacts open the invite dialog instead of posting to the feed.
					recordFeedTime(System.currentTimeMillis());

					if ((FacebookListener) super.getCallbacks() != null) {
						//set inviteRequested to true so it knows to launch the invite dialog after the post has finished
						inviteRequested = true;

						// If FB Contact has been refreshed we will do sendInviteRequest
						((FacebookListener) super.getCallbacks()).refreshFacebook(this);
					}
				} else {
					sendInviteRequest();
				}
			} else{
				// When Facebook is not logged in, the failure is counted and the no-network alert
				// is reused.
				ToyboxServices.getAnalytics().count("flows", "fb_connect_invalid", "request",
							 null, null, null, null, true);
				showDialog(DialogType.NoNetwork.ordinal());
			}
		}
	}

	private void sendInviteRequest() {
		// Guards the later selectedFriend.getId() calls, including those inside the callback.
		if (selectedFriend == null) return;
		getView().post(new Runnable() {
			public final void run() {
				showDialog(DialogType.Loading.ordinal());
			}
		});

		// Fetches a referrer for this friend; the request dialog opens whether the lookup succeeds
		// or fails, with a null referrer on failure.
		AppServices.getRequestCenter().requestReferrer(String.valueOf(selectedFriend.getId()), new ServiceCallback <String> () {
			private void showInviteDialog(final String ref) {
				dismissDialog(DialogType.Loading.ordinal());
				referrer = ref;

				String constructMessage = String.format(getLocalString(StringIds.invite_request_message), AppConfig.getAppName(getAppContext()));
				ToyboxServices.getFacebook().showRequestDialog(getActivity(),
								  selectedFriend.getId(),
								  constructMessage,
								  getLocalString(StringIds.invite_request_title),
								  inviteDialogListener);
			}
			@Override
			public final void onFailure (ServiceError errorCode, String errorMessage) {
				showInviteDialog(null);
			}
			@Override
			public final void onSuccess (final String json_result) {
				referrer = json_result;
				showInviteDialog(json_result);
			}
		});
	}

	private void sendFeedPost() {
		// The profile's feed JSON is preferred; the literal below is used only when the profile
		// carries none.
		String json = AppServices.getUserCenter().getCurrentUser().getFeedJson();

		//fallback
		if(json == null) {
			json = "{\"name\":\"Let's Play Words With Friends! My Username is 'zyngawf_1234567'\", \"href\":\"http://share.example/play\", \"properties\":{\"Become a fan\":{\"text\":\"Official Words With Friends Fanpage\",\"href\":\"http://fanpage.example/words-with-friends\"}}}";
		}

		// Adding the users name in the feed post
		String replaceWith = null;
		PlayerProfile profile = AppServices.getUserCenter().getCurrentUser();

		final String myName = profile.getName();
		// The greedy .* makes the match run from the username prefix to the last apostrophe after
		// it; in the fallback text that is the username and its closing quote, which become the
		// player's name and a quote.
		String zyngawf = "zyngawf.*\'";

		if (myName != null) {
			replaceWith = String.format("%s'", myName);
			// quoteReplacement keeps any $ or \ in the player's name literal instead of being read
			// as group references.
			json = json.replaceFirst(zyngawf, Matcher.quoteReplacement(replaceWith));
		}

		ToyboxServices.getAnalytics().logSocialEvent("" + profile.getId(), "feed", "lets_play");
		ToyboxServices.getFacebook().publishFeed(getActivity(), json);
	}

	/**
	 * Determine if the FB post that let's the user know what we need
	 * should be allowed yet or not.
	 *
	 * We'll do this by storing the last milliseconds time
	 * in the c2dm state object and then comparing it with
	 * the current millis. We'll compare with a 24-hour
	 * period (24 * 3600 * 1000) ms
	 */
	private static boolean isFeedCooldownOver() {
		C2dmState state = AppServices.getSettingsCenter().getC2dmState();
		// A null state returns false, so without stored state the feed is posted directly and no
		// Facebook refresh is requested.
		return (state != null && (System.currentTimeMillis() - state.getLastFeedTime() > 86400000)); 
	}

	/**
	 * Store the given time in the c2dmstate so we can 
	 * determine whether or not to post a facebook feed
	 * later.
	 */
	private static void recordFeedTime(long currentTime) {
		C2dmState state = AppServices.getSettingsCenter().getC2dmState();
		// With no stored state nothing is saved, so isFeedCooldownOver keeps returning false.
		if(state != null){
			state.setLastFeedTime(currentTime);
			AppServices.getSettingsCenter().saveC2dmState(state);
		}
	}

	@Override
	public final FacebookFriend getFriendAt(int viewIndex, boolean invite) {
		FacebookFriend contact = null;

		synchronized(this) {
			// Header rows and out-of-range positions give null here.
			Object entry = getEntryAt(viewIndex,invite);
			if(entry instanceof FacebookFriend){
				contact = (FacebookFriend)entry;
			}
	
			return contact;
		}
	}

	@Override
	public final String getNameForId(long pid, boolean invite) {
		synchronized(this) {
			String name = null;
	
			Map<Long, String> map;
			if (invite) {
				map = friendNames;
			} else {
				map = playerNames;
			}
			// With invite true this reads the player-friend descriptions, otherwise the non-player
			// ones; an unknown id gives null.
			if (map.containsKey(pid)){
				name = map.get(pid);
			}
			return name;
		}
	}
	
	@Override
	public final int countEntries(boolean invite) {
		
		synchronized(this) {
			int count = 0;
			
			Map<String,FooterItem> sectionForCount = getSectionMap(invite);
			
			// Each section adds one header row plus its friends; sections A with 2 friends and B
			// with 1 give (2+1)+(1+1) = 5 rows.
			for(FooterItem section : sectionForCount.values()){
				//count rows + 1 for the header
				count += section.getFriends().size() + 1;
			}
			return count;
			
		}
	}
	
	@Override
	public final String getHeaderAt(int viewIndex, boolean invite) {
		synchronized(this) {
			// Returns the empty string for rows that are not headers.
			String sectionName = "";
			Object entry = getEntryAt(viewIndex,invite);
			if(entry instanceof String){
				sectionName = (String)entry;
			}
			return sectionName;
		}
	}
	
	@Override
	public final boolean isHeaderAt(int viewIndex, boolean invite) {
		synchronized(this) {
			Map<String,FooterItem> sectionMap = getSectionMap(invite);
			int currIndex = 0;
			// Walks the same row layout as getEntryAt; with A holding 2 friends and B holding 1,
			// only indexes 0 and 3 are headers.
			for(String section : sectionMap.keySet()){
				if(viewIndex == currIndex){
					return true;
				}
					
				currIndex += 1 + sectionMap.get(section).getFriends().size();
			}
			return false;
		}

	}

	@Override
	public final boolean isSelectable(FacebookFriend item) {

		synchronized(this) {
			PlayerProfile profile = null;
	
			// Same lookup as buildSections: cached profile first, then a fetch only for friends
			// who use the app, with the result (null included) cached.
			if(userCache.containsKey(item.getId())){
				profile = userCache.get(item.getId());
			}else{
				List<FacebookFriend> allFriends = ToyboxServices.getFacebook().getSession().getAppFriends();
				if(allFriends != null){
					if(allFriends.contains(item)){
						profile = AppServices.getUserCenter().getProfileByFacebookId(item.getId());
						userCache.put(item.getId(), profile);
					}
				}
			}
			
			if(profile != null){
				return profile.isEnabled();
			}
			
			// Friends with no profile, including non-app friends, count as selectable; otherwise
			// the profile's enabled flag decides.
			return true;
		}
	}

	@Override
	public final boolean hasEntries(boolean invite) {
		if(invite){
			return hasInvitees;
		}
		else{
			return hasNonInvitees;
		}
	}

	@Override
	public String getFooterText(boolean selected) {
		return null;
	}

	/**
	 * invite == true selects the player sections, false the non-player sections.
	 */
	private Map<String,FooterItem> getSectionMap(boolean invite){
		if(invite){
			return invitableSections;
		}
		else{
			return friendSections;
		}
	}

	public StatsItemType createSectioner() {
		StatsItemType sectionerType = new StatsItemType() {

			@Override
			public final boolean isNonPlayer(FacebookFriend friend, PlayerProfile profile) {
				return !isPlayer(friend, profile);
			}

			@Override
			public final boolean isPlayer(FacebookFriend friend, PlayerProfile profile) {
				// A friend is a player only if listed among the session's app friends and a
				// profile was found; isNonPlayer is its exact negation, so each friend lands in
				// one map.
				List<FacebookFriend> appFriends = ToyboxServices.getFacebook().getSession().getAppFriends();
				return (appFriends != null && appFriends.contains(friend) && profile != null);
			}

			@Override
			public final Comparator<String> getNonPlayerComparator() {
				Comparator<String> c = new Comparator<String>() {

					public final int compare(final String s1, final String s2) {
						int retVal = 0;

						final String sn1 = s1.trim();
						final String sn2 = s2.trim();

						// Ordering: "&" sorts first, then keys starting with a letter, then
						// everything else, ties going to plain String order; "B" sorts before "#".
						if (sn1.equalsIgnoreCase("&")
										&& !sn2.equalsIgnoreCase("&")) {
							retVal = -1;
						} else if (!sn1.equalsIgnoreCase("&")
										&& sn2.equalsIgnoreCase("&")) {
							retVal = 1;
						} else if (sn1.equalsIgnoreCase("&")
										&& sn2.equalsIgnoreCase("&")) {
							retVal = 0;
						} else if ((sn1.substring(0, 1).matches("[a-zA-z]"))
										&& !(sn2.substring(0, 1)
														.matches("[a-zA-z]"))) {
							retVal = -1;
						} else if (!(sn1.substring(0, 1).matches("[a-zA-z]"))
										&& (sn2.substring(0, 1)
														.matches("[a-zA-z]"))) {
							retVal = 1;
						} else {
							retVal = sn1.compareTo(sn2);
						}

						return retVal;

					}
				};
				return c;
			}

			@Override
			public final Comparator<String> getPlayerComparator() {
				return new Comparator<String> () {
					// The label is read once when the comparator is built, so an Activity must be
					// attached at that point.
					private final String sectionLabel = getActivity().getString(StringIds.section_playing_friends);
					public final int compare(String a,String b) {
						final boolean Abool = a.equals(sectionLabel);
						final boolean Bbool = b.equals(sectionLabel);
						// The playing-friends label sorts before every other key; other keys keep
						// plain String order.
						if(Abool && Bbool || !Bbool && !Abool){
							return a.compareTo(b);
						}
						else{
							if(Abool){
								return -1;
							}
							else{
								return 1;
							}

						}
					}
				};
			}

			@Override
			public final String getSectionName(final FacebookFriend friend2, PlayerProfile profile, boolean invite) {

				// use the first letter of the name as the section
				String sectionName = "";
				
				// For non-player calls the invite test fails first, so a null profile is never
				// dereferenced; player calls always have a profile.
				if(invite && facebookFriendIds.contains(profile.getFacebookId())){
					sectionName = getActivity().getString(StringIds.section_playing_friends);
				}
				else{
					// Other friends go under the uppercased first letter of their name, so "bob"
					// is filed under "B".
					sectionName = friend2.getName().toUpperCase().substring(0, 1);
				}
				return sectionName;
			}

			@Override
			public final String getDescription(final FacebookFriend friend3, PlayerProfile profile, boolean invite) {
				String secDesc = "";

				if (invite) {
					// A missing last-played date is treated as time zero, which gives a very large
					// day count and the long-ago text.
					Date lastPlayed = profile.getLastPlayedDate() == null ? new Date(0) : profile.getLastPlayedDate();
					if (lastPlayed != null) {
						final long lastPlayedTime = lastPlayed.getTime();
						final long now = Calendar.getInstance().getTimeInMillis();
						// Integer division drops partial days: 47 hours gives 1, so "yesterday"; 2
						// to 13 days use the days-ago string with the count as its argument.
						final long days = (now - lastPlayedTime) / (1000 * 3600 * 24);

						if (days == 0) {
							secDesc = getActivity().getString(StringIds.last_played_today);
						} else if (days == 1) {
							secDesc = getActivity().getString(StringIds.last_played_yesterday);
						} else if (days >= 2 && days <= 13) {
							secDesc = getActivity().getString(StringIds.last_played_days_ago, days);
						} else {
							secDesc = getActivity().getString(StringIds.last_played_long_ago);
						}	
					} else {
						secDesc = getActivity().getString(StringIds.last_played_unknown);
					}
				} else {
					// Non-player rows always get the unknown text.
					secDesc = getActivity().getString(StringIds.last_played_unknown);
				}
				
				return secDesc;
			}
		};
		return sectionerType;
	}

	public final Sections buildSections(StatsItemType sectioner) {
		Sections sections = new Sections();
		// TreeMaps keep section keys in comparator order, which the row-index walk in getEntryAt
		// and isHeaderAt depends on.
		sections.friendSections = new TreeMap<String,FooterItem>(sectioner.getNonPlayerComparator());
		sections.invitableSections = new TreeMap<String,FooterItem>(sectioner.getPlayerComparator());
		sections.playerNames = new HashMap<Long, String>();
		sections.friendNames = new HashMap<Long, String>();

		sections.userCache = new HashMap<Long,PlayerProfile>();

		ArrayList<FacebookFriend> friends = new ArrayList<FacebookFriend> ();
		// Without friends in the session the list stays empty and every section map comes back
		// empty.
		if (ToyboxServices.getFacebook().getSession().hasFriends()) {
			friends.addAll(ToyboxServices.getFacebook().getSession().getFriends());
		}

		List<PlayerProfile> profiles = AppServices.getUserCenter().getFacebookFriendProfiles(ToyboxServices.getFacebook().getSession().getUserId());
		// getFacebookFriendProfiles may return null, in which case no profiles are prefetched.
		if (profiles != null) {
			for (PlayerProfile p : profiles) {
				// Profiles are keyed by Facebook id so friends can be matched to them by id below.
				sections.userCache.put(p.getFacebookId(), p);
			}
		}

		// Hook for subclasses to change the friends or the profile map after prefetching and
		// before sectioning.
		onBuildSections(friends, profiles, sections.userCache);

		for (FacebookFriend friend: friends) {
			PlayerProfile p = null;
			if (sections.userCache.containsKey(friend.getId())) {
				p = sections.userCache.get(friend.getId());
			} else {
				// Only friends who use the app trigger a profile fetch; the result, null included,
				// is cached.
				List<FacebookFriend> allFriends = ToyboxServices.getFacebook().getSession().getAppFriends();
				if (allFriends != null && allFriends.contains(friend)) {
					p = AppServices.getUserCenter().getProfileByFacebookId(friend.getId());
					sections.userCache.put(friend.getId(), p);
				}
			}

			if(sectioner.isPlayer(friend, p)){
				String key = sectioner.getSectionName(friend, p, true);
				// A section is created the first time its key appears, then the friend is appended
				// in list order.
				if (!sections.invitableSections.containsKey(key)) {
					sections.invitableSections.put(key, new FooterItem(new ArrayList<FacebookFriend>()));
				}

				FooterItem section = sections.invitableSections.get(key);
				section.getFriends().add(friend);
				sections.friendNames.put(friend.getId(), sectioner.getDescription(friend, p, true));
			}

			if(sectioner.isNonPlayer(friend, p)){
				String key = sectioner.getSectionName(friend, p, false);
				if (!sections.friendSections.containsKey(key)) {
					sections.friendSections.put(key, new FooterItem(new ArrayList<FacebookFriend>()));
				}

				FooterItem section = sections.friendSections.get(key);
				section.getFriends().add(friend);
				sections.playerNames.put(friend.getId(), sectioner.getDescription(friend, p, false));
			}
		}
		// Both flags are set regardless of how many friends were sorted, so hasEntries reports
		// true after any load.
		sections.hasNonInvitees = true;
		sections.hasInvitees = true;

		return sections;
	}

	protected  void onBuildSections(List<FacebookFriend> friends, List<PlayerProfile> profiles, Map<Long,PlayerProfile> profileMap) { }

	
	/**
	 * Returns the Object at a given position in the list. The object could
	 * be a character, which indicates a header, or a name.
	 */
	private Object getEntryAt(int position,boolean invite) {

		// An empty map gives null for every position.
		if (getSectionMap(invite).size() == 0) {
			return null;
		}

		Map<String,FooterItem> sectionMap = getSectionMap(invite);
		int currPos = 0;

		for (String key : sectionMap.keySet()) {
			if (position == currPos) {
				return key;
			}
			
			// If the position is inside this section
			if (position < currPos + sectionMap.get(key).getFriends().size() + 1) {
				// Make up for the header item
				final int n = position - currPos - 1;
				return sectionMap.get(key).getFriends().get(n);
			}

			currPos += sectionMap.get(key).getFriends().size() + 1;
		}

		return null;
	}

	/**
	 * Set by the host through markNeedsRefresh and consumed by refreshContacts.
	 */
	private boolean needsRefresh = false;
	public final void markNeedsRefresh() {
		needsRefresh = true;
	}
	
	protected final void notifyHostState(boolean madeChanges) {
		// Without an attached host listener the change is not reported.
		if((FacebookListener) super.getCallbacks() != null) {
			((FacebookListener) super.getCallbacks()).onContactsChanged(madeChanges);
		}
	}
	
	protected void refreshView() {
		// contactsView is null until onCreateView runs, and the loader may finish before that.
		if(contactsView  != null) {
			contactsView .refresh();
		}
	}
}
