package com.meldelix.words.ui.tango;

import com.meldelix.wfframework.model.FacebookFriend;
import com.meldelix.wfframework.ui.tango.ContactGroup;
import com.meldelix.wfframework.ui.tango.ContactKey;
import com.meldelix.wfframework.ui.tango.LoadResult;

import java.util.Map;

// The Tango invite screen's lists, built by WordsTangoInvitesFragment: the sections of the player
// and invite tabs, the label shown per contact, the row counters and whether more rows can be
// loaded.
public class InvitesData extends LoadResult {

    Map<String, FacebookFriend> usersById;
    Map<ContactKey, ContactGroup> inviteSections;
    Map<ContactKey, ContactGroup> playerSections;
    Map<String, String> inviteLabels;
    Map<String, String> playerLabels;
    int inviteRowCount;
    int playerRowCount;
    int inviteCount;
    int playerCount;
    boolean hasMoreInvites;
    boolean hasMorePlayers;

    public InvitesData(WordsTangoInvitesFragment fragment) {
    }
}
