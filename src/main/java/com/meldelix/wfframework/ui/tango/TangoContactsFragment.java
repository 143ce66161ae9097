/*
 * Shows the user's Tango contacts in two sectioned lists, online contacts that have a matching
 * FacebookFriend record and offline ones that do not, and starts a game with a picked contact.
 * buildLoadResult groups the contacts in a background task by the rules of the ContactPredicate
 * from createFilter, and applyLoadResult then swaps the resulting section and status maps into the
 * fields that the list callbacks read. Resuming or becoming visible either runs a queued game
 * creation, when requestRefresh was called, or refreshes the Tango session after a short delay if
 * its contact data is missing. Clicking a contact opens a start-game prompt; confirming it creates
 * the game, createGameListener loads it and userListener tells the ContactsHost. The list
 * callbacks map a flat position to a section header or a contact through each section key's
 * position.
 */
package com.meldelix.wfframework.ui.tango;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Toast;

import com.meldelix.toybox.SessionManager;
import com.meldelix.toybox.tango.TangoSession;
import com.meldelix.toybox.tango.TangoUser;
import com.meldelix.toybox.tango.listeners.TangoListener;
import com.meldelix.toybox.utils.async.BackgroundTask;
import com.meldelix.wfframework.AppContext;
import com.meldelix.wfframework.StringIds;
import com.meldelix.wfframework.AppConfig;
import com.meldelix.wfframework.analytics.AnalyticsTracker;
import com.meldelix.wfframework.appmodel.ErrorType;
import com.meldelix.wfframework.appmodel.ResultListener;
import com.meldelix.wfframework.appmodel.UserDataEvent;
import com.meldelix.wfframework.model.ContactChannel;
import com.meldelix.wfframework.model.FacebookFriend;
import com.meldelix.wfframework.model.GameCreateResult;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.base.AlertListener;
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

/**
 * Acts as its own alert, contacts data and contacts action listener, so dialog callbacks and list
 * queries all read the fields below.
 */
