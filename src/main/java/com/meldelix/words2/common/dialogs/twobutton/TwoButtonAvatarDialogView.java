/*
 * Android dialog view for the two-button avatar dialog. buildObjectGraph injects the presenter
 * through a subcomponent built from this view, its data and its callback. init inflates the layout
 * and binds the title, subtitle, button pair and avatar fields. The presenter fills those widgets
 * through the setters, and the two overridden press handlers pass presses straight to the
 * presenter.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import android.app.Activity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter.DialogResultCallback;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf2.free.R;

public class TwoButtonAvatarDialogView extends BaseDialogView<TwoButtonAvatarDialogPresenter, TwoButtonAvatarDialogPresenterData, Void> {
  @BindView(R.id.dialog_title)
  TextView mTitle;

  @BindView(R.id.dialog_subtitle)
  TextView mSubtitle;

  @BindView(R.id.dialog_buttons)
  TwoButton mTwoButton;

  @BindView(R.id.avatar)
  AvatarView mAvatarView;

  public TwoButtonAvatarDialogView(Activity activity, TwoButtonAvatarDialogPresenterData presenterData, DialogResultCallback<Void> resultCallback) {
    super(activity, presenterData, resultCallback);
  }

  @Override
  public void buildObjectGraph() {
    // A new module carries this view, presenterData and resultCallback into the subcomponent
    // before injection.
    W2ComponentProvider
        .get()
        .newTwoButtonAvatarDialogDxComponent(new TwoButtonAvatarDialogDxModule(this, presenterData, resultCallback))
        .inject(this);
  }

  @Override
  public void init() {
    super.init();

    setContentView(R.layout.dialog_two_button_avatar);

    // Binding must follow setContentView, because the fields are looked up in the inflated layout;
    // setters called before this would find null fields.
    ButterKnife.bind(this);
  }

  public void setDialogTitle(String title) {
    mTitle.setText(title);
  }

  public void setDialogSubtitle(String subtitle) {
    mSubtitle.setText(subtitle);
  }

  public void setupButtons(String negativeText, String positiveText) {
    // Hands this view to the widget along with the negative and positive labels, in that order.
    mTwoButton.init(this, negativeText, positiveText);
  }

  public void loadAvatar(AvatarViewData data) {
    mAvatarView.loadAvatar(data);
  }

  @Override
  public void onNegativeButtonPressed() {
    mPresenter.onNegativeButtonPressed();
  }

  @Override
  public void onPositiveButtonPressed() {
    mPresenter.onPositiveButtonPressed();
  }

}
