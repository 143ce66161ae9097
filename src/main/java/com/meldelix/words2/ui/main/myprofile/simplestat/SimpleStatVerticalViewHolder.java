/*
 * A stat row with an extra units label, which SimpleStatPresenter fills when its orientation is
 * VERTICAL.
 */
package com.meldelix.words2.ui.main.myprofile.simplestat;

import android.support.annotation.StringRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words.R;

public class SimpleStatVerticalViewHolder extends BaseSimpleStatViewHolder {

    @BindView(R.id.textview_stats_distance_tiles_units)
    protected TextView mUnitsTextView;

    public SimpleStatVerticalViewHolder(ViewGroup parent) {
        super(parent, com.meldelix.wwf2.free.R.layout.simple_stat_vertical);
    }

    public void setUnits(@StringRes int units) {
        // A resource id of 0, the presenter's default when setUnits was never called, hides the
        // label instead of setting its text.
        boolean shouldShow = units > 0;
        mUnitsTextView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        if (shouldShow) {
            mUnitsTextView.setText(units);
        }
    }
}
