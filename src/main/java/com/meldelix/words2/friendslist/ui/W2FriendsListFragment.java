/*
 * Shows a friends list screen as a ViewPager of two or three RecyclerView tabs (friends, invite,
 * SMS invite) under a header that can switch into a search bar. onCreateView binds the views,
 * injects dependencies, passes the intent's SOURCE extra to the presenter, then wires up the
 * pager, the tab strip and the page-change callbacks. The inner pager adapter inflates each page
 * when the pager asks for it and attaches the matching injected adapter, which also asks the
 * presenter to load that list. The presenter then drives the view through the FriendsListView
 * methods: it fills the adapters, toggles between header mode and search mode, and adds or removes
 * the SMS tab by changing the page count.
 */
package com.meldelix.words2.friendslist.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.contacts.domain.W2ContactsManager;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class W2FriendsListFragment extends MvpFragment<W2FriendsListPresenter> implements FriendsListView {

    /**
     * One adapter per tab, chosen by name at injection; they live as long as the fragment and are
     * bound again to a fresh RecyclerView whenever the pager recreates a page.
     */
    @Inject @Named("friend_adapter") RecyclerViewAdapter friendsAdapter;
    @Inject @Named("invite_adapter") RecyclerViewAdapter inviteAdapter;
    @Inject @Named("sms_invite_adapter") RecyclerViewAdapter smsInviteAdapter;
    /**
     * Selects the tablet tab backgrounds and the transparent indicator in onCreateView.
     */
    @Inject @Named("is_tablet") protected boolean isTablet;

    @BindView(R.id.fl_header) protected HeaderWithBack mHeader;
    @BindView(R.id.friends_list_search_button) protected View mSearchButton;
    @BindView(R.id.friends_list_search_edittext) protected EditText mSearchEditText;
    @BindView(R.id.friends_list_search_cancel_button) protected TextView mSearchCancelButton;
    @BindView(R.id.fl_tabs) protected SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.fl_view_pager) protected ViewPager mViewPager;
    @BindView(R.id.friends_list_search_layout) protected ViewGroup mSearchLayout;

    //Optional as it may be missing from the layout.
    @BindView(R.id.friends_list_tab_drop_shadow) @Nullable protected View mTabDropShadow;

    /**
     * Set only when the pager instantiates the matching page, so they stay null until then, and
     * the SMS one stays null while the SMS tab is absent; scrollListsToTop checks each one for
     * null.
     */
    private RecyclerView friendsRecyclerView;
    private RecyclerView inviteRecyclerView;
    private RecyclerView smsInviteRecyclerView;

    /**
     * Created in onCreateView and used directly by showSMSTab, so showSMSTab must not run before
     * the view is created.
     */
    private CustomPagerAdapter pagerAdapter;

    protected void buildObjectGraph() {
        W2ComponentProvider.get().newFriendsListDxComponent(new FriendsListDxModule(this)).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment framework adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_friends_list, container, false);
        // When the bridge reports the SDK disabled, no binding happens and every @BindView field
        // and click handler stays unset.
        bindViews(this, v);

        // Injection must happen before mPresenter is used two lines below.
        buildObjectGraph();

        // Assumes the fragment is attached, since getActivity() is used directly; an intent
        // without the extra gives null.
        String source = getIntentStringExtra(getActivity().getIntent(), "SOURCE");
        mPresenter.setSource(source);
        // Pages are inflated later by the adapter, and each page asks the presenter to fill its
        // list as it is attached.
        pagerAdapter = new CustomPagerAdapter(getActivity());
        mViewPager.setAdapter(pagerAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions follow the fixed tab order (0 friends, 1 invite, 2 SMS invite), and
                // the page count never exceeds 3.
                if (position == 0) {
                    mPresenter.onFriendsTabVisible();
                } else if (position == 1) {
                    mPresenter.onInviteTabVisible();
                } else if (position == 2) {
                    mPresenter.onSMSInviteTabVisible();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The tab strip uses a custom tab layout and gets its font from getTabTypeface, so a
        // subclass can change the font by overriding that method.
        mSlidingTabLayout.setDistributeEvenly(true);
        mSlidingTabLayout.setCustomTabView(R.layout.friends_list_tab_view, R.id.friends_list_tab_textview);
        mSlidingTabLayout.setCustomTypefaceProvider(new SlidingTabLayout.TypefaceProvider() {
            @Override
            public String getTypeface(boolean bold) {
                return getTabTypeface(bold);
            }
        });

        if (isTablet) {
            mSlidingTabLayout.setCustomTabBackgroundProvider(new SlidingTabLayout.TabBackgroundProvider() {
                @Override
                public int getTabBackground(int position) {
                    // Only the first tab gets the left-edge background; every other tab gets the
                    // right-edge one, which covers both the invite tab and the SMS tab.
                    return position == 0
                            ? R.drawable.button_tablet_bar_left_states
                            : R.drawable.button_tablet_bar_right_states;
                }
            });
            mSlidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.transparent));
        } else {
            mSlidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.friends_list_tab_indicator));
        }

        // Done after all providers are set; showSMSTab calls this again so the tab row matches a
        // changed page count.
        mSlidingTabLayout.setViewPager(mViewPager);

        // Does nothing here; a subclass can override it to adjust the header after the tabs are
        // set up.
        customizeHeader();

        showContactsToaster();

        return v;
    }

    /**
     * Shows a one-time inline notification about contacts, and only while the fragment is added to
     * an activity.
     */
    private void showContactsToaster() {
        if (getActivity() != null && this.isAdded()) {
            W2ContactsManager manager = W2ComponentProvider.get().provideW2ContactsManager();

            // only show if we haven't shown it previously and there are users available to badge from contacts
            final boolean shouldShow =
                    !manager.hasSeenToaster("ContactsSeenFLToaster")
                    && Words2Application.getInstance().getUserCenter().hasUsersForBadgingFromContacts();

            if (shouldShow) {
                View.OnClickListener okOnClickListener = manager.createSettingsOnClickListener();

                // Only the message, the show duration and the click listener are supplied; if the
                // factory returns null, nothing is marked seen or counted.
                Words2InlineNotification toaster =
                    Words2InlineNotification.makeInlineNotif(
                        getActivity(),
                        null,
                        null,
                        null,
                        Words2Application.getInstance().getString(R.string.contacts_friendslist_notif),
                        null,
                        Words2Config.getInlineNotifShowDuration(),
                        okOnClickListener,
                        null
                    );

                if (toaster != null) {
                    // Marked as seen just as it is shown, so later visits to the screen skip it.
                    manager.markSeenToaster(true, "ContactsSeenFLToaster");
                    toaster.show();

                    Words2ZTrackHelper.getInstance().countFlowsContacts("toaster", "viewed",
                            "friends_list", null);
                }
            }
        }
    }

    @OnClick(R.id.friends_list_search_button)
    public void onSearchClicked() {
        // Search and cancel clicks are only forwarded to the presenter.
        mPresenter.onSearchClicked();
    }

    @OnClick(R.id.friends_list_search_cancel_button)
    public void onCancelClicked() {
        mPresenter.onCancelClicked();
    }

    @OnClick(R.id.fl_header_back_button)
    public void onHeaderBackClicked() {
        // Hides the keyboard and forwards the back press to the activity.
        final Activity activity = getActivity();
        // Skipped when the fragment is detached or the activity is already finishing, so a
        // finishing activity does not get another back press.
        if (activity != null && !activity.isFinishing()) {
            hideSoftKeyboard();
            activity.onBackPressed();
        }
    }

    @OnTextChanged(R.id.friends_list_search_edittext)
    public void onSearchTextChanged(CharSequence text) {
        // Fires on every edit, including the reset in showSearch, so the presenter receives an
        // empty query each time search opens.
        mPresenter.onSearchTextChanged(text.toString());
    }

    @Override
    public void setHeaderText(@StringRes int textResId) {
        mHeader.setTitle(getResources().getString(textResId));
    }

    @Override
    public void showHeader() {
        // Back to header mode; INVISIBLE rather than GONE keeps the search field's layout space
        // while it is hidden.
        mSearchEditText.setVisibility(View.INVISIBLE);
        mSearchCancelButton.setVisibility(View.GONE);

        mSlidingTabLayout.setVisibility(View.VISIBLE);
        if (mTabDropShadow != null) {
            mTabDropShadow.setVisibility(View.VISIBLE);
        }
        mSearchButton.setVisibility(View.VISIBLE);
        mHeader.setTitleVisible(View.VISIBLE);
        mHeader.setBackButtonVisible(View.VISIBLE);
        mHeader.setBackButtonEnabled(true);

        // Drops focus and the keyboard, then returns all created lists to their first row.
        mSearchEditText.clearFocus();
        hideSoftKeyboard();
        scrollListsToTop();
    }

    @Override
    public void showSearch() {
        mSearchButton.setVisibility(View.GONE);
        mHeader.setBackButtonVisible(View.GONE);
        mHeader.setTitleVisible(View.GONE);
        mSlidingTabLayout.setVisibility(View.GONE);
        if (mTabDropShadow != null) {
            mTabDropShadow.setVisibility(View.GONE);
        }

        // Clearing the text fires onSearchTextChanged with an empty string before the field is
        // shown.
        mSearchEditText.setText(null);
        mSearchEditText.setVisibility(View.VISIBLE);
        mSearchCancelButton.setVisibility(View.VISIBLE);
        // Focus goes to the field before the keyboard is requested for it.
        mSearchEditText.requestFocus();
        showSoftKeyboard(mSearchEditText);
        scrollListsToTop();
    }

    /**
     * Only pages that have been instantiated have a RecyclerView; a null field means that page has
     * not been created yet.
     */
    private void scrollListsToTop() {
        if (friendsRecyclerView != null) {
            friendsRecyclerView.getLayoutManager().scrollToPosition(0);
        }
        if (inviteRecyclerView != null) {
            inviteRecyclerView.getLayoutManager().scrollToPosition(0);
        }
        if (smsInviteRecyclerView != null) {
            smsInviteRecyclerView.getLayoutManager().scrollToPosition(0);
        }
    }

    private void setupRecyclerView(RecyclerView view, RecyclerViewAdapter adapter) {
        // A fixed size lets the list skip re-measuring itself when items change, and turning off
        // change animations redraws rows that update in place without the cross-fade.
        view.setHasFixedSize(true);
        view.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        view.setAdapter(adapter);

        final RecyclerView.ItemAnimator itemAnimator = view.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    /**
     * Runs each time the pager creates the friends page: it stores the view, binds the long-lived
     * adapter and asks the presenter to refresh that list.
     */
    private void attachFriendsList(RecyclerView v) {
        friendsRecyclerView = v;
        setupRecyclerView(friendsRecyclerView, friendsAdapter);
        mPresenter.updateFriendsList();
    }

    /**
     * Same steps for the invite page at position 1.
     */
    private void attachInviteList(RecyclerView v) {
        inviteRecyclerView = v;
        setupRecyclerView(inviteRecyclerView, inviteAdapter);
        mPresenter.updateInviteList();
    }

    /**
     * Same steps for the SMS invite page at position 2.
     */
    private void attachSmsInviteList(RecyclerView v) {
        smsInviteRecyclerView = v;
        setupRecyclerView(smsInviteRecyclerView, smsInviteAdapter);
        mPresenter.updateSMSInviteList();
    }

    @Override
    public void setSearchListContent(List<RecyclerViewPresenter> entryList) {
        // Show friends list and fill it with the result of the search.
        if (friendsAdapter != null) {
            // Search results always go into the friends adapter, so the pager jumps to page 0
            // without animation to show them.
            mViewPager.setCurrentItem(0, false);
            friendsAdapter.setPresenters(entryList);
        }
    }

    // ==== FRIENDS LIST ====
    @Override
    public void setFriendsListContent(List<RecyclerViewPresenter> entryList) {
        if (friendsAdapter != null) {
            friendsAdapter.setPresenters(entryList);
        }
    }

    // ==== INVITE LIST ====
    @Override
    public void setInviteListContent(List<RecyclerViewPresenter> entryList) {

        if (inviteAdapter != null) {
            inviteAdapter.setPresenters(entryList);
        }
    }

    // ==== SMS INVITE LIST ====
    @Override
    public void setSMSInviteListContent(List<RecyclerViewPresenter> entryList) {
        if (smsInviteAdapter != null) {
            smsInviteAdapter.setPresenters(entryList);
        }
    }

    @Override
    public void showSMSTab(boolean show) {
        // Rebuild the tabs only when the page count actually changed.
        if (pagerAdapter.updatePageCount(show ? 3 : 2)) {
            // For example, going from 2 to 3 adds the SMS tab, while a call with an unchanged
            // count (3 to 3) returns false and nothing is redrawn.
            pagerAdapter.notifyDataSetChanged();
            mSlidingTabLayout.setViewPager(mViewPager);
        }
    }

    // Binds views through the SafeDK bridge; skipped when the SDK is disabled.
    public static Unbinder bindViews(Object target, View view) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        // When disabled, null is returned in place of an Unbinder; the caller ignores the result
        // either way.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        // Otherwise the bind call is timed between a start and a stop measure keyed by the same
        // call signature.
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(target, view);
        stats.stopMeasure("Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    // Reads a string extra, falling back to SafeDK's empty object when there is no intent.
    public static String getIntentStringExtra(Intent intent, String name) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getStringExtra(Ljava/lang/String;)Ljava/lang/String;");
        if (intent == null) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        // With an intent present, an absent extra yields null, so callers can get either null or
        // the bridge's value.
        return intent.getStringExtra(name);
    }

    protected void customizeHeader() {

    }

    /**
     * Returns the heavier font asset path when bold is requested; protected so that subclasses can
     * supply other fonts.
     */
    protected String getTabTypeface(boolean bold) {
        return bold
            ? "fonts/MuseoSansRounded-900.otf"
            : "fonts/MuseoSansRounded-500.otf";
    }

    /**
     * Pager adapter with two or three pages; every page is inflated from the same layout, and only
     * its position decides which list it shows.
     */
    public class CustomPagerAdapter extends PagerAdapter {

        private Context context;
        /**
         * Either 3 with the SMS tab or 2 without; the SMS tab is always last, so dropping it
         * removes only position 2.
         */
        private int pageCount;

        CustomPagerAdapter(Context context) {
            this.context = context;
            pageCount = 3;
            // Starts with the SMS tab only when the contacts manager reports SMS contacts; an
            // empty list gives 2 pages.
            if (ListUtils.isEmpty(W2ComponentProvider.get().provideW2ContactsManager().getSmsContacts())) {
                pageCount = 2;
            }
        }

        /**
         * Returns whether the count changed, so 2 to 3 gives true and 3 to 3 gives false;
         * showSMSTab uses this to skip rebuilding the tabs when nothing changed.
         */
        boolean updatePageCount(int pageCount) {
            int old = this.pageCount;
            this.pageCount = pageCount;
            return old != this.pageCount;
        }

        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated without attaching and then added explicitly, because PagerAdapter expects
            // instantiateItem to add its page to the container.
            ViewGroup layout = (ViewGroup)inflater.inflate(R.layout.friends_list_tab, collection, false);

            if (layout != null) {
                collection.addView(layout);
            }

            // Only a RecyclerView root is connected to a list; any other root is still added and
            // returned but stays empty.
            if (layout instanceof RecyclerView) {
                if (position == 0) {
                    attachFriendsList((RecyclerView) layout);
                } else if (position == 1) {
                    attachInviteList((RecyclerView) layout);
                } else if (position == 2) {
                    attachSmsInviteList((RecyclerView) layout);
                }
            }

            // The page view itself serves as the key object, which isViewFromObject compares by
            // identity.
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view; the adapters stay with the fragment and are bound again when
            // the page is next instantiated.
            container.removeView((View)object);
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same fixed position order as the pages; any other position has no
            // title.
            if (position == 0) {
                return W2FriendsListFragment.this.getString(R.string.friends_list_friends_tab);
            } else if (position == 1) {
                return W2FriendsListFragment.this.getString(R.string.friends_list_invite_tab);
            } else if (position == 2) {
                return W2FriendsListFragment.this.getString(R.string.friends_list_sms_invite_tab);
            } else {
                return null;
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
