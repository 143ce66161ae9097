/*
 * Runs as a self-reposting Runnable on the LineGraphView. Each run reads the line's positions from
 * the view, snaps one point to its target, invalidates and posts itself again 16 ms later. At the
 * end, the view's animator slot for the line is cleared, but only if it still holds this instance,
 * so a newer animation that replaced it stays in place.
 */
package com.meldelix.wwf2.free;

import android.widget.TextView;

import com.meldelix.words2.ui.main.myprofile.LineGraphView;
import com.meldelix.words2.ui.main.myprofile.Position;

/**
 * Draws a line of the graph point by point, one point per frame: forward from the first point to
 * the last, or, to hide it, backward. While it runs, the graph draws only the points reached so
 * far; at the end the line's label shows its last value and the animation removes itself.
 */
public class LineAnimation implements Runnable {
    private static final long FRAME_DELAY_MILLIS = 16L;

    private final LineGraphView view;
    private final int index;
    private final boolean forward;
    private int currentPoint;

    public LineAnimation(LineGraphView view, int index, boolean forward) {
        this.view = view;
        this.index = index;
        this.forward = forward;
        this.currentPoint = 0;
    }

    public boolean getForward() {
        return forward;
    }

    /**
     * How many points the animation has passed so far.
     */
    public int getCurrentPoint() {
        return currentPoint;
    }

    @Override
    public void run() {
        // A null positions entry ends the animation at once, without touching the label.
        Position[] positions = LineGraphView.getLinePositions(view)[index];
        if (positions == null) {
            finish();
            return;
        }
        if (currentPoint < positions.length) {
            // A backward run indexes from the end: with 3 points, currentPoint 0 picks index 2,
            // then 1, then 0.
            Position position = positions[forward ? currentPoint : positions.length - 1 - currentPoint];
            position.setPosition(position.getTargetPosition());
        }
        currentPoint++;
        view.invalidate();

        // The <= lets one extra frame run after the last point. With 3 points it takes four runs,
        // and the fourth only bumps currentPoint to 4 and then reaches the label.
        if (currentPoint <= positions.length) {
            view.postDelayed(this, FRAME_DELAY_MILLIS);
            return;
        }

        TextView label = LineGraphView.getLineTextViews(view)[index];
        if (label != null && positions.length > 0) {
            label.setText(LineGraphView.formatValue(positions[positions.length - 1].getPosition()));
        }
        finish();
    }

    private void finish() {
        Runnable[] animators = LineGraphView.getLineAnimators(view);
        if (animators[index] == this) {
            animators[index] = null;
        }
        view.invalidate();
    }
}
