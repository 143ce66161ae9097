package com.meldelix.words.ui.facebook;

import com.meldelix.wfframework.model.FacebookFriend;
import com.meldelix.wfframework.ui.facebook.ContactsState;

import java.util.Map;

// The Facebook invite screen's lists, built by WordsFacebookInvitesFragment: the sections of the
// play and invite tabs, the message shown per contact, the row counters and whether more rows can
// be loaded.
public class InviteState extends ContactsState {

    Map<Long, FacebookFriend> friendsById;
    Map<SectionKey, SectionItems> inviteSections;
    Map<SectionKey, SectionItems> playSections;
    Map<Long, String> inviteMessages;
    Map<Long, String> playMessages;
    int inviteIndex;
    int playIndex;
    int inviteCount;
    int playCount;
    boolean hasMoreInvites;
    boolean hasMorePlay;

    public InviteState(WordsFacebookInvitesFragment fragment) {
    }
}
