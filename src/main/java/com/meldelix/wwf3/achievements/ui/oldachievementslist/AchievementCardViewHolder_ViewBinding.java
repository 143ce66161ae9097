/*
 * Fills the card holder's view fields from an inflated layout and clears them again on unbind. The
 * constructor looks up each of the ten required views by id through three static helpers. Each
 * helper logs the call and checks whether the view-binding library is enabled; if it is, the
 * helper times the real lookup. If it is not, the helpers return newly created empty views without
 * touching the source layout, so the holder gets views that are not part of the card. unbind can
 * succeed once per binding, and a second call throws.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class AchievementCardViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind tests it for null to detect a repeated
   * call.
   */
  private AchievementCardViewHolder target;

  @UiThread
  public AchievementCardViewHolder_ViewBinding(AchievementCardViewHolder target, View source) {
    this.target = target;

    // The category bar is looked up as a plain View, so it goes through the untyped helper and
    // needs no cast.
    target.mCategoryBar = findRequiredViewMeasured(source, R.id.achievement_card_category_bar, "field 'mCategoryBar'");
    // The who string names the field, so a missing or wrong-typed view yields an error that points
    // to it. The cast is needed because the helpers return Object.
    target.mIconImageView = (ImageView) findRequiredImageViewAsType(source, R.id.achievement_card_icon, "field 'mIconImageView'", ImageView.class);
    target.mTierFrame = (ImageView) findRequiredImageViewAsType(source, R.id.achievement_tier_frame, "field 'mTierFrame'", ImageView.class);
    target.mTitle = (TextView) findRequiredTextViewAsType(source, R.id.achievement_card_title, "field 'mTitle'", TextView.class);
    target.mDescription = (TextView) findRequiredTextViewAsType(source, R.id.achievement_card_description, "field 'mDescription'", TextView.class);
    target.mProgress = (TextView) findRequiredTextViewAsType(source, R.id.achievement_card_progress, "field 'mProgress'", TextView.class);
    target.mRewardPlus = (ImageView) findRequiredImageViewAsType(source, R.id.achievement_card_reward_plus, "field 'mRewardPlus'", ImageView.class);
    target.mRewardCheckbox = (ImageView) findRequiredImageViewAsType(source, R.id.achievement_card_reward_checkbox, "field 'mRewardCheckbox'", ImageView.class);
    target.mRewardPage = (ImageView) findRequiredImageViewAsType(source, R.id.achievement_card_reward_page, "field 'mRewardPage'", ImageView.class);
    target.mRewardPageAmount = (TextView) findRequiredTextViewAsType(source, R.id.achievement_card_reward_page_amount, "field 'mRewardPageAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementCardViewHolder target = this.target;
    // Clearing target before the fields means any later unbind call hits this check and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the views, so the layout is no longer
    // reachable through it.
    target.mCategoryBar = null;
    target.mIconImageView = null;
    target.mTierFrame = null;
    target.mTitle = null;
    target.mDescription = null;
    target.mProgress = null;
    target.mRewardPlus = null;
    target.mRewardCheckbox = null;
    target.mRewardPage = null;
    target.mRewardPageAmount = null;
  }

  // Looks up a required TextView when the ButterKnife SDK is enabled, otherwise returns an empty stand-in.
  public static Object findRequiredTextViewAsType(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // On the disabled path the bridge makes a new empty TextView, so the caller's cast succeeds
    // but the view is not in the card layout, and cls is never consulted.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    // Start and stop use the same signature string so the measurement pairs up. If the lookup
    // throws for a missing or wrong-typed view, stop is never reached.
    startTimeStats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, who, cls);
    startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }

  // Looks up a required ImageView when the ButterKnife SDK is enabled, otherwise returns an empty stand-in.
  public static Object findRequiredImageViewAsType(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Same gate as the TextView helper; only the type of the empty object made on the disabled
    // path differs.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, who, cls);
    startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }

  // Looks up a required view when the ButterKnife SDK is enabled, otherwise returns a blank View.
  public static View findRequiredViewMeasured(View source, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The disabled path builds a bare View on the application context, so the colour the holder
      // later sets on it never appears on the card.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    // Untyped lookup: any View subclass satisfies it, which matches the field's declared type.
    View view = Utils.findRequiredView(source, id, who);
    startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
