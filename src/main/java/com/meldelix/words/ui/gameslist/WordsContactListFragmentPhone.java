/*
 * Builds the phone contact list screen from the shared contact-list layout. The fragment serves as
 * both the contact source and the selection listener, the back button closes it with false, and
 * contacts are loaded at once.
 */
package com.meldelix.words.ui.gameslist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.meldelix.wfframework.ui.gameslist.ContactListFragment;
import com.meldelix.wfframework.ui.gameslist.ContactListView;
import com.meldelix.words.R;

public class WordsContactListFragmentPhone extends ContactListFragment {
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The layout is inflated with no parent, and the fragment returns the view for its host to
      // attach.
      View rootView = inflater.inflate(R.layout.wffwk_contact_list_fragment, (ViewGroup)null);
      ContactListView contactListView = (ContactListView)rootView.findViewById(R.id.contact_list_view);
      contactListView.setContactSource(this);
      contactListView.setSelectionListener(this);
      ImageButton backButton = (ImageButton)contactListView.findViewById(R.id.contactlist_header_button_back);
      backButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            WordsContactListFragmentPhone.this.close(false);
         }
      });
      // Contacts are reloaded only after the source is set, so the view has something to read
      // from.
      contactListView.reloadContacts();
      return rootView;
   }

   @Override
   public final boolean hasBackButton() {
      // Always true, which marks this phone variant as one that shows a back button.
      return true;
   }
}
