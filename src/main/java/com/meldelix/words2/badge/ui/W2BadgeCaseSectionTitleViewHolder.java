/*
 * Inflates the badge_case_section_title layout and fills its title text view from a Presenter that
 * supplies a string resource id and a count.
 */
package com.meldelix.words2.badge.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

/**
 * Title row over a section of the badge case: the section's name and its number of badges.
 */
public class W2BadgeCaseSectionTitleViewHolder extends ViewHolder<W2BadgeCaseSectionTitleViewHolder.Presenter> {

    public interface Presenter {
        @StringRes
        int getTitleResId();

        int getNumBadges();
    }

    @BindView(R.id.badge_case_collection_section_title)
    TextView mTitleTextView;

    public W2BadgeCaseSectionTitleViewHolder(ViewGroup parent) {
        super(parent, R.layout.badge_case_section_title);
    }

    @Override
    public void bindPresenterData(W2BadgeCaseSectionTitleViewHolder.Presenter presenter) {
        super.bindPresenterData(presenter);
        // The resource is resolved through the item view's resources and the count is appended, so
        // a title resolving to "T" with 12 badges reads "T (12)". The format is built here, not
        // taken from a resource.
        mTitleTextView.setText(itemView.getResources().getString(presenter.getTitleResId()) + " (" + presenter.getNumBadges() + ")");
    }
}
