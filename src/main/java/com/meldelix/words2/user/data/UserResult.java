/*
 * Value holder, set once in the constructor, that pairs a user with claimable items, a daily drip
 * package name and the XP still needed for the next level.
 */
package com.meldelix.words2.user.data;

import com.meldelix.words2.claimable.domain.ClaimableItem;

import java.util.List;

public class UserResult {
    private final User user;
    private final List<ClaimableItem> claimableItems;
    private final String dailyDripPackageName;
    private long xpToNextLevel;

    public UserResult(User user, List<ClaimableItem> claimableItems, String dailyDripPackageName, long xpToNextLevel) {
        super();
        this.user = user;
        this.claimableItems = claimableItems;
        this.dailyDripPackageName = dailyDripPackageName;
        this.xpToNextLevel = xpToNextLevel;
    }

    public User getUser() {
        return this.user;
    }

    public List<ClaimableItem> getClaimableItems() {
        // Returns the list passed to the constructor, not a copy, so changes made by either side
        // are shared.
        return this.claimableItems;
    }
    
    public String getDailyDripPackageName(){
    	return this.dailyDripPackageName;
    }

    public long getXpToNextLevel() {
        return this.xpToNextLevel;
    }
}
