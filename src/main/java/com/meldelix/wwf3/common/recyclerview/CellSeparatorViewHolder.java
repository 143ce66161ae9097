/*
 * Applies a separator presenter to a reused cell by tinting its container and, for horizontal
 * separators, resizing it to a full-width line.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.meldelix.words.R;
import com.meldelix.words2.common.recyclerview.ViewHolder;

public class CellSeparatorViewHolder extends ViewHolder<CellSeparatorViewHolder$Presenter> {
    @BindView(R.id.cell_seperator_layout)
    ViewGroup mView;

    public CellSeparatorViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.cell_seperator);
    }

    @Override
    public void bindPresenterData(CellSeparatorViewHolder$Presenter i_data) {
        super.bindPresenterData(i_data);
        // The resource id is resolved to a color on every bind, so a recycled cell picks up the
        // new presenter's color.
        mView.setBackgroundColor(ContextCompat.getColor(getContext(), i_data.getColorResId()));
        // Horizontal separators become 1 px tall and match the parent's width. Other presenters
        // leave the layout params as they currently are.
        if(i_data.isHorizontal()) {
            ViewGroup.LayoutParams params = mView.getLayoutParams();
            params.height = 1;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mView.setLayoutParams(params);
        }
    }
}
