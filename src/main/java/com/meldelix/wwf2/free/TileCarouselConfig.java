/*
 * Adds nothing to TilesetsInProgressHeader; its injectable no-argument constructor lets Dagger
 * create it as a distinct type.
 */
package com.meldelix.wwf2.free;

import javax.inject.Inject;

/**
 * The name under which the profile inventory presenter's Dagger factory asks for the
 * {@link TilesetsInProgressHeader}; it is that header.
 */
public class TileCarouselConfig extends TilesetsInProgressHeader {

    @Inject
    public TileCarouselConfig() {
        super();
    }
}
