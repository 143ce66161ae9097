package com.meldelix.words.ui.facebook;

import com.meldelix.toybox.social.SocialUser;

/**
 * What ContactsAdapter reads of the contacts view it fills (WordsFacebookContactsViewTablet): the
 * rows of each tab, a null user being a section header row.
 */
public interface ContactsViewContract {
    int getCount(boolean primaryTab);

    boolean isItemChecked(int position, boolean primaryTab);

    String getItemName(int position, boolean primaryTab);

    SocialUser getItem(int position, boolean primaryTab);

    String getSectionTitle(long section, boolean primaryTab);

    boolean isItemSelectable(SocialUser user);

    String getTabTitle(boolean primaryTab);

    boolean hasTabItems(boolean primaryTab);
}
