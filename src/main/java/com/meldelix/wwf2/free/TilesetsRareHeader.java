/*
 * Header presenter fixed to the rare tile sets string resource, which Dagger constructs through
 * its injectable constructor.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.common.recyclerview.W3TextHeaderPresenter;

import javax.inject.Inject;

/**
 * Header row of the profile's tile inventory above the rare tile sets.
 */
public class TilesetsRareHeader extends W3TextHeaderPresenter {

    @Inject
    public TilesetsRareHeader() {
        super(R.string.profile_tilesets_rare_header);
    }
}
