/*
 * Wires ComparativeLineGraphViewHolder's five view fields to their views in a layout and clears
 * them again. The constructor looks each view up through one of two routing helpers, which ask
 * DexBridge whether the "butterknife" SDK is enabled. If it is, they time a ButterKnife
 * required-view lookup with StartTimeStats; if not, they return an empty object from DexBridge
 * without reading the layout. unbind() nulls the target and its fields once, and any later call
 * throws.
 */
package com.meldelix.words2.theirprofile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.ui.main.myprofile.LineGraphView;
import com.meldelix.wwf2.free.R;

public class ComparativeLineGraphViewHolder_ViewBinding implements Unbinder {
  private ComparativeLineGraphViewHolder target;

  @UiThread
  public ComparativeLineGraphViewHolder_ViewBinding(ComparativeLineGraphViewHolder target,
      View source) {
    // target is kept so unbind() can reach the same holder; it is the only state this binding
    // owns.
    this.target = target;

    // The quoted field string goes to ButterKnife as the field's name for its report when a view
    // is missing or has the wrong type.
    target.mLineGraphView = (LineGraphView) findRequiredLineGraphViewAsType(source, R.id.stats_comparative_linegraph, "field 'mLineGraphView'", LineGraphView.class);
    target.mTitleTextView = (TextView) findRequiredTextViewAsType(source, R.id.textview_comparative_line_graph_title, "field 'mTitleTextView'", TextView.class);
    target.mMyScoreTextView = (TextView) findRequiredTextViewAsType(source, R.id.textview_stats_comparative_linegraph_score_me, "field 'mMyScoreTextView'", TextView.class);
    target.mTheirScoreTextView = (TextView) findRequiredTextViewAsType(source, R.id.textview_stats_comparative_linegraph_score_them, "field 'mTheirScoreTextView'", TextView.class);
    target.mTheirNameTextView = (TextView) findRequiredTextViewAsType(source, R.id.textview_stats_comparative_linegraph_user_them, "field 'mTheirNameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComparativeLineGraphViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields lets the null check above catch every repeat call.
    this.target = null;

    target.mLineGraphView = null;
    target.mTitleTextView = null;
    target.mMyScoreTextView = null;
    target.mTheirScoreTextView = null;
    target.mTheirNameTextView = null;
  }

	 /**
	  * Declared to return Object, but the result is cast to TextView on both paths, so the
	  * caller's cast holds.
	  */
	 public static Object findRequiredTextViewAsType(View view, @IdRes int id, String who, Class cls){
	        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
	        // When the SDK is off, no lookup and no timing take place; DexBridge builds the
	        // returned object for the TextView type.
	        if(!DexBridge.isSDKEnabled("butterknife"))return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
            StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
            TextView tarTextView =  (TextView) Utils.findRequiredViewAsType(view, id, who, cls);
            StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
            return tarTextView;
	        
	    }
	 /**
	  * Same flow as findRequiredTextViewAsType, with the empty object and the cast made for
	  * LineGraphView instead.
	  */
	 public static Object findRequiredLineGraphViewAsType(View view, @IdRes int id, String who, Class cls){
	        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
	        if(!DexBridge.isSDKEnabled("butterknife"))return (LineGraphView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/ui/main/myprofile/LineGraphView;");
            StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
            LineGraphView lineGraphView =  (LineGraphView) Utils.findRequiredViewAsType(view, id, who, cls);
            StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
            return lineGraphView;
	    }
    }
