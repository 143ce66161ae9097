/*
 * Base for page presenters. It adds a bindViewHolder hook that ViewPagerViewHolder calls with
 * itself on each bind. The default does nothing, so subclasses override it when they need the
 * page's holder.
 */
package com.meldelix.words2.ui.common.viewpager;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.ViewHolder;

/**
 * The presenter of one page of a paged list. The page's ViewPagerViewHolder hands itself to
 * bindViewHolder on every bind, so the presenter can reach the page it is shown on.
 */
public abstract class ViewPagerPresenter extends RecyclerViewPresenter {

    public ViewPagerPresenter(Class<? extends ViewHolder> viewHolderClass) {
        super(viewHolderClass);
    }

    public void bindViewHolder(ViewHolder viewHolder) {
    }
}
