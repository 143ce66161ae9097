/*
 * Abstract presenter for W3DefaultViewHolder cells. It exposes an icon, a title and a subtitle
 * taken from inherited fields, plus a group color, and leaves the click handling to subclasses.
 */
package com.meldelix.wwf3.common.recyclerview;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

public abstract class W3DefaultPresenter<T> extends RecyclerViewPresenter<T> implements W3DefaultViewHolder.Presenter {

    /**
     * Stays 0 until a subclass assigns it.
     */
    protected int cellGroupColor;

    public W3DefaultPresenter() {
        super(W3DefaultViewHolder.class);
    }

    @Override
    public int getIconResource() {
        // Returns the inherited fields as they are, so a subclass must fill them before the holder
        // binds.
        return mIconResource;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getSubtitle() {
        return mSubtitle;
    }

    @Override
    public int getCellGroupColor() {
        return cellGroupColor;
    }

    @Override
    public abstract void onCellClicked();


}
