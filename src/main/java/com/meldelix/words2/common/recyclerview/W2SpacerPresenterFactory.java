/*
 * Builds SpacerPresenter instances for every list factory that needs spacers; only the overload
 * with a span size configures the result.
 */
package com.meldelix.words2.common.recyclerview;

/**
 * Makes the spacer rows of lists. Each create call returns a new presenter; the position does not
 * change how a plain spacer looks, subclasses may use it.
 */
public class W2SpacerPresenterFactory implements RecyclerViewPresenterFactory {

    public RecyclerViewPresenter create() {
        return new SpacerPresenter();
    }

    public RecyclerViewPresenter create(SpacerPosition position) {
        return new SpacerPresenter();
    }

    /**
     * The span size sets how many columns the spacer takes in a grid layout.
     */
    public RecyclerViewPresenter create(SpacerPosition position, int spanSize) {
        RecyclerViewPresenter spacer = new SpacerPresenter();
        // This is the only overload that changes the spacer; the others return it with its default
        // span size.
        spacer.setSpanSize(spanSize);
        return spacer;
    }
}
