/*
 * Binds the header, title, subtitle and icon views of W3ReferralsWidgetViewHolder from an inflated
 * layout, after the clickable base class binds its part, and clears them again on unbind. Each
 * view lookup goes through a static helper that logs the call and returns a blank view when
 * butterknife is reported disabled. Otherwise the helper delegates to Utils.findRequiredViewAsType
 * and times it with StartTimeStats.
 */
package com.meldelix.wwf3.referrals.ui;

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

public class W3ReferralsWidgetViewHolder_ViewBinding extends W3ClickableViewHolder_ViewBinding {
  /**
   * Held until unbind. Null marks the bindings as already cleared.
   */
  private W3ReferralsWidgetViewHolder target;

  @UiThread
  public W3ReferralsWidgetViewHolder_ViewBinding(W3ReferralsWidgetViewHolder target, View source) {
    // The base binding runs first, so its fields are in place before the four fields below are
    // set.
    super(target, source);

    this.target = target;

    // The "who" text names the field in the exception Utils.findRequiredViewAsType raises when the
    // id is missing from the layout or has the wrong view type.
    target.mTextViewHeader = (TextView) safedkFindRequiredTextView(source, R.id.textview_referrals_header, "field 'mTextViewHeader'", TextView.class);
    target.mTextViewTitle = (TextView) safedkFindRequiredTextView(source, R.id.textview_referrals_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewSubtitle = (TextView) safedkFindRequiredTextView(source, R.id.textview_referrals_subtitle, "field 'mTextViewSubtitle'", TextView.class);
    target.mImageViewReferralsIcon = (ImageView) safedkFindRequiredImageView(source, R.id.imageview_referrals_icon, "field 'mImageViewReferralsIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    W3ReferralsWidgetViewHolder target = this.target;
    // A second unbind fails fast instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so any later unbind hits the check above.
    this.target = null;

    target.mTextViewHeader = null;
    target.mTextViewTitle = null;
    target.mTextViewSubtitle = null;
    target.mImageViewReferralsIcon = null;

    // The base class is unbound last, the reverse of the order used in the constructor.
    super.unbind();
  }

	// Returns an empty TextView when the butterknife SDK is disabled.
	public static Object safedkFindRequiredTextView(View view, int id, String who, Class cls) {
        // Logs the lookup even when butterknife turns out to be disabled.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
			// The blank TextView is not found in the layout, so text set on it is not shown in the
			// cell.
			return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
		}
		StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		// Timing is started and stopped around this single lookup call only.
		Object result = Utils.findRequiredViewAsType(view, id, who, cls);
		StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		return result;
	}
	// Returns an empty ImageView when the butterknife SDK is disabled.
	public static Object safedkFindRequiredImageView(View view, int id, String who, Class cls) {
        // Same flow as the TextView helper, but a disabled butterknife yields a blank ImageView
        // instead.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
			return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
		}
		StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		Object result = Utils.findRequiredViewAsType(view, id, who, cls);
		StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		return result;
	}
}
