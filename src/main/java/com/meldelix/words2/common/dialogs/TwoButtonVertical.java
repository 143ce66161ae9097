/*
 * Two-button widget variant that only swaps in the vertical dialog layout.
 */
package com.meldelix.words2.common.dialogs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

public class TwoButtonVertical extends TwoButton {


    public TwoButtonVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void inflate(Context context) {
        // Passing this view as the root with attach set to true makes the widget the parent of the
        // inflated layout.
        LayoutInflater.from(context).inflate(R.layout.dialog_widget_two_button_vertical, this, true);
    }
}
