/*
 * Describes one separator cell for the shared recycler view framework: a color resource id and an
 * orientation flag. The view holder reads these when it binds. By default the cell uses black_50
 * and is not horizontal.
 */
package com.meldelix.wwf3.common.recyclerview;

import com.meldelix.words.R;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

public class CellSeparatorPresenter extends RecyclerViewPresenter implements CellSeparatorViewHolder$Presenter {

    private int colorResId = R.color.black_50;
    private boolean horizontal = false;

    public CellSeparatorPresenter() {
        super(CellSeparatorViewHolder.class);
    }

    public CellSeparatorPresenter(boolean i_horizontal) {
        super(CellSeparatorViewHolder.class);
        setIsHorizontal(i_horizontal);
    }

    /**
     * The int is a color resource id, not a color value, because the view holder resolves it
     * through ContextCompat.getColor.
     */
    public CellSeparatorPresenter(int i_color) {
        super(CellSeparatorViewHolder.class);
        setColor(i_color);
    }

    public CellSeparatorPresenter(int i_color, boolean i_horizontal) {
        super(CellSeparatorViewHolder.class);
        setColor(i_color);
        setIsHorizontal(i_horizontal);
    }

    public void setIsHorizontal(boolean i_isHorizontal) {
        horizontal = i_isHorizontal;
    }

    public void setColor(int i_colorResId) {
        colorResId = i_colorResId;
    }

    @Override
    public boolean isHorizontal() {
        return horizontal;
    }

    @Override
    public int getColorResId() {
        return colorResId;
    }

    /**
     * The estimate is the same base separator height for both orientations.
     */
    @Override
    public int getEstimatedHeight() {
        return Words2UXMetrics.SEPARATOR_HEIGHT;
    }
}
