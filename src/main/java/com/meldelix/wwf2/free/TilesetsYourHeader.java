/*
 * Header presenter fixed to the string resource for the user's own tile sets, created by Dagger
 * through the @Inject constructor.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.common.recyclerview.W3TextHeaderPresenter;

import javax.inject.Inject;

/**
 * Header row of the profile's tile inventory above the user's own tile sets.
 */
public class TilesetsYourHeader extends W3TextHeaderPresenter {

    @Inject
    public TilesetsYourHeader() {
        super(R.string.profile_tilesets_your_header);
    }
}
