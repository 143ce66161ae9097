/*
 * Wires CoopRejoinDialogView's annotated fields and click handlers. The constructor looks up the
 * title, body and layout views and the two call-to-action buttons under a source view, and stores
 * them on the target. It then attaches debouncing click listeners that call
 * onPositiveButtonPressed and onNegativeButtonPressed. unbind undoes this once: it clears the
 * target's fields and detaches both listeners. Every lookup goes through a static wrapper that
 * logs the call and times it with StartTimeStats when the butterknife SDK is enabled, and returns
 * a placeholder object instead when it is not.
 */
package com.meldelix.wwf3.coop.ui;

import android.view.View;
import android.view.ViewGroup;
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

public class CoopRejoinDialogView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the binding as already cleared.
   */
  private CoopRejoinDialogView target;

  /**
   * Kept only so unbind can remove the positive button's listener.
   */
  private View view7f090256;

  /**
   * Kept only so unbind can remove the negative button's listener.
   */
  private View view7f090257;

  @UiThread
  public CoopRejoinDialogView_ViewBinding(CoopRejoinDialogView target) {
    // Uses the dialog window's decor view as the search root, so the ids are found anywhere in the
    // inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoopRejoinDialogView_ViewBinding(final CoopRejoinDialogView target, View source) {
    this.target = target;

    View view;
    // The description strings name the field or method the view is for, which makes a failed
    // required lookup identifiable in its error message.
    target.mTitleTextView = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.dialog_coop_title_text, "field 'mTitleTextView'", TextView.class);
    target.mBodyTextView = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.dialog_coop_body_text, "field 'mBodyTextView'", TextView.class);
    target.mDialogLayout = (ViewGroup) safedk_Utils_findRequiredViewAsType_ViewGroup(source, R.id.dialog_coop_layout, "field 'mDialogLayout'", ViewGroup.class);
    // The shared local is stored into its field before it is reused for the second button, so
    // unbind can reach both buttons.
    view = safedk_Utils_findRequiredView(source, R.id.dialog_coop_cta_one, "method 'onPositiveButtonPressed'");
    view7f090256 = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one is handled,
    // so a double tap does not call the presenter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPositiveButtonPressed();
      }
    });
    view = safedk_Utils_findRequiredView(source, R.id.dialog_coop_cta_two, "method 'onNegativeButtonPressed'");
    view7f090257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNegativeButtonPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoopRejoinDialogView target = this.target;
    // A second call to unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so the bindings count as released even if a
    // later step throws.
    this.target = null;

    target.mTitleTextView = null;
    target.mBodyTextView = null;
    target.mDialogLayout = null;

    // Removing the listeners keeps the buttons from holding references to the dialog through the
    // anonymous classes.
    view7f090256.setOnClickListener(null);
    view7f090256 = null;
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
  }

    /**
     * Returns a placeholder ViewGroup from generateEmptyObject when the SDK is disabled. Otherwise
     * it times a typed lookup, which passes clazz through unchanged.
     */
    public static Object safedk_Utils_findRequiredViewAsType_ViewGroup(View view, int id, String description, Class clazz) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, description, clazz);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * When the SDK is disabled, this returns a new, detached View built from the application
     * context. The click listener is then attached to that View, so taps on the real button do not
     * reach the target.
     */
    public static View safedk_Utils_findRequiredView(View view, int id, String description) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View result = Utils.findRequiredView(view, id, description);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return result;
    }

    /**
     * Same as the ViewGroup wrapper, except that the placeholder it returns when the SDK is
     * disabled is a TextView.
     */
    public static Object safedk_Utils_findRequiredViewAsType_TextView(View view, int id, String description, Class clazz) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, description, clazz);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }
}
