/*
 * Presenter for a fixed-width spacer cell; HorizontalSpacerViewHolder reads getWidth and uses it
 * as the item's minimum width.
 */
package com.meldelix.words2.common.recyclerview;

public class HorizontalSpacerPresenter extends RecyclerViewPresenter<Void> implements HorizontalSpacerViewHolder.Presenter {

    private int width;

    public HorizontalSpacerPresenter(int width) {
        super(HorizontalSpacerViewHolder.class);
        this.width = width;
    }

    @Override
    public int getWidth() {
        return width;
    }
}
