/*
 * Binds the four views of an event cell to an EventViewHolder and releases them again. The
 * constructor looks up each view by id through one of three static helpers, and each helper either
 * hands an object from DexBridge.generateEmptyObject back at once or times a ButterKnife
 * Utils.findRequiredViewAsType call between StartTimeStats start and stop marks. unbind() must run
 * at most once per binding, after which the holder's view fields are null.
 */
package com.meldelix.words2.eventchallenge.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.recyclerview.ClickableViewHolder_ViewBinding;
import com.meldelix.words2.myprofile.ui.SectionEntryRing;
import com.meldelix.wwf2.free.R;

public class EventViewHolder_ViewBinding extends ClickableViewHolder_ViewBinding {
  /**
   * Cleared by unbind(); a null value here is how a second unbind() call is detected.
   */
  private EventViewHolder target;

  @UiThread
  public EventViewHolder_ViewBinding(EventViewHolder target, View source) {
    // The superclass binds its own views first, so this constructor only adds the four event-cell
    // views.
    super(target, source);

    this.target = target;

    // The quoted field text is the name the lookup reports when the id is missing from the layout;
    // ButterKnife's findRequiredViewAsType throws instead of leaving the field null.
    target.mImageIcon = (ImageView) findRequiredImageView(source, R.id.challenge_image_icon, "field 'mImageIcon'", ImageView.class);
    target.mTextViewTitle = (TextView) findRequiredTextView(source, R.id.challenge_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewSubtitle = (TextView) findRequiredTextView(source, R.id.challenge_subtitle, "field 'mTextViewSubtitle'", TextView.class);
    target.mProgressRing = (SectionEntryRing) findRequiredSectionEntryRing(source, R.id.progress_ring, "field 'mProgressRing'", SectionEntryRing.class);
  }

  @Override
  public void unbind() {
    EventViewHolder target = this.target;
    // A second unbind() fails fast here rather than nulling fields on a holder that may have been
    // rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageIcon = null;
    target.mTextViewTitle = null;
    target.mTextViewSubtitle = null;
    target.mProgressRing = null;

    // Runs last, so the superclass releases its own views only after this class has cleared its
    // fields.
    super.unbind();
  }

	
	/**
	 * Same logic as the other two helpers, typed for the custom ring view; the cast in the early
	 * return is only static typing, since the result goes back as Object.
	 */
	public static Object findRequiredSectionEntryRing(View rootView, int id, String who, Class cls)
	{
		Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		// If the "butterknife" SDK is reported disabled, the layout is never searched and the
		// caller receives whatever generateEmptyObject builds for the named type.
		if (!DexBridge.isSDKEnabled("butterknife"))
			return (SectionEntryRing)DexBridge.generateEmptyObject("Lcom/meldelix/words2/myprofile/ui/SectionEntryRing;");
		// The start and stop marks bracket only the lookup, so the measured time excludes the log
		// line and the enabled check.
		StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		Object result = Utils.findRequiredViewAsType(rootView, id, who, cls);
		StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		return result;
	}

	
	public static Object findRequiredTextView(View rootView, int id, String who, Class cls)
	{
		Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		if (!DexBridge.isSDKEnabled("butterknife"))
			return (TextView)DexBridge.generateEmptyObject("Landroid/widget/TextView;");
		StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		Object result = Utils.findRequiredViewAsType(rootView, id, who, cls);
		StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		return result;
	}

	
	public static Object findRequiredImageView(View rootView, int id, String who, Class cls)
	{
		Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		if (!DexBridge.isSDKEnabled("butterknife"))
			return (ImageView)DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
		StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		Object result = Utils.findRequiredViewAsType(rootView, id, who, cls);
		StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		return result;
	}

}
