/*
 * Wires the dialog's widgets. The constructor looks each required view up under the source view,
 * casts it to its field's type, and gives the close button a debounced listener that calls
 * onCloseClicked. unbind undoes this by clearing the fields and detaching the listener, and it can
 * succeed only once. The static helpers wrap ButterKnife's lookup and cast utilities: with the SDK
 * switch on they time the real call with StartTimeStats, and with it off they skip the lookup and
 * return a placeholder object or a new bare View.
 */
package com.meldelix.wwf3.customtile.ui.inventory.favoritingftue;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class CustomTileInventoryFavoritingFTUEDialogView_ViewBinding implements Unbinder {
  /**
   * Set while bound; unbind sets it to null and uses that null to detect a second call.
   */
  private CustomTileInventoryFavoritingFTUEDialogView target;

  /**
   * Kept so unbind can remove the click listener after the target's fields are cleared.
   */
  private View closeButtonView;

  @UiThread
  public CustomTileInventoryFavoritingFTUEDialogView_ViewBinding(CustomTileInventoryFavoritingFTUEDialogView target) {
    // Searches the window's decor view, so the dialog's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomTileInventoryFavoritingFTUEDialogView_ViewBinding(
      CustomTileInventoryFavoritingFTUEDialogView target, View source) {
    this.target = target;

    View view;
    // The description string is what ButterKnife's Utils puts in its error when the id is missing
    // or the view has the wrong type.
    target.mTitle = (TextView) findRequiredTextView(source, R.id.customtile_inventory_favoriting_ftue_header, "field 'mTitle'", TextView.class);
    target.mAnimation = (LottieAnimationView) findRequiredLottieView(source, R.id.customtile_inventory_favoriting_ftue_animation, "field 'mAnimation'", LottieAnimationView.class);
    target.mDescription = (TextView) findRequiredTextView(source, R.id.customtile_inventory_favoriting_ftue_description, "field 'mDescription'", TextView.class);
    // The close button is fetched once as a plain View and cast separately, because the same view
    // is needed both for the field and for the listener.
    view = findRequiredView(source, R.id.customtile_inventory_favoriting_ftue_button, "field 'mCloseButton' and method 'onCloseClicked'");
    target.mCloseButton = (Button) castToButton(view, R.id.customtile_inventory_favoriting_ftue_button, "field 'mCloseButton'", Button.class);
    closeButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // onCloseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // This refers to the constructor's target parameter, not the field, so clearing the field
        // in unbind does not cut this link; only removing the listener does.
        target.onCloseClicked();
      }
    });
    target.mDefaultTileImageView = (ImageView) findRequiredImageView(source, R.id.default_tile_image_view_favoriting_ftue, "field 'mDefaultTileImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomTileInventoryFavoritingFTUEDialogView target = this.target;
    // A second unbind throws IllegalStateException instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mAnimation = null;
    target.mDescription = null;
    target.mCloseButton = null;
    target.mDefaultTileImageView = null;

    // Detaching the listener stops the view from holding the anonymous class, which refers to the
    // dialog.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }

    // Instrumented calls below: when the SDK is disabled they return an empty placeholder object.
    public static Object castToButton(View view, int id, String description, Class type) {
        // The log line is written before the switch is checked, so it appears on both paths.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // Off path: returns an empty Button from DexBridge instead of the layout's button, and
            // the view argument is never read.
            return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // On path: Utils.castView checks the view against the given type and throws with the
        // description if it does not match.
        Object castView = Utils.castView(view, id, description, (Class<Button>) type);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return castView;
    }

    /**
     * Same pattern as castToButton, but first finds the view by id under the given view, then
     * casts it to LottieAnimationView.
     */
    public static Object findRequiredLottieView(View view, int id, String description, Class type) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (LottieAnimationView) DexBridge.generateEmptyObject("Lcom/airbnb/lottie/LottieAnimationView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, description, (Class<LottieAnimationView>) type);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    /**
     * Same lookup-and-cast pattern for TextView fields; both the title and the description come
     * through here.
     */
    public static Object findRequiredTextView(View view, int id, String description, Class type) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, description, (Class<TextView>) type);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    /**
     * Same lookup-and-cast pattern for the tile ImageView.
     */
    public static Object findRequiredImageView(View view, int id, String description, Class type) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, description, (Class<ImageView>) type);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    /**
     * Returns the found View with no type check; the caller casts it afterwards.
     */
    public static View findRequiredView(View view, int id, String description) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // Off path: makes a new bare View on the application context, so the constructor's
            // click listener is attached to that new view rather than to the layout's button.
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View findRequiredView = Utils.findRequiredView(view, id, description);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return findRequiredView;
    }
}
