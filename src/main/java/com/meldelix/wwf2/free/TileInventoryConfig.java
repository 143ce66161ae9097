/*
 * Adds nothing to TilesetsCommonHeader; the @Inject constructor lets Dagger build it as a separate
 * type showing the same header.
 */
package com.meldelix.wwf2.free;

import javax.inject.Inject;

/**
 * The name under which the profile inventory presenter's Dagger factory asks for the
 * {@link TilesetsCommonHeader}; it is that header.
 */
public class TileInventoryConfig extends TilesetsCommonHeader {

    @Inject
    public TileInventoryConfig() {
        super();
    }
}
