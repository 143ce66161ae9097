/*
 * Filters the adapter's contacts by a case-insensitive substring match on display name or
 * username. performFiltering always searches allContacts, never the current filtered list, so
 * narrowing and widening a query both start from the full set. publishResults then installs the
 * result as the adapter's displayed contacts and refreshes, which also rebuilds section headers.
 */
package com.meldelix.words2.ui.ftuev3;

import com.meldelix.words2.ftuev3.ui.Words2Contact;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.Locale;

final class FTUEV3FriendsListAdapter$3 extends Filter
{
    final FTUEV3FriendsListAdapter adapter;
    
    FTUEV3FriendsListAdapter$3(final FTUEV3FriendsListAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    @SuppressWarnings("unchecked")
    protected final void publishResults(final CharSequence charSequence, final FilterResults filterResults) {
        // An empty or null query publishes allContacts itself, so contacts and allContacts then
        // refer to the same list.
        this.adapter.contacts = (ArrayList<Words2Contact>)filterResults.values;
        this.adapter.notifyDataSetChanged();
    }
    
    @Override
    protected final FilterResults performFiltering(final CharSequence charSequence) {
        final FilterResults filterResults = new FilterResults();
        if (charSequence != null) {
            if (charSequence.length() != 0) {
                final ArrayList<Words2Contact> values = new ArrayList<Words2Contact>();
                // Both sides are lowercased with the same fixed locale, so a match does not depend
                // on the device language.
                final CharSequence lowerCase = charSequence.toString().toLowerCase(Locale.ENGLISH);
                if (this.adapter.showSmartMatchCell) {
                    // The pinned first entry is kept even when no contact matches the query.
                    values.add(this.adapter.allContacts.get(0));
                }
                // The smart match cell and the search cell are kept outside the filtering
                for (int i = this.adapter.showSmartMatchCell ? 1 : 0; i < this.adapter.allContacts.size() - (this.adapter.showSearchCell ? 1 : 0); ++i) {
                    final String displayName = this.adapter.allContacts.get(i).getDisplayName();
                    final String username = this.adapter.allContacts.get(i).getUsername();
                    // Each test skips entries already added, so a contact that matches on both
                    // fields appears once; for example, query "an" against name "Anna" and
                    // username "annab" adds Anna once.
                    if (displayName.toLowerCase(Locale.ENGLISH).contains(lowerCase.toString()) && !values.contains(this.adapter.allContacts.get(i))) {
                        values.add(this.adapter.allContacts.get(i));
                    }
                    if (username.toLowerCase(Locale.ENGLISH).contains(lowerCase.toString()) && !values.contains(this.adapter.allContacts.get(i))) {
                        values.add(this.adapter.allContacts.get(i));
                    }
                }
                // The last entry of allContacts is appended after the matches, so it always ends
                // the filtered list.
                if (this.adapter.showSearchCell) {
                    values.add(this.adapter.allContacts.get(this.adapter.allContacts.size() - 1));
                }
                filterResults.count = values.size();
                filterResults.values = values;
            }
            else {
                filterResults.values = this.adapter.allContacts;
                filterResults.count = this.adapter.allContacts.size();
            }
        }
        else {
            filterResults.values = this.adapter.allContacts;
            filterResults.count = this.adapter.allContacts.size();
        }
        return filterResults;
    }
}
