/*
 * Builds the data behind an invite screen with two row lists: players, meaning contacts matched to
 * a known user plus a leading group of top friends, and invite candidates, meaning contacts with
 * no matched user. loadContacts fills per-id section and label maps and the top-contact list. A
 * background task then calls buildLoadResult, which produces an InvitesData of section maps keyed
 * by ContactKey, and the view reads rows back through getCount, findEntry, getSectionTitle and
 * getCachedLabel. Each section takes one header row followed by its contacts, so positions are
 * flat indexes over headers and entries together. Selected ids are sent by loadMore, either
 * directly or in pages of 50, through sendInviteRequests, which messages the contacts and on
 * success hands the ids to sendInvites.
 */
package com.meldelix.words.ui.tango;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.cydefen.sdk.Callback;
import com.cydefen.sdk.MessagingAction;
import com.cydefen.sdk.Platform;
import com.cydefen.sdk.Response;
import com.meldelix.toybox.SessionManager;
import com.meldelix.toybox.tango.TangoContact;
import com.meldelix.toybox.tango.TangoContactList;
import com.meldelix.toybox.tango.TangoSession;
import com.meldelix.toybox.utils.NetworkUtils;
import com.meldelix.toybox.utils.async.BackgroundTask;
import com.meldelix.wfframework.AppContext;
import com.meldelix.wfframework.analytics.AnalyticsTracker;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.model.ContactChannel;
import com.meldelix.wfframework.model.FacebookFriend;
import com.meldelix.wfframework.net.CallbackMode;
import com.meldelix.wfframework.net.RequestError;
import com.meldelix.wfframework.tracking.ScreenEvent;
import com.meldelix.wfframework.ui.block.BlockManager;
import com.meldelix.wfframework.ui.tango.ContactGroup;
import com.meldelix.wfframework.ui.tango.ContactKey;
import com.meldelix.wfframework.ui.tango.ContactPredicate;
import com.meldelix.wfframework.ui.tango.ContactTab;
import com.meldelix.wfframework.ui.tango.ContactsArgs;
import com.meldelix.wfframework.ui.tango.DialogId;
import com.meldelix.wfframework.ui.tango.LoadResult;
import com.meldelix.wfframework.ui.tango.TangoContactsFragment;
import com.meldelix.words.FriendDataManager;
import com.meldelix.words.R;
import com.meldelix.words.WordsApplication;
import com.meldelix.words.config.WordsConfig;
import com.meldelix.words.model.WordsFriend;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONObject;

