/*
 * Builds the friends screen as a list of row presenters: Facebook friends, address-book contacts
 * who use the app, and recent opponents, deduplicated by user id, sorted by display name and
 * grouped under first-letter headers. buildFriendsLists fills the shared lists on a pool thread
 * and then calls updateFriendsList, which assembles the rows and hands them to the view on the UI
 * thread. runSearch filters a locked copy of allPresenters in the background and schedules a
 * server-side user lookup after a 1000 ms debounce. Stale results are dropped by comparing against
 * the latest searchQuery. The constructor registers with the event bus and the connectivity
 * manager, and onDestroy removes both registrations.
 */
package com.meldelix.wwf3.friendslist.ui;

import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.StringRes;
import androidx.annotation.WorkerThread;
import androidx.collection.LongSparseArray;

import com.safedk.android.internal.partials.AdjustThreadBridge;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.contacts.domain.W2ContactsManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookFriend;
import com.meldelix.words2.facebook.domain.FacebookListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.friendslist.ui.AlphaHeaderPresenter;
import com.meldelix.words2.friendslist.ui.FriendsListInviteFriendsPresenter;
import com.meldelix.words2.friendslist.ui.FullScreenLoadingPresenter;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.socialscreen.ui.W3EmptySearchResultsPresenter;
import com.meldelix.wwf3.socialscreen.ui.W3FacebookSection;
import com.meldelix.wwf3.socialscreen.ui.W3ReferralsCellSocialPresenter;
import com.meldelix.wwf3.socialscreen.ui.W3ReferralsSection;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

public class W3FriendsListPresenter extends BaseFragmentPresenter<W3FriendsListView> implements EventBus.IEventHandler, Words2ConnectivityManager.ConnectionChangedListener {
    /**
     * Rounded to a long in the constructor, so searchDebounceMs is 1000; each new search resets
     * that wait.
     */
    private static final float SEARCH_DELAY_MS = 1000f;

    /**
     * Search pool holding app users and Facebook friends together, sorted by display name; also
     * the lock object that guards its own contents.
     */
    private ArrayList<W3FriendsListCellPresenter> allPresenters = new ArrayList();
    /**
     * Rows for app users, sorted by display name; updateFriendsList groups these under letter
     * headers.
     */
    private ArrayList<W3FriendsListCellPresenter> appUserPresenters = new ArrayList();
    /**
     * Cells for Facebook friends who are not app friends; they reach the screen only through
     * search, via allPresenters.
     */
    private ArrayList<W3FriendsListCellPresenter> facebookPresenters = new ArrayList();
    private W2SpacerPresenterFactory spacerFactory;
    private EventBus eventBus;

    /**
     * False while a build runs, which makes updateFriendsList show a full-screen loading row
     * instead of the list.
     */
    private boolean friendsLoaded;
    private final W2ContactsManager contactsManager;
    private FacebookManager facebookManager;
    private Words2UserCenter userCenter;
    private String searchQuery;
    private Words2Application application;
    private ExceptionLogger exceptionLogger;
    private W3FacebookSection facebookSection;
    private Handler handler;
    private Words2ConnectivityManager connectivityManager;
    private String source;
    private Words2ZTrackHelper trackHelper;
    private OfflineDialogNavigator offlineDialogNavigator;
    /**
     * Set by compareAndSet at the start of a build and cleared at its end, so a build requested
     * while one runs is dropped, not queued.
     */
    private AtomicBoolean buildInProgress = new AtomicBoolean(false);


    private W3FriendsListCellPresenterFactory cellPresenterFactory;

    private W3ReferralsSection referralsSection;
    private W2ReferralsManager referralsManager;

    private W3ReferralsCellPresenterFactory referralsCellFactory;

    private W3ReferralsCellSocialPresenter referralsCellPresenter;

    private W3EmptySearchResultsPresenter emptySearchResultsPresenter;

    /**
     * Shared cell for the server-side lookup of the typed name; each query reuses it and switches
     * its state between searching, found and no result.
     */
    private W3FriendsListCellPresenter searchUserPresenter;

    private FriendsListInviteFriendsPresenter inviteFriendsPresenter;

    /**
     * Delay between a search result being shown and the server lookup for that query.
     */
    private long searchDebounceMs;
    
