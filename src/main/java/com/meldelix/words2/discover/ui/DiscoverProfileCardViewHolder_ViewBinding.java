/*
 * Binds the views of a profile card layout to the fields of a DiscoverProfileCardViewHolder,
 * attaches three click handlers, and undoes both in unbind. The constructor looks up each view by
 * resource id inside source through the static safedk* wrappers. Each wrapper logs the call and
 * asks DexBridge whether the "butterknife" SDK is enabled. If it is not, the wrapper returns a
 * placeholder object. Otherwise it times the matching ButterKnife Utils call with StartTimeStats.
 * unbind may run once after construction, and a second call throws.
 */
package com.meldelix.words2.discover.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.meldelix.words2.ui.main.myprofile.WTLBar;
import com.meldelix.wwf2.free.R;

/**
 * ButterKnife view bindings for DiscoverProfileCardViewHolder.
 */
public class DiscoverProfileCardViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the bound views; unbind nulls it, and that is how a repeated unbind is
   * detected.
   */
  private DiscoverProfileCardViewHolder target;

  /**
   * The three clickable views as returned by safedkFindRequiredView, kept so unbind can detach the
   * listeners set on them in the constructor.
   */
  private View avatarView;
  private View ctaButtonView;
  private View fullProfileView;

  /**
   * Runs on the UI thread. Each required lookup goes through the ButterKnife Utils find methods,
   * which throw when the id is absent and use the description string in the message. mSubtitle is
   * the only optional field, so a layout without that id leaves it null instead of failing.
   */
  @UiThread
  public DiscoverProfileCardViewHolder_ViewBinding(final DiscoverProfileCardViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so an error for this id points at
    // both. The view is found once, cast for the field, then reused for the listener.
    view = safedkFindRequiredView(source, R.id.avatarview_discover_profile_user, "field 'mAvatarView' and method 'onPlayerImageClicked'");
    target.mAvatarView = (AvatarView)safedkCastAvatarView(view, R.id.avatarview_discover_profile_user, "field 'mAvatarView'", AvatarView.class);
    avatarView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so
    // onPlayerImageClicked is not run twice for a double tap.
    avatarView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPlayerImageClicked(clickedView);
      }
    });
    target.mPlayerName = (TextView)safedkFindRequiredTextView(source, R.id.textview_discover_profile_user_name, "field 'mPlayerName'", TextView.class);
    target.mLastPlayed = (TextView)safedkFindRequiredTextView(source, R.id.textview_discover_profile_last_played, "field 'mLastPlayed'", TextView.class);
    target.mLastPlayedValue = (TextView)safedkFindRequiredTextView(source, R.id.textview_discover_profile_last_played_value, "field 'mLastPlayedValue'", TextView.class);
    // Optional lookup: ButterKnife returns null for a missing id, but the disabled-SDK path still
    // returns a placeholder.
    target.mSubtitle = (TextView)safedkFindOptionalTextView(source, R.id.textview_discover_profile_subtitle, "field 'mSubtitle'", TextView.class);
    target.mAvgScoreLayout = (LinearLayout)safedkFindRequiredLinearLayout(source, R.id.layout_avg_game_score, "field 'mAvgScoreLayout'", LinearLayout.class);
    // Declared as a plain View, so no typed lookup or cast is needed.
    target.mDividerAvgScore = safedkFindRequiredView(source, R.id.divider_under_avg_score, "field 'mDividerAvgScore'");
    target.mGamesWonPercentage = (TextView)safedkFindRequiredTextView(source, R.id.textview_discover_profile_games_won_percentage, "field 'mGamesWonPercentage'", TextView.class);
    target.mLayoutGamesWon = (ViewGroup)safedkFindRequiredViewGroup(source, R.id.layout_discover_profile_games_won, "field 'mLayoutGamesWon'", ViewGroup.class);
    target.mWTLBar = (WTLBar)safedkFindRequiredWTLBar(source, R.id.wtlbar_discover_profile, "field 'mWTLBar'", WTLBar.class);
    target.mTextMutualFriends = (TextView)safedkFindRequiredTextView(source, R.id.textview_discover_profile_mutual_friend, "field 'mTextMutualFriends'", TextView.class);
    target.mLayoutMutualFriends = (ViewGroup)safedkFindRequiredViewGroup(source, R.id.layout_profile_mutual_friends, "field 'mLayoutMutualFriends'", ViewGroup.class);
    target.mAvatarViewStatsMe = (AvatarView)safedkFindRequiredAvatarView(source, R.id.avatarview_profile_stats_me, "field 'mAvatarViewStatsMe'", AvatarView.class);
    target.mTextStatsMoveMe = (TextView)safedkFindRequiredTextView(source, R.id.textview_profile_stats_move_me, "field 'mTextStatsMoveMe'", TextView.class);
    target.mTextStatsGameMe = (TextView)safedkFindRequiredTextView(source, R.id.textview_profile_stats_game_me, "field 'mTextStatsGameMe'", TextView.class);
    target.mAvatarViewStatsThem = (AvatarView)safedkFindRequiredAvatarView(source, R.id.avatarview_profile_stats_them, "field 'mAvatarViewStatsThem'", AvatarView.class);
    target.mTextStatsMoveThem = (TextView)safedkFindRequiredTextView(source, R.id.textview_profile_stats_move_them, "field 'mTextStatsMoveThem'", TextView.class);
    target.mTextStatsGameThem = (TextView)safedkFindRequiredTextView(source, R.id.textview_profile_stats_game_them, "field 'mTextStatsGameThem'", TextView.class);

    // Same find, cast, keep and listen steps as the avatar, routed to onCTAButtonClicked.
    view = safedkFindRequiredView(source, R.id.button_discover_profile_play_now, "field 'mCTAButton' and method 'onCTAButtonClicked'");
    target.mCTAButton = (Button)safedkCastButton(view, R.id.button_discover_profile_play_now, "field 'mCTAButton'", Button.class);
    ctaButtonView = view;
    ctaButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCTAButtonClicked(clickedView);
      }
    });

    // Same pattern again, routed to onFullProfileClicked.
    view = safedkFindRequiredView(source, R.id.textview_discover_profile_goto, "field 'mFullProfile' and method 'onFullProfileClicked'");
    target.mFullProfile = (TextView)safedkCastTextView(view, R.id.textview_discover_profile_goto, "field 'mFullProfile'", TextView.class);
    fullProfileView = view;
    fullProfileView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFullProfileClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverProfileCardViewHolder target = this.target;
    // The local copy keeps the holder reachable while its fields are cleared, even though
    // this.target is nulled first. Calling unbind twice lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarView = null;
    target.mPlayerName = null;
    target.mLastPlayed = null;
    target.mLastPlayedValue = null;
    target.mSubtitle = null;
    target.mAvgScoreLayout = null;
    target.mDividerAvgScore = null;
    target.mGamesWonPercentage = null;
    target.mLayoutGamesWon = null;
    target.mWTLBar = null;
    target.mTextMutualFriends = null;
    target.mLayoutMutualFriends = null;
    target.mAvatarViewStatsMe = null;
    target.mTextStatsMoveMe = null;
    target.mTextStatsGameMe = null;
    target.mAvatarViewStatsThem = null;
    target.mTextStatsMoveThem = null;
    target.mTextStatsGameThem = null;
    target.mCTAButton = null;
    target.mFullProfile = null;

    // Setting the listener to null drops the anonymous listener, which captures target, so the
    // view no longer reaches the holder.
    avatarView.setOnClickListener(null);
    avatarView = null;
    ctaButtonView.setOnClickListener(null);
    ctaButtonView = null;
    fullProfileView.setOnClickListener(null);
    fullProfileView = null;
  }

  // The wrappers below route ButterKnife calls through SafeDK: an empty object is returned when
  // the SDK is disabled, otherwise the call is timed.
  public static Object safedkCastAvatarView(View view, int id, String description, Class cls) {
    // Every wrapper below has the same shape. It writes a debug log on every call and checks the
    // SDK switch. When the switch is on, it brackets only the Utils call with startMeasure and
    // stopMeasure under the "butterknife" key, using the same method-signature string for start,
    // stop and the log.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The placeholder is built from a type descriptor, not from view or cls. With the SDK
      // disabled, the holder field gets an AvatarView that is not part of the inflated layout.
      return (AvatarView)  DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
    }
    // A single shared StartTimeStats instance collects the timing for all these wrappers.
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Utils.castView returns the same view cast to cls, and fails with a message built from
    // description when the type does not match.
    Object obj = Utils.castView(view, id, description, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;
  }

  /**
   * TextView variant of the cast wrapper, used for mFullProfile.
   */
  public static Object safedkCastTextView(View view, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView)  DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object obj = Utils.castView(view, id, description, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;
  }

  /**
   * Button variant of the cast wrapper, used for mCTAButton.
   */
  public static Object safedkCastButton(View view, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (Button)  DexBridge.generateEmptyObject("Landroid/widget/Button;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object obj = Utils.castView(view, id, description, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;
  }

  /**
   * Wraps findOptionalViewAsType. With the SDK enabled the result can be null; with it disabled
   * the result is never null.
   */
  public static Object safedkFindOptionalTextView(View view, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView)  DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object obj = Utils.findOptionalViewAsType(view, id, description, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;
  }

  /**
   * The findRequiredViewAsType wrappers from here down differ only in the placeholder type
   * returned when the SDK is disabled. With it enabled, a missing id or a wrong type throws.
   */
  public static Object safedkFindRequiredViewGroup(View view, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ViewGroup)  DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object obj = Utils.findRequiredViewAsType(view, id, description, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;
  }

  /**
   * Used for most text fields on the card, including both stats rows.
   */
  public static Object safedkFindRequiredTextView(View view, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView)  DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object obj = Utils.findRequiredViewAsType(view, id, description, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;
  }

  /**
   * Used only for mWTLBar.
   */
  public static Object safedkFindRequiredWTLBar(View view, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (WTLBar)  DexBridge.generateEmptyObject("Lcom/meldelix/words2/ui/main/myprofile/WTLBar;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object obj = Utils.findRequiredViewAsType(view, id, description, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;
  }

  /**
   * Used only for mAvgScoreLayout.
   */
  public static Object safedkFindRequiredLinearLayout(View view, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (LinearLayout)  DexBridge.generateEmptyObject("Landroid/widget/LinearLayout;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object obj = Utils.findRequiredViewAsType(view, id, description, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;
  }

  /**
   * Used for both stats avatars. The clickable avatar uses safedkFindRequiredView plus
   * safedkCastAvatarView instead.
   */
  public static Object safedkFindRequiredAvatarView(View view, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (AvatarView)  DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object obj = Utils.findRequiredViewAsType(view, id, description, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return obj;
  }

  /**
   * With the SDK disabled it returns a new, empty View built from the application context. The
   * cast wrappers and setOnClickListener in the constructor then act on that detached view.
   */
  public static View safedkFindRequiredView(View view, int id, String description) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    // Returns the untyped view. Callers that need a type pass it through a cast wrapper.
    View findRequiredView = Utils.findRequiredView(view, id, description);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return findRequiredView;
  }
}
