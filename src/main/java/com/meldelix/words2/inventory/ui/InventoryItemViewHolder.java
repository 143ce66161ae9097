/*
 * Displays one inventory item: its icon, its localized name and its quantity, all read from its
 * Presenter each time data is bound. The inventory_item_viewholder layout is inflated into the
 * given parent, and the three views are bound by id.
 */
package com.meldelix.words2.inventory.ui;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.wwf2.free.R;

public class InventoryItemViewHolder extends ViewHolder<InventoryItemViewHolder.Presenter> {
    @BindView(R.id.inventory_item_quantity_textview)
    TextView mQuantity;

    @BindView(R.id.inventory_item_icon_imageview)
    ImageView mIcon;

    @BindView(R.id.inventory_item_description_textview)
    TextView mDescription;

    /**
     * Contract a presenter must meet to drive this row; InventoryItemPresenter implements it.
     */
    public interface Presenter {
        @DrawableRes int getIcon();
        long getQuantity();
        InventoryItemType getInventoryItemType();
    }

    public InventoryItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.inventory_item_viewholder);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        // The base bind runs first, before any of this row's views are set.
        super.bindPresenterData(presenter);

        mIcon.setImageResource(presenter.getIcon());
        mDescription.setText(presenter.getInventoryItemType().getDisplayName(getContext()));

        // Quantities above 99 show the overflow string instead of digits, so 100 or 150 display
        // the overflow text while 99 displays "99". getQuantity is read again in each branch.
        if (presenter.getQuantity() > 99) {
            mQuantity.setText(itemView.getResources().getString(R.string.inventory_overflow_display_value));
        } else {
            mQuantity.setText(String.valueOf(presenter.getQuantity()));
        }
    }
}
