/*
 * Shows a store screen with a tab strip, a grid of store sections, a horizontal inventory row, a
 * horizontal banner row and a coin balance. onCreateView binds the views, loads tab styles,
 * injects dependencies through a component built from the activity's "store_context" extra,
 * attaches the injected adapters to the three lists and subscribes to the coin balance. After that
 * the presenter drives the screen through StoreView callbacks: setting tabs and badges, swapping
 * presenter lists, scrolling to subtabs and switching to a no-connection layout. Tab selections go
 * back to the presenter through selectStoreTab. Layout-change listeners delay the banner and
 * scroll work until the new list has been laid out.
 */
package com.meldelix.words2.store.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.common.recyclerview.MarginDecoration;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.WordsRichNotification.TypefaceCache;
import com.meldelix.words2.economy.domain.StoreTabEnum;
import com.meldelix.words2.inventory.domain.GetCoinBalanceUseCase;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Subscription;

public class StoreFragment extends MvpFragment<StorePresenter> implements StoreView {
    /**
     * Adapter position most recently passed to scrollToSubtab. The scroll listener reads it back
     * so the pulse plays again on the same section once scrolling stops.
     */
    protected int currentSubtabIndex = 0;

    @BindView(R.id.banner_recycler_view)
    RecyclerView mBannerRecyclerView;

    @BindView(R.id.coin_balance)
    protected TextView mCoinBalanceTextView;

    @BindView(R.id.coordinator_layout)
    protected CoordinatorLayout mCoordinatorLayout;

    @BindView(R.id.header)
    protected HeaderWithBack mHeader;

    @BindView(R.id.store_inventory_space)
    protected View mInventoryContainer;

    @BindView(R.id.inventory_recycler_view)
    protected RecyclerView mInventoryRecyclerView;

    @BindView(R.id.rl_fragment_store)
    View mRootView;

    @BindView(R.id.store_recycler_view_container)
    View mStoreContainer;

    @Nullable
    @BindView(R.id.store_divider_line)
    protected View mStoreDividerLine;

    @BindView(R.id.store_recycler_view)
    public RecyclerView mStoreRecyclerView;

    @BindView(R.id.store_tabs)
    protected AppBarLayout mStoreTabContainer;

    @BindView(R.id.store_tab_layout)
    TabLayout mTabLayout;

    @Inject
    GetCoinBalanceUseCase getCoinBalanceUseCase;

    @Inject
    Words2Application app;

    /**
     * Resolved once in initTabStyles and applied to every tab label in setSelectedTab.
     */
    private Typeface selectedTypeface;
    private Typeface unselectedTypeface;
    private int selectedTabColor;
    private int unselectedTabColor;
    /**
     * Subscription for the latest tab selection. Each new selection unregisters the previous one
     * before storing its own.
     */
    @Nullable
    private Subscription tabSubscription;
    /**
     * Built once in setUpRecyclerViews and used by showNoNetworkConnectionView in place of the
     * grid manager.
     */
    private LinearLayoutManager verticalLayoutManager;
    /**
     * Child index of the tab container at the time it was removed, so re-adding it restores the
     * coordinator's child order.
     */
    private int tabContainerIndex;
    private StoreTabEnum storeTabContext;
    private StoreViewContext storeViewContext;

    @Inject
    @Named("store_banner_adapter")
    RecyclerViewAdapter bannerAdapter;

    @Inject
    @Named("inventory_adapter")
    RecyclerViewAdapter inventoryAdapter;

    @Inject
    @Named("store_adapter")
    public RecyclerViewAdapter storeAdapter;




    /**
     * One-shot listener added by scrollToSubtab. When the smooth scroll settles to idle, it pulses
     * the header at currentSubtabIndex and then removes itself. The pulse must wait because
     * findViewHolderForAdapterPosition returns null for positions that are not laid out yet.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                playStoreSectionHeaderPulseAnimation(getCurrentSubtabIndex());
                mStoreRecyclerView.removeOnScrollListener(this);
            }
        }
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters here: buildObjectGraph must run before the list setup and subscriptions,
        // because they use the injected adapters, the use case and app.
        View view = inflater.inflate(R.layout.fragment_store, container, false);
        ButterKnife.bind(this, view);
        initTabStyles();

        buildObjectGraph();
        setUpRecyclerViews();
        setUpSubscriptions();

        addNavBarPadding();

        return view;
    }

    /**
     * Applies only on phones when the host is not StoreActivity: it adds the header offset to the
     * existing top padding and hides this fragment's own header. Each call adds the offset again.
     */
    protected void addNavBarPadding() {
        if (!app.isTablet() && !(getActivity() instanceof StoreActivity)) {
            mRootView.setPadding(mRootView.getPaddingLeft(), mRootView.getPaddingTop() + app.getHeaderOffsetHeight(),
                    mRootView.getPaddingRight(), mRootView.getPaddingBottom());
            mHeader.setVisibility(View.GONE);
        }
    }


