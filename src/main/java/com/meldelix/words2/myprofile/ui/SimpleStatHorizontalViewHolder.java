/*
 * View holder that shows one stat as a primary title, a value and a secondary title, inflated from
 * the horizontal stat layout. bindPresenterData lets the base class bind first. It then takes
 * every text and the layout Position from the caller's HorizontalStatData and sets them in a fixed
 * order: title and value, padding and position, then the secondary title.
 */
package com.meldelix.words2.myprofile.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;

import com.meldelix.wwf2.free.R;

/**
 * Holds the title, subtitle, and value of a user stats module
 */
public class SimpleStatHorizontalViewHolder extends BaseSimpleStatViewHolder<SimpleStatHorizontalViewHolder.HorizontalStatData> {

    @BindView(R.id.simple_stat_secondary_title)
    TextView mSecondaryTitleTextView;

    public SimpleStatHorizontalViewHolder(ViewGroup parent) {
        super(parent, R.layout.simple_stat_horizontal);
    }

    @Override
    public void bindPresenterData(HorizontalStatData statData) {
        super.bindPresenterData(statData);

        setTitle(statData.getPrimaryTitle());
        setValue(statData.getValue());

        SimpleStatPresenter.Position position = statData.getPosition();
        // Padding is copied straight from the four Position fields before configureForPosition
        // runs on the same Position.
        setPadding(position.mLeft, position.mTop, position.mRight, position.mBottom);
        configureForPosition(position);

        setSecondaryTitle(statData.getSecondaryTitle());
    }

    private void setSecondaryTitle(@StringRes int stringResourceId) {
        // The int overload of setText looks the id up as a string resource, so an id of 0 or one
        // that doesn't exist throws Resources.NotFoundException; unlike setUnits in the vertical
        // holder, nothing guards it.
        mSecondaryTitleTextView.setText(stringResourceId);
    }

    interface HorizontalStatData {
        @StringRes int getPrimaryTitle();

        @StringRes int getSecondaryTitle();

        float getValue();

        SimpleStatPresenter.Position getPosition();
    }
}
