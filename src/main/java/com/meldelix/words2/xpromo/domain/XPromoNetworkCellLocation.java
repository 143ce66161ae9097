/*
 * Maps the config's location string to a fixed set of game-list positions, with INVALID as the
 * answer for anything unrecognised.
 */
package com.meldelix.words2.xpromo.domain;

/**
 * Where the game list shows the cross-promo network cell, by the key the EOS config sends.
 */
public enum XPromoNetworkCellLocation {
    INVALID(""),
    TOP("top"),
    YOUR_MOVES("your_moves"),
    BOTTOM("bottom");

    private final String serverKey;

    XPromoNetworkCellLocation(String serverKey) {
        this.serverKey = serverKey;
    }

    public String getServerKey() {
        return serverKey;
    }

    /**
     * Case-insensitive; null or an unknown key gives INVALID.
     */
    public static XPromoNetworkCellLocation fromServerKey(String serverKey) {
        for (XPromoNetworkCellLocation location : values()) {
            // INVALID is skipped so its empty key can't match; "Top" gives TOP, and "middle" gives
            // INVALID.
            if (location != INVALID && location.serverKey.equalsIgnoreCase(serverKey)) {
                return location;
            }
        }
        return INVALID;
    }
}
