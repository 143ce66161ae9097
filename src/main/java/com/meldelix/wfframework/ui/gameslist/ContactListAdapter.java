/*
 * Feeds a ListView with rows from a ContactListViewDataSource: divider rows that show a letter,
 * contact rows that show a name, or a single placeholder row when the source reports zero
 * contacts. Dividers and contacts are bound through small holder objects cached on each row, and
 * each of the three row kinds has its own view type so recycled rows come back with the matching
 * holder. The data source must be set before the list asks for views: getCount returns 0 while it
 * is null, but getView, getItemViewType and isEnabled read it without a check.
 */
package com.meldelix.wfframework.ui.gameslist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldelix.toybox.contacts.Contact;
import com.meldelix.wfframework.R;

public class ContactListAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Every position is interpreted through this source, and setDataSource does not notify the
     * list, so the caller must refresh the list after replacing it.
     */
    private ContactListView.ContactListViewDataSource mDataSource;

    public ContactListAdapter(Context context) {
        this.mContext = context;
    }

    public ContactListView.ContactListViewDataSource getDataSource() {
        return this.mDataSource;
    }

    public void setDataSource(ContactListView.ContactListViewDataSource dataSource) {
        this.mDataSource = dataSource;
    }

    @Override
    public int getCount() {
        if (this.mDataSource == null) {
            return 0;
        }

        int itemCount = mDataSource.getContactItemCount();
        // Returning 1 here is what lets getView draw the placeholder at position 0.
        if (itemCount == 0) {
            // No contacts but display one empty cell.
            return 1;
        }
        return itemCount;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With no contacts the placeholder layout is inflated fresh on every call and convertView
        // is ignored, so that row never gets a holder.
        final boolean noContacts = mDataSource.getContactItemCount() == 0;

        if (noContacts) {
            convertView = View.inflate(mContext, R.layout.wffwk_no_contacts_cell, null);
        } else {
            // Only a newly inflated row gets a holder; a recycled row keeps the holder from its
            // first binding, which matches because getItemViewType puts dividers and contacts in
            // separate recycle pools.
            if (convertView == null) {
                convertView = View.inflate(mContext, mDataSource.isDivider(position) ?
                        R.layout.wffwk_contacts_divider : R.layout.wffwk_contacts_cell, null);

                if (mDataSource.isDivider(position)) {
                    DividerViewHolder viewHolder = new DividerViewHolder();
                    viewHolder.letterText = (TextView)convertView.findViewById(R.id.text_divider);
                    // The holder is stored under the R.integer.tag_view_holder key rather than the
                    // plain tag, and both holder types use that same key.
                    convertView.setTag(R.integer.tag_view_holder, viewHolder);
                } else {
                    ContactViewHolder viewHolder = new ContactViewHolder();
                    viewHolder.nameText = (TextView)convertView.findViewById(R.id.text_name);
                    convertView.setTag(R.integer.tag_view_holder, viewHolder);
                }
            }

            if (mDataSource.isDivider(position)) {
                String letter = mDataSource.getDividerName(position);

                DividerViewHolder viewHolder = (DividerViewHolder)convertView.getTag(R.integer.tag_view_holder);

                // The null checks leave the row unbound if its layout lacks the expected text
                // view.
                if (viewHolder.letterText != null) {
                    viewHolder.letterText.setText(letter);
                }
            } else {
                ContactViewHolder viewHolder = (ContactViewHolder)convertView.getTag(R.integer.tag_view_holder);
                if (viewHolder.nameText != null) {
                    Contact contact = mDataSource.getContact(position);
                    viewHolder.nameText.setText(contact.getContactName());
                }
            }
        }

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Return 3 because there are 3 type:
        // 1. Divider
        // 2. Contact cell and
        // 3. No contact
        return 3;
    }

    /**
     * Example: if position 0 is a divider and position 1 a contact, they give 0 and 1; with zero
     * contacts every position gives 2. Every value stays below the 3 from getViewTypeCount, as
     * ListView requires.
     */
    @Override
    public int getItemViewType(int position) {
        // 2 for the "no contacts" cell, 0 for a divider, 1 for a contact.
        return mDataSource.getContactItemCount() == 0 ? 2 : (mDataSource.isDivider(position) ? 0 : 1);
    }

    @Override
    public boolean isEnabled(int position) {
        // Only contact rows can be clicked; dividers and the placeholder report disabled.
        return mDataSource.getContactItemCount() == 0 ? false : !mDataSource.isDivider(position);
    }

    /**
     * Caches the looked-up text view so rebinding a recycled row skips findViewById.
     */
    private static class DividerViewHolder {
        TextView letterText;
    }

    private static class ContactViewHolder {
        TextView nameText;
    }
}
