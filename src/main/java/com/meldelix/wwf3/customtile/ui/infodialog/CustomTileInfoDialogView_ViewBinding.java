/*
 * Binds the info dialog view's three fields and its button click to views found by id, and clears
 * them again on unbind. The constructor that takes only the target searches the dialog window's
 * decor view, so the content view must be set first. Each lookup goes through a static helper that
 * logs the call; when the SDK is reported disabled it returns a blank object without searching,
 * and otherwise it times the ButterKnife lookup.
 */
package com.meldelix.wwf3.customtile.ui.infodialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class CustomTileInfoDialogView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CustomTileInfoDialogView target;

  /**
   * Kept so that unbind can remove the click listener set in the constructor.
   */
  private View buttonView;

  @UiThread
  public CustomTileInfoDialogView_ViewBinding(CustomTileInfoDialogView target) {
    // Uses the decor view of the dialog's window as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomTileInfoDialogView_ViewBinding(final CustomTileInfoDialogView target, View source) {
    this.target = target;

    View view;
    // With the SDK enabled, a required lookup throws when the id is missing or the view has the
    // wrong type, and the description names the field in that message.
    target.mTitle = (TextView) safedk_Utils_findRequiredTextView(source, R.id.custom_tiles_info_dialog_title, "field 'mTitle'", TextView.class);
    target.mDescription = (TextView) safedk_Utils_findRequiredTextView(source, R.id.custom_tiles_info_dialog_description, "field 'mDescription'", TextView.class);
    target.mMysteryBoxImage = (ImageView) safedk_Utils_findRequiredImageView(source, R.id.custom_tiles_info_dialog_mystery_box, "field 'mMysteryBoxImage'", ImageView.class);
    view = safedk_Utils_findRequiredView(source, R.id.custom_tiles_info_dialog_button, "method 'onButtonClick'");
    buttonView = view;
    // ButterKnife's debouncing listener ignores rapid repeated clicks, so a quick double tap calls
    // onButtonClick and dismisses the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomTileInfoDialogView target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDescription = null;
    target.mMysteryBoxImage = null;

    // Removing the listener drops the button's reference to the target held by the anonymous
    // listener.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }

  // Looks up a required TextView when SafeDK has the SDK enabled, else returns an empty stand-in.
  public static Object safedk_Utils_findRequiredTextView(View source, int id, String description, Class viewClass) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // With the SDK reported disabled, no lookup happens; a blank TextView object is returned, so
      // the field does not point at the view in the layout.
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Only the lookup is timed; the log line above runs on every call, whether the SDK is enabled
    // or not.
    Object found = Utils.findRequiredViewAsType(source, id, description, viewClass);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return found;
  }

  // Looks up a required ImageView when SafeDK has the SDK enabled, else returns an empty stand-in.
  public static Object safedk_Utils_findRequiredImageView(View source, int id, String description, Class viewClass) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // Same fallback as the TextView helper, but producing a blank ImageView object.
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object found = Utils.findRequiredViewAsType(source, id, description, viewClass);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return found;
  }

  // Looks up a required view when SafeDK has the SDK enabled, else returns a new blank view.
  public static View safedk_Utils_findRequiredView(View source, int id, String description) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // Falls back to a new View on the application context; it is not part of the layout, so the
      // click listener attached to it never sees taps on the real button.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View found = Utils.findRequiredView(source, id, description);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return found;
  }
}
