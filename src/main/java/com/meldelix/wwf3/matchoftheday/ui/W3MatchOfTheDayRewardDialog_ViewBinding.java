/*
 * Fills the reward dialog's view fields from its window and wires its OK button. The constructor
 * looks up each view by id in the decor view, assigns it to the dialog's field and attaches a
 * debouncing click listener that calls onOkClicked. unbind nulls those fields and detaches the
 * listener; it may run once, and a second call throws. Every lookup goes through a static helper
 * that logs the call, checks whether the butterknife SDK is enabled and times the library call.
 * When that SDK is disabled, the helper returns a blank placeholder view instead of the real one.
 */
package com.meldelix.wwf3.matchoftheday.ui;

import android.view.View;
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

public class W3MatchOfTheDayRewardDialog_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, and it is also the flag that unbind checks to detect a second
   * call.
   */
  private W3MatchOfTheDayRewardDialog target;

  /**
   * Holds the view the listener is attached to, so unbind can detach the listener after mOkButton
   * has been nulled.
   */
  private View okButtonView;

  @UiThread
  public W3MatchOfTheDayRewardDialog_ViewBinding(W3MatchOfTheDayRewardDialog target) {
    // The decor view is the root of the dialog's window, so every id in the content layout lies
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public W3MatchOfTheDayRewardDialog_ViewBinding(final W3MatchOfTheDayRewardDialog target,
      View source) {
    this.target = target;

    View view;
    // The descriptive string names the field in the exception that ButterKnife throws when the id
    // is missing or the view has the wrong type.
    target.mAvatarView = (AvatarView) safedkFindRequiredAvatarView(source, R.id.avatarview_reward_profile_user, "field 'mAvatarView'", AvatarView.class);
    target.mSubtitleText = (TextView) safedkFindRequiredTextView(source, R.id.rewards_dialog_subheader, "field 'mSubtitleText'", TextView.class);
    target.mRewardDialogMessageText = (TextView) safedkFindRequiredTextView(source, R.id.rewards_dialog_message, "field 'mRewardDialogMessageText'", TextView.class);
    target.mCoinRewardText = (TextView) safedkFindRequiredTextView(source, R.id.rewards_dialog_coin_reward, "field 'mCoinRewardText'", TextView.class);
    // The OK button is looked up once as a plain View because it serves both as a field, after the
    // cast, and as the click target.
    view = safedkFindRequiredView(source, R.id.rewards_dialog_button, "field 'mOkButton' and method 'onOkClicked'");
    target.mOkButton = (TextView) safedkCastView(view, R.id.rewards_dialog_button, "field 'mOkButton'", TextView.class);
    okButtonView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // runs onOkClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOkClicked();
      }
    });
    target.mSkipButton = (TextView) safedkFindRequiredTextView(source, R.id.rewards_dialog_skip, "field 'mSkipButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    W3MatchOfTheDayRewardDialog target = this.target;
    // A second unbind fails here, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind call fails at the check
    // above.
    this.target = null;

    target.mAvatarView = null;
    target.mSubtitleText = null;
    target.mRewardDialogMessageText = null;
    target.mCoinRewardText = null;
    target.mOkButton = null;
    target.mSkipButton = null;

    // Removing the listener drops its reference to the dialog, whose fields are already null.
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }

  // SafeDK-instrumented Utils.castView; yields an empty TextView when the SDK is disabled
  public static Object safedkCastView(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // When disabled, an empty TextView is returned without casting, whatever the requested
      // class.
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Utils.castView throws an IllegalStateException naming the field if the view is not an
    // instance of the requested class.
    Object result = Utils.castView(view, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // SafeDK-instrumented Utils.findRequiredViewAsType; yields an empty TextView when the SDK is disabled
  public static Object safedkFindRequiredTextView(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Finds the view by id under the given root and casts it to the requested class, throwing if
    // it is absent or of the wrong type.
    Object result = Utils.findRequiredViewAsType(view, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // SafeDK-instrumented Utils.findRequiredViewAsType; yields an empty AvatarView when the SDK is disabled
  public static Object safedkFindRequiredAvatarView(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // When disabled, the placeholder is an empty AvatarView, so the avatar field still gets an
      // object of its declared type.
      return (AvatarView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // SafeDK-instrumented Utils.findRequiredView; yields a blank View when the SDK is disabled
  public static View safedkFindRequiredView(View view, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // When disabled, a new View is built on the application context, attached to no layout and
      // bearing no id.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    // Throws an IllegalStateException naming the field and method when the id is not found under
    // the root.
    View found = Utils.findRequiredView(view, id, who);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return found;
  }
}
