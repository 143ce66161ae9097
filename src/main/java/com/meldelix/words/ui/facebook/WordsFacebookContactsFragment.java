/*
 * Phone contacts screen that puts WordsFacebookContactsView in place of the tablet view. It passes
 * itself to the view as the contacts source and as the listener for tab clicks, back and share.
 * When the arguments contain ShowInvite, it opens on the right tab. Back tells the host the
 * contacts state, share logs the click and opens the share options, and the Facebook refresh
 * dialog becomes a progress dialog.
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
import com.meldelix.wfframework.ui.facebook.ContactsSource;
import com.meldelix.words.R;

public class WordsFacebookContactsFragment extends WordsFacebookContactsFragmentTablet implements ContactsFragmentContract {
    private WordsFacebookContactsView contactsView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.wffwk_facebook_contacts_fragment, container, false);
        this.contactsView = (WordsFacebookContactsView)root.findViewById(R.id.facebook_contacts_view);
        this.contactsView.setSource((ContactsSource) this);
        this.contactsView.setContactsListener(this);
        this.contactsView.refresh();
        // Only the presence of the ShowInvite key matters here; its value is not read.
        if(this.getArguments() != null && this.getArguments().containsKey(ContactsArgument.ShowInvite.name())) {
            this.contactsView.selectRightTab();
        }

        return root;
    }

    @Override
    protected final void refreshView() {
        if(this.contactsView != null) {
            this.contactsView.refresh();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Refreshes the adapter when the fragment pauses, so the list is current when it returns.
        if(this.contactsView != null) {
            this.contactsView.refreshAdapter();
        }

    }

    @Override
    public final void refreshContacts() {
        // Reached from the view's back button.
        this.notifyHostState(false);
    }

    @Override
    public final void pauseSession() {
        // Reached from the view's share button; the click is logged before the share options open.
        ToyboxServices.getAnalytics().logEvent("flows", "game_creation", "share", "clicked", (String) null, "1", (String) null);
        super.showShareOptions();
    }

    @Override
    public final DialogFragment createDialog(int dialogId) {
        // Only the RefreshFacebook id gets a progress dialog with the loading text; any other id
        // goes to the inherited createDialog.
        return (DialogFragment)(dialogId == ContactsDialog.RefreshFacebook.ordinal()?WFProgressDialogFragment.newInstance(dialogId, this.getHostActivity().getString(R.string.txt_loading_facebook_friends), true):super.createDialog(dialogId));
    }
}
