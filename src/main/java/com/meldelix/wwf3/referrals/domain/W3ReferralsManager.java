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
}
