/*
 * A view that draws one fixed login background drawable and sizes itself so its width follows the
 * height it is given. Each constructor loads the same drawable, keeps it in a field and sets it as
 * the background. onMeasure then reads the drawable's intrinsic size.
 */
package com.meldelix.words.ui.login;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.meldelix.words.R;

/**
 * View whose width follows its measured height, keeping the aspect ratio of its background drawable.
 **/
public class ScaleableImage extends View {
    private final Drawable backgroundDrawable;

    public ScaleableImage(Context context) {
        super(context);
        backgroundDrawable = context.getResources().getDrawable(R.drawable.wwf_login_meld_bg);
        setBackgroundDrawable(backgroundDrawable);
    }

    public ScaleableImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundDrawable = context.getResources().getDrawable(R.drawable.wwf_login_meld_bg);
        setBackgroundDrawable(backgroundDrawable);
    }

    public ScaleableImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        backgroundDrawable = context.getResources().getDrawable(R.drawable.wwf_login_meld_bg);
        setBackgroundDrawable(backgroundDrawable);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is taken from the spec size whatever the spec mode is.
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The width spec is ignored; with a 400x200 drawable and a height of 300, the width is
        // 400*300/200 = 600, and multiplying before dividing keeps precision in integer math.
        int width = backgroundDrawable.getIntrinsicWidth() * height / backgroundDrawable.getIntrinsicHeight();
        setMeasuredDimension(width, height);
    }
}
