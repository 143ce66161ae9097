/*
 * Contacts fragment that inflates the shared contacts layout and drives
 * WordsFacebookContactsViewTablet. It passes itself to the view as both source and selection
 * listener, refreshes the list when asked and when paused, and opens on the right tab when the
 * arguments contain ShowRight.
 */
package com.meldelix.words.ui.facebook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.wfframework.ui.facebook.ContactsArgument;
import com.meldelix.wfframework.ui.facebook.ContactsSource;
import com.meldelix.wfframework.ui.facebook.FacebookContactsFragment;
import com.meldelix.words.R;

public class WordsFacebookContactsFragmentTablet extends FacebookContactsFragment implements ContactSelectionListener{
    private WordsFacebookContactsViewTablet contactsView;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View root = inflater.inflate(R.layout.wffwk_facebook_contacts_fragment, container, false);
        this.contactsView = (WordsFacebookContactsViewTablet) root.findViewById(R.id.facebook_contacts_view);
        this.contactsView.setSource((ContactsSource) this);
        this.contactsView.setListener(this);
        this.contactsView.refresh();
        // Only the key's presence is checked, and it is a different key from the phone fragment's
        // ShowInvite.
        if (this.getArguments() != null && this.getArguments().containsKey(ContactsArgument.ShowRight.name())) {
            this.contactsView.selectRightTab();
        }

        return root;
    }

    @Override
    protected void refreshView(){
        // Does nothing before onCreateView has set the view.
        if (this.contactsView != null) {
            this.contactsView.refresh();
        }
    }

    @Override
    public void onPause () {
        super.onPause();
        if (this.contactsView != null) {
            this.contactsView.refreshAdapter();
        }
    }

} // end class WordsFacebookContactsFragmentTablet
