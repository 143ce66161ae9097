/*
 * Binds a store item row's child views into the holder's fields and routes taps on the row
 * container to the holder's onClick, and unbind undoes both. Each lookup goes through a static
 * wrapper that logs the call and checks DexBridge.isSDKEnabled("butterknife"). When that check
 * passes, the wrapper times ButterKnife's Utils lookup with StartTimeStats and returns its result.
 * When it fails, the wrapper returns a fallback object instead. The constructor runs once per
 * holder and unbind is meant to run once after it; a second unbind throws.
 */
package com.meldelix.wwf3.store.ui;

import android.view.View;
import android.widget.FrameLayout;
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
import com.meldelix.wwf3.R;

public class W3StoreItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose view fields this binding fills. Setting it to null in unbind also marks the
   * binding as cleared, which is what the guard there checks.
   */
  private W3StoreItemViewHolder target;

  /**
   * Kept only so unbind can detach the click listener it installs; the holder itself has no field
   * for this view.
   */
  private View containerView;

  /**
   * Each id is looked up under source. With the SDK enabled, ButterKnife's "required" lookups fail
   * with an exception naming the quoted field or method if an id is absent or has the wrong type,
   * so the layout must contain all eleven ids.
   */
  @UiThread
  public W3StoreItemViewHolder_ViewBinding(final W3StoreItemViewHolder target, View source) {
    this.target = target;

    // The wrappers return Object, so every result is cast to the field's declared type here.
    target.mIcon = (ImageView) safedk_Utils_findRequiredViewAsType_ImageView(source, R.id.store_item_icon_imageview, "field 'mIcon'", ImageView.class);
    target.mAvatarView = (AvatarView) safedk_Utils_findRequiredViewAsType_AvatarView(source, R.id.store_item_avatarview, "field 'mAvatarView'", AvatarView.class);
    target.mDescription = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.store_item_description_textview, "field 'mDescription'", TextView.class);
    target.mButton = (FrameLayout) safedk_Utils_findRequiredViewAsType_FrameLayout(source, R.id.store_item_button_framelayout, "field 'mButton'", FrameLayout.class);
    target.mBannerTag = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.banner_tag, "field 'mBannerTag'", TextView.class);
    target.mBadgeTag = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.badge_tag, "field 'mBadgeTag'", TextView.class);
    target.mButtonTextView = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.store_item_button_textview, "field 'mButtonTextView'", TextView.class);
    target.mCurrencyText = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.store_item_currency_textview, "field 'mCurrencyText'", TextView.class);
    target.mActiveCheckbox = (ImageView) safedk_Utils_findRequiredViewAsType_ImageView(source, R.id.store_item_active_checkbox, "field 'mActiveCheckbox'", ImageView.class);
    target.mNewBadge = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.store_item_new_badge, "field 'mNewBadge'", TextView.class);
    // The container is fetched as a plain View because only its click matters. The quoted "method
    // 'onClick'" appears in the lookup's error text, not as a field name.
    containerView = safedk_Utils_findRequiredView(source, R.id.store_item_container, "method 'onClick'");
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before its re-enable runs
    // on the next main-thread pass, so a rapid double tap calls target.onClick once.
    containerView.setOnClickListener(
            new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before the view fields are cleared. A repeated
    // unbind then finds null and throws instead of clearing twice.
    W3StoreItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the holder from keeping the bound layout reachable after
    // unbind.
    target.mIcon = null;
    target.mAvatarView = null;
    target.mDescription = null;
    target.mButton = null;
    target.mBannerTag = null;
    target.mBadgeTag = null;
    target.mButtonTextView = null;
    target.mCurrencyText = null;
    target.mActiveCheckbox = null;
    target.mNewBadge = null;

    // The anonymous listener captures target, so removing it breaks the link from the container
    // view back to the holder.
    containerView.setOnClickListener(null);
    containerView = null;
  }

// SafeDK wrappers around ButterKnife's view lookups; they return an empty view when the SDK is disabled.
public static Object safedk_Utils_findRequiredViewAsType_TextView(View view, int id, String who, Class clazz) {
    // The log line runs first on every call, whether or not the SDK is enabled. The disabled
    // branch returns the fallback without calling ButterKnife and without starting a measurement.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
        return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    // startMeasure and stopMeasure bracket only the ButterKnife call, so the timing leaves out the
    // log line and the enabled check.
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, clazz);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return findRequiredViewAsType;
}public static Object safedk_Utils_findRequiredViewAsType_FrameLayout(View view, int id, String who, Class clazz) {
    // Same flow as the TextView wrapper; only the fallback type differs.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
        return (FrameLayout) DexBridge.generateEmptyObject("Landroid/widget/FrameLayout;");
    }
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, clazz);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return findRequiredViewAsType;
}public static Object safedk_Utils_findRequiredViewAsType_ImageView(View view, int id, String who, Class clazz) {
    // Same flow as the TextView wrapper; only the fallback type differs.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
        return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, clazz);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return findRequiredViewAsType;
}public static Object safedk_Utils_findRequiredViewAsType_AvatarView(View view, int id, String who, Class clazz) {
    // Same flow again; the fallback type is the app's AvatarView.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
        return (AvatarView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
    }
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, clazz);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return findRequiredViewAsType;
}public static View safedk_Utils_findRequiredView(View view, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
        // When disabled, the fallback is a new, unattached View on the application context. The
        // constructor's setOnClickListener then has a non-null view to call, but taps on the real
        // container never reach it.
        return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View findRequiredView = Utils.findRequiredView(view, id, who);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return findRequiredView;
}
}
