/*
 * Holds the invite row of a recycler view and forwards taps on its invite text to the bound
 * presenter. The mInvite field and the click listener are filled in by
 * W3ReferralsCellSocialViewHolder_ViewBinding.
 */
package com.meldelix.wwf3.socialscreen.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.R;

public class W3ReferralsCellSocialViewHolder extends ViewHolder<W3ReferralsCellSocialViewHolder.Presenter> {

  public interface Presenter {
    void onInviteClick();
  }

  @BindView(R.id.textview_invite)
  TextView mInvite;

  public W3ReferralsCellSocialViewHolder(ViewGroup parent) {
    super(parent, R.layout.referral_cell_social);
  }

  @Override
  public void bindPresenterData(W3ReferralsCellSocialViewHolder.Presenter presenter) {
    super.bindPresenterData(presenter);
  }

  @OnClick(R.id.textview_invite)
  public void inviteClick() {
    // Calls whatever presenter is bound at tap time, so a presenter must be bound before the first
    // click.
    mPresenter.onInviteClick();
  }
}
