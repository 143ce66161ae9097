/*
 * Binds the dialog's title, avatar, description and close button from its layout, wires the close
 * button's clicks, and undoes all of it in unbind. Each lookup goes through a static wrapper that
 * checks whether ButterKnife is enabled in SafeDK, times the real ButterKnife call with
 * StartTimeStats, and otherwise returns a placeholder object. Between construction and unbind the
 * binding holds the target and the close button view, and unbind may run only once.
 */
package com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE;

import android.view.View;
import android.widget.Button;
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

public class AchievementsGameslistFtueDialogView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as already
   * released.
   */
  private AchievementsGameslistFtueDialogView target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View closeButtonView;

  @UiThread
  public AchievementsGameslistFtueDialogView_ViewBinding(AchievementsGameslistFtueDialogView target) {
    // Uses the dialog window's decor view as the root, so every id lookup searches the whole
    // window content; the window's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementsGameslistFtueDialogView_ViewBinding(final AchievementsGameslistFtueDialogView target, View source) {
    this.target = target;

    View view;
    // With ButterKnife enabled, a missing or wrongly typed view throws, and the quoted field
    // description names the field in that error.
    target.mTitle = (TextView) safedkFindRequiredTextView(source, R.id.achievement_ftue_header, "field 'mTitle'", TextView.class);
    target.mUserProfilePicture = (AvatarView) safedkFindRequiredAvatarView(source, R.id.achievement_ftue_image, "field 'mUserProfilePicture'", AvatarView.class);
    target.mDescription = (TextView) safedkFindRequiredTextView(source, R.id.achievement_ftue_description, "field 'mDescription'", TextView.class);
    // The view is fetched once as a plain View and then cast, because it serves both the Button
    // field and the click listener below.
    view = safedkFindRequiredView(source, R.id.achievement_ftue_button, "field 'mCloseButton', method 'onCloseClicked', and method 'closeButtonClicked'");
    target.mCloseButton = (Button) safedkCastButton(view, R.id.achievement_ftue_button, "field 'mCloseButton'", Button.class);
    closeButtonView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap runs the handlers once; onCloseClicked always runs before
    // closeButtonClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseClicked();
        target.closeButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementsGameslistFtueDialogView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mUserProfilePicture = null;
    target.mDescription = null;
    target.mCloseButton = null;

    // Removing the listener drops the anonymous listener's reference to the target, so the dialog
    // is no longer reachable through its button after unbind.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }

  // SafeDK-gated ButterKnife call; hands back an empty Button when ButterKnife is disabled.
  public static Object safedkCastButton(View view, int id, String description, Class cls) {
    // Each wrapper logs the call, then reports its duration under the butterknife key; the same
    // signature string goes to startMeasure and stopMeasure so the two calls mark one measurement.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(view, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // SafeDK-gated ButterKnife call; hands back an empty TextView when ButterKnife is disabled.
  public static Object safedkFindRequiredTextView(View view, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // SafeDK-gated ButterKnife call; hands back an empty AvatarView when ButterKnife is disabled.
  public static Object safedkFindRequiredAvatarView(View view, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (AvatarView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // SafeDK-gated ButterKnife call; hands back a new empty View when ButterKnife is disabled.
  public static View safedkFindRequiredView(View view, int id, String description) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // Built from the application context, so the placeholder has no parent and belongs to no
      // layout.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View result = Utils.findRequiredView(view, id, description);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return result;
  }
}
