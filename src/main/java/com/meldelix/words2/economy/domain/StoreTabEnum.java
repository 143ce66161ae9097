/*
 * Maps server tab names to store tabs in both directions: fromString looks a name up in a map
 * built once from values(), and fromIndex turns a display position into a tab through the
 * positional aliases.
 */
package com.meldelix.words2.economy.domain;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The three store tabs, left to right, with the server's name for each. A package's store_tab
 * names its tab; the subtab names of StoreSubtab start with the same name. INVALID stands for a
 * name that matches no tab.
 */
public enum StoreTabEnum
{
    INVALID( "" ),
    POWER_UP( "tab_1" ),
    PREMIUM( "tab_2" ),
    COINS( "tab_3" );

    /**
     * The tabs by position, in the order the store shows them.
     */
    public static final StoreTabEnum LEFT_TAB = POWER_UP;
    public static final StoreTabEnum CENTER_TAB = PREMIUM;
    public static final StoreTabEnum RIGHT_TAB = COINS;

    /**
     * The tabs by what they hold: profile frames (avatars), bundles and offers are premium items.
     */
    public static final StoreTabEnum POWERUP = POWER_UP;
    /**
     * These aliases are the same constant as PREMIUM, so == and equals cannot tell an avatar tab
     * from a bundle or offers tab.
     */
    public static final StoreTabEnum AVATAR = PREMIUM;
    public static final StoreTabEnum BUNDLE = PREMIUM;
    public static final StoreTabEnum OFFERS = PREMIUM;

    private final String mTabName;

    StoreTabEnum( String tabName )
    {
        mTabName = tabName;
    }

    public final String getTabName()
    {
        return mTabName;
    }

    private static final Map< String, StoreTabEnum > tabsByName;

    static {
        // Built in the static block after all constants exist; the names are distinct, so no entry
        // replaces another.
        Map< String, StoreTabEnum > tabs = new HashMap<>();
        for ( StoreTabEnum tab : StoreTabEnum.values() ) {
            tabs.put( tab.getTabName(), tab );
        }
        tabsByName = Collections.unmodifiableMap( tabs );
    }

    /**
     * The tab of that name; null or a name that matches no tab gives INVALID.
     */
    public static StoreTabEnum fromString( String name )
    {
        StoreTabEnum tab = tabsByName.get( name );
        // Example: "tab_2" gives PREMIUM, while "tab_9" finds nothing and gives INVALID.
        return tab == null ? INVALID : tab;
    }

    /**
     * The tab at that position, counted from the left from 0; an index out of range gives the
     * left tab.
     */
    public static StoreTabEnum fromIndex( int index )
    {
        // Positions differ from ordinal(): INVALID takes ordinal 0, so POWER_UP is ordinal 1 but
        // index 0. For example, fromIndex(2) gives COINS and fromIndex(5) gives POWER_UP.
        StoreTabEnum[] tabs = { LEFT_TAB, CENTER_TAB, RIGHT_TAB };
        return index >= 0 && index < tabs.length ? tabs[ index ] : LEFT_TAB;
    }
}
