/*
 * Holds a negative and a positive button, inflated and bound in the constructor, with starting
 * labels taken from the B2_negative_button_text and B2_positive_button_text attributes. Callers
 * then send clicks to a DialogMvpView, to a BaseDialogView, or to two plain OnClickListeners. Each
 * of these calls replaces whatever listeners the buttons had. setButtonText and the update methods
 * change labels and clickability afterwards.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf2.free.R;

public class TwoButton extends FrameLayout {
    // Buttons
    @BindView(R.id.dialog_widget_two_button_negative_button) Button mNegativeButton;
    @BindView(R.id.dialog_widget_two_button_positive_button) Button mPositiveButton;

    public TwoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // inflate is protected, so a subclass can supply another layout. It runs before bind, and
        // that layout must still contain both button ids or the required lookups fail.
        inflate(context);
        ButterKnife.bind(this);

        // set Text (if available)
        Resources.Theme theme = context.getTheme();
        TypedArray attributes = theme.obtainStyledAttributes(attrs, R.styleable.DialogWidgetButtonTwo, 0, 0);
        try {
            for (int i = 0; i < attributes.getIndexCount(); i++) {
                int attributeIndex = attributes.getIndex(i);
                if (attributeIndex == R.styleable.DialogWidgetButtonTwo_B2_negative_button_text) {
                    // Each attribute sets one label and passes null for the other, which
                    // setButtonText leaves alone, so the two attributes never overwrite each other
                    // in either read order.
                    setButtonText(attributes.getString(attributeIndex), null);
                }
                else if (attributeIndex == R.styleable.DialogWidgetButtonTwo_B2_positive_button_text) {
                    setButtonText(null, attributes.getString(attributeIndex));
                }
            }
        }
        finally {
            attributes.recycle();
        }
    }

    protected void inflate(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.dialog_widget_two_button, this, true);
    }

    public void init(final DialogMvpView view) {
        mNegativeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                view.onNegativeButtonPressed();
            }
        });

        mPositiveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                view.onPositiveButtonPressed();
            }
        });
    }

    /**
     * Static helpers called by the lambdas in the BaseDialogView overload. The clicked View
     * argument is not used.
     */
    private static void notifyNegative(BaseDialogView view, View v) {
        view.onNegativeButtonPressed();
    }

    public void init(final BaseDialogView view) {
        mNegativeButton.setOnClickListener(v -> notifyNegative(view, v));
        mPositiveButton.setOnClickListener(v -> notifyPositive(view, v));
    }

    private static void notifyPositive(BaseDialogView view, View v) {
        view.onPositiveButtonPressed();
    }

    /**
     * Passing null for a listener clears that button's click listener.
     */
    public void initClickListeners(OnClickListener positiveButtonListener, OnClickListener negativeButtonListener) {
        mPositiveButton.setOnClickListener(positiveButtonListener);
        mNegativeButton.setOnClickListener(negativeButtonListener);
    }

    public void init(DialogMvpView view, CharSequence negativeText, CharSequence positiveText) {
        init(view);
        setButtonText(negativeText, positiveText);
    }

    public void init(BaseDialogView view, CharSequence negativeText, CharSequence positiveText) {
        init(view);
        setButtonText(negativeText, positiveText);
    }

    public void setPositiveButtonRightDrawable(int resoruceId) {
        if (mPositiveButton != null) {
            // The resource goes in the third (right) slot. The zeros clear the other three
            // drawables.
            mPositiveButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, resoruceId, 0);
        }
    }

    public void setButtonText(CharSequence negative, CharSequence positive) {
        // Null keeps the current label, while an empty string blanks it.
        if (negative != null) {
            mNegativeButton.setText(negative);
        }

        if (positive != null) {
            mPositiveButton.setText(positive);
        }
    }

    public void update(boolean enable) {
        // Only clickability changes, not the enabled state. A later init or initClickListeners
        // call makes the buttons clickable again, because setOnClickListener sets clickable.
        mNegativeButton.setClickable(enable);
        mPositiveButton.setClickable(enable);
    }

    public void update(boolean clickableNegative, boolean clickablePositive) {
        mNegativeButton.setClickable(clickableNegative);
        mPositiveButton.setClickable(clickablePositive);
    }
}
