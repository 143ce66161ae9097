/*
 * Connects a DiscoverEntryViewHolder to its inflated layout. The constructor looks up each view by
 * id, stores it in the holder's fields, and attaches debounced click listeners that call the
 * holder's two tap handlers; unbind reverses all of this and may run only once. Each lookup goes
 * through a SafeDK wrapper. The wrapper logs the call and times the ButterKnife helper when
 * ButterKnife is enabled, and otherwise returns a generated empty object instead of a view from
 * the layout.
 */
package com.meldelix.words2.discover.ui;

import android.view.View;
import android.widget.Button;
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
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.wwf2.free.R;

public class DiscoverEntryViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private DiscoverEntryViewHolder viewHolder;

  /**
   * Kept so unbind can remove the listener it set on each view.
   */
  private View ctaButtonView;
  private View playerEntryView;

  @UiThread
  public DiscoverEntryViewHolder_ViewBinding(
      final DiscoverEntryViewHolder viewHolder,
      View view) {
    this.viewHolder = viewHolder;
    // Required lookups use ButterKnife's findRequiredViewAsType, which throws when the id is
    // missing or the view has another type; the string names the field for that error message.
    viewHolder.mAvatarView = (AvatarView) safedkFindRequiredAvatarView(view, R.id.avatarview, "field 'mAvatarView'", AvatarView.class);
    viewHolder.mPlayerName = (TextView) safedkFindRequiredTextView(view, R.id.textview_discover_entry_username, "field 'mPlayerName'", TextView.class);
    viewHolder.mSubTitle = (TextView) safedkFindRequiredTextView(view, R.id.textview_discover_entry_subtitle, "field 'mSubTitle'", TextView.class);
    // The optional lookup yields null when the layout lacks the id, and the holder's null check
    // relies on this.
    viewHolder.mDescription = (TextView) safedkFindOptionalTextView(view, R.id.textview_discover_entry_description, "field 'mDescription'", TextView.class);

    // Looked up once as a plain View and then cast, because the same view serves both the field
    // and the click method.
    View ctaButtonView = safedkFindRequiredView(view, R.id.button_discover_entry_cta, "field 'mCTAButton' and method 'onCTAButtonClicked'");
    viewHolder.mCTAButton = (Button) safedkCastView(ctaButtonView, R.id.button_discover_entry_cta, "field 'mCTAButton'", Button.class);
    this.ctaButtonView = ctaButtonView;
    // ButterKnife's debouncing listener filters repeated clicks before doClick, and the holder
    // applies its own 500 ms window on top of that.
    ctaButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        viewHolder.onCTAButtonClicked(p0);
      }
    });

    // Only the click method binds this view, so no holder field receives it.
    View playerEntryView = safedkFindRequiredView(view, R.id.layout_discover_player_entry, "method 'onPlayerImageClicked'");
    this.playerEntryView = playerEntryView;
    playerEntryView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        viewHolder.onPlayerImageClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the holder's fields are.
    DiscoverEntryViewHolder viewHolder = this.viewHolder;
    // A second unbind throws here instead of running on views that are already nulled.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.mAvatarView = null;
    viewHolder.mPlayerName = null;
    viewHolder.mSubTitle = null;
    viewHolder.mDescription = null;
    viewHolder.mCTAButton = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the holder.
    ctaButtonView.setOnClickListener(null);
    ctaButtonView = null;
    playerEntryView.setOnClickListener(null);
    playerEntryView = null;
  }

  // The SafeDK wrappers below fall back to empty objects when ButterKnife is disabled.
  public static Object safedkCastView(View p0, int p1, String p2, Class p3) {
    // With ButterKnife disabled, this returns a generated empty Button rather than the layout's
    // view. Otherwise, Utils.castView is timed between startMeasure and stopMeasure and its result
    // is returned.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.castView(p0, p1, p2, p3);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  public static Object safedkFindOptionalTextView(View p0, int p1, String p2, Class p3) {
    // Follows the same pattern for the optional lookup; with ButterKnife disabled, the result is a
    // generated empty TextView rather than a view from the layout.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.findOptionalViewAsType(p0, p1, p2, p3);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  public static Object safedkFindRequiredTextView(View p0, int p1, String p2, Class p3) {
    // Required TextView lookup timed under the butterknife key. If Utils throws for a missing
    // view, the exception leaves between startMeasure and stopMeasure, so stopMeasure is not
    // reached for that call.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.findRequiredViewAsType(p0, p1, p2, p3);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  public static Object safedkFindRequiredAvatarView(View p0, int p1, String p2, Class p3) {
    // Matches the TextView lookup except that the disabled path generates an empty AvatarView.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (AvatarView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.findRequiredViewAsType(p0, p1, p2, p3);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  public static View safedkFindRequiredView(View p0, int p1, String p2) {
    // With ButterKnife disabled, the result is a new View on the application context that is not
    // part of the layout, so listeners attached to it never receive taps on the card.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View view = Utils.findRequiredView(p0, p1, p2);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
