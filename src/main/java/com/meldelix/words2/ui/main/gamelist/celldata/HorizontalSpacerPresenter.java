/*
 * Presenter for a HorizontalSpacerViewHolder cell that binds no data and only supplies a width,
 * fixed at construction and returned by getWidth.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.ui.main.gamelist.viewholders.HorizontalSpacerViewHolder;

public class HorizontalSpacerPresenter extends RecyclerViewPresenter<Void> implements HorizontalSpacerViewHolder.Presenter {
    private int width;

    @Override
    public int getWidth() {
        return this.width;
    }

    public HorizontalSpacerPresenter(int width) {
        super(HorizontalSpacerViewHolder.class);
        this.width = width;
    }
}
