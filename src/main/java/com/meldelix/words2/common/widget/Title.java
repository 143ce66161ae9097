/*
 * Inflates a title and a subtitle text view into itself, binds them with ButterKnife, and fills
 * them from the dialog_title and dialog_subtitle XML attributes, or later from init or update.
 * update is the one path that writes text and visibility: each view is set to GONE when its text
 * is empty, so a missing subtitle takes no space. Inflation and binding must finish before update
 * runs, since update dereferences both bound views.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.wwf2.free.R;

public class Title extends FrameLayout {
    @BindView(R.id.dw_textview_title) TextView mTitle;
    @BindView(R.id.dw_textview_subtitle) TextView mSubtitle;

    public Title(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.dialog_widget_title, this, true);
        ButterKnife.bind(this);
        String title = null, subtitle = null;
        Resources.Theme theme = context.getTheme();
        TypedArray attributes = theme.obtainStyledAttributes(attrs, R.styleable.DialogWidgetTitle, 0, 0);
        try {
            // Only attributes set in XML are visited, so an unset one leaves its local null, which
            // update turns into an empty, hidden view.
            for (int i = 0; i < attributes.getIndexCount(); i++) {
                int attributeIndex = attributes.getIndex(i);
                if (attributeIndex == R.styleable.DialogWidgetTitle_dialog_title) {
                    title = attributes.getString(attributeIndex);
                }
                else if (attributeIndex == R.styleable.DialogWidgetTitle_dialog_subtitle) {
                    subtitle = attributes.getString(attributeIndex);
                }
            }
        }
        finally {
            // Recycled in finally so the typed array is returned even if reading a string throws.
            attributes.recycle();
        }
        update(title, subtitle);
    }

    public void init(CharSequence title, CharSequence subtitle) {
        update(title, subtitle);
    }

    public void update(CharSequence title, CharSequence subtitle) {

        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
        } else {
            mTitle.setText("");
        }

        mTitle.setVisibility(TextUtils.isEmpty(mTitle.getText()) ? GONE : VISIBLE);

        if (!TextUtils.isEmpty(subtitle)) {
            mSubtitle.setText(subtitle);
        } else {
            mSubtitle.setText("");
        }

        // check if subtitle needs top margin
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(subtitle)) {
            // The padding is added only when both texts are non-empty and the boolean resource is
            // true. Nothing in update removes it afterwards.
            if (getContext().getResources().getBoolean(R.bool.subtitle_margin_needed)) {
                mSubtitle.setPadding(0, Words2UXMetrics.t, 0, 0);
            }
        }

        mSubtitle.setVisibility(TextUtils.isEmpty(mSubtitle.getText()) ? GONE : VISIBLE);
    }

    /**
     * getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX to avoid
     * scaling it a second time.
     */
    public void setSubtitleTextSize(int resId) {
        mSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(resId));
    }
}
