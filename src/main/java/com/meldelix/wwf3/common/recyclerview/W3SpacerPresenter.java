/*
 * Supplies a spacer row in a recycler list. It holds the spacer's position and whether its
 * background shows, and binds to W3SpacerViewHolder, which reads both through the Presenter
 * interface implemented here to set its glows and background.
 */
package com.meldelix.wwf3.common.recyclerview;

import com.meldelix.words2.common.recyclerview.BaseSpacerPresenter;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.SpacerPosition;

public class W3SpacerPresenter extends RecyclerViewPresenter<Void> implements BaseSpacerPresenter, W3SpacerViewHolder.Presenter {
    private SpacerPosition configuration;
    private boolean backgroundVisible;

    public W3SpacerPresenter(SpacerPosition spacerPosition, boolean showOverlayWhenOffline) {
        super(W3SpacerViewHolder.class);
        this.configuration = spacerPosition;
        this.mShowOverlayWhenOffline = showOverlayWhenOffline;
    }

    /**
     * Same as the shorter constructor but also sets the background flag; with the shorter
     * constructor that flag stays false, so the background is hidden.
     */
    public W3SpacerPresenter(SpacerPosition spacerPosition, boolean showOverlayWhenOffline, boolean backgroundVisible) {
        super(W3SpacerViewHolder.class);
        this.configuration = spacerPosition;
        this.mShowOverlayWhenOffline = showOverlayWhenOffline;
        this.backgroundVisible = backgroundVisible;
    }

    @Override
    public SpacerPosition getConfiguration() {
        return this.configuration;
    }

    @Override
    public boolean isBackgroundVisible() {
        return backgroundVisible;
    }
}
