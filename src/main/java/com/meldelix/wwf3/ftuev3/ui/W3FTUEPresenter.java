/*
 * Runs the first-time opponent-choice screen. It builds a list of row presenters (a smart match
 * cell, an optional Facebook connect cell, Facebook friends, online and actively playing friends,
 * and discover users) and hands the list to the fragment view. A search query replaces the list
 * with search results. refreshEntries clears the three cell lists and refills them from the user
 * center, the Facebook manager and the discover manager. Each synchronous or asynchronous load
 * ends in rebuildEntries, which merges the lists, drops repeated user ids and posts the result to
 * the UI thread. Choosing a cell, or skipping, sets the activity result and finishes the activity.
 */
package com.meldelix.wwf3.ftuev3.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.WorkerThread;
import androidx.collection.LongSparseArray;

import com.google.common.collect.Iterables;
import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.discover.domain.DiscoverData;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.facebook.domain.FacebookFriend;
import com.meldelix.words2.facebook.domain.FacebookListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.facebook.domain.FacebookUser;
import com.meldelix.words2.friendslist.ui.AlphaHeaderPresenter;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.W3FTUESearchingCellPresenter;
import com.meldelix.wwf2.free.W3FTUESmartMatchCellPresenter;
import com.meldelix.wwf2.free.W3FTUEUserCellPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class W3FTUEPresenter extends BaseFragmentPresenter<W3FTUEFragment> implements AuthWidgetFacebookAttachButton.FacebookButtonListener, Words2ConnectivityManager.ConnectionChangedListener, W3FTUECellPresenter.Interactor, W3FTUEView
{
    /**
     * Last list built by rebuildEntries; shown again when the search box is cleared.
     */
    List<RecyclerViewPresenter> entries = new ArrayList<>();

    /**
     * Spacer and header rows followed by results for the current query; startSearch replaces this
     * list and the searchUser callbacks append to it.
     */
    List<RecyclerViewPresenter> searchResults = new ArrayList<>();
    /**
     * Created on first search and reused, so a new search can cancel the lookup that is still
     * pending.
     */
    private Handler handler;
    /**
     * Latest query typed while connected; search callbacks compare their own query against it,
     * ignoring case, and drop answers that no longer match.
     */
    private String searchQuery;

    private OfflineDialogNavigator offlineDialogNavigator;
    private Words2ConnectivityManager connectivityManager;
    private Words2UserCenter userCenter;
    private DiscoverManager discoverManager;
    private final FacebookManager facebookManager;

    /**
     * Cells built from Facebook app friends, shown under the friends header.
     */
    private List<W3FTUECellPresenter> friendCells = new ArrayList<>();
    /**
     * Cells from online friends, then actively playing friends; the same user can appear twice
     * here until rebuildEntries removes repeats.
     */
    private List<W3FTUECellPresenter> onlineFriendCells = new ArrayList<>();
    /**
     * Discover users, ordered by last played time, filled by addDiscoverCells.
     */
    private List<W3FTUECellPresenter> discoverCells = new ArrayList<>();

    @Inject
    public W3FTUEPresenter(@NonNull W3FTUEFragment fragment, DiscoverManager discoverManager, Words2UserCenter userCenter, OfflineDialogNavigator offlineDialogNavigator, Words2ConnectivityManager connectivityManager, FacebookManager facebookManager)
    {
        super(fragment);

        this.offlineDialogNavigator = offlineDialogNavigator;
        this.connectivityManager = connectivityManager;
        this.userCenter = userCenter;
        this.discoverManager = discoverManager;
        this.facebookManager = facebookManager;
        // The presenter receives connectivity changes from construction until onDestroy.
        this.connectivityManager.addConnectivityListener(this);
    }

    /**
     * A null or empty query restores the default list, and any other query starts a search. While
     * disconnected, even the query is not stored, so searchQuery keeps its previous value.
     */
    @Override
    public void onSearchTextChanged(String query)
    {
        // if we're disconnected, ignore
        if (!connectivityManager.isConnected())
        {
            return;
        }

        // Stored before searching so that startSearch and the later callbacks can tell whether
        // their query is still the current one.
        this.searchQuery = query;

        if (TextUtils.isEmpty(query))
        {
            mFragmentView.replaceOpponentEntries(entries);
        }
        else
        {
            startSearch(query);
        }
    }

    /**
     * Shows a searching state at once, resets searchResults to its two header rows, then schedules
     * the real lookup 500 ms later. Each call cancels the previous pending lookup, so typing "a",
     * "ab" and "abc" within 500 ms sends only the search for "abc".
     */
    private void startSearch(final String query)
    {
        Activity mActivity = this.getActivity();
        if (mActivity == null || mActivity.isFinishing())
        {
            return;
        }

        // show the searching state, and prepare the list to which results will be added
        List<RecyclerViewPresenter> searchingList = new ArrayList<>();
        searchingList.add(new W3SpacerPresenter(SpacerPosition.MIDDLE, true));
        searchingList.add(new AlphaHeaderPresenter(mActivity.getString(R.string.friends_search_header)));
        // The status cell has no user attached; setLast marks it as the final row of its group.
        W3FTUECellPresenter entry = createStatusCell(mActivity, null, R.string.friends_item_searching);
        searchingList.add(entry);
        entry.setLast(true);
        mFragmentView.replaceOpponentEntries(searchingList);

        // Setup our initial search list
        List<RecyclerViewPresenter> emptyResults = new ArrayList<>();
        emptyResults.add(new W3SpacerPresenter(SpacerPosition.MIDDLE, true));
        emptyResults.add(new AlphaHeaderPresenter(mActivity.getString(R.string.friends_search_header)));
        // Only assign the searchResults list if the view is still there and the query is still the current one.
        if (mFragmentView != null && query.equalsIgnoreCase(searchQuery))
        {
            searchResults = emptyResults;
        }

        if (handler == null)
        {
            handler = new Handler();
        }

        // Passing null removes every pending runnable and message on this handler, which is what
        // cancels the earlier search.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // Uses the query captured when this runnable was posted; a newer query would have
                // removed this runnable before it ran.
                searchUser(query);
            }
        }, 500);
    }

    @WorkerThread
    private void searchUser(final String query)
    {
        // Both branches check the query against searchQuery first, so an answer that arrives after
        // the user typed something else changes nothing.
        AppModelCallback<User> callback = new AppModelCallback<User>()
        {
            @Override
            public void onError(AppModelErrorCode error, String message)
            {
                if (query.equalsIgnoreCase(searchQuery))
                {
                    Activity mActivity = W3FTUEPresenter.this.getActivity();
                    if (mActivity == null || mActivity.isFinishing())
                    {
                        return;
                    }

                    // Adds a "no user found" message under the header rows and redraws the whole
                    // result list.
                    searchResults.add(createMessageCell(mActivity, R.string.friends_item_no_user_found));
                    mFragmentView.replaceOpponentEntries(searchResults);
                }
            }

            @Override
            public void onComplete(User user)
            {
                if (query.equalsIgnoreCase(searchQuery))
                {
                    //if user was found, cache in localstorage, create a cellpresenter around it, add it to the searchResults and notify the fragmentview
                    Words3Application.getInstance().getLocalStorage().createUser(user, false);
                    // For search hits, the subtitle is built from the last online time held by the
                    // user center.
                    W3FTUECellPresenter cellPresenter = createUserCell(user, userCenter.getLastOnlineTime(user.getUserId()));
                    // The screen may have closed while the search was answered.
                    if (cellPresenter != null && mFragmentView != null)
                    {
                        searchResults.add(cellPresenter);
                        mFragmentView.replaceOpponentEntries(searchResults);
                    }
                }
            }
        };

        // If the user center throws instead of calling back, nothing is added, and the searching
        // list stays on screen until the next query.
        try
        {
            userCenter.searchUser(query, callback);
        }
        catch (UserNotFoundException ignored)
        {
        }
    }

    /**
     * Does nothing while the view is gone, the presenter is paused or the device is offline, so
     * the last shown list remains. The three lists are cleared before reloading so rows from an
     * earlier refresh do not pile up.
     */
    private void refreshEntries()
    {
        if (mFragmentView == null || isPaused())
        {
            return;
        }

        if (!connectivityManager.isConnected())
        {
            return;
        }

        friendCells.clear();
        onlineFriendCells.clear();
        discoverCells.clear();

        // Facebook friends are loaded only with a valid session; otherwise rebuildEntries shows
        // the connect cell instead.
        if (isFacebookSessionValid())
        {
            loadFacebookFriends();
        }
        // Online and actively playing friends load synchronously and call no rebuild themselves.
        // They appear when the discover load, which runs last, or a Facebook load calls
        // rebuildEntries.
        loadOnlineFriends();
        loadActivelyPlayingFriends();
        loadDiscoverUsers();
    }

    /**
     * Fixed title, subtitle and icon; clicks go back to this presenter through
     * onSmartMatchClicked.
     */
    private W3FTUECellPresenter createSmartMatchCell(final Activity mActivity)
    {
        W3FTUESmartMatchCellPresenter cellPresenter = new W3FTUESmartMatchCellPresenter();
        cellPresenter.setTitle(mActivity.getString(R.string.create_smart_match));
        cellPresenter.setSubtitle(mActivity.getString(R.string.create_opponent));
        cellPresenter.setIconResource(R.drawable.icon_create_smartmatch);
        cellPresenter.setInteractor(this);
        return cellPresenter;
    }

    /**
     * Cell that invites a Facebook connection; its clicks arrive at onFacebookClicked.
     */
    private W3FTUECellPresenter createFacebookCell(Activity mActivity)
    {
        W3FTUEFacebookCellPresenter cellPresenter = new W3FTUEFacebookCellPresenter();
        cellPresenter.setTitle(mActivity.getString(R.string.ftue_facebook_title));
        cellPresenter.setSubtitle(mActivity.getString(R.string.ftue_facebook_subtitle));
        cellPresenter.setIconResource(R.drawable.icon_facebook_blue);
        cellPresenter.setInteractor(this);
        return cellPresenter;
    }

    /**
     * The subtitle is the time passed in, formatted through the DiscoverManager singleton. Callers
     * pass the last online time for friends and search hits, and the last played time for discover
     * users.
     */
    private W3FTUECellPresenter createUserCell(User user, long lastOnlineTime)
    {
        W3FTUEUserCellPresenter cellPresenter = new W3FTUEUserCellPresenter(user);
        cellPresenter.setTitle(user.getDisplayName());
        cellPresenter.setSubtitle(DiscoverManager.getInstance().getLastPlayedTextFromTime(lastOnlineTime));
        cellPresenter.setIconResource(R.drawable.avatar_tile_small);
        cellPresenter.setInteractor(this);
        return cellPresenter;
    }

    /**
     * The user may be null, as it is for the searching row in startSearch.
     */
    private W3FTUECellPresenter createStatusCell(Activity mActivity, User user, @StringRes int stringRes)
    {
        W3FTUESearchingCellPresenter cellPresenter = new W3FTUESearchingCellPresenter(user);
        cellPresenter.setTitle(mActivity.getString(stringRes));
        cellPresenter.setInteractor(this);
        return cellPresenter;
    }

    /**
     * Title-only cell with no user; in this class it is used only for the search error row, which
     * rebuildEntries never reads.
     */
    private W3FTUECellPresenter createMessageCell(Activity mActivity, @StringRes int stringRes)
    {
        W3FTUECellPresenter cellPresenter = new W3FTUECellPresenter();
        cellPresenter.setTitle(mActivity.getString(stringRes));
        cellPresenter.setInteractor(this);
        return cellPresenter;
    }

    /**
     * Every online friend gets a cell; the list is merged later.
     */
    private void loadOnlineFriends()
    {
        List<User> users = userCenter.getOnlineFriends();

        for (User user : users)
        {
            W3FTUECellPresenter cellPresenter = createUserCell(user, userCenter.getLastOnlineTime(user.getUserId()));
            if (cellPresenter != null)
            {
                onlineFriendCells.add(cellPresenter);
            }
        }
    }

    private boolean isFacebookSessionInvalid()
    {
        return !facebookManager.isSessionValid();
    }

    private boolean isFacebookSessionValid()
    {
        return facebookManager.isSessionValid();
    }

    /**
     * Returns without adding anything if no Facebook user is current. If app friends were never
     * fetched, it requests them and builds cells on success. On failure, no cells and no rebuild
     * come from this path.
     */
    private void loadFacebookFriends()
    {
        FacebookUser facebookUser = facebookManager.getCurrentFacebookUser();
        if (facebookUser == null)
        {
            return;
        }

        if (facebookUser.getAppFriends() == null)
        {
            facebookManager.getFacebookAppFriends(new FacebookListener()
            {
                @Override
                public void onSuccess()
                {
                    addFacebookFriendCells();
                }

                @Override
                public void onFailure()
                {

                }
            });
        }
        else
        {
            addFacebookFriendCells();
        }
    }

    /**
     * Maps each Facebook friend to a cached user id and then to a user. Friends the user center
     * cannot resolve are skipped. Ends with rebuildEntries even when the friend list is null.
     */
    private void addFacebookFriendCells()
    {
        FacebookUser facebookUser = facebookManager.getCurrentFacebookUser();
        if (facebookUser == null)
        {
            return;
        }
        List<FacebookFriend> friends = facebookUser.getAppFriends();
        if (friends != null)
        {
            for (int i = 0; i < friends.size(); ++i)
            {
                FacebookFriend friend = friends.get(i);
                User user;
                try
                {
                    long userId = userCenter.getCachedFacebookUserUserId(friend.getFacebookId());
                    user = userCenter.getUser(userId);
                    W3FTUECellPresenter cellPresenter = createUserCell(user, userCenter.getLastOnlineTime(user.getUserId()));
                    if (cellPresenter != null)
                    {
                        friendCells.add(cellPresenter);
                    }
                }
                catch (UserNotFoundException ignored)
                {
                }
            }
        }

        rebuildEntries();
    }

    private void loadActivelyPlayingFriends()
    {
        // Ids here are appended to onlineFriendCells after the online friends; ids that cannot be
        // resolved to a user are skipped.
        List<Long> friendIds = userCenter.getActivelyPlayingFriends(false);

        for (long userId : friendIds)
        {
            try
            {
                User user = userCenter.getUser(userId);
                W3FTUECellPresenter cellPresenter = createUserCell(user, userCenter.getLastOnlineTime(user.getUserId()));
                if (cellPresenter != null)
                {
                    onlineFriendCells.add(cellPresenter);
                }
            }
            catch (UserNotFoundException ignored)
            {
            }
        }
    }

    /**
     * Uses the discover manager's current set when it is non-empty; otherwise it requests users
     * for the local user's default language. The error branch still rebuilds, so the other
     * sections appear without discover users.
     */
    private void loadDiscoverUsers()
    {
        List<DiscoverUser> discoverUsers = discoverManager.getCurrentSetOfUsers();
        if (discoverUsers != null && discoverUsers.size() > 0)
        {
            addDiscoverCells(discoverUsers);
            rebuildEntries();
        }
        else
        {
            GameLanguage gameLanguage = LocalizationManager.getDefaultLanguageForLocalUser();
            discoverManager.requestDiscoverUsers(gameLanguage.toLanguageCode(), new AppModelCallback<DiscoverData>()
            {
                @Override
                public void onComplete(DiscoverData data)
                {
                    if (mFragmentView != null)
                    {
                        addDiscoverCells(data.getDiscoverUsers());
                        rebuildEntries();
                    }
                }

                @Override
                public void onError(AppModelErrorCode code, String messageResKey)
                {
                    if (mFragmentView != null)
                    {
                        rebuildEntries();
                    }
                }
            });
        }
    }

    /**
     * Copies the list before sorting so the caller's list keeps its order. Users are sorted newest
     * first, split into recent and older groups, and the older group is appended after the recent
     * one.
     */
    private void addDiscoverCells(@NonNull List<DiscoverUser> discoverUsers)
    {
        List<W3FTUECellPresenter> oldCellPresenters = new ArrayList<>();
        long currentTime = Words3Application.getInstance().getServerTime();
        // 1000 * 60 * 10 = 600,000 ms.
        int TEN_MINUTES = 1000 * 60 * 10;
        List<DiscoverUser> dupedDiscoverUsers = new ArrayList<>(discoverUsers);
        Collections.sort(dupedDiscoverUsers, (discoverUser, discoverUser2) -> compareByLastPlayed(discoverUser, discoverUser2));

        // users who played recently come first, the rest are appended afterwards
        for (int i = 0; i < dupedDiscoverUsers.size() && discoverCells.size() < 40; ++i)
        {
            DiscoverUser discoverUser = dupedDiscoverUsers.get(i);
            User user = discoverUser.getUser();
            long playedTime = discoverUser.getLastPlayedTime();
            W3FTUECellPresenter cellPresenter = createUserCell(user, discoverUser.getLastPlayedTime());
            // Example: server time 1,000,000 and played at 700,000 give 300,000 < 600,000, so the
            // user is recent; played at 300,000 gives 700,000, so the user is older.
            boolean recent = currentTime - playedTime < TEN_MINUTES;
            if (cellPresenter != null)
            {
                if (recent)
                {
                    discoverCells.add(cellPresenter);
                }
                else
                {
                    oldCellPresenters.add(cellPresenter);
                }
            }
        }

        // Because the list was sorted newest first, both groups keep that order after being
        // joined.
        discoverCells.addAll(oldCellPresenters);
    }

    /**
     * Swapped arguments give descending order: times 200 and 100 put the 200 user first.
     * Long.compare avoids the overflow a subtraction could cause.
     */
    private static int compareByLastPlayed(final DiscoverUser discoverUser, final DiscoverUser discoverUser2)
    {
        return Long.compare(discoverUser2.getLastPlayedTime(), discoverUser.getLastPlayedTime());
    }

    /**
     * Builds a fresh list in this order: spacer, smart match, optional Facebook cell, friends
     * section, discover header, online friends, then discover users. A user id already added is
     * skipped, so the first section that holds a user wins. May be called from Facebook or
     * discover callbacks, so the view update is posted to the UI thread.
     */
    private void rebuildEntries()
    {
        final Activity mActivity = getActivity();
        if (mActivity == null || mActivity.isFinishing())
        {
            return;
        }

        List<RecyclerViewPresenter> entries1 = new ArrayList<>();
        // track which users have already been added so that duplicates can be removed
        LongSparseArray<Boolean> addedIds = new LongSparseArray<>();

        entries1.add(new W3SpacerPresenter(SpacerPosition.MIDDLE, true));
        W3FTUECellPresenter smartMatch = createSmartMatchCell(mActivity);
        entries1.add(smartMatch);
        // The last cell of the top group is the Facebook connect cell when there is no valid
        // session, and the smart match cell otherwise.
        if (isFacebookSessionInvalid())
        {
            W3FTUECellPresenter facebookCell = createFacebookCell(mActivity);
            entries1.add(facebookCell);
            facebookCell.setLast(true);
        }
        else
        {
            smartMatch.setLast(true);
        }

        if (!friendCells.isEmpty())
        {
            entries1.add(new W3SpacerPresenter(SpacerPosition.TOP, true));
            entries1.add(new AlphaHeaderPresenter(mActivity.getString(R.string.create_friends).toUpperCase()));
            for (W3FTUECellPresenter cellPresenter : friendCells)
            {
                // LongSparseArray.get returns false for ids never stored, so each user is added
                // only the first time it is seen.
                if (!addedIds.get(cellPresenter.user.getUserId(), false))
                {
                    addedIds.put(cellPresenter.user.getUserId(), true);
                    entries1.add(cellPresenter);
                }
            }
        }

        // Marks the final friend cell as last; with no friends, the last entry is the top-group
        // cell that is already marked.
        RecyclerViewPresenter lastPresenter = Iterables.getLast(entries1);
        if (lastPresenter instanceof W3FTUECellPresenter)
        {
            ((W3FTUECellPresenter) lastPresenter).setLast(true);
        }

        entries1.add(new W3SpacerPresenter(SpacerPosition.TOP, true));
        entries1.add(new AlphaHeaderPresenter(mActivity.getString(R.string.gamelist_discover_header)));

        if (!onlineFriendCells.isEmpty())
        {
            for (W3FTUECellPresenter cellPresenter : onlineFriendCells)
            {
                if (!addedIds.get(cellPresenter.user.getUserId(), false))
                {
                    addedIds.put(cellPresenter.user.getUserId(), true);
                    entries1.add(cellPresenter);
                }
            }
        }

        if (!discoverCells.isEmpty())
        {
            for (W3FTUECellPresenter cellPresenter : discoverCells)
            {
                if (!addedIds.get(cellPresenter.user.getUserId(), false))
                {
                    addedIds.put(cellPresenter.user.getUserId(), true);
                    entries1.add(cellPresenter);
                }
            }
        }

        // Replaces the shared list that onSearchTextChanged restores when the query is cleared.
        entries = entries1;

        lastPresenter = Iterables.getLast(entries);

        // If no online or discover cell was added, the last entry is the discover header, so
        // neither the last mark nor the bottom spacer is added.
        if (lastPresenter instanceof W3FTUECellPresenter)
        {
            ((W3FTUECellPresenter) lastPresenter).setLast(true);

            // Add spacer after the last entry
            entries.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
        }

        entries.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, true));

        // updateView checks mFragmentView again because the view may be gone by the time this
        // runs.
        UIUtils.runOnUIThread(() ->
        {
            updateView();
        });
    }

    private void updateView()
    {
        if (mFragmentView != null)
        {
            this.mFragmentView.replaceOpponentEntries(entries);
        }
    }

    /**
     * Closes the screen with RESULT_CANCELED and the FTUE_V3 flag; passing 0 and 0 to
     * overridePendingTransition turns off the exit animation.
     */
    @Override
    public void onSkipClicked()
    {
        Activity mActivity = this.getActivity();

        if (mActivity == null || mActivity.isFinishing())
        {
            return;
        }

        Intent result = new Intent();
        result.putExtra("FTUE_V3", true);

        mActivity.setResult(Activity.RESULT_CANCELED, result);
        mActivity.finish();
        mActivity.overridePendingTransition(0, 0);
    }

    /**
     * Every entry into the fragment reloads all sections.
     */
    @Override
    public void onEnterFragment()
    {
        super.onEnterFragment();

        refreshEntries();
    }

    /**
     * Balances the listener registration done in the constructor.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        this.connectivityManager.removeConnectivityListener(this);
    }

    @Override
    public boolean inFragment()
    {
        return false;
    }

    /**
     * Builds an attach button and fires its click in code with a null view; the outcome comes back
     * through the FacebookButtonListener callbacks below.
     */
    private void attachFacebook()
    {
        AuthWidgetFacebookAttachButton button = new AuthWidgetFacebookAttachButton(mFragmentView.getActivity());
        button.setOnFinishListener(this);
        button.onClick(null);
    }

    /**
     * Passes the chosen user's id as the create id, with the device game-create language and the
     * classic board mode.
     */
    private void createGameWithUser(long userId)
    {
        finishWithCreateResult(5, userId, LocalizationManager.getDeviceGameCreateLanguageCode(), GameBoardMode.CLASSIC);
    }

    /**
     * Uses the same path as createGameWithUser but with its own fixed create type and id.
     */
    private void createSmartMatchGame()
    {
        finishWithCreateResult(15, 1, LocalizationManager.getDeviceGameCreateLanguageCode(), GameBoardMode.CLASSIC);
    }

    /**
     * Puts the game-creation extras into the result intent. Finishes with RESULT_OK and a
     * slide-out animation only if the activity is still present and not finishing; otherwise
     * nothing happens.
     */
    private void finishWithCreateResult(int createType, long createId, String gameLocale, GameBoardMode gameBoardMode)
    {
        Intent intent = new Intent();
        intent.putExtra("CREATE_GAME_CREATE_TYPE_RESULT", createType);
        intent.putExtra("CREATE_ID", createId);
        intent.putExtra("FTUE_V3", true);
        intent.putExtra("GAMEPLAY_LOCALE", gameLocale);
        intent.putExtra("GAME_MODE", gameBoardMode);
        final Activity mActivity = this.getActivity();
        if (mActivity != null && !mActivity.isFinishing())
        {
            mActivity.setResult(Activity.RESULT_OK, intent);
            mActivity.finish();
            mActivity.overridePendingTransition(0, R.anim.slide_out_to_right);
        }
    }

    @Override
    public void onFacebookClick(boolean attachButton, boolean forceAttach)
    {

    }

    /**
     * Only redraws the existing rows; no data is reloaded.
     */
    @Override
    public void onFacebookInitialConnect()
    {
        UIUtils.runOnUIThreadImmediate(new Runnable()
        {
            @Override
            public void run()
            {
                if (mFragmentView != null)
                {
                    mFragmentView.notifyAdapterDataSetChanged();
                }
            }
        });
    }

    /**
     * Reloads the lists; the now valid session replaces the connect cell with Facebook friends.
     */
    @Override
    public void onFacebookAttached()
    {
        refreshEntries();
    }

    /**
     * Reloads the lists; without a session, the Facebook friends are not loaded and the connect
     * cell returns.
     */
    @Override
    public void onFacebookDisconnected()
    {
        refreshEntries();
    }

    /**
     * Redraws the rows after a cancelled Facebook attach, leaving the lists unchanged.
     */
    @Override
    public void onFacebookCancel()
    {
        UIUtils.runOnUIThreadImmediate(new Runnable()
        {
            @Override
            public void run()
            {
                if (mFragmentView != null)
                {
                    mFragmentView.notifyAdapterDataSetChanged();
                }
            }
        });
    }

    /**
     * Reloads every section so new app friends are included.
     */
    @Override
    public void onFacebookFriendsUpdated()
    {
        refreshEntries();
    }

    @Override
    public boolean offerFBDisconnect()
    {
        return false;
    }

    @Override
    public boolean offerImportFriends()
    {
        return true;
    }

    /**
     * Called from a user cell; finishes the screen with that user as the opponent.
     */
    @Override
    public void onPlayClicked(User user)
    {
        createGameWithUser(user.getUserId());
    }

    @Override
    public void onFacebookClicked()
    {
        attachFacebook();
    }

    @Override
    public void onSmartMatchClicked()
    {
        createSmartMatchGame();
    }

    /**
     * Tells the fragment first, then reloads now that refreshEntries' connectivity check can pass.
     */
    @Override
    public void onConnected()
    {
        if (mFragmentView != null)
        {
            mFragmentView.onConnected();

            refreshEntries();
        }
    }

    /**
     * Shows the offline dialog; refreshEntries is still called but its connectivity check decides
     * whether anything reloads.
     */
    @Override
    public void onDisconnected()
    {
        if (mFragmentView != null)
        {
            offlineDialogNavigator.execute(null);

            refreshEntries();
        }
    }
}
