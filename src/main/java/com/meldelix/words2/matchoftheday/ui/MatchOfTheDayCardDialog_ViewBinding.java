/*
 * Binds the views of a match-of-the-day card dialog to its fields and wires three click targets to
 * its handler methods, with every lookup passing through a set of static wrappers. The constructor
 * finds each required view by id under a root view, stores it on the dialog, and keeps the three
 * clickable views in private fields; unbind later clears those fields and detaches the listeners.
 * Each wrapper logs the call, returns a placeholder when the butterknife SDK is reported disabled,
 * and otherwise times the Butter Knife lookup with StartTimeStats. Binding must run on the UI
 * thread before the dialog's fields are read, and unbind may run at most once.
 */
package com.meldelix.words2.matchoftheday.ui;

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
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.wwf2.free.R;

public class MatchOfTheDayCardDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MatchOfTheDayCardDialog target;

  /**
   * The three clickable views are held here only so unbind can remove their listeners; the dialog
   * itself has no field for the create-game and profile buttons.
   */
  private View avatarPlayerView;

  private View createGameButton;

  private View viewProfileButton;

  @UiThread
  public MatchOfTheDayCardDialog_ViewBinding(MatchOfTheDayCardDialog target) {
    // Uses the dialog window's decor view as the search root, so ids anywhere in the dialog's
    // content are found; the dialog must already have a window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchOfTheDayCardDialog_ViewBinding(final MatchOfTheDayCardDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the mAvatarView field and the onAvatarClicked handler, so the
    // description names both; Butter Knife puts that text in the error it raises when the id is
    // absent from the layout.
    view = safedkFindRequiredView(source, R.id.avatarview_player, "field 'mAvatarView' and method 'onAvatarClicked'");
    // castView checks the found view against AvatarView.class before it is stored on the dialog.
    target.mAvatarView = (AvatarView) safedkCastAvatarView(view, R.id.avatarview_player, "field 'mAvatarView'", AvatarView.class);
    avatarPlayerView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onAvatarClicked
    // once; the anonymous listener captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarClicked();
      }
    });
    // Each of these lookups fetches and type-checks in one step via findRequiredViewAsType; the
    // wrapper chosen only decides which placeholder type comes back when the SDK is disabled.
    target.mTextUserName = (TextView) safedkFindRequiredTextView(source, R.id.matchoftheday_dialog_text_name, "field 'mTextUserName'", TextView.class);
    target.mIconFriendType = (ImageView) safedkFindRequiredImageView(source, R.id.matchoftheday_image_friend_type, "field 'mIconFriendType'", ImageView.class);
    target.mTextFriendType = (TextView) safedkFindRequiredTextView(source, R.id.matchoftheday_text_friend_type, "field 'mTextFriendType'", TextView.class);
    target.mAvatarCompareYou = (AvatarView) safedkFindRequiredAvatarView(source, R.id.avatarview_compare_you, "field 'mAvatarCompareYou'", AvatarView.class);
    target.mTextCompareScoreYours = (TextView) safedkFindRequiredTextView(source, R.id.matchoftheday_compare_youscore, "field 'mTextCompareScoreYours'", TextView.class);
    target.mAvatarCompareFriend = (AvatarView) safedkFindRequiredAvatarView(source, R.id.avatarview_compare_friend, "field 'mAvatarCompareFriend'", AvatarView.class);
    target.mTextCompareScoreFriend = (TextView) safedkFindRequiredTextView(source, R.id.matchoftheday_compare_friendscore, "field 'mTextCompareScoreFriend'", TextView.class);
    target.mTextInstructions = (TextView) safedkFindRequiredTextView(source, R.id.matchoftheday_dialog_text_instructions, "field 'mTextInstructions'", TextView.class);
    target.mTextRewardNoAds = (TextView) safedkFindRequiredTextView(source, R.id.matchoftheday_dialog_reward_noads, "field 'mTextRewardNoAds'", TextView.class);
    target.mTextRewardCoins = (TextView) safedkFindRequiredTextView(source, R.id.matchoftheday_dialog_reward_currency, "field 'mTextRewardCoins'", TextView.class);
    target.mImageRewardCoins = (ImageView) safedkFindRequiredImageView(source, R.id.matchoftheday_dialog_image_reward_coins, "field 'mImageRewardCoins'", ImageView.class);
    // The two reward sections are stored as plain View, so no cast or type check is applied to
    // them.
    target.mViewRewardNoAds = safedkFindRequiredView(source, R.id.matchoftheday_section_reward_noads, "field 'mViewRewardNoAds'");
    target.mViewRewardCoins = safedkFindRequiredView(source, R.id.matchoftheday_section_reward_coins, "field 'mViewRewardCoins'");
    // The create-game and profile buttons are bound for their click handlers only, so the
    // description names just the method.
    view = safedkFindRequiredView(source, R.id.button_create_game, "method 'onStartGameClicked'");
    createGameButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartGameClicked();
      }
    });
    view = safedkFindRequiredView(source, R.id.matchoftheday_dialog_view_full_profile, "method 'onViewProfileClicked'");
    viewProfileButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewProfileClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchOfTheDayCardDialog target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's view fields lets those views be collected even if the dialog object
    // lives on.
    target.mAvatarView = null;
    target.mTextUserName = null;
    target.mIconFriendType = null;
    target.mTextFriendType = null;
    target.mAvatarCompareYou = null;
    target.mTextCompareScoreYours = null;
    target.mAvatarCompareFriend = null;
    target.mTextCompareScoreFriend = null;
    target.mTextInstructions = null;
    target.mTextRewardNoAds = null;
    target.mTextRewardCoins = null;
    target.mImageRewardCoins = null;
    target.mViewRewardNoAds = null;
    target.mViewRewardCoins = null;

    // Removing the listeners breaks the link from each view back to the dialog held by the
    // anonymous listeners; the view fields are then dropped.
    avatarPlayerView.setOnClickListener(null);
    avatarPlayerView = null;
    createGameButton.setOnClickListener(null);
    createGameButton = null;
    viewProfileButton.setOnClickListener(null);
    viewProfileButton = null;
  }

  // SafeDK wrappers: when the butterknife SDK is disabled, an empty placeholder is returned instead of the bound view.
  public static Object safedkCastAvatarView(View view, int id, String description, Class cls) {
    // Wraps Utils.castView: the debug log names the wrapped call by its descriptor, the SDK check
    // may short-circuit to a placeholder, and otherwise the real call is bracketed by startMeasure
    // and stopMeasure under the butterknife key.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (AvatarView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Returns the view unchanged when it is an instance of cls; Butter Knife raises an error
    // naming the description when it is not.
    Object result = Utils.castView(view, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Same shape as the cast wrapper but wraps findRequiredViewAsType, which looks up the id under
   * view and type-checks the result against cls; the placeholder here is a TextView.
   */
  public static Object safedkFindRequiredTextView(View view, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Identical to the TextView wrapper except that the placeholder is an ImageView.
   */
  public static Object safedkFindRequiredImageView(View view, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Identical to the TextView wrapper except that the placeholder is an AvatarView.
   */
  public static Object safedkFindRequiredAvatarView(View view, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (AvatarView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Wraps findRequiredView, which returns the view with this id under the root and applies no type
   * check.
   */
  public static View safedkFindRequiredView(View view, int id, String description) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The placeholder is a new View built on the application context and attached to no layout,
      // so click listeners set on it in the constructor never fire.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View result = Utils.findRequiredView(view, id, description);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return result;
  }
}
