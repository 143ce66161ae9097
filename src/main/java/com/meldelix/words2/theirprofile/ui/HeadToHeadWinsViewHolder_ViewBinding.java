/*
 * Connects HeadToHeadWinsViewHolder's two TextView fields to views in the inflated layout and sets
 * them to null again on unbind. Each lookup goes through measuredFindRequiredViewAsType. That
 * method logs the call, then asks DexBridge whether the butterknife SDK is enabled. If it is, the
 * real ButterKnife lookup runs, timed with StartTimeStats; if not, a placeholder object from
 * DexBridge is returned and the layout is never searched.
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
import com.meldelix.wwf2.free.R;

public class HeadToHeadWinsViewHolder_ViewBinding implements Unbinder {
  private HeadToHeadWinsViewHolder target;

  @UiThread
  public HeadToHeadWinsViewHolder_ViewBinding(HeadToHeadWinsViewHolder target, View source) {
    this.target = target;

    target.mMyWinsTextView = (TextView) measuredFindRequiredViewAsType(source, R.id.textview_head_to_head_wins_me, "field 'mMyWinsTextView'", TextView.class);
    target.mTheirWinsTextView = (TextView) measuredFindRequiredViewAsType(source, R.id.textview_head_to_head_wins_them, "field 'mTheirWinsTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadToHeadWinsViewHolder target = this.target;
    // unbind may run only once per binding; a second call throws because target has already been
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyWinsTextView = null;
    target.mTheirWinsTextView = null;
  }

    /**
     * When the SDK check fails, the id, description and type arguments are ignored. Otherwise the
     * result comes straight from Utils.findRequiredViewAsType, which is measured between
     * startMeasure and stopMeasure.
     */
    public static  Object measuredFindRequiredViewAsType(View view, int id, String description, Class type) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");if(!DexBridge.isSDKEnabled("butterknife")){return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");}
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");Object result = Utils.findRequiredViewAsType(view, id, description, type);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }
}
