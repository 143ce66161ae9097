/*
 * Shows one store section header. Binding sets the header text from the presenter's string
 * resource and builds an info tooltip for the section's inventory item, and tapping the info icon
 * shows that tooltip. playPulseAnimation animates the header text, and dismissTooltip closes the
 * tooltip when it is open.
 */
package com.meldelix.wwf3.store.ui;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.store.ui.ProfileFrameUtils;
import com.meldelix.words2.store.ui.StoreSectionHeaderViewHolder;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.tooltip.ui.Words3UXTooltip;

public class W3StoreSectionHeaderViewHolder extends ViewHolder<W3StoreSectionHeaderViewHolder.Presenter> {
  @BindView(R.id.store_section_header_textview)
  TextView mHeaderTextView;

  @BindView(R.id.store_section_info_icon)
  ImageView mInfoIcon;

  /**
   * Null until the first bind; onInfoClick and dismissTooltip dereference it, so both rely on
   * bindPresenterData having run.
   */
  private Words3UXTooltip mTooltip;

  @Override
  public void bindPresenterData(final W3StoreSectionHeaderViewHolder.Presenter presenter) {
    super.bindPresenterData(presenter);
    mHeaderTextView.setText(itemView.getResources().getString(presenter.getDisplayStringResId()));

    // Reads mPresenter rather than the presenter argument.
    setupToolTip();
  }

  public W3StoreSectionHeaderViewHolder(final ViewGroup parent) {
    super(parent, R.layout.store_section_header_viewholder);
  }

  private void setupToolTip() {
    // fromKey maps the product identifier to an inventory item type, and both the tooltip's title
    // and its description come from that type.
    final InventoryItemType inventoryItemType = InventoryItemType.fromKey(mPresenter.getProductIdentifier());
    final int displayName = inventoryItemType.getDisplayNameResource();
    // Every profile frame gets the one generic title profile_frame_display_name instead of its own
    // display name.
    final int resourceId = ProfileFrameUtils.isProfileFrame(inventoryItemType) ?
        R.string.profile_frame_display_name : displayName;
    final PowerUpTooltipView tooltipView = new PowerUpTooltipView(getContext(), resourceId,
        inventoryItemType.getDescriptionResource(), 1);

    // Center the tooltip arrow on the info icon once it has been laid out
    mInfoIcon.post(() -> {
      // getWidth() is 0 before layout, which is why this runs in a post; for example, a 48px icon
      // gives a 24px arrow margin.
      final int arrowRightMargin = mInfoIcon.getWidth() / 2;
      tooltipView.setArrowRightMargin(arrowRightMargin);
    });

    // Anchored to the whole row view, itemView, rather than to the info icon.
    mTooltip = new Words3UXTooltip(getContext(), tooltipView, itemView);
  }

  public void playPulseAnimation() {
    final Animation pulse = AnimationUtils.loadAnimation(getContext(), R.anim.store_header_pulse);
    // Overrides any interpolator declared in the store_header_pulse resource.
    pulse.setInterpolator(new FastOutLinearInInterpolator());
    mHeaderTextView.startAnimation(pulse);
  }

  @OnClick(R.id.store_section_info_icon)
  void onInfoClick() {
    mTooltip.showTooltipAboveAnchor();
  }

  void dismissTooltip() {
    // The guard makes this call harmless when no tooltip is open.
    if (mTooltip.isShowing()) {
      mTooltip.dismiss();
    }
  }

  public interface Presenter extends StoreSectionHeaderViewHolder.Presenter {
    String getProductIdentifier();
  }
}
