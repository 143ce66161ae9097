/*
 * Draws a left and right pair of text toggles and reports taps to its presenter. setSelectedToggle
 * styles both sides at once. The chosen side gets the on color, no background and the selected
 * typeface; the other gets the off color, its off drawable and the unselected typeface. Clicks
 * arrive through the two handlers, which send 0 for left and 1 for right, the same indices
 * setSelectedToggle expects.
 */
package com.meldelix.words2.ui.main.myprofile.toggle;

import android.content.res.Resources;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words.R;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.WordsRichNotification.TypefaceCache;

public class ProfileToggleViewHolder extends ViewHolder<ProfileToggleViewHolder.Presenter> {

    @BindView(R.id.textview_stats_one_toggle_left)
    protected TextView mLeftToggle;

    @BindView(R.id.textview_stats_one_toggle_right)
    protected TextView mRightToggle;

    public ProfileToggleViewHolder(ViewGroup parent) {
        super(parent, com.meldelix.wwf2.free.R.layout.profile_toggle_view);
    }

    public void setSelectedToggle(int selectedToggle, @StringRes int selectedTypeface, @StringRes int unselectedTypeface) {
        // Only 0 selects the left side; 1 or any other value selects the right, so exactly one
        // side is styled as selected.
        boolean leftSelected = selectedToggle == 0;
        setupToggle(mLeftToggle, leftSelected, com.meldelix.wwf2.free.R.drawable.toggle_left_off, leftSelected ? selectedTypeface : unselectedTypeface);
        setupToggle(mRightToggle, !leftSelected, com.meldelix.wwf2.free.R.drawable.toggle_right_off, leftSelected ? unselectedTypeface : selectedTypeface);
    }


    // Setup the correct toggle state for the given toggle
    private void setupToggle(TextView toggle, boolean isSelected, @DrawableRes int offDrawable, @StringRes int typefaceRes){
        Resources resources = itemView.getResources();
        toggle.setTextColor(isSelected
                            ? resources.getColor(com.meldelix.wwf2.free.R.color.stats_toggle_on)
                            : resources.getColor(com.meldelix.wwf2.free.R.color.stats_toggle_off));
        if (isSelected) {
            // Clearing the background leaves the selected side plain, while the other side shows
            // its off drawable.
            toggle.setBackground(null);
        } else {
            toggle.setBackgroundResource(offDrawable);
        }
        // The string resource holds a typeface name, which TypefaceCache turns into a Typeface for
        // this context.
        toggle.setTypeface(TypefaceCache.get(itemView.getContext(), itemView.getContext().getString(typefaceRes)));
    }

    /**********************************************************************************************
     * Event Handlers
     **********************************************************************************************/

    @OnClick(R.id.textview_stats_one_toggle_left)
    protected void onLeftToggleClicked() {
        // Taps made before a presenter is attached are dropped.
        if (mPresenter != null) {
            mPresenter.onToggleClicked(0);
        }
    }

    @OnClick(R.id.textview_stats_one_toggle_right)
    protected void onRightToggleClicked() {
        if (mPresenter != null) {
            mPresenter.onToggleClicked(1);
        }
    }

    /**********************************************************************************************
     * Types
     **********************************************************************************************/

    public interface Presenter {
        /**
         * Implemented by ProfileTogglePresenter, which forwards the index to its own Interactor.
         */
        void onToggleClicked(int selectedToggle);
    }
}
