/*
 * Draws a row of three toggles and reports taps to its presenter. On bind it asks the presenter
 * for the selected index and restyles all three text views. The selected one gets the on color, no
 * background and the selected typeface. The other two get the off color, their own off drawable
 * and the unselected typeface. Each tap handler passes a fixed index to the presenter, and the
 * styling stays as it is until the row is bound again.
 */
package com.meldelix.words2.theirprofile.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.WordsRichNotification.TypefaceCache;
import com.meldelix.wwf2.free.R;

public class TheirProfileToggleViewHolder extends ViewHolder<TheirProfileToggleViewHolder.Presenter> {
    /**
     * These must stay compile-time constants because the presenter uses them as switch case
     * labels.
     */
    static final int LEFT_TOGGLE_INDEX = 0;
    static final int CENTER_TOGGLE_INDEX = 1;
    static final int RIGHT_TOGGLE_INDEX = 2;

    @BindView(R.id.textview_stats_vs_toggle_left)
    TextView mLeftToggle;
    @BindView(R.id.textview_stats_vs_toggle_center)
    TextView mCenterToggle;
    @BindView(R.id.textview_stats_vs_toggle_right)
    TextView mRightToggle;

    public TheirProfileToggleViewHolder(ViewGroup parent) {
        super(parent, R.layout.their_profile_toggle_view);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        setSelectedToggle(presenter.getSelectedToggle());
    }

    /**
     * Example: index 1 selects only the center toggle, and the left and right toggles get
     * toggle_left_off and toggle_right_off. An index outside 0 to 2 leaves all three unselected.
     */
    private void setSelectedToggle(int index) {
        boolean left = index == LEFT_TOGGLE_INDEX;
        boolean center = index == CENTER_TOGGLE_INDEX;
        boolean right = index == RIGHT_TOGGLE_INDEX;

        int selectedTypeface = R.string.their_profile_toggle_selected_typeface;
        int unselectedTypeface = R.string.their_profile_toggle_unselected_typeface;

        setupToggle(mLeftToggle, left,
                R.drawable.toggle_left_off,
                left ? selectedTypeface : unselectedTypeface);
        setupToggle(mCenterToggle, center,
                R.drawable.toggle_center_off,
                center ? selectedTypeface : unselectedTypeface);
        setupToggle(mRightToggle, right,
                R.drawable.toggle_right_off,
                right ? selectedTypeface : unselectedTypeface);

    }

    private void setupToggle(TextView button,
                             boolean isSelected,
                             @DrawableRes int offDrawableId,
                             @StringRes int typfaceId) {
        button.setTextColor(ContextCompat.getColor(getContext(),
                isSelected ? R.color.stats_toggle_on : R.color.stats_toggle_off));
        if (isSelected) {
            // A selected toggle has its background removed rather than replaced, so the off
            // drawable from an earlier bind does not stay behind.
            button.setBackground(null);
        } else {
            button.setBackgroundResource(offDrawableId);
        }
        // The typeface name comes from a string resource and is looked up through TypefaceCache
        // with the holder's context.
        button.setTypeface(TypefaceCache.get(getContext(), getContext().getString(typfaceId)));

    }

    @OnClick(R.id.textview_stats_vs_toggle_left)
    void onLeftToggleClicked() {
        // Taps are ignored while no presenter is set.
        if (mPresenter != null) {
            mPresenter.onToggleClicked(LEFT_TOGGLE_INDEX);
        }
    }

    @OnClick(R.id.textview_stats_vs_toggle_center)
    void onCenterToggleClicked() {
        if (mPresenter != null) {
            mPresenter.onToggleClicked(CENTER_TOGGLE_INDEX);
        }
    }

    @OnClick(R.id.textview_stats_vs_toggle_right)
    void onRightToggleClicked() {
        if (mPresenter != null) {
            mPresenter.onToggleClicked(RIGHT_TOGGLE_INDEX);
        }
    }

    public interface Presenter {
        void onToggleClicked(int index);

        int getSelectedToggle();
    }
}
