/*
 * Base view holder for list cells whose tap target is the container view. Butter Knife binds that
 * container to mBaseContainer and sends its clicks to onContainerClicked.
 */
package com.meldelix.words2.common.recyclerview;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf2.free.R;

/**
 * A ViewHolder whose base container (R.id.cell_click_viewgroup) acts like a button.
 */
public abstract class ClickableViewHolder<T> extends ViewHolder<T> {

    @BindView(R.id.cell_click_viewgroup)
    public ViewGroup mBaseContainer;

    /**
     * The layout must contain a view with id cell_click_viewgroup, because the binding requires it
     * and fails without it.
     */
    public ClickableViewHolder(ViewGroup parent, @LayoutRes int layoutResource) {
        super(parent, layoutResource);
    }

    /** Subclasses decide what a container click does. */
    @OnClick(R.id.cell_click_viewgroup)
    public abstract void onContainerClicked();
}
