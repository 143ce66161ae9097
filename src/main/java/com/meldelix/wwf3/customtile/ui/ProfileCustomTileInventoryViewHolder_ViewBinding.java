/*
 * Binds the views of one profile custom-tile inventory item to a
 * ProfileCustomTileInventoryViewHolder. It also routes clicks on the tile image, the equip button
 * container and the favorite button to the holder's onTileClicked, onEquipClicked and
 * onFavoriteClicked. The constructor looks up each view by ID under the given root through the
 * static safedk wrappers, which forward to ButterKnife's Utils lookup and cast calls, and it
 * writes each result straight into the holder's fields. The three clickable views are also kept
 * here so unbind can detach their listeners. unbind may run once per binding; it clears the
 * holder's fields and this object's references.
 */
package com.meldelix.wwf3.customtile.ui;

import android.view.View;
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
import com.meldelix.wwf3.R;

public class ProfileCustomTileInventoryViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it and so detects a second call.
   */
  private ProfileCustomTileInventoryViewHolder target;

  /**
   * Kept only so unbind can remove this view's click listener; the two fields below serve the same
   * purpose for their views.
   */
  private View tileImageView;

  private View buttonContainerView;

  private View favoriteButtonView;

  @UiThread
  public ProfileCustomTileInventoryViewHolder_ViewBinding(final ProfileCustomTileInventoryViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in this order, and the quoted string names the field in ButterKnife's
    // IllegalStateException when an ID is missing under source. A failure part-way leaves earlier
    // holder fields already assigned.
    target.mContainer = safedkFindRequiredView(source, R.id.profile_tile_layout, "field 'mContainer'");
    View view;
    // The view is found once as a plain View and then cast separately, because the same object is
    // needed for the ImageView field, for the listener and for unbind.
    view = safedkFindRequiredView(source, R.id.profile_tile_image, "field 'mImageView' and method 'onTileClicked'");
    target.mImageView = (ImageView) safedkCastImageView(view, R.id.profile_tile_image, "field 'mImageView'", ImageView.class);
    tileImageView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onTileClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTileClicked();
      }
    });
    target.mName = (TextView) safedkFindRequiredTextView(source, R.id.profile_tile_name, "field 'mName'", TextView.class);
    target.mProgressContainer = safedkFindRequiredView(source, R.id.progress_container, "field 'mProgressContainer'");
    target.mDooberIconView = (ImageView) safedkFindRequiredImageView(source, R.id.doober_icon, "field 'mDooberIconView'", ImageView.class);
    target.mProgress = (TextView) safedkFindRequiredTextView(source, R.id.profile_tile_progress, "field 'mProgress'", TextView.class);
    target.mRarity = (TextView) safedkFindRequiredTextView(source, R.id.profile_tile_rarity, "field 'mRarity'", TextView.class);
    view = safedkFindRequiredView(source, R.id.profile_tile_equip_button_framelayout, "field 'mButtonContainer' and method 'onEquipClicked'");
    // The equip container is stored as a plain View, so it needs no cast step, unlike the image
    // and favorite views.
    target.mButtonContainer = view;
    buttonContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEquipClicked();
      }
    });
    target.mButtonTextView = (TextView) safedkFindRequiredTextView(source, R.id.profile_tile_equip_button_textview, "field 'mButtonTextView'", TextView.class);
    view = safedkFindRequiredView(source, R.id.profile_tile_favorite, "field 'mFavoriteButton' and method 'onFavoriteClicked'");
    target.mFavoriteButton = (Button) safedkCastButton(view, R.id.profile_tile_favorite, "field 'mFavoriteButton'", Button.class);
    favoriteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClicked();
      }
    });
    target.mActiveIcon = safedkFindRequiredView(source, R.id.profile_tile_active_icon, "field 'mActiveIcon'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before the holder is cleared, so a repeated call
    // sees null and throws instead of clearing twice.
    ProfileCustomTileInventoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mImageView = null;
    target.mName = null;
    target.mProgressContainer = null;
    target.mDooberIconView = null;
    target.mProgress = null;
    target.mRarity = null;
    target.mButtonContainer = null;
    target.mButtonTextView = null;
    target.mFavoriteButton = null;
    target.mActiveIcon = null;

    // Each anonymous listener captures the holder, so removing the listeners stops these views
    // from keeping the holder reachable after unbinding.
    tileImageView.setOnClickListener(null);
    tileImageView = null;
    buttonContainerView.setOnClickListener(null);
    buttonContainerView = null;
    favoriteButtonView.setOnClickListener(null);
    favoriteButtonView = null;
  }

  // The wrappers below run the ButterKnife call only while SafeDK has the SDK enabled, timing it;
  // otherwise they return an empty placeholder view.
  public static Object safedkCastImageView(View source, int id, String who, Class cls) {
    // Each wrapper logs the call, then times it under the "butterknife" label. The cast and
    // typed-find helpers return Object, so the constructor casts each result to the field's type.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.castView(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  /**
   * Works like safedkCastImageView, but its placeholder is a Button.
   */
  public static Object safedkCastButton(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.castView(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  /**
   * findRequiredViewAsType finds and casts in one call, so the fields filled through this helper
   * need no separate cast step.
   */
  public static Object safedkFindRequiredTextView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  public static Object safedkFindRequiredImageView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  public static View safedkFindRequiredView(View source, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The placeholder is a new View on the application context and is not part of source, so the
      // field and any listener set on it refer to that detached view.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View view = Utils.findRequiredView(source, id, who);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
