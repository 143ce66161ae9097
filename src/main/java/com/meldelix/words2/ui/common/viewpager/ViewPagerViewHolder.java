/*
 * Adds one step to binding: after the normal bind, a presenter that is a ViewPagerPresenter also
 * receives this holder through bindViewHolder. Other presenters bind as usual.
 */
package com.meldelix.words2.ui.common.viewpager;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.meldelix.words2.common.recyclerview.ViewHolder;

/**
 * The view holder of one page of a paged list; binding hands the holder to its page presenter.
 */
public abstract class ViewPagerViewHolder<T> extends ViewHolder<T> {

    public ViewPagerViewHolder(ViewGroup container, @LayoutRes int viewID) {
        super(container, viewID);
    }

    @Override
    public void bindPresenterData(T presenter) {
        super.bindPresenterData(presenter);
        // Runs only after the inherited bind has finished.
        if (presenter instanceof ViewPagerPresenter) {
            ((ViewPagerPresenter) presenter).bindViewHolder(this);
        }
    }
}
