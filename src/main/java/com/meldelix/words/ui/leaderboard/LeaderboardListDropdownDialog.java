/*
 * Shows a non-cancelable dialog listing leaderboard timelines, placed at a screen offset and
 * filtered by flags from the fragment arguments. onCreateDialog reads the arguments, builds the
 * item list and hands it to a TimelineAdapter with selectedIndex. The fields adapter, items,
 * listView and selectedIndex are package-private so the item click listener can mark the clicked
 * timeline as selected. After a 100 ms delay, the listener reports the timeline through the
 * dialog's callback and dismisses the dialog.
 */
package com.meldelix.words.ui.leaderboard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.meldelix.wfframework.ui.dialog.WFAlertDialogFragment;
import com.meldelix.words.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Alert that pops the leaderboard timeline list (This Week, Last Week, All Time).
 */
public class LeaderboardListDropdownDialog extends WFAlertDialogFragment {

    TimelineAdapter adapter;
    /**
     * The same list object goes to the adapter, so a clicked list position indexes into it
     * directly.
     */
    List<LeaderboardTimeline> items;
    ListView listView;
    int selectedIndex;
    /**
     * Built at field initialization with this dialog, so it exists before onCreateDialog attaches
     * it to the list.
     */
    private AdapterView.OnItemClickListener itemClickListener = new LeaderboardListDropdownDialogItemClickListener(this);

    private int positionX;
    private int positionY;

    private boolean showAllTime = true;
    private boolean showThisWeek = true;
    private boolean showLastWeek = true;

    @Override
    protected final int getDialogTheme() {
        return R.style.wffwk_alert_dialog_theme;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // use a custom view
        View customView = ((LayoutInflater)
                            getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                               R.layout.leaderboard_timeline_selector, null);

        // seed parameters from bundle arguments
        Bundle args = getArguments();
        // Without arguments, selectedIndex and both offsets stay 0 and all three timelines are
        // shown.
        if (args != null) {
            setDialogId(args.getInt("dialog_id"));
            selectedIndex = args.getInt("currently_selected_item");

            // where the dialog is placed on screen
            positionX = args.getInt("dialog_position_x");
            positionY = args.getInt("dialog_position_y");
            // Each flag defaults to true when its key is absent.
            showAllTime = args.getBoolean("dialog_show_all_time", true);
            showThisWeek = args.getBoolean("dialog_show_this_week", true);
            showLastWeek = args.getBoolean("dialog_show_last_week", true);
        }

        // configure the internal listview adapter
        listView = (ListView) customView.findViewById(R.id.list_timeline_selector);
        adapter = new TimelineAdapter(getActivity(), buildItems(), selectedIndex);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);

        // create the dialog
        Dialog dialog = new Dialog(getActivity(), R.style.wffwk_alert_dialog_theme);
        dialog.setContentView(customView);
        // Back presses do not close it; it stays open until dismissed from code, as the selection
        // callback does.
        dialog.setCancelable(false);

        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        // With TOP|LEFT gravity, x and y are offsets from the top-left corner of the screen area,
        // so positionX and positionY place the dialog's corner there.
        wmlp.gravity = Gravity.TOP | Gravity.LEFT;
        wmlp.x = positionX;
        wmlp.y = positionY;

        return dialog;
    }

    /**
     * Order is This Week, Last Week, All Time, with hidden entries skipped.
     */
    private List<LeaderboardTimeline> buildItems() {
        items = new ArrayList<LeaderboardTimeline>();

        if (showThisWeek) {
            items.add(LeaderboardTimeline.ThisWeek);
        }

        if (showLastWeek) {
            items.add(LeaderboardTimeline.LastWeek);
        }

        if (showAllTime) {
            items.add(LeaderboardTimeline.AllTime);
        }

        int count = items.size();

        if (count == 0) {
            return null;
        }

        // Only rows strictly between the first and last get the middle background: with 3 items
        // only index 1 does, with 2 the loop is skipped, and with 1 item the first and last calls
        // hit the same entry, so the last background wins.
        for (int i = 1; i < count - 1; i++) {
            items.get(i).setBackgroundRes(R.drawable.leaderboard_selector_item_states_middle);
        }

        items.get(0).setBackgroundRes(R.drawable.leaderboard_selector_item_states_first);
        items.get(items.size() - 1).setBackgroundRes(R.drawable.leaderboard_selector_item_states_last);

        return items;
    }
}
