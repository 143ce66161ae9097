/*
 * Wires SubmitWordsFragment to its layout. The constructor looks up the back, cancel and submit
 * buttons and the word-list layout under the given root, stores them in the fragment's
 * package-visible fields and attaches click listeners that call back, cancel and submit. Each
 * lookup goes through a helper that wraps the ButterKnife utility call in SafeDK timing. The
 * button views are also kept here so that unbind can remove their listeners; unbind works once,
 * and a second call throws.
 */
package com.meldelix.words2.suggestedwords.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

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

public class SubmitWordsFragment_ViewBinding implements Unbinder {
  private SubmitWordsFragment target;

  private View backButtonView;

  private View cancelButtonView;

  private View submitButtonView;

  @UiThread
  public SubmitWordsFragment_ViewBinding(final SubmitWordsFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and ButterKnife puts it in the exception
    // it throws when the id is not in the layout.
    view = measuredFindRequiredView(source, R.id.submit_words_header_button_back, "field 'mBackButton' and method 'back'");
    // Casting is a separate step from the lookup, so a view of the wrong type fails with its own
    // message naming the field.
    target.mBackButton = (ImageButton) measuredCastImageButton(view, R.id.submit_words_header_button_back, "field 'mBackButton'", ImageButton.class);
    backButtonView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not call back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
    view = measuredFindRequiredView(source, R.id.submit_words_header_button_cancel, "field 'mCancelButton' and method 'cancel'");
    target.mCancelButton = (ImageButton) measuredCastImageButton(view, R.id.submit_words_header_button_cancel, "field 'mCancelButton'", ImageButton.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancel(clicked);
      }
    });
    view = measuredFindRequiredView(source, R.id.submit_words_footer_button_submit, "field 'mSubmitButton' and method 'submit'");
    target.mSubmitButton = (Button) measuredCastButton(view, R.id.submit_words_footer_button_submit, "field 'mSubmitButton'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    // The layout has no click handler, so it is found and cast in one step and not kept for
    // unbind.
    target.mAddWordListLayout = (LinearLayout) measuredFindRequiredLinearLayout(source, R.id.submit_word_list_layout, "field 'mAddWordListLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitWordsFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackButton = null;
    target.mCancelButton = null;
    target.mSubmitButton = null;
    target.mAddWordListLayout = null;

    // The anonymous listeners hold the fragment, so removing them stops the views from keeping it
    // reachable.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }

  // The helpers below run the ButterKnife calls under SafeDK measurement and return placeholders while the SDK is disabled
  public static Object measuredCastImageButton(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageButton) DexBridge.generateEmptyObject("Landroid/widget/ImageButton;");
    }
    // Timing starts and stops around the single utility call, so only that call is measured.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Throws if the view is not an instance of cls; the caller casts the result again.
    Object result = Utils.castView(view, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Same as measuredCastImageButton, with a Button as the placeholder.
   */
  public static Object measuredCastButton(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(view, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Finds and casts in one call, and throws if the id is missing or the view has the wrong type.
   */
  public static Object measuredFindRequiredLinearLayout(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (LinearLayout) DexBridge.generateEmptyObject("Landroid/widget/LinearLayout;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * With the SDK disabled this returns a new bare View made from the application context, so the
   * constructor attaches its click listener to that view and not to the layout's button.
   */
  public static View measuredFindRequiredView(View view, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    // Throws when source has no view with this id, using who in the message.
    View found = Utils.findRequiredView(view, id, who);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return found;
  }
}
