/*
 * A header with the same children, setters and startup order as HeaderWithBack, but built from the
 * small layout file.
 */
package com.meldelix.words2.common.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.meldelix.wwf2.free.R;

/**
 * Small variant of {@code HeaderWithBack}.
 * Uses different layout file.
 */
public class HeaderWithBackSmall extends HeaderWithBack {

    public HeaderWithBackSmall(Context context) {
        super(context);
    }

    public HeaderWithBackSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderWithBackSmall(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Runs inside the base constructor's initialize, so the small layout must contain every id the
     * base class looks up.
     */
    @Override
    protected void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_headerwithback_small, this);
    }

}
