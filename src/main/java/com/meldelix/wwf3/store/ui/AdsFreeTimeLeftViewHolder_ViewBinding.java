/*
 * ButterKnife binding that assigns the holder's time-left text view from the row layout and clears
 * it on unbind.
 */
package com.meldelix.wwf3.store.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words.R;
import com.meldelix.words2.base.uistring.UIStringTextView;

public class AdsFreeTimeLeftViewHolder_ViewBinding implements Unbinder {
    private AdsFreeTimeLeftViewHolder target;

    public AdsFreeTimeLeftViewHolder_ViewBinding(AdsFreeTimeLeftViewHolder target, View source) {
        this.target = target;

        target.mTimeLeftTextView = Utils.findRequiredViewAsType(source, R.id.time_left_description, "field 'mTimeLeftTextView'", UIStringTextView.class);
    }

    @Override
    public void unbind() {
        AdsFreeTimeLeftViewHolder target = this.target;
        // Unbinding twice throws, because the target is set to null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTimeLeftTextView = null;
    }
}
