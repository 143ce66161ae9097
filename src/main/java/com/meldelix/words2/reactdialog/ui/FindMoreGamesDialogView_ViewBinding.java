/*
 * Connects the annotated fields and click handlers of FindMoreGamesDialogView to the views of its
 * inflated layout, and undoes this in unbind. The constructor looks up each id through the safeDk
 * wrappers, which check SafeDK first. When ButterKnife is enabled they hand the lookup to
 * ButterKnife's Utils and time it with StartTimeStats; when it is disabled they return placeholder
 * objects without looking anything up. Each button gets a DebouncingOnClickListener that calls the
 * matching dialog handler. The button views are kept in fields so unbind can detach their
 * listeners, and unbind clears the dialog reference first, which makes a second call fail.
 */
package com.meldelix.words2.reactdialog.ui;

import android.view.View;
import android.widget.Button;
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
import com.meldelix.wwf2.free.R;

public class FindMoreGamesDialogView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks this binding as cleared.
   */
  private FindMoreGamesDialogView target;

  /**
   * Both button views are held only so unbind can remove their click listeners.
   */
  private View startButtonView;
  private View negativeButtonView;

  @UiThread
  public FindMoreGamesDialogView_ViewBinding(FindMoreGamesDialogView target) {
    // Binds against the dialog window's decor view, which contains the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindMoreGamesDialogView_ViewBinding(final FindMoreGamesDialogView target, View source) {
    this.target = target;

    View view;
    // The quoted descriptions end up in ButterKnife's error message when a required view is
    // missing or has the wrong type.
    target.mTextViewTitle = (TextView) safeDkFindRequiredTextView(source, R.id.find_more_games_dialog_title, "field 'mTextViewTitle'", TextView.class);
    // Optional lookup: with ButterKnife enabled, a missing subtitle gives null rather than an
    // exception.
    target.mTextViewSubtitle = (TextView) safeDkFindOptionalTextView(source, R.id.find_more_games_dialog_subtitle, "field 'mTextViewSubtitle'", TextView.class);
    target.mRecyclerViewFriends = (RecyclerView) safeDkFindRequiredRecyclerView(source, R.id.find_more_games_dialog_users_container, "field 'mRecyclerViewFriends'", RecyclerView.class);
    // The positive button is found once and then cast, so the same view serves as both the field
    // and the target of the click listener.
    view = safeDkFindRequiredView(source, R.id.button_confirmation_dialog_positive, "field 'mButtonStartGame' and method 'onPositiveButtonClicked'");
    target.mButtonStartGame = (Button) safeDkCastView(view, R.id.button_confirmation_dialog_positive, "field 'mButtonStartGame'", Button.class);
    startButtonView = view;
    // DebouncingOnClickListener ignores further taps until the main thread runs the re-enable it
    // posts after a click, so a fast double tap calls onPositiveButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPositiveButtonClicked();
      }
    });
    view = safeDkFindRequiredView(source, R.id.button_confirmation_dialog_negative, "field 'mButtonNotNow' and method 'onNegativeButtonClicked'");
    target.mButtonNotNow = (Button) safeDkCastView(view, R.id.button_confirmation_dialog_negative, "field 'mButtonNotNow'", Button.class);
    negativeButtonView = view;
    // Same debouncing for the not-now button, whose handler also dismisses the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNegativeButtonClicked();
      }
    });
    // Uses plain findViewById without going through SafeDK or ButterKnife, so mDivider is null
    // whenever the layout has no divider.
    target.mDivider = source.findViewById(R.id.button_confirmation_dialog_divider);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindMoreGamesDialogView target = this.target;
    // target is cleared before any field, so a second call to unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog no longer holds the views; any later call that uses them, such as
    // setTitle, throws NullPointerException.
    target.mTextViewTitle = null;
    target.mTextViewSubtitle = null;
    target.mRecyclerViewFriends = null;
    target.mButtonStartGame = null;
    target.mButtonNotNow = null;
    target.mDivider = null;

    // The listeners capture target, so removing them stops the buttons from keeping the dialog
    // reachable.
    startButtonView.setOnClickListener(null);
    startButtonView = null;
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
  }

    /**
     * With ButterKnife enabled, Utils.castView throws if the view is not an instance of cls. With
     * it disabled, this returns DexBridge's empty object for the Button descriptor.
     */
    public static Object safeDkCastView(View view, int i, String str, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
        }
        // Timing covers only the Utils call; if that call throws, stopMeasure is not reached.
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife",
                "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.castView(view, i, str, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Utils.findOptionalViewAsType returns null when the id is absent and casts the view to cls
     * when it is present.
     */
    public static Object safeDkFindOptionalTextView(View view, int i, String str, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife",
                "Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findOptionalViewAsType(view, i, str, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Both required lookups use Utils.findRequiredViewAsType, which throws IllegalStateException
     * naming the field when the id is missing. They differ only in the placeholder type returned
     * when ButterKnife is disabled.
     */
    public static Object safeDkFindRequiredRecyclerView(View view, int i, String str, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (RecyclerView) DexBridge.generateEmptyObject("Landroidx/recyclerview/widget/RecyclerView;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife",
                "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, i, str, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * The TextView counterpart of safeDkFindRequiredRecyclerView.
     */
    public static Object safeDkFindRequiredTextView(View view, int i, String str, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife",
                "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, i, str, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Without ButterKnife this returns a new blank View on the SafeDK application context rather
     * than a view from the layout, so listeners the constructor sets on it are attached to a view
     * outside the dialog.
     */
    public static View safeDkFindRequiredView(View view, int i, String str) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife",
                "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View result = Utils.findRequiredView(view, i, str);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return result;
    }
}
