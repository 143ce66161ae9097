/*
 * Holds the header text and badge views of a friends-list header row, bound by ButterKnife, and
 * exposes the setters AlphaHeaderPresenter calls.
 */
package com.meldelix.words2.ui.friendslist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words.R;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

public class AlphaHeaderViewHolder extends ViewHolder<Void> {

  @BindView(R.id.textview_item_header)
  protected TextView mHeaderTextView;

  @BindView(R.id.header_badge)
  protected TextView mBadgeTextView;

  public AlphaHeaderViewHolder(ViewGroup viewGroup) {
    // The layout comes from a different R class than the bound ids; those ids must still exist in
    // this layout for binding to succeed.
    super(viewGroup, com.meldelix.wwf2.free.R.layout.new_friends_list_header);
  }

  public void setHeaderText(String headerText) {
    mHeaderTextView.setText(headerText);
  }

  public void setBadgeVisibile(boolean visible) {
    mBadgeTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void setBadgeNumber(int badgeNumber) {
    // String.valueOf is needed because setText with a bare int would treat it as a string resource
    // id.
    mBadgeTextView.setText(String.valueOf(badgeNumber));
  }
}
