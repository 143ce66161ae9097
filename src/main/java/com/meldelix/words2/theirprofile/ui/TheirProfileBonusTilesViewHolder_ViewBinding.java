/*
 * Connects a TheirProfileBonusTilesViewHolder to its inflated layout. The constructor looks up the
 * four bar graphs as required views and the name label as optional, writing each into the holder's
 * fields, and unbind() nulls those fields again. Every lookup goes through a helper that logs the
 * call and asks DexBridge whether the butterknife SDK is enabled. If it is, the helper times the
 * Butter Knife lookup with StartTimeStats; if not, it returns a fallback object. unbind() works
 * once per binding, and a second call throws.
 */
package com.meldelix.words2.theirprofile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.widget.ComparitiveBarGraph;
import com.meldelix.wwf2.free.R;

public class TheirProfileBonusTilesViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). Its null state is what marks the bindings as
   * cleared.
   */
  private TheirProfileBonusTilesViewHolder target;

  @UiThread
  public TheirProfileBonusTilesViewHolder_ViewBinding(TheirProfileBonusTilesViewHolder target,
      View source) {
    this.target = target;

    // Required lookups: with the SDK enabled, Butter Knife throws if the id is absent or the view
    // has the wrong type, and puts the description string in the message.
    target.mDoubleLetterBarGraph = (ComparitiveBarGraph) findRequiredBarGraphMeasured(source, R.id.stats_vs_head_to_head_dl, "field 'mDoubleLetterBarGraph'", ComparitiveBarGraph.class);
    target.mTripleLetterBarGraph = (ComparitiveBarGraph) findRequiredBarGraphMeasured(source, R.id.stats_vs_head_to_head_tl, "field 'mTripleLetterBarGraph'", ComparitiveBarGraph.class);
    target.mDoubleWordBarGraph = (ComparitiveBarGraph) findRequiredBarGraphMeasured(source, R.id.stats_vs_head_to_head_dw, "field 'mDoubleWordBarGraph'", ComparitiveBarGraph.class);
    target.mTripleWordBarGraph = (ComparitiveBarGraph) findRequiredBarGraphMeasured(source, R.id.stats_vs_head_to_head_tw, "field 'mTripleWordBarGraph'", ComparitiveBarGraph.class);
    // Optional lookup: a missing label yields null instead of an exception, which the holder's
    // @Nullable field and null check allow for.
    target.mTheirNameTextView = (TextView) findOptionalTextViewMeasured(source, R.id.stats_bonus_tile_their_name, "field 'mTheirNameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TheirProfileBonusTilesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later unbind() fail the check above.
    this.target = null;

    target.mDoubleLetterBarGraph = null;
    target.mTripleLetterBarGraph = null;
    target.mDoubleWordBarGraph = null;
    target.mTripleWordBarGraph = null;
    target.mTheirNameTextView = null;
  }

  // Falls back to an empty placeholder view when the SDK is disabled.
  public static Object findOptionalTextViewMeasured(View source, int id, String description,
      Class cls) {
    // The log line is written on every call, before the SDK check, so it appears even on the
    // fallback path.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // This path skips both the timing and the real lookup, so the returned object is not a view
      // taken from source.
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    // startMeasure and stopMeasure bracket only the Butter Knife lookup.
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findOptionalViewAsType(source, id, description, cls);
    startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }

  // Falls back to an empty placeholder view when the SDK is disabled.
  public static Object findRequiredBarGraphMeasured(View source, int id, String description,
      Class cls) {
    // Same log, check and timing sequence as the optional helper, but it wraps the required
    // lookup, which throws instead of returning null.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ComparitiveBarGraph) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/ComparitiveBarGraph;");
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, description, cls);
    startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }
}
