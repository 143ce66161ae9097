/*
 * Header row presenter whose text is fixed to the common tile sets string resource; Dagger creates
 * it through the @Inject constructor.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.common.recyclerview.W3TextHeaderPresenter;

import javax.inject.Inject;

/**
 * Header row of the profile's tile inventory above the common tile sets.
 */
public class TilesetsCommonHeader extends W3TextHeaderPresenter {

    @Inject
    public TilesetsCommonHeader() {
        super(R.string.profile_tilesets_common_header);
    }
}
