/*
 * Creates StoreSectionHeaderPresenter objects from a header string resource, optionally with the
 * view holder class to use. The factory is stateless and injectable, and every create call returns
 * a new presenter.
 */
package com.meldelix.words2.store.ui;

import androidx.annotation.StringRes;

import com.meldelix.words2.common.recyclerview.ViewHolder;

import javax.inject.Inject;

public final class StoreSectionHeaderPresenterFactory {
    @Inject
    public StoreSectionHeaderPresenterFactory() {
    }

    public StoreSectionHeaderPresenter create(@StringRes int displayStringResId){
        return new StoreSectionHeaderPresenter(displayStringResId);
    }

    public StoreSectionHeaderPresenter create(Class<? extends ViewHolder> viewHolderClass,
                                              @StringRes int displayStringResId){
        return new StoreSectionHeaderPresenter(viewHolderClass, displayStringResId);
    }
}