public class WordsTangoInvitesFragment
  extends TangoContactsFragment
  implements ContactsModel, InviteListener
{
  private final String tag = WordsTangoInvitesFragment.class.getName();
  /**
   * Section per contact id, filled by loadContacts: TOP for top friends, NEW or RECENT for users.
   * A RECENT put for the same id replaces an earlier NEW one.
   */
  private final Map<String, SectionType> sectionByKey = new HashMap<String, SectionType>();
  /**
   * Top-friend labels by contact id. buildData uses them for player rows only while searching, and
   * getInviteLabel returns them.
   */
  private final Map<String, String> labelByKey = new HashMap<String, String>();
  /**
   * Unblocked top friends, shown as the first player section when there is no filter. Each
   * loadContacts call appends to this list without clearing it.
   */
  private final List<TangoContact> topContacts = new ArrayList<TangoContact>();
  /**
   * Ids the user has toggled on, in the order they were selected. loadMore reads this list to
   * decide how to send.
   */
  private final List<String> selectedIds = new ArrayList<String>();
  /**
   * Queue of ids sent page by page by loadNextPage. loadMore replaces the whole list.
   */
  private List<String> pendingIds = new ArrayList<String>();
  /**
   * Buffer for the current page of at most 50 ids. It is cleared before each page is built.
   */
  private final List<String> pageIds = new ArrayList<String>();
  /**
   * Set by buildData from the filter length. While it is true, canLoadMore returns false and both
   * hasMore flags are built false.
   */
  private boolean searching = false;
  private boolean loadingMore = false;
  /**
   * Cleared by loadMore. Its size is the offset into pendingIds where loadNextPage starts reading.
   */
  private final List<Long> shownIds = new ArrayList<Long>();
  /**
   * Player row contacts, top friends included, from the last unfiltered build. Returned by
   * getTotalCount(true).
   */
  private int recentCount;
  /**
   * Invite candidate count from the last unfiltered build. Returned by getTotalCount(false).
   */
  private int otherCount;
  WordsTangoInvitesView inviteView;
  /**
   * Data the view reads. It stays null until the load task finishes or setInvitesData is called.
   * getCount handles null, but getSectionMap, findUserFor and getCachedLabel dereference it
   * directly.
   */
  InvitesData invitesData;
  /**
   * Constant true, returned by supportsSelection.
   */
  private final boolean multiSelect = true;
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.wwf_tango_invites_fragment, container, false);
    inviteView = (WordsTangoInvitesView) view.findViewById(R.id.tango_invites_view);
    inviteView.setContactsModel(this);
    inviteView.setInviteListener(this);
    // True when there are no arguments or ShowInvite is explicitly false. A missing ShowInvite key
    // defaults to true and so gives false.
    boolean selectTab = getArguments() == null
        || !getArguments().getBoolean(ContactsArgs.ShowInvite.name(), true);
    inviteView.selectTab(selectTab);
    return view;
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    // The screen view is tracked on phones only.
    if (!AppContext.isTablet()) {
      WordsApplication.getInstance().getEventTracker().track(new ScreenEvent("Facebook Friends"));
    }
    // SOFT_INPUT_ADJUST_PAN is set only on tablets while this screen is resumed. onPause
    // restores SOFT_INPUT_ADJUST_RESIZE.
    if (AppContext.isTablet()) {
      getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
  }
  
  @Override
  public void onPause()
  {
    super.onPause();
    if (AppContext.isTablet()) {
      getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
  }
  
  @Override
  public final boolean onBackPressed()
  {
    // Logs the hardware back press before the default handling decides the return value.
    AnalyticsTracker.getInstance().logAction("fb_invite", "physical_back_button");
    return super.onBackPressed();
  }
  
  @Override
  public final void loadContacts()
  {
    // The superclass load runs first, then local sections are added on top of it.
    super.loadContacts();
    // Blocked user ids are excluded from every section assignment below, both top friends and
    // users.
    Set<Long> blockedIds = BlockManager.getInstance().getBlockedUserIds();
    for (WordsFriend friend : FriendDataManager.getInstance().getTopFriends())
    {
      if (!blockedIds.contains(friend.getUserId()))
      {
        sectionByKey.put(friend.getId(), SectionType.TOP);
        labelByKey.put(friend.getId(), friend.getLabel());
        // The avatar URL comes from the session, looked up by the friend's contact id.
        topContacts.add(new TangoContact(friend.getId(), friend.getName(), SessionManager.getSession().getAvatarUrl(friend.getId())));
      }
    }
    // NEW and RECENT sections are assigned only when the config flag is on.
    if (WordsConfig.isNewPlayersEnabled())
    {
      // Looks up users for every contact id in the session's list. A null result skips this whole
      // block.
      List<FacebookFriend> users = AppContext.getUserCenter().getUsers(SessionManager.getSession().getContactList().getAllIds());
      if (users != null)
      {
        for (FacebookFriend user : users)
        {
          if (!blockedIds.contains(user.getUserId()))
          {
            if (user.isNew()) {
              sectionByKey.put(user.getContactId(), SectionType.NEW);
            }
            Date joinDate = user.getJoinDate();
            if (joinDate != null)
            {
              long time = joinDate.getTime();
              // Whole days since joining, using integer division by 86,400,000 ms. For example, 14
              // days and 23 hours gives 14, which is still RECENT, while 15 days gives 15 and is
              // not.
              if ((Calendar.getInstance().getTimeInMillis() - time) / 86400000L <= 14L) {
                sectionByKey.put(user.getContactId(), SectionType.RECENT);
              }
            }
          }
        }
      }
    }
    // Runs only when no section was assigned above and the friend data has loaded. It walks at
    // most the first ten friends.
    if (sectionByKey.isEmpty() && FriendDataManager.getInstance().isLoaded())
    {
      List<WordsFriend> friends = FriendDataManager.getInstance().getFriends();
      if (friends != null)
      {
        for (int i = 0; i < 10 && i < friends.size(); i++)
        {
          friends.get(i);
          blockedIds.contains(WordsFriend.getUserId());
        }
      }
    }
  }
  
  @Override
  public final ContactPredicate createFilter()
  {
    // Predicate that buildData and createLoadTask use to split contacts into player rows and
    // invite rows and to title and label them.
    return new ContactPredicate()
    {
      @Override
      public final boolean isInviteCandidate(TangoContact contact, FacebookFriend user)
      {
        // A candidate has no matched user and no invite already pending in the session. Since
        // hasUser requires a user, a contact lands in at most one of the two lists.
        return user == null && !SessionManager.getSession().isInvitePending(contact.getId());
      }
      
      @Override
      public final boolean hasUser(FacebookFriend user)
      {
        return user != null;
      }
      
      @Override
      public final boolean matchesFilter(TangoContact contact, String filter)
      {
        // Case-insensitive prefix match on the name. For example, "al" matches "Alice". An empty
        // filter matches every contact because every string starts with "".
        return contact.getName().toUpperCase().startsWith(filter.toUpperCase());
      }
      
      @Override
      public final Comparator<ContactKey> sectionOrder()
      {
        // Orders keys by title, and by row index when titles are equal. It returns 0 only when
        // equals holds, so a TreeMap lookup in buildData finds a key only when an equal ContactKey
        // is already present.
        return new Comparator<ContactKey>()
        {
          @Override
          public final int compare(ContactKey first, ContactKey second)
          {
            if (first.equals(second)) {
              return 0;
            }
            if (first.getTitle().equals(second.getTitle()))
            {
              if (first.getIndex() <= second.getIndex()) {
                return -1;
              }
              return 1;
            }
            if (first.getTitle().compareTo(second.getTitle()) <= 0) {
              return -1;
            }
            return 1;
          }
        };
      }
      
      @Override
      public final Comparator<ContactKey> entryOrder()
      {
        // Same ordering as sectionOrder, used for the player sections map.
        return new Comparator<ContactKey>()
        {
          @Override
          public final int compare(ContactKey first, ContactKey second)
          {
            if (first.equals(second)) {
              return 0;
            }
            if (first.getTitle().equals(second.getTitle()))
            {
              if (first.getIndex() <= second.getIndex()) {
                return -1;
              }
              return 1;
            }
            if (first.getTitle().compareTo(second.getTitle()) <= 0) {
              return -1;
            }
            return 1;
          }
        };
      }
      
      @Override
      public final String sectionTitle(TangoContact contact, FacebookFriend user, boolean players)
      {
        // The title is the first letter of the name, uppercased. substring(0, 1) needs a non-empty
        // name.
        return contact.getName().toUpperCase().substring(0, 1);
      }
      
      @Override
      public final String lastPlayedText(FacebookFriend user, boolean players)
      {
        // A null user, meaning an invite row, falls through to the invite-now text.
        if (user != null)
        {
          Date lastPlayed;
          if (user.getLastPlayedDate() == null) {
            // A missing date is treated as the epoch, so it counts as more than two weeks ago.
            lastPlayed = new Date(0L);
          } else {
            lastPlayed = user.getLastPlayedDate();
          }
          if (lastPlayed != null)
          {
            long time = lastPlayed.getTime();
            // Integer day difference: 0 to 23 hours gives today, 30 hours gives 1 and so
            // yesterday, 2 to 13 gives the n-days-ago text with the number, and anything else,
            // including a future date that gives a negative count, gives the over-two-weeks text.
            long days = (Calendar.getInstance().getTimeInMillis() - time) / 86400000L;
            if (days == 0L) {
              return getActivity().getString(R.string.txt_last_played_today);
            }
            if (days == 1L) {
              return getActivity().getString(R.string.txt_last_played_yesterday);
            }
            if (days >= 2L && days <= 13L) {
              return getActivity().getString(R.string.txt_last_played_n_days_ago_1, Long.valueOf(days));
            }
            return getActivity().getString(R.string.txt_last_played_over_two_weeks_ago);
          }
        }
        return getActivity().getString(R.string.txt_invite_to_play_now);
      }
    };
  }
  
  @Override
  public final BackgroundTask<Void, Void, LoadResult> createLoadTask()
  {
    // Builds the unfiltered data off the UI path in doInBackground. onPostExecute stores it and
    // refreshes the view before delegating. The cast holds because buildLoadResult returns
    // InvitesData.
    return new BackgroundTask<Void, Void, LoadResult>()
    {
      @Override
      protected final LoadResult doInBackground(Void... params)
      {
        return buildLoadResult(createFilter());
      }
      
      @Override
      protected final void onPostExecute(LoadResult result)
      {
        invitesData = (InvitesData) result;
        inviteView.refresh();
        super.onPostExecute(result);
      }
    };
  }
  
  @Override
  public final boolean canLoadMore(boolean players)
  {
    // Paging is disabled while a filter is active, whichever list is asked about.
    if (searching) {
      return false;
    }
    if (players) {
      return invitesData.hasMorePlayers;
    }
    return invitesData.hasMoreInvites;
  }
  
  /**
   * Builds both section maps, labels and row counts from the session's contact list. Each section
   * adds one header row and one row per contact, and a section key's index is its header row.
   * Entries follow at index + 1 through index + size.
   */
  private InvitesData buildData(ContactPredicate predicate, String filter)
  {
    InvitesData data = new InvitesData(this);
    data.inviteSections = new TreeMap<ContactKey, ContactGroup>(predicate.sectionOrder());
    data.playerSections = new TreeMap<ContactKey, ContactGroup>(predicate.entryOrder());
    data.inviteLabels = new HashMap<String, String>();
    data.playerLabels = new HashMap<String, String>();
    data.usersById = new HashMap<String, FacebookFriend>();
    data.playerRowCount = 0;
    data.inviteRowCount = 0;
    data.inviteCount = 0;
    data.playerCount = 0;
    // This shared flag is overwritten on every build, so a filtered build also changes later
    // canLoadMore answers.
    searching = filter.length() > 0;
    List<TangoContact> contacts = new ArrayList<TangoContact>();
    if (SessionManager.getSession().getContactList().hasContacts()) {
      contacts.addAll(SessionManager.getSession().getContactList().getContacts());
    }
    if (!searching)
    {
      // The top section always starts at row 0. With 3 top contacts, the header is row 0, the
      // contacts are rows 1 to 3, and playerRowCount ends at 4. The group wraps the topContacts
      // list itself.
      ContactKey topKey = new ContactKey(data.playerRowCount, getHost().getString(SectionType.TOP.getTitleRes()));
      data.playerSections.put(topKey, new ContactGroup(topContacts));
      data.playerRowCount++;
      data.playerRowCount += topContacts.size();
      data.playerCount += topContacts.size();
    }
    // Matched users are fetched once and indexed by contact id. Contacts missed here are looked up
    // one by one in the loop.
    List<String> playerIds = SessionManager.getSession().getContactList().getMatchedIds();
    for (FacebookFriend user : AppContext.getUserCenter().getUsers(playerIds)) {
      data.usersById.put(user.getContactId(), user);
    }
    Map<String, FacebookFriend> usersById = data.usersById;
    // These hold the header index of the section opened most recently in each list. That is how
    // consecutive contacts with the same title find their section.
    int playerIndex = data.playerRowCount;
    int inviteIndex = data.inviteRowCount;
    for (TangoContact contact : contacts)
    {
      FacebookFriend user;
      if (data.usersById.containsKey(contact.getId()))
      {
        user = data.usersById.get(contact.getId());
      }
      else if (playerIds != null && playerIds.contains(contact.getId()))
      {
        user = AppContext.getUserCenter().getUser(contact.getId());
        data.usersById.put(contact.getId(), user);
      }
      else
      {
        user = null;
      }
      if (predicate.hasUser(user))
      {
        // On the Left tab, non-matching players are skipped. On any other tab every player is
        // added regardless of the filter.
        if (!predicate.matchesFilter(contact, filter) && inviteView.getAdapter().getCurrentTab() == ContactTab.Left) {
          continue;
        }
        String title = predicate.sectionTitle(contact, user, true);
        ContactKey key = new ContactKey(playerIndex, title);
        // The key is found only if the last opened section has the same title. Otherwise a new
        // section opens at the current row count. For example, starting at 4, Amy opens (4,"A")
        // with Amy at row 5, Ann joins at row 6, and Bob opens (7,"B") with Bob at row 8, leaving
        // a count of 9. An unsorted contact list can therefore give one letter two sections.
        if (!data.playerSections.containsKey(key))
        {
          playerIndex = data.playerRowCount;
          key = new ContactKey(playerIndex, title);
          data.playerSections.put(key, new ContactGroup(new ArrayList<TangoContact>()));
          data.playerRowCount++;
        }
        data.playerSections.get(key).getContacts().add(contact);
        data.playerRowCount++;
        data.playerCount++;
        // While searching, a top friend keeps its own label. Otherwise the last-played text is
        // used.
        if (searching && labelByKey.containsKey(contact.getId())) {
          data.playerLabels.put(contact.getId(), labelByKey.get(contact.getId()));
        } else {
          data.playerLabels.put(contact.getId(), predicate.lastPlayedText(user, false));
        }
      }
      // A candidate is added if it matches the filter or the current tab is not Right, so on other
      // tabs the filter does not narrow invites.
      if (predicate.isInviteCandidate(contact, user)
          && (predicate.matchesFilter(contact, filter) || inviteView.getAdapter().getCurrentTab() != ContactTab.Right))
      {
        String title = predicate.sectionTitle(contact, user, false);
        ContactKey key = new ContactKey(inviteIndex, title);
        if (!data.inviteSections.containsKey(key))
        {
          inviteIndex = data.inviteRowCount;
          key = new ContactKey(inviteIndex, title);
          data.inviteSections.put(key, new ContactGroup(new ArrayList<TangoContact>()));
          data.inviteRowCount++;
        }
        data.inviteSections.get(key).getContacts().add(contact);
        data.inviteRowCount++;
        data.inviteCount++;
        data.inviteLabels.put(contact.getId(), predicate.lastPlayedText(user, false));
      }
    }
    // More is available only above 50 rows, headers included, and only without a filter. For
    // example, 51 rows gives true.
    data.hasMoreInvites = data.inviteRowCount > 50 && !searching;
    data.hasMorePlayers = data.playerRowCount > 50 && !searching;
    return data;
  }
  
  @Override
  public final LoadResult buildLoadResult(ContactPredicate predicate)
  {
    // The unfiltered build is the only one that updates the totals returned by getTotalCount.
    InvitesData data = buildData(predicate, "");
    otherCount = data.inviteCount;
    recentCount = data.playerCount;
    return data;
  }
  
  @Override
  public final InvitesData buildFiltered(String filter)
  {
    // Filtered builds leave recentCount and otherCount unchanged.
    return buildData(createFilter(), filter);
  }
  
  @Override
  public final void setInvitesData(InvitesData data)
  {
    invitesData = data;
  }
  
  @Override
  public final boolean containsEntry(int position, boolean players)
  {
    // True when the position is a section header row. It synchronizes on the fragment, as
    // getCachedLabel does.
    synchronized (this)
    {
      Iterator<ContactKey> iterator = getSectionMap(players).keySet().iterator();
      while (iterator.hasNext())
      {
        if (position == iterator.next().getIndex()) {
          return true;
        }
      }
      return false;
    }
  }
  
  @Override
  protected final Object findEntry(int position, boolean players)
  {
    if (getSectionMap(players).size() != 0)
    {
      Map<ContactKey, ContactGroup> sections = getSectionMap(players);
      Iterator<ContactKey> iterator = sections.keySet().iterator();
      ContactKey key;
      int start;
      int end;
      do
      {
        if (!iterator.hasNext()) {
          return null;
        }
        key = iterator.next();
        if (position == key.getIndex()) {
          return key.getTitle();
        }
        start = key.getIndex();
        end = sections.get(key).getContacts().size() + key.getIndex();
      } while (position <= start || position > end);
      return sections.get(key).getContacts().get(position - start - 1);
    }
    return null;
  }
  
  @Override
  public final int getCount(boolean players)
  {
    // Returns 0 until data exists. Otherwise counts include header rows.
    if (invitesData == null) {
      return 0;
    }
    if (players) {
      return invitesData.playerRowCount;
    }
    return invitesData.inviteRowCount;
  }
  
  /**
   * Needs invitesData to be non-null.
   */
  private Map<ContactKey, ContactGroup> getSectionMap(boolean players)
  {
    if (players) {
      return invitesData.playerSections;
    }
    return invitesData.inviteSections;
  }
  
  @Override
  protected final FacebookFriend findUserFor(TangoContact contact)
  {
    FacebookFriend user = null;
    // Uses the cached user first. Otherwise it fetches the user only for matched contacts and
    // caches the result in usersById, leaving null for unmatched ones.
    if (invitesData.usersById.containsKey(contact.getId()))
    {
      user = invitesData.usersById.get(contact.getId());
    }
    else
    {
      List<TangoContact> matched = SessionManager.getSession().getContactList().getMatchedContacts();
      if (matched != null && matched.contains(contact))
      {
        user = AppContext.getUserCenter().getUser(contact.getId());
        invitesData.usersById.put(contact.getId(), user);
      }
    }
    return user;
  }
  
  @Override
  public final String getCachedLabel(String id, boolean players)
  {
    // Returns null when the id has no label in the chosen list.
    synchronized (this)
    {
      Map<String, String> labels;
      if (players) {
        labels = invitesData.playerLabels;
      } else {
        labels = invitesData.inviteLabels;
      }
      if (labels.containsKey(id)) {
        return labels.get(id);
      }
      return null;
    }
  }
  
  @Override
  public final String getInviteLabel(String id)
  {
    // Returns "" when the id is not a top friend.
    if (labelByKey != null && labelByKey.containsKey(id)) {
      return labelByKey.get(id);
    }
    return "";
  }
  
  @Override
  public final int getTotalCount(boolean players)
  {
    // Totals come from the last unfiltered build, so they do not follow an active filter.
    if (players) {
      return recentCount;
    }
    return otherCount;
  }
  
  @Override
  public final int getSelectedCount()
  {
    return selectedIds.size();
  }
  
  @Override
  public final boolean isSelected(String id)
  {
    return selectedIds.contains(id);
  }
  
  @Override
  public final void loadMore()
  {
    // Paging state is reset before any send path runs.
    shownIds.clear();
    pageIds.clear();
    if (selectedIds.size() == 0)
    {
      // nothing selected: invite a shuffled page of all invite candidates
      loadingMore = true;
      List<String> ids = new ArrayList<String>();
      // Walks every invite row, headers included. Rows for which getContact returns null are
      // skipped.
      for (int i = 0; i < getCount(false); i++)
      {
        TangoContact contact = getContact(i, false);
        if (contact != null) {
          ids.add(contact.getId());
        }
      }
      Collections.shuffle(ids);
      pendingIds = ids;
      loadNextPage();
    }
    else if (selectedIds.size() > 50)
    {
      // With more than 50 selected, the selection is copied and sent in pages. For example, 120
      // ids go out as 0 to 49 first.
      loadingMore = true;
      pendingIds = new ArrayList<String>(selectedIds);
      loadNextPage();
    }
    else
    {
      // With 1 to 50 selected, they are sent in a single request without paging.
      loadingMore = false;
      sendInviteRequests(selectedIds);
    }
  }
  
  @Override
  public final void toggleSelection(TangoContact contact)
  {
    // Toggles selection: a selected id is removed and an unselected id is appended.
    String id = contact.getId();
    if (selectedIds.contains(id))
    {
      selectedIds.remove(id);
      return;
    }
    selectedIds.add(id);
  }
  
  protected final void sendInvites(final List<String> ids)
  {
    // An empty list sends nothing and no popup appears.
    if (ids.size() == 0) {
      return;
    }
    // On success, opens the sent popup with the id count and finishes the host activity on phones.
    // On error, shows the message in a toast. onFinished does nothing.
    AppModelCallback callback = new AppModelCallback(getHost(), null)
    {
      @Override
      public final void onSuccess(Object result)
      {
        Intent intent = new Intent(WordsTangoInvitesFragment.this.getHost(), WordsTangoInvitesPopupActivity.class);
        Bundle params = new Bundle();
        params.putInt(WordsTangoInvitesSentPopupFragment.KEY_NUM_INVITES_SENT, ids.size());
        intent.putExtra("params_key", params);
        intent.putExtra("popup_type", PopupType.InvitesSent.ordinal());
        WordsTangoInvitesFragment.this.startActivity(intent);
        if (!AppContext.isTablet()) {
          WordsTangoInvitesFragment.this.getActivity().finish();
        }
      }
      
      @Override
      public final void onFinished(Object result) {}
      
      @Override
      public final void onError(int code, RequestError error, String message)
      {
        Toast.makeText(WordsTangoInvitesFragment.this.getHost(), message, Toast.LENGTH_SHORT).show();
      }
    };
    // A copy of the ids is passed. The callback is delivered on the UI thread, as the mode name
    // states.
    AppContext.getInviteCenter().sendTangoInvites(getHost(), new ArrayList<String>(ids), callback, CallbackMode.BackgroundThreadCallbackToUI);
  }
  
  private void loadNextPage()
  {
    // Takes up to 50 ids starting at shownIds.size(). Paging stops, with loadingMore set false,
    // once the page reaches the end of pendingIds. For example, with 120 pending and shownIds
    // empty, ids 0 to 49 are sent and loadingMore stays true.
    pageIds.clear();
    int index = shownIds.size();
    for (int count = 0; index < pendingIds.size() && count < 50; count++, index++)
    {
      String id = pendingIds.get(index);
      pageIds.add(id);
    }
    if (index >= pendingIds.size()) {
      loadingMore = false;
    }
    sendInviteRequests(pageIds);
  }
  
  private void sendInviteRequests(final List<String> ids)
  {
    // No network shows the NoNetwork dialog. No session, a logged-out session or an empty list
    // logs a failure event and shows the Error dialog instead.
    if (NetworkUtils.isNetworkAvailable(getHost()))
    {
      TangoSession session = SessionManager.getSession();
      if (session != null && session.isLoggedIn() && ids.size() > 0)
      {
        List<String> newIds = new ArrayList<String>();
        List<String> appIds = new ArrayList<String>();
        TangoContactList contactList = session.getContactList();
        // Splits the ids into contacts that have the app and those that do not. Each group gets
        // its own message.
        for (String id : ids)
        {
          if (contactList.hasApp(id))
          {
            appIds.add(id);
            continue;
          }
          newIds.add(id);
        }
        // The message template is filled with the current user's display name.
        String message = String.format(getStringResource(R.string.tango_invites_request_dialog_message), AppContext.getUserCenter().getCurrentUser().getDisplayName());
        String title = getStringResource(R.string.tango_invites_request_dialog_title);
        // Link templates come from config JSON, with a string resource as the fallback. Each is
        // formatted with the current user's id.
        JSONObject links = WordsConfig.getTangoInviteLinks();
        Long userId = AppContext.getUserCenter().getCurrentUser().getUserId();
        if (appIds.size() > 0)
        {
          HashMap<Platform, MessagingAction> actions = new HashMap<Platform, MessagingAction>();
          // The three platform actions differ only by config key and label. The Any action uses
          // the play link text.
          actions.put(Platform.PlatformAny, new MessagingAction(String.format(links.optString("Any", getStringResource(R.string.tango_invites_request_default_link)), userId), getStringResource(R.string.tango_invites_play_dialog_link), "text/url"));
          actions.put(Platform.PlatformAndroid, new MessagingAction(String.format(links.optString("Android", getStringResource(R.string.tango_invites_request_default_link)), userId), getStringResource(R.string.tango_invites_request_dialog_link), "text/url"));
          actions.put(Platform.PlatformIOS, new MessagingAction(String.format(links.optString("iOS", getStringResource(R.string.tango_invites_request_default_link)), userId), getStringResource(R.string.tango_invites_request_dialog_link), "text/url"));
          try
          {
            SessionManager.getSession().sendMessage(appIds, actions, title, message, new Callback()
            {
              @Override
              public final void process(Response response)
              {
                // An error code of 0 passes the whole ids list, both groups, to sendInvites.
                if (response.getErrorCode().intValue() == 0) {
                  sendInvites(ids);
                }
              }
            }, getActivity());
          }
          catch (Exception e) {}
        }
        if (newIds.size() > 0)
        {
          HashMap<Platform, MessagingAction> actions = new HashMap<Platform, MessagingAction>();
          actions.put(Platform.PlatformAny, new MessagingAction(String.format(links.optString("Any", getStringResource(R.string.tango_invites_request_default_link)), userId), getStringResource(R.string.tango_invites_play_dialog_link), "text/url"));
          // The Android link for contacts without the app reads the "AndroidNew" key instead of
          // "Android".
          actions.put(Platform.PlatformAndroid, new MessagingAction(String.format(links.optString("AndroidNew", getStringResource(R.string.tango_invites_request_default_link)), userId), getStringResource(R.string.tango_invites_request_dialog_link), "text/url"));
          actions.put(Platform.PlatformIOS, new MessagingAction(String.format(links.optString("iOS", getStringResource(R.string.tango_invites_request_default_link)), userId), getStringResource(R.string.tango_invites_request_dialog_link), "text/url"));
          try
          {
            SessionManager.getSession().sendMessage(newIds, actions, title, message, new Callback()
            {
              @Override
              public final void process(Response response)
              {
                if (response.getErrorCode().intValue() == 0) {
                  sendInvites(ids);
                }
              }
            }, getActivity());
          }
          catch (Exception e) {}
        }
      }
      else
      {
        AnalyticsTracker.getInstance().logEvent("tango_friend_list", "incentivized_tango", "failed", "2");
        showDialog(DialogId.Error.ordinal());
      }
    }
    else
    {
      showDialog(DialogId.NoNetwork.ordinal());
    }
  }
  
  @Override
  public final boolean supportsSelection()
  {
    // Always true, so the view allows multiple selection.
    return multiSelect;
  }
  
  @Override
  public final boolean canInvite(String id)
  {
    // Inviting requires the contact to have the app and a known user for that id.
    return SessionManager.getSession().getContactList().hasApp(id) && AppContext.getUserCenter().getUser(id) != null;
  }
  
  @Override
  public final void onContactClicked(View view, TangoContact contact)
  {
    // Only delegates. Selection changes go through toggleSelection.
    super.onContactClicked(view, contact);
  }
  
  @Override
  public final String getSectionTitle(int position, boolean players)
  {
    if (getSectionMap(players).size() != 0)
    {
      Map<ContactKey, ContactGroup> sections = getSectionMap(players);
      Iterator<ContactKey> iterator = sections.keySet().iterator();
      ContactKey key;
      int start;
      int end;
      do
      {
        if (!iterator.hasNext()) {
          return null;
        }
        key = iterator.next();
        if (position == key.getIndex()) {
          return key.getTitle();
        }
        start = key.getIndex();
        end = sections.get(key).getContacts().size() + key.getIndex();
      } while (position <= start || position > end);
      return key.getTitle();
    }
    return null;
  }
  
  @Override
  protected final ContactChannel getDefaultChannel()
  {
    // Contacts on this screen default to the TANGO channel.
    return ContactChannel.TANGO;
  }
  
  public final WordsTangoInvitesView getInviteView()
  {
    return inviteView;
  }
}
