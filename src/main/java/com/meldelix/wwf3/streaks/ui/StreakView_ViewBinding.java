/*
 * Binds StreakView's three child views by id and clears them again. The constructor looks each
 * required view up in source and assigns it to the target's fields, and unbind nulls those fields
 * once. The three static lookup helpers wrap ButterKnife's Utils calls behind the butterknife
 * flag. When the flag is on they time the call; when it is off they return an object that is not
 * looked up in source.
 */
package com.meldelix.wwf3.streaks.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class StreakView_ViewBinding implements Unbinder {
  private StreakView streakView;

  @UiThread
  public StreakView_ViewBinding(StreakView target) {
    // Uses the target itself as the view to search, which is the form ButterKnife.bind(View)
    // reaches.
    this(target, target);
  }

  @UiThread
  public StreakView_ViewBinding(StreakView target, View source) {
    // The target is kept only so unbind can clear its fields later.
    this.streakView = target;

    // With the flag on, a missing id makes ButterKnife's Utils throw IllegalStateException with
    // the who text in its message, so a layout lacking these ids fails during construction.
    target.mContainer = findRequiredView(source, R.id.streak_container, "field 'mContainer'");
    target.mStreakImage = (ImageView) findRequiredImageView(source, R.id.streak_image, "field 'mStreakImage'", ImageView.class);
    target.mStreakLength = (TextView) findRequiredTextView(source, R.id.streak_length, "field 'mStreakLength'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StreakView target = streakView;
    // A second unbind throws, because the first call already nulled streakView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    streakView = null;

    target.mContainer = null;
    target.mStreakImage = null;
    target.mStreakLength = null;
  }

    public static Object findRequiredTextView(View source, int id, String who, Class type) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // With the flag off no lookup happens and the field gets whatever generateEmptyObject
            // returns for TextView.
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // Passing type makes Utils check and cast the found view, so a view of the wrong class
        // under this id fails here.
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(source, id, who, type);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    public static Object findRequiredImageView(View source, int id, String who, Class type) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(source, id, who, type);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    public static View findRequiredView(View source, int id, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // With the flag off a fresh View on the application context is returned; it has no
            // parent, so a background set on it does not reach the layout.
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View findRequiredView = Utils.findRequiredView(source, id, who);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return findRequiredView;
    }
}
