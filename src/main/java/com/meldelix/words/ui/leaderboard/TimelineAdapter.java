/*
 * The list is kept by reference and its order is the row order. Selection compares each item's
 * enum ordinal to selectedIndex, so the index is an ordinal rather than a row position: with the
 * list [LastWeek, AllTime] and selectedIndex 1, row 0 is selected. setSelectedIndex does not
 * refresh the list, so rows show the new value only when they are next bound.
 */
package com.meldelix.words.ui.leaderboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

// The rows of the leaderboard time selector: each period's label on the background the dialog
// gave it; the selected period (by LeaderboardTimeline ordinal) shows as selected. A null list
// shows no rows.
public class TimelineAdapter extends BaseAdapter {

    private final Context context;
    private final List<LeaderboardTimeline> items;
    private int selectedIndex;

    public TimelineAdapter(Context context, List<LeaderboardTimeline> items, int selectedIndex) {
        this.context = context;
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem is never reached with it.
        return items == null ? 0 : items.size();
    }

    @Override
    public LeaderboardTimeline getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a recycled TextView is reused; any other view is replaced by a new TextView.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        LeaderboardTimeline item = getItem(position);
        row.setText(item.getLabel());
        // A zero background keeps whatever background the recycled row already had.
        if (item.getBackgroundRes() != 0) {
            row.setBackgroundResource(item.getBackgroundRes());
        }
        row.setSelected(item.ordinal() == selectedIndex);
        return row;
    }
}
