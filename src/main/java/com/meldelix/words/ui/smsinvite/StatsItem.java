/*
 * One lazily created instance holds the counts and flags in memory. Invite screens add to the sent
 * count, and the popup code checks shouldShowPopup and then calls markPopupShown, so in the shown
 * code the popup is offered once per process.
 */
package com.meldelix.words.ui.smsinvite;

// The SMS invite promotion's state, shared by the invite screens: how many friends must be invited
// for the reward, how many were, whether the reward was redeemed and whether the popup was shown.
public class StatsItem {

    private static StatsItem instance;

    private int incentiveCount;
    private int invitesSent;
    private int selectedCount;
    private boolean redeemed;
    private boolean popupShown;
    private String inviteCode;
    private String inviteLink;
    private String promotionCode;
    private String rewardText;
    private String rewardDescription;

    /**
     * Synchronized so that concurrent first calls get one shared instance.
     */
    public static synchronized StatsItem getInstance() {
        if (instance == null) {
            instance = new StatsItem();
        }
        return instance;
    }

    // Invites still to send before the reward can be redeemed.
    public int getInvitesNeeded() {
        // Clamped at zero; an incentive of 5 with 3 invites sent gives 2, and with 7 sent gives 0.
        return Math.max(0, incentiveCount - invitesSent);
    }

    public void addInvitesSent(int count) {
        // Adds rather than sets, so every batch sent accumulates.
        invitesSent += count;
    }

    public void setSelectedCount(int count) {
        selectedCount = count;
    }

    public boolean hasRedeemed() {
        return redeemed;
    }

    public boolean isIncentiveDisabled() {
        // A count of zero or less turns the incentive off.
        return incentiveCount <= 0;
    }

    public int getIncentiveCount() {
        return incentiveCount;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getInviteLink() {
        return inviteLink;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public String getRewardText() {
        return rewardText;
    }

    public String getRewardDescription() {
        return rewardDescription;
    }

    public void markPopupShown() {
        popupShown = true;
    }

    public boolean shouldShowPopup() {
        // Either a shown popup or a redeemed reward suppresses it.
        return !popupShown && !redeemed;
    }
}
