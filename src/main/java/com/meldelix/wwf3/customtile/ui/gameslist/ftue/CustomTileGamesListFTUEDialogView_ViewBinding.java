/*
 * Binds the FTUE dialog's five views and its close-button click, and unbind clears them again.
 * Every lookup and cast goes through a static helper that times the ButterKnife call with SafeDK
 * when its flag is on. When the flag is off, each helper returns a detached placeholder view
 * instead of searching the layout.
 */
package com.meldelix.wwf3.customtile.ui.gameslist.ftue;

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

public class CustomTileGamesListFTUEDialogView_ViewBinding implements Unbinder {
  private CustomTileGamesListFTUEDialogView target;

  /**
   * Kept so unbind can remove the click listener; it holds the exact view the listener was set on.
   */
  private View closeButtonView;

  @UiThread
  public CustomTileGamesListFTUEDialogView_ViewBinding(CustomTileGamesListFTUEDialogView target) {
    // Searches the dialog's whole window decor view, so this constructor needs the content view to
    // be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomTileGamesListFTUEDialogView_ViewBinding(final CustomTileGamesListFTUEDialogView target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = (TextView) findRequiredTextViewSafeDk(source, R.id.customtile_gameslist_ftue_header, "field 'mTitle'", TextView.class);
    target.mSubTitle = (TextView) findRequiredTextViewSafeDk(source, R.id.customtile_gameslist_ftue_subheader, "field 'mSubTitle'", TextView.class);
    target.mDescription = (TextView) findRequiredTextViewSafeDk(source, R.id.customtile_gameslist_ftue_description, "field 'mDescription'", TextView.class);
    // The close button is first looked up as a plain View so that the same object can receive both
    // the field cast and the click listener.
    view = findRequiredViewSafeDk(source, R.id.customtile_gameslist_ftue_button, "field 'mCloseButton' and method 'onCloseClicked'");
    target.mCloseButton = (Button) castViewSafeDk(view, R.id.customtile_gameslist_ftue_button, "field 'mCloseButton'", Button.class);
    closeButtonView = view;
    // The debouncing listener ignores rapid repeat taps and forwards a click to onCloseClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
    target.mAnimation = (LottieAnimationView) findRequiredAnimationViewSafeDk(source, R.id.customtile_gameslist_ftue_animation, "field 'mAnimation'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomTileGamesListFTUEDialogView target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubTitle = null;
    target.mDescription = null;
    target.mCloseButton = null;
    target.mAnimation = null;

    // Removing the listener drops the anonymous class's reference to the dialog held by the
    // button.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }

  // SafeDK-measured cast; an empty Button when the SDK is disabled
  public static Object castViewSafeDk(View view, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The disabled branch always yields a Button placeholder, whatever cls asks for; with the
      // flag off, findRequiredViewSafeDk has already returned a blank View, so no cast of that
      // view is attempted.
      return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(view, id, description, cls);
    startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // SafeDK-measured lookup; an empty LottieAnimationView when the SDK is disabled
  public static Object findRequiredAnimationViewSafeDk(View view, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (LottieAnimationView) DexBridge.generateEmptyObject("Lcom/airbnb/lottie/LottieAnimationView;");
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Utils.findRequiredViewAsType throws if the id is missing from the layout or the view is not
    // of type cls.
    Object result = Utils.findRequiredViewAsType(view, id, description, cls);
    startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // SafeDK-measured lookup; an empty TextView when the SDK is disabled
  public static Object findRequiredTextViewSafeDk(View view, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // Returns a TextView placeholder for each of the three text fields, so later visibility and
      // fade calls have an object to act on.
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, description, cls);
    startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // SafeDK-measured lookup; a blank View when the SDK is disabled
  public static View findRequiredViewSafeDk(View view, int id, String description) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // A new View built on the application context, attached to no layout; with the flag off, the
      // close click listener ends up on this view.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View result = Utils.findRequiredView(view, id, description);
    startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return result;
  }
}
