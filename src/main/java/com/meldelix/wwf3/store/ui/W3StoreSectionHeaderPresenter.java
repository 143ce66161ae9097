/*
 * Stores the product identifier passed at construction and returns it unchanged from
 * getProductIdentifier. The string resource goes to the base header, with
 * W3StoreSectionHeaderViewHolder fixed as its holder class.
 */
package com.meldelix.wwf3.store.ui;

import androidx.annotation.StringRes;

import com.meldelix.words2.store.ui.StoreSectionHeaderPresenter;

/**
 * A store section header that also names the section's product, for the info tooltip of its row.
 */
public class W3StoreSectionHeaderPresenter extends StoreSectionHeaderPresenter implements W3StoreSectionHeaderViewHolder.Presenter {

    private final String productIdentifier;

    public W3StoreSectionHeaderPresenter(@StringRes int displayStringResId, String productIdentifier) {
        super(W3StoreSectionHeaderViewHolder.class, displayStringResId);
        this.productIdentifier = productIdentifier;
    }

    @Override
    public String getProductIdentifier() {
        return productIdentifier;
    }
}
