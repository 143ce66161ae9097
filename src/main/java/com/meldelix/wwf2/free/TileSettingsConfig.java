/*
 * Adds nothing to TilesetsRareHeader; Dagger builds it through the injectable no-argument
 * constructor.
 */
package com.meldelix.wwf2.free;

import javax.inject.Inject;

/**
 * The name under which the profile inventory presenter's Dagger factory asks for the
 * {@link TilesetsRareHeader}; it is that header.
 */
public class TileSettingsConfig extends TilesetsRareHeader {

    @Inject
    public TileSettingsConfig() {
        super();
    }
}
