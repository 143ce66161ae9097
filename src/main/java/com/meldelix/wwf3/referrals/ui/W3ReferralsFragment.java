/*
 * Hooks the shared referrals screen into this app's dependency graph and adds a two-button row for
 * recipients. The presenter picks the dialog and calls setupSenderDialog or setupRecipientDialog,
 * which toggle the extra views.
 */
package com.meldelix.wwf3.referrals.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.words2.referrals.ui.W2ReferralsFragment;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

public class W3ReferralsFragment extends W2ReferralsFragment {
  /**
   * Holds the two-button row; setupSenderDialog hides it and setupRecipientDialog shows it.
   */
  @BindView(R.id.referrals_buttons_container) protected FrameLayout mButtonsContainer;
  @BindView(R.id.referrals_two_button) protected TwoButton mTwoButtons;

  @Override
  public void buildObjectGraph() {
    // Each call builds a new module holding this fragment, so the view and presenter bindings it
    // provides belong to this fragment instance.
    W3ComponentProvider.get()
        .newReferralsViewDxComponent(new W3ReferralsViewDxModule(this))
        .inject(this);
  }

  @Override
  public void setupSenderDialog(@Nullable CharSequence title,
                              @Nullable CharSequence subtitle) {
    super.setupSenderDialog(title, subtitle);
    mButtonsContainer.setVisibility(View.GONE);
  }

  @Override
  public void setupRecipientDialog(@Nullable CharSequence title,
                                 @Nullable CharSequence subtitle) {
    super.setupRecipientDialog(title, subtitle);
    mButtonsContainer.setVisibility(View.VISIBLE);

    // A recipient who gets an automatic game sees Play and No Thanks buttons in place of the
    // thanks view. Each branch shows exactly one of the two.
    if (mPresenter.shouldAutoCreateGame()) {
      mThanks.setVisibility(View.GONE);
      mTwoButtons.setVisibility(View.VISIBLE);
      mTwoButtons.initClickListeners(this::onPlayClicked, this::onNoThanksClicked);
    } else {
      mThanks.setVisibility(View.VISIBLE);
      mTwoButtons.setVisibility(View.GONE);
    }
  }

  private void onNoThanksClicked(View view) {
    mPresenter.onNoThanksButtonClicked();
  }

  private void onPlayClicked(View view) {
    mPresenter.onPlayButtonClicked();
  }
}
