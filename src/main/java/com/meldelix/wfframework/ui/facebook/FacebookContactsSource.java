/*
 * Every row query takes primaryTab to pick one of two lists. Positions are counted per tab, so the
 * same position can mean different rows on each tab.
 */
package com.meldelix.wfframework.ui.facebook;

import com.meldelix.toybox.social.SocialUser;

/**
 * The rows of a Facebook contacts list with two tabs (primaryTab = true for the left one): the
 * friends by position, section header rows (no user) and the tab titles.
 */
public interface FacebookContactsSource {
    int getCount(boolean primaryTab);

    boolean isItemChecked(int position, boolean primaryTab);

    String getItemName(int position, boolean primaryTab);

    /** The friend of the row, null for a section header row */
    SocialUser getItem(int position, boolean primaryTab);

    String getSectionTitle(long section, boolean primaryTab);

    /**
     * Unlike the other queries, this one takes the user itself rather than a position and a tab.
     */
    boolean isItemSelectable(SocialUser user);

    /** Null keeps the tab button's own title */
    String getTabTitle(boolean primaryTab);

    boolean hasTabItems(boolean primaryTab);
}
