/*
 * Binds a section header row: title text plus up to two buttons described by its Presenter. The
 * button views are optional, so layouts without them still bind. Each bind hides a null title and
 * shows, labels and adds an icon to each button according to the HeaderCellButton the presenter
 * returns, or hides it when the presenter returns null. Clicks are forwarded to the presenter's
 * handlers.
 */
package com.meldelix.words2.common.recyclerview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.Optional;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class HeaderViewHolder<TPresenter extends HeaderViewHolder.Presenter> extends ViewHolder<TPresenter> {

  /**
   * Implemented by HeaderPresenter; the button getters may return null.
   */
  public interface Presenter {
    String getTitle();
    HeaderPresenter.HeaderCellButton getButtonOne();
    HeaderPresenter.HeaderCellButton getButtonTwo();
    void handleButtonOneClick();
    void handleButtonTwoClick();
  }

  @BindView(R.id.title_textview)
  protected TextView mTitleTextView;
  @BindView(R.id.section_header_right_button_container)
  View mRightButtonContainer;
  /**
   * Null views are dropped while binding, so if the layout has only header_button_two, that view
   * sits at index 0.
   */
  @Nullable
  @BindViews({R.id.header_button_one, R.id.header_button_two})
  protected List<TextView> mButtons;

  public HeaderViewHolder(ViewGroup parent) {
    this(parent, R.layout.new_gamelist_header);
  }

  /**
   * Subclasses pass their own layout. The tablet move only happens when the layout has the
   * container, and it casts the container's params to FrameLayout.LayoutParams.
   */
  protected HeaderViewHolder(ViewGroup parent, int layoutId) {
    super(parent, layoutId);
    // Move on tablet
    if (mRightButtonContainer != null && Words2Application.getInstance().isTablet()) {
      FrameLayout.LayoutParams rightContainerParams = (FrameLayout.LayoutParams) mRightButtonContainer.getLayoutParams();
      rightContainerParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
      mRightButtonContainer.setLayoutParams(rightContainerParams);
    }
  }

  @Override
  public void bindPresenterData(TPresenter presenter) {
    super.bindPresenterData(presenter);
    // A null title collapses the view; setText(null) leaves it empty.
    mTitleTextView.setVisibility(presenter.getTitle() == null ? View.GONE : View.VISIBLE);
    mTitleTextView.setText(presenter.getTitle());

    setupButtonOne();
    setupButtonTwo();
  }

  private void setupButtonOne() {
    setupButton(mPresenter.getButtonOne(), 0);
  }

  private void setupButtonTwo() {
    setupButton(mPresenter.getButtonTwo(), 1);
  }

  private void setupButton(@Nullable HeaderPresenter.HeaderCellButton presenter, int index) {
    // Guards against layouts that have fewer buttons than the requested index.
    if(mButtons == null || index >= mButtons.size() || index < 0) {
      return;
    }
    TextView button = mButtons.get(index);
    if(presenter != null) {
      button.setVisibility(View.VISIBLE);
      // A string id of 0 clears the text, so a recycled view does not keep an earlier label.
      if(presenter.mStringRes > 0) {
        button.setText(presenter.mStringRes);
      } else {
        button.setText("");
      }
      // Passing 0 removes any earlier icon, so switching from REFRESH to EDIT drops the refresh
      // image.
      button.setCompoundDrawablesWithIntrinsicBounds(presenter.mDrawableRes, 0, 0, 0);
    } else {
      button.setVisibility(View.GONE);
    }
  }

  @Optional @OnClick(R.id.header_button_one)
  void onButtonOneClicked() {
    mPresenter.handleButtonOneClick();
  }

  @Optional @OnClick(R.id.header_button_two)
  void onButtonTwoClicked() {
    mPresenter.handleButtonTwoClick();
  }
}
