/*
 * Binds the child views of a match-of-the-day list cell onto a MatchOfTheDayViewHolder and wires
 * its info icon to the holder's onClickSettings, on top of the clickable-cell binding done by the
 * superclass. The constructor looks up each required child of the source view by id and stores it,
 * cast, in a holder field. unbind reverses this by nulling those fields and the listener, and it
 * may run only once. Each lookup goes through a static wrapper that logs the call and checks
 * whether SafeDK has the butterknife SDK enabled. When it is enabled, the wrapper times the
 * ButterKnife Utils call with StartTimeStats; when it is not, it returns an empty placeholder view
 * instead of the real child.
 */
package com.meldelix.words2.matchoftheday.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.common.recyclerview.ClickableViewHolder_ViewBinding;
import com.meldelix.wwf2.free.R;

public class MatchOfTheDayViewHolder_ViewBinding extends ClickableViewHolder_ViewBinding {
  /**
   * The holder being bound. It is cleared by unbind, and that null is how a second unbind is
   * detected.
   */
  private MatchOfTheDayViewHolder target;

  /**
   * Kept apart from target.mInfoIcon so that unbind can remove the click listener from the same
   * view it was set on.
   */
  private View infoIconView;

  @UiThread
  public MatchOfTheDayViewHolder_ViewBinding(final MatchOfTheDayViewHolder target, View source) {
    // The superclass binding runs first, over the same target and source view.
    super(target, source);

    this.target = target;

    // The who text names the field, and ButterKnife Utils puts it in its error message when the id
    // is missing or the view has another type.
    target.mAvatarView = (AvatarView) safedk_Utils_findRequiredViewAsType_AvatarView(source, R.id.react_friends_cell_avatar, "field 'mAvatarView'", AvatarView.class);
    target.mTextPlayerName = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.textview_user_name, "field 'mTextPlayerName'", TextView.class);
    target.mTextViewSubtitle1 = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.textview_subtitle_one, "field 'mTextViewSubtitle1'", TextView.class);
    target.mTextViewRewardTime = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.textview_subtitle_reward_time, "field 'mTextViewRewardTime'", TextView.class);
    target.mIconRewardNoads = (ImageView) safedk_Utils_findRequiredViewAsType_ImageView(source, R.id.imageview_icon_subtitle_noads, "field 'mIconRewardNoads'", ImageView.class);
    target.mTextViewRewardCoins = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.textview_subtitle_reward_coins, "field 'mTextViewRewardCoins'", TextView.class);
    target.mIconRewardCoins = (ImageView) safedk_Utils_findRequiredViewAsType_ImageView(source, R.id.imageview_icon_subtitle_coins, "field 'mIconRewardCoins'", ImageView.class);
    // The info icon is fetched as a plain View first, so that one reference serves both the cast
    // into the field and the click listener; the who text names both uses.
    infoIconView = safedk_Utils_findRequiredView(source, R.id.textview_info_icon, "field 'mInfoIcon' and method 'onClickSettings'");
    target.mInfoIcon = (TextView) safedk_Utils_castView_TextView(infoIconView, R.id.textview_info_icon, "field 'mInfoIcon'", TextView.class);
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a fast
    // double tap reaches onClickSettings once.
    infoIconView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSettings();
      }
    });
  }

  @Override
  public void unbind() {
    MatchOfTheDayViewHolder target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarView = null;
    target.mTextPlayerName = null;
    target.mTextViewSubtitle1 = null;
    target.mTextViewRewardTime = null;
    target.mIconRewardNoads = null;
    target.mTextViewRewardCoins = null;
    target.mIconRewardCoins = null;
    target.mInfoIcon = null;

    // Removing the listener stops the anonymous listener, which captures target, from keeping the
    // holder reachable through the view.
    infoIconView.setOnClickListener(null);
    infoIconView = null;

    // Superclass cleanup runs last, after this class has released its own references.
    super.unbind();
  }

  /**
   * Wraps Utils.castView. When the butterknife SDK is disabled it skips the cast and returns an
   * empty TextView from DexBridge. Otherwise the call is timed between startMeasure, which takes
   * the SDK name and the call key, and stopMeasure, which takes only the key.
   */
  public static Object safedk_Utils_castView_TextView(View view, int viewId, String who, Class cls) {

    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object obj = Utils.castView(view, viewId, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;
  }

  /**
   * TextView variant of the findRequiredViewAsType wrapper. It uses the same enabled check and
   * timing as castView, and returns an empty TextView when the SDK is disabled.
   */
  public static Object safedk_Utils_findRequiredViewAsType_TextView(View source, int id, String who, Class cls) {

    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object obj = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;
  }

  /**
   * ImageView variant. The disabled path returns an empty ImageView rather than looking up the id.
   */
  public static Object safedk_Utils_findRequiredViewAsType_ImageView(View source, int id, String who, Class cls) {

    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object obj = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;
  }

  /**
   * AvatarView variant. The disabled path returns an empty AvatarView built by DexBridge.
   */
  public static Object safedk_Utils_findRequiredViewAsType_AvatarView(View source, int id, String who, Class cls) {

    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (AvatarView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object obj = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;
  }

  /**
   * Unlike the typed wrappers, the disabled path here builds a new bare View from SafeDK's
   * application context, so the click listener set in the constructor lands on a view that is not
   * in the cell layout.
   */
  public static View safedk_Utils_findRequiredView(View view, int viewID, String who) {

    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View obj = Utils.findRequiredView(view, viewID, who);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return obj;
  }
}
