/*
 * Waits for the coin bounce set to end, then starts the text counter from the stored previous
 * quantity to the target. Overflow maxing is on and the item type is coin. It keeps the TextView
 * and both quantities from construction until that single callback.
 */
package com.meldelix.words2.inventory.ui;

import android.view.animation.Animation;
import android.widget.TextView;

import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.inventory.data.InventoryItemType;

final class CoinQuantityAnimationListener extends W2AnimationUtils.SimpleAnimationListener
{
    final TextView quantity;
    final Long previousQuantity;
    final long targetQuantity;
    
    CoinQuantityAnimationListener(final TextView quantity, final Long previousQuantity, final long targetQuantity) {
        this.quantity = quantity;
        this.previousQuantity = previousQuantity;
        this.targetQuantity = targetQuantity;
    }
    
    @Override
    public final void onAnimationEnd(final Animation animation) {
        CoinBalanceAnimations.animateQuantityText(this.quantity, this.previousQuantity, this.targetQuantity, true, InventoryItemType.COIN);
    }
}
