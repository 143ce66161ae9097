/*
 * Fills one inventory row from its presenter: an icon and a name taken from resource ids, and a
 * quantity.
 */
package com.meldelix.words2.inventory.ui.view;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words.R;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

public class InventoryItemViewHolder extends ViewHolder<InventoryItemViewHolder.Presenter>
{
  @BindView(R.id.inventory_item_icon_imageview)
  ImageView mIcon;
  @BindView(R.id.inventory_item_description_textview)
  TextView mDescription;
  @BindView(R.id.inventory_item_quantity_textview)
  TextView mQuantity;

  public InventoryItemViewHolder(ViewGroup parent)
  {
    super(parent, com.meldelix.wwf2.free.R.layout.inventory_item_viewholder);
  }

  @Override
  public void bindPresenterData(InventoryItemViewHolder.Presenter presenterData)
  {
    super.bindPresenterData(presenterData);
    // getIcon and getDisplayName supply resource ids, so the name is looked up through the item
    // view's resources.
    mIcon.setImageResource(presenterData.getIcon());
    mDescription.setText(itemView.getResources().getString(presenterData.getDisplayName()));

    // Quantities above 99 show the overflow string resource instead of the number: 100 shows that
    // string, while 99 shows "99".
    if (presenterData.getQuantity() > 99) {
      mQuantity.setText(itemView.getResources().getString(com.meldelix.wwf2.free.R.string.inventory_overflow_display_value));
    } else {
      mQuantity.setText(String.valueOf(presenterData.getQuantity()));
    }
  }
}
