/*
 * Binds the four TopStreaksCellViewHolder views by id and wires the call-to-action tap, following
 * ButterKnife's Unbinder pattern. Each lookup goes through a static helper that logs the call. If
 * DexBridge reports the "butterknife" SDK as disabled, the helper returns a placeholder; otherwise
 * it times the real ButterKnife Utils call with StartTimeStats. The button's view is kept in
 * ctaView so that unbind can detach its listener, and unbind must run at most once, because a
 * second call throws.
 */
package com.meldelix.wwf3.streaks.ui;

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
import com.meldelix.wwf3.R;

public class TopStreaksCellViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private TopStreaksCellViewHolder target;

  private View ctaView;

  @UiThread
  public TopStreaksCellViewHolder_ViewBinding(final TopStreaksCellViewHolder target, View source) {
    this.target = target;

    // Each required lookup casts the helper's Object result to the field's declared type.
    target.mAvatarView = (AvatarView)
    safedk_Utils_findRequiredViewAsType_AvatarView(source, R.id.profile_top_streaks_cell_avatarview, "field 'mAvatarView'", AvatarView.class);
    target.mName = (TextView)
    safedk_Utils_findRequiredViewAsType_TextView(source, R.id.profile_top_streaks_cell_name, "field 'mName'", TextView.class);
    target.mStreakView = (StreakView)
    safedk_Utils_findRequiredViewAsType_StreakView(source, R.id.profile_top_streaks_cell_streakview, "field 'mStreakView'", StreakView.class);
    // The button lookup is split into a plain view lookup and a cast, so the same View can carry
    // the click listener and be stored in ctaView. The description string names both the field and
    // the method for lookup error messages.
    View view = 
    safedk_Utils_findRequiredView(source, R.id.profile_top_streaks_cell_cta, "field 'mCtaButton' and method 'onCTAClicked'"); target.mCtaButton = (Button)
    safedk_Utils_castView_Button(view, R.id.profile_top_streaks_cell_cta, "field 'mCtaButton'", Button.class);
    ctaView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeated taps before doClick forwards
    // the tap to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCTAClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    TopStreaksCellViewHolder target = this.target;
    // A second unbind fails here instead of touching views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the layout's views.
    target.mAvatarView = null;
    target.mName = null;
    target.mStreakView = null;
    target.mCtaButton = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the holder.
    ctaView.setOnClickListener(null);
    ctaView = null;
  }

    public static Object safedk_Utils_castView_Button(View source,int id,String who,Class cls){
          // The logged text is the signature of the ButterKnife method being wrapped.
          Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // When the SDK is disabled, a blank Button from DexBridge is returned and Utils.castView
        // never runs, so its type check is skipped.
        if (!DexBridge.isSDKEnabled("butterknife")) {
     return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
        }
        // startMeasure is tagged with both the SDK name and the signature, while stopMeasure
        // receives only the signature, after the call returns.
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result =  Utils.castView(source, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Same pattern as the Button helper, with a blank StreakView as the placeholder.
     */
    public static Object safedk_Utils_findRequiredViewAsType_StreakView(View source,int id,String who,Class cls){
          Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
     return (StreakView) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/streaks/ui/StreakView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result =  Utils.findRequiredViewAsType(source, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Same pattern again, with a blank TextView as the placeholder.
     */
    public static Object safedk_Utils_findRequiredViewAsType_TextView(View source,int id,String who,Class cls){
          Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
     return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result =  Utils.findRequiredViewAsType(source, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Same pattern again, with a blank AvatarView as the placeholder.
     */
    public static Object safedk_Utils_findRequiredViewAsType_AvatarView(View source,int id,String who,Class cls){
          Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
     return (AvatarView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result =  Utils.findRequiredViewAsType(source, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Returns an android View rather than an Object. When the SDK is disabled, the placeholder is
     * a new plain View built on the SafeDK application context, not a view from the layout.
     */
    public static View safedk_Utils_findRequiredView(View source,int id,String who){
          Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
     return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View result =  Utils.findRequiredView(source, id, who);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return result;
    }
}
