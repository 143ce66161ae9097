/*
 * Shows a first-run friends list where the user can start a smart match, pick a past opponent or
 * Facebook app friend to play, invite Facebook friends, or search for a player by exact username.
 * onCreateView wires the views and enters the search layout. A chain of asynchronous calls then
 * runs: inviteable Facebook friends, blocked users, featured friends, and finally loadFriendsList,
 * whose background task builds the contact lists and whose onPostExecute hands them to
 * setupFriendsAdapter. That method puts a smart-match row in front of displayedContacts and the
 * shared searchCell at its end, and the debounced searchRunnable fills in searchCell later. Taps
 * and back presses go to the host through FriendsListFragmentListener.
 */
package com.meldelix.words2.ftuev3.ui;

import com.meldelix.words2.ui.ftuev3.FTUEV3FriendsListAdapter;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.LongSparseArray;

import com.safedk.android.internal.partials.AdjustThreadBridge;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2AnalyticsConstants;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.WordsRichNotification.TypefaceCache;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.common.widget.EditText_Museo;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.toybox.contacts.Contact;
import com.meldelix.words2.facebook.domain.FacebookFriend;
import com.meldelix.words2.facebook.domain.FacebookListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.datamodel.SuggestedFriendData;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * The fragment is its own click, scroll, item-click, Facebook attach button and adapter listener,
 * so one instance handles all of these callbacks. The adapter receives it both in its constructor
 * and through setListener.
 */
public class FTUEV3FriendsListFragment extends Words2UXBaseFragment implements View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, AuthWidgetFacebookAttachButton.FacebookButtonListener, FTUEV3FriendsListAdapter.FriendsListAdapterListener {

    /**
     * The search task returns this when the name matches a row already in the adapter. It is also
     * written into searchCell as its username, to mark the row as an idle search prompt rather
     * than a real name.
     */
    private static final String SEARCH_USER_TAG = "search_user_cell";
    /**
     * The search task returns this when the current user's own record can't be loaded;
     * onPostExecute turns it into the localized no-user-found label.
     */
    private static final String NO_USER_FOUND_TAG = "no_result_cell";
    /**
     * The search task returns this when the typed name equals the current user's name;
     * onPostExecute shows the localized "you" label in the search row.
     */
    private static final String FOUND_SELF_TAG = "found_self_cell";

    private HeaderWithBack header;
    private ViewGroup ftueHeaderLayout;
    private EditText_Museo searchEditText;
    private TextView usernameFooter;
    private View shareButton;

    private LinearLayout friendsListLayout;
    private ListView friendsListView;
    private FTUEV3FriendsListAdapter friendsListAdapter;

    private LinearLayout otherFriendsLayout;
    private ListView otherFriendsListView;

    private View loadingProgressBar;

    private View searchImageView;
    private TextView searchCancelButton;
    private LinearLayout filtersLayout;
    private TextView playFilterButton;
    private TextView inviteFilterButton;
    private HorizontalScrollView contactsScrollView;
    private ImageView filterIndicator;
    /**
     * Fed from the contacts scroll view's touch listener; its TabSwipeListener switches tabs on a
     * fast horizontal fling.
     */
    private final GestureDetector gestureDetector = new GestureDetector(getContext(), new TabSwipeListener());
    private View searchBlackout;

    private TextView connectionHeaderButton;
    private TextView noFriendsHeader;
    private TextView addFriendsHeader;
    private AuthWidgetFacebookAttachButton facebookConnectButton;
    private View nullFriendsImage;

    private TextView connectionHeaderButtonOther;
    private TextView noFriendsHeaderOther;
    private TextView addFriendsHeaderOther;
    private AuthWidgetFacebookAttachButton otherFacebookConnectButton;
    private View nullFriendsImageOther;

    private ViewGroup facebookTeaserLayout;
    private ViewGroup otherFacebookTeaserLayout;

    private TextView inviteFriendsButton;

    /**
     * True while the search layout is shown; setupSearchLayout sets it and exitSearchMode clears
     * it. While it is true, text changes drive searchUser and the contacts scroll view ignores
     * swipes.
     */
    private boolean inSearchMode = false;
    private int screenWidth;
    /**
     * Index of the shown tab: 0 for the play list, 1 for the invite list, matching the page the
     * horizontal scroll view snaps to.
     */
    private int currentTab = 0;

    private Animation fadeInAnimation;

    /**
     * Past opponents plus every Facebook friend, rebuilt on each load and sorted by last played
     * days.
     */
    private ArrayList<Words2Contact> allContacts = new ArrayList<>();
    /**
     * Backing list of friendsListAdapter. After setupFriendsAdapter it holds the smart-match row
     * at index 0, then the loaded contacts, then searchCell last; onItemClick and
     * isNewUserPosition rely on that order.
     */
    private ArrayList<Words2Contact> displayedContacts = new ArrayList<>();
    /**
     * Every Facebook friend of the signed-in Facebook user. Its size decides whether the
     * invite-side connect prompts show.
     */
    private ArrayList<Words2Contact> facebookContacts = new ArrayList<>();

    /**
     * Set by the load task when any app friend or past opponent plays in the local user's default
     * language. It is passed along when the smart-match row is tapped.
     */
    private boolean hasPlayableFriends = true;
    private boolean bucketLogInProgress = false;

    /**
     * Kept so that onPause can cancel an unfinished load and onResume can spot the cancellation
     * and reload.
     */
    private AsyncTask<Void, Void, Void> contactsLoadTask;

    private View rootView;

    /**
     * The single search row at the end of displayedContacts. setupFriendsAdapter creates it;
     * searchUser, searchRunnable and the text watcher rewrite its fields in place and then notify
     * the adapter.
     */
    private Words2Contact searchCell;
    private Contact searchContact;
    /**
     * Created in onCreateView on the main thread, so searchRunnable posted through it runs on the
     * main thread. It is used only to delay and replace pending searches.
     */
    private Handler handler;

    private FriendsListFragmentListener listener;

    @Inject
    FacebookManager facebookManager;