    /**
     * Lookup cache keyed by the exact typed text, so "Bob" and "bob" are stored separately even
     * though the staleness checks ignore case.
     */
    private Map<String, User> usersByName = new HashMap();

    /**
     * customization booleans -- injected by name
     */
    private boolean addSpacers;
    /**
     * With addSpacers, these are injected by name and decide whether search results get a header
     * row and whether headers are upper-cased.
     */
    private boolean hasSearchHeader;
    private boolean upperCaseHeaders;

    /**
     * Collaborators and layout flags arrive through injection; the constructor also starts the
     * first load, so the presenter begins fetching as soon as it is created.
     */
    @Inject
    public W3FriendsListPresenter(Words2Application application,
                                  ExceptionLogger exceptionLogger,
                                  W3FriendsListView view,
                                  Words2UserCenter userCenter,
                                  FacebookManager facebookManager,
                                  W2ReferralsManager referralsManager,
                                  W3ReferralsSection referralsSection,
                                  FriendsListInviteFriendsPresenter inviteFriendsPresenter,
                                  W3EmptySearchResultsPresenter emptySearchResultsPresenter,
                                  W3ReferralsCellSocialPresenter referralsCellPresenter,
                                  W3ReferralsCellPresenterFactory referralsCellFactory,
                                  W3FriendsListCellPresenterFactory cellPresenterFactory,
                                  W3FacebookSection facebookSection,
                                  W2ContactsManager contactsManager,
                                  Words2ConnectivityManager connectivityManager,
                                  OfflineDialogNavigator offlineDialogNavigator,
                                  Words2ZTrackHelper trackHelper,
                                  EventBus eventBus,
                                  @Named("add_spacers") boolean addSpacers,
                                  @Named("has_search_header") boolean hasSearchHeader,
                                  @Named("upper_case_headers") boolean upperCaseHeaders,
                                  @Named("spacer_factory") W2SpacerPresenterFactory spacerFactory) {
        super(view);

        this.application = application;
        this.exceptionLogger = exceptionLogger;
        this.hasSearchHeader = hasSearchHeader;
        this.spacerFactory = spacerFactory;
        this.addSpacers = addSpacers;
        this.upperCaseHeaders = upperCaseHeaders;
        this.userCenter = userCenter;
        this.facebookManager = facebookManager;
        this.referralsManager = referralsManager;

        this.facebookSection = facebookSection;
        this.facebookSection.setFromScreen("friends");
        this.referralsSection = referralsSection;
        this.referralsSection.setFromScreen("friends");
        this.contactsManager = contactsManager;
        this.trackHelper = trackHelper;

        // The header text and visibility are set before any list content arrives, so the header is
        // up while the first build is still loading.
        this.mFragmentView.setHeaderText(R.string.create_friends);
        this.mFragmentView.showHeader();

        this.connectivityManager = connectivityManager;
        this.offlineDialogNavigator = offlineDialogNavigator;

        this.inviteFriendsPresenter = inviteFriendsPresenter;
        this.emptySearchResultsPresenter = emptySearchResultsPresenter;
        this.referralsCellPresenter = referralsCellPresenter;
        this.referralsCellFactory = referralsCellFactory;
        this.cellPresenterFactory = cellPresenterFactory;

        // A single presenter is reused for the server-side user search result.
        this.searchUserPresenter = this.cellPresenterFactory.create(null, null, null, false, this.source);

        // Both events lead to a full reload through onEventDispatched; they are deregistered in
        // onDestroy.
        this.eventBus = eventBus;
        this.eventBus.registerEvent(Event.Type.FACEBOOK_SESSION_CHANGED, this);
        this.eventBus.registerEvent(Event.Type.FRIENDS_LIST_CHANGED, this);

        // Runs after the sections, factories and managers are assigned, because the build reads
        // all of them.
        this.loadFriendLists();
        this.searchDebounceMs = Math.round(SEARCH_DELAY_MS);

        // Paired with removeConnectivityListener in onDestroy so disconnect callbacks stop once
        // the presenter is gone.
        connectivityManager.addConnectivityListener(this, false);
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        updateFriendsList();
    }

    @Override
    public void onDestroy() {
        // Removes both registrations so bus events and connectivity callbacks no longer reach a
        // destroyed view.
        super.onDestroy();
        eventBus.deregisterHandler(this);
        connectivityManager.removeConnectivityListener(this);
    }

