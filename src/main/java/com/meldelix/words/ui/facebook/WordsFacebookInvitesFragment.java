/*
 * Builds and serves a two-tab Facebook friends list, with a play tab and an invite tab, and sends
 * invites through Facebook's request dialog. onLoadContacts tags Facebook ids with an
 * InviteSection and a suggestion message. The load task then builds an InviteState whose sorted
 * section maps give every header and contact a row index in one flat sequence per tab, and
 * getItem, getSectionTitle and isSectionHeader read those indices back. The user's choices are
 * kept in selectedIds. sendSelectedInvites either opens one dialog for them or pages through a
 * shuffled id list 50 at a time, with dialogListener driving each next page and reporting the sent
 * ids to the invite service. inviteState has to be set, by the load task or by setState, before
 * the row accessors other than getItemCount read it.
 */
package com.meldelix.words.ui.facebook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.widget.WebDialog;
import com.meldelix.toybox.SessionManager;
import com.meldelix.toybox.contacts.Contact;
import com.meldelix.toybox.utils.NetworkUtils;
import com.meldelix.toybox.utils.async.BackgroundTask;
import com.meldelix.wfframework.AppContext;
import com.meldelix.wfframework.TextFormatter;
import com.meldelix.wfframework.analytics.AnalyticsTracker;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.model.ContactChannel;
import com.meldelix.wfframework.model.FacebookFriend;
import com.meldelix.wfframework.service.CallbackMode;
import com.meldelix.wfframework.service.ServiceError;
import com.meldelix.wfframework.tracking.events.ScreenEvent;
import com.meldelix.wfframework.ui.block.BlockManager;
import com.meldelix.wfframework.ui.facebook.ContactRules;
import com.meldelix.wfframework.ui.facebook.ContactsState;
import com.meldelix.wfframework.ui.facebook.ContactsTab;
import com.meldelix.wfframework.ui.facebook.FacebookArgs;
import com.meldelix.wfframework.ui.facebook.FacebookContactsFragment;
import com.meldelix.wfframework.ui.facebook.FacebookDialogType;
import com.meldelix.words.ui.facebook.SectionItems;
import com.meldelix.words.ui.facebook.SectionKey;
import com.meldelix.words.FriendDataManager;
import com.meldelix.words.R;
import com.meldelix.words.WordsApplication;
import com.meldelix.words.config.WordsConfig;
import com.meldelix.words.config.WordsSettings;
import com.meldelix.words.model.SuggestedFriend;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Serves as both listener and data source for WordsFacebookInvitesView; onCreateView registers it
 * for both roles.
 */
public class WordsFacebookInvitesFragment extends FacebookContactsFragment implements InviteListener, InviteSource
{
    private final String logTag = WordsFacebookInvitesFragment.class.getName();

    /**
     * Maps a Facebook id to the recommendation section it was sorted into. Later puts replace
     * earlier ones, so a friend who is both new and joined within 14 days ends up as RECENT. It
     * drives suggestion messages, the analytics source label and the contact channel.
     */
    final Map<Long,InviteSection> sectionByFriendId = new HashMap<Long,InviteSection>();
    /**
     * Suggestion text of each top suggestion, keyed by Facebook id. During a search it is used as
     * the play-tab message, and getSuggestionMessage returns it.
     */
    final Map<Long,String> messageByFriendId = new HashMap<Long,String>();

    
    /**
     * Contacts built from the top suggestions; buildInviteState shows them as the first play
     * section whenever no search is active.
     */
    private final List<Contact> topSuggestions = new ArrayList<Contact>();
    
    /**
     * Ids the user has toggled. When it is empty, sendSelectedInvites invites every contact on the
     * invite tab instead.
     */
    final Set<Long> selectedIds = new HashSet<Long>();
    /**
     * Order in which ids are sent while paging; loadNextPage reads from position sentIds.size()
     * onward.
     */
    private List<Long> shuffledIds = new ArrayList<Long>();
    /**
     * Ids in the dialog that is currently open; cleared before each page is filled.
     */
    final Set<Long> pageIds = new HashSet<Long>();
    private boolean searchActive = false;
    /**
     * True while pages remain after the current dialog; loadNextPage clears it once it has taken
     * the last id.
     */
    boolean paging = false;
    /**
     * Ids whose dialog returned a request id. Its size doubles as the paging cursor into
     * shuffledIds.
     */
    final List<Long> sentIds = new ArrayList<Long>();
    /**
     * Play-tab contact count from the last default load; getContactCount returns it for the play
     * tab.
     */
    private int totalCount;
    /**
     * Holds the invite-tab count, not the number of selections; getContactCount returns it for the
     * invite tab.
     */
    private int selectedCount;
    
    WordsFacebookInvitesView invitesView = null;

	/**
	 * Current list data. The load task and setState replace it, and every row accessor reads it.
	 */
	InviteState inviteState;
    
