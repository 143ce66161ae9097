/*
 * Holds one contact for a row of the SMS invite list and reports row clicks up to an Interactor.
 * It gives SmsInviteContactViewHolder the contact's name, its first phone number and a selection
 * flag. The flag changes only through setSelected, and a click does not toggle it, so the
 * Interactor decides the new selection and then calls setSelected.
 */
package com.meldelix.words2.smsinvite;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.toybox.contacts.Contact;

public class SmsInviteContactPresenter extends RecyclerViewPresenter<SmsInviteContactPresenter.Interactor>
        implements SmsInviteContactViewHolder.Presenter {
    private Contact contact;
    private boolean selected = false;

    public SmsInviteContactPresenter(Contact contact) {
        super(SmsInviteContactViewHolder.class);
        this.contact = contact;
    }

    // Presenter
    @Override
    public String getName() {
        return contact.getContactName();
    }

    @Override
    public String getNumber() {
        // Rows show only the first number. A contact whose list ListUtils reports empty gets null,
        // and the view holder writes that null into its number text.
        return ListUtils.isEmpty(contact.getPhoneNumbers()) ? null : contact.getPhoneNumbers().get(0);
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    // Public
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Contact getContact() {
        return contact;
    }

    @Override
    public void onCellClicked() {
        Interactor interactor = getInteractor();
        // A click that arrives before an Interactor is attached is dropped.
        if (interactor != null) {
            interactor.onSmsInviteContactClicked(this);
        }
    }

    // Interactor
    public interface Interactor {
        void onSmsInviteContactClicked(SmsInviteContactPresenter presenter);
    }
}
