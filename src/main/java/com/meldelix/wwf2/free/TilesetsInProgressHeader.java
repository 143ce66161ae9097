/*
 * Header presenter bound to the in-progress tile sets string. Nothing varies per instance, and
 * Dagger builds it through the no-argument @Inject constructor.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.common.recyclerview.W3TextHeaderPresenter;

import javax.inject.Inject;

/**
 * Header row of the profile's tile inventory above the tile sets the user is still collecting.
 */
public class TilesetsInProgressHeader extends W3TextHeaderPresenter {

    @Inject
    public TilesetsInProgressHeader() {
        super(R.string.profile_tilesets_in_progress_header);
    }
}
