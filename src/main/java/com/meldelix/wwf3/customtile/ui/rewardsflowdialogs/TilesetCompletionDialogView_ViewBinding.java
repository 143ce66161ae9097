/*
 * Binds a tileset-completion dialog's views into fields of the target through ButterKnife, and
 * routes its two buttons' clicks to the target's onCloseClicked and onEquipClicked. The
 * two-argument constructor does all the lookups and wiring, and unbind reverses them. The binding
 * keeps the target and both button views only so that unbind can clear them, and it can be unbound
 * once.
 */
package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.words.R;

public class TilesetCompletionDialogView_ViewBinding implements Unbinder {
  private TilesetCompletionDialogView target;

  private View closeButtonView;

  private View equipButtonView;

  /**
   * Looks views up under the decor view of the target's window, so the dialog's content must
   * already be in that window before this runs.
   */
  public TilesetCompletionDialogView_ViewBinding(TilesetCompletionDialogView target) {
    this(target, target.getWindow().getDecorView());
  }

  public TilesetCompletionDialogView_ViewBinding(final TilesetCompletionDialogView target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has another type, so a layout
    // that lacks any of these ids fails here rather than later with a null field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.customtile_completion_dialog_header, "field 'mTitle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.customtile_completion_dialog_subheader, "field 'mSubTitle'", TextView.class);
    // The button is looked up once and kept in closeButtonView, because unbind needs the view
    // itself to detach the listener after the field has been nulled.
    view = Utils.findRequiredView(source, R.id.customtile_completion_dialog_button, "field 'mCloseButton' and method 'onCloseClicked'");
    target.mCloseButton = Utils.castView(view, R.id.customtile_completion_dialog_button, "field 'mCloseButton'", Button.class);
    closeButtonView = view;
    // The debouncing listener drops a click that arrives before an earlier handled click is
    // released on a later main-thread pass, so a fast double tap reaches onCloseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.customtile_completion_dialog_equip_button, "field 'mEquipButton' and method 'onEquipClicked'");
    target.mEquipButton = Utils.castView(view, R.id.customtile_completion_dialog_equip_button, "field 'mEquipButton'", Button.class);
    equipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onEquipClicked();
      }
    });
    target.mTileImageView = Utils.findRequiredViewAsType(source, R.id.customtile_completion_dialog_tile, "field 'mTileImageView'", ImageView.class);
    target.mGreyAnimation = Utils.findRequiredViewAsType(source, R.id.customtile_completion_dialog_common_grey_reveal_animation, "field 'mGreyAnimation'", LottieAnimationView.class);
    target.mSparklesAnimation = Utils.findRequiredViewAsType(source, R.id.customtile_completion_dialog_common_sparkles_animation, "field 'mSparklesAnimation'", LottieAnimationView.class);
    target.mSparklesAnimation2 = Utils.findRequiredViewAsType(source, R.id.customtile_completion_dialog_ending_sparkles_animation, "field 'mSparklesAnimation2'", LottieAnimationView.class);
    target.mRareIntroAnimation = Utils.findRequiredViewAsType(source, R.id.customtile_completion_dialog_rare_animation_reveal, "field 'mRareIntroAnimation'", LottieAnimationView.class);
    target.mRareIntroAnimationLightFlash = Utils.findRequiredViewAsType(source, R.id.customtile_completion_dialog_rare_animation_light_flash, "field 'mRareIntroAnimationLightFlash'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    TilesetCompletionDialogView target = this.target;
    // A second unbind throws instead of passing silently, and target is cleared first so this
    // check holds on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubTitle = null;
    target.mCloseButton = null;
    target.mEquipButton = null;
    target.mTileImageView = null;
    target.mGreyAnimation = null;
    target.mSparklesAnimation = null;
    target.mSparklesAnimation2 = null;
    target.mRareIntroAnimation = null;
    target.mRareIntroAnimationLightFlash = null;

    // The anonymous listeners capture the target, so they are detached here too; otherwise the
    // buttons would still call into a target whose fields are now null.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    equipButtonView.setOnClickListener(null);
    equipButtonView = null;
  }
}
