/*
 * Inflates a one-button layout into this frame, binds the button with ButterKnife and applies an
 * optional label from XML. init wires clicks to the dialog's onPositiveButtonPressed.
 * setOnClickListener is redirected to the inner button, so a listener set on this view replaces,
 * or is replaced by, the one from init.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.wwf2.free.R;

public class OneButton extends FrameLayout {
    /**
     * Filled by ButterKnife.bind in the constructor, which runs right after inflation so the
     * button exists.
     */
    @BindView(2131427606) Button mPositiveButton;

    public OneButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.dialog_widget_one_button, this, true);
        ButterKnife.bind(this);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DialogWidgetButtonOne, 0, 0);

        try {
            // getIndexCount covers only the attributes actually set in XML.
            for (int i = 0; i < typedArray.getIndexCount(); ++i) {
                int attr = typedArray.getIndex(i);
                if (attr == R.styleable.DialogWidgetButtonOne_B1_negative_button_text) {
                    // B1_negative_button_text supplies the label of this view's only button.
                    setButtonText(typedArray.getString(attr));
                }
            }
        } finally {
            // Recycling in finally releases the TypedArray even if a lookup throws.
            typedArray.recycle();
        }
    }

    public void init(final DialogMvpView mvpView) {
        mPositiveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mvpView.onPositiveButtonPressed();
            }
        });
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        mPositiveButton.setOnClickListener(l);
    }

    public void init(final DialogMvpView mvpView, final String buttonText) {
        init(mvpView);
        setButtonText(buttonText);
    }

    public void setButtonText(String text) {
        // A null or empty text keeps the label from the layout.
        if (!TextUtils.isEmpty(text)) {
            mPositiveButton.setText(text);
        }
    }
}
