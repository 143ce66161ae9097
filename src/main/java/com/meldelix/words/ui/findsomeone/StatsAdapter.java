/*
 * Holds no user list of its own: the count and each row's player are read from the RivalItem on
 * every call, so calling setUserSource, which notifies, is how the list changes. With three
 * suggested players getCount is 4 and row 2 shows getUser(1). Without a source only the header row
 * shows.
 */
package com.meldelix.words.ui.findsomeone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.meldelix.words.R;
import com.meldelix.words.model.SuggestedUser;

/**
 * The rows of the find-someone list: a header row first (its refresh button asks for new
 * suggestions, its info button for the tooltip; both go to the StatsView), then one row per
 * suggested player of the user source, in its order, with the player's name and why the player
 * is suggested. So row n shows the user source's player n - 1.
 */
public class StatsAdapter extends BaseAdapter {

    private static final int ROW_HEADER = 0;
    private static final int ROW_USER = 1;

    private final Context context;
    /**
     * May be unset, in which case the header buttons do nothing. The listeners read this field
     * when clicked, so a StatsView set after binding still receives them.
     */
    private StatsView statsView;
    private RivalItem userSource;

    public StatsAdapter(Context context) {
        this.context = context;
    }

    public void setStatsView(StatsView statsView) {
        this.statsView = statsView;
    }

    public void setUserSource(RivalItem userSource) {
        this.userSource = userSource;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return 1 + (userSource != null ? userSource.getUserCount() : 0);
    }

    @Override
    public SuggestedUser getItem(int position) {
        // Row 0 and a missing source give null, which getView shows as empty text with the source
        // line hidden.
        return position > 0 && userSource != null ? userSource.getUser(position - 1) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ROW_HEADER : ROW_USER;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Both row kinds share one layout, so any recycled row can be rebound. Every bind
        // therefore sets the visibility of all four views, since the row may last have shown the
        // other kind.
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.wwf_find_someone_row, parent, false);
        }
        TextView name = (TextView) row.findViewById(R.id.find_someone_row_name);
        TextView source = (TextView) row.findViewById(R.id.find_someone_row_source);
        Button refresh = (Button) row.findViewById(R.id.find_someone_row_refresh);
        Button info = (Button) row.findViewById(R.id.find_someone_row_info);

        if (position == 0) {
            name.setText(R.string.find_someone_header);
            source.setVisibility(View.GONE);
            refresh.setVisibility(View.VISIBLE);
            info.setVisibility(View.VISIBLE);
            // New listeners are attached on each bind of the header, replacing any earlier ones.
            refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (statsView != null) {
                        statsView.onRefreshRequested();
                    }
                }
            });
            info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (statsView != null) {
                        statsView.onTooltipRequested(view);
                    }
                }
            });
        } else {
            SuggestedUser user = getItem(position);
            name.setText(user != null ? user.getDisplayName() : null);
            source.setText(user != null ? user.getSource() : null);
            // The source line is hidden when the player has no source text.
            source.setVisibility(user != null && user.getSource() != null ? View.VISIBLE : View.GONE);
            refresh.setVisibility(View.GONE);
            info.setVisibility(View.GONE);
        }
        return row;
    }
}
