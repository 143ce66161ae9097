/*
 * Sets how a toggleable store item looks according to whether it is active. Each override reads
 * isActive() and picks a green on or off button, an active or owned label, full or dimmed avatar
 * opacity, and whether the checkbox shows. All other state and behaviour come from
 * ToggleableStoreItemPresenter.
 */
package com.meldelix.wwf3.store.ui;

import androidx.annotation.DrawableRes;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.inventory.domain.GetInventoryItemActiveUseCase;
import com.meldelix.words2.inventory.domain.ToggleInventoryItemUseCase;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.words2.store.ui.ToggleableStoreItemPresenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.R;

public class W3ToggleableStoreItemPresenter extends ToggleableStoreItemPresenter implements W3ToggleableStoreItemViewHolder.Presenter {

  /**
   * Pure pass-through: the eight arguments go to the base constructor in the same order.
   */
  public W3ToggleableStoreItemPresenter(GetInventoryItemActiveUseCase getInventoryItemActiveUseCase,
                                      ToggleInventoryItemUseCase toggleInventoryItemUseCase,
                                      CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                      BonusTagEOSConfig bonusTagEOSConfig,
                                      Class<? extends ViewHolder> viewHolderClass,
                                      com.meldelix.words2.economy.domain.Package storePackage,
                                      StoreView.StoreViewContext storeViewContext,
                                      User user) {
    super(getInventoryItemActiveUseCase, toggleInventoryItemUseCase, currencyTaxonomyHelper, bonusTagEOSConfig,
        viewHolderClass, storePackage, storeViewContext, user);
  }

  @DrawableRes
  @Override
  public int getButtonBackgroundResId() {
    // Active items get button_small_green_on; owned but inactive items get button_small_green_off.
    return this.isActive() ?
        R.drawable.button_small_green_on : R.drawable.button_small_green_off;
  }

  @Override
  public int getActivationStatusResId() {
    return this.isActive() ? R.string.store_premium_active : R.string.store_premium_owned;
  }

  @Override
  public float getAvatarOpacity() {
    // 1f is fully opaque; an inactive item's avatar is drawn at 0.3f, which is 30% opacity.
    return this.isActive() ? 1f : 0.3f;
  }

  @Override
  public boolean getActivationCheckboxVisibility() {
    // The checkbox is shown only while the item is active.
    return this.isActive();
  }
}
