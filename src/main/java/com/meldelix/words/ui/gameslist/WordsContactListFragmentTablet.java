/*
 * Tablet version of the contact-list fragment. It casts the inflated contact_list_view to
 * WordsContactListViewTablet, so the tablet layout must provide that class, and it wires the
 * fragment as source and listener before refreshing.
 */
package com.meldelix.words.ui.gameslist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.wfframework.ui.gameslist.ContactListFragment;
import com.meldelix.words.R;

public class WordsContactListFragmentTablet extends ContactListFragment {
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View rootView = inflater.inflate(R.layout.wffwk_contact_list_fragment, (ViewGroup)null);
      WordsContactListViewTablet contactListView = (WordsContactListViewTablet)rootView.findViewById(R.id.contact_list_view);
      contactListView.setContactSource(this);
      contactListView.setSelectionListener(this);
      // refresh only tells the adapter its data changed, so the list is rebuilt from the source
      // just set.
      contactListView.refresh();
      return rootView;
   }
}
