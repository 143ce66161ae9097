/*
 * Wires the word-history activity's views and click handlers. The constructor looks up each
 * required view under the source view, which defaults to the window's decor view, and stores five
 * of them in the activity's fields. It attaches debouncing click listeners to two more views;
 * those listeners call onWordOfTheDayClicked and back. Every lookup goes through one of the static
 * safedk helpers, which log the call and time ButterKnife's lookup, or return a placeholder when
 * the ButterKnife SDK is switched off. unbind reverses the constructor and may run only once.
 */
package com.meldelix.wwf3.dictionarywordhistory.ui;

import android.view.View;
import android.widget.LinearLayout;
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
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.wwf3.R;

/**
 * A non-null activity field marks the binding as live; unbind clears it and uses that to detect a
 * repeated call.
 */
public class W3WordHistoryActivity_ViewBinding implements Unbinder {
  private W3WordHistoryActivity activity;

  /**
   * Kept only so that unbind can remove the click listener the constructor set on it.
   */
  private View wordOfTheDayView;

  /**
   * Kept for the same reason as wordOfTheDayView, for the back view.
   */
  private View backView;

  @UiThread
  public W3WordHistoryActivity_ViewBinding(W3WordHistoryActivity activity) {
    // Searches the whole decor view, so the activity's content must already be set, or the
    // required lookups fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public W3WordHistoryActivity_ViewBinding(final W3WordHistoryActivity activity, View source) {
    this.activity = activity;

    // The description string, such as "field 'mHeader'", goes into ButterKnife's error when the id
    // is missing or the view has the wrong type. The cast also fits the placeholder the helper
    // returns when the SDK is off.
    activity.mHeader = (HeaderWithBack) safedkFindRequiredHeaderAsType(source, R.id.word_history_header, "field 'mHeader'", HeaderWithBack.class);
    activity.mWordOfTheDay = (TextView) safedkFindRequiredTextViewAsType(source, R.id.word_history_wotd_word, "field 'mWordOfTheDay'", TextView.class);
    activity.mWotdContainer = (LinearLayout) safedkFindRequiredLinearLayoutAsType(source, R.id.word_history_container, "field 'mWotdContainer'", LinearLayout.class);
    activity.mWordHistoryTitle = (TextView) safedkFindRequiredTextViewAsType(source, R.id.dictionary_word_history_title, "field 'mWordHistoryTitle'", TextView.class);
    activity.mWordHistorySubtitle = (TextView) safedkFindRequiredTextViewAsType(source, R.id.dictionary_word_history_subtitle, "field 'mWordHistorySubtitle'", TextView.class);
    View view;
    // The local view is reused for both clickable views, and each is saved in its own field before
    // its listener is attached.
    view = safedkFindRequiredView(source, R.id.dictionary_wotd, "method 'onWordOfTheDayClicked'");
    wordOfTheDayView = view;
    // A debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap calls onWordOfTheDayClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onWordOfTheDayClicked();
      }
    });
    // Looked up from source rather than from mHeader, so the id only has to exist somewhere in the
    // source tree.
    view = safedkFindRequiredView(source, R.id.button_headerwithback_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    W3WordHistoryActivity activity = this.activity;
    // A second call finds activity already null and throws, so callers must unbind exactly once.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so the guard above trips on any later call even if a step below fails.
    this.activity = null;

    activity.mHeader = null;
    activity.mWordOfTheDay = null;
    activity.mWotdContainer = null;
    activity.mWordHistoryTitle = null;
    activity.mWordHistorySubtitle = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // stop referencing it.
    wordOfTheDayView.setOnClickListener(null);
    wordOfTheDayView = null;
    backView.setOnClickListener(null);
    backView = null;
  }

  // SafeDK-measured call to Utils.findRequiredViewAsType; yields an empty HeaderWithBack when ButterKnife is disabled.
  public static Object safedkFindRequiredHeaderAsType(View source, int id, String description, Class cls) {
    // Logs before checking the SDK switch, so the call is logged whether or not the real lookup
    // runs.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // With ButterKnife disabled the field gets a generated HeaderWithBack placeholder instead of
      // the layout's header, and no timing is recorded.
      return (HeaderWithBack) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/header/HeaderWithBack;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Only the lookup sits between startMeasure and stopMeasure. If it throws for a missing id,
    // stopMeasure is never reached.
    Object o = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  // SafeDK-measured call to Utils.findRequiredViewAsType; yields an empty TextView when ButterKnife is disabled.
  public static Object safedkFindRequiredTextViewAsType(View source, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // Same fallback as the header helper, but it generates a TextView, which suits all three
      // text fields.
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  // SafeDK-measured call to Utils.findRequiredViewAsType; yields an empty LinearLayout when ButterKnife is disabled.
  public static Object safedkFindRequiredLinearLayoutAsType(View source, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // Generates a LinearLayout placeholder for the container field when the SDK is off.
      return (LinearLayout) DexBridge.generateEmptyObject("Landroid/widget/LinearLayout;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  // SafeDK-measured call to Utils.findRequiredView; yields a blank View when ButterKnife is disabled.
  public static View safedkFindRequiredView(View source, int id, String description) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The fallback is a new View built on the application context and not attached to the
      // layout, so the listener set on it can never fire.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    // Unlike the typed helpers, this returns a plain View with no cast, because callers only
    // attach click listeners.
    View view = Utils.findRequiredView(source, id, description);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
