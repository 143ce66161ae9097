/*
 * Connects W3StoreSectionHeaderViewHolder to its layout. The constructor finds the header text and
 * the info icon in the source view, stores them on the target's fields and wires info-icon clicks
 * to onInfoClick; unbind reverses this exactly once. Each ButterKnife lookup goes through a
 * safedk_ wrapper that logs the call and skips the lookup when DexBridge reports the butterknife
 * SDK disabled. Otherwise the wrapper times the real Utils call with StartTimeStats.
 */
package com.meldelix.wwf3.store.ui;

import android.view.View;
import android.widget.ImageView;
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
import com.meldelix.wwf3.R;

public class W3StoreSectionHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  private W3StoreSectionHeaderViewHolder target;

  /**
   * Kept so that unbind can still remove the click listener after target.mInfoIcon has been
   * nulled.
   */
  private View infoIconView;

  @UiThread
  public W3StoreSectionHeaderViewHolder_ViewBinding(final W3StoreSectionHeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mHeaderTextView = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.store_section_header_textview, "field 'mHeaderTextView'", TextView.class);
    // The description names both the field and the click method because ButterKnife puts it in the
    // error it throws when the view id is missing.
    view = safedk_Utils_findRequiredView(source, R.id.store_section_info_icon, "field 'mInfoIcon' and method 'onInfoClick'");
    // Same view object as infoIconView, cast to ImageView for the field; if the view has the wrong
    // type, Utils.castView throws.
    target.mInfoIcon = (ImageView) safedk_Utils_castView_ImageView(view, R.id.store_section_info_icon, "field 'mInfoIcon'", ImageView.class);
    infoIconView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a burst
    // of taps calls onInfoClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onInfoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    W3StoreSectionHeaderViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTextView = null;
    target.mInfoIcon = null;

    // Removing the listener drops the anonymous class's reference to the view holder, so the view
    // no longer keeps it reachable.
    infoIconView.setOnClickListener(null);
    infoIconView = null;
  }

    public static Object safedk_Utils_castView_ImageView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // On the disabled path the result comes from DexBridge.generateEmptyObject rather than
        // from source, so the field does not hold the layout's view.
        if (!DexBridge.isSDKEnabled("butterknife")) return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.castView(view, id, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    public static Object safedk_Utils_findRequiredViewAsType_TextView(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(source, id, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    public static View safedk_Utils_findRequiredView(View source, int id, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        // On the disabled path this returns a new, unattached View on the application context, so
        // the click listener goes on that view instead of the layout's icon.
        if (!DexBridge.isSDKEnabled("butterknife")) return new View(SafeDK.getInstance().getApplicationContext());
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View result = Utils.findRequiredView(source, id, who);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return result;
    }
}
