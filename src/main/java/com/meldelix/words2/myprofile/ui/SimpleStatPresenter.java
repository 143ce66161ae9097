/*
 * Backs one stat cell in the profile list, shown with a horizontal or a vertical view holder
 * chosen once at construction through Orientation. The setters store title and unit string
 * resources, a float value and a Position, and both holders read them on bind through their data
 * interfaces. Position carries pixel paddings taken from Margins. The static block in Margins
 * reads dimension resources from the application the first time Position is loaded, which happens
 * when the first presenter is built, so Words2Application must already be available by then.
 */
package com.meldelix.words2.myprofile.ui;

import android.content.res.Resources;

import androidx.annotation.StringRes;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Presenter for one stat cell. The orientation picks the view holder class, and the position sets
 * padding and the divider.
 */
public class SimpleStatPresenter extends RecyclerViewPresenter<Void>
        implements SimpleStatHorizontalViewHolder.HorizontalStatData, SimpleStatVerticalViewHolder.VerticalStatData {

    /**
     * Each constant names the holder class handed to the base constructor: HORIZONTAL yields
     * SimpleStatHorizontalViewHolder and VERTICAL yields SimpleStatVerticalViewHolder.
     */
    public enum Orientation {
        HORIZONTAL(SimpleStatHorizontalViewHolder.class),
        VERTICAL(SimpleStatVerticalViewHolder.class);

        public final Class<? extends ViewHolder> viewHolderClass;

        Orientation(Class<? extends ViewHolder> viewHolderClass) {
            this.viewHolderClass = viewHolderClass;
        }
    }

    public enum Position {
        /**
         * Each cell gets full side margin on its outer edges and half margin where it meets a
         * neighbour, so two cells in a row leave a full margin between them.
         */
        LEFT(Margins.SIDE, Margins.VERTICAL, Margins.SIDE_HALF, Margins.VERTICAL),
        /**
         * This is the mirror of LEFT: half margin on the left, where the cell meets its neighbour,
         * and full margin on the outer right edge.
         */
        RIGHT(Margins.SIDE_HALF, Margins.VERTICAL, Margins.SIDE, Margins.VERTICAL),
        /**
         * Half margin on both sides, for a cell between two others. If SIDE were 16px and
         * SIDE_HALF 8px, a row of LEFT, MIDDLE and RIGHT cells would leave 16px at each outer edge
         * and 8+8=16px between cells.
         */
        MIDDLE(Margins.SIDE_HALF, Margins.VERTICAL, Margins.SIDE_HALF, Margins.VERTICAL),
        /**
         * A cell alone in its row gets the full side margin on both edges.
         */
        SOLO(Margins.SIDE, Margins.VERTICAL, Margins.SIDE, Margins.VERTICAL),
        /**
         * Default for cells that never get a position: no padding, no divider.
         */
        NONE(0, 0, 0, 0);

        /**
         * Pixel paddings in the order left, top, right, bottom, as passed to the constructor.
         * Every constant except NONE uses VERTICAL for both top and bottom.
         */
        public final int mLeft;
        public final int mTop;
        public final int mRight;
        public final int mBottom;

        Position(int left, int top, int right, int bottom) {
            this.mLeft = left;
            this.mTop = top;
            this.mRight = right;
            this.mBottom = bottom;
        }
    }

    /**
     * The cell margins, read once from the dimensions.
     */
    static final class Margins {
        static final int SIDE;
        static final int SIDE_HALF;
        static final int VERTICAL;

        static {
            // Runs once, when Margins is first touched. Position's constants read these fields, so
            // loading Position triggers this block, and Words2Application.getInstance() must
            // already return the application at that point.
            Resources resources = Words2Application.getInstance().getResources();
            // getDimension returns a float in pixels for the current display, and the cast
            // truncates it, so 12.75px becomes 12.
            SIDE = (int) resources.getDimension(R.dimen.profile_simple_stat_side_margin);
            SIDE_HALF = (int) resources.getDimension(R.dimen.profile_simple_stat_side_half_margin);
            VERTICAL = (int) resources.getDimension(R.dimen.profile_simple_stat_vertical_margin);
        }
    }

    @StringRes private int primaryTitle;
    @StringRes private int secondaryTitle;
    /**
     * 0 means no units; the vertical holder then hides the units label.
     */
    @StringRes private int units;
    /**
     * The holder receives this float unrounded.
     */
    private float value;
    /**
     * Starts at NONE, so a cell that is never positioned gets zero padding. Reading Position.NONE
     * here is what first loads Position and therefore Margins.
     */
    private Position position = Position.NONE;

    @Inject
    public SimpleStatPresenter(Orientation orientation) {
        // The orientation is only used here and is not stored, so a presenter cannot switch
        // holders later.
        super(orientation.viewHolderClass);
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public void setPrimaryTitle(@StringRes int primaryTitle) {
        this.primaryTitle = primaryTitle;
    }

    public void setSecondaryTitle(@StringRes int secondaryTitle) {
        this.secondaryTitle = secondaryTitle;
    }

    public void setUnits(@StringRes int units) {
        this.units = units;
    }

    public void setValue(float value) {
        this.value = value;
    }

    @Override
    public int getPrimaryTitle() {
        return primaryTitle;
    }

    @Override
    public int getSecondaryTitle() {
        return secondaryTitle;
    }

    @Override
    public int getUnits() {
        return units;
    }

    @Override
    public float getValue() {
        return value;
    }

    @Override
    public Position getPosition() {
        return position;
    }
}
