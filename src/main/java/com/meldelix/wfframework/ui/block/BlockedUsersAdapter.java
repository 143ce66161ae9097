/*
 * Keeps two lists: items, the full set, and shown, what the list view displays under the current
 * name filter. Every change of items goes through setItems, which reapplies the last published
 * constraint so the filter survives additions and removals. The Filter computes matches in
 * performFiltering, then swaps shown and stores the constraint in publishResults. Each user row's
 * button goes to the unblock listener if one is set, otherwise to the block listener.
 */
package com.meldelix.wfframework.ui.block;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.model.FacebookFriend;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The rows of the block screens: section headers and users, each user with a button that asks
 * to unblock (when a BlockedUserRowListener is set) or to block (when a BlockRequestListener is
 * set). The filter shows the users whose name holds the typed text.
 */
public class BlockedUsersAdapter extends BaseAdapter implements Filterable {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_USER = 1;

    protected final Context context;
    /** All items; the shown ones are the filtered ones. */
    private List<BlockedUserItem> items;
    /**
     * The same instance as items when no filter text is set. Otherwise it is a new list of the
     * matching users only, with headers dropped.
     */
    private List<BlockedUserItem> shown;
    /**
     * The last constraint the filter published. It is null until filtering has run, which means
     * show everything.
     */
    private CharSequence constraint;
    private BlockedUserRowListener rowListener;
    private BlockRequestListener blockListener;
    private Filter filter;

    public BlockedUsersAdapter(Context context, List<BlockedUserItem> items) {
        this.context = context;
        this.items = items;
        // Keeps the caller's list itself, not a copy, and starts with no filter.
        this.shown = items;
    }

    /**
     * Overloaded by parameter type, so passing a null literal needs a cast to pick one of the two.
     */
    public void setListener(BlockedUserRowListener listener) {
        this.rowListener = listener;
    }

    public void setListener(BlockRequestListener listener) {
        this.blockListener = listener;
    }

    public List<BlockedUserItem> getItems() {
        return items;
    }

    public void setItems(List<BlockedUserItem> items) {
        this.items = items;
        applyFilter();
    }

    public void resetItems() {
        // Empties both lists through setItems, which also notifies the view.
        setItems(new ArrayList<BlockedUserItem>());
    }

    /**
     * Whether any row shows.
     */
    public boolean hasItems() {
        // Counts shown rows, so it is false when a filter matches nobody even though items is not
        // empty. With no filter, headers count as rows.
        return !shown.isEmpty();
    }

    /**
     * Adds a user found by a search, unless the list has the user already.
     */
    public void addUser(FacebookFriend user) {
        // Checks for duplicates by id over all items, not just the shown ones, so a user hidden by
        // the filter is not added twice.
        for (BlockedUserItem item : items) {
            if (!item.isHeader() && item.getUser().getId() == user.getId()) {
                return;
            }
        }
        // Copies instead of adding in place, so this method never modifies the list that was
        // handed to the constructor or to setItems.
        List<BlockedUserItem> newItems = new ArrayList<BlockedUserItem>(items);
        newItems.add(new BlockedUserItem(user));
        setItems(newItems);
    }

    /**
     * Takes the users who are blocked now off the list.
     */
    public void refresh() {
        List<BlockedUserItem> kept = new ArrayList<BlockedUserItem>(items.size());
        for (BlockedUserItem item : items) {
            // Headers are always kept, even when every user under them is removed.
            if (item.isHeader() || !BlockManager.getInstance().isBlocked(item.getUser().getId())) {
                kept.add(item);
            }
        }
        setItems(kept);
    }

    private void applyFilter() {
        // Runs synchronously with the stored constraint, so shown is current as soon as setItems
        // returns.
        shown = filterItems(items, constraint);
        notifyDataSetChanged();
    }

    private static List<BlockedUserItem> filterItems(List<BlockedUserItem> items, CharSequence constraint) {
        // With no text, the same list comes back, headers included; with any text, only users come
        // back, without headers. Example: items [header "Friends", Ann, Bob] with "an" gives
        // [Ann].
        if (constraint == null || constraint.length() == 0) {
            return items;
        }
        // Both sides are lower-cased with the device locale, so matching ignores case.
        String query = constraint.toString().toLowerCase(Locale.getDefault());
        List<BlockedUserItem> result = new ArrayList<BlockedUserItem>();
        for (BlockedUserItem item : items) {
            if (!item.isHeader()) {
                String name = item.getUser().getDisplayName();
                // A user with a null display name never matches a non-empty query.
                if (name != null && name.toLowerCase(Locale.getDefault()).contains(query)) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    @Override
    public Filter getFilter() {
        // Created once on first use and reused, so all callers share one Filter.
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    // Filters the current items; the result only shows once publishResults runs.
                    List<BlockedUserItem> list = filterItems(items, constraint);
                    results.values = list;
                    results.count = list.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Storing the constraint here lets later setItems calls reapply the same
                    // filter.
                    BlockedUsersAdapter.this.constraint = constraint;
                    shown = (List<BlockedUserItem>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public BlockedUserItem getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the filter changes; they are not user ids.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two TYPE_ constants, so a recycled view always has the layout of its row
        // type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).isHeader() ? TYPE_HEADER : TYPE_USER;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows cannot be clicked or selected.
        return !getItem(position).isHeader();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BlockedUserItem item = getItem(position);
        LayoutInflater inflater = LayoutInflater.from(context);
        if (item.isHeader()) {
            // The list recycles views only within a view type, so a header row's convertView is
            // always a header layout.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.wffwk_blocked_user_header, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.blocked_user_header)).setText(item.getHeader());
            return convertView;
        }

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.wffwk_blocked_user_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.blocked_user_name)).setText(item.getUser().getDisplayName());
        Button action = (Button) convertView.findViewById(R.id.blocked_user_action);
        // Shows the unblock label when a row listener is set, otherwise the block label, matching
        // the click routing below.
        action.setText(rowListener != null ? R.string.blocked_user_unblock : R.string.block_users_button);
        // A new click listener is set on every bind, so a recycled button acts on the current
        // row's user.
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listeners are read at click time, so setting one after the rows are drawn
                // still routes the click. With neither set, the click does nothing.
                if (rowListener != null) {
                    rowListener.onUnblockRequested(item.getUser());
                } else if (blockListener != null) {
                    blockListener.onBlockRequested(item.getUser());
                }
            }
        });
        return convertView;
    }
}
