/*
 * Base holder whose layout must contain a cell_click_viewgroup view. Taps on that view reach
 * onContainerClicked through the generated binding.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words.R;

public abstract class W3ClickableViewHolder<T> extends W3ViewHolder<T> {

    @BindView(R.id.cell_click_viewgroup)
    protected ViewGroup mBaseContainer;

    public W3ClickableViewHolder(ViewGroup viewGroup, int layout) {
        super(viewGroup, layout);
    }

    @OnClick(R.id.cell_click_viewgroup)
    public abstract void onContainerClicked();
}
