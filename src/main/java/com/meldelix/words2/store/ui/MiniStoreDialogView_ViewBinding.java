/*
 * Connects MiniStoreDialogView to its inflated layout. The constructor looks up the title, the
 * optional description and the grid list and assigns them to the view's fields. It attaches
 * debounced click listeners that call onNegativeButtonPressed and, when the button exists,
 * onInfoPressed. The one-argument constructor searches the dialog window's decor view. unbind
 * clears the fields and listeners once, and a second call throws. Each static helper wraps one
 * ButterKnife lookup in SafeDK timing; when the butterknife check fails it returns a fresh empty
 * object instead of a view from the layout.
 */
package com.meldelix.words2.store.ui;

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
import com.meldelix.words2.common.recyclerview.AutofitGridRecyclerView;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.wwf2.free.R;

public class MiniStoreDialogView_ViewBinding implements Unbinder {
  private MiniStoreDialogView target;

  /**
   * Kept so unbind can remove the listener. infoButton stays null when the layout has no info
   * button.
   */
  private View negativeButton;

  private View infoButton;

  @UiThread
  public MiniStoreDialogView_ViewBinding(MiniStoreDialogView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiniStoreDialogView_ViewBinding(final MiniStoreDialogView target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the "who" text if the id is missing or has the wrong type. The
    // description uses the optional lookup and may be null.
    target.mTitle = (Title) findRequiredTitleMeasured(source, R.id.ministore_title, "field 'mTitle'", Title.class);
    target.mDescription = (TextView) findOptionalViewAsTypeMeasured(source, R.id.ministore_description, "field 'mDescription'", TextView.class);
    target.mRecyclerView = (AutofitGridRecyclerView) findRequiredRecyclerViewMeasured(source, R.id.ministore_recyclerview, "field 'mRecyclerView'", AutofitGridRecyclerView.class);
    view = findRequiredViewMeasured(source, R.id.ministore_button, "method 'onNegativeButtonPressed'");
    negativeButton = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // quick double tap does not dismiss the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNegativeButtonPressed();
      }
    });
    // Looked up directly because the button is optional; a null result skips the listener and
    // leaves infoButton null.
    view = source.findViewById(R.id.ministore_info);
    if (view != null) {
      infoButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onInfoPressed();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MiniStoreDialogView target = this.target;
    // Clearing target first makes any second unbind throw instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDescription = null;
    target.mRecyclerView = null;

    negativeButton.setOnClickListener(null);
    negativeButton = null;
    // Matches the optional lookup in the constructor, where infoButton may never have been set.
    if (infoButton != null) {
      infoButton.setOnClickListener(null);
      infoButton = null;
    }
  }

  // The lookups below are timed by SafeDK and fall back to placeholder views when ButterKnife is disabled
  public static Object findOptionalViewAsTypeMeasured(View source, int id, String who, Class cls) {
    // When the check fails, returns an empty TextView object without searching, so the field is
    // not null even when the layout has no description.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object found = Utils.findOptionalViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return found;
  }

  public static Object findRequiredTitleMeasured(View source, int id, String who, Class cls) {
    // Same pattern for the required Title: a timed lookup, or an empty Title object when the check
    // fails.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (Title) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/Title;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object found = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return found;
  }

  public static Object findRequiredRecyclerViewMeasured(View source, int id, String who, Class cls) {
    // Same timed lookup for the grid list; the fallback is an empty AutofitGridRecyclerView
    // object.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (AutofitGridRecyclerView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/recyclerview/AutofitGridRecyclerView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object found = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return found;
  }

  public static View findRequiredViewMeasured(View source, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    // The fallback is a new plain View on the application context, so a listener set on it belongs
    // to a view outside the dialog's layout.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View found = Utils.findRequiredView(source, id, who);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return found;
  }
}
