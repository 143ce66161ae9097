/*
 * Binds the badges section views of a W2ProfileBadgesSectionViewHolder to its fields, wires two
 * click targets to its handler methods, and undoes all of it in unbind. Each lookup goes through a
 * static wrapper that logs the call and asks SafeDK's DexBridge whether ButterKnife is enabled. If
 * it is, the wrapper times the ButterKnife Utils call with StartTimeStats; if not, it returns a
 * placeholder instead. The constructor must run before unbind, and unbind works only once, since
 * it clears the stored target and throws on a second call.
 */
package com.meldelix.words2.myprofile.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.meldelix.wwf2.free.R;

public class W2ProfileBadgesSectionViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder the bindings were made for; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private W2ProfileBadgesSectionViewHolder target;

  /**
   * Kept so unbind can remove the learn-more button's click listener after the holder's own field
   * is cleared.
   */
  private View learnMoreButtonView;

  /**
   * The container has no holder field, so this reference is the only way unbind can reach it to
   * remove its listener.
   */
  private View recentBadgesContainerView;

  @UiThread
  public W2ProfileBadgesSectionViewHolder_ViewBinding(final W2ProfileBadgesSectionViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup searches under source by id and casts to the given class. ButterKnife's
    // helper throws when the id is missing or the type differs, and the quoted description names
    // the field in that message.
    target.mBadgesContentStateView = (ViewGroup) safedk_Utils_findRequiredViewAsType_ViewGroup(source, R.id.badges_content, "field 'mBadgesContentStateView'", ViewGroup.class);
    target.mSeeAllTextView = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.header_subtitle, "field 'mSeeAllTextView'", TextView.class);
    target.mBadgeImageView1 = (ImageView) safedk_Utils_findRequiredViewAsType_ImageView(source, R.id.badge_1_imageview, "field 'mBadgeImageView1'", ImageView.class);
    target.mBadgeImageView2 = (ImageView) safedk_Utils_findRequiredViewAsType_ImageView(source, R.id.badge_2_imageview, "field 'mBadgeImageView2'", ImageView.class);
    target.mBadgeImageView3 = (ImageView) safedk_Utils_findRequiredViewAsType_ImageView(source, R.id.badge_3_imageview, "field 'mBadgeImageView3'", ImageView.class);
    target.mBadgesNullStateView = (ViewGroup) safedk_Utils_findRequiredViewAsType_ViewGroup(source, R.id.badges_null, "field 'mBadgesNullStateView'", ViewGroup.class);
    target.mBadgeNullStateImageView = (ImageView) safedk_Utils_findRequiredViewAsType_ImageView(source, R.id.badge_imageview, "field 'mBadgeNullStateImageView'", ImageView.class);
    View view;
    // One lookup serves both the field and the click handler, so the description names both. The
    // same View is then cast, stored for unbind, and given the listener.
    view = safedk_Utils_findRequiredView(source, R.id.learn_more_button, "field 'mLearnMoreButton' and method 'onLearnMoreButtonClicked'");
    target.mLearnMoreButton = (Button) safedk_Utils_castView_Button(view, R.id.learn_more_button, "field 'mLearnMoreButton'", Button.class);
    learnMoreButtonView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run its posted
    // re-enable, so a quick double tap reaches onLearnMoreButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter rather than this.target, so the call keeps reaching
        // the holder until unbind removes this listener.
        target.onLearnMoreButtonClicked();
      }
    });
    // Only a click handler is bound here, so the description lists the method alone and the view
    // is never cast.
    view = safedk_Utils_findRequiredView(source, R.id.recent_badges_container, "method 'onBadgesClicked'");
    recentBadgesContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBadgesClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so the views can still be nulled
    // afterwards. The null check makes a second unbind fail with IllegalStateException.
    W2ProfileBadgesSectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBadgesContentStateView = null;
    target.mSeeAllTextView = null;
    target.mBadgeImageView1 = null;
    target.mBadgeImageView2 = null;
    target.mBadgeImageView3 = null;
    target.mBadgesNullStateView = null;
    target.mBadgeNullStateImageView = null;
    target.mLearnMoreButton = null;

    // Listeners are removed as well as references dropped, because each anonymous listener holds
    // the holder and would otherwise keep calling it.
    learnMoreButtonView.setOnClickListener(null);
    learnMoreButtonView = null;
    recentBadgesContainerView.setOnClickListener(null);
    recentBadgesContainerView = null;
  }
  /**
   * Wraps ButterKnife's Utils.castView. When DexBridge reports ButterKnife disabled, it returns
   * the object from DexBridge.generateEmptyObject for Button and skips both the cast and the
   * timing. Otherwise the call is bracketed by start and stop measurements under the butterknife
   * key.
   */
  public static Object safedk_Utils_castView_Button(View view, int index, String string, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(view, index, string, cls);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
  /**
   * Follows the same pattern for a required lookup returning a ViewGroup. The three typed variants
   * differ only in the class of placeholder built when ButterKnife is disabled.
   */
  public static Object safedk_Utils_findRequiredViewAsType_ViewGroup(View view, int index, String string, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, index, string, cls);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
  public static Object safedk_Utils_findRequiredViewAsType_TextView(View view, int index, String string, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, index, string, cls);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
  public static Object safedk_Utils_findRequiredViewAsType_ImageView(View view, int index, String string, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, index, string, cls);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
  /**
   * When ButterKnife is disabled, this returns a new, unattached View built on SafeDK's
   * application context. The listener set in the constructor then lands on a view that is never
   * shown.
   */
  public static View safedk_Utils_findRequiredView(View view, int index, String string) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) return new View(SafeDK.getInstance().getApplicationContext());
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View result = Utils.findRequiredView(view, index, string);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return result;
  }
}
