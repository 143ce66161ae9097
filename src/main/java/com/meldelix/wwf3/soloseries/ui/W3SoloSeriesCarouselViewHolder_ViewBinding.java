/*
 * Finds each annotated view of W3SoloSeriesCarouselViewHolder inside the source view and assigns
 * it to the holder's field; unbind clears those fields again. Every lookup goes through one of
 * three static helpers. Each helper logs the call, checks via DexBridge whether butterknife is
 * enabled, and otherwise times Utils.findRequiredViewAsType with StartTimeStats. The base class
 * binding is set up first in the constructor and released last in unbind.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder_ViewBinding;

public class W3SoloSeriesCarouselViewHolder_ViewBinding extends W3ClickableViewHolder_ViewBinding {
  /**
   * Kept only so unbind can clear the fields. It becomes null after unbinding, which is how a
   * second unbind is detected.
   */
  private W3SoloSeriesCarouselViewHolder target;

  @UiThread
  public W3SoloSeriesCarouselViewHolder_ViewBinding(W3SoloSeriesCarouselViewHolder target,
      View source) {
    // Base bindings are created before this class's fields, the reverse of the order unbind uses.
    super(target, source);

    this.target = target;

    // The third argument names the field in the error that Utils.findRequiredViewAsType raises
    // when the id is missing or the view has the wrong type.
    target.mTextViewTitle = (TextView) findRequiredTextView(source, R.id.textview_fc_group_name, "field 'mTextViewTitle'", TextView.class);
    target.mBackground = (ImageView) findRequiredImageView(source, R.id.imageview_fc_background, "field 'mBackground'", ImageView.class);
    target.mCharacterPortrait = (ImageView) findRequiredImageView(source, R.id.imageview_fc_right, "field 'mCharacterPortrait'", ImageView.class);
    target.mTextViewEventName = (TextView) findRequiredTextView(source, R.id.textview_fc_event_name, "field 'mTextViewEventName'", TextView.class);
    target.mTextViewTagline = (TextView) findRequiredTextView(source, R.id.textview_fc_tagline, "field 'mTextViewTagline'", TextView.class);
    target.mTextViewProgress = (TextView) findRequiredTextView(source, R.id.textview_fc_progress, "field 'mTextViewProgress'", TextView.class);
    target.mTextViewNextTime = (TextView) findRequiredTextView(source, R.id.textview_fc_next_time, "field 'mTextViewNextTime'", TextView.class);
    // The progress bar has its own helper because its fallback object must be of the custom view
    // type rather than a plain widget.
    target.mProgressBar = (W3SoloSeriesProgressBarView) findRequiredProgressBarView(source, R.id.progress_rewards_bar, "field 'mProgressBar'", W3SoloSeriesProgressBarView.class);
  }

  @Override
  public void unbind() {
    W3SoloSeriesCarouselViewHolder target = this.target;
    // A second unbind throws an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.mTextViewTitle = null;
    target.mBackground = null;
    target.mCharacterPortrait = null;
    target.mTextViewEventName = null;
    target.mTextViewTagline = null;
    target.mTextViewProgress = null;
    target.mTextViewNextTime = null;
    target.mProgressBar = null;

    // Base bindings are released after this class's fields, the reverse of the constructor order.
    super.unbind();
  }

  // SafeDK-instrumented lookups: return an empty placeholder when ButterKnife is disabled
  public static Object findRequiredProgressBarView(View source, int id, String who, Class cls) {
    // The call is logged before the enabled check, so an entry appears even when no lookup
    // happens.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // When disabled, the id is never looked up in source, so no missing-view error can be raised
      // for this field.
      return (W3SoloSeriesProgressBarView) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/soloseries/ui/W3SoloSeriesProgressBarView;");
    }
    // The shared StartTimeStats instance brackets only the findRequiredViewAsType call between
    // startMeasure and stopMeasure.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }

  public static Object findRequiredTextView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // Same steps as the progress-bar helper, but with an empty TextView as the fallback.
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }

  public static Object findRequiredImageView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // Same steps again, but with an empty ImageView as the fallback.
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }
}
