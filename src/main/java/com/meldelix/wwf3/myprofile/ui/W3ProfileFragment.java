/*
 * Shows the profile screen: a header whose click goes back, and a ViewPager with a stats page and,
 * when enabled, an inventory page, under a TabLayout whose tabs use custom views that carry badge
 * counts. onCreateView binds the views, titles the header, injects the presenter and starts
 * listening for page changes. The presenter then calls setupTabs once and feeds counts through
 * setStatsBadgeCount and setInventoryBadgeCount. A page change flows from onPageSelected into
 * selectTab, which restyles every tab and refreshes the badges, and into
 * ProfilePagerAdapter.setCurrentPage, which tells the child fragments they were entered or left.
 */
package com.meldelix.wwf3.myprofile.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.WordsRichNotification.TypefaceCache;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

public class W3ProfileFragment extends MvpFragment<W3ProfilePresenter> implements ViewPager.OnPageChangeListener {

  @BindView(R.id.header_profile)
  HeaderWithBack mHeader;
  @BindView(R.id.profile_tab_layout)
  TabLayout mTabLayout;
  @BindView(R.id.profile_view_pager)
  ViewPager mViewPager;
  @BindView(R.id.profile_tab_dropshadow)
  View mTabLayoutDropshadow;

  private ProfilePagerAdapter tabAdapter;
  /**
   * Badge count per tab position, 0 for stats and 1 for inventory; it is created in setupTabs with
   * one slot per tab, so the badge setters must not run before setupTabs.
   */
  private int[] tabBadgeCounts;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.profile_fragment, container, false);
    // Views must be bound first, because initHeader and the listener registration below read the
    // bound fields.
    safedk_ButterKnife_bind(this, view);
    initHeader();
    // Injects the presenter through the profile component, handing the module this fragment as its
    // view.
    buildObjectGraph();
    // Paired with removeOnPageChangeListener in onDestroy.
    mViewPager.addOnPageChangeListener(this);
    return view;
  }

  protected void buildObjectGraph() {
    W3ComponentProvider.get().newW3ProfileComponent(new W3ProfileDxModule(this)).inject(this);
  }

  @OnClick(R.id.header_profile)
  void onHeaderClicked() {
    Activity activity = getActivity();
    // Skips the back press when there is no host activity or it is already finishing.
    if (activity != null && !activity.isFinishing()) {
      activity.onBackPressed();
    }
  }

  private void initHeader() {
    mHeader.setTitle(getString(R.string.profile_title));
  }

  /**
   * Creates the child page fragments on demand and remembers them by position, so page changes can
   * be passed on as enter and leave calls.
   */
  class ProfilePagerAdapter extends FragmentPagerAdapter {

    private static final int NUM_TABS = 2;
    private final boolean showInventory;
    /**
     * The page last marked current; it starts at 0, so a stats fragment created before any
     * setCurrentPage call is still entered.
     */
    private int currentPosition = 0;

    /**
     * Slots filled by getItem; a slot stays null until the pager asks for that page.
     */
    private final MvpFragment[] fragments = new MvpFragment[NUM_TABS];

    ProfilePagerAdapter(FragmentManager fm, boolean showInventory) {
      super(fm);
      this.showInventory = showInventory;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
      switch (position) {
        case 0:
          return getContext().getString(R.string.profile_tab_stats_title);
        case 1:
          return getContext().getString(R.string.profile_tab_inventory_title);
      }

      return null;
    }

    @Override
    public Fragment getItem(int position) {
      MvpFragment fragment = null;
      switch (position) {
        case 0:
          fragment = new YourInfoFragment();
          break;
        case 1:
          fragment = new ProfileInventoryFragment();
          break;
      }

      if (null == fragment) {
        return null; // this shouldn't happen...
      }

      // setCurrentPage skips null slots, so a page created after it ran would never be entered;
      // entering it here covers that case.
      if (position == currentPosition) {
        fragment.onEnterFragment();
      }
      fragment.setLifecycleType(MvpFragment.LifecycleType.VIEW_PAGER);
      fragments[position] = fragment;

      return fragment;
    }

    @Override
    public int getCount() {
      // A count of one hides the inventory page; positions 0 and 1 match the switches in getItem
      // and getPageTitle.
      return showInventory ? 2 : 1;
    }

    View createTabView() {
      return LayoutInflater.from(getContext()).inflate(R.layout.profile_tab, null);
    }

    /**
     * Trace: with current 0 and a call with 1, fragment 1 is entered, fragment 0 is left, and
     * current becomes 1. Calling with the current position enters that fragment again and leaves
     * none.
     */
    void setCurrentPage(int position) {
      for (int i = 0; i < NUM_TABS; ++i) {
        if (fragments[i] != null) {
          if (i == position) {
            fragments[i].onEnterFragment();
          } else if (i == currentPosition) {
            fragments[i].onLeaveFragment();
          }
        }
      }

      currentPosition = position;
    }
  }

  void setupTabs(boolean showInventory) {
    mTabLayout.setVisibility(showInventory ? View.VISIBLE : View.GONE);
    mTabLayoutDropshadow.setVisibility(showInventory ? View.VISIBLE : View.GONE);

    // A new adapter is built on each call; the child fragment manager ties the pages to this
    // fragment.
    tabAdapter = new ProfilePagerAdapter(getChildFragmentManager(), showInventory);
    // Keeps both pages alive when inventory is shown, otherwise only one.
    mViewPager.setOffscreenPageLimit(showInventory ? 2 : 1);
    mViewPager.setAdapter(tabAdapter);
    // Creates one tab per adapter page, using the adapter's titles, so tab indices line up with
    // page positions.
    mTabLayout.setupWithViewPager(mViewPager);

    for (int i = 0; i < mTabLayout.getTabCount(); i++) {
      // Custom views must exist before styleTab and updateBadges run, because both read the text
      // and badge views from them.
      mTabLayout.getTabAt(i).setCustomView(tabAdapter.createTabView());
    }

    // All counts start at zero, so every badge stays hidden until the presenter reports a count.
    tabBadgeCounts = new int[mTabLayout.getTabCount()];

    boolean showInventoryTab = safedk_Intent_getBooleanExtra(getActivity().getIntent(), "show_inventory", false);

    // The activity intent's show_inventory extra picks the starting page: true opens inventory
    // (1), and false or no intent opens stats (0).
    int page = showInventoryTab ? 1 : 0;
    selectTab(page);
    // The adapter must learn the starting page so that the right child gets onEnterFragment.
    tabAdapter.setCurrentPage(page);
  }

  private void selectTab(int position) {
    TabLayout.Tab tab = mTabLayout.getTabAt(position);
    // Returns quietly for a position that has no tab, such as 1 when only the stats tab exists.
    if (null == tab) {
      return;
    }

    if (!tab.isSelected()) {
      tab.select();
    }

    // Every tab is restyled, so the one selected before returns to the unselected look.
    for (int i = 0; i < mTabLayout.getTabCount(); ++i) {
      styleTab(mTabLayout.getTabAt(i), position == i);
    }
    // Badges depend on the selection, because the selected inventory tab hides its badge.
    updateBadges();
  }

  /**
   * Typeface names come from string resources and are loaded through TypefaceCache; the tab's
   * text1 view gets both the typeface and the color. A tab without a custom view is left as it is.
   */
  private void styleTab(TabLayout.Tab tab, boolean selected) {

    Typeface typeface;
    int color;

    if (selected) {
        typeface = TypefaceCache.get(getContext(), getString(R.string.store_tab_selected_typeface));
        color = ContextCompat.getColor(getContext(), R.color.store_tab_selected);
    } else {
        typeface = TypefaceCache.get(getContext(), getString(R.string.store_tab_unselected_typeface));
        color = ContextCompat.getColor(getContext(), R.color.store_tab_unselected);
    }

    View customView = tab.getCustomView();
    if (customView != null) {
      TextView textView = customView.findViewById(android.R.id.text1);
      textView.setTypeface(typeface);
      textView.setTextColor(color);
    }
  }

  /**
   * Stores the count for tab 1 and redraws every badge.
   */
  void setInventoryBadgeCount(int badgeCount) {
    tabBadgeCounts[1] = badgeCount;
    updateBadges();
  }

  void setStatsBadgeCount(int badgeCount) {
    tabBadgeCounts[0] = badgeCount;
    updateBadges();
  }

  /**
   * Example: counts {3, 0} with tab 0 selected show "3" on stats and hide the inventory badge;
   * counts {3, 5} with tab 1 selected hide inventory's 5 as well.
   */
  private void updateBadges() {
    int tabCount = mTabLayout.getTabCount();
    int selectedTab = mTabLayout.getSelectedTabPosition();

    for (int i = 0; i < tabCount; ++i) {
      TextView badge = (TextView) mTabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_badge);

      int count = tabBadgeCounts[i];
      int visible = count > 0 ? View.VISIBLE : View.GONE;

      // the inventory tab hides its badge while it is selected
      if (selectedTab == i && selectedTab == 1) {
        visible = View.GONE;
      }

      badge.setVisibility(visible);

      // Text is written only for shown badges, so a hidden badge keeps its old text.
      if (visible == View.VISIBLE) {
        badge.setText(String.valueOf(count));
      }
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    // Keeps the tab styling, badges and child enter/leave state in step with a swipe or a tab tap.
    selectTab(position);
    tabAdapter.setCurrentPage(position);

    // Position 1 is the inventory page; the presenter records the visit.
    if (position == 1) {
      mPresenter.onInventorySelected();
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    mViewPager.removeOnPageChangeListener(this);
  }

  // Returns null without binding when the butterknife SDK is disabled.
  public static Unbinder safedk_ButterKnife_bind(Object target, View source) {
    // Logs the call, then times ButterKnife.bind with StartTimeStats when the butterknife SDK is
    // enabled.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return null;
    }

    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
    Unbinder unbinder = ButterKnife.bind(target, source);
    stats.stopMeasure("Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
    return unbinder;
  }

  // Returns false for a missing intent.
  public static boolean safedk_Intent_getBooleanExtra(Intent intent, String name, boolean defaultValue) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getBooleanExtra(Ljava/lang/String;Z)Z");
    if (intent == null) {
      return false;
    }
    return intent.getBooleanExtra(name, defaultValue);
  }
}
