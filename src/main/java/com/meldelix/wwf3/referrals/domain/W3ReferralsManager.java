package com.meldelix.wwf3.referrals.domain;

import android.text.TextUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.referrals.domain.ReferralsEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import io.branch.referral.Branch;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Single instance per component. It adds only the mystery-box check to W2ReferralsManager and
 * passes every dependency straight to it.
 */
@Singleton
public class W3ReferralsManager extends W2ReferralsManager {
    @Inject
    public W3ReferralsManager(InventoryManager inventoryManager, SmsInviteManager smsInviteManager,
                              Words2UserCenter userCenter, Words2Application application,
                              EventBus eventBus, ClaimableManager claimableManager,
                              ReferralsEOSConfig referralsEOSConfig, @Named("user_agent") String userAgent,
                              ExceptionLogger exceptionLogger, Branch branch) {
        // The argument order must match the superclass constructor. userAgent is the String bound
        // under the name "user_agent".
        super(inventoryManager, smsInviteManager, userCenter, application, eventBus, claimableManager, referralsEOSConfig, userAgent, exceptionLogger, branch);
    }

    /**
     * Returns true if the ClaimableItem's package identifier is one of the gold referral
     * mystery box rewards (sender or recipient)
     * @param item ClaimableItem containing a referral reward
     * @return true if the item is a mystery box referral reward, false otherwise
     */
    public static boolean isClaimableItemMysteryBoxReward(ClaimableItem item) {
        // A null item gives false instead of throwing.
        if (item == null) {
            return false;
        }
        String packageIdentifier = item.packageIdentifier();
        // A null or empty identifier gives false before any comparison.
        if (TextUtils.isEmpty(packageIdentifier)) {
            return false;
        }
        // Only these two exact, case-sensitive identifiers count. Any other identifier, even a
        // similar one, gives false.
        return "wwf3_mystery_box_gold_referral_sender".equals(packageIdentifier) || "wwf3_mystery_box_gold_referral_recipient".equals(packageIdentifier);
    }

    /**
     * The dialog title; the mystery-box reward does not change it.
     */
    public String getTitleText(MysteryBoxType mysteryBoxType) {
        return getTitleText();
    }

    /**
     * With a known box type (not null, not NONE) the subtitle names the box, as the referrals widget does;
     * otherwise it is the reward-based subtitle.
     */
    public String getSubtitleText(MysteryBoxType mysteryBoxType) {
        if (mysteryBoxType == null || mysteryBoxType == MysteryBoxType.NONE) {
            return getSubtitleText();
        }
        String boxName = Words2Application.getInstance().getString(mysteryBoxType.getNameResId());
        if (isInSenderFlow() || isInSenderRedemptionFlow()) {
            return Words2Application.getInstance().getString(R.string.referrals_widget_subtitle_sender_mystery_box, boxName);
        } else if (isInRecipientFlow() || isInRecipientRedemptionFlow()) {
            return Words2Application.getInstance().getString(R.string.referrals_widget_subtitle_recipient_mystery_box, boxName);
        }
        return getSubtitleText();
    }
}
