/*
 * Tints the image with translucent black while it is pressed. The dimmed flag makes sure the
 * filter is set or cleared only when the pressed state actually flips.
 */
package com.meldelix.words2.ui.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that darkens its image while it is pressed, when dimming on touch is turned on.
 * Dimming is off until setShouldDimOnTouch(true) is called.
 */
public class DimmableImageView extends ImageView {

    /**
     * Black at alpha 0x66, about 40 percent opacity. SRC_ATOP paints it only over the image's own
     * pixels, so transparent areas stay clear.
     */
    private static final int DIM_COLOR = Color.argb(0x66, 0, 0, 0);

    private boolean shouldDimOnTouch = false;
    private boolean dimmed = false;

    public DimmableImageView(Context context) {
        super(context);
    }

    public DimmableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DimmableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setShouldDimOnTouch(boolean shouldDimOnTouch) {
        this.shouldDimOnTouch = shouldDimOnTouch;
        // Removes the tint at once. Once dimming is off, the state check below returns early, so
        // without this a tint applied during a press would stay after release.
        if (!shouldDimOnTouch && dimmed) {
            clearColorFilter();
            dimmed = false;
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // If dimming is turned on in the middle of a press, it takes effect only at the next state
        // change.
        if (!shouldDimOnTouch) {
            return;
        }
        if (isPressed() && !dimmed) {
            setColorFilter(DIM_COLOR, PorterDuff.Mode.SRC_ATOP);
            dimmed = true;
        } else if (!isPressed() && dimmed) {
            clearColorFilter();
            dimmed = false;
        }
    }
}
