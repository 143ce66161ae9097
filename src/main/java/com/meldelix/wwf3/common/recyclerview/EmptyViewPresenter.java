/*
 * Presenter for a fixed-height blank spacer row, drawn by EmptyViewHolder.
 */
package com.meldelix.wwf3.common.recyclerview;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf2.free.EmptyViewHolderPresenter;

public class EmptyViewPresenter extends RecyclerViewPresenter implements EmptyViewHolderPresenter {
    private int height;

    public EmptyViewPresenter(final int i_height) {
        super(EmptyViewHolder.class);
        height = i_height;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getEstimatedHeight() {
        // The estimate is exact, because the row is only this height.
        return height;
    }

    /**
     * Two spacers count as the same item whenever their heights match. For example, two 24 px
     * spacers match, while 24 and 32 do not.
     */
    @Override
    public boolean isItemTheSame(RecyclerViewPresenter newItem) {
        if (newItem == this) {
            return true;
        }

        boolean superAnswer;
        superAnswer = newItem instanceof EmptyViewPresenter
                && ((EmptyViewPresenter) newItem).getHeight() == getHeight();
        return superAnswer;
    }
}
