/*
 * Row presenter for a store list header. It holds one string resource id and returns it to its
 * view holder. It takes no interactor, which is why its type argument is Void.
 */
package com.meldelix.words2.store.ui;

import androidx.annotation.StringRes;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.ViewHolder;

/**
 * A section header row of the store list, showing the name of the section below it.
 */
public class StoreSectionHeaderPresenter extends RecyclerViewPresenter<Void> implements StoreSectionHeaderViewHolder.Presenter {

    @StringRes
    private final int displayStringResId;

    public StoreSectionHeaderPresenter(@StringRes int displayStringResId) {
        this(StoreSectionHeaderViewHolder.class, displayStringResId);
    }

    /**
     * Lets a different view holder class show a header with the same text. The one-argument
     * constructor uses StoreSectionHeaderViewHolder.
     */
    public StoreSectionHeaderPresenter(Class<? extends ViewHolder> viewHolderClass, @StringRes int displayStringResId) {
        super(viewHolderClass);
        this.displayStringResId = displayStringResId;
    }

    @StringRes
    @Override
    public int getDisplayStringResId() {
        return displayStringResId;
    }
}
