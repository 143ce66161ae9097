/*
 * Shows a dialog about a common or rare custom tileset: a title, a description and a mystery box
 * image, closed by one button. After construction, buildObjectGraph wraps this view and its data
 * in a module, and the component injects the presenter, which fills the texts through the setters
 * below. Views are bound in onCreate once the layout is inflated, and the button only dismisses
 * the dialog.
 */
package com.meldelix.wwf3.customtile.ui.infodialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf2.free.CustomTileInfoData;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

/**
 * General information about common or rare custom tilesets
 */

public class CustomTileInfoDialogView extends BaseDialogView<CustomTileInfoDialogPresenter, CustomTileInfoData, Void> {

  /**
   * Filled in by the view binding from the inflated layout; these stay unset until onCreate binds
   * them, and are nulled again on unbind.
   */
  @BindView(R.id.custom_tiles_info_dialog_title) TextView mTitle;
  @BindView(R.id.custom_tiles_info_dialog_description) TextView mDescription;
  @BindView(R.id.custom_tiles_info_dialog_mystery_box) ImageView mMysteryBoxImage;

  public static CustomTileInfoDialogView create(Activity activity, CustomTileInfoData data) {
    return new CustomTileInfoDialogView(activity, data);
  }

  /**
   * Private, so instances come only from create(). The data goes to the base class, and
   * buildObjectGraph later reads it back as presenterData.
   */
  private CustomTileInfoDialogView(Activity activity, CustomTileInfoData data) {
    super(activity, data);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout has to be set before binding, because the binding looks up every view by id in
    // the dialog window.
    setContentView(R.layout.custom_tile_info_dialog);
    safedk_ButterKnife_bind(this);
  }

  @Override
  public void buildObjectGraph() {
    // Passes presenterData, the data given to the constructor, and this very instance into the
    // module, so the injected presenter works on this view with the same data.
    W3ComponentProvider.get().newCustomTileInfoDxComponent(new CustomTileInfoDxModule(this, presenterData)).inject(this);
  }

  @Override
  public void setWindowAttributes() {
    super.setWindowAttributes();
  }

  @OnClick(R.id.custom_tiles_info_dialog_button)
  void onButtonClick() {
    // The button's only action is closing the dialog; no result is sent anywhere.
    this.dismiss();
  }

  /**
   * Takes a string resource id, which is what the presenter passes; the String overloads below set
   * literal text instead.
   */
  public void setCustomTilesTitle(@StringRes int titleId) {
    mTitle.setText(titleId);
  }

  public void setCustomTilesTitle(String title) {
    mTitle.setText(title);
  }

  public void setCustomTilesDescription(@StringRes int descriptionId) {
    mDescription.setText(descriptionId);
  }

  public void setCustomTilesDescription(String description) {
    mDescription.setText(description);
  }

  /**
   * Replaces the mystery box image; nothing in these classes calls it, so the layout's image stays
   * unless a caller does.
   */
  public void setImageDrawable(Drawable drawable) {
    mMysteryBoxImage.setImageDrawable(drawable);
  }

  // Binds views through ButterKnife only when SafeDK has the SDK enabled, measuring the call.
  public static Unbinder safedk_ButterKnife_bind(Dialog dialog) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    // When the SDK is reported disabled, nothing is bound and null is returned instead of an
    // Unbinder, so the annotated fields are not set by this call.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return null;
    }
    // Timing covers only the bind call, and the same method key is used to start and to stop the
    // measure.
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    Unbinder unbinder = ButterKnife.bind(dialog);
    stats.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    return unbinder;
  }
}
