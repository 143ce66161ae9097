/*
 * Binds the dialog's title, subtitle, description, close button and Lottie animation views to
 * fields of the target, and sends close-button clicks to target.onCloseClicked(); unbind() later
 * clears those fields and the listener. Every lookup goes through one of the static wrappers at
 * the bottom. Each wrapper logs the call and checks whether SafeDK has the butterknife SDK
 * enabled. If it does, the wrapper times the real ButterKnife Utils call with StartTimeStats; if
 * not, it returns an object made without ButterKnife. The binding must be made on the UI thread
 * once the target's views exist, and unbind may run only once.
 */
package com.meldelix.wwf3.customtile.ui.inventory.ftue;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class CustomTileInventoryFTUEDialogView_ViewBinding implements Unbinder {
  /**
   * Held so unbind() can reach the object whose fields it clears; unbind sets it to null, which is
   * how a second unbind call is detected.
   */
  private CustomTileInventoryFTUEDialogView target;

  /**
   * The close button's view, kept so unbind() can detach the click listener, whose anonymous class
   * holds a reference to the target.
   */
  private View closeButtonView;

  @UiThread
  public CustomTileInventoryFTUEDialogView_ViewBinding(CustomTileInventoryFTUEDialogView target) {
    // Uses the window's decor view as the root, so each id below is searched across the whole
    // dialog window; getWindow() must return a window here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomTileInventoryFTUEDialogView_ViewBinding(final CustomTileInventoryFTUEDialogView target,
      View source) {
    this.target = target;

    View view;
    // In ButterKnife a required lookup throws IllegalStateException when the id is absent or the
    // view has another type, and the quoted description is what that message names.
    target.mTitle = (TextView) findRequiredTextView(source, R.id.customtile_inventory_ftue_header, "field 'mTitle'", TextView.class);
    target.mSubTitle = (TextView) findRequiredTextView(source, R.id.customtile_inventory_ftue_subheader, "field 'mSubTitle'", TextView.class);
    target.mDescription = (TextView) findRequiredTextView(source, R.id.customtile_inventory_ftue_description, "field 'mDescription'", TextView.class);
    // Fetched once as a plain View so the same object serves both the mCloseButton cast and the
    // click listener.
    view = findRequiredView(source, R.id.customtile_inventory_ftue_button, "field 'mCloseButton' and method 'onCloseClicked'");
    target.mCloseButton = (Button) castButton(view, R.id.customtile_inventory_ftue_button, "field 'mCloseButton'", Button.class);
    closeButtonView = view;
    // ButterKnife's debouncing listener drops further clicks until a runnable it posts to the view
    // has run, so a fast double tap calls onCloseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClicked();
      }
    });
    // Bound after the click listener is attached, so if this lookup throws, the close button is
    // already wired while mAnimation stays unset.
    target.mAnimation = (LottieAnimationView) findRequiredLottieAnimationView(source, R.id.customtile_inventory_ftue_animation, "field 'mAnimation'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before anything is cleared, so a repeated call
    // reaches the null check and throws instead of clearing twice.
    CustomTileInventoryFTUEDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubTitle = null;
    target.mDescription = null;
    target.mCloseButton = null;
    target.mAnimation = null;

    // Removing the listener releases the anonymous listener's hold on the target, which clearing
    // the view fields alone would not do.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }

  // SafeDK wrappers: log the call, return an empty stand-in when the butterknife SDK is disabled,
  // otherwise time the real ButterKnife call.

  public static Object castButton(View source, int id, String description, Class cls) {
    // Logs the JVM descriptor of the wrapped ButterKnife method; this wrapper reports
    // Utils.castView even though its name refers to Button.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // With the butterknife SDK off, the field gets whatever DexBridge.generateEmptyObject
      // returns for the Button descriptor instead of the layout's view, and no ButterKnife call or
      // timing happens.
      return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    // startMeasure receives the SDK key plus the descriptor, while stopMeasure receives only that
    // same descriptor string.
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // castView does no lookup: it checks that the view already found is an instance of cls and
    // returns it cast, throwing in ButterKnife if it is not.
    Object result = Utils.castView(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object findRequiredLottieAnimationView(View source, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (LottieAnimationView) DexBridge.generateEmptyObject("Lcom/airbnb/lottie/LottieAnimationView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Unlike castButton, the real call here both finds the view by id under source and checks its
    // type.
    Object result = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object findRequiredTextView(View source, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Matches findRequiredLottieAnimationView except for the type descriptor used when the SDK is
    // off.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static View findRequiredView(View source, int id, String description) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // When the SDK is off this returns a new View that is not in the layout, so the constructor
      // attaches the close listener to it, while mCloseButton comes from castButton's own disabled
      // branch.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View view = Utils.findRequiredView(source, id, description);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
