package com.meldelix.words2.ui.main.leaderboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.meldelix.words2.leaderboard.Leaderboard;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;

/**
 * Rows of the leaderboard's language picker: each leaderboard shows its language name, and the
 * selected one shows the check mark. The rows are those of the localization spinner.
 */
public class LeaderboardSpinnerAdapter extends ArrayAdapter<Leaderboard> {
    private final ArrayList<Leaderboard> leaderboards;
    private Leaderboard selectedLeaderboard;

    public LeaderboardSpinnerAdapter(Context context, int resource, ArrayList<Leaderboard> leaderboards) {
        super(context, resource, leaderboards);
        this.leaderboards = leaderboards;
    }

    public void setSelectedLeaderboard(Leaderboard selectedLeaderboard) {
        this.selectedLeaderboard = selectedLeaderboard;
        notifyDataSetChanged();
    }

    /**
     * A position past the list selects nothing, so no row is checked.
     */
    public void onLanguageSelected(int position) {
        this.selectedLeaderboard = position < this.leaderboards.size() ? this.leaderboards.get(position) : null;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        if (itemView == null) {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.localization_spinner_language_selection, parent, false);
        }
        Leaderboard leaderboard = this.leaderboards.get(position);
        TextView itemText = itemView.findViewById(R.id.loc_spinner_item_textview);
        itemText.setText(leaderboard.getLocalizedLanguageName());
        itemView.findViewById(R.id.loc_spinner_right_aligned_image)
                .setVisibility(leaderboard == this.selectedLeaderboard ? View.VISIBLE : View.INVISIBLE);
        return itemView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
