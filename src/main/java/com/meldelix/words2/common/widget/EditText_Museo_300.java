/*
 * Both constructors hand the 300-weight font path to the parent's init(), so the face applies
 * whether the field is built in code or inflated from layout XML.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An EditText_Museo set in the 300 weight of the rounded Museo font, with its clear and error
 * icons ready.
 */
public class EditText_Museo_300 extends EditText_Museo {

    public EditText_Museo_300(Context context) {
        super(context);
        init("fonts/MuseoSansRounded-300.otf");
    }

    public EditText_Museo_300(Context context, AttributeSet attrs) {
        super(context, attrs);
        init("fonts/MuseoSansRounded-300.otf");
    }
}
