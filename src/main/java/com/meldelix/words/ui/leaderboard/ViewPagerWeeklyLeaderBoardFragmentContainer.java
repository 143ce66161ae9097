/*
 * Builds the weekly leaderboard screen: a ViewPager of leaderboard pages, a TabHost whose tabs
 * choose the score metric, and the current metric and time range kept in two fields. The metric
 * starts from GameConfig (points or words) and the range starts at ThisWeek. The tab listener and
 * setTimeframe update these fields and push the new value to the page currently shown, cast to
 * TrimmedWeeklyLeaderboardFragment. Tab, page-scroll and dialog-toggle events from the host are
 * forwarded to that page the same way. currentFragment reads the adapter and pager, so every
 * forwarding method needs onCreateView to have run first.
 */
package com.meldelix.words.ui.leaderboard;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.meldelix.wfframework.AppContext;
import com.meldelix.wfframework.analytics.AnalyticsTracker;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.dialog.WFAlertDialogFragment;
import com.meldelix.words.R;
import com.meldelix.words.core.GameConfig;
import com.meldelix.words.core.UserSession;

public class ViewPagerWeeklyLeaderBoardFragmentContainer
extends BaseFragment
implements DialogToggleListener, Selection {
    public static final String TAG = ViewPagerWeeklyLeaderBoardFragmentContainer.class.getSimpleName();

    ViewPager pager;
    private TabPagerAdapter adapter;

    /**
     * Both stay null until onCreateView sets them, so getMetric and getTimeRange return null
     * before the view exists.
     */
    Metric scoreType = null;
    TimeRange timeframe = null;

    @SuppressLint("InlinedApi")
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // With the points metric enabled, pages start on TotalPoints, otherwise on TotalWords; a
        // tab change later replaces this value.
        if (GameConfig.usePointsMetric()) {
        	this.scoreType = Metric.TotalPoints;
        }
        else {
        	
        	this.scoreType = Metric.TotalWords;
        }
        
        this.timeframe = TimeRange.ThisWeek;

        View view = inflater.inflate(R.layout.wwf_leaderboard_view_pager, container, false);
        this.pager = (ViewPager) view.findViewById(R.id.wwf_leaderboard_view_pager);
        // The child fragment manager is used because the pages are fragments nested inside this
        // fragment.
        this.adapter = new TabPagerAdapter(this, getChildFragmentManager());
        this.pager.setAdapter(this.adapter);

        // From ICE_CREAM_SANDWICH_MR1 up, the action bar is configured in code and gets one object
        // per adapter page, built with that page's icon from TabPagerAdapter.getTabIcon. On older
        // levels, the pager's PagerTabStrip is made visible instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            final ActionBarActivity parentActivity = (ActionBarActivity)getActivity();
            final ActionBar actionBar = parentActivity.a();
            actionBar.a(true);
            actionBar.b(R.drawable.actionbar_dummy_icon);

            android.support.v7.app.d tabListener = new android.support.v7.app.d() {
				@Override
				public final void a(android.support.v7.app.c tab) {
	                // Moves the pager to the index read from the tab object passed to this
	                // callback.
	                pager.setCurrentItem(tab.a());
				}
			};

			// swipe feature implementation
	        this.pager.setOnPageChangeListener(
	            new ViewPager.SimpleOnPageChangeListener() {
	                @Override
	                public final void onPageSelected(int position) {
	                    // Swiping to a page passes its index on to the action bar.
	                    actionBar.c(position);
	                }
	            });

			int count = adapter.getCount();
			for (int i = 0; i < count; i++) {
			    actionBar.a(actionBar.c().a("").a(TabPagerAdapter.getTabIcon(i)).a(tabListener));
			}
			actionBar.e(2);
        }
        else {
        	// The strip is looked up inside the pager view, so the layout must nest it there.
        	PagerTabStrip strip = (PagerTabStrip) this.pager.findViewById(R.id.wwf_leaderboard_view_pager_tab_strip);
        	strip.setVisibility(android.widget.LinearLayout.VISIBLE);
        }

        // This TabHost is independent of the pager pages: its tabs change the metric, not the page
        // shown.
        final TabHost tabs = (TabHost) view.findViewById(android.R.id.tabhost);

        // setup is required before adding tabs, because this TabHost comes from an inflated layout
        // rather than a TabActivity.
        tabs.setup();

    	tabs.getTabWidget().setDividerDrawable(R.drawable.tab_divider);

        TabBuilder tabBuilder = new TabBuilder(this);
        final int tabCount = tabBuilder.tabs.size();

        // Create a placeholder tabview for each tab
        TabHost.TabContentFactory factory = new TabHost.TabContentFactory() {
            public View createTabContent(String tag) {
                View viewPlaceholder = new View(ViewPagerWeeklyLeaderBoardFragmentContainer.this.getActivity().getApplicationContext());
                return viewPlaceholder;
            }
        };

        for (int i = 0; i < tabCount; ++i) {
        	// The label text doubles as the tab tag, so two tabs with the same label text would
        	// share a tag.
        	String tag = tabBuilder.textSource.getString(tabBuilder.tabs.get(i).getLabelId());
        	tabs.addTab(
                tabs.newTabSpec(tag).setIndicator(tag).setContent(factory));
        }

        // Only tab views that contain a standard title TextView get the dark text and top
        // background; other tab views keep their look.
        int tabDisplayCounter = tabs.getTabWidget().getChildCount();
        for(int i =0; i < tabDisplayCounter; i++) {
        	View tabView = tabs.getTabWidget().getChildAt(i);

        	if(tabView != null) {
        		TextView tv = (TextView) tabView.findViewById(android.R.id.title);
        		if(tv != null) {
        			tv.setTextColor(Color.parseColor("#111111"));
        		    tabView.setBackgroundResource(R.drawable.leaderboard_tab_background_top);
        		}
        	}
        }

        // Switching tabs changes the score metric shown by the current page.
        tabs.setOnTabChangedListener(
            new TabHost.OnTabChangeListener() {
                @Override
                public final void onTabChanged(String tag) {
                	int currentTab = tabs.getCurrentTab();

                	// The tab index is used directly as a LeaderboardTab ordinal, so the order of
                	// tabs from TabBuilder must match that enum's order; for example, tab 1 maps
                	// to LeaderboardTab.values()[1].
                	LeaderboardTab lt = LeaderboardTab.values()[currentTab];

                	scoreType = lt.getMetric();
                	((TrimmedWeeklyLeaderboardFragment) currentFragment()).setMetric(scoreType);
                }
            });

        // The host activity's intent can ask to open on the Local scope page, whose ordinal is
        // used as the page index.
        boolean showLocalOnLoad = getActivity()
                .getIntent()
                .getBooleanExtra(ViewPagerWeeklyLeaderboardsActivity.EXTRA_SHOW_LOCAL_ON_LOAD, false);

        if (showLocalOnLoad) {
            this.pager.setCurrentItem(LeaderboardScope.Local.ordinal());
        }

        String userKey = UserSession.getUserKey();

        // Tracked once per view creation with the starting metric and range; the scope comes from
        // the page shown, so it reflects the Local jump above.
        AnalyticsTracker.getInstance().trackLeaderboardView(scoreType.getTrackingName(), timeframe.getTrackingName(), LeaderboardScope.values()[pager.getCurrentItem()].getScopeType().getTrackingName(), String.valueOf(AppContext.getUserManager().lookupUserId(userKey)), AppContext.getUserManager().getCurrentUser());
        return view;
    }

    /**
     * The range is stored first so getTimeRange sees it, then it is pushed to the visible page.
     */
    public final void setTimeframe(TimeRange newTimeframe) {
        this.timeframe = newTimeframe;
        ((TrimmedWeeklyLeaderboardFragment) currentFragment()).setTimeRange(this.timeframe);
    }

    /**
     * Returns whatever adapter.getItem gives for the current pager position; pager and adapter are
     * null before onCreateView.
     */
    public final Fragment currentFragment() {
        return this.adapter.getItem(this.pager.getCurrentItem());
    }

    @Override
    public final boolean handleBackPressed() {
        boolean result = false;

        // Back moves one page left at a time, for example 2 to 1 to 0, and only page 0 falls
        // through to the default handling.
        if (this.pager.getCurrentItem() == 0) {
            result = super.handleBackPressed();
        } else {
            this.pager.setCurrentItem(this.pager.getCurrentItem() - 1);
            result = true;
        }

        return result;
    }

	@Override
	public final Metric getMetric()
	{
		return this.scoreType;
	}

	@Override
	public final TimeRange getTimeRange() {
		return this.timeframe;
	}

	/**
	 * The selected index reaches the visible page through its onDialogPositiveClick.
	 */
	@Override
	public final void onTabSelected(int index) {
		((TrimmedWeeklyLeaderboardFragment) currentFragment()).onDialogPositiveClick(index);
	}

    /**
     * The scroll position reaches the visible page through its onDialogNegativeClick.
     */
    @Override
    public final void onPageScrolled(int position) {
        ((TrimmedWeeklyLeaderboardFragment) currentFragment()).onDialogNegativeClick(position);
    }

	/**
	 * Toggles go to the visible page's opt-out handler with the same arguments.
	 */
	@Override
	public final void onDialogToggle(WFAlertDialogFragment dialog,
			int which, boolean isChecked) {
		((TrimmedWeeklyLeaderboardFragment) currentFragment()).onOptOutModalResult(dialog, which, isChecked);
	}

}
