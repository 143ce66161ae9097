/*
 * Finishes showing the screen overlay after its stub inflates. It raises the inflated view above
 * its siblings and stores its top and bottom overlay views on the activity. Then it shows the
 * overlay with the ids and animation flag from the inflate listener.
 */
package com.meldelix.words2.ui.main;

import android.view.View;

import com.meldelix.wwf2.free.R;

final class Words2UXActivity$9$1 implements Runnable {
    final Words2UXActivity$9 inflateListener;
    final View inflatedView;
    
    Words2UXActivity$9$1(final Words2UXActivity$9 inflateListener, final View inflatedView) {
        this.inflateListener = inflateListener;
        this.inflatedView = inflatedView;
    }
    
    @Override
    public void run() {
        this.inflatedView.bringToFront();
        this.inflateListener.activity.overlayTop = this.inflatedView.findViewById(R.id.overlay_top);
        this.inflateListener.activity.overlayBottom = this.inflatedView.findViewById(R.id.overlay_bottom);
        this.inflateListener.activity.showScreenOverlay(this.inflateListener.overlayTopId, this.inflateListener.overlayBottomId, this.inflateListener.animated);
    }
}
