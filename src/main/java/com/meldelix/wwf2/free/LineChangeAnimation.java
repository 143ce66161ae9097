/*
 * Self-reposting Runnable on a LineGraphView. Each run pulls the line's points from the view,
 * eases them toward their targets, updates the label and invalidates, then posts itself again 16
 * ms later while any point still moved.
 */
package com.meldelix.wwf2.free;

import android.widget.TextView;

import com.meldelix.words2.ui.main.myprofile.LineGraphView;
import com.meldelix.words2.ui.main.myprofile.Position;

/**
 * Moves every point of a graph line from where it is towards its new value, a fifth of the
 * remaining distance per frame, until all points are there; the line's label follows its last
 * point. At the end the animation removes itself.
 */
public class LineChangeAnimation implements Runnable {
    private static final long FRAME_DELAY_MILLIS = 16L;
    private static final float STEP = 0.2f;
    private static final float CLOSE_ENOUGH = 0.01f;

    private final LineGraphView view;
    private final int index;

    public LineChangeAnimation(LineGraphView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void run() {
        Position[] positions = LineGraphView.getLinePositions(view)[index];
        boolean moving = false;
        if (positions != null) {
            for (Position position : positions) {
                float remaining = position.getTargetPosition() - position.getPosition();
                // Points within 0.01 of their target snap onto it, which lets the easing end. For
                // example, from 0 toward 10 a point goes to 2, then 3.6, then 4.88, each frame
                // closing 20% of the gap.
                if (Math.abs(remaining) > CLOSE_ENOUGH) {
                    position.setPosition(position.getPosition() + remaining * STEP);
                    moving = true;
                } else {
                    position.setPosition(position.getTargetPosition());
                }
            }
            TextView label = LineGraphView.getLineTextViews(view)[index];
            if (label != null && positions.length > 0) {
                label.setText(LineGraphView.formatValue(positions[positions.length - 1].getPosition()));
            }
        }
        view.invalidate();

        if (moving) {
            view.postDelayed(this, FRAME_DELAY_MILLIS);
        } else {
            // Clearing only when the slot still holds this leaves a newer animation that replaced
            // it in place. A null positions entry also ends here, after one frame.
            Runnable[] animators = LineGraphView.getLineAnimators(view);
            if (animators[index] == this) {
                animators[index] = null;
            }
        }
    }
}
