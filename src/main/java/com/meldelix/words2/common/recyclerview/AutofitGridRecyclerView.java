/*
 * A RecyclerView that sets its own grid layout manager and recomputes the number of columns each
 * time it is measured. The column width comes from the android:columnWidth XML attribute or from
 * setColumnWidth. The span count is derived from the measured width and that column width.
 * setColumnWidth requests a layout, so the new width takes effect on the next measure.
 */
package com.meldelix.words2.common.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView with a grid layout whose column count follows the measured width: as many columns
 * of getColumnWidth() pixels as fit, at least one. With no column width set it keeps one column.
 */
public class AutofitGridRecyclerView extends RecyclerView {
    private final GridLayoutManager gridLayoutManager;
    /**
     * A value of -1, or any value of zero or less, means no column width, and onMeasure then
     * leaves the span count alone.
     */
    private int columnWidth = -1;

    public AutofitGridRecyclerView(Context context) {
        this(context, null);
    }

    public AutofitGridRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutofitGridRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            // android:columnWidth, as on GridView
            int[] wanted = {android.R.attr.columnWidth};
            // Index 0 of the returned array corresponds to the single attribute in the wanted
            // array; if the attribute is absent, the width stays -1.
            android.content.res.TypedArray array = context.obtainStyledAttributes(attrs, wanted);
            columnWidth = array.getDimensionPixelSize(0, -1);
            // Recycling returns the TypedArray for reuse once the value has been read.
            array.recycle();
        }
        // The grid starts with one column until a measure with a positive column width replaces
        // that.
        gridLayoutManager = new GridLayoutManager(context, 1);
        setLayoutManager(gridLayoutManager);
    }

    public void setColumnWidth(int columnWidth) {
        this.columnWidth = columnWidth;
        // Triggers a new measure, so the span count is recalculated from the new width.
        requestLayout();
    }

    public int getColumnWidth() {
        return columnWidth;
    }

    public GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The measured width is only valid after the superclass has measured, so the span
        // calculation has to come after this call.
        super.onMeasure(widthSpec, heightSpec);
        if (columnWidth > 0) {
            // Integer division rounds down: 1080 px over 300 px columns gives 3 columns, and 200
            // px gives 0, which is raised to 1.
            int spanCount = Math.max(1, getMeasuredWidth() / columnWidth);
            gridLayoutManager.setSpanCount(spanCount);
        }
    }
}
