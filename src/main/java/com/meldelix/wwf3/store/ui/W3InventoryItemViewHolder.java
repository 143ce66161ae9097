/*
 * Binds one inventory entry in the store to its row view: the icon, a quantity badge and a tooltip
 * describing the item type. bindPresenterData fills these from the presenter and builds a new
 * tooltip on every bind. A tap on the icon plays a zoom animation on the row's container and then
 * shows that tooltip. The tooltip field is set only while binding, so onClick relies on a bind
 * having run first.
 */
package com.meldelix.wwf3.store.ui;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.ui.InventoryItemViewHolder;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.tooltip.ui.Words3UXTooltip;

public class W3InventoryItemViewHolder extends ViewHolder<InventoryItemViewHolder.Presenter> {
    @BindView(R.id.inventory_item_icon_imageview)
    ImageView mIcon;

    @BindView(R.id.inventory_item_quantity_textview)
    TextView mQuantity;

    @BindView(R.id.inventory_item_viewholder_container)
    LinearLayout mContainer;

    private Words3UXTooltip mTooltip;

    public W3InventoryItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.inventory_item_viewholder);
    }

    @Override
    public void bindPresenterData(InventoryItemViewHolder.Presenter presenterModel) {
        // The superclass bind runs before setupToolTip, which reads the item type from mPresenter
        // rather than from the argument.
        super.bindPresenterData(presenterModel);

        setupToolTip();

        mIcon.setImageResource(presenterModel.getIcon());
        final long quantity = presenterModel.getQuantity();
        // A count of zero or below gets the red circle and anything from 1 upward gets the blue
        // one; for example, 0 shows "0" on red and 1 shows "1" on blue.
        mQuantity.setBackgroundResource(quantity <= 0 ? R.drawable.circle_red : R.drawable.circle_blue);

        // Counts above 99 don't fit the circle: 150 shows the overflow string in the small text
        // size, while 99 still shows "99" in the large size. Sizes are passed as raw pixels
        // because getDimension already resolves to px.
        if (quantity > 99) {
            mQuantity.setText(itemView.getResources().getString(R.string.inventory_overflow_display_value));

            mQuantity.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getResources().getDimension(R.dimen.store_inventory_quantity_text_size_small));
        } else {
            mQuantity.setText(String.valueOf(quantity));

            mQuantity.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getResources().getDimension(R.dimen.store_inventory_quantity_text_size_large));
        }

        ((ViewGroup.MarginLayoutParams) mQuantity.getLayoutParams()).bottomMargin =
            (int) itemView.getResources().getDimension(R.dimen.store_inventory_quantity_circle_border_width) * -1;
    }

    @OnClick(R.id.inventory_item_icon_imageview)
    public void onClick() {
        final Animation powerUpZoomAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.store_inventory_zoom_in);
        this.mContainer.startAnimation(powerUpZoomAnimation);
        mTooltip.showTooltipBelowAnchor();
    }

    private void setupToolTip() {
        final InventoryItemType type = this.mPresenter.getInventoryItemType();
        // A new tooltip view is built on each bind from the type's display name and description
        // resources.
        final PowerUpTooltipView powerUpTooltipView = new PowerUpTooltipView(this.getContext(), type.getDisplayNameResource(), type.getDescriptionResource(), 0);
        // The arrow sits at the row's left edge plus half the icon width; for example, a left of
        // 200 px and an icon 80 px wide give 240 px. Both values are read from the current layout
        // at bind time.
        powerUpTooltipView.setArrowLeftMargin(itemView.getLeft() + this.mIcon.getWidth() / 2);
        this.mTooltip = new Words3UXTooltip(this.getContext(), powerUpTooltipView, itemView);
    }
}
