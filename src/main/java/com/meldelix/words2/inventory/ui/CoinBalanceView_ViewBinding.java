/*
 * Finds the child views a CoinBalanceView needs by resource id, stores them in its fields, and
 * clears them again on unbind. Each lookup goes through a static helper that logs the call and
 * checks through DexBridge whether the "butterknife" SDK is enabled. If it is, the helper times
 * the real ButterKnife lookup with StartTimeStats. If not, it returns a substitute object without
 * searching the layout. The binder keeps its target until unbind, which may succeed only once.
 */
package com.meldelix.words2.inventory.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class CoinBalanceView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private CoinBalanceView target;

  @UiThread
  public CoinBalanceView_ViewBinding(CoinBalanceView target) {
    // Uses the view itself as the search root, which compiles only because CoinBalanceView is a
    // View, so its children must already be inflated when this runs.
    this(target, target);
  }

  @UiThread
  public CoinBalanceView_ViewBinding(CoinBalanceView target, View source) {
    this.target = target;

    // A missing id or a view of another type fails inside ButterKnife, and the quoted field name
    // is what that error reports. The divider further down uses the untyped lookup because its
    // field is a plain View.
    target.mCoinImageView = (ImageView) safedk_Utils_findRequiredViewAsType_ImageView(source, R.id.coin_balance_coin_imageview, "field 'mCoinImageView'", ImageView.class);
    target.mCoinBalanceTextView = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.coin_balance_textview, "field 'mCoinBalanceTextView'", TextView.class);
    target.mCoinCapContainer = (ViewGroup) safedk_Utils_findRequiredViewAsType_ViewGroup(source, R.id.coin_balance_coin_cap_container, "field 'mCoinCapContainer'", ViewGroup.class);
    target.mCoinCapExplanation = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.coin_balance_coin_cap_explanation, "field 'mCoinCapExplanation'", TextView.class);
    target.mCoinCapExplanationDivider = safedk_Utils_findRequiredView(source, R.id.coin_balance_coin_cap_divider, "field 'mCoinCapExplanationDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinBalanceView target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw here instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the target no longer holds views from the layout it was
    // bound to.
    target.mCoinImageView = null;
    target.mCoinBalanceTextView = null;
    target.mCoinCapContainer = null;
    target.mCoinCapExplanation = null;
    target.mCoinCapExplanationDivider = null;
  }

    public static Object safedk_Utils_findRequiredViewAsType_ViewGroup(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // When the SDK switch is off, both the ButterKnife lookup and its timing are skipped. The
        // field then receives whatever DexBridge.generateEmptyObject builds for the ViewGroup
        // type, not a view from source.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
        }
        // Start and stop bracket only the ButterKnife lookup and use the same method descriptor as
        // the key; if the lookup throws, stopMeasure is never reached.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    public static Object safedk_Utils_findRequiredViewAsType_TextView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    public static View safedk_Utils_findRequiredView(View view, int id, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // The disabled path returns a fresh View on the application context, so the divider
            // field holds a view that is not part of this layout.
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View findRequiredView = Utils.findRequiredView(view, id, who);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return findRequiredView;
    }

    /**
     * Same pattern as the other typed lookups; only the type of the fallback object differs.
     */
    public static Object safedk_Utils_findRequiredViewAsType_ImageView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }
}
