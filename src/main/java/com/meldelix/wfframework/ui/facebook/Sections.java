/*
 * Plain holder whose package-private fields are filled directly by code in the package. It sets no
 * defaults, so the maps start null and the flags false.
 */
package com.meldelix.wfframework.ui.facebook;

import com.meldelix.wfframework.model.PlayerProfile;

import java.util.Map;

/**
 * The Facebook friends lists that a background load builds (FacebookContactsFragment.buildSections)
 * and hands to the fragment in one piece: the sections of friends who play and of friends to
 * invite by section name, the description of each friend by Facebook id, the players' profiles by
 * Facebook id, and whether each list has entries.
 */
public class Sections {
    /**
     * The section maps are keyed by section name. Their order is that of whatever Map the filling
     * code stores.
     */
    Map<String, FooterItem> friendSections;
    Map<String, FooterItem> invitableSections;
    Map<Long, String> playerNames;
    Map<Long, String> friendNames;
    Map<Long, PlayerProfile> userCache;
    boolean hasNonInvitees;
    boolean hasInvitees;
}
