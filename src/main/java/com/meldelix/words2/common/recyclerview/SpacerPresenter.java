/*
 * Spacer-cell presenter; the no-argument form turns the offline overlay off and the boolean form
 * sets it explicitly.
 */
package com.meldelix.words2.common.recyclerview;

public class SpacerPresenter extends HeaderPresenter implements BaseSpacerPresenter {

    public SpacerPresenter() {
        this(false);
    }

    public SpacerPresenter(boolean showOverlayWhenOffline) {
        this.mShowOverlayWhenOffline = showOverlayWhenOffline;
    }
}
