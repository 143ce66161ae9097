/*
 * Passes the 500-weight rounded Museo font path to the inherited init from both constructors.
 * There is no constructor that takes a default style attribute.
 */
package com.meldelix.words2.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.meldelix.words2.common.widget.EditText_Museo;

/**
 * An EditText_Museo set in the 500 weight of the rounded Museo font, with its clear and error
 * icons ready.
 */
public class EditText_Museo_500 extends EditText_Museo {

    public EditText_Museo_500(Context context) {
        super(context);
        init("fonts/MuseoSansRounded-500.otf");
    }

    public EditText_Museo_500(Context context, AttributeSet attrs) {
        super(context, attrs);
        init("fonts/MuseoSansRounded-500.otf");
    }
}
