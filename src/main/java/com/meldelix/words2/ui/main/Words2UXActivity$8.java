/*
 * Gives the passed tab views a pressed look while a finger is down. Every view other than the
 * active tab is selected on press, and deselected on cancel or on a release outside the indicator
 * view. The listener never consumes the event.
 */
package com.meldelix.words2.ui.main;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.meldelix.words2.utils.UIUtils;

final class Words2UXActivity$8 implements View.OnTouchListener {
    final Words2UXActivity activity;
    final View[] views;
    final View indicatorView;
    
    Words2UXActivity$8(final Words2UXActivity activity, final View[] views, final View indicatorView) {
        this.activity = activity;
        this.views = views;
        this.indicatorView = indicatorView;
    }
    
    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        final View[] views = this.views;
        final int length = views.length;
    nextView:
        for (int i = 0; i < length; ++i) {
            final View view2 = views[i];
            // The active tab is skipped, so its selected state is left alone.
            if (this.activity.activeTabId != view2.getId()) {
                switch (motionEvent.getAction()) {
                    case 0: {
                        view2.setSelected(true);
                        UIUtils.setViewAlpha(view2, 1.0f);
                        continue nextView;
                    }
                    case 3: {
                        view2.setSelected(false);
                        continue nextView;
                    }
                    case 1: {
                        // Released outside the touched area: drop the pressed state
                        final Rect rect = new Rect();
                        this.indicatorView.getDrawingRect(rect);
                        // A release inside the rect leaves the view selected; other actions, such
                        // as move, change nothing.
                        if (!rect.contains((int)motionEvent.getX(), (int)motionEvent.getY())) {
                            view2.setSelected(false);
                            continue nextView;
                        }
                    }
                }
            }
        }
        // Returning false lets the touched view still handle the event, for example to deliver its
        // click.
        return false;
    }
}
