/*
 * Connects a StoreItemViewHolder to its item view: the constructor finds each bound view by id,
 * assigns it to the holder's fields and wires the button's click to onClick, and unbind reverses
 * those steps. Every required lookup goes through a static wrapper that logs the call and checks
 * whether the butterknife SDK is enabled. When it is enabled, the wrapper times the real Utils
 * call; otherwise it returns an empty object of the expected view type. Unbind works once, since a
 * second call finds target null and throws.
 */
package com.meldelix.words2.store.ui;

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
import com.meldelix.wwf2.free.R;

public class StoreItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as released.
   */
  private StoreItemViewHolder target;

  /**
   * Kept separately so unbind can still remove the click listener after the holder's mButton field
   * has been cleared.
   */
  private View buttonView;

  @UiThread
  public StoreItemViewHolder_ViewBinding(final StoreItemViewHolder target, View source) {
    this.target = target;

    target.mIcon = (ImageView) safedkFindRequiredImageView(source, R.id.store_item_icon_imageview, "field \'mIcon\'", ImageView.class);
    target.mAvatarView = (AvatarView) safedkFindRequiredAvatarView(source, R.id.store_item_avatarview, "field \'mAvatarView\'", AvatarView.class);
    target.mDescription = (TextView) safedkFindRequiredTextView(source, R.id.store_item_description_textview, "field \'mDescription\'", TextView.class);
    // The button is fetched once as a plain View, so the same object is both cast into mButton and
    // given the listener.
    View view = safedkFindRequiredView(source, R.id.store_item_button_framelayout, "field \'mButton\' and method \'onClick\'");
    target.mButton = (FrameLayout) safedkCastView(view, R.id.store_item_button_framelayout, "field \'mButton\'", FrameLayout.class);
    buttonView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that land before its posted
    // re-enable runs; the longer 600 ms throttle is applied afterwards inside StoreItemViewHolder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.mCurrencyText = (TextView) safedkFindRequiredTextView(source, R.id.store_item_currency_textview, "field \'mCurrencyText\'", TextView.class);
    target.mNewBadge = (TextView) safedkFindRequiredTextView(source, R.id.store_item_new_badge, "field \'mNewBadge\'", TextView.class);
    // No required check here, so a layout without this id leaves mActiveFrame null, which the
    // holder's @Nullable field allows.
    target.mActiveFrame = source.findViewById(R.id.store_item_active_frame);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be nulled first while the views are still cleared on the
    // holder that was bound.
    StoreItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mAvatarView = null;
    target.mDescription = null;
    target.mButton = null;
    target.mCurrencyText = null;
    target.mNewBadge = null;
    target.mActiveFrame = null;

    // Removing the listener stops the button from calling onClick on the released holder.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }

  // SafeDK wrapper around Utils.castView; yields an empty FrameLayout when ButterKnife is disabled
  public static Object safedkCastView(View source, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // With ButterKnife disabled, the result is always an empty FrameLayout regardless of cls,
      // which matches the one call site, the button lookup.
      return (FrameLayout) DexBridge.generateEmptyObject("Landroid/widget/FrameLayout;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // SafeDK wrapper around Utils.findRequiredViewAsType; yields an empty TextView when ButterKnife is disabled
  public static Object safedkFindRequiredTextView(View source, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Utils.findRequiredViewAsType throws IllegalStateException when the id is missing, and the
    // description string names the field in that message.
    Object result = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // SafeDK wrapper around Utils.findRequiredViewAsType; yields an empty ImageView when ButterKnife is disabled
  public static Object safedkFindRequiredImageView(View source, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Same lookup as the TextView wrapper; only the disabled-case return type differs.
    Object result = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // SafeDK wrapper around Utils.findRequiredViewAsType; yields an empty AvatarView when ButterKnife is disabled
  public static Object safedkFindRequiredAvatarView(View source, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (AvatarView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Same lookup again; AvatarView is the app's own view class, so the disabled case builds that
    // type.
    Object result = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // SafeDK wrapper around Utils.findRequiredView; yields a blank View when ButterKnife is disabled
  public static View safedkFindRequiredView(View source, int id, String description) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The disabled case builds a fresh View on the application context; the constructor then
      // casts this object and attaches the click listener to it.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View view = Utils.findRequiredView(source, id, description);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
