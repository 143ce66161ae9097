/*
 * Binds a mystery-box preview dialog's views and its close click to the dialog's fields, and
 * clears them again. Both constructors end in the two-argument one. It resolves five required
 * views by id through the measured lookup helpers, casts each result to the field's type, and
 * wires the close view to onCloseClicked. unbind reverses that work once: it nulls every bound
 * field and detaches the click listener. Each helper logs the call and checks whether the
 * butterknife SDK is enabled. Only then does it time the real Butter Knife lookup between
 * startMeasure and stopMeasure.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class MysteryBoxPreviewDialogView_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private MysteryBoxPreviewDialogView target;

  /**
   * Kept only so unbind can remove the click listener later. The anonymous listener captures
   * target, so the view would otherwise keep a reference to the dialog.
   */
  private View closeView;

  @UiThread
  public MysteryBoxPreviewDialogView_ViewBinding(MysteryBoxPreviewDialogView target) {
    // Searches for the views under the dialog window's decor view, so the layout holding these ids
    // must already be in that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MysteryBoxPreviewDialogView_ViewBinding(final MysteryBoxPreviewDialogView target, View source) {
    this.target = target;

    View view;
    // Each lookup passes a description such as "field 'mContainer'", which Butter Knife puts in
    // its error when the id is missing or the view has the wrong class. The explicit cast narrows
    // the Object the helper returns.
    target.mContainer = (ViewGroup) measuredFindViewGroup(source, R.id.mystery_box_preview_container, "field 'mContainer'", ViewGroup.class);
    target.mDialogContainer = (ViewGroup) measuredFindViewGroup(source, R.id.mystery_box_preview_dialog_container, "field 'mDialogContainer'", ViewGroup.class);
    target.mMysteryBoxImage = (ImageView) measuredFindImageView(source, R.id.mystery_box_preview_image, "field 'mMysteryBoxImage'", ImageView.class);
    target.mTitle = (TextView) measuredFindTextView(source, R.id.mystery_box_preview_title, "field 'mTitle'", TextView.class);
    target.mRewardRecyclerView = (RecyclerView) measuredFindRecyclerView(source, R.id.mystery_box_preview_reward_recyclerview, "field 'mRewardRecyclerView'", RecyclerView.class);
    // The close view is fetched untyped because only its click is used. Its description names the
    // method it drives rather than a field.
    view = measuredFindRequiredView(source, R.id.mystery_box_preview_close, "method 'onCloseClicked'");
    closeView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a quick double
    // tap reaches onCloseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MysteryBoxPreviewDialogView target = this.target;
    // A second call throws. target is cleared before the fields so that any later call sees the
    // binding as gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mDialogContainer = null;
    target.mMysteryBoxImage = null;
    target.mTitle = null;
    target.mRewardRecyclerView = null;

    // Removing the listener drops the anonymous class's captured reference to target.
    closeView.setOnClickListener(null);
    closeView = null;
  }

  // Each lookup below runs only while the butterknife SDK is enabled and is timed;
  // otherwise an empty placeholder of the expected type is returned.
  public static Object measuredFindRecyclerView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // When the SDK is disabled, the source view is never searched and the field receives a
    // placeholder built for the RecyclerView type.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (RecyclerView) DexBridge.generateEmptyObject("Landroidx/recyclerview/widget/RecyclerView;");
    }
    // Only the Butter Knife call is timed. Start is keyed by the SDK name plus the method
    // signature, and stop by the signature alone.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  /**
   * Same flow as measuredFindRecyclerView, returning a ViewGroup placeholder when the SDK is off.
   */
  public static Object measuredFindViewGroup(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  /**
   * Same flow again, with a TextView placeholder when the SDK is off.
   */
  public static Object measuredFindTextView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  /**
   * Same flow again, with an ImageView placeholder when the SDK is off.
   */
  public static Object measuredFindImageView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  /**
   * Untyped variant for views used only for listeners. When the SDK is off it returns a fresh View
   * built on the application context, not a view from the dialog layout.
   */
  public static View measuredFindRequiredView(View source, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    // findRequiredView checks only that the id exists, not the view's class, so no Class argument
    // is needed.
    View view = Utils.findRequiredView(source, id, who);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
