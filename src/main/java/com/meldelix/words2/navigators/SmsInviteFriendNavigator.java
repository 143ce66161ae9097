/*
 * Sends an SMS invite to one contact. It looks up the current user, formats the invite text with
 * that user's name and the configured invite link, and hands the activity, a one-element contact
 * list and the text to the shared SmsInviteManager.
 */
package com.meldelix.words2.navigators;

import com.meldelix.toybox.contacts.Contact;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.smsinvite.SmsInviteManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SmsInviteFriendNavigator extends BaseNavigator<Contact> {

    /**
     * Taken from the singleton when the navigator is built, not injected.
     */
    private SmsInviteManager smsInviteManager = SmsInviteManager.getInstance();

    @Inject
    public SmsInviteFriendNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(Contact contact) {
        Words2UXBaseActivity activity = getActivity();
        if (activity != null) {
            User userObj = null;

            // If no user is found, the exception is swallowed and userObj stays null, so no
            // message is sent.
            try {
                userObj = Words2Application.getInstance().getUserCenter().getUser();
            } catch (UserNotFoundException e) {
                // do nothing
            }

            if (userObj != null) {
                String inviteMessage = Words2Application.getInstance().getApplicationContext().getString(R.string.sms_invite_text, userObj.getUsername(), Words2Config.getSmsInviteLink());
                // sendSmsMessages takes a list, so the single contact is wrapped in one.
                List<Contact> contacts = new ArrayList<>();
                contacts.add(contact);
                smsInviteManager.sendSmsMessages(activity, contacts, inviteMessage);
            }
        }
    }
}
