/*
 * Keeps no rows of its own: count, items and text are read from the ContactsViewContract each
 * time, for whichever tab is set. Changing the source or the tab therefore only needs a notify.
 * The two row kinds use different layouts and are told apart by getItemViewType, so a recycled
 * view always matches its row's kind. The flinging flag is only stored and read here.
 */
package com.meldelix.words.ui.facebook;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.meldelix.toybox.social.SocialUser;
import com.meldelix.words.R;

/**
 * The rows of the Facebook contacts view's list for its current tab (Left is the primary tab), as
 * the view's contract gives them: a row without a user is a section header, the others show the
 * friend's name and whether the friend is checked.
 */
public class ContactsAdapter extends BaseAdapter {

    /**
     * Null until setDataSource is called. getCount then gives 0, so the list never asks getView
     * for rows while there is no source.
     */
    private ContactsViewContract dataSource;
    private TabSide tab = TabSide.Left;
    private boolean flinging;

    public void setDataSource(ContactsViewContract dataSource) {
        this.dataSource = dataSource;
        notifyDataSetChanged();
    }

    public TabSide getTab() {
        return tab;
    }

    public void setTab(TabSide tab) {
        // Setting the tab already shown skips the refresh.
        boolean changed = tab != this.tab;
        this.tab = tab;
        if (changed) {
            notifyDataSetChanged();
        }
    }

    public boolean isPrimaryTab() {
        return tab == TabSide.Left;
    }

    /** Reads the rows again from the data source */
    public void rebuild() {
        notifyDataSetChanged();
    }

    /**
     * Both accessors lock the adapter, so the flag can be set and read from different threads.
     */
    public synchronized void setFlinging(boolean flinging) {
        this.flinging = flinging;
    }

    public synchronized boolean isFlinging() {
        return flinging;
    }

    @Override
    public int getCount() {
        return dataSource == null ? 0 : dataSource.getCount(isPrimaryTab());
    }

    @Override
    public Object getItem(int position) {
        return dataSource == null ? null : dataSource.getItem(position, isPrimaryTab());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // There are two layouts, the divider and the friend row. The list keeps a separate recycle
        // pool for each, so getView never gets a divider to fill as a friend.
        return 2;
    }

    /** 0 for a section header, 1 for a friend */
    @Override
    public int getItemViewType(int position) {
        return getItem(position) == null ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        // Headers, and users the source marks unselectable, don't respond to taps.
        SocialUser user = (SocialUser) getItem(position);
        return user != null && dataSource.isItemSelectable(user);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        boolean primary = isPrimaryTab();
        // The source is called directly here. Because getCount is 0 without a source, this line
        // never runs with a null one.
        SocialUser user = dataSource.getItem(position, primary);
        if (user == null) {
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.wffwk_facebook_contacts_divider, null);
            }
            ((TextView) convertView.findViewById(R.id.text_facebook_divider)).setText(dataSource.getSectionTitle(position, primary));
            return convertView;
        }
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.wwf_facebook_contacts_row, null);
        }
        ((TextView) convertView.findViewById(R.id.text_name)).setText(dataSource.getItemName(position, primary));
        ((CheckBox) convertView.findViewById(R.id.cb_facebook_contact_checked)).setChecked(dataSource.isItemChecked(position, primary));
        return convertView;
    }
}