    @Override
    public void onConnected() {
        // noop
    }

    @Override
    public void onDisconnected() {
        // Show the offline dialog
        offlineDialogNavigator.execute(null);
    }

    /**
     * Clearing the query makes any search result still in flight fail the latest-query check and
     * be discarded.
     */
    public void onSearchClicked() {
        searchQuery = null;
        mFragmentView.showSearch();
    }

    /**
     * Clears the query first so pending search results are dropped, then shows the full grouped
     * list again.
     */
    public void onCancelClicked() {
        searchQuery = null;
        updateFriendsList();
    }

    /**
     * The query is stored before the search starts, because onPostExecute and the lookup callbacks
     * compare their own query against this field.
     */
    public void onSearchTextChanged(String query) {
        searchQuery = query;
        runSearch(query);
    }

    /**
     * Cells built later receive this value through the factory; cells created earlier were created
     * with whatever source was set at that time.
     */
    public void setSource(String source) {
        this.source = source;
        searchUserPresenter.setSource(this.source);
        inviteFriendsPresenter.setSource(this.source);
    }

    /**
     * Looks up this user through the user center, caching results by name.
     */
    @WorkerThread
    private void lookupSearchUser(String username, List<RecyclerViewPresenter> presenters) {
        // On a cache hit the shared cell is updated in place and no network call is made; a name
        // typed earlier and retyped needs no new request.
        User user = usersByName.get(username);
        if (user != null) {
            // Verify that this is still the latest query
            if (username.equalsIgnoreCase(searchQuery)) {
                searchUserPresenter.setSearchResultUser(user);
            }
        } else {
            // Anonymous callbacks keep a reference to the presenters list built by runSearch, so
            // an error can redraw that same list.
            AppModelCallback<User> callback = new AppModelCallback<User>() {
                @Override
                public void onComplete(User user) {
                    // The result is cached even if the query has changed since, so retyping this
                    // name later hits the cache.
                    usersByName.put(username, user);

                    // Verify that this is still the latest query
                    if (username.equalsIgnoreCase(searchQuery)) {
                        searchUserPresenter.setSearchResultUser(user);
                    }
                }

                @Override
                public void onError(AppModelErrorCode errorCode, String message) {
                    // Ignore the error if the user has typed something else or cleared the search,
                    // so an old failure cannot overwrite newer results.
                    if (!username.equalsIgnoreCase(searchQuery) || TextUtils.isEmpty(searchQuery)) {
                        return;
                    }

                    // In the no-result state, updatePresenters removes the cell, which can shrink
                    // the list enough to show the empty-results layout.
                    searchUserPresenter.setNoResultState();
                    if (mFragmentView != null) {
                        mFragmentView.setSearchListContent(updatePresenters(presenters, searchQuery), searchQuery);
                    }
                }
            };

            // A UserNotFoundException thrown straight from searchUser is ignored, so the cell
            // keeps its searching state.
            try {
                userCenter.searchUser(username, callback);
            } catch (UserNotFoundException ignored) {
                // noop
            }
        }
    }

    private RecyclerViewPresenter createSpacerPresenter(SpacerPosition position) {
        return spacerFactory.create(position);
    }

