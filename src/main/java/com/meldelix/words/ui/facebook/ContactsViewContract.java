package com.meldelix.words.ui.facebook;

import com.meldelix.wfframework.ui.facebook.FacebookContactsSource;

/**
 * What ContactsAdapter reads of the contacts view it fills (WordsFacebookContactsViewTablet): the
 * rows of each tab, as a FacebookContactsSource gives them, a null user being a section header row.
 */
public interface ContactsViewContract extends FacebookContactsSource {
}
