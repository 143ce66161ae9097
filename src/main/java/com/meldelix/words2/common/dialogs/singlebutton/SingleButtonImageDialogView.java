/*
 * Android dialog view that shows a title, an image, body text and one button, and hands the button
 * press and the cancellability question to its presenter. buildObjectGraph injects this view
 * through a component made from the view, its data and its result callback. init then inflates the
 * layout and binds the widget fields, and the setters below depend on those bound fields.
 */
package com.meldelix.words2.common.dialogs.singlebutton;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.uistring.UIString;
import com.meldelix.words2.base.uistring.UIStringTextView;
import com.meldelix.words2.base.uistring.UIStringUtils;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter.DialogResultCallback;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf2.free.R;

/**
 * This is a generic single-button dialog with an image in it.
 */
public class SingleButtonImageDialogView extends BaseDialogView<SingleButtonImageDialogPresenter, SingleButtonImageDialogPresenterData, Void> {
  @BindView(R.id.dialog_title)
  UIStringTextView mDialogTitle;

  @BindView(R.id.dialog_image)
  ImageView mDialogImage;

  @BindView(R.id.dialog_text)
  UIStringTextView mDialogText;

  @BindView(R.id.dialog_button)
  Button mDialogButton;

  public SingleButtonImageDialogView(Activity activity, SingleButtonImageDialogPresenterData presenterData, DialogResultCallback<Void> resultCallback) {
    super(activity, presenterData, resultCallback);
  }

  @Override
  public void buildObjectGraph() {
    // A new module carries this view, presenterData and resultCallback into the component, which
    // then injects this view's dependencies.
    W2ComponentProvider
        .get()
        .newSingleButtonImageDialogComponent(new SingleButtonImageDialogDxModule(this, presenterData, resultCallback))
        .inject(this);
  }

  @Override
  public void init() {
    super.init();

    setContentView(R.layout.dialog_single_button_image);

    // Binding must follow setContentView, because the fields are looked up in the inflated layout.
    ButterKnife.bind(this);
  }

  @Override
  public boolean isCancellable() {
    // Cancellability is answered by the presenter, not by this view.
    return mPresenter.isCancellable();
  }

  @OnClick(R.id.dialog_button)
  void onButtonClicked() {
    mPresenter.onButtonClicked();
  }

  public void setDialogTitle(UIString title) {
    mDialogTitle.setText(title);
    // The title is made visible each time one is set; setDialogText leaves visibility alone.
    mDialogTitle.setVisibility(View.VISIBLE);
  }

  public void setDialogText(UIString text) {
    mDialogText.setText(text);
  }

  public void setDialogImage(Bitmap image) {
    // For banner images, the maximum height and width are raised to Integer.MAX_VALUE, so the
    // image view no longer caps the bitmap's size.
    if (mPresenter.isBannerImage()) {
      mDialogImage.setMaxHeight(Integer.MAX_VALUE);
      mDialogImage.setMaxWidth(Integer.MAX_VALUE);
    }

    mDialogImage.setImageBitmap(image);
  }

  public void setDialogButtonText(UIString text) {
    UIStringUtils.setText(mDialogButton, text);
  }

}