    private void initTabStyles() {
        // Typeface names come from string resources and are resolved through TypefaceCache.
        selectedTypeface = TypefaceCache.get(getContext(), getString(R.string.store_tab_selected_typeface));
        unselectedTypeface = TypefaceCache.get(getContext(), getString(R.string.store_tab_unselected_typeface));
        selectedTabColor = ContextCompat.getColor(getContext(), R.color.store_tab_selected);
        unselectedTabColor = ContextCompat.getColor(getContext(), R.color.store_tab_unselected);
    }

    protected void buildObjectGraph() {
        // A missing or empty extra falls back to StoreViewContext.DEFAULT. Any other value must match a
        // constant name exactly, or valueOf throws IllegalArgumentException.
        String storeContextName = getActivity().getIntent().getStringExtra("store_context");
        StoreViewContext storeViewContext = TextUtils.isEmpty(storeContextName)
                ? StoreViewContext.DEFAULT
                : StoreViewContext.valueOf(storeContextName);
        // The local storeViewContext only feeds the module; the field of the same name stays unset
        // until setStoreViewContext is called.
        W2ComponentProvider.get()
                .newStoreDxComponent(new W2StoreDxModule(this, storeViewContext))
                .inject(this);
    }

    private void setUpRecyclerViews() {
        setUpStoreRecyclerView();

        LinearLayoutManager inventoryLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mInventoryRecyclerView.setLayoutManager(inventoryLayoutManager);
        mInventoryRecyclerView.setAdapter(inventoryAdapter);
        RecyclerView.ItemDecoration decoration = new MarginDecoration(0, 0, Words2UXMetrics.ITEM_SPACING, 0);
        mInventoryRecyclerView.addItemDecoration(decoration);
        // With change animations off, items updated through change notifications rebind in place
        // without a cross-fade. The same setting is applied to the banner and store lists.
        RecyclerView.ItemAnimator inventoryItemAnimator = mInventoryRecyclerView.getItemAnimator();
        if (inventoryItemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) inventoryItemAnimator).setSupportsChangeAnimations(false);
        }

        LinearLayoutManager bannerLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mBannerRecyclerView.setLayoutManager(bannerLayoutManager);
        mBannerRecyclerView.setAdapter(bannerAdapter);
        RecyclerView.ItemAnimator bannerItemAnimator = mBannerRecyclerView.getItemAnimator();
        if (bannerItemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) bannerItemAnimator).setSupportsChangeAnimations(false);
        }

        verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    }


    private void setUpStoreRecyclerView() {
        RecyclerView.LayoutManager layoutManager = getStoreLayoutManager();
        mStoreRecyclerView.setLayoutManager(layoutManager);
        mStoreRecyclerView.setAdapter(storeAdapter);
        RecyclerView.ItemAnimator itemAnimator = mStoreRecyclerView.getItemAnimator();
        if (itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    /**
     * Builds a new grid manager on every call, since a RecyclerView cannot share a layout manager.
     * The span count comes from the presenter and each position's width from its item presenter.
     * For example, with span count 3, an item whose presenter returns 3 fills a row, while items
     * returning 1 sit three across.
     */
    protected RecyclerView.LayoutManager getStoreLayoutManager() {
        final StoreLayoutManager layoutManager = new StoreLayoutManager(getActivity(), mPresenter.getSpanCount(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return storeAdapter.getPresenter(position).getSpanSize();
            }
        });

        return layoutManager;
    }


    protected void setUpSubscriptions() {
        // Each balance the use case emits is formatted into the coin text view.
        registerSubscription(getCoinBalanceUseCase
                .execute(null, (balance) -> updateCoinBalanceText(balance)));
    }

    /**
     * Does nothing if the text view is null. Values above 9999 show the overflow string: 9999
     * shows as "9999", while 10000 shows the overflow value.
     */
    private void updateCoinBalanceText(Long balance) {
        if (mCoinBalanceTextView != null) {
            if (balance > 9999) {
                mCoinBalanceTextView.setText(getText(R.string.coin_overflow_display_value));
            } else {
                mCoinBalanceTextView.setText(String.valueOf(balance));
            }
        }
    }

    /**
     * Sets the new presenters, then waits for the next layout of the store list before choosing
     * banner collapsibility and asking the presenter to scroll. The listener removes itself on its
     * first call, so it runs once per update.
     */
    @Override
    public void updateStorePresentersAndScrollToSubtab(final List<? extends RecyclerViewPresenter> presenters,
                                                       final String subtab) {
        if (storeAdapter == null) {
            return;
        }

        storeAdapter.setPresenters(presenters);

        mStoreRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                mStoreRecyclerView.removeOnLayoutChangeListener(this);
                updateBannerCollapsibility();

                mPresenter.scrollToSubtab(subtab);
            }
        });
    }

    @Override
    public void updateStorePresenters(List<? extends RecyclerViewPresenter> presenters) {
        updateStorePresenters(presenters, getStoreLayoutManager());
    }

    /**
     * Swaps the layout manager before setting presenters so the new items are laid out by it,
     * whether that is the grid or the vertical manager.
     */
    public void updateStorePresenters(List<? extends RecyclerViewPresenter> presenters, RecyclerView.LayoutManager layoutManager) {
        if (storeAdapter == null) {
            return;
        }

        mStoreRecyclerView.setLayoutManager(layoutManager);
        storeAdapter.setPresenters(presenters);

        mStoreRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                mStoreRecyclerView.removeOnLayoutChangeListener(this);
                updateBannerCollapsibility();
            }
        });
    }

    /**
     * With exactly one item in the store list, the banner is pinned open. With zero items or more
     * than one, it scrolls away with the content.
     */
    private void updateBannerCollapsibility() {
        if (mStoreRecyclerView.getAdapter().getItemCount() == 1) {
            turnOffBannerCollapsibility();
        } else {
            turnOnBannerCollapsibility();
        }
    }

    public void turnOffBannerCollapsibility() {
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) mBannerRecyclerView.getLayoutParams();
        // Flags of 0 make AppBarLayout keep this child fixed. Setting the params back makes the
        // change take effect.
        layoutParams.setScrollFlags(0);
        mBannerRecyclerView.setLayoutParams(layoutParams);
    }

    public void turnOnBannerCollapsibility() {
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) mBannerRecyclerView.getLayoutParams();
        // SCROLL moves the banner with the content, EXIT_UNTIL_COLLAPSED lets it leave down to its
        // minimum height, and SNAP settles it fully shown or fully hidden on release.
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        mBannerRecyclerView.setLayoutParams(layoutParams);
    }

    @Override
    public void updateInventoryPresenters(List<? extends RecyclerViewPresenter> presenters) {
        // Forces a full rebind of the inventory row after its list is replaced.
        inventoryAdapter.setPresenters(presenters);
        inventoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateStoreBannerPresenters(List<? extends RecyclerViewPresenter> presenters) {
        if (bannerAdapter != null) {
            bannerAdapter.setPresenters(presenters);
        }
    }

    @Override
    public void hideBannerView() {
        mBannerRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public Observable<Boolean> setStoreTabs(List<StoreTab> storeTabs) {
        // Clearing tabs and listeners first stops repeated calls from duplicating tabs or stacking
        // listeners. The listener is attached only after the tabs exist, so TabLayout
        // auto-selecting the first added tab does not call selectStoreTab.
        mTabLayout.removeAllTabs();
        mTabLayout.clearOnTabSelectedListeners();

        addStoreTabs(storeTabs);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tabSubscription != null) {
                    unregisterSubscription(tabSubscription);
                }

                // Starts the presenter's tab switch and registers its subscription. It then clears
                // the badge on the tab the user just opened.
                tabSubscription = mPresenter.selectStoreTab(tab.getPosition()).subscribe();
                registerSubscription(tabSubscription);

                setTabBadge(tab, 0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Tabs are set synchronously, so the result is an Observable that emits true immediately.
        return Observable.just(true);
    }

    @Override
    public void showNoNetworkConnectionView(List<? extends RecyclerViewPresenter> presenters) {
        // The message list uses the vertical manager. The tab container is detached, the inventory
        // is hidden, and the store container's background and padding are cleared.
        updateStorePresenters(presenters, verticalLayoutManager);
        setTabContainerAttached(View.GONE);
        setStoreVisibility(View.GONE);
    }

    @Override
    public void removeNoConnectionMessage() {
        setTabContainerAttached(View.VISIBLE);
        setStoreVisibility(View.VISIBLE);
    }

    /**
     * GONE detaches the tab container from the coordinator instead of hiding it. VISIBLE re-adds
     * it only when it has no parent, because addView on a view that already has a parent throws
     * IllegalStateException.
     */
    private void setTabContainerAttached(int visibility) {
        if (visibility == View.GONE) {
            // Remove the store tab container
            tabContainerIndex = mCoordinatorLayout.indexOfChild(mStoreTabContainer);
            mCoordinatorLayout.removeView(mStoreTabContainer);
        } else {
            // Add the store tab container
            if (mStoreTabContainer.getParent() == null) {
                mCoordinatorLayout.addView(mStoreTabContainer, tabContainerIndex);
            }
        }
    }

    protected void setStoreVisibility(int visibility) {
        mInventoryContainer.setVisibility(visibility);

        // Transparent (0) while the store is hidden, white when it is shown.
        int backgroundColor = visibility == View.GONE ? 0 : Color.WHITE;
        mStoreContainer.setBackgroundColor(backgroundColor);

        if (visibility == View.GONE) {
            // Padding is zero while hidden; otherwise it uses the horizontal and vertical section
            // dimensions on the matching sides.
            mStoreRecyclerView.setPadding(0, 0, 0, 0);
        } else {
            Resources resources = getContext().getResources();
            int h = resources.getDimensionPixelSize(R.dimen.store_section_horizontal_padding);
            int v = resources.getDimensionPixelSize(R.dimen.store_section_vertical_padding);
            mStoreRecyclerView.setPadding(h, v, h, v);
        }
    }

    private void addStoreTabs(List<StoreTab> storeTabs) {
        // Tabs are added in list order, so tab positions match list indexes. A tab type not listed
        // in the switch gets the empty-string label. Each badge starts at the tab's unseen package
        // count.
        for (StoreTab storeTab: storeTabs) {
            StoreTabEnum tabContext = storeTab.storeTabType();
            int stringId;

            switch (tabContext) {
                case POWER_UP:
                    stringId = R.string.store_tab_power_up;
                    break;
                case COINS:
                    stringId = R.string.store_tab_coins;
                    break;
                case PREMIUM:
                    stringId = R.string.store_tab_premium;
                    break;
                default:
                    stringId = R.string.empty_string;
                    break;
            }

            addStoreTab(stringId, storeTab.numUnseenPackages());
        }
    }

    private void addStoreTab(@StringRes int label, int badgedValue) {
        TabLayout.Tab tab = mTabLayout.newTab();
        // The custom layout must contain store_tab_badge and android.R.id.text1: setTabBadge and
        // setSelectedTab look up those ids, and TabLayout writes the tab text into text1.
        tab.setCustomView(R.layout.store_tab);

        tab.setText(label);

        setTabBadge(tab, badgedValue);

        mTabLayout.addTab(tab);
    }

    @Override
    public void updateTabBadge(int position, int badgedValue) {
        // getTabAt returns null for an out-of-range position; that case is ignored.
        TabLayout.Tab tab = mTabLayout.getTabAt(position);

        if (tab == null) {
            return;
        }

        setTabBadge(tab, badgedValue);
    }

    /**
     * A positive count shows the badge with the number, for example 3 shows "3". Zero or a
     * negative count hides it.
     */
    private void setTabBadge(TabLayout.Tab tab, int badgedValue) {
        TextView badge = (TextView) tab.getCustomView().findViewById(R.id.store_tab_badge);

        if (badgedValue > 0) {
            badge.setVisibility(View.VISIBLE);
            badge.setText(String.valueOf(badgedValue));
        } else {
            badge.setVisibility(View.GONE);
        }
    }

    @Optional
    @OnClick(R.id.back_button)
    public void onHeaderBackClicked() {
        Activity activity = getActivity();

        if (activity != null && !activity.isFinishing()) {
            hideSoftKeyboard();
            activity.onBackPressed();
        }
    }

    @Override
    public void showHeaderBackButton(boolean show) {
        return;
    }

    @Override
    public StoreTabEnum getStoreViewTabContext() {
        // Null until setStoreViewTabContext is called.
        return storeTabContext;
    }

    @Override
    public StoreViewContext getStoreViewContext() {
        return storeViewContext;
    }

    @Override
    public void setStoreViewContext(StoreViewContext storeViewContext) {
        this.storeViewContext = storeViewContext;
    }

    @Override
    public void setStoreViewTabContext(StoreTabEnum storeTabEnum) {
        storeTabContext = storeTabEnum;
    }

    @Override
    public void setSelectedTab(int position) {
        TabLayout.Tab tab = mTabLayout.getTabAt(position);

        if (tab == null) {
            return;
        }

        if (!tab.isSelected()) {
            tab.select();
        }

        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab aTab = mTabLayout.getTabAt(i);

            Typeface typeface = unselectedTypeface;
            int color = unselectedTabColor;

            if (i == position) {
                typeface = selectedTypeface;
                color = selectedTabColor;
            }

            TextView textView = (TextView) aTab.getCustomView().findViewById(android.R.id.text1);
            textView.setTypeface(typeface);
            textView.setTextColor(color);
        }
    }

    @Override
    public void scrollToSubtab(int index) {
        // Collapses the app bar before recording the target and scrolling.
        mStoreTabContainer.setExpanded(false);

        currentSubtabIndex = index;

        // In the OFFERS_CAROUSEL context, the banner is made collapsible whatever the item count.
        // This depends on setStoreViewContext having been called.
        if (storeViewContext != null && storeViewContext.equals(StoreViewContext.OFFERS_CAROUSEL)) {
            turnOnBannerCollapsibility();
        }

        // Pulses now in case the target is already on screen. scrollListener pulses again after
        // the scroll settles.
        playStoreSectionHeaderPulseAnimation(getCurrentSubtabIndex());

        // index is an adapter position. The listener is added after the scroll starts and fires at
        // its next idle state.
        mStoreRecyclerView.getLayoutManager().smoothScrollToPosition(mStoreRecyclerView, null, index);
        mStoreRecyclerView.addOnScrollListener(scrollListener);

    }

    protected int getCurrentSubtabIndex() {
        return currentSubtabIndex;
    }

    protected void playStoreSectionHeaderPulseAnimation(int index) {
        // Plays only when the holder at that position is laid out and is a section header;
        // otherwise nothing happens.
        RecyclerView.ViewHolder viewHolder = mStoreRecyclerView.findViewHolderForAdapterPosition(index);

        if (viewHolder instanceof StoreSectionHeaderViewHolder) {
            ((StoreSectionHeaderViewHolder) viewHolder).playPulseAnimation();
        }
    }

    @Override
    public void onBannerAdStarted() {
        // Keeps the other sides and sets the bottom padding to banner_fragment_offset, with the
        // float dimension truncated to an int.
        if (mStoreRecyclerView != null) {
            mStoreRecyclerView.setPadding(mStoreRecyclerView.getPaddingLeft(), mStoreRecyclerView.getPaddingTop(),
                    mStoreRecyclerView.getPaddingRight(), (int) getResources().getDimension(R.dimen.banner_fragment_offset));
        }
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();

        // On entering, the presenter is told to unbadge, the current tab is marked as seen, and
        // the presenter is set as its own interactor. onResume sets the interactor again without a
        // null check, so mPresenter must exist by then.
        if (mPresenter != null) {
            mPresenter.setShouldUnbadgeValue(true);
            mPresenter.markTabAsSeen(mPresenter.getCurrentStoreTabIndex());
            mPresenter.setInteractor(mPresenter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        mPresenter.setInteractor(mPresenter);
    }

    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();

        // Turns unbadging off while the fragment is not shown, so badges are kept until the user
        // returns.
        if (mPresenter != null) {
            mPresenter.setShouldUnbadgeValue(false);
        }
    }
}
