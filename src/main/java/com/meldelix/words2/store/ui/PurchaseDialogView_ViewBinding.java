/*
 * Fills a PurchaseDialogView's view fields from its layout, wires two click handlers, and clears
 * both on unbind. The constructor finds each view by id through static wrappers; each wrapper logs
 * the call and returns a placeholder object when DexBridge reports the "butterknife" SDK disabled,
 * and otherwise times the real ButterKnife Utils call with StartTimeStats. The completed layout
 * always gets a listener. The confirmation button is found with plain findViewById, so it may be
 * missing, and its listener is set only when it is found. unbind is meant to run once after
 * construction, and a second call throws.
 */
package com.meldelix.words2.store.ui;

import android.view.View;
import android.view.ViewGroup;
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
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.wwf2.free.R;

public class PurchaseDialogView_ViewBinding implements Unbinder {
  /**
   * The view whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private PurchaseDialogView target;

  /**
   * Kept so unbind can detach the click listener set on the completed layout.
   */
  private View completedLayoutView;

  /**
   * Stays null when the layout has no confirmation button, so unbind checks it before use.
   */
  private View confirmationButtonView;

  @UiThread
  public PurchaseDialogView_ViewBinding(PurchaseDialogView target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseDialogView_ViewBinding(final PurchaseDialogView target, View source) {
    this.target = target;

    View view;
    // With the SDK enabled, ButterKnife's findRequiredView throws IllegalStateException, quoting
    // this description, if the id is absent. The description names both a field and a method
    // because the one view serves both.
    view = trackedFindRequiredView(source, R.id.purchase_dialog_completed_layout, "field 'mCompletedLayout' and method 'onConfirmationClicked'");
    // Checks that the found view is a ViewGroup before assigning it. With the SDK disabled, the
    // wrapper returns an empty ViewGroup placeholder instead.
    target.mCompletedLayout = (ViewGroup) trackedCastViewGroup(view, R.id.purchase_dialog_completed_layout, "field 'mCompletedLayout'", ViewGroup.class);
    completedLayoutView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // reset has run, so rapid taps do not call onConfirmationClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmationClicked();
      }
    });
    target.mLoadingLayout = (ViewGroup) trackedFindRequiredViewGroup(source, R.id.purchase_dialog_loading_layout, "field 'mLoadingLayout'", ViewGroup.class);
    target.mIcon = (ImageView) trackedFindRequiredImageView(source, R.id.purchase_dialog_icon, "field 'mIcon'", ImageView.class);
    target.mIconLayout = (ViewGroup) trackedFindRequiredViewGroup(source, R.id.purchase_dialog_icon_layout, "field 'mIconLayout'", ViewGroup.class);
    target.mAvatarView = (AvatarView) trackedFindRequiredAvatarView(source, R.id.purchase_dialog_avatarview, "field 'mAvatarView'", AvatarView.class);
    // Optional lookups return null when the id is absent, so mGlowEffect and mGraphicsEffect may
    // be null in the target.
    target.mGlowEffect = (ImageView) trackedFindOptionalImageView(source, R.id.purchase_dialog_glow_effect, "field 'mGlowEffect'", ImageView.class);
    target.mGraphicsEffect = (ImageView) trackedFindOptionalImageView(source, R.id.purchase_dialog_graphic_effect, "field 'mGraphicsEffect'", ImageView.class);
    // Not wrapped, so no logging or timing happens here. The result is null if the layout lacks
    // this id, and castView passes that null through to the field.
    view = source.findViewById(R.id.purchase_dialog_confirmation_button);
    target.mConfirmationButton = (TextView) trackedCastTextView(view, R.id.purchase_dialog_confirmation_button, "field 'mConfirmationButton'", TextView.class);
    // Sets the listener only when the button exists. This leaves confirmationButtonView null in
    // the absent case, which unbind relies on.
    if (view != null) {
      confirmationButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onConfirmationButtonClicked();
        }
      });
    }
    // The two text views are required, so a layout missing either id fails binding while the SDK
    // is enabled.
    target.mTitleTextView = (TextView) trackedFindRequiredTextView(source, R.id.purchase_dialog_name_textview, "field 'mTitleTextView'", TextView.class);
    target.mQuantityTextView = (TextView) trackedFindRequiredTextView(source, R.id.purchase_dialog_quantity_textview, "field 'mQuantityTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the rest of the work, so any later unbind call hits the guard
    // above.
    this.target = null;

    target.mCompletedLayout = null;
    target.mLoadingLayout = null;
    target.mIcon = null;
    target.mIconLayout = null;
    target.mAvatarView = null;
    target.mGlowEffect = null;
    target.mGraphicsEffect = null;
    target.mConfirmationButton = null;
    target.mTitleTextView = null;
    target.mQuantityTextView = null;

    // The constructor always assigns this field, so it needs no null check. Removing the listener
    // stops the view from holding the target through the anonymous class.
    completedLayoutView.setOnClickListener(null);
    completedLayoutView = null;
    if (confirmationButtonView != null) {
      confirmationButtonView.setOnClickListener(null);
      confirmationButtonView = null;
    }
  }

  // SafeDK wrappers: log the call, hand back an empty object when the butterknife SDK is disabled,
  // otherwise time the real ButterKnife call.

  public static Object trackedCastViewGroup(View view, int id, String description, Class type) {
    // Used for the completed layout's cast. The log line records the ButterKnife signature being
    // called.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
    }
    // startMeasure and stopMeasure are keyed by the same signature string. If castView throws, the
    // exception propagates and stopMeasure is not reached.
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(view, id, description, type);
    stats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Same flow as the ViewGroup cast, but the disabled case yields a TextView placeholder for the
   * confirmation button.
   */
  public static Object trackedCastTextView(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(view, id, description, type);
    stats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Wraps the optional lookup. With the SDK enabled, the result can be null when the id is absent.
   */
  public static Object trackedFindOptionalImageView(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findOptionalViewAsType(view, id, description, type);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Wraps the required typed lookup for ViewGroup fields. With the SDK enabled, a missing id or a
   * wrong type throws from ButterKnife.
   */
  public static Object trackedFindRequiredViewGroup(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, description, type);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Required typed lookup for the title and quantity text views. The disabled case returns a
   * TextView placeholder.
   */
  public static Object trackedFindRequiredTextView(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, description, type);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Required typed lookup for mIcon. The disabled case returns an ImageView placeholder.
   */
  public static Object trackedFindRequiredImageView(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, description, type);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Required typed lookup for the avatar view. The placeholder is generated from the AvatarView
   * type descriptor.
   */
  public static Object trackedFindRequiredAvatarView(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (AvatarView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, description, type);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static View trackedFindRequiredView(View view, int id, String description) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // When disabled, returns a new detached View built on the application context. The caller
      // then sets its click listener on that view rather than on the dialog's layout.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View result = Utils.findRequiredView(view, id, description);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return result;
  }
}
