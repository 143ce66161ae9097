/*
 * Binds the dialog's confirm button and description text to fields on the dialog view, sends
 * button clicks to onCloseClicked, and undoes that wiring in unbind. Every view lookup goes
 * through one of three static measured helpers. Each helper logs the call and checks the
 * "butterknife" SDK key with DexBridge. When the key is enabled it times the real ButterKnife
 * Utils call with StartTimeStats; when it is disabled it returns an object built by DexBridge or
 * SafeDK without searching the view tree. The binding keeps the target until unbind, which may run
 * only once.
 */
package com.meldelix.wwf3.achievements.ui.achievementsListFTUE;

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
import com.meldelix.wwf3.R;

public class AchievementsListFtueDialogView_ViewBinding implements Unbinder {
  private AchievementsListFtueDialogView target;

  /**
   * The clicked view is kept separately so unbind can still remove its listener after the target's
   * fields are cleared.
   */
  private View confirmButtonView;

  @UiThread
  public AchievementsListFtueDialogView_ViewBinding(AchievementsListFtueDialogView target) {
    // The lookups below search from the dialog window's decor view, so the layout holding both ids
    // must already be set on that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementsListFtueDialogView_ViewBinding(final AchievementsListFtueDialogView target, View source) {
    this.target = target;

    View view;
    // The button is found once as a plain View, stored for unbind, and then cast to Button. The
    // description string names the field and method, so ButterKnife's error message for a missing
    // id points at them.
    view = measuredFindRequiredView(source, R.id.achievement_first_visit_ftue_button, "field 'mConfirmButton' and method 'onCloseClicked'");
    target.mConfirmButton = (Button) measuredCastView(view, R.id.achievement_first_visit_ftue_button, "field 'mConfirmButton'", Button.class);
    confirmButtonView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a fast double tap calls onCloseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClicked();
      }
    });
    // Lookup and cast happen in one call here because the description needs no click listener and
    // no saved view.
    target.mDescription = (TextView) measuredFindRequiredViewAsType(source, R.id.achievement_first_visit_ftue_description, "field 'mDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementsListFtueDialogView target = this.target;
    // Clearing target at the start makes a second unbind throw at once instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConfirmButton = null;
    target.mDescription = null;

    // The listener is removed through the saved view because the button field was nulled above.
    // The anonymous listener captures target, so dropping it releases that reference.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }

    /**
     * Casts an already found view to cls and times the cast under the "butterknife" key. When the
     * key is disabled it returns the empty Button from DexBridge whatever cls is; the only caller
     * binds the confirm button.
     */
    public static Object measuredCastView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
        }
        // No finally block wraps the Utils call, so if it throws, stopMeasure is not reached.
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object castView = Utils.castView(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return castView;
    }

    /**
     * Finds and casts in one step, timed the same way. When the key is disabled it returns the
     * empty TextView from DexBridge; the only caller binds the description.
     */
    public static Object measuredFindRequiredViewAsType(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    /**
     * Finds a required view by id below view, timed under the same key.
     */
    public static View measuredFindRequiredView(View view, int id, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        // When the key is disabled this returns a new View on the application context that is not
        // attached to anything, so the constructor's click listener is set on that view.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View findRequiredView = Utils.findRequiredView(view, id, who);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return findRequiredView;
    }
}
