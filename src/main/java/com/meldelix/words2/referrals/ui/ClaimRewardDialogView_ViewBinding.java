/*
 * Looks up each view of the claim-reward dialog by resource id, stores it in the dialog's fields,
 * and attaches debounced click listeners that forward taps on the CTA and info buttons to the
 * dialog's handler methods. Every lookup goes through the static wrappers at the bottom, which log
 * the call, check whether the butterknife SDK is enabled, and then either return a placeholder
 * object or time a real butterknife helper call. The constructor runs once and unbind undoes it:
 * unbind nulls the same fields and detaches both listeners, and a second unbind throws.
 */
package com.meldelix.words2.referrals.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.wwf2.free.R;

/**
 * Holds the dialog and the two clicked views from construction until unbind, so that unbind can
 * undo exactly what the constructor set up.
 */
public class ClaimRewardDialogView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private ClaimRewardDialogView target;

  /**
   * Kept only so unbind can remove the CTA click listener; it is the raw view found by id, before
   * the cast that fills mCTAButton.
   */
  private View ctaButtonView;

  /**
   * Same role as ctaButtonView, for the info button's listener.
   */
  private View infoButtonView;

   /**
    * Binds against the dialog window's decor view, so every id is searched in the whole window
    * hierarchy; the dialog must already have a window when this runs.
    */
   @UiThread public ClaimRewardDialogView_ViewBinding(ClaimRewardDialogView target) { this(target, target.getWindow().getDecorView()); }@UiThread

   public ClaimRewardDialogView_ViewBinding(final ClaimRewardDialogView target, View source) {
    // With butterknife enabled, a required lookup throws if the id is absent from source or the
    // view has the wrong type, and the who text names the field in the message.
    this.target = target;

    // Reused for the two clickable views, which each need the raw View for the listener and a
    // typed cast for the field.
    View view;
    target.mTopItemsContainer = (FrameLayout) safedk_Utils_findRequiredViewAsType_FrameLayout(source, R.id.claim_reward_top_items_container, "field 'mTopItemsContainer'", FrameLayout.class);
    target.mSubheaderTextView = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.claim_reward_subheader, "field 'mSubheaderTextView'", TextView.class);
    target.mTitleTextView = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.claim_reward_title, "field 'mTitleTextView'", TextView.class);
    target.mRewardTitleTextView = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.claim_reward_icon_header_textview, "field 'mRewardTitleTextView'", TextView.class);
    target.mProfileAvatarView = (AvatarView) safedk_Utils_findRequiredViewAsType_AvatarView(source, R.id.claim_reward_profile_avatar_view, "field 'mProfileAvatarView'", AvatarView.class);
    // The description names both the field and the click method, so a failure message points at
    // both bindings that depend on this id.
    view = safedk_Utils_findRequiredView(source, R.id.claim_reward_cta_button, "field 'mCTAButton' and method 'onClaimCTAClicked'");
    // castView checks and casts the view that was already found instead of searching the hierarchy
    // a second time.
    target.mCTAButton = (TextView) safedk_Utils_castView_TextView(view, R.id.claim_reward_cta_button, "field 'mCTAButton'", TextView.class);
    // Saved before the listener is attached so unbind can later reach this exact view.
    ctaButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable step, posted to
    // the main thread after a handled click, has run, so a quick double tap calls
    // onClaimCTAClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClaimCTAClicked();
      }
    });
    target.mDivider = (ImageView) safedk_Utils_findRequiredViewAsType_ImageView(source, R.id.claim_reward_divider, "field 'mDivider'", ImageView.class);
    target.mGiftImageView = (ImageView) safedk_Utils_findRequiredViewAsType_ImageView(source, R.id.claim_reward_gift_imageview, "field 'mGiftImageView'", ImageView.class);
    // Follows the same find, cast, save and listen order as the CTA button.
    view = safedk_Utils_findRequiredView(source, R.id.claim_reward_info, "field 'mInfoButton' and method 'onInfoButtonClicked'");
    target.mInfoButton = (ImageView) safedk_Utils_castView_ImageView(view, R.id.claim_reward_info, "field 'mInfoButton'", ImageView.class);
    infoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInfoButtonClicked();
      }
    });
    target.mRecyclerView = (RecyclerView) safedk_Utils_findRequiredViewAsType_RecyclerView(source, R.id.claim_reward_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // Kept as a plain View, so findRequiredView is enough and no type check is made.
    target.mWalletView = safedk_Utils_findRequiredView(source, R.id.claim_reward_wallet, "field 'mWalletView'");
  }

  /**
   * Reverses the binding, so the dialog no longer holds view references and the two clickable
   * views no longer reach the dialog through their listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClaimRewardDialogView target = this.target;
    // A second call finds target already null and fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopItemsContainer = null;
    target.mSubheaderTextView = null;
    target.mTitleTextView = null;
    target.mRewardTitleTextView = null;
    target.mProfileAvatarView = null;
    target.mCTAButton = null;
    target.mDivider = null;
    target.mGiftImageView = null;
    target.mInfoButton = null;
    target.mRecyclerView = null;
    target.mWalletView = null;

    // Each anonymous listener captures target, so removing it breaks the reference from the view
    // back to the dialog.
    ctaButtonView.setOnClickListener(null);
    ctaButtonView = null;
    infoButtonView.setOnClickListener(null);
    infoButtonView = null;
  }

// SafeDK wrappers: return an empty placeholder view when the butterknife SDK is disabled.
public static Object safedk_Utils_castView_TextView(View view, int id, String who, Class cls) {
        // The log line is written before the enabled check, so every call is traced whether or not
        // butterknife is active.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // When butterknife is disabled the argument view is ignored and an empty object from
        // DexBridge, cast to TextView, is returned in its place.
        if (!DexBridge.isSDKEnabled("butterknife"))
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        // The start and stop measures bracket only the real butterknife call, so the disabled path
        // records no timing.
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object tBridge = Utils.castView(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return tBridge;
    }

public static Object safedk_Utils_castView_ImageView(View view, int id, String who, Class cls) {
        // Same log, check and timing steps as the TextView variant, differing only in the
        // ImageView placeholder type.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife"))
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object tBridge = Utils.castView(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return tBridge;
    }

public static Object safedk_Utils_findRequiredViewAsType_RecyclerView(View source, int id, String who, Class cls) {
        // These call findRequiredViewAsType, which both searches source for the id and checks the
        // type, unlike the castView wrappers that only cast a view already found.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife"))
            return (RecyclerView) DexBridge.generateEmptyObject("Landroidx/recyclerview/widget/RecyclerView;");
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object tBridge = Utils.findRequiredViewAsType(source, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return tBridge;
    }

public static Object safedk_Utils_findRequiredViewAsType_TextView(View source, int id, String who, Class cls) {
        // Used for the subheader, title and reward title fields.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife"))
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object tBridge = Utils.findRequiredViewAsType(source, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return tBridge;
    }

public static Object safedk_Utils_findRequiredViewAsType_FrameLayout(View source, int id, String who, Class cls) {
        // Used only for mTopItemsContainer.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife"))
            return (FrameLayout) DexBridge.generateEmptyObject("Landroid/widget/FrameLayout;");
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object tBridge = Utils.findRequiredViewAsType(source, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return tBridge;
    }

public static Object safedk_Utils_findRequiredViewAsType_ImageView(View source, int id, String who, Class cls) {
        // Used for mDivider and mGiftImageView.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife"))
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object tBridge = Utils.findRequiredViewAsType(source, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return tBridge;
    }

public static Object safedk_Utils_findRequiredViewAsType_AvatarView(View source, int id, String who, Class cls) {
        // Used for mProfileAvatarView; its placeholder is built from the app's own AvatarView
        // class.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife"))
            return (AvatarView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object tBridge = Utils.findRequiredViewAsType(source, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return tBridge;
    }

public static View safedk_Utils_findRequiredView(View source, int id, String who) {
        // Returns an untyped View, used for the two clickable views before their cast and for
        // mWalletView.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        // Here the disabled path builds a fresh View on the application context rather than asking
        // DexBridge, so the constructor attaches its click listeners to that new View.
        if (!DexBridge.isSDKEnabled("butterknife"))
            return new View(SafeDK.getInstance().getApplicationContext());
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View tBridge = Utils.findRequiredView(source, id, who);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return tBridge;
    }}
