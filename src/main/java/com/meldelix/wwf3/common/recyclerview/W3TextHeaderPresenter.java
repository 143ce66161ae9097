/*
 * A text header row presenter whose identity in the list depends on its title.
 */
package com.meldelix.wwf3.common.recyclerview;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

public class W3TextHeaderPresenter extends W3HeaderPresenter {
    public W3TextHeaderPresenter(int titleStringId) {
        super(titleStringId);
    }

    public W3TextHeaderPresenter(W3HeaderStyle style, String title) {
        super(style, title);
    }

    @Override
    public boolean isItemTheSame(RecyclerViewPresenter otherPresenter) {
        if (otherPresenter == this) {
            return true;
        }

        return (otherPresenter instanceof W3TextHeaderPresenter) &&
               (((W3TextHeaderPresenter)otherPresenter).getTitle().equals(getTitle()));
    }
}