public class TangoContactsFragment extends BaseFragment implements
	AlertListener, ContactsListener, ContactsActionListener
{
    private TangoContactsView  contactsView;
    /**
     * Channel and message for the next game creation; onContactClicked sets them and
     * onDialogPositive passes them to createGame.
     */
    private ContactChannel      contactChannel = ContactChannel.DEFAULT;
    private String           pendingMessage    = null;
    /**
     * Section maps the list reads, keyed by ContactKey; they start empty and applyLoadResult
     * replaces them with TreeMaps ordered by the filter's comparators.
     */
    Map<ContactKey, ContactGroup> offlineSections   = new HashMap<ContactKey, ContactGroup>();
    Map<ContactKey, ContactGroup> onlineSections    = new HashMap<ContactKey, ContactGroup>();
    /**
     * Status text per Tango user id: contactNames holds the offline statuses and contactNameIds
     * the online ones, as assigned in applyLoadResult.
     */
    Map<String, String>      contactNames      = new HashMap<String, String>();
    Map<String, String>      contactNameIds    = new HashMap<String, String>();
    /**
     * Caches the FacebookFriend found for a Tango user id; a cached null means the lookup already
     * ran and found no record.
     */
    Map<String, FacebookFriend> usersById         = new HashMap<String, FacebookFriend>();
    /**
     * User ids that getSectionName files under the recent section title for online contacts.
     */
    final List<Long>         recentContactIds  = new ArrayList<Long>();
    /**
     * Returned by hasContacts; buildLoadResult always sets both to true.
     */
    boolean                  hasOfflineContacts= true;
    boolean                  hasOnlineContacts = true;
    /**
     * Together with errorTitle, the text shown by the Error dialog; each is set just before
     * showDialog for that dialog, because createDialog reads the fields when it builds it.
     */
    String                   errorMessage;
    /**
     * Contact picked in onContactClicked; the start-game prompt, game creation and invite tracking
     * read it.
     */
    TangoUser         selectedContact;
    /**
     * Both this flag and pendingRefresh are cleared together in refreshIfVisible once a requested
     * refresh is handled.
     */
    private boolean          creatingGame      = false;
    private boolean          pendingRefresh    = false;

    String                   errorTitle;

	/**
	 * Label passed to the invite analytics calls in shareListener.
	 */
	String source;
    
    /**
     * Handles the result of createGame: on success it keeps the progress dialog up and loads the
     * new game, whose outcome goes to userListener.
     */
    private final ResultListener<GameCreateResult> createGameListener = new ResultListener<GameCreateResult>()
    {
        @Override
        public void onSuccess(GameCreateResult result)
        {
            showDialog(DialogId.CreateGame.ordinal());
            AppContext.getGameManager().loadGame(result.getGameId(), userListener);
        }
    
        @Override
        public void onFailure(ErrorType errorType, String errorMessage)
        {
            // The errorMessage parameter shadows the field, so the field is set through
            // TangoContactsFragment.this; a missing user gets its own strings, any other error
            // gets the generic title with the message passed in.
            dismissDialog(DialogId.CreateGame.ordinal());
            if (errorType == ErrorType.UserNotFound)
            {
            	errorTitle = getStringResource(StringIds.userNotFoundTitle);
                TangoContactsFragment.this.errorMessage = getStringResource(StringIds.userNotFoundMessage);
                showDialog(DialogId.Error.ordinal());
            }
            else
            {
            	errorTitle = getStringResource(StringIds.genericErrorTitle);
                TangoContactsFragment.this.errorMessage = errorMessage;
                showDialog(DialogId.Error.ordinal());
            }
        }
    };
    
    /**
     * Handles loading the created game: on success it tells the host, closes the progress dialog
     * and reports a changed contact list; on failure it shows the error and closes the progress
     * dialog.
     */
    final ResultListener<UserDataEvent> userListener = new ResultListener<UserDataEvent>()
    {
        @Override
		public void onSuccess(UserDataEvent result)
        {
            if (getContactsHost() != null)
            {
            	getContactsHost().onGameCreated();
            }
            dismissDialog(DialogId.CreateGame.ordinal());
            notifyContactsChanged(true);
        }
        
        @Override
        public void onFailure(ErrorType errorType, String errorMessage)
        {
        	errorTitle = getStringResource(StringIds.genericErrorTitle);
            TangoContactsFragment.this.errorMessage = errorMessage;
            showDialog(DialogId.Error.ordinal());
            dismissDialog(DialogId.CreateGame.ordinal());
        }
    };

    /**
     * Receives the outcome of a Tango session refresh started in refreshIfVisible and closes the
     * refresh dialog either way.
     */
    final TangoListener refreshListener = new TangoListener()
    {
        @Override
        public void onSuccess()
        {
        	// Does nothing once the view is gone; otherwise it rebuilds the sections in the
        	// background and applies them when done.
        	if (getView() != null) {
        		new BackgroundTask<Void, Void, LoadResult>()
                {
                    @Override
                    protected LoadResult doInBackground(Void... params)
                    {
                        return buildLoadResult(createFilter());
                    }
    
                    @Override
                    protected void onPostExecute(LoadResult result)
                    {
                        dismissDialog(DialogId.RefreshTango.ordinal());
                        applyLoadResult(result);
                        super.onPostExecute(result);
                    }
                }.execute(new Void[0]);
        	}
        }

        @Override
        public void onFailure()
        {
        	if (getView() != null) {
        		// The failure handling goes through the view's post, so the dialog and host calls
        		// run on the UI thread.
        		getView().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        dismissDialog(DialogId.RefreshTango.ordinal());
                        errorTitle = getStringResource(StringIds.genericErrorTitle);
                        errorMessage = getStringResource(StringIds.tangoErrorMessage);
                        showDialog(DialogId.Error.ordinal());
                        notifyContactsChanged(false);
                    }
                });
        	}
        }
    };
    
    /**
     * Logs invite results to analytics and shows a short toast for success or failure.
     */
    private final TangoListener shareListener = new TangoListener() {
        // Each result logs the display step followed by click or cancel; a successful invite is
        // also logged against the selected contact when there is one, or as a generic invite
        // otherwise.
        private void trackResult(boolean value) {
            AnalyticsTracker t = AnalyticsTracker.getInstance();
            t.logFunnelStep("display");
            t.logFunnelStep(value ? "click" : "cancel");

            if(value) {
                FacebookFriend us = AppContext.getUserManager().getCurrentUser();
                if(selectedContact != null) {
                    t.logContactInvite(us.getUserId(), selectedContact.getId(), source);
                } else {
                    t.logInvite(us.getUserId(), source);
                }
            }
        }

        @Override
        public void onSuccess() {
            trackResult(true);
            // getView is used without a null check here, so these callbacks expect the view to
            // exist when they arrive.
            getView().post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getAppContext(), StringIds.inviteSentMessage, Toast.LENGTH_SHORT)
                    .show();
                }
            });
        }

        @Override
        public void onFailure() {
            trackResult(false);
            getView().post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getAppContext(), StringIds.tangoErrorMessage, Toast.LENGTH_SHORT)
                    .show();
                }
            });
        }
    };

    /**
     * Set by requestRefresh and consumed by the next refreshIfVisible.
     */
    private boolean          refreshNeeded     = false;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // Starts the first background load as soon as the fragment is created, before its view
        // exists.
        loadContacts();
    }

    /**
     * Swaps in every map and flag from a finished load, mapping offlineStatuses to contactNames
     * and onlineStatuses to contactNameIds, then asks the view to redraw; recentContactIds is left
     * as it is.
     */
    private void applyLoadResult(LoadResult result)
    {
        offlineSections = result.offlineSections;
        onlineSections = result.onlineSections;
        contactNames = result.offlineStatuses;
        contactNameIds = result.onlineStatuses;
        usersById = result.usersById;
        hasOfflineContacts = result.hasOfflineContacts;
        hasOnlineContacts = result.hasOnlineContacts;
        updateView();
    }

    /**
     * Builds the section data in doInBackground with a fresh filter and applies it in
     * onPostExecute; each call returns a new task.
     */
    public BackgroundTask<Void, Void, LoadResult> createLoadTask()
    {
        return new BackgroundTask<Void, Void, LoadResult>()
        {
            @Override
            protected LoadResult doInBackground(Void... params)
            {
                return buildLoadResult(createFilter());
            }

            @Override
            protected void onPostExecute(LoadResult result)
            {
                applyLoadResult(result);

                super.onPostExecute(result);
            }

        };
    }

    /**
     * Runs a new load task; callers can repeat it to rebuild the lists.
     */
    public void loadContacts()
    {
        createLoadTask().execute(new Void[0]);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Both resuming and becoming visible run the same check, so whichever happens first
        // handles a requested refresh.
        refreshIfVisible();
    }
    
    @Override
    protected final void onBecameVisible()
    {
        super.onBecameVisible();
        refreshIfVisible();
    }
    
    /**
     * When requestRefresh was called, it clears the flag, creates any queued game with the
     * selected contact on the default channel and no message, then resets both game flags.
     * Otherwise it waits 100 ms and, if the session lacks either the full or the app contact list,
     * shows the refresh dialog and refreshes the session with refreshListener.
     */
    private void refreshIfVisible()
    {
        if(refreshNeeded)
        {
            refreshNeeded = false;
    
            if (pendingRefresh)
            {
                // The dialog is posted to the view while createGame starts at once;
                // selectedContact must be set and its id must parse as a long, or parseLong throws
                // NumberFormatException.
                getView().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        showDialog(DialogId.CreateGame.ordinal());
                    }
                });
                AppContext.getGameManager().createGame(Long.parseLong(selectedContact.getId()),
                                       ContactChannel.DEFAULT, null, createGameListener);
            }
            pendingRefresh = false;
            creatingGame = false;
        }
        else
        {
        	getView().postDelayed(new Runnable() {
				
				@Override
				public void run() {
					final TangoSession s = SessionManager.getTangoSession();
					if (s.getContactData().getAllContacts() == null
							|| s.getContactData().getAppContacts() == null) {
						showDialog(DialogId.RefreshTango.ordinal());
						s.refresh(refreshListener, getActivity());
					}
				}
			}, 100L);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        performPause();
    }

    @Override
    protected final void onBecameHidden()
    {
        super.onBecameHidden();
        performPause();
    }
    
    /**
     * Pauses the Tango session; onPause and onBecameHidden both call it, and subclasses may
     * override it.
     */
    protected void performPause()
    {
        SessionManager.getTangoSession().pause();
    }
    
    @Override
    public void onStop()
    {
        super.onStop();
        
        // Saves the session's contact ids through the user manager only when both the contact data
        // and its id list exist.
        if (SessionManager.getTangoSession().getContactData() != null
            && SessionManager.getTangoSession().getContactData().getContactIds() != null)
        {
            AppContext.getUserManager().saveContacts(
                                             SessionManager.getTangoSession().getContactData().getContactIds());
        }
    }
    
    /**
     * Builds the dialog for an id that is a DialogId ordinal: progress dialogs for game creation,
     * refresh and loading, alerts for no network and errors, and a confirm prompt to start a game;
     * any other id goes to the base class.
     */
    @Override
    public final DialogFragment createDialog(int dialogId)
    {
        if (dialogId == DialogId.CreateGame.ordinal())
        {
            return WFProgressDialogFragment.newInstance(dialogId, getStringResource(StringIds.creatingGameMessage));
        }
        else if (dialogId == DialogId.RefreshTango.ordinal())
        {
            return WFProgressDialogFragment.newInstance(dialogId, getStringResource(StringIds.refreshingContactsMessage));
        }
        else if (dialogId == DialogId.Loading.ordinal())
        {
            return WFProgressDialogFragment.newInstance(dialogId, getStringResource(StringIds.loadingMessage));
        }
        else if (dialogId == DialogId.NoNetwork.ordinal())
        {
            return AssetViewBinder.createAlertDialog(dialogId, getStringResource(StringIds.noNetworkTitle), String
                .format(getStringResource(StringIds.noNetworkMessage),
                                       AppConfig.getAppName(getAppContext())), false);
        }
        else if (dialogId == DialogId.Error.ordinal())
        {
            // Uses the errorTitle and errorMessage fields as they stand when the dialog is built.
            return AssetViewBinder.createAlertDialog(dialogId,
            		errorTitle,
                                    errorMessage, false);
        }
        else if (dialogId == DialogId.StartGamePrompt.ordinal())
        {
            // Needs selectedContact to be set, since its name fills the prompt text.
            return AssetViewBinder.createConfirmDialog(dialogId, getStringResource(StringIds.startGameTitle),
                                    getFormattedString(StringIds.startGameMessage, new Object[]{selectedContact
                                        .getName()}), true, getStringResource(StringIds.startGameCancel),
                                    getStringResource(StringIds.startGameConfirm));
        }
        else
        {
            return super.createDialog(dialogId);
        }
    }

    @Override
    public final void onDialogPositive(int dialogId)
    {
        // Only the start-game prompt has a positive action; it tracks the event, shows the
        // progress dialog and creates the game with the channel and message stored by
        // onContactClicked.
        if (dialogId == DialogId.StartGamePrompt.ordinal())
        {
            SessionManager.getEventTracker().trackEvent(911);
            showDialog(DialogId.CreateGame.ordinal());
            AppContext.getGameManager().createGame(Long.parseLong(selectedContact.getId()),
                                       contactChannel, pendingMessage, createGameListener);
        }
    }
    
    @Override
    public final void onDialogNegative(int dialogId)
    {
    }

    /**
     * Casts the base class callbacks to ContactsHost; a null callback gives null, which callers
     * check, and a host of another type makes the cast throw ClassCastException.
     */
    public final ContactsHost getContactsHost() { return (ContactsHost) super.getCallbacks(); }
    
    static public void noOp(){}
    
    /**
     * Stores the clicked contact even when it is null, but only a non-null contact tracks the
     * event, takes the default channel, clears the pending message and opens the start-game
     * prompt.
     */
    @Override
    public void onContactClicked(View view, TangoUser contact)
    {
        ContactChannel channel = getDefaultChannel();
        selectedContact = contact;
        
        if (selectedContact != null)
        {
            SessionManager.getEventTracker().trackEvent(910);
            contactChannel = channel;
            pendingMessage = null;
            showDialog(DialogId.StartGamePrompt.ordinal());
        }
    }
    
    /**
     * Channel used for a clicked contact; subclasses may return another one.
     */
    protected ContactChannel getDefaultChannel(){ return ContactChannel.DEFAULT; }
    
	@Override
	public void onInviteClicked(TangoUser user) {
	}

    /**
     * Returns the contact at a flat position, or null when the position is a header or matches
     * nothing; this and the other list queries lock on the fragment while they read the maps.
     */
    @Override
	public final TangoUser getContactAt(int section, boolean isOnline)
    {
    	synchronized (this) {
            TangoUser result;
            Object object = findEntry(section, isOnline);
            
            if (object instanceof TangoUser)
            {
                result = (TangoUser) object;
            }
            else
            {
                result = null;
            }
            
            return result;
        }
    }
    
    /**
     * Looks up a status text by user id: true picks the online map, contactNameIds, and false the
     * offline map, contactNames; an unknown id gives null.
     */
    @Override
	public String getContactStatus(String userId, boolean isSectionName)
    {
    	synchronized (this) {
            String result;
            Map<String, String> names;
            
            if (isSectionName)
            {
                names = contactNameIds;
            }
            else
            {
                names = contactNames;
            }
            
            if (names.containsKey(userId))
            {
                result = names.get(userId);
            }
            else
            {
                result = null;
            }
            
            return result;
        }
    }
    
    /**
     * For sections of 2 and 3 contacts the count is (2 + 1) + (3 + 1) = 7; with no sections it is
     * 0.
     */
    @Override
	public int getItemCount(boolean isOnline)
    {
    	synchronized (this) {
            int result;
            result = 0;
    
            // Each section counts its header plus its contacts
            for (ContactGroup group : getSections(isOnline)
                .values())
            {
                result += group.getContacts().size() + 1;
            }
            
            return result;
        }
    }
    
    /**
     * Returns the header label at a flat position, or an empty string when the position is a
     * contact or matches nothing.
     */
    @Override
	public final String getSectionTitleAt(int section, boolean isOnline)
    {
    	synchronized (this) {
            String result;
            Object object = findEntry(section, isOnline);
            
            if (object instanceof String)
            {
                result = (String) object;
            }
            else
            {
                result = "";
            }
            
            return result;
        }
    }
    
    /**
     * True only when the position equals some section key's position, which is where findEntry
     * places that section's header.
     */
    @Override
	public boolean isSectionHeader(int section, boolean isOnline)
    {
    	synchronized (this) {
            boolean result;
            result = false;
            for (ContactKey sortKey : getSections(isOnline)
                .keySet())
            {
                if (section == sortKey.getPosition())
                {
                    result = true;
                    break;
                }
            }
            return result;
        }
    }
    
    /**
     * A contact with no FacebookFriend record is selectable; otherwise the record decides.
     */
    @Override
	public final boolean isContactSelectable(TangoUser user)
    {
    	synchronized (this) {
            boolean result;
            FacebookFriend usr = findUserFor(user);
            if(usr != null) {
                result = usr.isSelectable();
            }
            else {
                result = true;
            }
            
            return result;
        }
    }
    
    @Override
	public boolean hasContacts(boolean isOnline)
    {
        return isOnline ? hasOnlineContacts : hasOfflineContacts;
    }

    /**
     * Resolves the FacebookFriend for a Tango user, first from the cache, then by fetching it when
     * the user is among the session's contacts, caching the fetched value even if null; a user
     * outside that list gives null and is not cached.
     */
    protected FacebookFriend findUserFor(final TangoUser user) {
        FacebookFriend result = null;
        if (usersById.containsKey(user.getId())) {
            result = usersById.get(user.getId());
        } else {
            List<TangoUser> users = SessionManager.getTangoSession().getContactData().getAllContacts();
            if (users != null && users.contains(user)) {
                result = AppContext.getUserManager().getUser(Long.parseLong(user.getId()));
                usersById.put(user.getId(), result);
            }
        }
        return result;
    }

    /**
     * Picks the online or offline section map; every list query goes through it.
     */
    private Map<ContactKey, ContactGroup> getSections(boolean isOnline)
    {
        return isOnline ? onlineSections : offlineSections;
    }

    /**
     * Builds the rules buildLoadResult uses: both key orderings, how statuses and section names
     * are worked out, and which contacts go online or offline.
     */
    public ContactPredicate createFilter()
    {
        return new ContactPredicate()
        {
            @Override
            public Comparator<ContactKey> getOfflineComparator()
            {
                // Orders keys by label, then by position within the same label; equal keys compare
                // as 0. Labels "B" and "A" give a positive compareTo, so "A" sorts first, and
                // unequal keys never return 0, so a TreeMap keeps them apart.
                return new Comparator<ContactKey>()
                {
                    @Override
                    public int compare(ContactKey lhs, ContactKey rhs)
                    {
                        int result;

                        if (lhs.equals(rhs))
                        {
                            result = 0;
                        }
                        else if (lhs.getLabel().equals(rhs.getLabel()))
                        {
                            result = lhs.getPosition() > rhs.getPosition() ? 1 : -1;
                        }
                        else
                        {
                            result = lhs.getLabel().compareTo(rhs.getLabel()) > 0 ? 1
                                    : -1;
                        }

                        return result;
                    }
                };
            }

            @Override
            public Comparator<ContactKey> getOnlineComparator()
            {
                // Same ordering as the offline comparator.
                return new Comparator<ContactKey>()
                {
                    @Override
                    public int compare(ContactKey lhs, ContactKey rhs)
                    {
                        int result;

                        if (lhs.equals(rhs))
                        {
                            result = 0;
                        }
                        else if (lhs.getLabel().equals(rhs.getLabel()))
                        {
                            result = lhs.getPosition() > rhs.getPosition() ? 1 : -1;
                        }
                        else
                        {
                            result = lhs.getLabel().compareTo(rhs.getLabel()) > 0 ? 1
                                    : -1;
                        }

                        return result;
                    }
                };
            }

            // Online friends get a last-seen text from whole days since their last access, the
            // elapsed milliseconds divided by 86400000: 0 is today, 1 yesterday, 2 to 13 shows the
            // count, 14 or more long ago. An access 36 hours back gives 1, so yesterday; a missing
            // date counts from the epoch and shows long ago. Offline contacts get the default
            // status.
            @Override
            public String getStatusText(FacebookFriend friend, boolean isOnline)
            {
                String operation;

                if (isOnline)
                {
                    Date lastAccess;
                    if (friend.getLastAccessDate() == null) {
                        lastAccess = new Date(0L);
                    } else {
                        lastAccess = friend.getLastAccessDate();
                    }
                    String lastAccessStr;
                    if (lastAccess != null)
                    {
                        long accessDateMillis = lastAccess.getTime();
                        long days = (Calendar.getInstance().getTimeInMillis() - accessDateMillis)
                            / 86400000L;

                        if (days == 0)
                        {
                            lastAccessStr = getActivity().getString(
                                StringIds.lastSeenToday);
                        }
                        else if (days == 1)
                        {
                            lastAccessStr = getActivity().getString(
                                StringIds.lastSeenYesterday);
                        }
                        else if (days >= 2 && days <= 13)
                        {
                            lastAccessStr = getActivity().getString(
                                StringIds.lastSeenDaysAgo, Long.valueOf(days));
                        }
                        else
                        {
                            lastAccessStr = getActivity().getString(
                                StringIds.lastSeenLongAgo);
                        }
                    }
                    else
                    {
                        lastAccessStr = getActivity()
                            .getString(StringIds.defaultStatus);
                    }
                    operation = lastAccessStr;
                }
                else
                {
                    operation = getActivity().getString(StringIds.defaultStatus);
                }

                return operation;
            }

            // A contact is online exactly when it has a FacebookFriend record; includeOffline
            // needs the record to be missing, so no contact lands in both lists.
            @Override
            public boolean includeOnline(FacebookFriend friend)
            {
                return friend != null;
            }

            @Override
            public boolean includeOffline(TangoUser contact,
                                 FacebookFriend facebookFriend)
            {
                // Offline contacts also skip ids the Tango session marks as excluded.
                return facebookFriend == null
                    && !SessionManager.getTangoSession()
                        .isExcluded(contact.getId());
            }

            // Accepts every contact for any username.
            @Override
            public boolean matches(TangoUser contact, String username)
            {
                // No filtering
                return true;
            }

            // Online contacts in recentContactIds go under the recent title; all others use the
            // uppercased first letter of their name, so the name must not be empty or substring
            // throws. The friend is read only for online contacts, which includeOnline guarantees
            // are non-null.
            @Override
            public String getSectionName(TangoUser contact,
                                    FacebookFriend facebookFriend, boolean isOnline)
            {
                String section;

                if (isOnline
                    && recentContactIds.contains(facebookFriend.getUserId()))
                {
                    section = getActivity().getString(StringIds.recentSectionTitle);
                }
                else
                {
                    section = contact.getName().toUpperCase()
                        .substring(0, 1);
                }

                return section;
            }
        };
    }

    /**
     * Maps a flat position to a header label or a contact by walking the section keys in map
     * order. A key at position 4 with 3 contacts returns its label for 4 and contacts 0, 1 and 2
     * for positions 5, 6 and 7; an empty map or no match gives null.
     */
    protected Object findEntry(int section, boolean isOnline)
    {
        Object result;

        if (getSections(isOnline).size() == 0)
        {
            result = null;
        }
        else
        {
            Map<ContactKey, ContactGroup> sections = getSections(isOnline);
            
            result = null;
            
            // A position equal to a key's position is its header; positions after it belong to its contacts
            for (ContactKey key : sections.keySet())
            {
                if (section == key.getPosition())
                {
                    result = key.getLabel();
                    break;
                }
                else
                {
                    int first = key.getPosition();
                    int last = key.getPosition()
                        + sections.get(key).getContacts().size();
                    
                    if (section > first && section <= last)
                    {
                        result = sections.get(key).getContacts().get(section
                                                           - first - 1);
                        break;
                    }
                }
            }
        }
        
        return result;
    }
    
    /**
     * Only marks the refresh as needed; the work happens at the next resume or visibility change.
     */
    public final void requestRefresh()
    {
        refreshNeeded = true;
    }

    /**
     * Tells the host whether the contact list changed, when a host is attached.
     */
    protected final void notifyContactsChanged(final boolean changed)
    {
        if (getContactsHost() != null)
        {
            getContactsHost().onContactsChanged(changed);
        }
    }

    /**
     * Does nothing while contactsView is null.
     */
    protected final void updateView()
    {
        if (contactsView != null)
        {
            contactsView.refresh();
        }
    }

    /**
     * Builds a complete LoadResult from the Tango session and user manager and writes none of the
     * fragment's fields; the load tasks call it from doInBackground.
     */
    public LoadResult buildLoadResult(final ContactPredicate filter)
    {
        LoadResult result = new LoadResult(this);
        result.offlineSections = new TreeMap<ContactKey, ContactGroup>(filter.getOfflineComparator());
        result.onlineSections = new TreeMap<ContactKey, ContactGroup>(filter.getOnlineComparator());
        result.offlineStatuses = new HashMap<String, String>();
        result.onlineStatuses = new HashMap<String, String>();
        result.usersById = new HashMap<String, FacebookFriend>();
        List<TangoUser> users = new ArrayList<TangoUser>();

        // Only app contacts are listed; without them both section maps stay empty.
        if (SessionManager.getTangoSession().getContactData().hasAppContacts())
        {
            users.addAll(SessionManager.getTangoSession().getContactData().getAppContacts());
        }

        // Indexes the user records for the session's contact ids by their id as a string, matching
        // the string ids of TangoUser.
        List<FacebookFriend> friends = AppContext
            .getUserManager().getUsers(SessionManager.getTangoSession().getContactData().getContactIds());

        for (FacebookFriend f : friends)
        {
            result.usersById.put(String.valueOf(f.getUserId()), f);
        }

        for (TangoUser user : users)
        {
            FacebookFriend friend;

            // Falls back to fetching a single user when the contact is among all contacts, caching
            // the result even if null.
            if (result.usersById.containsKey(user.getId()))
            {
                friend = result.usersById.get(user.getId());
            }
            else
            {
                List<TangoUser> allContacts = SessionManager.getTangoSession().getContactData().getAllContacts();
                if (allContacts != null && allContacts.contains(user))
                {
                    friend = AppContext.getUserManager().getUser(Long.parseLong(user.getId()));
                    result.usersById.put(user.getId(), friend);
                }
                else
                {
                    friend = null;
                }
            }

            if (filter.includeOnline(friend))
            {
                String key = filter.getSectionName(user, friend, true);
                // Sections are found by label with a linear scan; a new label gets a key at
                // position 0 and an empty group.
                ContactGroup group = findSection(result.onlineSections, key);
                if (group == null)
                {
                    ContactKey k = new ContactKey(0, key);
                    group = new ContactGroup(
                        new ArrayList<TangoUser>());
                    result.onlineSections.put(k, group);
                }
                group.getContacts().add(user);
                // Statuses are stored per user id, so a duplicate id keeps the last text.
                result.onlineStatuses.put(user.getId(),
                                 filter.getStatusText(friend, true));
            }

            if (filter.includeOffline(user, friend))
            {
                String key = filter.getSectionName(user, friend, false);

                ContactGroup group = findSection(result.offlineSections, key);
                if (group == null)
                {
                    ContactKey k = new ContactKey(0, key);
                    group = new ContactGroup(
                        new ArrayList<TangoUser>());
                    result.offlineSections.put(k, group);
                }
                group.getContacts().add(user);
                result.offlineStatuses.put(user.getId(),
                                 filter.getStatusText(friend, false));
            }
        }

        // Both flags are set to true whatever was found.
        result.hasOfflineContacts = true;
        result.hasOnlineContacts = true;
        return result;
    }

    /**
     * Returns the first group whose key has the given label, or null; the scan is needed because
     * the map is keyed by whole ContactKeys, not by labels.
     */
    private static ContactGroup findSection(Map<ContactKey, ContactGroup> sections, String label)
    {
        for (Map.Entry<ContactKey, ContactGroup> entry : sections.entrySet())
        {
            if (entry.getKey().getLabel().equals(label))
            {
                return entry.getValue();
            }
        }
        return null;
    }
}
