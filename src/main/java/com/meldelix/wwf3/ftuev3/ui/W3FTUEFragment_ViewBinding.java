/*
 * ButterKnife binding for W3FTUEFragment. The constructor looks up each required view under the
 * inflated source and stores it in the fragment's fields. It attaches a TextWatcher forwarding
 * onTextChanged to onSearchText, and a debounced click listener that calls onSkipClicked. It keeps
 * the search view, the watcher and the skip button so that unbind can detach exactly what was
 * attached before clearing the fragment's fields. Every lookup goes through a tracked wrapper that
 * times the ButterKnife Utils call with SafeDK when the butterknife SDK is enabled, and otherwise
 * returns a placeholder object.
 */
package com.meldelix.wwf3.ftuev3.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.meldelix.words2.common.widget.EditText_Museo;
import com.meldelix.wwf3.R;

public class W3FTUEFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads a null here as a second call.
   */
  private W3FTUEFragment target;

  /**
   * Held so unbind removes the watcher from the same view it was added to.
   */
  private View searchTextView;

  /**
   * The same instance must be passed to removeTextChangedListener, or the listener stays attached.
   */
  private TextWatcher searchTextWatcher;

  /**
   * Kept so unbind can clear the click listener set below.
   */
  private View skipButtonView;

  @UiThread
  public W3FTUEFragment_ViewBinding(final W3FTUEFragment target, View source) {
    this.target = target;

    View view;
    // One view serves both the field and the text listener, which is why the description names
    // both in any missing-view error.
    view = trackedFindRequiredView(source, R.id.edittext_ftue_search, "field 'mEditTextSearch' and method 'onSearchText'");
    target.mEditTextSearch = (EditText_Museo) trackedCastView(view, R.id.edittext_ftue_search, "field 'mEditTextSearch'", EditText_Museo.class);
    searchTextView = view;
    // Only onTextChanged forwards; p0 to p3 are the text, start, before and count, and the other
    // two callbacks do nothing.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSearchText(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    // When the lookup returned a plain placeholder View instead of a TextView, this guard skips
    // attaching the watcher.
    if (view instanceof TextView) ((TextView) view).addTextChangedListener(searchTextWatcher);
    target.mFTUESearch = trackedFindRequiredView(source, R.id.ftue_search, "field 'mFTUESearch'");
    target.mFooterTextview = (TextView) trackedFindRequiredTextView(source, R.id.ftue_footer_text, "field 'mFooterTextview'", TextView.class);
    target.mRecyclerView = (RecyclerView) trackedFindRequiredRecyclerView(source, R.id.ftue_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = trackedFindRequiredView(source, R.id.button_ftue_skip, "method 'onSkipClicked'");
    skipButtonView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // handled on the main thread, so a fast double tap calls onSkipClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    W3FTUEFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so any later call trips the guard above even if a step below
    // throws.
    this.target = null;

    target.mEditTextSearch = null;
    target.mFTUESearch = null;
    target.mFooterTextview = null;
    target.mRecyclerView = null;

    // Mirrors the guard used when binding, so a placeholder View that never got the watcher is
    // skipped here too.
    if (searchTextView instanceof TextView) ((TextView) searchTextView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchTextView = null;

    // The constructor always assigns skipButtonView from its lookup, so it is non-null on the
    // first unbind.
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
  }

    // The wrappers below run ButterKnife's Utils through SafeDK's timing, or return a placeholder when the SDK is disabled
    public static Object trackedCastView(View view, int id, String description, Class cls) {
        // With the SDK disabled, this returns an empty EditText_Museo from DexBridge and ignores
        // view, id and cls. With it enabled, Utils.castView checks the view against cls and
        // throws, quoting the description, when the check fails.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (EditText_Museo) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/EditText_Museo;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object castView = Utils.castView(view, id, description, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return castView;
    }

    public static Object trackedFindRequiredRecyclerView(View view, int id, String description, Class cls) {
        // Disabled, this returns an empty RecyclerView from DexBridge; enabled,
        // Utils.findRequiredViewAsType finds id under view, casts it to cls and throws with the
        // description if it is absent.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (RecyclerView) DexBridge.generateEmptyObject("Landroidx/recyclerview/widget/RecyclerView;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, description, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    public static Object trackedFindRequiredTextView(View view, int id, String description, Class cls) {
        // Same pattern for TextView; this wrapper and the RecyclerView one use an identical
        // signature string, so their timings are recorded under one key.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, description, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    public static View trackedFindRequiredView(View view, int id, String description) {
        // Disabled, this returns a new bare View on SafeDK's application context that is not part
        // of the inflated layout. Enabled, Utils.findRequiredView throws an IllegalStateException
        // naming the description when id is absent.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View findRequiredView = Utils.findRequiredView(view, id, description);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return findRequiredView;
    }
}
