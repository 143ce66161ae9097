/*
 * Joins together the list's current side, its scroll state, its row data and its image loading for
 * TangoContactsView.
 */
package com.meldelix.wfframework.ui.tango;

import com.meldelix.toybox.contacts.images.ImageLoadListener;

/**
 * Pages TangoContactsView's list between its left and right side, and loads the rows' images
 * unless the list is scrolling.
 */
public interface ContactsPager {
    void notifyDataSetChanged();

    /**
     * getSide reads back the last side set here.
     */
    void setSide(PagerSide side);

    PagerSide getSide();

    void setScrolling(boolean scrolling);

    ContactsListener getContactsListener();

    ImageLoadListener getImageListener();
}
