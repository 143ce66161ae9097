/*
 * Plain view whose only behaviour is its alpha: 0.5 by default, or overlayAlpha when it is given
 * in XML.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.meldelix.wwf2.free.R;

public class Overlay extends View {
    public Overlay(Context context) {
        super(context);
        this.applyAlpha(null);
    }

    public Overlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.applyAlpha(attrs);
    }

    public Overlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.applyAlpha(attrs);
    }

    private void applyAlpha(AttributeSet attrs) {
        float alpha = 0.5F;
        if(attrs != null) {
            // Falls back to 0.5 when the attribute is absent.
            alpha = this.getContext().obtainStyledAttributes(attrs, R.styleable.Overlay).getFloat(R.styleable.Overlay_overlayAlpha, alpha);
        }

        this.setAlpha(alpha);
    }
}
