/*
 * ButterKnife binding for the horizontal stat holder. The base binding binds the shared views
 * first, then the secondary-title TextView is found in the inflated source and stored on the
 * holder. unbind works in reverse: it nulls the holder reference and this subclass's field, then
 * releases the base bindings. The view lookup goes through a static helper that logs and times
 * each call with SafeDK.
 */
package com.meldelix.words2.myprofile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class SimpleStatHorizontalViewHolder_ViewBinding extends BaseSimpleStatViewHolder_ViewBinding {
  private SimpleStatHorizontalViewHolder target;

  @UiThread
  public SimpleStatHorizontalViewHolder_ViewBinding(SimpleStatHorizontalViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.mSecondaryTitleTextView = (TextView) safedkFindRequiredViewAsType(source, R.id.simple_stat_secondary_title, "field 'mSecondaryTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpleStatHorizontalViewHolder target = this.target;
    // Because target is set to null on the first call, any later unbind throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The subclass field is cleared before super.unbind, so the base binding still sees its own
    // state when it runs.
    target.mSecondaryTitleTextView = null;

    super.unbind();
  }

  // Looks up the view through ButterKnife, measured by SafeDK; yields an empty view when ButterKnife is disabled
  public static Object safedkFindRequiredViewAsType(View source, int id, String description,
      Class viewClass) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    // startMeasure and stopMeasure receive the same method-signature string, which pairs the two
    // timing calls.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // ButterKnife throws IllegalStateException when the id is not found under source, and puts the
    // description text in the message.
    Object view = Utils.findRequiredViewAsType(source, id, description, viewClass);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }
}
