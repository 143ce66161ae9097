/*
 * Draws a button background from a StateListDrawable holding two GradientDrawables. The pressed
 * and unpressed shapes have separate fill colours but share the same corner radius and stroke.
 * Each constructor that takes attributes reads them, sets the typeface and builds and applies the
 * drawables. The drawables exist only after that path, and the setters need them. Each setter
 * stores its value and updates both shapes in place, so they stay in sync without resetting the
 * background.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.StateSet;

import androidx.appcompat.widget.AppCompatButton;

import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.WordsRichNotification.TypefaceCache;
import com.meldelix.wwf2.free.R;

public class RoundedButton extends AppCompatButton {
    private static final String TAG = RoundedButton.class.getSimpleName();
    /**
     * Filled once in the static block from a string resource id and the UX metric constants.
     */
    private static final int defaultTypefaceResId;
    private static final int defaultCornerRadius;
    private static final int defaultStrokeWidth;
    private String customFont;
    private GradientDrawable pressedDrawable;
    private GradientDrawable unpressedDrawable;
    private int cornerRadius;
    private int pressedColor;
    private int unpressedColor;
    private int strokeWidth;
    private int strokeColor;

    static {
        defaultTypefaceResId = R.string.typeface_museo_300;
        defaultCornerRadius = Words2UXMetrics.CORNER_RADIUS;
        defaultStrokeWidth = Words2UXMetrics.STROKE_WIDTH;
    }

    public RoundedButton(Context context) {
        super(context);
    }

    public RoundedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.readAttributes(context, attrs);
    }

    public RoundedButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedButton);
        this.customFont = typedArray.getString(R.styleable.RoundedButton_custom_font);
        this.cornerRadius = typedArray.getDimensionPixelSize(R.styleable.RoundedButton_corner_radius, defaultCornerRadius);
        // A missing colour defaults to 0, which is a fully transparent fill.
        this.pressedColor = typedArray.getColor(R.styleable.RoundedButton_pressed_color, 0);
        this.unpressedColor = typedArray.getColor(R.styleable.RoundedButton_unpressed_color, 0);
        this.strokeWidth = typedArray.getDimensionPixelSize(R.styleable.RoundedButton_stroke_width, defaultStrokeWidth);
        this.strokeColor = typedArray.getColor(R.styleable.RoundedButton_stroke_color, -65536);
        typedArray.recycle();
        if (!this.isInEditMode()) {
            // custom_font is used as the typeface asset path. Without it, the path comes from the
            // default string resource.
            if (this.customFont != null) {
                this.setTypeface(TypefaceCache.get(context, this.customFont));
            } else {
                this.setTypeface(TypefaceCache.get(context, context.getResources().getString(defaultTypefaceResId)));
            }
        }

        // Background switches between the pressed and unpressed shapes.
        StateListDrawable states = new StateListDrawable();
        this.pressedDrawable = new GradientDrawable();
        this.unpressedDrawable = new GradientDrawable();
        // StateListDrawable uses the first matching entry, so the pressed state must come before
        // WILD_CARD, which matches every state.
        states.addState(new int[]{android.R.attr.state_pressed}, this.pressedDrawable);
        states.addState(StateSet.WILD_CARD, this.unpressedDrawable);
        super.setBackground(states);
        this.setColourStates(this.pressedColor, this.unpressedColor);
        this.setStroke(this.strokeWidth, this.strokeColor);
        this.setCornerRadius(this.cornerRadius);
    }

    @Override
    public void setBackgroundResource(int resid) {
        // Only logs the call. The state-list background stays in place.
        Log.e(TAG, "Background resource already defined and cannot be set for " + this.getClass().getName());
    }

    public void setColourStates(int pressedColor, int unpressedColor) {
        this.unpressedColor = unpressedColor;
        this.pressedColor = pressedColor;
        // The drawables are changed in place, so the current background shows the new colours at
        // once.
        this.pressedDrawable.setColor(this.pressedColor);
        this.unpressedDrawable.setColor(this.unpressedColor);
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        this.pressedDrawable.setCornerRadius((float)this.cornerRadius);
        this.unpressedDrawable.setCornerRadius((float)this.cornerRadius);
    }

    public void setStroke(int strokeWidth, int strokeColor) {
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        // Width and colour go to both shapes so they look the same pressed and unpressed.
        this.pressedDrawable.setStroke(strokeWidth, strokeColor);
        this.unpressedDrawable.setStroke(strokeWidth, strokeColor);
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        // Reuses the stored colour because GradientDrawable sets the stroke's width and colour
        // together.
        this.pressedDrawable.setStroke(this.strokeWidth, this.strokeColor);
        this.unpressedDrawable.setStroke(this.strokeWidth, this.strokeColor);
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        // Reuses the stored width for the same reason.
        this.pressedDrawable.setStroke(this.strokeWidth, this.strokeColor);
        this.unpressedDrawable.setStroke(this.strokeWidth, this.strokeColor);
    }

    public int getCornerRadius() {
        return this.cornerRadius;
    }

    public int getSrokeWidth() {
        return this.strokeWidth;
    }

    public int getmStrokeColor() {
        return this.strokeColor;
    }

    public int getPressedStateColor() {
        return this.pressedColor;
    }

    public GradientDrawable getPressedStateDrawable() {
        // Returns the live drawable, so changes to it show on the button directly.
        return this.pressedDrawable;
    }

    public GradientDrawable getUnPressedStateDrawable() {
        return this.unpressedDrawable;
    }
}
