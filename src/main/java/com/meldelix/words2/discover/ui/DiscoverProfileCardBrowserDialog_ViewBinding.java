/*
 * Binds a DiscoverProfileCardBrowserDialog's views and click handlers, and undoes that on unbind.
 * The constructor looks up the recycler view and the close image by id under a source view and
 * stores them in the dialog's fields. It attaches debouncing click listeners that call closeDialog
 * and tapOutsideProfileCard, and keeps the clicked views in fields so unbind can detach those
 * listeners. Each lookup goes through a static wrapper that logs and times the ButterKnife Utils
 * call, or returns a placeholder object when DexBridge reports the butterknife SDK disabled.
 * unbind works once; a second call throws.
 */
package com.meldelix.words2.discover.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.recyclerview.SnappingRecyclerView;
import com.meldelix.wwf2.free.R;

public class DiscoverProfileCardBrowserDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private DiscoverProfileCardBrowserDialog target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View closeImageView;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View profileCardLayoutView;

  @UiThread
  public DiscoverProfileCardBrowserDialog_ViewBinding(DiscoverProfileCardBrowserDialog target) {
    // Uses the dialog window's decor view as the root for every lookup, so the window must already
    // exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscoverProfileCardBrowserDialog_ViewBinding(final DiscoverProfileCardBrowserDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup: ButterKnife's findRequiredViewAsType throws if the id is absent, and the
    // description string names the field in that error.
    target.mRecyclerView = (SnappingRecyclerView) safedk_Utils_findRequiredViewAsType_SnappingRecyclerView(source, R.id.profile_browser_recyclerview, "field 'mRecyclerView'", SnappingRecyclerView.class);
    // The close image is found once as a plain View so that the same view both fills mCloseImage
    // and receives the click listener.
    view = safedk_Utils_findRequiredView(source, R.id.image_x, "field 'mCloseImage' and method 'closeDialog'");
    target.mCloseImage = (ImageView) safedk_Utils_castView_ImageView(view, R.id.image_x, "field 'mCloseImage'", ImageView.class);
    closeImageView = view;
    // DebouncingOnClickListener collapses rapid repeat clicks into one doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeDialog();
      }
    });
    // This view is bound only for its click handler and is stored in no dialog field.
    view = safedk_Utils_findRequiredView(source, R.id.layout_discover_profile_card, "method 'tapOutsideProfileCard'");
    profileCardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tapOutsideProfileCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverProfileCardBrowserDialog target = this.target;
    // Clearing target before anything else makes any later unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCloseImage = null;

    // Removing the listeners drops the anonymous listeners' references to the dialog.
    closeImageView.setOnClickListener(null);
    closeImageView = null;
    profileCardLayoutView.setOnClickListener(null);
    profileCardLayoutView = null;
  }

    /**
     * When the butterknife SDK is disabled this returns an empty ImageView object from DexBridge;
     * otherwise it wraps Utils.castView in start and stop timing under the butterknife key.
     */
    public static Object safedk_Utils_castView_ImageView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object castView = Utils.castView(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return castView;
    }

    /**
     * Same pattern as the cast wrapper: a placeholder SnappingRecyclerView when disabled,
     * otherwise a timed Utils.findRequiredViewAsType call.
     */
    public static Object safedk_Utils_findRequiredViewAsType_SnappingRecyclerView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (SnappingRecyclerView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/recyclerview/SnappingRecyclerView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    /**
     * When disabled this returns a fresh View on the application context, so the listener is
     * attached to that detached view rather than to one in the layout.
     */
    public static View safedk_Utils_findRequiredView(View view, int id, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View findRequiredView = Utils.findRequiredView(view, id, who);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return findRequiredView;
    }
}
