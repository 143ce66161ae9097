/*
 * Builds the row lists for a three-tab friend picker and a search screen, and pushes them to
 * FriendsListView. The constructor registers for friend and contact change events and calls
 * loadFriends. That call may first fetch inviteable Facebook friends, then runs buildFriendLists.
 * buildFriendLists shows loading placeholders, then on a thread-pool task fills the section lists
 * from Facebook, phone contacts, recent opponents, actively playing and online users, sorts them
 * and sets listsLoaded. The three update methods turn those lists into spacers, headers and cells
 * and post them to the UI thread. Search filters the shared allFriendsPresenters pool in the
 * background under its lock, then runs a debounced server lookup whose results are cached per
 * query.
 */
package com.meldelix.words2.friendslist.ui;

import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.StringRes;
import androidx.annotation.WorkerThread;
import androidx.collection.LongSparseArray;

import com.safedk.android.internal.partials.AdjustThreadBridge;
import com.meldelix.words2.W2ComponentProvider;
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
import com.meldelix.toybox.contacts.Contact;
import com.meldelix.words2.facebook.domain.FacebookFriend;
import com.meldelix.words2.facebook.domain.FacebookListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.friendslist.domain.FriendsListOrderingEOSConfig;
import com.meldelix.words2.permissions.domain.ShouldRequestPermissionResult;
import com.meldelix.words2.permissions.domain.ShouldRequestPermissionUseCase;
import com.meldelix.words2.permissions.ui.PermissionRequestNavigatorData;
import com.meldelix.words2.permissions.ui.RequestPermissionNavigator;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import java.lang.ref.WeakReference;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Implements IEventHandler so friend and contact list changes trigger a reload. Implements
 * RequestPermissionNavigator.Listener so the outcome of the contacts permission dialog comes back
 * here.
 */
