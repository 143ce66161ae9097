/*
 * Builds a horizontal title bar in code rather than from a layout: the constructor creates the
 * back, title, spinner, help and plus children in that left-to-right order. The setters only
 * change a child's visibility, text or listener. The back button reaches the activity only when
 * the view's context is an Activity.
 */
package com.meldelix.wfframework.ui.general;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The title bar of the framework's screens: back, title, a progress spinner, help and plus
 * buttons. Back finishes the activity.
 */
public class ActivityHeader extends LinearLayout {
    private final ImageButton backButton;
    private final TextView titleView;
    private final ProgressBar progress;
    private final Button helpButton;
    private final Button plusButton;

    public ActivityHeader(Context context) {
        this(context, null);
    }

    public ActivityHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageButton(context);
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the context is not an Activity, the tap does nothing instead of failing on
                // the cast.
                if (getContext() instanceof android.app.Activity) {
                    ((android.app.Activity) getContext()).onBackPressed();
                }
            }
        });
        titleView = new TextView(context);
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        // The spinner starts hidden as GONE, so it takes no space until showProgress(true).
        progress.setVisibility(GONE);
        helpButton = new Button(context);
        helpButton.setText("?");
        plusButton = new Button(context);
        plusButton.setText("+");
        // The plus button starts hidden and has no listener until setPlusButtonListener; help
        // starts visible but gets no click listener here.
        plusButton.setVisibility(GONE);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 lets the title take all the space the other children leave, which
        // pushes the spinner, help and plus to the right edge.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(helpButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(plusButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setBackButtonVisible(boolean visible) {
        backButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setHelpButtonVisible(boolean visible) {
        helpButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void showPlusButton(boolean show) {
        plusButton.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Visibility and listener are set separately: a listener set while the button is hidden takes
     * effect once showPlusButton(true) is called.
     */
    public void setPlusButtonListener(OnClickListener listener) {
        plusButton.setOnClickListener(listener);
    }

    public void showProgress(boolean show) {
        progress.setVisibility(show ? VISIBLE : GONE);
    }
}
