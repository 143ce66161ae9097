/*
 * Static troubleshooting panel that inflates its layout into itself as a vertical, centered column
 * padded 10dp on each side.
 */
package com.meldelix.words2.ui.auth;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.wwf2.free.R;

public class AuthWidgetTroubleshooting extends LinearLayout {

    public AuthWidgetTroubleshooting(Context context) {
        super(context);
        initViews(context);
    }

    public AuthWidgetTroubleshooting(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.auth_widget_troubleshooting, this, true);

        setOrientation(LinearLayout.VERTICAL);
        // Padding is applied in code after inflation, so it holds whichever constructor builds the
        // view.
        setPadding(Words2UXMetrics.dp10, Words2UXMetrics.dp10, Words2UXMetrics.dp10, Words2UXMetrics.dp10);
        setGravity(Gravity.CENTER);
    }
}
