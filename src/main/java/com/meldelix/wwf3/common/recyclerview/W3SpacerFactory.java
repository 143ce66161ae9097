/*
 * Supplies spacer presenters for recycler lists; each create call builds a new W3SpacerPresenter
 * with false as its second argument.
 */
package com.meldelix.wwf3.common.recyclerview;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W3SpacerFactory extends W2SpacerPresenterFactory {

    @Inject
    public W3SpacerFactory() {
    }

    @Override
    public RecyclerViewPresenter create() {
        // Without a position, BETWEEN is used.
        return new W3SpacerPresenter(SpacerPosition.BETWEEN, false);
    }

    @Override
    public RecyclerViewPresenter create(SpacerPosition position) {
        return new W3SpacerPresenter(position, false);
    }

    @Override
    public RecyclerViewPresenter create(SpacerPosition position, int spanSize) {
        RecyclerViewPresenter spacer = new W3SpacerPresenter(position, false);
        // The span size is set on the new presenter before it is returned.
        spacer.setSpanSize(spanSize);
        return spacer;
    }
}