    /**
     * Runs 2500 ms after the last edit (see searchUser) and reads the search box at that moment,
     * so the latest typed text is searched. It starts a background task whose string result
     * selects how onPostExecute rewrites searchCell. When a remote lookup is needed, that lookup
     * reports through its own callback instead.
     */
    Runnable searchRunnable = new Runnable() {
        public void run() {
            final String potentialUsername = searchEditText.getText().toString().trim();
            AsyncTask<String, Void, String> searchUserTask = new AsyncTask<String, Void, String>() {
                @Override
                protected String doInBackground(String... params) {
                    Thread.currentThread().setName("FriendsListFragment_SEARCH_USER");

                    final String searchName = params[0];
                    // An empty or null name skips the lookup and returns null, which onPostExecute
                    // treats as resetting the row to its idle search prompt.
                    if (searchName != null && searchName.length() > 0) {
                        final Words2UserCenter userCenter = Words2Application.getInstance().getUserCenter();
                        try {
                            // A UserNotFoundException from loading the current user lands in the
                            // catch below, where it is reported and turned into NO_USER_FOUND_TAG.
                            final String username = userCenter.getUser().getName();
                            if (searchName.equals(username)) {
                                return FOUND_SELF_TAG;
                            } else {
                                // Looks for a case-insensitive match among the adapter's current
                                // rows, stopping one short of getCount(). A match means the player
                                // is already listed, so no remote search is made and the row goes
                                // back to its idle prompt.
                                for (int i = 0; i < friendsListAdapter.getCount() - 1; i++) {
                                    final String iName = friendsListAdapter.getItem(i).getUsername();
                                    if (searchName.equalsIgnoreCase(iName) && searchCell != null) {
                                        return SEARCH_USER_TAG;
                                    }
                                }
                                // The remote search answers later through this callback, which
                                // updates searchCell itself. The task then returns the plain
                                // search name, which matches none of the three tags, so
                                // onPostExecute leaves the row to this callback.
                                userCenter.searchUser(searchName, new AppModelCallback<User>() {
                                    @Override
                                    public void onError(AppModelErrorCode errorCode, String errorMessage) {
                                        // A search error is shown the same way as a missing user.
                                        searchCell.setUsername(getContext().getResources().getString(R.string.friends_item_no_user_found));
                                        friendsListAdapter.notifyDataSetChanged();
                                    }
                                    @Override
                                    public void onComplete(User user) {
                                        if (user == null) {
                                            searchCell.setUsername(getContext().getResources().getString(R.string.friends_item_no_user_found));
                                            friendsListAdapter.notifyDataSetChanged();
                                        } else if (searchEditText == null) {
                                            return;
                                        } else if (!searchEditText.getText().toString().trim().equalsIgnoreCase(user.getUsername())) {
                                            return;
                                        } else if (Words2Application.getInstance().getUserCenter().isBlockingOrBlockedByUser(user.getUserId())) {
                                            searchCell.setUsername(getContext().getResources().getString(R.string.friends_item_no_user_found));
                                            friendsListAdapter.notifyDataSetChanged();
                                            return;
                                        } else if (!user.getSupportedEnabledLanguages().contains(LocalizationManager.getDefaultLanguageForLocalUser())) {
                                            searchCell.setUsername(getContext().getResources().getString(R.string.friends_item_no_user_found));
                                            friendsListAdapter.notifyDataSetChanged();
                                        } else {
                                            // A usable match turns the row into a found user:
                                            // setUser attaches the player, searching is switched
                                            // off and found is switched on.
                                            searchCell.setUser(user);
                                            searchCell.setUsername(user.getUsername());
                                            searchCell.setSearchingFor(false);
                                            searchCell.setFoundInSearch(true);
                                            friendsListAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                            }
                            return searchName;
                        } catch (UserNotFoundException e) {
                            Words2Application.getInstance().caughtException(e);
                            return NO_USER_FOUND_TAG;
                        }
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(String result) {
                    // onPostExecute runs on the main thread, so it can touch searchCell and the
                    // adapter directly. A non-null result that matches none of the tags is the
                    // plain search name; the remote callback owns that outcome, and the switch
                    // does nothing with it.
                    if (result == null) {
                        searchCell.setUsername(SEARCH_USER_TAG);
                        searchCell.setContact(searchContact);
                        searchCell.setSearchingFor(true);
                        searchCell.setFoundInSearch(false);
                        friendsListAdapter.notifyDataSetChanged();
                    } else {
                        switch (result) {
                            // The "you" label set here is also what onItemClick checks to ignore
                            // taps on this row.
                            case FOUND_SELF_TAG:
                                searchCell.setUsername(getContext().getResources().getString(R.string.friends_item_you));
                                friendsListAdapter.notifyDataSetChanged();
                                break;
                            case SEARCH_USER_TAG:
                                searchCell.setUsername(SEARCH_USER_TAG);
                                searchCell.setContact(searchContact);
                                searchCell.setSearchingFor(true);
                                searchCell.setFoundInSearch(false);
                                friendsListAdapter.notifyDataSetChanged();
                                break;
                            case NO_USER_FOUND_TAG:
                                searchCell.setUsername(getContext().getResources().getString(R.string.friends_item_no_user_found));
                                friendsListAdapter.notifyDataSetChanged();
                                break;
                        }
                    }
                }
            };

            // Starts the task through the bridge, passing the name read on the main thread as its
            // single parameter.
            AdjustThreadBridge.asyncTaskExecute(searchUserTask, new String[]{potentialUsername});
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onCreateView, because onCreateView reads
        // facebookManager.
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.friends_list_layout, container, false);

        Words2Application globalContext = Words2Application.getInstance();
        // Starting width from the display metrics; the global layout listener below later replaces
        // it with the measured root width.
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        header = (HeaderWithBack) rootView.findViewById(R.id.headerwithback_creategame_header);
        header.setBackButtonVisible(View.VISIBLE);
        header.setCloseButtonVisible(View.GONE);
        if (globalContext.isTablet()) {
            header.setHeaderTabletLeaderboard();
        }
        header.setOnClickListener(this);

        handler = new Handler();

        ftueHeaderLayout = (ViewGroup) rootView.findViewById(R.id.layout_ftue_header);
        View skipButton = rootView.findViewById(R.id.textview_ftue_skip);
        // The skip tap is counted and forwarded only when a listener is attached; otherwise it
        // does nothing.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    Words2ZTrackHelper.getInstance().countFTUEv3("skip", "clicked", null, null, null, null);
                    listener.onFTUEv3Skip();
                }
            }
        });
        // Only small tablets make the skip button visible. Elsewhere it keeps the visibility given
        // in the layout, and a Resources.NotFoundException also leaves it unchanged.
        try {
            if (Words2Application.getInstance().isSmallTablet()) {
                skipButton.setVisibility(View.VISIBLE);
            }
        } catch (Resources.NotFoundException e) {
        }
        usernameFooter = (TextView) rootView.findViewById(R.id.textview_username_footer);
        // The footer shows the localized label, a space, then the username. If the current user
        // can't be loaded, the exception is reported and the footer keeps its layout text.
        try {
            String usernameLabel = getContext().getResources().getString(R.string.ftue_your_username);
            String username = globalContext.getUserCenter().getUser().getUsername();
            usernameFooter.setText(usernameLabel + " " + username);
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
        shareButton = rootView.findViewById(R.id.ftue_button_share);
        shareButton.setOnClickListener(this);

        searchEditText = (EditText_Museo) rootView.findViewById(R.id.edittext_headerbar_search);

        if (searchEditText != null) {
            // Only onTextChanged does any work; the other two callbacks are required by
            // TextWatcher.
            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String search = s.toString().trim();
                    // In search mode, a non-empty query starts a debounced search and removes the
                    // blackout. An empty one puts the search row back to its idle prompt and shows
                    // the blackout only if the box still has focus.
                    if (inSearchMode) {
                        if (search.length() > 0) {
                            searchUser();
                            searchBlackout.setVisibility(View.GONE);
                        } else {
                            if (searchCell != null) {
                                searchCell.setUsername(SEARCH_USER_TAG);
                                searchCell.setContact(searchContact);
                                searchCell.setSearchingFor(true);
                                searchCell.setFoundInSearch(false);
                                friendsListAdapter.notifyDataSetChanged();
                            }
                            if (searchEditText.hasFocus()) {
                                searchBlackout.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // The adapter filter runs on every change, in or out of search mode, but only
                    // once the adapter exists, which is after the first load finishes.
                    if (friendsListAdapter != null) {
                        friendsListAdapter.getFilter().filter(search);
                    }
                }
            });
            searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                // Captured once when the listener is created, so the hint cleared on focus can be
                // put back when focus leaves.
                private CharSequence originalHint = searchEditText.getHint();

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        searchEditText.setHint("");
                        if (!inSearchMode) {
                            setupSearchLayout();
                        }
                        int numCharacters = searchEditText.getText().length();
                        if (numCharacters == 0) {
                            searchBlackout.setVisibility(View.VISIBLE);
                        }
                        // show cancel button
                        searchCancelButton.setVisibility(View.VISIBLE);
                        // show x to clear search
                        searchEditText.addXButton(android.R.drawable.presence_offline);
                        // Only the play-side connect prompts are hidden while typing; the
                        // invite-side ones keep their state.
                        hideConnectionMenuItems(true, false);
                        Words2ZTrackHelper.getInstance().countFTUEv3("search_box", "clicked", null, null, null, null);
                    } else {
                        // Losing focus restores the hint, removes the blackout, recomputes the
                        // connect prompts, hides the cancel button and closes the keyboard.
                        // onScrollStateChanged, onItemClick and exitSearchMode reach this path
                        // through clearFocus.
                        searchEditText.setHint(originalHint);
                        searchBlackout.setVisibility(View.GONE);
                        refreshConnectionMenuItems(true);
                        // hide cancel button
                        searchCancelButton.setVisibility(View.GONE);
                        hideSoftKeyboard();
                    }
                }
            });
        }

        searchCancelButton = (TextView) rootView.findViewById(R.id.button_creategame_header_cancel);
        searchCancelButton.setOnClickListener(this);

        searchImageView = rootView.findViewById(R.id.image_search);
        searchImageView.setOnClickListener(this);

        filtersLayout = (LinearLayout) rootView.findViewById(R.id.linearlayout_friends_filters);
        playFilterButton = (TextView) rootView.findViewById(R.id.button_filter_play);
        playFilterButton.setOnClickListener(this);
        // The play filter starts selected, so updateFilterTypefaces gives it the heavier font.
        playFilterButton.setSelected(true);
        inviteFilterButton = (TextView) rootView.findViewById(R.id.button_filter_invite);
        inviteFilterButton.setOnClickListener(this);

        updateFilterTypefaces();

        inviteFriendsButton = (TextView) rootView.findViewById(R.id.button_friends_list_invite_friends);
        inviteFriendsButton.setOnClickListener(this);
        inviteFriendsButton.setVisibility(View.GONE);

