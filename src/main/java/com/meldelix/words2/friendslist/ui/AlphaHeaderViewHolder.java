/*
 * Binds one header row. The layout supplies a header TextView and a badge TextView, and
 * bindPresenterData copies the presenter's text, badge visibility and badge number into them.
 */
package com.meldelix.words2.friendslist.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class AlphaHeaderViewHolder extends ViewHolder<AlphaHeaderViewHolder.Presenter> {

  @BindView(R.id.textview_item_header)
  TextView mHeaderTextView;

  @BindView(R.id.header_badge)
  TextView mBadgeTextView;

  public AlphaHeaderViewHolder(ViewGroup parent) {
    super(parent, R.layout.new_friends_list_header);
  }

  public interface Presenter {
    String getHeaderText();
    boolean getBadgeVisible();
    int getBadgeNumber();
  }

  @Override
  public void bindPresenterData(Presenter p) {
    super.bindPresenterData(p);
    setHeaderText(p.getHeaderText());
    // Visibility and number are set separately, so a hidden badge still receives its text; for
    // example, a count of 0 gives GONE with the text "0".
    setBadgeVisible(p.getBadgeVisible());
    setBadgeNumber(p.getBadgeNumber());
  }

  private void setHeaderText(String headerText) {
    mHeaderTextView.setText(headerText);
  }

  private void setBadgeVisible(boolean visible) {
    // GONE rather than INVISIBLE, so a hidden badge takes no layout space.
    mBadgeTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  private void setBadgeNumber(int number) {
    mBadgeTextView.setText(String.valueOf(number));
  }
}
