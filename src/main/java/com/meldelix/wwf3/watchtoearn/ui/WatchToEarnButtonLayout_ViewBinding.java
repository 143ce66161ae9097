/*
 * Binds WatchToEarnButtonLayout's views and click handlers for ButterKnife. The constructor looks
 * up the limit text view and watch button by id and stores them on the target. It also sets
 * debouncing click listeners that forward to onWatchClicked and onGreatClicked. It keeps the two
 * clicked views so unbind can detach their listeners and clear the target's fields. Each lookup
 * helper passes through a SafeDK check on "butterknife" and, when that is off, returns an object
 * not taken from source instead of looking the view up.
 */
package com.meldelix.wwf3.watchtoearn.ui;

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

public class WatchToEarnButtonLayout_ViewBinding implements Unbinder {
  private WatchToEarnButtonLayout target;

  private View watchButtonView;

  private View dialogButtonView;

  @UiThread
  public WatchToEarnButtonLayout_ViewBinding(WatchToEarnButtonLayout target) {
    // The layout is its own view source, because its children are inflated into it.
    this(target, target);
  }

  @UiThread
  public WatchToEarnButtonLayout_ViewBinding(final WatchToEarnButtonLayout target, View source) {
    this.target = target;

    View view;
    // The "who" text names the field and method, and ButterKnife's required-view lookup uses it in
    // the message it throws when the id is missing from source.
    target.mWatchToEarnLimitTextView = (TextView) findRequiredViewAsTypeSafe(source, R.id.rewards_summary_w2e_limit_text, "field 'mWatchToEarnLimitTextView'", TextView.class);
    // The button is found once as a plain View and then cast, so the same view can both fill the
    // field and take the click listener.
    view = findRequiredViewSafe(source, R.id.rewards_summary_w2e_button, "field 'mWatchToEarnButton' and method 'onWatchClicked'");
    target.mWatchToEarnButton = (Button) castViewSafe(view, R.id.rewards_summary_w2e_button, "field 'mWatchToEarnButton'", Button.class);
    watchButtonView = view;
    // DebouncingOnClickListener ignores repeat clicks that come too quickly, so a fast double tap
    // can't start two videos or dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWatchClicked();
      }
    });
    // This view is not assigned to the target. It is kept only so unbind can remove its listener.
    view = findRequiredViewSafe(source, R.id.rewards_summary_dialog_button, "method 'onGreatClicked'");
    dialogButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGreatClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchToEarnButtonLayout target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWatchToEarnLimitTextView = null;
    target.mWatchToEarnButton = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into a target that has been unbound.
    watchButtonView.setOnClickListener(null);
    watchButtonView = null;
    dialogButtonView.setOnClickListener(null);
    dialogButtonView = null;
  }

    public static Object findRequiredViewAsTypeSafe(View source, int id, String who,
            Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // With butterknife off, the result comes from DexBridge.generateEmptyObject for
            // TextView, whatever class was asked for.
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(source, id, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");

        return findRequiredViewAsType;
    }

    public static View findRequiredViewSafe(View source, int id, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            SafeDK safeDK = SafeDK.getInstance();
            // The returned View is newly created on the SafeDK application context and is not in
            // any layout, so the click listener set on it is never triggered by the user.
            return new View(safeDK.getApplicationContext());
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View findRequiredView = Utils.findRequiredView(source, id, who);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");

        return findRequiredView;
    }

    public static Object castViewSafe(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // With butterknife off, the given view is ignored and the result comes from
            // DexBridge.generateEmptyObject for Button.
            return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object castView = Utils.castView(view, id, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");

        return castView;
    }
}
