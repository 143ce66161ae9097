/*
 * Maps the image names a package carries to drawable resource ids. A static map built once at
 * class initialisation turns names into constants. fromKey falls back to DEFAULT, whose resource
 * is -1, for any name that is not in the map.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.wwf2.free.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Enum of package thumbnail image drawables.
 */
public enum PackageThumbnailImage
{
    DEFAULT( "", -1 ),
    HINDSIGHT_SMALL( "pack_hs_small", R.drawable.pack_hs_small ),
    HINDSIGHT_MEDIUM( "pack_hs_medium", R.drawable.pack_hs_medium ),
    HINDSIGHT_LARGE( "pack_hs_large", R.drawable.pack_hs_large ),
    WORD_RADAR_SMALL( "pack_hm_small", R.drawable.pack_hm_small ),
    WORD_RADAR_MEDIUM( "pack_hm_medium", R.drawable.pack_hm_medium ),
    WORD_RADAR_LARGE( "pack_hm_large", R.drawable.pack_hm_large ),
    SWAP_PLUS_SMALL( "pack_sw_small", R.drawable.pack_sw_small ),
    SWAP_PLUS_MEDIUM( "pack_sw_medium", R.drawable.pack_sw_medium ),
    SWAP_PLUS_LARGE( "pack_sw_large", R.drawable.pack_sw_large ),
    WORD_FINDER_SMALL( "pack_wf_small", R.drawable.pack_wf_small ),
    WORD_FINDER_MEDIUM( "pack_wf_medium", R.drawable.pack_wf_medium ),
    WORD_FINDER_LARGE( "pack_wf_large", R.drawable.pack_wf_large ),
    COIN_SMALL( "pack_coins_small", R.drawable.pack_coins_small ),
    COIN_MEDIUM( "pack_coins_medium", R.drawable.pack_coins_medium ),
    COIN_LARGE( "pack_coins_large", R.drawable.pack_coins_large ),
    COIN_SMALL_CHEST( "pack_coins_xlarge", R.drawable.pack_coins_xlarge ),
    COIN_MEDIUM_CHEST( "pack_coins_xxlarge", R.drawable.pack_coins_xxlarge ),
    COIN_LARGE_CHEST( "pack_coins_xxxlarge", R.drawable.pack_coins_xxxlarge );


    private final String mImageName;
    private final int mImageResource;

    PackageThumbnailImage( String imageName, int imageResource )
    {
        mImageName = imageName;
        mImageResource = imageResource;
    }

    public final int getImageResource()
    {
        return mImageResource;
    }

    private static Map< String, PackageThumbnailImage > imageByName;

    static {
        // The static block runs after all constants exist, so values() is complete here. Every
        // image name is distinct, so no entry overwrites another.
        Map< String, PackageThumbnailImage > imageByNameTemp = new HashMap<>();
        for ( PackageThumbnailImage image : PackageThumbnailImage.values() ) {
            imageByNameTemp.put( image.mImageName, image );
        }
        // The map is only read after this point, and the synchronized wrapper guards those reads.
        imageByName = Collections.synchronizedMap( imageByNameTemp );
    }

    public static PackageThumbnailImage fromKey( String name )
    {
        // HashMap accepts a null key, so fromKey(null) also ends at DEFAULT. For example,
        // "pack_sw_medium" gives SWAP_PLUS_MEDIUM, while an unlisted name such as "pack_xyz" gives
        // DEFAULT and a resource of -1.
        PackageThumbnailImage image = imageByName.get( name );
        return image == null ? DEFAULT : image;
    }
}
