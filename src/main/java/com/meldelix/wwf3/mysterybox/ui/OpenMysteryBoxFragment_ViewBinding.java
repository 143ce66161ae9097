/*
 * Binds seven views of the open-mystery-box layout to fields of an OpenMysteryBoxFragment and
 * clears them again. The constructor looks up each view by resource id under the given root view
 * and assigns it to the fragment. unbind nulls the same seven fields and can succeed only once per
 * binding. Every lookup goes through one of five static wrappers, one per view type. Each wrapper
 * logs the call and returns a DexBridge placeholder when the butterknife SDK is reported disabled.
 * Otherwise it times ButterKnife's Utils.findRequiredViewAsType with StartTimeStats.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.wwf3.R;

public class OpenMysteryBoxFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose view fields this binding fills. It is set in the constructor, and unbind
   * resets it to null, using null as its already-unbound marker.
   */
  private OpenMysteryBoxFragment target;

  /**
   * Must run on the UI thread once source holds the inflated layout, because every id is searched
   * under it. A missing id or a view of another class makes findRequiredViewAsType throw, and the
   * quoted field description names the field in the message.
   */
  @UiThread
  public OpenMysteryBoxFragment_ViewBinding(final OpenMysteryBoxFragment target,
      final View source) {
    this.target = target;

    // Each wrapper returns Object, so the cast here is what gives the field its declared type,
    // whether the object is a found view or a placeholder.
    target.mMysteryBoxContainer = (RelativeLayout) safedk_Utils_findRequiredViewAsType_RelativeLayout(source, R.id.open_mystery_box_container, "field 'mMysteryBoxContainer'", RelativeLayout.class);
    target.mTitle = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.open_mystery_box_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.open_mystery_box_subtitle, "field 'mSubtitle'", TextView.class);
    target.mMysteryBoxAnimationContainer = (FrameLayout) safedk_Utils_findRequiredViewAsType_FrameLayout(source, R.id.open_mystery_box_animation_container, "field 'mMysteryBoxAnimationContainer'", FrameLayout.class);
    target.mMysteryBoxBackground = (LottieAnimationView) safedk_Utils_findRequiredViewAsType_LottieAnimationView(source, R.id.open_mystery_box_animation_background, "field 'mMysteryBoxBackground'", LottieAnimationView.class);
    target.mMysteryBoxForeground = (LottieAnimationView) safedk_Utils_findRequiredViewAsType_LottieAnimationView(source, R.id.open_mystery_box_animation_foreground, "field 'mMysteryBoxForeground'", LottieAnimationView.class);
    target.mLoadingSpinner = (Words2ProgressView) safedk_Utils_findRequiredViewAsType_Words2ProgressView(source, R.id.open_mystery_box_loading_spinner, "field 'mLoadingSpinner'", Words2ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenMysteryBoxFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference before the fields are cleared; the local copy is still used
    // below.
    this.target = null;

    target.mMysteryBoxContainer = null;
    target.mTitle = null;
    target.mSubtitle = null;
    target.mMysteryBoxAnimationContainer = null;
    target.mMysteryBoxBackground = null;
    target.mMysteryBoxForeground = null;
    target.mLoadingSpinner = null;
  }
    /**
     * Lookup for the two Lottie fields. It logs the call with Logger.d. If DexBridge reports the
     * butterknife SDK disabled, it returns DexBridge.generateEmptyObject for LottieAnimationView
     * without searching the view tree. Otherwise it brackets the lookup with StartTimeStats
     * startMeasure and stopMeasure and returns the found view. The other four wrappers repeat
     * these steps and differ only in the placeholder type.
     */
    public static Object safedk_Utils_findRequiredViewAsType_LottieAnimationView(View view, int id, String description, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (LottieAnimationView) DexBridge.generateEmptyObject("Lcom/airbnb/lottie/LottieAnimationView;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // If the lookup throws, stopMeasure is not reached, because there is no finally block, and
        // the exception propagates to the binding constructor.
        Object result = Utils.findRequiredViewAsType(view, id, description, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Same steps as the Lottie wrapper with a RelativeLayout placeholder; used only for the
     * container field.
     */
    public static Object safedk_Utils_findRequiredViewAsType_RelativeLayout(View view, int id, String description, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (RelativeLayout) DexBridge.generateEmptyObject("Landroid/widget/RelativeLayout;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, description, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Same steps with a Words2ProgressView placeholder; used only for the loading spinner.
     */
    public static Object safedk_Utils_findRequiredViewAsType_Words2ProgressView(View view, int id, String description, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (Words2ProgressView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/Words2ProgressView;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, description, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Same steps with a TextView placeholder; serves both the title and the subtitle fields.
     */
    public static Object safedk_Utils_findRequiredViewAsType_TextView(View view, int id, String description, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, description, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Same steps with a FrameLayout placeholder; used only for the animation container field.
     */
    public static Object safedk_Utils_findRequiredViewAsType_FrameLayout(View view, int id, String description, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (FrameLayout) DexBridge.generateEmptyObject("Landroid/widget/FrameLayout;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, description, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }
}