    /**
     * The matching runs on a pool thread and returns a new list, and onPostExecute shows it on the
     * thread that started the task. Example: the query "Jo" becomes "jo" and matches a display
     * name "john smith" or a username "JoAnn".
     */
    private void runSearch(final String query) {
        AdjustThreadBridge.asyncTaskExecuteOnExecutor(new AsyncTask<Void,Void,List<RecyclerViewPresenter>>() {
            @Override
            protected List<RecyclerViewPresenter> doInBackground(Void... params) {
                // Lowercased once so each candidate check is a plain contains on lowercased
                // display names and usernames.
                final String queryLowercase = query.toLowerCase();
                List<RecyclerViewPresenter> presenters = new ArrayList<>();

                if (addSpacers) {
                    presenters.add(createSpacerPresenter(SpacerPosition.TOP));
                }

                if (hasSearchHeader) {
                    presenters.add(new AlphaHeaderPresenter(getHeaderString(R.string.friends_search_header)));
                }

                // A copy taken under the lock, since a build swaps the pool on another thread.
                final List<W3FriendsListCellPresenter> pool;
                // Copying under the lock means a build running at the same time can never be seen
                // half cleared during the loop.
                synchronized (allPresenters) {
                    pool = new ArrayList<>(allPresenters);
                }
                int totalFriends = pool.size();
                for (int i = 0; i < totalFriends; i++) {
                    W3FriendsListCellPresenter presenter = pool.get(i);
                    String displayName = presenter.getDisplayNameLowercase();
                    String username = presenter.getUsername().toLowerCase();

                    // An empty query matches every cell; otherwise a match on either the display
                    // name or the username includes the cell.
                    if (TextUtils.isEmpty(query) || (displayName != null && displayName.contains(queryLowercase)) || username.contains(queryLowercase)) {
                        presenter.setIsSearchResult(true);
                        presenter.setFromScreen("friends");
                        presenters.add(presenter);
                    }
                }

                // With a query, the shared lookup cell goes after the local matches and is put
                // back into its searching state until the delayed lookup answers.
                if (!TextUtils.isEmpty(query)) {
                    searchUserPresenter.setFromScreen("social");
                    presenters.add(searchUserPresenter);
                    searchUserPresenter.setSearchingState();
                }

                // Only a cell row can be marked as closing its section; if the last row is the
                // header or a spacer, nothing is marked. The bottom spacer is added after this
                // check on purpose.
                if (!ListUtils.isEmpty(presenters)) {
                    RecyclerViewPresenter lastPresenter = presenters.get(presenters.size() - 1);
                    if (lastPresenter instanceof W3FriendsListCellPresenter) {
                        ((W3FriendsListCellPresenter) lastPresenter).setIsLastInSection(true);
                    }
                }

                if (addSpacers) {
                    presenters.add(createSpacerPresenter(SpacerPosition.BOTTOM));
                }

                return presenters;
            }

            @Override
            protected void onPostExecute(final List<RecyclerViewPresenter> presenters) {
                // Shows the list only when its query still equals the latest one (ignoring case)
                // and the search box is not empty, so a slow task cannot replace newer results.
                if (mFragmentView != null && query.equalsIgnoreCase(searchQuery) && !TextUtils.isEmpty(searchQuery)) {
                    mFragmentView.setSearchListContent(updatePresenters(presenters, searchQuery), searchQuery);
                }

                // Delay the user lookup
                if (handler == null) {
                    handler = new Handler();
                }
                // Removing every pending callback gives the debounce: typing "a", "ab", "abc"
                // within 1000 ms leaves only the lookup for "abc".
                handler.removeCallbacksAndMessages(null);
                // The lookup is scheduled even when this task's list was not shown;
                // lookupSearchUser repeats the latest-query check itself.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lookupSearchUser(query, presenters);
                    }
                }, searchDebounceMs);
            }
        }, AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Header text is taken from application resources and upper-cased only when the
     * upperCaseHeaders flag is set.
     */
    private String getHeaderString(@StringRes int headerId) {
        String header = application.getString(headerId);
        return upperCaseHeaders ? header.toUpperCase() : header;
    }

    /**
     * Builds the full list from the current state each time, so it can be called again after any
     * change to the lists or the load flag.
     */
    @WorkerThread
    public void updateFriendsList() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();

        // Referral and Facebook section rows come first, then the app users grouped by the first
        // letter of the username.
        if (friendsLoaded) {
            presenters.addAll(referralsSection.getPresenters());
            presenters.addAll(facebookSection.getPresenters());

            if (!ListUtils.isEmpty(appUserPresenters)) {
                // Letters are compared ignoring case. For usernames amy, bob and ben: amy opens an
                // A header; bob opens a B header and marks amy as last in its section; ben adds no
                // header; ben is last because it is the final index.
                String lastInitial = null;
                int count = appUserPresenters.size();
                for (int i = 0; i < count; i++) {
                    W3FriendsListCellPresenter cellPresenter = appUserPresenters.get(i);
                    cellPresenter.setIsLastInSection(i == count - 1);
                    cellPresenter.setFromScreen("friends");

                    // The letter comes from getUsername while the list was sorted by display name,
                    // so a name whose two values start with different letters can reopen a header.
                    String firstLetterUpper = StringUtils.firstLetterUpper(cellPresenter.getUsername());
                    cellPresenter.setIsSearchResult(false);

                    if (!firstLetterUpper.equalsIgnoreCase(lastInitial)) {
                        lastInitial = firstLetterUpper;
                        if (addSpacers) {
                            presenters.add(createSpacerPresenter(SpacerPosition.MIDDLE));
                        }
                        presenters.add(new AlphaHeaderPresenter(firstLetterUpper));
                        // Each new header closes the section before it, so that section's last
                        // cell gets the closing flag in addition to the final cell of the list.
                        if (i != 0) {
                            W3FriendsListCellPresenter previousCellPresenter = appUserPresenters.get(i - 1);
                            previousCellPresenter.setIsLastInSection(true);
                            previousCellPresenter.setFromScreen("friends");
                        }
                    }
                    presenters.add(cellPresenter);

                }
            }
            if (addSpacers) {
                presenters.add(createSpacerPresenter(SpacerPosition.BOTTOM));
            }
        } else {
            // Shown while friendsLoaded is false, which buildFriendsLists sets at the start of
            // each build.
            presenters.add(new FullScreenLoadingPresenter());
        }

        final W3FriendsListPresenter that = this;
        // When the view is gone or hidden the list is built and thrown away; onEnterFragment
        // rebuilds it on return.
        if (mFragmentView != null && isVisible()) {
            if (ListUtils.isEmpty(presenters) && addSpacers) {
                presenters.add(createSpacerPresenter(SpacerPosition.TOP));
            }

            final List<RecyclerViewPresenter> finalPresenters = presenters;
            UIUtils.runOnUIThread(() -> that.showFriendsList(finalPresenters));
        }
    }

    /**
     * The view is checked again because it can be destroyed between posting this to the UI thread
     * and running it.
     */
    private void showFriendsList(List<RecyclerViewPresenter> presenters) {
        if (mFragmentView != null) {
            mFragmentView.setFriendsListContent(presenters);
        }
    }

    private void loadFriendLists() {
        // With a valid Facebook session, the build waits for the inviteable friends fetch, and runs
        // whether that fetch succeeds or fails.
        if (this.facebookManager.isSessionValid()) {
            fetchInviteableFriends();
        } else {
            buildFriendsLists();
        }
    }

    /**
     * Both event types trigger the same reload, posted to the UI thread.
     */
    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case FACEBOOK_SESSION_CHANGED:
            case FRIENDS_LIST_CHANGED: {
                final W3FriendsListPresenter that = this;
                UIUtils.runOnUIThreadImmediate(() -> that.onSessionChanged());
                break;
            }
            default:
                break;
        }
    }

    /**
     * A reload requested while a build is already running is dropped by the buildInProgress guard,
     * so it does not run a second time.
     */
    private void onSessionChanged() {
        loadFriendLists();
    }

    /**
     * The IDs excluded by the multi-friend selector are passed through to the Facebook request;
     * success and failure both go on to the build.
     */
    private void fetchInviteableFriends() {
        // Fetch inviteable friends, then build the lists
        this.facebookManager.getInviteableFriends(new FacebookListener() {
            @Override
            public void onSuccess() {
                buildFriendsLists();

            }

            @Override
            public void onFailure() {
                buildFriendsLists();
            }
        }, this.application.getMultiFriendSelectorManager().getExcludedIDs());
    }

    /**
     * Work goes in two steps: show the loading row at once, then rebuild every list on a pool
     * thread and show the result.
     */
    private void buildFriendsLists() {
        if (!buildInProgress.compareAndSet(false, true)) {
            return;
        }

        // Cleared before the loading row is drawn so updateFriendsList picks the loading branch.
        friendsLoaded = false;
        updateFriendsList();

        AdjustThreadBridge.asyncTaskExecuteOnExecutor(new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // These lists are cleared and refilled on a pool thread, and the same lists are
                // read by runSearch and updateFriendsList. The search pool is swapped under its
                // lock further down.
                facebookPresenters.clear();
                appUserPresenters.clear();
                Thread.currentThread().setName("FriendsListFragment_buildSortAndDisplayLists");
                // User ids already added, so someone who is both a Facebook app friend and a
                // contact gets only one row; Facebook app friends go first and win.
                LongSparseArray<Boolean> presentUserIds = new LongSparseArray<>();

                // Without a valid session the Facebook sources are skipped and only contacts and
                // recent opponents are used.
                if(facebookManager.isSessionValid()) {
                    // Split the Facebook friends into app friends and other Facebook friends
                    List<FacebookFriend> playWithFriends = facebookManager.getCurrentFacebookUser().getAppFriends();
                    List<FacebookFriend> facebookFriends = facebookManager.getCurrentFacebookUser().getFacebookFriends();
                    // Create presenters for facebook friends
                    if (facebookFriends != null) {
                        for (FacebookFriend friend : facebookFriends) {
                            facebookPresenters.add(cellPresenterFactory.create(null, friend, null, false, source));
                        }
                    }
                    // Create presenters for facebook app friends
                    if (playWithFriends != null) {
                        for (FacebookFriend friend : playWithFriends) {
                            try {
                                // Maps the Facebook id to an app user id through the user center's
                                // cache; an uncached friend throws and is skipped.
                                long userId = userCenter.getCachedFacebookUserUserId(friend.getFacebookId());
                                W3FriendsListCellPresenter cellPresenter = createUserPresenter(userId);
                                // A null presenter covers the coach, blocked users and lookup
                                // failures from createUserPresenter; a user id already present is
                                // also skipped.
                                if (cellPresenter == null || presentUserIds.get(userId, false)) {
                                    continue;
                                }
                                presentUserIds.put(userId, true);
                                cellPresenter.setFromScreen("friends");
                                appUserPresenters.add(cellPresenter);
                            } catch (UserNotFoundException ignored) {
                                //noop
                            }
                        }
                    }
                }

                // Add the address book contacts that use the app
                List<User> appContactUsers = contactsManager.getAllAppContactsUsers();
                // Contacts go through the same createUserPresenter filter and the same id set as
                // the Facebook app friends.
                if (!ListUtils.isEmpty(appContactUsers)) {
                    for (User appContactUser : appContactUsers) {
                        W3FriendsListCellPresenter cellPresenter = createUserPresenter(appContactUser.getUserId());
                        long userId = appContactUser.getUserId();
                        if (cellPresenter == null || presentUserIds.get(userId, false)) {
                            continue;
                        }
                        presentUserIds.put(userId, true);
                        cellPresenter.setFromScreen("friends");
                        appUserPresenters.add(cellPresenter);
                    }
                }

                // Create presenters for recent opponents
                for (Long userId : userCenter.getRecentOpponents()) {
                    // The coach and blocked users are filtered here too, because recent opponents
                    // skip createUserPresenter and build their cells directly.
                    if (Words2Config.isWordsCoachId(userId) || userCenter.isBlockingOrBlockedByUser(userId)) {
                        continue;
                    }

                    try {
                        User user = userCenter.getUser(userId);

                        // The user lookup runs before this check, so a missing user is logged even
                        // when that user already has a row.
                        if (presentUserIds.get(userId, false)) {
                            continue;
                        }
                        // Built directly from the user without a Facebook entry, unlike cells made
                        // by createUserPresenter.
                        W3FriendsListCellPresenter cellPresenter = cellPresenterFactory.create(user, null, null, true, source);
                        cellPresenter.setFromScreen("friends");
                        appUserPresenters.add(cellPresenter);
                    } catch (UserNotFoundException e) {
                        exceptionLogger.caughtException(e);
                    }
                }

                // Combine the presenters together into the list of all presenters
                synchronized (allPresenters) {
                    // Refilled and sorted inside the lock, so runSearch sees either the old pool
                    // or the complete new one.
                    allPresenters.clear();
                    allPresenters.addAll(appUserPresenters);
                    allPresenters.addAll(facebookPresenters);
                    sortPresenters(allPresenters);
                }

                // These two lists are sorted separately; allPresenters has its own sorted mix of
                // both.
                sortPresenters(facebookPresenters);
                sortPresenters(appUserPresenters);

                // The reported count is the number of app-user rows after deduplication.
                trackHelper.countFlowsCreateGame("friends", null, "viewed", "alpha", null, String.valueOf(appUserPresenters.size()), null);

                // Set before the redraw so updateFriendsList shows the grouped list instead of the
                // loading row.
                friendsLoaded = true;
                updateFriendsList();

                // The set of included users is final, so clear their badged state.
                userCenter.markBadgedUsersAsSeen();
                // Cleared only at the very end, so a build requested during this work was dropped
                // rather than run on half-filled lists.
                buildInProgress.set(false);

                return null;
            }
        }, AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Returns null for the coach, for users blocking or blocked by the self user, and for users
     * that cannot be loaded; callers skip null results.
     */
    private W3FriendsListCellPresenter createUserPresenter(long userId) {
        if(Words2Config.isWordsCoachId(userId)) {
            // Don't include WordsCoach
            return null;
        }

        if(application.getUserCenter().isBlockingOrBlockedByUser(userId)) {
            // Don't include users who block or are blocked by the self user
            return null;
        }

        W3FriendsListCellPresenter cellPresenter = null;
        try {
            User user = application.getUserCenter().getUser(userId);
            // A positive Facebook id with a valid session pairs the user with the matching
            // Facebook app friend; otherwise a plain user cell is made.
            if(facebookManager.isSessionValid() && user.getFacebookId() > 0) {
                FacebookFriend facebookUser = facebookManager.getCurrentFacebookUser().getFacebookAppFriendById(user.getFacebookId());
                cellPresenter = cellPresenterFactory.create(user, facebookUser, null, true, source);
                cellPresenter.setFromScreen("friends");
                // The username is replaced by the display name, which also changes the letter used
                // for this row's header.
                cellPresenter.setUsername(user.getDisplayName());

                if(facebookUser != null) {
                    cellPresenter.setUser(user);
                }

            } else {
                cellPresenter = cellPresenterFactory.create(user, null, null, true, source);
            }
        } catch (UserNotFoundException e) {
            exceptionLogger.caughtException(e);
        }

        return cellPresenter;
    }

    /**
     * Collections.sort is stable, so cells with equal names keep their order of insertion.
     */
    private void sortPresenters(ArrayList<W3FriendsListCellPresenter> list) {
        Collections.sort(list, (fp1, fp2) -> compareByDisplayName(fp1, fp2));
    }

    /**
     * Display names are compared with a Collator for the default locale, so accented and case
     * variants follow local alphabetical order.
     */
    private static int compareByDisplayName(W3FriendsListCellPresenter lhs, W3FriendsListCellPresenter rhs) {
        String lhsDisplayName = lhs.getDisplayNameLowercase();
        String rhsDisplayName = rhs.getDisplayNameLowercase();
        Collator collator = Collator.getInstance();
        UIUtils.replaceSimilarLetters(lhsDisplayName);
        UIUtils.replaceSimilarLetters(rhsDisplayName);
        return collator.compare(lhsDisplayName, rhsDisplayName);
    }

    /**
     * Removes, in place, the cells in the no-result state from the list passed in, and then
     * decides whether a short result list is replaced by the empty-results layout.
     */
    public List<RecyclerViewPresenter> updatePresenters(List<RecyclerViewPresenter> presenters, String searchQuery) {

        // Remove friend cells that are in the no-result state
        for (Iterator<RecyclerViewPresenter> iterator = presenters.iterator(); iterator.hasNext(); ) {
            RecyclerViewPresenter presenter = iterator.next();
            // Only rows whose view holder is the friends cell are cast and checked; headers and
            // spacers pass through.
            if (presenter.getViewHolderClass().equals(W3FriendsListCellViewHolder.class)) {
                W3FriendsListCellPresenter cellPresenter = (W3FriendsListCellPresenter) presenter;
                if(cellPresenter.getState().equals(W3FriendsListCellPresenter.State.NO_RESULT)) {
                    iterator.remove();
                }
            }
        }

        // With few presenters for a non-empty query, show the empty search results cell
        // and, if appropriate, the referrals cell instead.
        if (presenters.size() < 4 && !TextUtils.isEmpty(searchQuery)) {

            // The replacement discards all remaining rows. Example: a TOP spacer, a header and a
            // BOTTOM spacer are 3 rows, fewer than 4, so this layout is shown.
            List<RecyclerViewPresenter> newPresenters = new ArrayList<RecyclerViewPresenter>();
            newPresenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
            newPresenters.add(emptySearchResultsPresenter);

            // The referrals cell and its closing spacer appear only when the referrals manager
            // allows it.
            if(this.referralsManager.showCellIfAppropriate()) {
                newPresenters.add(referralsCellPresenter);
                newPresenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
            }

            return newPresenters;
        } else {
            return presenters;
        }
    }
}
