/*
 * Carries a player's progress values (XP, level, coins, language) with their inventory items and
 * three string maps for extended data, recent opponents and enabled locales. Every field is set
 * once in the constructor and read through plain getters. toString prints all of them except the
 * recent opponents.
 */
package com.meldelix.wfframework.datamodel;

import java.util.List;
import java.util.Map;

public class UserData {
    private final long mXP;
    private final long mLevel;
    private final long mCoins;
    private final String mLanguage;
    private final List<InventoryItem> mInventoryItems;
    private final Map<String, String> mExtendedData;
    private final Map<String, String> mRecentOpponents;
    private final Map<String, String> mEnabledLocales;

    /**
     * The list and maps are stored as the given references, and the getters hand back those same
     * objects. Changes made through any reference are therefore seen by every holder of this
     * UserData.
     */
    public UserData(long xp, long level, long coins, String language, List<InventoryItem> inventoryItems,
            Map<String, String> extendedData, Map<String, String> recentOpponents, Map<String, String> enabledLocales) {
        mXP = xp;
        mLevel = level;
        mCoins = coins;
        mLanguage = language;
        mInventoryItems = inventoryItems;
        mExtendedData = extendedData;
        mRecentOpponents = recentOpponents;
        mEnabledLocales = enabledLocales;
    }

    public long getXP() {
        return mXP;
    }

    public long getLevel() {
        return mLevel;
    }

    public long getCoins() {
        return mCoins;
    }

    public String getLanugage() {
        return mLanguage;
    }

    public List<InventoryItem> getInventoryItems() {
        return mInventoryItems;
    }

    public Map<String, String> getExtendedData() {
        return mExtendedData;
    }

    public Map<String, String> getRecentOpponents() {
        return mRecentOpponents;
    }

    public Map<String, String> getEnabledLocales() {
        return mEnabledLocales;
    }

    /**
     * Builds a multi-line dump for logging. mRecentOpponents is not included, so it will not
     * appear in this output.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        builder.append("USER DATA\n");
        builder.append("XP = ").append(mXP).append('\n');
        builder.append("LEVEL = ").append(mLevel).append('\n');
        builder.append("COIN = ").append(mCoins).append('\n');
        builder.append("LANGUAGE = ").append(mLanguage).append('\n');
        builder.append("INVENTORY = ").append(mInventoryItems).append('\n');
        builder.append("EXTENDED DATA = ").append(mExtendedData).append('\n');
        builder.append("ENABLED LOCALES = ").append(mEnabledLocales).append('\n');
        return builder.toString();
    }
}
