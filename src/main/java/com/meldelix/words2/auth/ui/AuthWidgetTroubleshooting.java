/*
 * A container view that inflates the troubleshooting layout into itself. It lays the content out
 * as a vertical, centred column with Words2UXMetrics.defaultPadding on all four sides. Both
 * constructors run the same init, so the view looks the same whether it is built in code or from
 * XML.
 */
package com.meldelix.words2.auth.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.wwf2.free.R;

public class AuthWidgetTroubleshooting extends LinearLayout
{
    public AuthWidgetTroubleshooting(Context context)
    {
        super(context);
        init(context);
    }

    public AuthWidgetTroubleshooting(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    private void init(Context context)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.auth_widget_troubleshooting, this, true);

        this.setOrientation(LinearLayout.VERTICAL);
        // The padding is read when the view is constructed, so later changes to defaultPadding do
        // not affect existing views.
        this.setPadding(
                Words2UXMetrics.defaultPadding,
                Words2UXMetrics.defaultPadding,
                Words2UXMetrics.defaultPadding,
                Words2UXMetrics.defaultPadding);
        this.setGravity(Gravity.CENTER);
    }
}
