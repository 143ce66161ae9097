/*
 * Binder that looks up the button by id and stores it in OneButton.mPositiveButton. unbind clears
 * that reference and works only once.
 */
package com.meldelix.words2.common.widget;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class OneButton_ViewBinding implements Unbinder {
    private OneButton target;

    public OneButton_ViewBinding(OneButton target) {
        // The single-argument form searches inside the target view itself.
        this(target, target);
    }

    public OneButton_ViewBinding(OneButton target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the view is missing or of another type, naming the
        // field in the message.
        target.mPositiveButton = Utils.findRequiredViewAsType(source, R.id.dialog_widget_one_button, "field 'mPositiveButton'", Button.class);
    }

    @Override
    public void unbind() {
        OneButton target = this.target;
        if(target == null) {
            // A second unbind throws instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mPositiveButton = null;
        }
    }
}
