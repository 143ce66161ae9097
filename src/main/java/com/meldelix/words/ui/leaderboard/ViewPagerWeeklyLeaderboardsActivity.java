/*
 * Leaderboard activity that hosts the weekly view-pager container and adds a time-range menu. The
 * time action opens a popup whose this-week, last-week and all-time items are checked to match the
 * container's current range. a(MenuItem) maps those three items to setTimeframe on the hosted
 * container. The home action finishes the activity, and creation plays a slide-from-right
 * transition.
 */
package com.meldelix.words.ui.leaderboard;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.words.R;

public class ViewPagerWeeklyLeaderboardsActivity
extends LeaderboardActivity
implements android.support.v7.widget.c
{
    /**
     * Key of the boolean intent extra the container reads to open on the Local scope page; when it
     * is absent, the container reads false.
     */
    public static String EXTRA_SHOW_LOCAL_ON_LOAD = "SHOW_LOCAL_LEADERBOARDS_ON_LOAD";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which has already set the layout and attached the container.
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    protected final BaseFragment getFragment() {
        return new ViewPagerWeeklyLeaderBoardFragmentContainer();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.leaderboard, menu);
        MenuItem item = menu.findItem(R.id.action_select_time);
        item.setIcon(R.drawable.actionbar_icon_clock);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            result = true;
        } else if (id == R.id.action_select_time) {
            View menuItemView = this.findViewById(R.id.action_select_time);
            android.support.v7.widget.a_2 popup = new android.support.v7.widget.a_2(this, menuItemView);
            popup.b();
            Menu menu = popup.a();
            // The hosted fragment is cast to the container, matching what getFragment creates.
            TimeRange selectedTimeRange = ((ViewPagerWeeklyLeaderBoardFragmentContainer)this.getHostedFragment()).getTimeRange();

            MenuItem item1 = menu.findItem(R.id.leaderboard_time_this_week);
            MenuItem item2 = menu.findItem(R.id.leaderboard_time_last_week);
            MenuItem item3 = menu.findItem(R.id.leaderboard_time_all_time);

            // All three are cleared first, so afterwards exactly one is checked for ThisWeek,
            // LastWeek or AllTime, and none for any other value.
            item1.setChecked(false);
            item2.setChecked(false);
            item3.setChecked(false);

            switch(selectedTimeRange)
            {
                case ThisWeek:
                    item1.setChecked(true);
                    break;
                case LastWeek:
                    item2.setChecked(true);
                    break;
                case AllTime:
                    item3.setChecked(true);
                    break;
                default:
                    break;
            }

            popup.a(this);
            popup.c();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }


        return result;
    }

    @Override
    public final boolean a(MenuItem item) {
        // Any other item returns false, so it is not reported as handled.
        boolean result = false;

        int id = item.getItemId();
        if (id == R.id.leaderboard_time_this_week) {
            ((ViewPagerWeeklyLeaderBoardFragmentContainer)this.getHostedFragment()).setTimeframe(TimeRange.ThisWeek);
            result = true;
        }
        else if (id == R.id.leaderboard_time_last_week) {
            ((ViewPagerWeeklyLeaderBoardFragmentContainer)this.getHostedFragment()).setTimeframe(TimeRange.LastWeek);
            result = true;
        }
        else if (id == R.id.leaderboard_time_all_time) {
            ((ViewPagerWeeklyLeaderBoardFragmentContainer)this.getHostedFragment()).setTimeframe(TimeRange.AllTime);
            result = true;
        }

        return result;
    }
}
