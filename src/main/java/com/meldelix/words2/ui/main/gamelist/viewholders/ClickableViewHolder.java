/*
 * Subclasses pass their layout resource to ViewHolder and implement onContainerClicked. The
 * binding calls onContainerClicked on taps of cell_click_viewgroup, so every such layout must
 * contain that view.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words.R;

/**
 * A ViewHolder that has a base container that acts like a button
 */
public abstract class ClickableViewHolder<T> extends ViewHolder<T> {

    @BindView(R.id.cell_click_viewgroup)
    protected ViewGroup mBaseContainer;

    public ClickableViewHolder(ViewGroup itemView, @LayoutRes int blueprintResource) {
        super(itemView, blueprintResource);
    }

    @OnClick(R.id.cell_click_viewgroup)
    public abstract void onContainerClicked();

}
