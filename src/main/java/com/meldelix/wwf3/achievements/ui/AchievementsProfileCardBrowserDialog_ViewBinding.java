/*
 * Binds the achievements profile card browser dialog's views and click handlers to the dialog, and
 * releases them again. The constructor looks up the recycler view and the close image in a root
 * view and stores them in the dialog's fields. It also attaches debouncing click listeners that
 * call closeDialog and tapOutsideProfileCard, and keeps both clicked views in fields so unbind can
 * detach those listeners. Each lookup goes through a static wrapper that logs the call and asks
 * DexBridge whether "butterknife" is enabled. If it is, the wrapper times the real Utils call with
 * StartTimeStats; if not, it returns a placeholder view.
 */
package com.meldelix.wwf3.achievements.ui;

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
import com.meldelix.wwf3.R;

public class AchievementsProfileCardBrowserDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind sets it to null and treats a null here as a second call.
   */
  private AchievementsProfileCardBrowserDialog target;

  /**
   * Kept only so unbind can remove the listener that calls closeDialog.
   */
  private View closeImageView;

  /**
   * Kept only so unbind can remove the listener that calls tapOutsideProfileCard.
   */
  private View profileCardLayoutView;

  @UiThread
  public AchievementsProfileCardBrowserDialog_ViewBinding(AchievementsProfileCardBrowserDialog target) {
    // Uses the dialog window's decor view as the root in which every id below is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementsProfileCardBrowserDialog_ViewBinding(final AchievementsProfileCardBrowserDialog target, View source) {
    this.target = target;

    View view;
    // The description string goes to the lookup helper, which puts it in the exception message if
    // the id is missing or has the wrong type.
    target.mRecyclerView = (SnappingRecyclerView) safedk_Utils_findRequiredViewAsType_SnappingRecyclerView(source, R.id.profile_browser_recyclerview, "field 'mRecyclerView'", SnappingRecyclerView.class);
    // The view is found once as a plain View and cast separately on the next line, because the
    // same View object also receives the click listener.
    view = safedk_Utils_findRequiredView(source, R.id.image_x, "field 'mCloseImage' and method 'closeDialog'");
    target.mCloseImage = (ImageView) safedk_Utils_castView_ImageView(view, R.id.image_x, "field 'mCloseImage'", ImageView.class);
    closeImageView = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted re-enable step
    // runs on the main thread. A quick double tap therefore calls closeDialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeDialog();
      }
    });
    // This layout is looked up only to receive a click handler; no dialog field is assigned from
    // it.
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
    // Takes a local copy and clears the field before any other work, so a second call throws
    // IllegalStateException instead of clearing again.
    AchievementsProfileCardBrowserDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields drops its references to the bound views.
    target.mRecyclerView = null;
    target.mCloseImage = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // anonymous listener that refers to the dialog.
    closeImageView.setOnClickListener(null);
    closeImageView = null;
    profileCardLayoutView.setOnClickListener(null);
    profileCardLayoutView = null;
  }
    /**
     * When "butterknife" is disabled, returns an empty ImageView object from DexBridge without
     * looking at the given view. Otherwise it wraps Utils.castView between startMeasure and
     * stopMeasure. If castView throws, stopMeasure is not reached.
     */
    public static Object safedk_Utils_castView_ImageView(View view, int id, String who, Class cls){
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
     * Same pattern as the cast wrapper, but for a required lookup. When enabled, a missing id or a
     * wrong type makes Utils.findRequiredViewAsType throw before stopMeasure runs.
     */
    public static Object safedk_Utils_findRequiredViewAsType_SnappingRecyclerView(View view, int id, String who, Class cls){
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
     * When disabled, returns a new plain View built on SafeDK's application context. That view
     * sits outside the dialog's hierarchy, so listeners attached to it get no user clicks.
     */
    public static View safedk_Utils_findRequiredView(View view, int id, String who){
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
