/*
 * Reads the local user, formats the invite text with the username and the configured invite link,
 * and wraps the chosen contact in a one-item list. It then passes that list to sendSmsMessages,
 * which starts the SMS intent. Nothing happens when there is no activity or no local user.
 */
package com.meldelix.words2.smsinvite.ui;

import com.meldelix.toybox.contacts.Contact;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Sends an SMS invite to a single contact through SmsInviteManager.
 */
public class SmsInviteFriendNavigator extends BaseNavigator<Contact> {

    private final SmsInviteManager smsInviteManager;

    @Inject
    public SmsInviteFriendNavigator(Words2UXBaseActivity activity, SmsInviteManager smsInviteManager) {
        super(activity);
        this.smsInviteManager = smsInviteManager;
    }

    @Override
    public void execute(Contact contact) {
        Words2UXBaseActivity activity = getActivity();
        // With no activity there is nothing to format the text with or start the intent from, so
        // the contact is dropped.
        if (activity == null) {
            return;
        }

        User user;
        try {
            // The user comes from the application singleton's user center, not from an injected
            // field.
            user = Words2Application.getInstance().getUserCenter().getUser();
        } catch (UserNotFoundException e) {
            // Without a local user there is no name to sign the invite with, so nothing is sent.
            return;
        }

        // The message is formatted with the username and the configured invite link.
        String inviteMessage = activity.getString(R.string.sms_invite_text, user.getUsername(), Words2Config.getSmsInviteLink());
        // A contact without phone numbers gives an smsto URI with no recipient.
        List<Contact> contacts = new ArrayList<>();
        contacts.add(contact);
        smsInviteManager.sendSmsMessages(activity, contacts, inviteMessage);
    }
}
