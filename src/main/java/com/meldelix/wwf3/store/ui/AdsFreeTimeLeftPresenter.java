/*
 * Supplies the store's ads-free countdown row: the text for the time left and its colour. Both
 * values come from getRemainingAdsFreeTime. That method subtracts the server-adjusted clock from
 * the expiry of the temporary no-ads inventory item and clamps the result at zero, so a missing or
 * expired item reads as zero. The view holder class passed to the superclass reads these values
 * when it binds.
 */
package com.meldelix.wwf3.store.ui;

import android.text.format.DateUtils;

import com.meldelix.words.R;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.uistring.UIString;
import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.store.domain.W3AdsFreeCooldownEOSConfig;

import javax.inject.Inject;

public class AdsFreeTimeLeftPresenter extends RecyclerViewPresenter<Void> implements AdsFreeTimeLeftViewHolder$Presenter
{
    private EventBus eventBus;
    private InventoryManager inventoryManager;
    private ServerTimeProvider serverTimeProvider;
    private W3AdsFreeCooldownEOSConfig cooldownConfig;
    private UIStringFactory uiStringFactory;

    @Inject
    public AdsFreeTimeLeftPresenter(InventoryManager inventoryManager,
                                    ServerTimeProvider serverTimeProvider,
                                    W3AdsFreeCooldownEOSConfig cooldownConfig,
                                    EventBus eventBus,
                                    UIStringFactory uiStringFactory)
    {
        super(AdsFreeTimeLeftViewHolder.class);
        this.inventoryManager = inventoryManager;
        this.uiStringFactory= uiStringFactory;
        this.eventBus= eventBus;
        this.cooldownConfig= cooldownConfig;
        this.serverTimeProvider= serverTimeProvider;
    }

    @Override
    public UIString getNumOfDaysString() {
        long remainingFreeTime = getRemainingAdsFreeTime();
        if (remainingFreeTime > 0) {
            if (remainingFreeTime < DateUtils.DAY_IN_MILLIS)
            {
                // Less than a day remains, so show the one-day text
                return uiStringFactory.create(R.string.time_remaining_counter, mContext.getString(R.string.one_day_left));
            }
            // From one full day upward, Localize formats the duration and it is inserted into the
            // same counter string.
            String daysString = Localize.createLocalizedAbbreviatedTimeRoundedUp(mContext, false, remainingFreeTime);
            return uiStringFactory.create(R.string.time_remaining_counter, daysString);
        }
        // Zero covers both an expired item and no item at all.
        return uiStringFactory.create(R.string.time_expired);
    }

    @Override
    public int getTextColor()
    {
        long remainingFreeTime = getRemainingAdsFreeTime();
        if (remainingFreeTime > 0) {
            // Integer division rounds down. For example, 2.9 days left gives 2, which shows the
            // warning colour when the configured warning threshold is 2 or more.
            long remainingFreeDays = remainingFreeTime / DateUtils.DAY_IN_MILLIS;
            if (remainingFreeDays <= cooldownConfig.getDaysBeforeWarning()) {
                // Returns a colour resource id, not a colour value; the view holder resolves it.
                return R.color.store_time_left_warning_description;
            }
        }
        return R.color.store_time_left_description;
    }

    public long getRemainingAdsFreeTime() {
        // Both the item and its expiry must be present; an item with a null expiry yields 0.
        if (inventoryManager.hasItem(InventoryItemType.NO_ADS_TEMP) && this.inventoryManager
                .getInventoryItem(InventoryItemType.NO_ADS_TEMP).expiry() != null)
        {
            long remainingAdsFreeTime = this.inventoryManager
                    .getInventoryItem(InventoryItemType.NO_ADS_TEMP).expiry().getTime()
                    - serverTimeProvider.getClientServerAdjustedTime();
            // For example, an expiry 3,000 ms in the past gives -3,000, which falls through to 0,
            // so callers never see negative time.
            if (remainingAdsFreeTime > 0) {
                return remainingAdsFreeTime;
            }
        }
        return 0;
    }
}
