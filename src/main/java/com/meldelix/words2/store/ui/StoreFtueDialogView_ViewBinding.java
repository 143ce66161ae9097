/*
 * Binds StoreFtueDialogView's fields to views in its inflated layout and wires the confirmation
 * button's click to onConfirmClicked. ButterKnife.bind on the dialog creates this class through
 * the one-argument constructor, which searches the dialog window's decor view. Each lookup goes
 * through a SafeDK wrapper that logs the call and, when the butterknife SDK is enabled, times
 * Utils.findRequiredViewAsType or findRequiredView. unbind reverses the binding once: it nulls the
 * dialog's fields, drops the click listener and forgets the target.
 */
package com.meldelix.words2.store.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.meldelix.wwf2.free.R;

public class StoreFtueDialogView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private StoreFtueDialogView target;

  private View confirmationButton;

  @UiThread
  public StoreFtueDialogView_ViewBinding(StoreFtueDialogView target) {
    // The decor view is the root of the dialog window, so the views are only found once
    // setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreFtueDialogView_ViewBinding(final StoreFtueDialogView target, View source) {
    this.target = target;

    // Each wrapper returns Object, hence the casts; with the SDK enabled, a missing id or a view
    // of another class makes Utils throw IllegalStateException naming the field from the who
    // string.
    target.mCompletedLayout = (ViewGroup) safedkFindRequiredViewGroup(source, R.id.purchase_dialog_completed_layout, "field 'mCompletedLayout'", ViewGroup.class);
    target.mIcon = (ImageView) safedkFindRequiredImageView(source, R.id.purchase_dialog_icon, "field 'mIcon'", ImageView.class);
    target.mGlowEffect = (ImageView) safedkFindRequiredImageView(source, R.id.purchase_dialog_glow_effect, "field 'mGlowEffect'", ImageView.class);
    target.mGraphicsEffect = (ImageView) safedkFindRequiredImageView(source, R.id.purchase_dialog_graphic_effect, "field 'mGraphicsEffect'", ImageView.class);
    target.mTitleTextView = (TextView) safedkFindRequiredTextView(source, R.id.purchase_dialog_name_textview, "field 'mTitleTextView'", TextView.class);
    target.mQuantityTextView = (TextView) safedkFindRequiredTextView(source, R.id.purchase_dialog_quantity_textview, "field 'mQuantityTextView'", TextView.class);
    target.mSubtitleTextView = (TextView) safedkFindRequiredTextView(source, R.id.ftue_grant_subtitle, "field 'mSubtitleTextView'", TextView.class);
    target.mProgressBar = (ProgressBar) safedkFindRequiredProgressBar(source, R.id.progress_bar_coin_ftue, "field 'mProgressBar'", ProgressBar.class);
    View view;
    // One lookup serves both the field and the click binding, hence the combined who text.
    view = safedkFindRequiredView(source, R.id.purchase_dialog_confirmation_button, "field 'mConfirmationButton' and method 'onConfirmClicked'");
    target.mConfirmationButton = view;
    // Kept separately so unbind can still remove the listener after the dialog's field has been
    // nulled.
    confirmationButton = view;
    // DebouncingOnClickListener ignores further taps until its re-enable post has run on the main
    // thread, so a quick double tap calls onConfirmClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirmClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreFtueDialogView target = this.target;
    // Reading into a local, checking it and nulling the field before clearing makes a second
    // unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompletedLayout = null;
    target.mIcon = null;
    target.mGlowEffect = null;
    target.mGraphicsEffect = null;
    target.mTitleTextView = null;
    target.mQuantityTextView = null;
    target.mSubtitleTextView = null;
    target.mProgressBar = null;
    target.mConfirmationButton = null;

    // Removing the listener drops the anonymous class's reference to the dialog, so the button no
    // longer keeps it reachable.
    confirmationButton.setOnClickListener(null);
    confirmationButton = null;
  }
    /**
     * When the butterknife SDK is disabled this skips the lookup and returns an empty ProgressBar
     * from DexBridge, which is not the view in the layout; otherwise the real lookup is timed
     * between the start and stop measures.
     */
    public static Object safedkFindRequiredProgressBar(View view, int id, String who,
            Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ProgressBar) DexBridge.generateEmptyObject("Landroid/widget/ProgressBar;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object actView = Utils.findRequiredViewAsType(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return actView;
    }

    /**
     * Same pattern as safedkFindRequiredProgressBar, with an empty ViewGroup as the disabled
     * result.
     */
    public static Object safedkFindRequiredViewGroup(View view, int id, String who,
            Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object actView = Utils.findRequiredViewAsType(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return actView;
    }

    /**
     * Same pattern, returning an empty TextView when the SDK is disabled.
     */
    public static Object safedkFindRequiredTextView(View view, int id, String who,
            Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object actView = Utils.findRequiredViewAsType(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return actView;
    }

    /**
     * Same pattern, returning an empty ImageView when the SDK is disabled.
     */
    public static Object safedkFindRequiredImageView(View view, int id, String who,
            Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object actView = Utils.findRequiredViewAsType(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return actView;
    }

    /**
     * Wraps Utils.findRequiredView, which does no type check; when disabled it returns a new plain
     * View built on the application context, not one from the dialog's layout.
     */
    public static View safedkFindRequiredView(View view, int id, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View actView = Utils.findRequiredView(view, id, who);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return actView;
    }
}