    private final boolean enabled = true;
    
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
		View view = inflater.inflate(R.layout.wwf_facebook_invites_fragment, container, false);

        invitesView = (WordsFacebookInvitesView) view.findViewById(R.id.fb_invites_view);
        invitesView.setInviteListener(this);
        invitesView.setInviteSource(this);

        // Opens the play tab when invites are not allowed, when there are no arguments, or when
        // ShowInvite is false. Because the flag defaults to true, the invite tab opens only when
        // invites are allowed, arguments exist and the flag is absent or true.
        boolean playTab = !canInvite() || getArguments() == null
                || !getArguments().getBoolean(FacebookArgs.ShowInvite.name(), true);
        invitesView.selectTab(playTab);
        
        return view;
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
        
        // Phones report a screen view here; tablets instead switch the window to pan mode, and
        // onPause restores resize mode.
        if(!AppContext.isTablet())
        {
        	WordsApplication.getInstance().getScreenTracker().trackScreen(new ScreenEvent("Facebook Friends"));
        }
        if (AppContext.isTablet())
        {
			// Pans the window rather than resizing it while the screen is visible on a tablet.
			getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		}
    }
    
    @Override
	public void onPause()
	{
    	super.onPause();
    	if (AppContext.isTablet())
        {
    		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    	}

    }
    
    @Override
    public final boolean onBackPressed() 
    {
    	AnalyticsTracker.getInstance().trackAction("fb_invite", "physical_back_button");
    	
        return super.onBackPressed();
    }
    
    @Override
    public final void onLoadContacts()
    {
        // The superclass load runs first; the section maps are then filled in the order top
        // suggestions, past opponents, new and recent friends, and friends of friends.
        super.onLoadContacts();
        
        // Blocked ids are compared with each friend's user id, while the maps below are keyed by
        // Facebook id.
        Set<Long> blocks = BlockManager.getInstance().getBlockedIds();

        // load top suggestions
        for (SuggestedFriend friend : FriendDataManager.getRecommendations().getTopSuggestions())
        {
            // Blocked suggestions are skipped; the others get the TOP section, their message and a
            // contact for the first play section.
            if (!blocks.contains(friend.getUserId())) {
                sectionByFriendId.put(friend.getFacebookId(), InviteSection.TOP);
                messageByFriendId.put(friend.getFacebookId(), friend.getMessage());
                topSuggestions.add(new Contact(friend.getFacebookId(), friend.getName()));
            }
        }
    	
        // load past game list
        if (WordsConfig.isRecommendedFriendsEnabled()) {
	        // Past opponents are marked PAST. For the same Facebook id, the NEW or RECENT pass
	        // below can overwrite that mark.
	        for (Long friendId : FriendDataManager.getRecommendations().getPastOpponentIds())
	        {
	            if (!blocks.contains(friendId)) {
		            FacebookFriend friend = AppContext.getFriendService().getFriend(
		                    friendId);

		            sectionByFriendId.put(friend.getFacebookId(), InviteSection.PAST);
	            }
	        }
	        
	        // sort Facebook friends into new ones and recent ones (joined within the last 14 days)
        	List<FacebookFriend> fbFriends = AppContext.getFriendService().getFriends( SessionManager.getInstance().getFriendCache().getFriendIds() );
        	// The list is fetched for the cached friend ids; a null result skips the new and
        	// recent pass.
        	if (fbFriends != null)
        	{
            	for(FacebookFriend f : fbFriends)
            	{
                	if(!blocks.contains(f.getUserId())) {
	            		// NEW is set first, so a recently joined friend is then moved to RECENT by
	            		// the check below.
	            		if(f.isNew())
	            		{
	            			sectionByFriendId.put(f.getFacebookId(), InviteSection.NEW);
	            		}
	            		
	            		Date createdDate = f.getCreatedDate(); // date the friend became a member
	            		if(createdDate != null)
	            		{
	            			long accountCreatedDate = createdDate.getTime();
	            			
	            			//getting current date and time
	            			Calendar today = Calendar.getInstance(); 
	            			long currentTimeStamp = today.getTimeInMillis();
	            			
	            			// Integer division truncates to whole days. An account 14 days and 20
	            			// hours old gives 14 and counts as recent; one 15 days old gives 15
	            			// and does not.
	            			long daysPast = ((currentTimeStamp - accountCreatedDate) / (1000*60*60*24));
	            			
	            			if(daysPast <= 14) //recent i.e. returning
	            			{
	            				sectionByFriendId.put(f.getFacebookId(), InviteSection.RECENT);
	            			}
	            		}
                	}
            	}
        	}
    	}
        	
    	// friends of friends only fill the list when no other recommendation was found
    	if(sectionByFriendId.isEmpty() && FriendDataManager.getRecommendations().hasFriendsOfFriends())
    	{
    		// This runs only when every earlier pass left the map empty.
    		List<SuggestedFriend> fofs = FriendDataManager.getRecommendations().getFriendsOfFriends();
    		
            if (fofs != null)
            {
                // At most the first 10 friends of friends are looked at. Blocked ones among them
                // are dropped without being replaced, so fewer than 10 may be added.
                for (int i = 0; i < fofs.size() && i < 10; i++)
                {
                    SuggestedFriend friend = fofs.get(i);
        			if(!blocks.contains(friend.getUserId())){
	                    sectionByFriendId.put(friend.getFacebookId(), InviteSection.FRIENDS_OF_FRIENDS);
                        }
                }
            }    		
    	}
    	
    }
    
    /**
     * Invites need both the config flag and an unrestricted settings object. It is static so the
     * rules and sendInvites can check it too.
     */
    public static boolean canInvite()
    {
    	return WordsConfig.isFacebookInvitesEnabled() && !((WordsSettings)AppContext.getSettings()).isRestricted();
    }
    
	@Override
	public final ContactRules createRules() 
	{
		// These rules decide tab membership, search matching, headers, ordering and row messages
		// for buildInviteState.
		ContactRules rules = new ContactRules() 
        {
			@Override
			public final boolean isInvitable(Contact contact, FacebookFriend fbFriend) 
            {
				// A contact that is playable is never invitable, so each contact lands on at most
				// one tab.
				return WordsFacebookInvitesFragment.canInvite() && !isPlayable(contact, fbFriend);	
			}

			@Override
			public final boolean isPlayable(Contact contact, FacebookFriend fbFriend) 
            {
				// Playable means the id is among the cached friend ids and a Facebook friend
				// record was found.
				return SessionManager.getInstance().getFriendCache().getFriendIds().contains(contact.getId())&& fbFriend != null;
			}

			@Override
			public final boolean matches(Contact contact, String key) 
            {
				// Case-insensitive prefix match. The empty key of a default load matches every
				// name, because startsWith("") is true.
				return contact.getName().toUpperCase().startsWith(key.toUpperCase());
			}

            @Override
            public final Comparator<SectionKey> inviteComparator() {
                return new Comparator<SectionKey>() {
                    @Override
                    public final int compare(SectionKey first, SectionKey second) {
                        int result = 1;
                        if (first.equals(second)) {
                            result = 0;
                        } else if (first.getTitle().equals(second.getTitle())) {
                            if (first.getIndex() <= second.getIndex()) {
                                result = -1;
                            }
                        } else if (first.getTitle().compareTo(second.getTitle()) <= 0) {
                            result = -1;
                        }
                        return result;
                    }
                };
            }

            @Override
            public final Comparator<SectionKey> playComparator() {
                return new Comparator<SectionKey>() {
                    @Override
                    public final int compare(SectionKey first, SectionKey second) {
                        int result = 1;
                        if (first.equals(second)) {
                            result = 0;
                        } else if (first.getTitle().equals(second.getTitle())) {
                            if (first.getIndex() <= second.getIndex()) {
                                result = -1;
                            }
                        } else if (first.getTitle().compareTo(second.getTitle()) <= 0) {
                            result = -1;
                        }
                        return result;
                    }
                };
            }

			@Override
			public final String getHeader(Contact contact, FacebookFriend fbFriend, boolean selected) 
            {
				// Header is the first letter of the upper-cased name; for example, "anna" files
				// under "A".
				return contact.getName().toUpperCase().substring(0, 1);
			}

            @Override
            public final String getMessage(Contact contact, FacebookFriend fbFriend, boolean selected)
            {
                // With selected set and a known section, a suggestion message matching the section
                // is tried first. If none exists, the method falls through to the last-played
                // text.
                if (selected && sectionByFriendId.containsKey(contact.getId()))
                {
                    String message;

                    // TOP reads the stored message and PAST asks the recommendations.
                    // FRIENDS_OF_FRIENDS looks the id up in the directory. NEW and RECENT always
                    // fall through.
                    if ((sectionByFriendId.get(contact.getId()) == InviteSection.TOP) && ((message = messageByFriendId.get(contact.getId())) != null))
                    {
                        return message;
                    }
                    else if (((sectionByFriendId.get(contact.getId()) == InviteSection.PAST)) && ((message = FriendDataManager.getRecommendations().getPastOpponentMessage(fbFriend)) != null))
                    {
                        return message;
                    }
                    else if (((sectionByFriendId.get(contact.getId()) == InviteSection.FRIENDS_OF_FRIENDS)))
                    { 
                        SuggestedFriend friend = FriendDataManager.getDirectory().findFriend(contact.getId());

                        if (friend != null && (message = friend.getMessage()) != null)
                        {
                            return message;
                        }
                    }
                }

                // With a friend record it describes the last play date; without one it returns the
                // invite-to-play text.
                if (fbFriend != null)
                {
                    Date lastPlayedDate = fbFriend.getLastPlayedDate(); // getting users last active date                	
                	// A missing date becomes the epoch, so such a friend is reported as over two
                	// weeks ago.
                	lastPlayedDate = lastPlayedDate == null? new Date(0) : lastPlayedDate; // setting default last active date. 
                    if (lastPlayedDate != null)
                    {
                        long lastPlayedTimeStamp = lastPlayedDate.getTime(); // getting the users last active timestamp                    
                        long currentTimeStamp = Calendar.getInstance().getTimeInMillis(); //getting today date and time
                        
                        // Whole days, truncated. Last played 36 hours ago gives 1, which reads as
                        // yesterday; 13 days gives "n days ago"; 14 or more gives over two weeks.
                        long daysPast = ((currentTimeStamp - lastPlayedTimeStamp) / (1000*60*60*24)); // days between last activity and today
    					Context context = WordsApplication.getInstance();
                        
                        if (daysPast == 0)  //same day
                        {    
                        	return context.getString(R.string.txt_last_played_today);
                        }
                        else if (daysPast == 1) //yesterday
                        {
                        	return context.getString(R.string.txt_last_played_yesterday);
                        }
                        else if (daysPast >= 2 && daysPast <= 13) // less than 2 weeks
                        {
                        	return context.getString(R.string.txt_last_played_n_days_ago_1, daysPast);
                        }
                        else // more than 2 weeks
                        {
                        	return context.getString(R.string.txt_last_played_over_two_weeks_ago);
                        }
                    }
                }
                else
                {
                	return WordsFacebookInvitesFragment.this.getActivity().getString(R.string.txt_invite_to_play_now);
                }
                return null;
            }
        };

        return rules;
	}
	
	@Override
	public final BackgroundTask<Void, Void, ContactsState> createLoadTask() 
	{
		// Builds the state off the UI thread with fresh rules. onPostExecute installs it and
		// refreshes the view before the superclass handler runs.
		return new BackgroundTask<Void,Void,ContactsState>()
        {
			@Override
			protected final ContactsState doInBackground(Void... params) {
				return buildState(createRules());
			}
			
			@Override
			protected final void onPostExecute(ContactsState state) 
            {
				// The cast holds because buildState always returns an InviteState.
				inviteState = (InviteState) state;
                invitesView.refresh();
				
				super.onPostExecute(state);
			}	
			
		};
	}
	
	@Override
	public final boolean hasMore(boolean playTab)
	{
		// No further pages while a search is active; otherwise the flag for the requested tab.
		if(searchActive)
		{
			return false;
		} else {
			return playTab ? inviteState.hasMorePlay : inviteState.hasMoreInvites;
		}
		
	}
	
	 /**
	  * Each tab numbers its rows in one flat sequence. A header takes the index stored in its
	  * SectionKey and its contacts take the next indices, so playIndex and inviteIndex end equal
	  * to the tab's row count. For example, two top suggestions give a header at 0 and contacts at
	  * 1 and 2; an "A" section then starts at 3, with its first contact at 4.
	  */
	 private InviteState buildInviteState(ContactRules rules, String key)
	    {
	        InviteState state = new InviteState(this);
	        state.inviteSections = new TreeMap<SectionKey, SectionItems>(rules.inviteComparator());
	        state.playSections = new TreeMap<SectionKey, SectionItems>(rules.playComparator());
	        state.inviteMessages = new HashMap<Long, String>();
	        state.playMessages = new HashMap<Long, String>();
	        state.friendsById = new HashMap<Long, FacebookFriend>();

	        state.playIndex = 0;
	        state.inviteIndex = 0;
	        state.inviteCount = 0;
	        state.playCount = 0;

	        // Sets the fragment-wide flag that hasMore reads; any non-empty key counts as a
	        // search.
	        searchActive = key.length() > 0;
	        List<Contact> meldelixFriends = new ArrayList<Contact>();
	        // The cached friend list is used only once it is loaded; otherwise no contacts are
	        // added.
	        if (SessionManager.getInstance().getFriendCache().isLoaded())
	        {
	        	meldelixFriends.addAll(SessionManager.getInstance().getFriendCache().getFriends());
	        }
	        
	        // top suggestions open the play tab when not searching
	        if (!searchActive)
	        {
	            SectionKey topKey = new SectionKey(state.playIndex,
	                getAppContext().getString(InviteSection.TOP.getTitleResId()));
	            
	            state.playSections.put(topKey, new SectionItems(topSuggestions));
	            
	            state.playIndex += 1;
	            // One row for the header plus one for each suggestion.
	            state.playIndex += topSuggestions.size();
	            state.playCount += topSuggestions.size();
	        }
	        
	        List<Long> phoneIds = SessionManager.getInstance().getFriendCache().getFriendIds();
	        List<FacebookFriend> friends = AppContext.getFriendService().getFriends(phoneIds);
	        if (friends == null)
	        {
	        	friends = new ArrayList<FacebookFriend>();
	        }
	        
	        // Indexes friend records by Facebook id for the lookups below and for
	        // getFacebookFriend.
	        for(FacebookFriend f: friends )
	        {
	        	state.friendsById.put(f.getFacebookId(), f);
	        	
	        }
	    
	        
	        mergeFriends(meldelixFriends, friends, state.friendsById);

	        // Header indices start where the earlier rows end. A key built from the current header
	        // index matches an existing section only when a contact shares the previous contact's
	        // header. Any other header starts a new section at the next free index, which the
	        // comparator keeps apart from others by index.
	        int playHeaderIndex = state.playIndex;
	        int inviteHeaderIndex = state.inviteIndex;
	        
	        for (Contact friend : meldelixFriends)
	        {
	            FacebookFriend fbFriend = null;
                
	            // Cached records come first. Otherwise, an id found among the cached friend ids is
	            // looked up and cached, even when the lookup finds nothing.
	            if(state.friendsById.containsKey(friend.getId()))
                {
                    fbFriend = state.friendsById.get(friend.getId());
                }
	            else if (phoneIds != null && phoneIds.contains(friend.getId()))
	            {
	                fbFriend = AppContext.getFriendService().findFriend(friend.getId());
	                state.friendsById.put(friend.getId(), fbFriend);
	            }
	            
	            boolean playable = rules.isPlayable(friend, fbFriend);
	           
	            if (playable)
	            {	            	
	                // With the Left tab selected, playable contacts that do not match the key are
	                // skipped; on the other tab the key is ignored here.
	                if (!rules.matches(friend, key) && invitesView.getAdapter().getSelectedTab() == ContactsTab.Left)
	                {
	                    continue;
	                }

	                String header = rules.getHeader(friend, fbFriend, true);
	                SectionKey hk = new SectionKey(playHeaderIndex, header);
	                    
	                if (!state.playSections.containsKey(hk))
	                {	                    	
	                    playHeaderIndex = state.playIndex;	                        
	                    hk = new SectionKey(playHeaderIndex, header);	                        //get actual header to avoid duplicate headers
	                    state.playSections.put(hk, new SectionItems(new ArrayList<Contact>()));	                        //holds list of friends	                        
	                    state.playIndex += 1; // +1 for header
	                }
		                
		            state.playSections.get(hk).getContacts().add(friend); //get the header and add friend to it
	                state.playIndex += 1; // +1 for friends
	                state.playCount += 1;
	                    
	                // During a search, a suggestion message wins when one exists; otherwise the
	                // message comes from the rules.
	                if(searchActive && messageByFriendId.containsKey(friend.getId())){
	                    state.playMessages.put(friend.getId(),messageByFriendId.get(friend.getId()));                    	
	                }else{
			            // no search term: use the message rules
		                state.playMessages.put(friend.getId(),rules.getMessage(friend, fbFriend, false));
		            }
	            }
	            boolean invitable = rules.isInvitable(friend, fbFriend);
	            if (invitable)
	            {
	                // Invitable contacts are filtered by the key only while the Right tab is
	                // selected.
	                if (rules.matches(friend, key) || invitesView.getAdapter().getSelectedTab() != ContactsTab.Right)
	                {
	                    String header = rules.getHeader(friend, fbFriend, false);
	                    SectionKey hk = new SectionKey(inviteHeaderIndex, header);
	                    
	                    if (!state.inviteSections.containsKey(hk))
	                    {	                    	
	                        inviteHeaderIndex = state.inviteIndex;
	                        hk = new SectionKey(inviteHeaderIndex, header);	                        
	                        state.inviteSections.put(hk, new SectionItems(new ArrayList<Contact>()));
	                        state.inviteIndex += 1; // +1 for headers
	                    }
	                    
	                    state.inviteSections.get(hk).getContacts().add(friend);
	                    state.inviteIndex += 1; // friends
	                    state.inviteCount += 1;
	                    
	                    state.inviteMessages.put(friend.getId(), rules.getMessage(friend, fbFriend, false));	                    
	                }
	            }
	        }
	        
	        
	        
	        // Invites page only past 50 rows and never during a search; the play tab always
	        // reports more.
	        state.hasMoreInvites = state.inviteIndex > 50 && !searchActive;
	        state.hasMorePlay = true;
	        
	        return state;
	    }
	
	@Override //default page load
    public final ContactsState buildState(ContactRules rules)
    {
        // The empty key makes every contact match. The resulting counts are kept for
        // getContactCount.
        InviteState state = buildInviteState(rules,"");
        selectedCount = state.inviteCount;
        totalCount = state.playCount;
        
        return state;
    }
	
    @Override
    public final InviteState search(String key)
    {
        // Builds a fresh state for the key but does not install it; setState does that.
        return buildInviteState(createRules(),key);
    }
    
    @Override
	public final void setState(InviteState state) //sets inviteState
    {
		inviteState = state;
		
	}
    
    @Override
	public final boolean isSectionHeader(int section, boolean playTab) 
    {
    	// Synchronised on the fragment; a row is a header when any section key carries its index.
    	synchronized(this) 
    	{
	    	Map<SectionKey,SectionItems> sections = selectSections(playTab);
	        
	    	for (SectionKey key : sections.keySet()) 
	        {
	    		if (section == key.getIndex()) 
	            {
	    			return true;
	    		}
	    	}
    	}
    	
        return false;
    }
    
    /**
     * Header rows return the title String and rows in (begin, end] return a Contact. For example,
     * a key at 3 holding two contacts gives the title at row 3, contacts at rows 4 and 5, and row
     * 6 falls to a later section. Rows that match nothing return null.
     */
    @Override
	protected final Object getItem(int index, boolean playTab)
    {
    	Map<SectionKey,SectionItems> groupMap = selectSections(playTab);
    	
        if (groupMap.size() == 0)
        {
            return null;
        }
    	
        for (SectionKey key : groupMap.keySet()) 
        {
    		if (index == key.getIndex())
    		{
    			return key.getTitle();
    		}
    		else
    		{
    			int begin = key.getIndex();
    			int end = begin + groupMap.get(key).getContacts().size();
                
    			if (index <= begin || index > end)
    			{
                    continue;
                }
                
    			return groupMap.get(key).getContacts().get((index-begin-1));
    		}
    	}
        
        return null;
	}
    
     @Override
	public final int getItemCount(boolean playTab) 
     {
    	 if (inviteState == null)
    	 {
    		 return 0;
    	 }
    	 else 
         {
    		 // The final index counter, which counts headers as well as contacts.
    		 return playTab ? inviteState.playIndex : inviteState.inviteIndex;
    	 }
    	 
    }
     
     private Map<SectionKey,SectionItems> selectSections(boolean playTab)
     {
    	 return playTab ? inviteState.playSections : inviteState.inviteSections;
    }
     
     @Override
     protected final FacebookFriend getFacebookFriend(Contact contact)
     {
         FacebookFriend fbFriend = null;
         
         // Cached record first; otherwise the friend service is asked only for contacts in the
         // full contact list, and the result is cached.
         if (inviteState.friendsById.containsKey(contact.getId()))
         {
             fbFriend = inviteState.friendsById.get(contact.getId());
         }
         else
         { 
             List<Contact> fullContacts = SessionManager.getInstance().getFriendCache().getFullContacts();
             
             if (fullContacts != null && fullContacts.contains(contact))
             {
                 fbFriend = AppContext.getFriendService().findFriend(contact.getId());
                 inviteState.friendsById.put(contact.getId(), fbFriend);                    
             }
         }
        
         return fbFriend;
     }
     
    @Override
	public final String getMessage(long contactId, boolean playTab) 
    {
        String message = null;
        
    	synchronized(this) 
    	{
	        // Messages were computed in buildInviteState; null when the contact has none.
	        Map<Long,String> selected = playTab ? inviteState.playMessages : inviteState.inviteMessages;
            
	        if (selected.containsKey(contactId))
            {
                message = selected.get(contactId);
            }
    	}
    	
        return message;
	}

    @Override
    public final String getSuggestionMessage(long contactId)
    {
        // Returns an empty string when there is no suggestion, unlike getMessage, which returns
        // null.
        String message = "";
        
        if (messageByFriendId != null && messageByFriendId.containsKey(contactId))
        {
            message = messageByFriendId.get(contactId);
        }
        
        return message;
    }
    
    @Override
    public final int getContactCount(boolean playTab)
    {
        // Counts come from the last default load; search results do not change them.
        return playTab ? totalCount : selectedCount;
    }    

    @Override
    public final int getSelectedCount()
    {
        return selectedIds.size();
    }
    
	@Override
	public final boolean isSelected(long phoneId) 
    {
		return selectedIds.contains(phoneId); //phoneId == fb friend id
	}
    
    @Override
    public final void onWallPost()
    {
    	super.onWallPost();
    	// The analytics label follows the current tab: Left reports friends, any other tab reports
    	// invite.
    	if( invitesView.getCurrentTab() == ContactsTab.Left )
    	{
    		AnalyticsTracker.getInstance().trackEvent("fb_friend_list", "select_tab", "friends", "post_wall");
    	}
    	else
    	{
    		AnalyticsTracker.getInstance().trackEvent("fb_friend_list", "select_tab", "invite", "post_wall");
    	}
    }
    
    @Override
    public final void sendSelectedInvites()
    {
        // Clears progress from any earlier send before choosing one of three modes. With nothing
        // selected, every invite-tab contact is shuffled and paged. With more than 50 selected,
        // the selection is paged in set order. Otherwise a single dialog is opened with pageIds
        // left empty, so the listener reports selectedIds.
        sentIds.clear();
        pageIds.clear();
        
        if (selectedIds.size() == 0)
        {
            paging = true;
            List<Long> phoneIds = new ArrayList<Long>();
            
            // Walks every invite-tab row; rows for which getContact returns null are skipped.
            for (int x = 0; x < getItemCount(false); x++)
            {
                Contact contact = getContact(x, false);

                if (contact != null)
                {
                    phoneIds.add(contact.getId());
                }
            }

            Collections.shuffle(phoneIds);
            shuffledIds = phoneIds;
            loadNextPage();
        } 
        else if (selectedIds.size() > 50)
        {
            paging = true;
            shuffledIds = new ArrayList<Long>(selectedIds);
            loadNextPage();
        } 
        else 
        {
            paging = false;
            sendInviteRequest(selectedIds);
        }
    }
    
    @Override
	public final void toggleSelection(Contact contact) 
    {
        long id = contact.getId();

        // Each call flips membership, so clicking the same contact twice leaves it unselected.
        if (selectedIds.contains(id))
        {	
            selectedIds.remove(id);
        }
        else
        {	
            selectedIds.add(id);
        }
    }

    // requests the next page of up to 50 shuffled ids
    final void loadNextPage()
    {
        // Takes up to 50 ids starting at sentIds.size(). With 120 shuffled ids and 50 already
        // sent, it takes ids 50 to 99 and x stops at 100, so paging stays true; the next call
        // takes 100 to 119, reaches 120 and clears paging.
        pageIds.clear();
        
        int x = sentIds.size();
        for (int y = 0; x < shuffledIds.size() && y < 50; x++, y++)
        {
            long id = shuffledIds.get(x);
            pageIds.add(id);
        }

        if (x >= shuffledIds.size())
        {
            paging = false;
        }
        
        sendInviteRequest(pageIds);
    }
    
    private final WebDialog.OnCompleteListener dialogListener = new WebDialog.OnCompleteListener() 
    {
        // On an error, or when no request id comes back, ids already sent during paging are
        // reported before the toast. On success while paging, the page is counted and the next one
        // is loaded. The last page arrives with paging already false, so it is added and
        // everything sent is reported. A single dialog reports selectedIds.
        @Override
        public final void onComplete(Bundle values, FacebookException error) {
            if (error != null)
            {
                if (paging && sentIds.size() > 0)
                {
                    sendInvites(sentIds);
                }

                if ((error instanceof FacebookOperationCanceledException))
                {
                    Toast.makeText(getActivity().getApplicationContext(), R.string.fb_invites_send_cancelled, Toast.LENGTH_SHORT).show();
                }
                else
                {
                    AnalyticsTracker.getInstance().trackEvent("fb_friend_list", "incentivized_fb", "failed", "1");
                    Toast.makeText(getActivity().getApplicationContext(), R.string.fb_invites_send_network_error, Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                // Success is judged by the request id in the result bundle; a bundle without one
                // is treated as a cancel.
                final String requestId = values.getString("request");
                
                if (requestId != null)
                {
                    if (paging)
                    {
                        Toast.makeText(getAppContext(),
                            getAppContext().getString(R.string.fb_invites_send_success_format, pageIds.size()), 
                            Toast.LENGTH_SHORT).show();

                        sentIds.addAll(pageIds);
                        loadNextPage();
                    }
                    else if (!pageIds.isEmpty())
                    {
                        sentIds.addAll(pageIds);
                        sendInvites(sentIds);
                    }
                    else
                    {
                        sendInvites(selectedIds);
                    }
                }
                else
                {
                    if (paging && sentIds.size() > 0)
                    {
                        sendInvites(sentIds);
                    }

                    Toast.makeText(getActivity().getApplicationContext(), R.string.fb_invites_send_cancelled,
                        Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    private void showInvitesSentPopup(int sentCount)
    {
        // Opens the popup activity with the sent count. On phones the host activity is finished as
        // well.
        Intent intent = new Intent(getAppContext(), WordsFacebookInvitesPopupActivity.class);

        Bundle args = new Bundle();
        args.putInt(WordsFacebookInvitesSentPopupFragment.numInvitesSentKey, sentCount);
        intent.putExtra("params_key", args);
        intent.putExtra("popup_type", PopupType.InvitesSent.ordinal());
        startActivity(intent);

        if (!AppContext.isTablet())
        {
            getActivity().finish();
        }
    }
    
    protected final void sendInvites(final Collection<Long> ids)
    {
        // Nothing is sent for an empty collection or when invites are not allowed.
        if (ids.size() == 0 || !canInvite())
        {
            return;
        }

        AppModelCallback callback = new AppModelCallback(getAppContext(), null) 
        {
            @Override
            public final void onSuccess(Object state) 
            {
                // The popup shows the size of the collection that was passed in.
                showInvitesSentPopup(ids.size());
            }
            
            @Override
            public final void onFinished(Object state) 
            {
            }

            @Override
            public final void onError(int operation, ServiceError status, String message)
            {
                Toast.makeText(WordsFacebookInvitesFragment.this.getAppContext(), message, Toast.LENGTH_SHORT).show();
            }
        };
                    // The ids are passed as a new list built from the collection.
                    AppContext.getInviteService().sendFacebookInvites(getAppContext(), new ArrayList<Long>(ids), callback, CallbackMode.BackgroundThreadCallbackToUI);
    }
    
    private void sendInviteRequest(Collection<Long> phoneIds)
    {
        // Without a network an error dialog is shown. With a closed session only an analytics
        // event is logged. In both cases no request dialog opens, so dialogListener is not called.
        if (!NetworkUtils.isConnected(getAppContext())) 
        {
            showErrorDialog(FacebookDialogType.NoNetwork.ordinal());
            
            return;
        } 
        else if (!SessionManager.getInstance().isSessionOpen()) 
        {
        	AnalyticsTracker.getInstance().trackEvent("fb_friend_list", "incentivized_fb", "failed", "2");
        	
            return;
        }
        
        Bundle params = new Bundle();
        
        params.putString("title", getAppContext().getString(R.string.fb_invites_request_dialog_title));
        params.putString("message", String.format(getLocalizedString(R.string.fb_invites_request_dialog_message), TextFormatter.getAppName(getAppContext())));
        // The collection's string form is sent; for example, ids 12 and 34 become "[12, 34]".
        params.putString("to", phoneIds.toString());
        
        new WebDialog.RequestsDialogBuilder(
            getActivity(), SessionManager.getInstance().getSession(), params).setOnCompleteListener(dialogListener)
                .build().show();
    }
    
    @Override
	public final boolean isInviteEnabled() 
    {
		return enabled;
	}
    
    @Override
    public final boolean canPlay(long contactId)
    {
        // Playable only when the id is a cached friend and the friend service has a record for it.
        return SessionManager.getInstance().getFriendCache().isFriend(contactId) && AppContext.getFriendService().findFriend(contactId) != null;
    }
    
    public final WordsFacebookInvitesView getInvitesView()
    {
        return invitesView;
    }
    
    @Override
	public final void onContactClicked(View view, Contact contact)
    {
        super.onContactClicked(view, contact);
        
        // The analytics source label follows the contact's section. Contacts without a section
        // send no event, and the tracking id is null when the directory has no entry.
        SuggestedFriend meldelixFriend = FriendDataManager.getDirectory().findFriend(contact.getId());
        String source = null;
        InviteSection is = sectionByFriendId.get(contact.getId());
        
        if (is != null) 
        {
			switch(is) {
			case PAST:
				source = "recommended_exopp";
				break;
			case TOP:
				source = "recommended_topsuggestion";
				break;
			case NEW:
				source = "recommended_new";
				break;
			case RECENT:
				source = "recommended_returning";
				break;
			case FRIENDS_OF_FRIENDS:
				source = "recommended_fof";
				break;
			}
			AnalyticsTracker.getInstance().trackEvent("fb_friend_list", "select_user", source, meldelixFriend != null ? meldelixFriend.getTrackingId() : null);
		}
	}
		
	@Override
	public final String getSectionTitle(int index, boolean playTab) //sticky header
    {
		Map<SectionKey, SectionItems> groupMap = selectSections(playTab);

        if (groupMap.size() == 0)
        {
            return null;
        }

        for (SectionKey key : groupMap.keySet()) 
        {
			if (index == key.getIndex()) 
            {
				return key.getTitle();
			} 
            else 
            {
				int begin = key.getIndex();
				int end = begin + groupMap.get(key).getContacts().size();

				if (index <= begin || index > end)
                {
					continue;
				} 
                else 
                {
					return key.getTitle();
				}
			}
		}

        return null;
	}

    @Override
    protected final ContactChannel getChannel(Contact contact) 
    {
        // TOP and PAST get their own channels; any other section, or none, maps to DEFAULT.
        ContactChannel channel = null;
        InviteSection section = sectionByFriendId.get(contact.getId());
        
        if (section == null) 
        {
			channel = ContactChannel.DEFAULT;
		} 
        else 
        {
			switch (section) 
            {
				case TOP:
					channel = ContactChannel.TOP_SUGGESTION;
					break;
				case PAST:
					channel = ContactChannel.PAST_OPPONENT;
                    break;
				default:
					channel = ContactChannel.DEFAULT;
                    break;
			}
		}
        
		return channel;
    }
}
