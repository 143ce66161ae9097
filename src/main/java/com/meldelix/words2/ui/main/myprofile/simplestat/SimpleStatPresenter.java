/*
 * Holds the data for one profile stat cell and pushes it into whichever stat view holder the
 * Orientation chose. Callers set the titles, units, value and Position through the setters before
 * binding. bindViewHolder then applies the shared fields to any BaseSimpleStatViewHolder, and the
 * orientation-specific field to the matching subclass. Position turns a cell's place in a row into
 * padding built from three dimension resources, which are read once when the class is initialised.
 */
package com.meldelix.words2.ui.main.myprofile.simplestat;

import android.content.res.Resources;
import android.support.annotation.StringRes;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class SimpleStatPresenter extends RecyclerViewPresenter<Void> {
    /**
     * Each orientation names the view holder class handed to the base presenter, so the
     * orientation given at construction decides the layout.
     */
    public enum Orientation {
        HORIZONTAL(SimpleStatHorizontalViewHolder.class),
        VERTICAL(SimpleStatVerticalViewHolder.class);

        public final Class<? extends ViewHolder> viewHolderClass;

        Orientation(Class <? extends ViewHolder> viewHolderClass) {
            this.viewHolderClass = viewHolderClass;
        }
    }

    /**
     * Outer edges get the full side margin and inner edges half, so two neighbours add up to one
     * full margin between them: LEFT's right half plus RIGHT's left half equals sideMargin.
     */
    public enum Position {
        LEFT(sideMargin, verticalMargin, sideHalfMargin, verticalMargin),
        RIGHT(sideHalfMargin, verticalMargin, sideMargin, verticalMargin),
        MIDDLE(sideHalfMargin, verticalMargin, sideHalfMargin, verticalMargin),
        SOLO(sideMargin, verticalMargin, sideMargin, verticalMargin),
        NONE(0, 0, 0, 0);

        public final int paddingLeft;
        public final int paddingTop;
        public final int paddingRight;
        public final int paddingBottom;

        Position(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
            this.paddingLeft = paddingLeft;
            this.paddingTop = paddingTop;
            this.paddingRight = paddingRight;
            this.paddingBottom = paddingBottom;
        }
    }

    @StringRes private int  primaryTitle;
    @StringRes private int  secondaryTitle;
    @StringRes private int  units;
                private float value;

    /**
     * Until setPosition is called, the cell has zero padding and no divider.
     */
    private SimpleStatPresenter.Position position = SimpleStatPresenter.Position.NONE;

    public static final int sideMargin;
    public static final int sideHalfMargin;
    public static final int verticalMargin;

    static {
        // The application instance must exist before this class or Position is first used, since
        // Position reads these fields. Casting truncates, e.g. a 12.75 px dimension becomes 12.
        Resources resources = Words2Application.getInstance().getResources();
        sideMargin = (int) resources.getDimension(R.dimen.profile_simple_stat_side_margin);
        sideHalfMargin = (int) resources.getDimension(R.dimen.profile_simple_stat_side_half_margin);
        verticalMargin = (int) resources.getDimension(R.dimen.profile_simple_stat_vertical_margin);
    }

    @Inject
    public SimpleStatPresenter(SimpleStatPresenter.Orientation orientation) {
        super(orientation.viewHolderClass);
    }

    public void setPosition(SimpleStatPresenter.Position position) {
        this.position = position;
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder) {
        super.bindViewHolder(viewHolder);

        // Other holder types get only the base binding.
        if (viewHolder instanceof BaseSimpleStatViewHolder) {
            BaseSimpleStatViewHolder statView = (BaseSimpleStatViewHolder) viewHolder;

            statView.setTitle(primaryTitle);
            // Starts the count-up animation from 0 on every bind.
            statView.setValue(value);
            statView.setPadding(position.paddingLeft, position.paddingTop, position.paddingRight, position.paddingBottom);
            statView.configureForPosition(position);

            if (statView instanceof SimpleStatHorizontalViewHolder) {
                ((SimpleStatHorizontalViewHolder) statView).setSecondaryTitle(secondaryTitle);
            }
            if (statView instanceof SimpleStatVerticalViewHolder) {
                ((SimpleStatVerticalViewHolder) statView).setUnits(units);
            }
        }
    }

    /**********************************************************************************************
     * Accessors
     **********************************************************************************************/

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
}
