/*
 * Feeds a ListView from a ContactsModel that the adapter only reads. Counts, rows, headers, labels
 * and selection all come from the model, which is asked with a flag that is true on the Left tab
 * and false on the Right. Searching goes through getFilter(): the model narrows itself, then the
 * list refreshes. Photos are read once per contact id into the avatars map. While
 * setScrolling(true) holds, rows use only what is already cached, and the owner later finds each
 * image view by its contact-id tag to fill in the rest. Taps on a row's check box go to the
 * InviteListener.
 */
package com.meldelix.words.ui.tango;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.toybox.contacts.Contact;
import com.meldelix.wfframework.ui.tango.PagerSide;
import com.meldelix.words.R;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The rows of WordsTangoInvitesView's list: the list of the current tab (Left: the friends who
 * play, Right: the contacts to invite) as the contacts model gives it, a header row per section.
 * Contact rows show the contact's photo from the device's address book (not loaded while the list
 * scrolls) and, on the Right tab, a check box of the selection.
 */
public class TangoInvitesAdapter extends BaseAdapter implements Filterable {

    private final Context context;
    /**
     * Keyed by contact id. A contact without a photo is stored as null, so containsKey prevents a
     * second address-book query for it. Entries are only ever added here, never removed.
     */
    private final Map<Long, Bitmap> avatars = new HashMap<Long, Bitmap>();
    private ContactsModel contactsModel;
    private InviteListener inviteListener;
    private PagerSide currentTab = PagerSide.Left;
    /**
     * Guarded by the adapter's lock, which getView also holds while it chooses between a cached
     * and a freshly loaded avatar.
     */
    private boolean scrolling;

    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Runs on the Filter's worker thread. A null constraint reaches the model as the empty
            // string.
            if (contactsModel != null) {
                contactsModel.filter(constraint == null ? "" : constraint.toString());
            }
            // Left empty because the rows are read back from the model, not from these results.
            return new FilterResults();
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread after filtering, so the list re-reads the now-narrowed
            // model.
            notifyDataSetChanged();
        }
    };

    public TangoInvitesAdapter(Context context) {
        this.context = context;
    }

    public void setContactsModel(ContactsModel contactsModel) {
        this.contactsModel = contactsModel;
    }

    public void setInviteListener(InviteListener inviteListener) {
        this.inviteListener = inviteListener;
    }

    public PagerSide getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(PagerSide tab) {
        // Only a real change refreshes the list; setting the same tab again just stores it.
        boolean changed = tab != currentTab;
        currentTab = tab;
        if (changed) {
            notifyDataSetChanged();
        }
    }

    /**
     * Synchronized so the flag cannot change in the middle of getView's avatar choice.
     */
    public synchronized void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    /**
     * The contact's photo from the address book, loaded once; null when the contact has none.
     */
    public Bitmap getAvatar(long contactId) {
        // Uses containsKey rather than a null check, because null is a cached answer too.
        if (avatars.containsKey(contactId)) {
            return avatars.get(contactId);
        }
        Bitmap avatar = null;
        Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
        InputStream stream = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), uri);
        if (stream != null) {
            avatar = BitmapFactory.decodeStream(stream);
            try {
                stream.close();
            } catch (java.io.IOException e) {
                // the photo is read already
            }
        }
        // Caches even a missing or undecodable photo, so later calls for this id skip the content
        // resolver.
        avatars.put(contactId, avatar);
        return avatar;
    }

    private boolean players() {
        return currentTab == PagerSide.Left;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public int getCount() {
        // The count includes the section header rows, since the same positions are tested with
        // isSectionHeader in getView and isEnabled.
        return contactsModel == null ? 0 : contactsModel.getCount(players());
    }

    @Override
    public Object getItem(int position) {
        return contactsModel == null ? null : contactsModel.getContact(position, players());
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when filtering or a tab switch moves rows.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types ensure a recycled header view is only handed back for a header and a cell
        // only for a cell. getView relies on this when it reuses convertView without checking its
        // layout.
        return 2;
    }

    /** 0 for a section header, 1 for a contact */
    @Override
    public int getItemViewType(int position) {
        return contactsModel.isSectionHeader(position, players()) ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        return !contactsModel.isSectionHeader(position, players());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        boolean players = players();
        // Headers bind only their title, and isEnabled makes them unclickable.
        if (contactsModel.isSectionHeader(position, players)) {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.wwf_tango_invites_divider, null);
            }
            ((TextView) convertView.findViewById(R.id.txt_tango_invites_section_title)).setText(contactsModel.getSectionTitle(position, players));
            return convertView;
        }
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.wwf_tango_invites_cell, null);
        }
        final Contact contact = contactsModel.getContact(position, players);
        TextView name = (TextView) convertView.findViewById(R.id.txt_tango_invites_name);
        TextView label = (TextView) convertView.findViewById(R.id.txt_tango_invites_label);
        ImageView avatar = (ImageView) convertView.findViewById(R.id.img_tango_invites_avatar);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.cb_tango_invites_selected);
        // Without a contact the cell is returned unbound, so a recycled view keeps whatever it
        // last showed.
        if (contact == null) {
            return convertView;
        }
        name.setText(contact.getName());
        label.setText(contactsModel.getLabel(contact.getId(), players));
        // The view finds these by tag: the avatar when the list stops scrolling, the check box
        // when a row is tapped.
        avatar.setTag(Long.valueOf(contact.getId()));
        synchronized (this) {
            // While scrolling, only cached photos are used, and null stands in for one not yet
            // loaded, so no address-book read stalls the scroll. When not scrolling, a missing
            // photo is loaded now.
            avatar.setImageBitmap(scrolling ? avatars.get(contact.getId()) : getAvatar(contact.getId()));
        }
        // For contact id 42 the tag is cb42.
        checkBox.setTag("cb" + contact.getId());
        // Players on the Left tab cannot be selected, so their box is hidden but still bound.
        checkBox.setVisibility(players ? View.GONE : View.VISIBLE);
        checkBox.setChecked(contactsModel.isSelected(contact.getId()));
        // The listener is replaced on every bind, so a recycled box always toggles the contact it
        // now shows; the checked state is set from the model again on the next bind.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inviteListener != null) {
                    inviteListener.onContactToggled(contact);
                }
            }
        });
        return convertView;
    }
}
