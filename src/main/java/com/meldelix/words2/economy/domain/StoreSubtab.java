package com.meldelix.words2.economy.domain;

import com.meldelix.wwf2.free.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum StoreSubtab
{
    /**
     * INVALID is returned for any name that matches no subtab; its -1 stands for no header string.
     */
    INVALID( "", -1 ),
    SWAP_PLUS( "tab_1_tab_sub_0", R.string.section_header_swap_plus ),
    HINDSIGHT( "tab_1_tab_sub_1", R.string.section_header_hindsight ),
    WORD_RADAR( "tab_1_tab_sub_2", R.string.section_header_word_radar ),
    WORD_FINDER( "tab_1_tab_sub_3", R.string.section_header_word_finder ),
    PROFILE_FRAMES( "tab_2_tab_sub_1", R.string.section_header_profile_frames ),
    COINS( "tab_3_tab_sub_1", R.string.section_header_coins ),
    OFFERS( "tab_2_tab_sub_01", R.string.section_header_offers ),
    BUNDLE( "tab_2_tab_sub_0", R.string.section_header_bundle ),
    ADS_FREE( "tab_1_tab_sub_4", R.string.section_header_ads_free ),
    /**
     * Groups the packages of several products that are neither bundles nor offers. The store sets
     * it itself; no server subtab name leads to it.
     */
    MULTI_PRODUCT( "multi_product", R.string.section_header_multi_product );

    /**
     * Profile frames are the store items that are switched on and off rather than used up.
     */
    public static final StoreSubtab TOGGLEABLE = PROFILE_FRAMES;

    private final String mSubtabName;
    private final int mDisplayName;

    StoreSubtab( String name, int displayName )
    {
        mSubtabName = name;
        mDisplayName = displayName;
    }

    public final String getSubtabName()
    {
        return mSubtabName;
    }

    public final int getDisplayName()
    {
        return mDisplayName;
    }

    private static final Map< String, StoreSubtab > subtabsByName;

    static {
        Map< String, StoreSubtab > subtabs = new HashMap<>();
        for ( StoreSubtab subtab : StoreSubtab.values() ) {
            subtabs.put( subtab.getSubtabName(), subtab );
        }
        // The map is filled once at class load and is read-only afterwards.
        subtabsByName = Collections.unmodifiableMap( subtabs );
    }

    /**
     * Names match exactly, so "tab_2_tab_sub_01" gives OFFERS while "tab_2_tab_sub_1" gives
     * PROFILE_FRAMES; null returns INVALID.
     */
    public static StoreSubtab fromString( String name )
    {
        StoreSubtab tab = subtabsByName.get( name );
        return tab == null ? INVALID : tab;
    }
}
