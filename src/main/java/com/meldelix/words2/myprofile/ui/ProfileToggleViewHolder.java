/*
 * Shows a two-option toggle built from two text views. On bind it asks the presenter which side is
 * selected and which string resources hold the on and off font paths, then styles both sides. Taps
 * on either side are reported back to the presenter as index 0 or 1.
 */
package com.meldelix.words2.myprofile.ui;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.WordsRichNotification.TypefaceCache;
import com.meldelix.wwf2.free.R;

public class ProfileToggleViewHolder extends ViewHolder<ProfileToggleViewHolder.Presenter> {
  @BindView(R.id.textview_stats_one_toggle_left) TextView mLeftToggle;
  @BindView(R.id.textview_stats_one_toggle_right) TextView mRightToggle;

  public ProfileToggleViewHolder(ViewGroup parent) {
    super(parent, R.layout.profile_toggle_view);
  }

  @Override
  public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);

    setSelectedToggle(presenter.getSelectedToggle(), presenter.getOnTypeface(), presenter.getOffTypeface());
  }

  /**
   * Only 0 selects the left side, and any other value selects the right. For example, 1 makes
   * isLeftOn false: the left side gets the off colour, the toggle_left_off background and the off
   * font, while the right side gets the on colour, no background and the on font.
   */
  private void setSelectedToggle(int selectedToggle, @StringRes int onTypeface, @StringRes int offTypeface) {
    boolean isLeftOn = selectedToggle == 0;

    setupToggle(mLeftToggle, isLeftOn, R.drawable.toggle_left_off, isLeftOn ? onTypeface : offTypeface);
    setupToggle(mRightToggle, !isLeftOn, R.drawable.toggle_right_off, isLeftOn ? offTypeface : onTypeface);
  }

  /**
   * The selected side drops its background entirely, and only an unselected side shows its off
   * drawable.
   */
  private void setupToggle(TextView toggle, boolean selected, @DrawableRes int offDrawable, @StringRes int typefaceRes) {
    toggle.setTextColor(itemView.getResources().getColor(selected ? R.color.stats_toggle_on : R.color.stats_toggle_off));

    if (selected) {
      toggle.setBackground(null);
    } else {
      toggle.setBackgroundResource(offDrawable);
    }

    // The string resource holds a font path, which TypefaceCache turns into a Typeface for this
    // context.
    String typefacePath = itemView.getContext().getString(typefaceRes);
    Typeface typeface = TypefaceCache.get(itemView.getContext(), typefacePath);
    toggle.setTypeface(typeface);
  }

  @OnClick(R.id.textview_stats_one_toggle_left)
  void onLeftToggleClicked() {
    // A tap that arrives before any presenter is bound is dropped.
    if (mPresenter != null) {
      mPresenter.onToggleClicked(0);
    }
  }

  @OnClick(R.id.textview_stats_one_toggle_right)
  void onRightToggleClicked() {
    if (mPresenter != null) {
      mPresenter.onToggleClicked(1);
    }
  }

  public interface Presenter {
    void onToggleClicked(int position);

    @StringRes int getOnTypeface();

    @StringRes int getOffTypeface();

    int getSelectedToggle();
  }
}