public class W2FriendsListPresenter
extends BaseFragmentPresenter<FriendsListView>
implements EventBus.IEventHandler, RequestPermissionNavigator.Listener {
    /**
     * Latest search text. Each async search result is checked against it with equalsIgnoreCase and
     * dropped when it differs. It is null while search is closed or just opened, and
     * equalsIgnoreCase(null) is false, so every pending result is then dropped.
     */
    private String searchQuery;
    /**
     * Created lazily in onPostExecute. That runs on the main thread, so the no-argument Handler is
     * bound to the main looper.
     */
    private Handler searchHandler;
    private boolean addSpacers;
    private boolean hasSearchHeader;
    private boolean upperCaseHeaders;
    private Words2UserCenter userCenter;
    private FacebookManager facebookManager;
    private W2SpacerPresenterFactory spacerFactory;
    private FriendsListInviteFriendsPresenter inviteFriendsPresenter;
    private FriendsListCellPresenterFactory cellPresenterFactory;
    private EventBus eventBus;
    private Words2ZTrackHelper trackHelper;
    private ShouldRequestPermissionUseCase shouldRequestPermissionUseCase;
    private RequestPermissionNavigator permissionNavigator;
    /**
     * False from the start of a build until every section list is filled and sorted. While it is
     * false, the update methods render a FullScreenLoadingPresenter instead of content.
     */
    private boolean listsLoaded;
    /**
     * A single cell, created with no user, Facebook friend or contact, that is reused as the
     * server search result row at the end of every search list.
     */
    private FriendsListCellPresenter searchCellPresenter;
    /**
     * The search pool: play now cells followed by Facebook invite cells, sorted by display name.
     * It is also the lock object shared by the search filter and the build task.
     */
    private ArrayList<FriendsListCellPresenter> allFriendsPresenters = new ArrayList();
    private ArrayList<FriendsListCellPresenter> playNowPresenters = new ArrayList();
    private ArrayList<FriendsListCellPresenter> facebookPresenters = new ArrayList();
    private ArrayList<FriendsListCellPresenter> smsPresenters = new ArrayList();
    private ArrayList<FriendsListCellPresenter> newAndReturnedPresenters = new ArrayList();
    private ArrayList<FriendsListCellPresenter> activelyPlayingPresenters = new ArrayList();
    private ArrayList<FriendsListCellPresenter> onlinePresenters = new ArrayList();
    private AtomicBoolean isBuilding = new AtomicBoolean(false);
    /**
     * Keyed by the exact query text, so "Bob" and "bob" are cached separately. Only successful
     * lookups are stored, so a failed query is looked up again the next time it is debounced.
     */
    private Map<String, User> searchUserCache = new HashMap<String, User>();
    private FriendsListOrderingEOSConfig orderingConfig;
    /**
     * Handed to every cell created after setSource. It is null when the constructor creates
     * searchCellPresenter, which is why setSource also forwards the value to that cell.
     */
    private String source;
    // true while the ordering config is off; the online section is then listed first
    private boolean isOrderingOn = true;

    /**
     * Reloads the lists so contacts that have become readable can be included. Nothing happens
     * once the view is gone.
     */
    @Override
    public void onPermissionGranted() {
        if (this.mFragmentView != null) {
            this.loadFriends();
        }
    }

    /**
     * Nothing is rebuilt here; the lists stay as last built.
     */
    @Override
    public void onPermissionDeclined() {
    }

    /**
     * Runs on the UI thread after each build while the view exists. The use case decides whether
     * to prompt at all and answers through the callback.
     */
    private void requestContactsPermission() {
        this.shouldRequestPermissionUseCase.execute("android.permission.READ_CONTACTS", shouldRequestPermissionResult -> this.showContactPermissionDialog(shouldRequestPermissionResult));
    }

    /**
     * Returns without a dialog when the use case says not to request the permission.
     */
    private void showContactPermissionDialog(ShouldRequestPermissionResult shouldRequestPermissionResult) {
        if (!shouldRequestPermissionResult.shouldRequestPermission()) {
            return;
        }
        // The wording depends on the request history. When numberOfPreviousRequests() is 0, the
        // first-request title and message are used. For a count of 1 or more, the
        // subsequent-request strings are used.
        int titleRes = shouldRequestPermissionResult.numberOfPreviousRequests() == 0 ? R.string.contact_permission_dialog_title_first_request : R.string.contact_permission_dialog_title_subsequent_request;
        int messageRes = shouldRequestPermissionResult.numberOfPreviousRequests() == 0 ? R.string.contact_permission_dialog_message_first_request : R.string.contact_permission_dialog_message_subsequent_request;
        // The listener is wrapped in a WeakReference, so the navigator does not keep this
        // presenter reachable. Its answer arrives in onPermissionGranted or onPermissionDeclined.
        PermissionRequestNavigatorData permissionRequestNavigatorData = PermissionRequestNavigatorData.builder().permission(shouldRequestPermissionResult.permission()).permissionDialogTitle(titleRes).permissionDialogMessage(messageRes).taxonomyKingdom("game_creation").taxonomyPhylum("friends").listener(new WeakReference<RequestPermissionNavigator.Listener>(this)).build();
        this.permissionNavigator.execute(permissionRequestNavigatorData);
    }

    /**
     * The order matters here: every collaborator is assigned before loadFriends is called at the
     * end, because the build task reads the factory, the user center, the track helper and the
     * Facebook manager.
     */
    @Inject
    public W2FriendsListPresenter(FriendsListView friendsListView, Words2UserCenter words2UserCenter, FacebookManager facebookManager, FriendsListInviteFriendsPresenter friendsListInviteFriendsPresenter, FriendsListCellPresenterFactory friendsListCellPresenterFactory, Words2ZTrackHelper words2ZTrackHelper, EventBus eventBus, @Named(value="add_spacers") boolean addSpacers, @Named(value="has_search_header") boolean hasSearchHeader, @Named(value="upper_case_headers") boolean upperCaseHeaders, @Named(value="spacer_factory") W2SpacerPresenterFactory w2SpacerPresenterFactory, ShouldRequestPermissionUseCase shouldRequestPermissionUseCase, RequestPermissionNavigator requestPermissionNavigator, FriendsListOrderingEOSConfig friendsListOrderingEOSConfig) {
        super(friendsListView);
        this.hasSearchHeader = hasSearchHeader;
        this.spacerFactory = w2SpacerPresenterFactory;
        this.addSpacers = addSpacers;
        this.upperCaseHeaders = upperCaseHeaders;
        this.userCenter = words2UserCenter;
        this.facebookManager = facebookManager;
        this.trackHelper = words2ZTrackHelper;
        this.shouldRequestPermissionUseCase = shouldRequestPermissionUseCase;
        this.permissionNavigator = requestPermissionNavigator;
        this.mFragmentView.setHeaderText(R.string.create_friends);
        this.mFragmentView.showHeader();
        this.inviteFriendsPresenter = friendsListInviteFriendsPresenter;
        this.cellPresenterFactory = friendsListCellPresenterFactory;
        // source is still null at this point; setSource updates this cell later.
        this.searchCellPresenter = this.cellPresenterFactory.create(null, null, null, false, this.source);
        this.orderingConfig = friendsListOrderingEOSConfig;
        // The inverted flag selects where updateFriendsList places the online section.
        this.isOrderingOn = !this.orderingConfig.isOrderingOn();
        this.eventBus = eventBus;
        // Registration needs eventBus, which is assigned just above; onDestroy removes both
        // registrations.
        this.eventBus.registerEvent(Event.Type.FRIENDS_LIST_CHANGED, this);
        this.eventBus.registerEvent(Event.Type.CONTACTS_LIST_CHANGED, this);
        this.loadFriends();
    }

    /**
     * Deregisters after the base teardown, so change events stop triggering rebuilds for this
     * presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.eventBus.deregisterHandler(this);
    }

    public void onSearchClicked() {
        // Clearing the query makes any in-flight result from an earlier search fail its staleness
        // check.
        this.searchQuery = null;
        this.mFragmentView.showSearch();
    }

    /**
     * Search marks the shared cell presenters as search results and changes their last-in-section
     * flags. Rebuilding all three lists here resets those flags for the normal tabs.
     */
    public void onCancelClicked() {
        this.searchQuery = null;
        this.mFragmentView.showHeader();
        this.updateFriendsList();
        this.updateInviteList();
        this.updateSMSInviteList();
    }

    public void onSearchTextChanged(String query) {
        // The query is stored before the filter starts, so the result of this very call passes the
        // staleness check in onPostExecute.
        this.searchQuery = query;
        this.updateSearchResults(query);
    }

    /**
     * Only the search cell and the invite promo exist before a build. Cells created later read the
     * field directly.
     */
    public void setSource(String source) {
        this.source = source;
        this.searchCellPresenter.setSource(source);
        this.inviteFriendsPresenter.setSource(source);
    }

    /**
     * Runs from the debounce Handler. A cache hit is applied immediately, but only if the query is
     * still current. On a miss, the server search callback caches the user and applies it if the
     * query is still current. An error shows the no-result state and caches nothing.
     */
    @WorkerThread
    private void loadSearchUser(final String query) {
        User user = this.searchUserCache.get(query);
        if (user != null) {
            if (query.equalsIgnoreCase(this.searchQuery)) {
                this.searchCellPresenter.setSearchResultUser(user);
            }
        } else {
            AppModelCallback<User> appModelCallback = new AppModelCallback<User>(){

                @Override
                public void onComplete(User user) {
                    W2FriendsListPresenter.this.searchUserCache.put(query, user);
                    if (query.equalsIgnoreCase(W2FriendsListPresenter.this.searchQuery)) {
                        W2FriendsListPresenter.this.searchCellPresenter.setSearchResultUser(user);
                    }
                }

                @Override
                public void onError(AppModelErrorCode appModelErrorCode, String message) {
                    if (query.equalsIgnoreCase(W2FriendsListPresenter.this.searchQuery)) {
                        W2FriendsListPresenter.this.searchCellPresenter.setNoResultState();
                    }
                }
            };
            // A UserNotFoundException thrown by searchUser itself is swallowed. No state is then
            // set on the search cell beyond what updateSearchResults set earlier.
            try {
                this.userCenter.searchUser(query, appModelCallback);
            }
            catch (UserNotFoundException userNotFoundException) {
            }
        }
    }

    /**
     * Each call returns a fresh spacer from the injected factory. Its position is TOP before the
     * first section, MIDDLE between sections and BOTTOM at the end.
     */
    private RecyclerViewPresenter createSpacer(SpacerPosition spacerPosition) {
        return this.spacerFactory.create(spacerPosition);
    }

    /**
     * Builds the search list on the thread pool: an optional TOP spacer, an optional upper-cased
     * search header, the matching friend cells, the server search cell when a query exists, and an
     * optional BOTTOM spacer.
     */
    private void updateSearchResults(final String query) {
        AdjustThreadBridge.asyncTaskExecuteOnExecutor(new AsyncTask<Void, Void, List<RecyclerViewPresenter>>(){

            @Override
            protected List<RecyclerViewPresenter> doInBackground(Void ... params) {
                // Matching lower-cases both sides and tests substring containment. For example,
                // the query "An" becomes "an". It matches a display name "Diana" or a username
                // "anton99". A null display name is skipped and only the username is tested.
                String lowerCaseQuery = query.toLowerCase();
                ArrayList<RecyclerViewPresenter> arrayList = new ArrayList<RecyclerViewPresenter>();
                if (W2FriendsListPresenter.this.addSpacers) {
                    arrayList.add(W2FriendsListPresenter.this.createSpacer(SpacerPosition.TOP));
                }
                if (W2FriendsListPresenter.this.hasSearchHeader) {
                    arrayList.add(new AlphaHeaderPresenter(W2FriendsListPresenter.this.getLocalizedString(R.string.friends_search_header)));
                }
                // An empty or null query matches every pooled cell and adds no server search cell.
                boolean hasQuery = !TextUtils.isEmpty(query);
                // This is the same lock the build task holds while clearing and refilling the
                // pool, so the loop sees either the old pool or the new one, never a partial one.
                synchronized (W2FriendsListPresenter.this.allFriendsPresenters) {
                int size = W2FriendsListPresenter.this.allFriendsPresenters.size();
                int i = 0;
                do {
                    if (i >= size) break;
                    FriendsListCellPresenter friendsListCellPresenter = W2FriendsListPresenter.this.allFriendsPresenters.get(i);
                    String displayName = friendsListCellPresenter.getDisplayNameLowercase();
                    String username = friendsListCellPresenter.getUsername().toLowerCase();
                    if (TextUtils.isEmpty(query) || displayName != null && displayName.contains(lowerCaseQuery) || username.contains(lowerCaseQuery)) {
                        friendsListCellPresenter.setIsSearchResult(true);
                        // Every match starts with the last-in-section flag cleared. The steps
                        // below decide which row closes the section.
                        friendsListCellPresenter.setIsLastInSection(false);
                        arrayList.add(friendsListCellPresenter);
                    }
                    ++i;
                } while (true);
                }
                // With a query, the server search cell is the final row and carries the
                // last-in-section flag, starting in the searching state until loadSearchUser
                // resolves it.
                if (hasQuery) {
                    arrayList.add(W2FriendsListPresenter.this.searchCellPresenter);
                    W2FriendsListPresenter.this.searchCellPresenter.setIsLastInSection(true);
                    W2FriendsListPresenter.this.searchCellPresenter.setSearchingState();
                } else if (!ListUtils.isEmpty(arrayList)) {
                    int lastIndex = arrayList.size() - 1;
                    if (arrayList.get(lastIndex) instanceof FriendsListCellPresenter) {
                        ((FriendsListCellPresenter)arrayList.get(lastIndex)).setIsLastInSection(true);
                    }
                }
                if (W2FriendsListPresenter.this.addSpacers) {
                    arrayList.add(W2FriendsListPresenter.this.createSpacer(SpacerPosition.BOTTOM));
                }
                return arrayList;
            }

            @Override
            protected void onPostExecute(List<RecyclerViewPresenter> list) {
                // Runs on the main thread. Results for an older query are dropped. For example, if
                // "bo" finishes after the user has typed "bob", searchQuery is "bob" and the "bo"
                // list is not shown.
                if (W2FriendsListPresenter.this.mFragmentView != null && query.equalsIgnoreCase(W2FriendsListPresenter.this.searchQuery)) {
                    W2FriendsListPresenter.this.mFragmentView.setSearchListContent(list);
                }
                if (W2FriendsListPresenter.this.searchHandler == null) {
                    W2FriendsListPresenter.this.searchHandler = new Handler();
                }
                // debounce the server-side user search while the query is being typed
                W2FriendsListPresenter.this.searchHandler.removeCallbacksAndMessages(null);
                // Each posted filter result cancels the pending lookup and restarts the 500 ms
                // timer. If "b", "bo" and "bob" are typed less than 500 ms apart, only the lookup
                // posted last survives. loadSearchUser then applies it only if its query is still
                // current.
                W2FriendsListPresenter.this.searchHandler.postDelayed(new Runnable(){

                    @Override
                    public void run() {
                        W2FriendsListPresenter.this.loadSearchUser(query);
                    }
                }, 500L);
            }

        }, AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Has three outcomes: a loading placeholder before the build completes, the invite promo when
     * there are no Facebook invitees, or the invitees grouped under first-letter headers. The
     * content is posted to the UI thread, where the view is checked again because it may have gone
     * in between.
     */
    @WorkerThread
    public void updateInviteList() {
        if (this.mFragmentView != null) {
            final ArrayList<RecyclerViewPresenter> arrayList = new ArrayList<RecyclerViewPresenter>();
            if (!this.listsLoaded) {
                arrayList.add(new FullScreenLoadingPresenter());
            } else if (ListUtils.isEmpty(this.facebookPresenters)) {
                if (this.addSpacers) {
                    arrayList.add(this.createSpacer(SpacerPosition.TOP));
                }
                arrayList.add(this.inviteFriendsPresenter);
                if (this.addSpacers) {
                    arrayList.add(this.createSpacer(SpacerPosition.BOTTOM));
                }
            } else {
                // facebookPresenters was sorted by display name, but headers use the first letter
                // of the username. A new header starts whenever that letter differs, ignoring
                // case, from the previous cell's letter.
                int size = this.facebookPresenters.size();
                String previousLetter = null;
                int i = 0;
                do {
                    if (i >= size) break;
                    FriendsListCellPresenter friendsListCellPresenter = this.facebookPresenters.get(i);
                    // At first only the final cell is marked last. When a new letter begins, the
                    // cell before it is also marked last, closing that group.
                    friendsListCellPresenter.setIsLastInSection(i == size - 1);
                    friendsListCellPresenter.setIsSearchResult(false);
                    String firstLetter = StringUtils.firstLetterUpper(friendsListCellPresenter.getUsername());
                    // previousLetter starts null and equalsIgnoreCase(null) is false, so the first
                    // cell always opens a header. With usernames "Amy", "Alan", "Ben" the result
                    // is TOP, A, Amy, Alan (last), MIDDLE, B, Ben (last), BOTTOM.
                    if (!firstLetter.equalsIgnoreCase(previousLetter)) {
                        if (this.addSpacers) {
                            arrayList.add(this.createSpacer(i == 0 ? SpacerPosition.TOP : SpacerPosition.MIDDLE));
                        }
                        arrayList.add(new AlphaHeaderPresenter(firstLetter));
                        if (i != 0) {
                            this.facebookPresenters.get(i - 1).setIsLastInSection(true);
                        }
                        previousLetter = firstLetter;
                    }
                    arrayList.add(friendsListCellPresenter);
                    ++i;
                } while (true);
                if (this.addSpacers) {
                    arrayList.add(this.createSpacer(SpacerPosition.BOTTOM));
                }
            }
            UIUtils.runOnUIThread(new Runnable(){

                @Override
                public void run() {
                    if (W2FriendsListPresenter.this.mFragmentView != null) {
                        W2FriendsListPresenter.this.mFragmentView.setInviteListContent(arrayList);
                    }
                }
            });
        }
    }

    /**
     * Uses the same three outcomes and letter grouping as updateInviteList, over smsPresenters,
     * for the SMS tab.
     */
    @WorkerThread
    public void updateSMSInviteList() {
        if (this.mFragmentView != null) {
            final ArrayList<RecyclerViewPresenter> arrayList = new ArrayList<RecyclerViewPresenter>();
            if (!this.listsLoaded) {
                arrayList.add(new FullScreenLoadingPresenter());
            } else if (ListUtils.isEmpty(this.smsPresenters)) {
                if (this.addSpacers) {
                    arrayList.add(this.createSpacer(SpacerPosition.TOP));
                }
                arrayList.add(this.inviteFriendsPresenter);
                if (this.addSpacers) {
                    arrayList.add(this.createSpacer(SpacerPosition.BOTTOM));
                }
            } else {
                // smsPresenters is not sorted by the build, so the groups follow the order
                // getSmsContacts returned. A letter gets a new header each time it follows a
                // different letter in that order.
                int size = this.smsPresenters.size();
                String previousLetter = null;
                int i = 0;
                do {
                    if (i >= size) break;
                    FriendsListCellPresenter friendsListCellPresenter = this.smsPresenters.get(i);
                    friendsListCellPresenter.setIsLastInSection(i == size - 1);
                    friendsListCellPresenter.setIsSearchResult(false);
                    String firstLetter = StringUtils.firstLetterUpper(friendsListCellPresenter.getUsername());
                    if (!firstLetter.equalsIgnoreCase(previousLetter)) {
                        if (this.addSpacers) {
                            arrayList.add(this.createSpacer(i == 0 ? SpacerPosition.TOP : SpacerPosition.MIDDLE));
                        }
                        arrayList.add(new AlphaHeaderPresenter(firstLetter));
                        if (i != 0) {
                            this.smsPresenters.get(i - 1).setIsLastInSection(true);
                        }
                        previousLetter = firstLetter;
                    }
                    arrayList.add(friendsListCellPresenter);
                    ++i;
                } while (true);
                if (this.addSpacers) {
                    arrayList.add(this.createSpacer(SpacerPosition.BOTTOM));
                }
            }
            UIUtils.runOnUIThread(new Runnable(){

                @Override
                public void run() {
                    if (W2FriendsListPresenter.this.mFragmentView != null) {
                        W2FriendsListPresenter.this.mFragmentView.setSMSInviteListContent(arrayList);
                    }
                }
            });
        }
    }

    /**
     * Section header text comes from the application's resources. It is upper-cased with the
     * default locale when the injected upper_case_headers flag is set.
     */
    private String getLocalizedString(@StringRes int resId) {
        String text = Words2Application.getInstance().getString(resId);
        if (this.upperCaseHeaders) {
            text = text.toUpperCase();
        }
        return text;
    }

    /**
     * The sections are, in order: online (here when isOrderingOn), new and returned with its
     * count, online (here otherwise), actively playing, then play now grouped by first letter.
     * Empty sections are omitted entirely.
     */
    @WorkerThread
    public void updateFriendsList() {
        final ArrayList<RecyclerViewPresenter> arrayList = new ArrayList<RecyclerViewPresenter>();
        if (this.listsLoaded) {
            // Only the first spacer added is TOP; every later section spacer is MIDDLE. For
            // example, with two online cells, no new ones, one actively playing and play now
            // "Cat", "Carl", the list is TOP, Online, 2 cells, MIDDLE, Actively playing, 1 cell,
            // MIDDLE, C, Cat, Carl, BOTTOM.
            SpacerPosition spacerPosition = SpacerPosition.TOP;
            if (this.isOrderingOn && !ListUtils.isEmpty(this.onlinePresenters)) {
                if (this.addSpacers) {
                    arrayList.add(this.createSpacer(spacerPosition));
                    spacerPosition = SpacerPosition.MIDDLE;
                }
                arrayList.add(new AlphaHeaderPresenter(this.getLocalizedString(R.string.friends_item_online)));
                int size = this.onlinePresenters.size();
                for (int i = 0; i < size; ++i) {
                    FriendsListCellPresenter friendsListCellPresenter = this.onlinePresenters.get(i);
                    friendsListCellPresenter.setIsLastInSection(i == size - 1);
                    arrayList.add(friendsListCellPresenter);
                }
            }
            if (!ListUtils.isEmpty(this.newAndReturnedPresenters)) {
                if (this.addSpacers) {
                    arrayList.add(this.createSpacer(spacerPosition));
                    spacerPosition = SpacerPosition.MIDDLE;
                }
                arrayList.add(new AlphaHeaderPresenter(this.getLocalizedString(R.string.friends_item_new_and_recent), this.newAndReturnedPresenters.size()));
                int size = this.newAndReturnedPresenters.size();
                for (int i = 0; i < size; ++i) {
                    FriendsListCellPresenter friendsListCellPresenter = this.newAndReturnedPresenters.get(i);
                    friendsListCellPresenter.setIsLastInSection(i == size - 1);
                    arrayList.add(friendsListCellPresenter);
                }
            }
            if (!this.isOrderingOn && !ListUtils.isEmpty(this.onlinePresenters)) {
                if (this.addSpacers) {
                    arrayList.add(this.createSpacer(spacerPosition));
                    spacerPosition = SpacerPosition.MIDDLE;
                }
                arrayList.add(new AlphaHeaderPresenter(this.getLocalizedString(R.string.friends_item_online)));
                int size = this.onlinePresenters.size();
                for (int i = 0; i < size; ++i) {
                    FriendsListCellPresenter friendsListCellPresenter = this.onlinePresenters.get(i);
                    friendsListCellPresenter.setIsLastInSection(i == size - 1);
                    arrayList.add(friendsListCellPresenter);
                }
            }
            if (!ListUtils.isEmpty(this.activelyPlayingPresenters)) {
                if (this.addSpacers) {
                    arrayList.add(this.createSpacer(spacerPosition));
                    spacerPosition = SpacerPosition.MIDDLE;
                }
                arrayList.add(new AlphaHeaderPresenter(this.getLocalizedString(R.string.friends_item_actively_playing)));
                int size = this.activelyPlayingPresenters.size();
                for (int i = 0; i < size; ++i) {
                    FriendsListCellPresenter friendsListCellPresenter = this.activelyPlayingPresenters.get(i);
                    friendsListCellPresenter.setIsLastInSection(i == size - 1);
                    arrayList.add(friendsListCellPresenter);
                }
            }
            // Play now uses the same letter grouping as the invite lists, and it also clears the
            // search flag on its cells. The single BOTTOM spacer is added only when this section
            // has cells.
            if (!ListUtils.isEmpty(this.playNowPresenters)) {
                String previousLetter = null;
                int size = this.playNowPresenters.size();
                int i = 0;
                do {
                    if (i >= size) break;
                    FriendsListCellPresenter friendsListCellPresenter = this.playNowPresenters.get(i);
                    friendsListCellPresenter.setIsLastInSection(i == size - 1);
                    String firstLetter = StringUtils.firstLetterUpper(friendsListCellPresenter.getUsername());
                    friendsListCellPresenter.setIsSearchResult(false);
                    if (!firstLetter.equalsIgnoreCase(previousLetter)) {
                        if (this.addSpacers) {
                            arrayList.add(this.createSpacer(spacerPosition));
                            spacerPosition = SpacerPosition.MIDDLE;
                        }
                        arrayList.add(new AlphaHeaderPresenter(firstLetter));
                        if (i != 0) {
                            this.playNowPresenters.get(i - 1).setIsLastInSection(true);
                        }
                        previousLetter = firstLetter;
                    }
                    arrayList.add(friendsListCellPresenter);
                    ++i;
                } while (true);
                if (this.addSpacers) {
                    arrayList.add(this.createSpacer(SpacerPosition.BOTTOM));
                }
            }
        } else {
            arrayList.add(new FullScreenLoadingPresenter());
        }
        // Content is posted only while the view exists and the presenter is visible. Loaded but
        // entirely empty content is replaced by the invite promo. Before loading, the list holds
        // the loading placeholder and is never empty.
        if (this.mFragmentView != null && this.isVisible()) {
            if (ListUtils.isEmpty(arrayList)) {
                if (this.addSpacers) {
                    arrayList.add(this.createSpacer(SpacerPosition.TOP));
                }
                arrayList.add(this.inviteFriendsPresenter);
                if (this.addSpacers) {
                    arrayList.add(this.createSpacer(SpacerPosition.BOTTOM));
                }
            }
            UIUtils.runOnUIThread(new Runnable(){

                @Override
                public void run() {
                    if (W2FriendsListPresenter.this.mFragmentView != null) {
                        W2FriendsListPresenter.this.mFragmentView.setFriendsListContent(arrayList);
                    }
                }
            });
        }
    }

    private void loadFriends() {
        // With a valid Facebook session, inviteable friends are fetched first and the lists are
        // built when the fetch finishes, whether it succeeds or fails.
        if (this.facebookManager.isSessionValid()) {
            this.fetchInviteableFriends();
        } else {
            // Without a valid session, the build runs at once, and it skips both Facebook sources
            // because it checks the session again.
            this.buildFriendLists();
        }
    }

    /**
     * Both change events start a reload through UIUtils.runOnUIThreadImmediate. If a build is
     * already running, buildFriendLists returns without starting another.
     */
    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case FRIENDS_LIST_CHANGED: 
            case CONTACTS_LIST_CHANGED: {
                UIUtils.runOnUIThreadImmediate(new Runnable(){

                    @Override
                    public void run() {
                        W2FriendsListPresenter.this.loadFriends();
                    }
                });
                break;
            }
        }
    }

    /**
     * Friends whose ids the multi-friend selector excludes are passed to the fetch. Success and
     * failure both go on to build, so the lists appear even when the fetch fails.
     */
    private void fetchInviteableFriends() {
        FacebookListener facebookListener = new FacebookListener(){

            @Override
            public void onFailure() {
                W2FriendsListPresenter.this.buildFriendLists();
            }

            @Override
            public void onSuccess() {
                W2FriendsListPresenter.this.buildFriendLists();
            }
        };
        this.facebookManager.getInviteableFriends(facebookListener, Words2Application.getInstance().getMultiFriendSelectorManager().getExcludedIDs());
    }

    /**
     * Rebuilds every section list from scratch on the thread pool, then renders all three tabs. It
     * shares the section lists with the update methods and the pool with the search filter.
     */
    private void buildFriendLists() {
        // compareAndSet lets one build run at a time. The flag is cleared near the end of the
        // task, after the lists have been rendered.
        if (!this.isBuilding.compareAndSet(false, true)) {
            return;
        }
        // Clearing listsLoaded first makes the three update calls below, which run on the calling
        // thread, show loading placeholders while the task works.
        this.listsLoaded = false;
        this.updateInviteList();
        this.updateSMSInviteList();
        this.updateFriendsList();
        AdjustThreadBridge.asyncTaskExecuteOnExecutor(new AsyncTask<Void, Void, Void>(){

            @Override
            protected Void doInBackground(Void ... params) {
                // The lists are emptied on the worker before refilling, so nothing from the
                // previous build survives. Only allFriendsPresenters keeps its old contents until
                // it is swapped under its lock.
                W2FriendsListPresenter.this.facebookPresenters.clear();
                W2FriendsListPresenter.this.smsPresenters.clear();
                W2FriendsListPresenter.this.playNowPresenters.clear();
                W2FriendsListPresenter.this.newAndReturnedPresenters.clear();
                W2FriendsListPresenter.this.activelyPlayingPresenters.clear();
                W2FriendsListPresenter.this.onlinePresenters.clear();
                Thread.currentThread().setName("FriendsListFragment_buildSortAndDisplayLists");
                // user ids already added to the play now list
                LongSparseArray<Boolean> addedUserIds = new LongSparseArray<Boolean>();
                FacebookManager facebookManager = W2FriendsListPresenter.this.facebookManager;
                // With a session, every Facebook friend becomes an invite cell with no user. App
                // friends are mapped to cached user ids and become play now cells.
                if (facebookManager.isSessionValid()) {
                    List<FacebookFriend> appFriends = facebookManager.getCurrentFacebookUser().getAppFriends();
                    List<FacebookFriend> facebookFriends = facebookManager.getCurrentFacebookUser().getFacebookFriends();
                    if (facebookFriends != null) {
                        for (FacebookFriend facebookFriend : facebookFriends) {
                            W2FriendsListPresenter.this.facebookPresenters.add(W2FriendsListPresenter.this.cellPresenterFactory.create(null, facebookFriend, null, false, W2FriendsListPresenter.this.source));
                        }
                    }
                    if (appFriends != null) {
                        for (FacebookFriend facebookFriend : appFriends) {
                            try {
                                long userId = W2FriendsListPresenter.this.userCenter.getCachedFacebookUserUserId(facebookFriend.getFacebookId());
                                FriendsListCellPresenter friendsListCellPresenter = W2FriendsListPresenter.this.createUserPresenter(userId);
                                if (friendsListCellPresenter == null) continue;
                                // addedUserIds makes each user id appear once in play now across
                                // the Facebook and contacts passes. The first pass to add an id
                                // wins.
                                if (addedUserIds.get(userId, false)) continue;
                                addedUserIds.put(userId, true);
                                W2FriendsListPresenter.this.playNowPresenters.add(friendsListCellPresenter);
                            }
                            catch (UserNotFoundException userNotFoundException) {
                                // friends without a cached user id are skipped
                            }
                        }
                    }
                }
                // Each SMS contact becomes a contact-only cell. These feed the SMS tab, and its
                // visibility depends on the count.
                List<Contact> smsContacts = W2ComponentProvider.get().provideW2ContactsManager().getSmsContacts();
                if (!ListUtils.isEmpty(smsContacts)) {
                    for (Contact contact : smsContacts) {
                        FriendsListCellPresenter friendsListCellPresenter = W2FriendsListPresenter.this.cellPresenterFactory.create(null, null, contact, false, W2FriendsListPresenter.this.source);
                        W2FriendsListPresenter.this.smsPresenters.add(friendsListCellPresenter);
                    }
                }
                // App users found among the phone contacts join play now with the same
                // de-duplication. A user who is both a Facebook app friend and a contact is added
                // once, by the Facebook pass, because it runs first.
                List<User> allAppContactsUsers = W2ComponentProvider.get().provideW2ContactsManager().getAllAppContactsUsers();
                if (!ListUtils.isEmpty(allAppContactsUsers)) {
                    for (User user : allAppContactsUsers) {
                        long userId = user.getUserId();
                        FriendsListCellPresenter friendsListCellPresenter = W2FriendsListPresenter.this.createUserPresenter(user.getUserId());
                        if (friendsListCellPresenter == null) continue;
                        if (addedUserIds.get(userId, false)) continue;
                        addedUserIds.put(userId, true);
                        W2FriendsListPresenter.this.playNowPresenters.add(friendsListCellPresenter);
                    }
                }
                // Recent opponents are skipped when isWordsCoachId is true for them, when blocking
                // applies, or when they were already added above. Their cells are built directly
                // from the user, without the Facebook lookup that createUserPresenter does.
                for (Long opponentId : W2FriendsListPresenter.this.userCenter.getRecentOpponents()) {
                    long userId = opponentId;
                    if (Words2Config.isWordsCoachId(userId) || W2FriendsListPresenter.this.userCenter.isBlockingOrBlockedByUser(userId)) continue;
                    try {
                        User user = W2FriendsListPresenter.this.userCenter.getUser(userId);
                        if (addedUserIds.get(userId, false)) continue;
                        FriendsListCellPresenter friendsListCellPresenter = W2FriendsListPresenter.this.cellPresenterFactory.create(user, null, null, true, W2FriendsListPresenter.this.source);
                        W2FriendsListPresenter.this.playNowPresenters.add(friendsListCellPresenter);
                    }
                    catch (UserNotFoundException userNotFoundException) {
                        Words2Application.getInstance().caughtException(userNotFoundException);
                    }
                }
                // Actively playing friends who are in the badge list go to new and returned,
                // flagged and badged, instead of actively playing. For example, active [1, 2, 3]
                // with badges [2] puts 2 in new and returned, and 1 and 3 in actively playing.
                List<Long> activelyPlayingFriends = W2FriendsListPresenter.this.userCenter.getActivelyPlayingFriends(false);
                List<Long> userIdsToBadge = W2FriendsListPresenter.this.userCenter.getUserIdsToBadge(false);
                for (Long friendId : activelyPlayingFriends) {
                    long userId = friendId;
                    FriendsListCellPresenter friendsListCellPresenter = W2FriendsListPresenter.this.createUserPresenter(userId);
                    if (friendsListCellPresenter == null) continue;
                    if (userIdsToBadge.contains(userId)) {
                        friendsListCellPresenter.setBadged(userIdsToBadge.contains(userId));
                        friendsListCellPresenter.setIsNewAndReturning(true);
                        W2FriendsListPresenter.this.newAndReturnedPresenters.add(friendsListCellPresenter);
                        continue;
                    }
                    W2FriendsListPresenter.this.activelyPlayingPresenters.add(friendsListCellPresenter);
                    friendsListCellPresenter.setIsActivelyPlaying(true);
                }
                // Online friends come from the application's user center rather than the injected
                // one. Each friend goes through createUserPresenter, so blocked, coach and unknown
                // ids are dropped.
                for (User user : Words2Application.getInstance().getUserCenter().getOnlineFriends()) {
                    long userId = user.getUserId();
                    FriendsListCellPresenter friendsListCellPresenter = W2FriendsListPresenter.this.createUserPresenter(userId);
                    if (friendsListCellPresenter == null) continue;
                    W2FriendsListPresenter.this.onlinePresenters.add(friendsListCellPresenter);
                }
                // The online and actively playing lists hold separately created presenters, so
                // this removal depends on how FriendsListCellPresenter defines equality.
                W2FriendsListPresenter.this.activelyPlayingPresenters.removeAll(W2FriendsListPresenter.this.onlinePresenters);
                // The search pool is play now plus Facebook invitees. It is emptied, refilled and
                // sorted under its lock in one step, so a search sees the old pool or the new one.
                synchronized (W2FriendsListPresenter.this.allFriendsPresenters) {
                    W2FriendsListPresenter.this.allFriendsPresenters.clear();
                    W2FriendsListPresenter.this.allFriendsPresenters.addAll(W2FriendsListPresenter.this.playNowPresenters);
                    W2FriendsListPresenter.this.allFriendsPresenters.addAll(W2FriendsListPresenter.this.facebookPresenters);
                    W2FriendsListPresenter.this.sortByDisplayName(W2FriendsListPresenter.this.facebookPresenters);
                    W2FriendsListPresenter.this.sortByDisplayName(W2FriendsListPresenter.this.allFriendsPresenters);
                }
                // The remaining lists are sorted outside the lock, because search reads only the
                // pool.
                W2FriendsListPresenter.this.sortWithActiveGameFirst(W2FriendsListPresenter.this.activelyPlayingPresenters);
                W2FriendsListPresenter.this.sortByDisplayName(W2FriendsListPresenter.this.newAndReturnedPresenters);
                W2FriendsListPresenter.this.sortByDisplayName(W2FriendsListPresenter.this.playNowPresenters);
                // The play now and new-and-returned counts are logged after de-duplication and
                // removal, on every completed build.
                W2FriendsListPresenter.this.trackHelper.countFlowsCreateGame("play_now_tab", "viewed", null, null, String.valueOf(W2FriendsListPresenter.this.playNowPresenters.size()), null);
                W2FriendsListPresenter.this.trackHelper.countFlowsCreateGame("play_now_tab", "new_and_returned", null, null, String.valueOf(W2FriendsListPresenter.this.newAndReturnedPresenters.size()), null);
                // Set only after every list is filled and sorted, so the update calls below render
                // full content instead of placeholders.
                W2FriendsListPresenter.this.listsLoaded = true;
                W2FriendsListPresenter.this.updateFriendsList();
                W2FriendsListPresenter.this.updateInviteList();
                W2FriendsListPresenter.this.updateSMSInviteList();
                // Badged users are marked as seen only after the lists that show their badges have
                // been built and posted.
                W2FriendsListPresenter.this.userCenter.markBadgedUsersAsSeen();
                // Cleared before the UI runnable, so a change event arriving from here on starts a
                // new build.
                W2FriendsListPresenter.this.isBuilding.set(false);
                // On the UI thread, the SMS tab is shown only when at least one contact cell
                // exists. The contacts permission check then runs after every completed build, and
                // the use case decides whether a dialog appears.
                UIUtils.runOnUIThread(new Runnable(){

                    @Override
                    public void run() {
                        if (W2FriendsListPresenter.this.mFragmentView != null) {
                            W2FriendsListPresenter.this.mFragmentView.showSMSTab(W2FriendsListPresenter.this.smsPresenters.size() > 0);
                            W2FriendsListPresenter.this.requestContactsPermission();
                        }
                    }
                });
                return null;
            }

        }, AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Returns null when isWordsCoachId is true, when either user blocks the other, or when getUser
     * throws. The exception is reported, and every caller skips null. With a Facebook session and
     * a positive Facebook id, the cell also carries the matching app friend, which may be null,
     * and shows the user's display name as its username.
     */
    private FriendsListCellPresenter createUserPresenter(long userId) {
        if (Words2Config.isWordsCoachId(userId)) {
            return null;
        }
        if (Words2Application.getInstance().getUserCenter().isBlockingOrBlockedByUser(userId)) {
            return null;
        }
        FriendsListCellPresenter friendsListCellPresenter = null;
        try {
            User user = Words2Application.getInstance().getUserCenter().getUser(userId);
            if (this.facebookManager.isSessionValid() && user.getFacebookId() > 0L) {
                FacebookFriend facebookFriend = this.facebookManager.getCurrentFacebookUser().getFacebookAppFriendById(user.getFacebookId());
                FriendsListCellPresenter facebookUserPresenter = this.cellPresenterFactory.create(user, facebookFriend, null, true, this.source);
                facebookUserPresenter.setUsername(user.getDisplayName());
                if (facebookFriend != null) {
                    facebookUserPresenter.setUser(user);
                }
                friendsListCellPresenter = facebookUserPresenter;
            } else {
                friendsListCellPresenter = this.cellPresenterFactory.create(user, null, null, true, this.source);
            }
        }
        catch (UserNotFoundException userNotFoundException) {
            Words2Application.getInstance().caughtException(userNotFoundException);
        }
        return friendsListCellPresenter;
    }

    /**
     * Compares three keys in turn. First, an entry with an active game against it sorts after one
     * without. Second, badged sorts before unbadged. Third, lower-cased display names are compared
     * with the default-locale Collator. For example, A with an active game and B without sort as
     * B, A.
     */
    private void sortWithActiveGameFirst(ArrayList<FriendsListCellPresenter> arrayList) {
        Collections.sort(arrayList, new Comparator<FriendsListCellPresenter>(){

            @Override
            public int compare(FriendsListCellPresenter friendsListCellPresenter, FriendsListCellPresenter otherPresenter) {
                String displayName = friendsListCellPresenter.getDisplayNameLowercase();
                String otherDisplayName = otherPresenter.getDisplayNameLowercase();
                Collator collator = Collator.getInstance();
                boolean hasActiveGame = W2FriendsListPresenter.this.userCenter.hasActiveGameAgainst(friendsListCellPresenter.getUserId());
                boolean otherHasActiveGame = W2FriendsListPresenter.this.userCenter.hasActiveGameAgainst(otherPresenter.getUserId());
                if (hasActiveGame != otherHasActiveGame) {
                    return hasActiveGame ? 1 : -1;
                }
                if (friendsListCellPresenter.getBadged() && !otherPresenter.getBadged()) {
                    return -1;
                }
                if (!friendsListCellPresenter.getBadged()) {
                    if (otherPresenter.getBadged()) return 1;
                }
                return collator.compare(displayName, otherDisplayName);
            }
        });
    }

    /**
     * Orders by lower-cased display name using the default-locale Collator, not char codes. So
     * "émile" lands before "emily" and "f", whereas plain String order would put it after "z".
     */
    private void sortByDisplayName(ArrayList<FriendsListCellPresenter> arrayList) {
        Collections.sort(arrayList, new Comparator<FriendsListCellPresenter>(){

            @Override
            public int compare(FriendsListCellPresenter friendsListCellPresenter, FriendsListCellPresenter otherPresenter) {
                String displayName = friendsListCellPresenter.getDisplayNameLowercase();
                String otherDisplayName = otherPresenter.getDisplayNameLowercase();
                return Collator.getInstance().compare(displayName, otherDisplayName);
            }
        });
    }

    /**
     * Logs only after a build has completed, counting the Facebook invitees currently listed.
     */
    public void onInviteTabVisible() {
        if (this.listsLoaded) {
            this.trackHelper.countFlowsCreateGame("invite_tab", "viewed", null, null, String.valueOf(this.facebookPresenters.size()), null);
        }
    }

    /**
     * Logs only after a build has completed, counting the SMS contact cells currently listed.
     */
    public void onSMSInviteTabVisible() {
        if (this.listsLoaded) {
            this.trackHelper.countFlowsCreateGame("sms_invite_tab", "viewed", null, null, String.valueOf(this.smsPresenters.size()), null);
        }
    }

    /**
     * Logs only after a build has completed, counting the current play now cells. The build also
     * logs the same count when it finishes.
     */
    public void onFriendsTabVisible() {
        if (this.listsLoaded) {
            this.trackHelper.countFlowsCreateGame("play_now_tab", "viewed", null, null, String.valueOf(this.playNowPresenters.size()), null);
        }
    }

}
