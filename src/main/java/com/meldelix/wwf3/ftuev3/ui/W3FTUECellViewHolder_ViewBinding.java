/*
 * Binds the seven view fields of W3FTUECellViewHolder from a row layout and attaches the row and
 * right-button click listeners; unbind reverses both. Each lookup goes through a static helper
 * that logs the call and, when the butterknife SDK is enabled in SafeDK, times the matching
 * ButterKnife Utils method. When it is disabled the helper builds a new object of the expected
 * type without reading source. A binding is single-use: unbind clears the target, and a second
 * unbind throws.
 */
package com.meldelix.wwf3.ftuev3.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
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
import com.meldelix.wwf3.R;

public class W3FTUECellViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  private W3FTUECellViewHolder target;

  /**
   * Kept only so unbind can remove the click listener the constructor set on this view.
   */
  private View baseContainerView;

  private View rightButtonView;

  @UiThread
  public W3FTUECellViewHolder_ViewBinding(final W3FTUECellViewHolder target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View to attach the listener, then cast for the field; the
    // description text names both field and method and appears in ButterKnife's error if the id is
    // missing or the type is wrong.
    view = findView(source, R.id.ftue_cell_viewgroup, "field 'mBaseContainer' and method 'onCellClicked'");
    target.mBaseContainer = (ViewGroup) castViewGroup(view, R.id.ftue_cell_viewgroup, "field 'mBaseContainer'", ViewGroup.class);
    baseContainerView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap does not call onCellClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCellClicked();
      }
    });
    // Fields without a click handler use findRequiredViewAsType, which does the lookup and the
    // cast in one step.
    target.mAvatar = (AvatarView) findAvatarView(source, R.id.avatar, "field 'mAvatar'", AvatarView.class);
    target.mTextViewMain = (TextView) findTextView(source, R.id.textview_ftue_main, "field 'mTextViewMain'", TextView.class);
    target.mTextViewSubtitle = (TextView) findTextView(source, R.id.textview_ftue_sub, "field 'mTextViewSubtitle'", TextView.class);
    view = findView(source, R.id.right_button_common_section, "field 'mRightButton' and method 'onRightButtonClicked'");
    target.mRightButton = (Button) castButton(view, R.id.right_button_common_section, "field 'mRightButton'", Button.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightButtonClicked();
      }
    });
    // No cast is needed because mDivider is a plain View.
    target.mDivider = findView(source, R.id.ftue_cell_separator, "field 'mDivider'");
    target.mSearchProgress = (ProgressBar) findProgressBar(source, R.id.dialog_search_progress, "field 'mSearchProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    W3FTUECellViewHolder target = this.target;
    // Clearing target first makes any later unbind throw here instead of touching released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseContainer = null;
    target.mAvatar = null;
    target.mTextViewMain = null;
    target.mTextViewSubtitle = null;
    target.mRightButton = null;
    target.mDivider = null;
    target.mSearchProgress = null;

    // Removing the listeners drops the anonymous click classes, which hold references to the
    // holder.
    baseContainerView.setOnClickListener(null);
    baseContainerView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }

    // SafeDK-measured wrappers around ButterKnife's Utils; they return placeholder objects when the SDK is disabled.
    public static View findView(View source, int id, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        // With the SDK disabled, a new View on the application context is returned; it belongs to
        // no layout, so a listener set on it gets no taps from the row.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        // Only the ButterKnife call is timed; if it throws, for example because source has no view
        // with this id, stopMeasure is not reached.
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View view = Utils.findRequiredView(source, id, who);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return view;
    }

    /**
     * Casts an already found view; ButterKnife's castView throws if it is not an instance of cls.
     * With the SDK disabled, the Button from generateEmptyObject is returned and source is
     * ignored.
     */
    public static Object castButton(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object object = Utils.castView(source, id, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return object;
    }

    /**
     * findTextView, findProgressBar and findAvatarView share this body and differ only in the type
     * asked from generateEmptyObject when the SDK is disabled.
     */
    public static Object findTextView(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object object = Utils.findRequiredViewAsType(source, id, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return object;
    }

    public static Object findProgressBar(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ProgressBar) DexBridge.generateEmptyObject("Landroid/widget/ProgressBar;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object object = Utils.findRequiredViewAsType(source, id, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return object;
    }

    /**
     * Same as castButton, but for the row container.
     */
    public static Object castViewGroup(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object object = Utils.castView(source, id, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return object;
    }

    /**
     * Used for the custom AvatarView; with the SDK disabled it returns an object of that class
     * from generateEmptyObject.
     */
    public static Object findAvatarView(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (AvatarView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object object = Utils.findRequiredViewAsType(source, id, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return object;
    }

}
