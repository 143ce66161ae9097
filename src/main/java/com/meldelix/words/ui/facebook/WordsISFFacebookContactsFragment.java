/*
 * Phone variant of the ISF Facebook contacts fragment. It keeps the data and selection logic
 * inherited from the tablet fragment but shows them in a WordsFacebookContactsView. The fragment
 * is both that view's data source and its selection listener, and the view is refreshed once on
 * creation. It also tracks share clicks before starting the inherited share flow, and it supplies
 * a loading dialog for the Facebook refresh.
 */
package com.meldelix.words.ui.facebook;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.ui.dialog.WFProgressDialogFragment;
import com.meldelix.wfframework.ui.facebook.ContactsArgument;
import com.meldelix.wfframework.ui.facebook.ContactsDialog;
import com.meldelix.words.R;

public class WordsISFFacebookContactsFragment extends WordsISFFacebookContactsFragmentTablet 
  implements ContactsFragmentContract {

    private WordsFacebookContactsView contactsView2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
      View v = inflater.inflate(R.layout.wffwk_facebook_contacts_fragment, container, false);
      contactsView2 = (WordsFacebookContactsView)v.findViewById(R.id.facebook_contacts_view);
      contactsView2.setSource(this);
      contactsView2.setListener(this);
      contactsView2.refresh();
      
      // Only the presence of the ShowInvite key matters; its value is never read.
      if (getArguments() != null && getArguments().containsKey(ContactsArgument.ShowInvite.name())) {
        contactsView2.selectRightTab();
      }
      return v;
    }
 
  
  @Override
  protected final void refreshView() {
    // contactsView2 is set only in onCreateView, so refreshes that come before the view exists are
    // skipped.
    if (contactsView2 != null) {
      contactsView2.refresh();
    }
  }
  
  @Override
  public final void refreshContacts() {
    notifyHostState(false);
  }

  @Override
  public final void pauseSession() {
    ToyboxServices.getTracker().track("flows", "game_creation", "share", "clicked", null, "1", null);
    super.startShare();
  }
  
  @Override
  public final DialogFragment createDialog(int id) {
    // Dialog ids are ContactsDialog ordinals. Only RefreshFacebook gets a progress dialog with the
    // loading-friends text; any other id goes to the superclass.
    if (id == ContactsDialog.RefreshFacebook.ordinal()) {
      return WFProgressDialogFragment.newInstance(id, getHostContext().getString(R.string.txt_loading_facebook_friends), true);
    } else {
      return super.createDialog(id);
    }
  }

}
