/*
 * Wires RewardsAnimationFragment to its inflated layout. The constructor looks up the start view,
 * the overlay and the nine slot views, stores them straight into the fragment's fields, and
 * attaches a debounced click listener on the overlay that calls the fragment's onClick. unbind
 * reverses this by clearing those fields and the listener and dropping the fragment; a second
 * unbind throws. Every lookup goes through a static wrapper that logs the call, returns a
 * DexBridge placeholder when the butterknife SDK is reported disabled, and otherwise times the
 * matching ButterKnife Utils call with StartTimeStats.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.view.View;
import android.widget.FrameLayout;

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

public class RewardsAnimationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RewardsAnimationFragment target;

  /**
   * Kept only so that unbind can detach the overlay's click listener.
   */
  private View animationOverlayView;

  @UiThread
  public RewardsAnimationFragment_ViewBinding(RewardsAnimationFragment target,
                                              View source) {
    this.target = target;

    // Required lookup: when the id is absent, the failure message uses the quoted description of
    // the field.
    target.mRewardStartView = (OpenMysteryBoxRewardView) safedkUtilsFindRequiredViewAsType(source, R.id.open_mystery_box_reward_start_view, "field 'mRewardStartView'", OpenMysteryBoxRewardView.class);
    View view;
    // The overlay is looked up once as a plain View and then cast, because the same view both
    // fills the field and receives the listener.
    view = safedkUtilsFindRequiredView(source, R.id.animation_overlay, "field 'mAnimationOverlay' and method 'onClick'");
    target.mAnimationOverlay = (FrameLayout) safedkUtilsCastView(view, R.id.animation_overlay, "field 'mAnimationOverlay'", FrameLayout.class);
    animationOverlayView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    // The nine slots are looked up in order 0 to 8, so array positions match slot numbers. Null
    // entries are filtered out, and the result is cast back to the slot-view array type.
    target.mRewardViews = (OpenMysteryBoxRewardView[]) safedkUtilsArrayFilteringNull(new OpenMysteryBoxRewardView[] {(OpenMysteryBoxRewardView) safedkUtilsFindRequiredViewAsType(source, R.id.open_mystery_box_reward_0, "field 'mRewardViews'", OpenMysteryBoxRewardView.class), (OpenMysteryBoxRewardView) safedkUtilsFindRequiredViewAsType(source, R.id.open_mystery_box_reward_1, "field 'mRewardViews'", OpenMysteryBoxRewardView.class), (OpenMysteryBoxRewardView) safedkUtilsFindRequiredViewAsType(source, R.id.open_mystery_box_reward_2, "field 'mRewardViews'", OpenMysteryBoxRewardView.class), (OpenMysteryBoxRewardView) safedkUtilsFindRequiredViewAsType(source, R.id.open_mystery_box_reward_3, "field 'mRewardViews'", OpenMysteryBoxRewardView.class), (OpenMysteryBoxRewardView) safedkUtilsFindRequiredViewAsType(source, R.id.open_mystery_box_reward_4, "field 'mRewardViews'", OpenMysteryBoxRewardView.class), (OpenMysteryBoxRewardView) safedkUtilsFindRequiredViewAsType(source, R.id.open_mystery_box_reward_5, "field 'mRewardViews'", OpenMysteryBoxRewardView.class), (OpenMysteryBoxRewardView) safedkUtilsFindRequiredViewAsType(source, R.id.open_mystery_box_reward_6, "field 'mRewardViews'", OpenMysteryBoxRewardView.class), (OpenMysteryBoxRewardView) safedkUtilsFindRequiredViewAsType(source, R.id.open_mystery_box_reward_7, "field 'mRewardViews'", OpenMysteryBoxRewardView.class), (OpenMysteryBoxRewardView) safedkUtilsFindRequiredViewAsType(source, R.id.open_mystery_box_reward_8, "field 'mRewardViews'", OpenMysteryBoxRewardView.class)});
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsAnimationFragment target = this.target;
    // Clearing target first makes any later unbind throw instead of touching the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRewardStartView = null;
    target.mAnimationOverlay = null;
    target.mRewardViews = null;

    // The listener is removed before the reference is dropped, so the overlay no longer calls into
    // the fragment.
    animationOverlayView.setOnClickListener(null);
    animationOverlayView = null;
  }

    // SafeDK-instrumented wrappers around ButterKnife's view lookup helpers
    public static Object[] safedkUtilsArrayFilteringNull(Object[] list) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->arrayFilteringNull([Ljava/lang/Object;)[Ljava/lang/Object;");
        // When the SDK is disabled, this returns DexBridge's empty object for Object[] instead of
        // filtering the list.
        if (!DexBridge.isSDKEnabled("butterknife")) {            Object[] result = (Object[]) DexBridge.generateEmptyObject("[Ljava/lang/Object;");
            return result;        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->arrayFilteringNull([Ljava/lang/Object;)[Ljava/lang/Object;");
        // Utils.arrayFilteringNull keeps only the elements that are not null.
        Object[] result = Utils.arrayFilteringNull(list);
        instance.stopMeasure("Lbutterknife/internal/Utils;->arrayFilteringNull([Ljava/lang/Object;)[Ljava/lang/Object;");
        return result;
    }

    public static Object safedkUtilsCastView(View view, int id, String missingName, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // When the SDK is disabled, this yields a FrameLayout placeholder whatever cls is.
        if (!DexBridge.isSDKEnabled("butterknife")) {            FrameLayout result = (FrameLayout) DexBridge.generateEmptyObject("Landroid/widget/FrameLayout;");
            return result;        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // castView casts view to cls and raises an error naming missingName and the id when the
        // type does not match.
        Object result = Utils.castView(view, id, missingName, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    public static Object safedkUtilsFindRequiredViewAsType(View view, int id, String missingName, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // When the SDK is disabled, this builds an OpenMysteryBoxRewardView placeholder whatever
        // cls is.
        if (!DexBridge.isSDKEnabled("butterknife")) {            OpenMysteryBoxRewardView result = (OpenMysteryBoxRewardView) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;");
            return result;        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, missingName, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    public static View safedkUtilsFindRequiredView(View view, int id, String missingName) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        // When the SDK is disabled, this returns a new View on the application context that is not
        // part of the inflated layout.
        if (!DexBridge.isSDKEnabled("butterknife")) {            View result = new View(SafeDK.getInstance().getApplicationContext());
            return result;        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View result = Utils.findRequiredView(view, id, missingName);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return result;
    }
}
