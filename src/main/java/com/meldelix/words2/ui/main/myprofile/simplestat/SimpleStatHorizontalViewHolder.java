/*
 * A stat row whose layout has a second title beside the main one. SimpleStatPresenter fills it
 * from its secondaryTitle when the presenter's orientation is HORIZONTAL.
 */
package com.meldelix.words2.ui.main.myprofile.simplestat;

import android.support.annotation.StringRes;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words.R;

public class SimpleStatHorizontalViewHolder extends BaseSimpleStatViewHolder {

    @BindView(R.id.simple_stat_secondary_title)
    protected TextView mSecondaryTitleTextView;

    public SimpleStatHorizontalViewHolder(ViewGroup parent) {
        super(parent, com.meldelix.wwf2.free.R.layout.simple_stat_horizontal);
    }

    public void setSecondaryTitle(@StringRes int secondaryTitle) {
        mSecondaryTitleTextView.setText(secondaryTitle);
    }
}