        filterIndicator = (ImageView) rootView.findViewById(R.id.filter_indicator);
        // Runs after the first layout pass, when the root view has a real width. It resets
        // screenWidth to that width, sizes the tab indicator to half of it, and gives each list
        // page the full width, so the horizontal scroll view moves one screen per page. The touch
        // listener is installed only here because its snapping maths needs the measured width.
        filterIndicator.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) filterIndicator.getLayoutParams();
                params.leftMargin = 0;
                params.rightMargin = 0;
                screenWidth = rootView.getWidth();
                params.width = screenWidth / 2;
                filterIndicator.setLayoutParams(params);

                // Removing the listener keeps later layout passes from resetting the indicator
                // margins and the page sizes.
                UIUtils.removeOnGlobalLayoutListener(filterIndicator.getViewTreeObserver(), this);

                setupContactsTouchListener();

                FrameLayout.LayoutParams listParams = new FrameLayout.LayoutParams(screenWidth - 0, LinearLayout.LayoutParams.MATCH_PARENT);
                friendsListLayout.setLayoutParams(listParams);

                LinearLayout.LayoutParams listOtherParams = new LinearLayout.LayoutParams(screenWidth - 0, LinearLayout.LayoutParams.MATCH_PARENT);

                if (Words2Application.getInstance().isTablet()) {
                    friendsListLayout.setBackgroundColor(0xFFFFFFFF);
                }

                otherFriendsLayout.setLayoutParams(listOtherParams);
            }

        });

        contactsScrollView = (HorizontalScrollView) rootView.findViewById(R.id.horizontalscrollview_contacts);
        friendsListLayout = (LinearLayout) rootView.findViewById(R.id.layout_creategame_friends_list);
        // Provisional width from the display metrics; onGlobalLayout replaces it with the measured
        // width.
        FrameLayout.LayoutParams listParams = new FrameLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        friendsListLayout.setLayoutParams(listParams);
        friendsListView = (ListView) rootView.findViewById(R.id.listview_creategame_friends_list);
        friendsListView.setOnItemClickListener(this);
        friendsListView.setOnScrollListener(this);

        searchBlackout = rootView.findViewById(R.id.search_blackout);
        searchBlackout.setVisibility(View.GONE);

        otherFriendsLayout = (LinearLayout) rootView.findViewById(R.id.layout_creategame_friends_list_other);
        LinearLayout.LayoutParams listOtherParams = new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        otherFriendsLayout.setLayoutParams(listOtherParams);
        otherFriendsListView = (ListView) rootView.findViewById(R.id.listview_creategame_friends_list_other);
        otherFriendsListView.setOnItemClickListener(this);
        otherFriendsListView.setOnScrollListener(this);

        facebookTeaserLayout = (ViewGroup) rootView.findViewById(R.id.friends_list_layout_fb_teaser);
        otherFacebookTeaserLayout = (ViewGroup) rootView.findViewById(R.id.friends_list_layout_fb_teaser_other);

        // On tablets the default teaser is hidden and the field is pointed at the tablet teaser,
        // so all later show and hide calls act on the tablet one.
        if (globalContext.isTablet()) {
            facebookTeaserLayout.setVisibility(View.GONE);
            facebookTeaserLayout = (ViewGroup) rootView.findViewById(R.id.friends_list_layout_fb_teaser_tablet_ftue);
        }

        loadingProgressBar = rootView.findViewById(R.id.progressbar_contacts_loading);
        // Stays visible until the first load's onPostExecute hides it. onClick checks it to block
        // search setup while contacts are loading.
        loadingProgressBar.setVisibility(View.VISIBLE);

        ViewGroup connectionHeaderLayout = (ViewGroup) rootView.findViewById(R.id.layout_connection_header);
        connectionHeaderButton = (TextView) rootView.findViewById(R.id.button_connection_header);
        noFriendsHeader = (TextView) rootView.findViewById(R.id.connection_header_no_friends);
        addFriendsHeader = (TextView) rootView.findViewById(R.id.connection_header_add_friends);

        fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_after_keyboard);

        facebookConnectButton = (AuthWidgetFacebookAttachButton) rootView.findViewById(R.id.button_creategame_connect_facebook);
        facebookConnectButton.setZTrackScreen("friends_list");
        facebookConnectButton.setZTrackType("play_now_button");
        facebookConnectButton.setOnFinishListener(this);
        nullFriendsImage = rootView.findViewById(R.id.image_null_friends);

        connectionHeaderButtonOther = (TextView) rootView.findViewById(R.id.button_connection_header_other);
        noFriendsHeaderOther = (TextView) rootView.findViewById(R.id.connection_header_no_friends_other);
        addFriendsHeaderOther = (TextView) rootView.findViewById(R.id.connection_header_add_friends_other);
        otherFacebookConnectButton = (AuthWidgetFacebookAttachButton) rootView.findViewById(R.id.button_creategame_connect_facebook_other);
        otherFacebookConnectButton.setZTrackScreen("friends_list");
        otherFacebookConnectButton.setZTrackType("invite_button");
        otherFacebookConnectButton.setOnFinishListener(this);
        nullFriendsImageOther = rootView.findViewById(R.id.image_null_friends_other);

        // The search layout is entered at creation, so inSearchMode starts true and the filter
        // tabs stay hidden.
        setupSearchLayout();

        // Both branches end in fetchFeaturedFriends, which in turn starts loadFriendsList; with a
        // Facebook session, the inviteable friends are requested first.
        if (facebookManager.isSessionValid()) {
            loadInviteableFacebookFriends();
        } else {
            fetchFeaturedFriends();
        }
        // On tablets these calls override the layout's text sizes and margins with the shared
        // metrics values.
        if (globalContext.isTablet()) {
            usernameFooter.setTextSize(16);
            searchEditText.setTextSize(15);
            LinearLayout.LayoutParams searchParams = (LinearLayout.LayoutParams) searchEditText.getLayoutParams();
            searchParams.setMargins(Words2UXMetrics.searchSideMargin, Words2UXMetrics.searchVerticalMargin, Words2UXMetrics.searchSideMargin, Words2UXMetrics.searchVerticalMargin);
            searchCancelButton.setTextSize(15);
            connectionHeaderButton.setTextSize(16);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) connectionHeaderLayout.getLayoutParams();
            params.setMargins(0, Words2UXMetrics.connectionHeaderTopMargin, 0, 0);
            facebookConnectButton.setTextSize(16);
        }

        return rootView;
    }

    /**
     * Installed from onGlobalLayout, once screenWidth holds the measured width.
     */
    private void setupContactsTouchListener() {
        contactsScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so the scroll view can't be scrolled by
                // hand in search mode or on tablets.
                if (inSearchMode || Words2Application.getInstance().isTablet()) {
                    return true;
                } else {
                    // The detector reports a recognised fling as handled, and also each down event
                    // because TabSwipeListener.onDown returns true. Those events are consumed here
                    // and don't reach the scroll view.
                    if (gestureDetector.onTouchEvent(event)) {
                        return true;
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        // On release, the scroll snaps to the nearest page by rounding scrollX
                        // over screenWidth. Example: with screenWidth 1080 and scrollX 600, (600 +
                        // 540) / 1080 = 1, so the invite tab shows and the view scrolls to 1080.
                        // With scrollX 500, 1040 / 1080 = 0, so it snaps back to the play tab.
                        int scrollX = contactsScrollView.getScrollX();
                        currentTab = (scrollX + (screenWidth / 2)) / screenWidth;
                        int scrollTarget = currentTab * screenWidth;
                        contactsScrollView.smoothScrollTo(scrollTarget, 0);

                        if (currentTab == 0) {
                            showPlayTab();
                        } else {
                            showInviteTab();
                        }
                        return true;
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        // While dragging, the indicator follows at half the scroll offset. A full
                        // page scroll of screenWidth therefore moves it by screenWidth / 2, the
                        // same margin showInviteTab sets.
                        int totalOffset = (int) (contactsScrollView.getScrollX() * 0.5);

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) filterIndicator.getLayoutParams();
                        params.leftMargin = totalOffset;
                        params.width = screenWidth / 2;
                        filterIndicator.setLayoutParams(params);
                    }

                    // Returning false lets the scroll view handle moves and other events itself.
                    return false;
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a load still under way is cancelled: cancel marks even a finished task as
        // cancelled, and onResume starts a cancelled load again.
        if (contactsLoadTask != null && contactsLoadTask.getStatus() != AsyncTask.Status.FINISHED) {
            contactsLoadTask.cancel(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A load cancelled in onPause is started again so the list still appears.
        if (contactsLoadTask != null && contactsLoadTask.isCancelled()) {
            loadFriendsList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending post keeps a delayed searchRunnable from running against a
        // destroyed fragment.
        if (handler != null) {
            handler.removeCallbacks(searchRunnable);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement FriendsListFragmentListener; any other activity
            // fails at once with a ClassCastException.
            listener = (FriendsListFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement CreateGameFragmentListener");
        }
    }

    @Override
    public boolean onBackPressed() {

        // Back first scrolls the list to the top when its first visible row isn't flush with the
        // top edge. A later press leaves search mode. Only when neither applies does it return
        // false, so the host handles back.
        if (friendsListView != null && friendsListView.getChildAt(0) != null && friendsListView.getChildAt(0).getTop() != 0) {
            friendsListView.smoothScrollToPosition(0);
            return true;
        } else if (inSearchMode) {
            exitSearchMode();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by reference first; the header's buttons and the invite button are
        // matched by id in the switch below.
        if (v == searchCancelButton) {
            exitSearchMode();
        } else if (v == searchImageView) {
            // only setup search layout when not loading contacts
            if (loadingProgressBar.getVisibility() == View.GONE) {
                setupSearchLayout();
                // Rebuilding the adapter also inserts a smart-match row at the front of
                // displayedContacts and a search row at its end.
                setupFriendsAdapter();
                searchEditText.requestLayout();
            }
        } else if (v == playFilterButton) {
            showPlayTab();
            // Filter button taps scroll the pager directly; the touch listener only snaps after a
            // drag.
            contactsScrollView.smoothScrollTo(0, 0);
        } else if (v == inviteFilterButton) {
            showInviteTab();
            contactsScrollView.smoothScrollTo(screenWidth, 0);
        } else if (v == shareButton) {
            try {
                // Opens SMS and then email invites with an empty argument. If the current user
                // can't be loaded, the exception is dropped and nothing is counted.
                Words2Application.getInstance().getUserCenter().inviteSMSContact(getActivity(), "");
                Words2Application.getInstance().getUserCenter().inviteEmailContact(getActivity(), "");
                Words2ZTrackHelper.getInstance().countFTUEv3("username_link", "clicked", null, null, null, null);
            } catch (UserNotFoundException e) {
            }
        } else {
            switch (v.getId()) {
                case R.id.button_headerwithback_close:
                    // only setup search layout when not loading contacts
                    if (loadingProgressBar.getVisibility() == View.GONE) {
                        setupSearchLayout();
                        setupFriendsAdapter();
                        searchEditText.requestLayout();
                    }
                    break;
                case R.id.button_headerwithback_back:
                    // Hides the progress bar and the keyboard before handing back navigation to
                    // the activity.
                    loadingProgressBar.setVisibility(View.GONE);
                    hideSoftKeyboard();
                    getActivity().onBackPressed();
                    break;
                case R.id.button_friends_list_invite_friends:
                    // With a Facebook session, the multi-friend selector manager handles the
                    // invite. Without one, a share chooser opens with a message built from the
                    // username and the social share URL, plus the app icon.
                    if (facebookManager.isSessionValid()) {
                        Words2Application.getInstance().getMultiFriendSelectorManager().checkForPermissionsForMFSPrestitialAndDisplay(getActivity(), 3);
                    } else {
                        try {
                            SharingUtils.showSocialShareChooser(getActivity(), getResources().getString(R.string.persistent_invite_share, Words2Application.getInstance().getUserCenter().getUser().getUsername(), Words2Config.getSocialShareUrl()),
                                    BitmapFactory.decodeResource(getResources(), R.drawable.icon), "friends_list", null, null, null);
                            Words2ZTrackHelper.getInstance().countPersistentInviteButtonClicks("friends_flow");
                        } catch (UserNotFoundException e) {
                            Words2Application.getInstance().caughtException(e);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The order matters. Clearing the text while inSearchMode is still true runs the watcher's
     * empty branch, which resets searchCell and refilters with an empty query. clearFocus then
     * runs the focus listener's exit path, if the box had focus.
     */
    private void exitSearchMode() {
        searchEditText.setText("");
        inSearchMode = false;
        searchEditText.clearFocus();
        searchCancelButton.setVisibility(View.GONE);
        refreshConnectionMenuItems(true);
        hideSoftKeyboard();
        Words2ZTrackHelper.getInstance().countFTUEv3("search_box", "canceled", null, null, null, null);
    }

    /**
     * The selected tab label gets the 900-weight font file and the other label the 500-weight one.
     */
    private void updateFilterTypefaces() {
        if (playFilterButton.isSelected()) {
            playFilterButton.setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-900.otf"));
            inviteFilterButton.setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-500.otf"));
        } else {
            playFilterButton.setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-500.otf"));
            inviteFilterButton.setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-900.otf"));
        }
    }

    /**
     * Records tab 0 in the user center and moves the indicator to the left half. The scroll
     * position isn't changed here, so callers scroll the view themselves.
     */
    private void showPlayTab() {
        currentTab = 0;

        Words2Application.getInstance().getUserCenter().setLastVisitedFriendsTab(currentTab);

        playFilterButton.setSelected(true);
        inviteFilterButton.setSelected(false);

        updateFilterTypefaces();

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) filterIndicator.getLayoutParams();
        params.leftMargin = 0;
        params.width = screenWidth / 2;
        filterIndicator.setLayoutParams(params);
    }

    /**
     * Same as showPlayTab, for tab 1. A left margin of screenWidth / 2 puts the indicator under
     * the right half, for example 540 when the width is 1080.
     */
    private void showInviteTab() {
        currentTab = 1;

        Words2Application.getInstance().getUserCenter().setLastVisitedFriendsTab(currentTab);

        playFilterButton.setSelected(false);
        inviteFilterButton.setSelected(true);

        updateFilterTypefaces();

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) filterIndicator.getLayoutParams();
        params.leftMargin = screenWidth / 2;
        params.width = screenWidth / 2;
        filterIndicator.setLayoutParams(params);
    }

    /**
     * True whenever the search box holds any text; the text isn't trimmed here, so spaces alone
     * also count.
     */
    protected boolean isSearchedResult() {
        return !searchEditText.getText().toString().isEmpty();
    }

    /**
     * Returns true for the last position of the displayed contacts.
     */
    protected boolean isNewUserPosition(int position) {
        // setupFriendsAdapter appends searchCell last, so this index is the search row, where a
        // searched-for player appears.
        return position == displayedContacts.size() - 1;
    }

    /**
     * The online status and the place label are computed when the callback is built, not when a
     * dialog button is pressed. Both answers are counted with the player's id as the entity.
     */
    protected ConfirmationDialogBuilder.FragmentDialogOnClickListener getZTrackCallbackForPlayNowConfirmationDialog(Words2Contact contact, int position) {
        final long userId = contact.getUserId();
        final String zTrackUserActionEntityId = String.valueOf(userId);
        final String status = Words2Application.getInstance().getUserCenter().isCurrentlyOnline(userId) ? "online" : "not_online";
        final String placeInPlayNow = zTrackGetPlaceInPlayNow(contact, position);
        return new ConfirmationDialogBuilder.FragmentDialogOnClickListener() {
            @Override
            public void onNegativeClicked() {
                Words2ZTrackHelper.getInstance().countFlowsCreateGame("play_now_confirmation_dialog", "no", status, placeInPlayNow, null, zTrackUserActionEntityId);
            }
            @Override
            public void onNeutralClicked() {
            }
            @Override
            public void onPositiveClicked() {
                Words2ZTrackHelper.getInstance().countFlowsCreateGame("play_now_confirmation_dialog", "yes", status, placeInPlayNow, null, zTrackUserActionEntityId);
            }
        };
    }

    /**
     * Checks in order: the coach bot, then any search text, then the adapter section for the
     * position. A position with no section, or a tag not listed, keeps "alpha".
     */
    protected String zTrackGetPlaceInPlayNow(Words2Contact contact, int position) {
        String placeInPlayNow = "alpha";
        //if the contact is wordscoach
        if (Words2Config.isWordsCoachId(contact.getUserId())) {
            return "bot";
        } else {
            if (isSearchedResult()) {
                return "search_result";
            }
        }
        final FTUEV3FriendsListAdapter.Section section = friendsListAdapter.getSectionFromPosition(position);
        if (section != null) {
            switch (section.getSectionTag()) {
                case ACTIVELY_PLAYING:
                    placeInPlayNow = "actively_playing";
                    break;
                case TOP_SUGGESTIONS:
                    placeInPlayNow = "top_suggestions";
                    break;
                case NEW_AND_RETURNED:
                    placeInPlayNow = "new_and_returned";
                    break;
                case NEW_AND_RECENTLY_RETURNED:
                    placeInPlayNow = "new_and_recently_returned";
                    break;
                case RECOMMENDED:
                    placeInPlayNow = "recommended";
                    break;
                case ALPHA:
                    placeInPlayNow = "alpha";
                    break;
            }
        }
        return placeInPlayNow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping a row first drops search focus and hides the keyboard.
        if (searchEditText.isFocused()) {
            searchEditText.clearFocus();
            hideSoftKeyboard();
        }

        // Position 0 is the smart-match row that setupFriendsAdapter inserts, so tapping it starts
        // a random game and passes hasPlayableFriends from the last load.
        if (position == 0) {
            Words2ZTrackHelper.getInstance().countFTUEv3("smart_match_button", "clicked", null, null, null, null);
            listener.onFriendsListCreateGameRandom(false, hasPlayableFriends);
        } else {
            if (getFriendsListView() == friendsListView) {
                final Words2Contact item = friendsListAdapter.getItem(position);

                // The search row's "not found" and "you" texts are recognised by comparing the
                // username with the same localized strings, and tapping either does nothing.
                if (item.getUsername().equals(getContext().getResources().getString(R.string.friends_item_no_user_found)) || item.getUsername().equals(getContext().getResources().getString(R.string.friends_item_you))) {
                    return;
                }

                // Routing depends on the contact's runtime type. Address-book contacts and
                // Facebook friends who don't use the app go to inviteContact; app-using Facebook
                // friends and plain users start a game. When search text is present, the search
                // variants are called, and these take no section.
                if (item.getContact() instanceof Contact) {
                    inviteContact(item);
                } else if (item.getContact() instanceof FacebookFriend) {
                    if (item.isAppUser()) {
                        if (isSearchedResult()) {
                            listener.onFriendsListCreateGameAgainstFacebookFriendAfterSearch(((FacebookFriend) item.getContact()).getFacebookId(),
                                    ((FacebookFriend) item.getContact()).getShortDisplayName(), getZTrackCallbackForPlayNowConfirmationDialog(item, position), false, item.getGWFUser());
                        } else {
                            // Outside search, the section tag at the tapped position is passed to
                            // the host along with the Facebook id and short name.
                            final FTUEV3FriendsListAdapter.Section section = friendsListAdapter.getSectionFromPosition(position);
                            listener.onFriendsListCreateGameAgainstFacebookFriend(((FacebookFriend) item.getContact()).getFacebookId(),
                                    ((FacebookFriend) item.getContact()).getShortDisplayName(), getZTrackCallbackForPlayNowConfirmationDialog(item, position), section.getSectionTag(), false, item.getGWFUser());
                        }
                    } else {
                        inviteContact(item);
                    }
                } else if (item.getContact() instanceof User) {
                    final FTUEV3FriendsListAdapter.Section section = friendsListAdapter.getSectionFromPosition(position);
                    // Only the search path uses this flag; see isNewUserPosition.
                    final boolean showNewUserIndicator = isNewUserPosition(position);
                    if (isSearchedResult()) {
                        listener.onFriendsListCreateGameAgainstUserAfterSearch((User) item.getContact(), getZTrackCallbackForPlayNowConfirmationDialog(item, position), showNewUserIndicator, false, 0);
                    } else {
                        listener.onFriendsListCreateGameAgainstUser((((User) item.getContact()).getUserId()), getZTrackCallbackForPlayNowConfirmationDialog(item, position), section.getSectionTag(), false);
                    }
                }
            }
        }
    }

    /**
     * Only a FacebookFriend with a non-null invite token leads to a request. It is sent as a
     * one-element list with a message formatted with the application name; other contacts are
     * ignored.
     */
    public void inviteContact(final Words2Contact contact) {
        if (contact.getContact() instanceof FacebookFriend) {
            FacebookListener listener = new FacebookListener() {
                @Override
                public void onSuccess() {
                    // The result may arrive after the fragment is gone, so both callbacks return
                    // early unless it is still added. They then move to the UI thread for the
                    // toast and the count.
                    if (getActivity() == null || !isAdded()) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Words2ZTrackHelper.getInstance().countFlowsCreateGame("invite", "result", "success", contact.getZTrackType(), null, null);
                            Toast.makeText(getContext(), R.string.facebook_contact_list_user_facebook_invite_success, Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onFailure() {
                    if (getActivity() == null || !isAdded()) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Words2ZTrackHelper.getInstance().countFlowsCreateGame("invite", "result", "fail", contact.getZTrackType(), null, null);
                        }
                    });
                }
            };

            String inviteToken = ((FacebookFriend) contact.getContact()).getInviteToken();

            if (inviteToken != null) {
                List<String> friendIDs = new ArrayList<>();
                friendIDs.add(inviteToken);
                facebookManager.inviteFriends(getActivity(), friendIDs, Words2Application.getInstance().getApplicationName(), String.format(getContext().getString(R.string.invite_FB_message), Words2Application.getInstance().getApplicationName()), listener);
            }
        }
    }

    /**
     * Replaces the listener set in onAttach.
     */
    public void setListener(FriendsListFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Switches to the first-run search layout. It hides the back header, filter tabs, indicator
     * and invite button; shows the first-run header, username footer and search box; empties the
     * box; and hides both sets of connect prompts.
     */
    public void setupSearchLayout() {
        header.setVisibility(View.GONE);
        ftueHeaderLayout.setVisibility(View.VISIBLE);
        usernameFooter.setVisibility(View.VISIBLE);
        searchCancelButton.setVisibility(View.GONE);
        inSearchMode = true;
        if (!Words2Application.getInstance().isTablet()) {
            header.setTitle("");
            header.setBackButtonVisible(View.GONE);
        }
        searchImageView.setVisibility(View.GONE);

        searchEditText.setText("");
        searchEditText.setVisibility(View.VISIBLE);

        filtersLayout.setVisibility(View.GONE);
        filterIndicator.setVisibility(View.GONE);
        inviteFriendsButton.setVisibility(View.GONE);
        contactsScrollView.setVisibility(View.VISIBLE);
        hideConnectionMenuItems(true, true);
    }

    /**
     * Asks for inviteable friends, excluding the selector manager's ids, and moves on to
     * fetchFeaturedFriends on success or failure alike.
     */
    private void loadInviteableFacebookFriends() {
        facebookManager.getInviteableFriends(new FacebookListener() {
            @Override
            public void onSuccess() {
                fetchFeaturedFriends();
            }

            @Override
            public void onFailure() {
                fetchFeaturedFriends();
            }
        }, Words2Application.getInstance().getMultiFriendSelectorManager().getExcludedIDs());
    }

    /**
     * Puts contacts without an active game first, then badged before unbadged, then orders by
     * lowercase display name through the default locale's Collator. Example: two unbadged contacts
     * with no active game, "zoe" and "adam", sort as adam then zoe.
     */
    private void sortByActiveGameThenName(ArrayList<Words2Contact> contactList) {
        Collections.sort(contactList, new Comparator<Words2Contact>() {
            @Override
            public int compare(Words2Contact lhs, Words2Contact rhs) {
                String lhsName = lhs.getDisplayNameLowercase();
                String rhsName = rhs.getDisplayNameLowercase();

                // use the correct collator to sort strings properly across languages
                Collator collator = Collator.getInstance();

                final boolean lhsHasActiveGameAgainst = Words2Application.getInstance().getUserCenter().hasActiveGameAgainst(lhs.getUserId());
                final boolean rhsHasActiveGameAgainst = Words2Application.getInstance().getUserCenter().hasActiveGameAgainst(rhs.getUserId());

                if (lhsHasActiveGameAgainst != rhsHasActiveGameAgainst) {
                    return !lhsHasActiveGameAgainst ? -1 : 1;
                } else {
                    if (lhs.getBadged() && !rhs.getBadged()) {
                        return -1;
                    } else if (!lhs.getBadged() && rhs.getBadged()) {
                        return 1;
                    } else {
                        return collator.compare(lhsName, rhsName);
                    }
                }
            }
        });
    }

    /**
     * Sorts ascending by last played days from the user center, so smaller counts come first.
     * Equal counts compare as 0, and Collections.sort is stable, so their order is kept. A value
     * of -1, which logBucketSizes counts separately, sorts ahead of 0.
     */
    private void sortByLastPlayed(ArrayList<Words2Contact> contactList) {
        Collections.sort(contactList, new Comparator<Words2Contact>() {
            @Override
            public int compare(Words2Contact lhs, Words2Contact rhs) {
                final int lhsLastPlayedDays = Words2Application.getInstance().getUserCenter().getLastPlayedDays(lhs.getUserId());
                final int rhsLastPlayedDays = Words2Application.getInstance().getUserCenter().getLastPlayedDays(rhs.getUserId());

                if (lhsLastPlayedDays < rhsLastPlayedDays) {
                    return -1;
                } else if (lhsLastPlayedDays > rhsLastPlayedDays) {
                    return 1;
                }
                return 0;
            }
        });
    }

    /**
     * Shows the progress bar and builds the contact lists on the thread pool. On the main thread,
     * the result replaces displayedContacts, facebookContacts and allContacts and rebuilds the
     * adapter. The task is stored so onPause and onResume can cancel and restart it.
     */
    private void loadFriendsList() {
        loadingProgressBar.setVisibility(View.VISIBLE);

        contactsLoadTask = new AsyncTask<Void, Void, Void>() {
            // Task-local lists are filled in doInBackground and read in onPostExecute, so the
            // fragment's shared lists are touched only on the main thread.
            ArrayList<Words2Contact> facebookFriendContacts = new ArrayList<>();
            ArrayList<Words2Contact> pastOpponentContacts = new ArrayList<>();
            LongSparseArray<Boolean> appFriendUserIds = new LongSparseArray<>();
            ArrayList<Words2Contact> remainingContacts = new ArrayList<>();
            ArrayList<Words2Contact> badgedContacts = new ArrayList<>();
            ArrayList<Words2Contact> activeContacts = new ArrayList<>();
            ArrayList<Words2Contact> onlineContacts = new ArrayList<>();
            boolean hasFacebookContacts = false;
            boolean hasPastOpponents = false;

            @Override
            protected Void doInBackground(Void... params) {
                Thread.currentThread().setName("FriendsListFragment_buildSortAndDisplayLists");

                // Cancellation is checked between phases. A cancelled task returns early, and
                // under AsyncTask rules onPostExecute isn't called, so the old lists stay until
                // onResume reloads.
                if (isCancelled()) {
                    return null;
                }

                // Reset here and set again below when a playable friend is found; this write
                // happens on the background thread.
                hasPlayableFriends = false;

                List<Long> userIdsToBadge = Words2Application.getInstance().getUserCenter().getUserIdsToBadge(false);

                if (facebookManager.isSessionValid()) {
                    List<FacebookFriend> appFriendList = facebookManager.getCurrentFacebookUser().getAppFriends();
                    List<FacebookFriend> facebookFriendList = facebookManager.getCurrentFacebookUser().getFacebookFriends();

                    if (facebookFriendList != null) {
                        // Every Facebook friend becomes an invite-side contact, whether or not
                        // they use the app.
                        for (FacebookFriend friend : facebookFriendList) {
                            Words2Contact friendContact = new Words2Contact(friend, false);
                            facebookFriendContacts.add(friendContact);
                        }
                    }

                    // add app friends who play in the local user's language
                    if (appFriendList != null) {
                        for (FacebookFriend friend : appFriendList) {
                            try {
                                // App friends are looked up by the user id cached for their
                                // Facebook id. A UserNotFoundException thrown inside this try
                                // skips the friend without reporting it.
                                long cachedUserId = Words2Application.getInstance().getUserCenter().getCachedFacebookUserUserId(friend.getFacebookId());

                                Words2Contact friendContact = createContactForUserId(cachedUserId);
                                if (friendContact != null && LocalizationManager.getSupportedEnabledLanguagesForUser(friendContact.getGWFUser()).contains(LocalizationManager.getDefaultLanguageForLocalUser())) {
                                    hasPlayableFriends = true;
                                    // Recording the id lets the past-opponent pass skip the same
                                    // player, so nobody is listed twice.
                                    appFriendUserIds.put(cachedUserId, true);
                                    pastOpponentContacts.add(friendContact);
                                    hasFacebookContacts = true;
                                }
                            } catch (UserNotFoundException userNotFoundException) {
                            }
                        }
                    }
                }

                if (isCancelled()) {
                    return null;
                }

                // Recent opponents go through the same language filter as app friends. Bot,
                // practice partner and blocked ids are skipped before the user record is loaded.
                List<Long> opponentIds = Words2Application.getInstance().getUserCenter().getRecentOpponents();
                for (long userId : opponentIds) {
                    //ignore bot, practice partner and blocked users
                    if (Words2Config.isWordsCoachId(userId) || Words2Application.getInstance().getUserCenter().isPracticePartner(userId) || Words2Application.getInstance().getUserCenter().isBlockingOrBlockedByUser(userId)) {
                        continue;
                    }

                    try {
                        User user = Words2Application.getInstance().getUserCenter().getUser(userId);

                        //skip users already added as app friends
                        if (!appFriendUserIds.get(userId, false)) {
                            Words2Contact contact = new Words2Contact(user, true);
                            contact.setUserId(userId);

                            if (LocalizationManager.getSupportedEnabledLanguagesForUser(user).contains(LocalizationManager.getDefaultLanguageForLocalUser())) {
                                hasPlayableFriends = true;
                                pastOpponentContacts.add(contact);
                                hasPastOpponents = true;
                            }
                        }
                    } catch (UserNotFoundException userNotFoundException) {
                        Words2Application.getInstance().caughtException(userNotFoundException);
                    }
                }

                // Past opponents, including app friends, are ordered by last played days before
                // display.
                sortByLastPlayed(pastOpponentContacts);

                if (isCancelled()) {
                    return null;
                }

                List<Long> activelyPlayingFriendsIds = Words2Application.getInstance().getUserCenter().getActivelyPlayingFriends(false);

                for (long userId : activelyPlayingFriendsIds) {
                    Words2Contact contact = createContactForUserId(userId);

                    if (contact != null) {
                        // A player in the badge list goes to badgedContacts with the flag set;
                        // everyone else goes to activeContacts.
                        if (userIdsToBadge.contains(userId)) {
                            contact.setBadged(userIdsToBadge.contains(userId));
                            badgedContacts.add(contact);
                        } else {
                            activeContacts.add(contact);
                        }
                    }
                }

                // add trait to badged contacts
                for (Words2Contact contact : badgedContacts) {
                    // Copies the suggested-friend trait only when data exists and the trait is
                    // non-empty.
                    SuggestedFriendData data = Words2Application.getInstance().getUserCenter().getSuggestedFriendData(contact.getUserId());
                    if (data != null && !TextUtils.isEmpty(data.getTrait())) {
                        contact.setTrait(data.getTrait());
                    }
                }

                List<User> onlineFriendsList = Words2Application.getInstance().getUserCenter().getOnlineFriends();

                for (User user : onlineFriendsList) {
                    final long userId = user.getUserId();

                    Words2Contact contact = createContactForUserId(userId);
                    if (contact != null) {
                        onlineContacts.add(contact);
                    }
                }

                activeContacts.removeAll(onlineContacts);
                badgedContacts.removeAll(onlineContacts);
                remainingContacts.removeAll(onlineContacts);

                sortByActiveGameThenName(activeContacts);
                sortByLastPlayed(badgedContacts);
                // Marks badged users as seen after this pass has read the badge list.
                Words2Application.getInstance().getUserCenter().markBadgedUsersAsSeen();

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // displayedContacts gets the past opponents, facebookContacts gets every Facebook
                // friend, and allContacts gets both; the last two are sorted by last played days.
                displayedContacts.clear();
                displayedContacts.addAll(pastOpponentContacts);
                facebookContacts.clear();
                facebookContacts.addAll(facebookFriendContacts);
                allContacts.clear();
                allContacts.addAll(pastOpponentContacts);
                allContacts.addAll(facebookContacts);
                sortByLastPlayed(facebookContacts);
                sortByLastPlayed(allContacts);

                // Builds the source label for analytics: "facebook", "past_opponents",
                // "facebook|past_opponents" when both were found, or empty when neither was.
                StringBuilder stringBuilder = new StringBuilder();
                if (hasFacebookContacts) {
                    stringBuilder.append("facebook");
                    if (hasPastOpponents) {
                        stringBuilder.append("|");
                    }
                }
                if (hasPastOpponents) {
                    stringBuilder.append("past_opponents");
                }

                // The viewed count is the number of past opponents, taken before
                // setupFriendsAdapter adds the smart-match and search rows.
                Words2ZTrackHelper.getInstance().countFTUEv3("viewed", String.valueOf(displayedContacts.size()), stringBuilder.toString(), null, null, null);
                logBucketSizes(displayedContacts);
                // Adapter setup needs an attached activity and context, so it is skipped once the
                // fragment has been removed; the progress bar then stays as it is.
                if(isAdded()) {
                    setupFriendsAdapter();
                    loadingProgressBar.setVisibility(View.GONE);
                }
            }
        };

        Utils.executeOnThreadPool(contactsLoadTask, new Void[0]);
    }

    /**
     * Returns null for the coach bot, for blocked players, and when the user record can't be
     * loaded (the exception is reported). With a Facebook session and a positive Facebook id, the
     * contact wraps the matching FacebookFriend, with the user id, name and user record attached;
     * otherwise it wraps the User.
     */
    private Words2Contact createContactForUserId(long userId) {
        if (Words2Config.isWordsCoachId(userId)) {
            return null;
        }

        if (Words2Application.getInstance().getUserCenter().isBlockingOrBlockedByUser(userId)) {
            return null;
        }

        try {
            User user = Words2Application.getInstance().getUserCenter().getUser(userId);

            if (facebookManager.isSessionValid() && user.getFacebookId() > 0) {
                FacebookFriend friend = facebookManager.getCurrentFacebookUser().getFacebookFriendById(user.getFacebookId());
                Words2Contact contact = new Words2Contact(friend, true);
                contact.setUserId(userId);
                contact.setUsername(user.getName());
                contact.setUser(user, false);
                return contact;
            } else {
                Words2Contact contact = new Words2Contact(user, true);
                contact.setUserId(userId);
                return contact;
            }
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
        return null;
    }

    /**
     * Counts the contacts into five last-played buckets and sends one analytics event per bucket,
     * named from LAST_PLAYED_BUCKET_NAMES by index, so that array needs at least five entries.
     * Null or empty input sends nothing, and a call made while bucketLogInProgress is set returns
     * at once.
     */
    private void logBucketSizes(ArrayList<Words2Contact> contacts) {
        if (contacts == null || contacts.size() == 0) {
            return;
        }

        if (bucketLogInProgress) {
            return;
        }

        bucketLogInProgress = true;

        int buckets[] = {0, 0, 0, 0, 0};

        for (Words2Contact contact : contacts) {
            int bucketIndex = Words2Application.getInstance().getUserCenter().getLastPlayedDays(contact.getUserId());

            // Days map to buckets as follows: -1 to 0, 0 to 1, 1 to 2, 2 through 6 to 3, and 7 or
            // more, or anything below -1, to 4. Example: contacts last played 0, 3, 3 and 10 days
            // ago give counts 0, 1, 2, 0, 1.
            if (bucketIndex == -1) {
                buckets[0]++;
            } else if (bucketIndex == 0) {
                buckets[1]++;
            } else if (bucketIndex == 1) {
                buckets[2]++;
            } else if (bucketIndex < 7) {
                buckets[3]++;
            } else {
                buckets[4]++;
            }

        }

        for (int i = 0; i < buckets.length; i++) {
            Words2ZTrackHelper.getInstance().countFTUEv3("bucket_sizes", Words2AnalyticsConstants.LAST_PLAYED_BUCKET_NAMES[i], String.valueOf(buckets[i]), null, null, null);
        }

        bucketLogInProgress = false;
    }

    /**
     * Inserts a smart-match row at index 0 and a new search row at the end of displayedContacts,
     * then builds a new adapter over that list, shows the main list and hides the other one.
     * onItemClick treats position 0 as the smart-match row, and isNewUserPosition treats the last
     * index as the search row, matching the order built here.
     */
    private void setupFriendsAdapter() {
        Words2Contact smartmatch = new Words2Contact(null, false);
        smartmatch.setUsername(getContext().getResources().getString(R.string.create_smart_match));
        displayedContacts.add(0, smartmatch);

        // The search row carries this Contact while idle, and searchCell is kept so that searches
        // can update the row in place.
        searchContact = new Contact(String.valueOf(0), "");
        searchCell = new Words2Contact(searchContact, true);
        searchCell.setUsername(SEARCH_USER_TAG);
        searchCell.setSearchingFor(true);
        searchCell.setFoundInSearch(false);
        displayedContacts.add(displayedContacts.size(), searchCell);

        // The scroll view is reset to its first page, the play list.
        contactsScrollView.scrollTo(0, 0);
        int resourceId = R.layout.friends_item_row_no_overlap;
        if (Words2Application.getInstance().isTablet()) {
            resourceId = R.layout.friends_item_row_tablet_ftue;
        }
        // The adapter is set up with the smart-match and search cells shown, languages hidden and
        // search mode on.
        friendsListAdapter = new FTUEV3FriendsListAdapter(getActivity(), resourceId, displayedContacts, false, this);
        friendsListAdapter.setListener(this);
        friendsListAdapter.setShowSmartMatchCell(true);
        friendsListAdapter.setShowSearchCell(true);
        friendsListAdapter.setShowLanguage(false);
        friendsListAdapter.setSearchMode(true);
        friendsListAdapter.notifyDataSetChanged();

        friendsListView.setAdapter(friendsListAdapter);
        friendsListView.setVisibility(View.VISIBLE);
        if (otherFriendsListView != null) {
            otherFriendsListView.setVisibility(View.GONE);
        }

        // Recomputes the connect prompts now that displayedContacts holds its final size, then
        // counts the connect upsell as viewed.
        refreshConnectionMenuItems(true);
        Words2ZTrackHelper.getInstance().countFTUEv3("connect_upsell_button", "viewed", "facebook", null, null, null);
    }

    private ListView getFriendsListView() {
        return friendsListView;
    }

    /**
     * Decides, for each list, whether to show the Facebook connect prompts. The play side
     * subtracts 2 for the smart-match and search rows: if the min_friendslist_friends resource
     * held 3, six entries would leave 4 friends, more than 3, so the prompts are hidden. The
     * invite side compares the Facebook friend count directly. With too few friends and a session,
     * the play side shows its no-friends messages; without a session, the connect button fades in
     * only if it was hidden.
     */
    public void refreshConnectionMenuItems(boolean animate) {
        // connect to FB menu items
        if (displayedContacts.size() - 2 > getResources().getInteger(R.integer.min_friendslist_friends)) {
            hideConnectionMenuItems(true, false);
        } else {
            if (facebookManager.isSessionValid()) {
                connectionHeaderButton.setVisibility(View.GONE);
                facebookConnectButton.setVisibility(View.GONE);
                noFriendsHeader.setVisibility(View.VISIBLE);
                addFriendsHeader.setVisibility(View.VISIBLE);
                nullFriendsImage.setVisibility(View.VISIBLE);
            } else {
                if (connectionHeaderButton.getVisibility() == View.GONE) {
                    connectionHeaderButton.setVisibility(View.VISIBLE);
                    facebookConnectButton.setVisibility(View.VISIBLE);
                    facebookTeaserLayout.setVisibility(View.VISIBLE);
                    if (animate) {
                        connectionHeaderButton.startAnimation(fadeInAnimation);
                        facebookConnectButton.startAnimation(fadeInAnimation);
                        facebookTeaserLayout.startAnimation(fadeInAnimation);
                    }
                }
            }
        }

        // connect to FB menu items other
        if (facebookContacts.size() > getResources().getInteger(R.integer.min_friendslist_friends)) {
            hideConnectionMenuItems(false, true);
        } else {
            // With too few Facebook friends and a session, the invite side shows its no-friends
            // messages. Without a session, its prompts appear only if they were hidden, and an
            // animated refresh also fades in the play side's no-friends and add-friends headers.
            if (facebookManager.isSessionValid()) {
                connectionHeaderButtonOther.setVisibility(View.GONE);
                otherFacebookConnectButton.setVisibility(View.GONE);
                noFriendsHeaderOther.setVisibility(View.VISIBLE);
                addFriendsHeaderOther.setVisibility(View.VISIBLE);
                nullFriendsImageOther.setVisibility(View.VISIBLE);
            } else {
                if (connectionHeaderButtonOther.getVisibility() == View.GONE) {
                    connectionHeaderButtonOther.setVisibility(View.VISIBLE);
                    otherFacebookConnectButton.setVisibility(View.VISIBLE);
                    nullFriendsImageOther.setVisibility(View.VISIBLE);
                    addFriendsHeaderOther.setVisibility(View.VISIBLE);
                    noFriendsHeaderOther.setVisibility(View.VISIBLE);
                    if (animate) {
                        connectionHeaderButtonOther.startAnimation(fadeInAnimation);
                        noFriendsHeaderOther.startAnimation(fadeInAnimation);
                        addFriendsHeaderOther.startAnimation(fadeInAnimation);
                        otherFacebookConnectButton.startAnimation(fadeInAnimation);
                        nullFriendsImageOther.startAnimation(fadeInAnimation);
                        noFriendsHeader.startAnimation(fadeInAnimation);
                        addFriendsHeader.startAnimation(fadeInAnimation);
                    }
                }
            }
        }
    }

    /**
     * The player flag hides the play-side prompts and teaser; the friends flag hides the
     * invite-side ones. Animations are cleared before each view is set to GONE.
     */
    private void hideConnectionMenuItems(boolean player, boolean friends) {
        if (player) {
            connectionHeaderButton.clearAnimation();
            noFriendsHeader.clearAnimation();
            addFriendsHeader.clearAnimation();
            facebookConnectButton.clearAnimation();
            nullFriendsImage.clearAnimation();
            connectionHeaderButton.setVisibility(View.GONE);
            noFriendsHeader.setVisibility(View.GONE);
            addFriendsHeader.setVisibility(View.GONE);
            facebookConnectButton.setVisibility(View.GONE);
            nullFriendsImage.setVisibility(View.GONE);
            facebookTeaserLayout.setVisibility(View.GONE);
        }
        if (friends) {
            connectionHeaderButtonOther.clearAnimation();
            noFriendsHeaderOther.clearAnimation();
            addFriendsHeaderOther.clearAnimation();
            otherFacebookConnectButton.clearAnimation();
            nullFriendsImageOther.clearAnimation();
            connectionHeaderButtonOther.setVisibility(View.GONE);
            noFriendsHeaderOther.setVisibility(View.GONE);
            addFriendsHeaderOther.setVisibility(View.GONE);
            otherFacebookConnectButton.setVisibility(View.GONE);
            nullFriendsImageOther.setVisibility(View.GONE);
            otherFacebookTeaserLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns an empty string when the fragment has no context, instead of resolving the resource.
     */
    @Override
    public String getSafeString(int stringResId) {
        if (getContext() == null) {
            return "";
        }
        return getContext().getString(stringResId);
    }

    @Override
    public String getSafeString(int stringResId, Object... args) {
        if (getContext() == null) {
            return "";
        }
        return getContext().getString(stringResId, args);
    }

    /**
     * Refreshes the blocked-user list first and continues on success or error alike, so the block
     * checks in the later load run only after this fetch has answered.
     */
    public void fetchFeaturedFriends() {
        BlockUsersManager.getInstance().getBlockedUsers(getContext(), new BlockUsersManager.BlockedUsersCallback() {
            @Override
            public void onBlockedUsersFinished(List<Long> userList) {
                fetchFeaturedFriendsHelper();
            }

            @Override
            public void onBlockedUsersError(String errorMessage) {
                fetchFeaturedFriendsHelper();
            }
        }, true);
    }

    /**
     * Refreshes featured friends and reloads the lists on both outcomes, but only while the
     * fragment is still added.
     */
    private void fetchFeaturedFriendsHelper() {
        Words2Application.getInstance().getUserCenter().updateFeaturedFriends(new AppModelCallback<List<Long>>() {
            @Override
            public void onComplete(List<Long> friends) {
                if (isAdded()) {
                    loadFriendsAndReloadLayouts();
                }
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                if (isAdded()) {
                    loadFriendsAndReloadLayouts();
                }
            }
        });
    }

    /**
     * Loads the list of friends and reloads all lists
     */
    private void loadFriendsAndReloadLayouts() {
        loadFriendsList();
    }

    @Override
    public void onFacebookAttached() {
        // Ignored when the fragment is detached, the Facebook session is invalid or there is no
        // current Facebook user. Otherwise the prompts and lists are refreshed on the UI thread
        // and the success is counted.
        if (!isAdded() || !facebookManager.isSessionValid()) {
            return;
        }
        if (facebookManager.getCurrentFacebookUser() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshConnectionMenuItems(false);
                // load featured friends and reload friends list
                fetchFeaturedFriends();
            }
        });
        // track facebook button success
        Words2ZTrackHelper.getInstance().countFTUEv3("connect_upsell_button", "succeeded", "facebook", null, null, null);
    }

    /**
     * Answers to the attach button: no disconnect offer here, while offerImportFriends below
     * answers true.
     */
    @Override
    public boolean offerFBDisconnect() {
        return false;
    }

    @Override
    public boolean offerImportFriends() {
        return true;
    }

    @Override
    public void onFacebookClick(boolean alreadyConnected, boolean importFriendsCancelled) {
        // A cancelled friend import is neither counted nor acted on.
        if (importFriendsCancelled) {
            return;
        }
        // track facebook button clicks
        Words2ZTrackHelper.getInstance().countFTUEv3("connect_upsell_button", "clicked", "facebook", null, null, null);
    }

    @Override
    public void onFacebookFriendsUpdated() {
        // A friend update refreshes the prompts and reloads the lists only while the fragment is
        // attached.
        if (getActivity() != null && isAdded()) {
            refreshConnectionMenuItems(false);
            // load featured friends and reload friends list
            fetchFeaturedFriends();
        }
    }

    @Override
    public void onFacebookCancel() {
    }

    @Override
    public void onFacebookInitialConnect() {
    }

    @Override
    public void onFacebookDisconnected() {
    }

    @Override
    public void OnInviteAnyCheckedChanged(boolean slideUpInvite, boolean showSlideUpInvitesAnyMobiles, int mobileInviteCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Scrolling a list drops focus from the search box, which runs the focus listener's exit
        // path and hides the keyboard.
        if (searchEditText.isFocused()) {
            searchEditText.clearFocus();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Debounces remote searches. Before the adapter exists, or without a network, it returns
     * without doing anything. Otherwise it shows the typed text in the search row at once and
     * reposts searchRunnable 2500 ms ahead. Example: typing "a", "ab", "abc" one second apart
     * removes each pending post, so only one search runs, about 2.5 seconds after the "c".
     */
    protected void searchUser() {
        if (searchCell == null) {
            return;
        } else if (!CurrentDevice.hasActiveNetwork(getContext())) {
            return;
        }

        final String search = searchEditText.getText().toString().trim();
        searchCell.setUsername(search);
        searchCell.setContact(searchContact);
        searchCell.setSearchingFor(true);
        searchCell.setFoundInSearch(false);
        friendsListAdapter.notifyDataSetChanged();

        handler.removeCallbacks(searchRunnable);

        handler.postDelayed(searchRunnable, 2500);
    }

    /**
     * Counts the avatar tap with the user id and forwards it, only when a listener is attached.
     */
    @Override
    public void onAvatarClicked(long userId) {
        if (listener != null) {
            Words2ZTrackHelper.getInstance().countFlowsPhoto("friends_flow", null, "clicked", null, null, Long.toString(userId));
            listener.onAvatarClicked(userId);
        }
    }

    /**
     * Turns fast horizontal flings on the contacts scroll view into tab switches.
     */
    class TabSwipeListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                // A leftward fling (negative velocityX) faster than 100 pixels per second goes to
                // the invite tab, and a rightward one to the play tab. Slower flings return false,
                // leaving the touch listener's release snapping to decide. Any exception is
                // swallowed and counts as not handled.
                if (velocityX < 0 && Math.abs(velocityX) > 100) {
                    currentTab = 1;
                    contactsScrollView.smoothScrollTo(currentTab * screenWidth, 0);
                    showInviteTab();
                    return true;
                } else if (velocityX > 0 && Math.abs(velocityX) > 100) {
                    currentTab = 0;
                    contactsScrollView.smoothScrollTo(currentTab * screenWidth, 0);
                    showPlayTab();
                    return true;
                }
            } catch (Exception e) {
            }
            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true makes gestureDetector.onTouchEvent report every down event as
            // handled, so the touch listener consumes it.
            return true;
        }
    }

    /**
     * Implemented by the host activity (checked in onAttach) or set through setListener.
     * onItemClick, the skip button and avatar taps call it; the search variants take a User or a
     * Facebook id without a section tag.
     */
    public interface FriendsListFragmentListener {

        void onFriendsListCreateGameRandom(boolean shouldShowInviteFriendsIfRandomIfWonLost, boolean hasPlayableFriends);

        void onFriendsListCreateGameAgainstUser(long userId, ConfirmationDialogBuilder.FragmentDialogOnClickListener dialogCallback, FTUEV3FriendsListAdapter.SectionTag sectionTag, boolean isRecommened);

        void onFriendsListCreateGameAgainstUserAfterSearch(User user, ConfirmationDialogBuilder.FragmentDialogOnClickListener dialogCallback, boolean showNewUserIndicator, boolean showRecommendedIndicator, long userId);

        void onFriendsListCreateGameAgainstFacebookFriend(long facebookId, String username, ConfirmationDialogBuilder.FragmentDialogOnClickListener dialogCallback, FTUEV3FriendsListAdapter.SectionTag sectionTag, boolean isRecommened, User gwfUser);

        void onFriendsListCreateGameAgainstFacebookFriendAfterSearch(long facebookId, String username, ConfirmationDialogBuilder.FragmentDialogOnClickListener dialogCallback, boolean showRecommendedIndicator, User gwfUser);

        void onAvatarClicked(long userId);

        /**
         * Called by the skip button after the tap has been counted.
         */
        void onFTUEv3Skip();
    }
}
