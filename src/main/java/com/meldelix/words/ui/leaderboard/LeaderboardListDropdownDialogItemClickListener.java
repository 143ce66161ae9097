package com.meldelix.words.ui.leaderboard;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listener for the leaderboard this week/last week/all time item dropdown
 */
final class LeaderboardListDropdownDialogItemClickListener implements AdapterView.OnItemClickListener {
    final LeaderboardListDropdownDialog dialog;

    /**
     * Constructor that stores the leaderboard week dialog
     *
     * @param newDialog Leaderboard list dropdown dialog with. This week, last week and all times options
     */
    LeaderboardListDropdownDialogItemClickListener(LeaderboardListDropdownDialog newDialog) {
        this.dialog = newDialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the filtered items list, so it is turned into an enum ordinal
        // before being stored.
        LeaderboardTimeline timeline = dialog.items.get(position);
        dialog.selectedIndex = timeline.ordinal();
        dialog.adapter.setSelectedIndex(dialog.selectedIndex);
        dialog.adapter.notifyDataSetChanged();

        // The close is delayed by 100 ms so the refreshed highlight has a chance to draw first.
        dialog.listView.postDelayed(new SelectionCallback(this,
                                    timeline), 100);
    }


}
