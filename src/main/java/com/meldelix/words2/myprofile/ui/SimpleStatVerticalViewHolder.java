/*
 * View holder that shows one stat as a title, a value and an optional units label, inflated from
 * the vertical stat layout. bindPresenterData lets the base class bind first. It then applies the
 * title, value, Position padding and layout, and finally the units, all taken from the caller's
 * VerticalStatData.
 */
package com.meldelix.words2.myprofile.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;

import com.meldelix.wwf2.free.R;

/**
 * Holds the title, units, and value of a user stats module
 */
public class SimpleStatVerticalViewHolder extends BaseSimpleStatViewHolder<SimpleStatVerticalViewHolder.VerticalStatData> {

    @BindView(R.id.textview_stats_distance_tiles_units)
    TextView mUnitsTextView;

    public SimpleStatVerticalViewHolder(ViewGroup parent) {
        super(parent, R.layout.simple_stat_vertical);
    }

    @Override
    public void bindPresenterData(VerticalStatData statData) {
        super.bindPresenterData(statData);

        setTitle(statData.getPrimaryTitle());
        setValue(statData.getValue());

        SimpleStatPresenter.Position position = statData.getPosition();
        // Padding is copied from the four Position fields before configureForPosition runs on the
        // same Position.
        setPadding(position.mLeft, position.mTop, position.mRight, position.mBottom);
        configureForPosition(position);

        setUnits(statData.getUnits());
    }

    public void setUnits(@StringRes int stringResourceId) {
        // Valid resource ids are positive, so any value of 0 or less means no units. For example,
        // getUnits() returning 0 sets the label to GONE, which collapses its space, and skips
        // setText, so no lookup of an invalid id is made.
        boolean showUnits = stringResourceId > 0;
        mUnitsTextView.setVisibility(showUnits ? View.VISIBLE : View.GONE);
        if (showUnits) {
            mUnitsTextView.setText(stringResourceId);
        }
    }

    interface VerticalStatData {
        @StringRes int getPrimaryTitle();

        @StringRes int getUnits();

        float getValue();

        SimpleStatPresenter.Position getPosition();
    }
}
