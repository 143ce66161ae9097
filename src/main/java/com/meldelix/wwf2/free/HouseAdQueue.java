/*
 * Round-robin list of house ads. getNextAd reads the ad at currentIndex without moving, and
 * advance or incrementAd steps the index on, modulo the list size.
 */
package com.meldelix.wwf2.free;

import java.util.ArrayList;
import java.util.List;

/**
 * The house ads in the order they are shown; after the last one it starts again at the first.
 */
public class HouseAdQueue {
    public final List<HouseAd> ads = new ArrayList<>();
    /**
     * Must stay below ads.size() while the list is non-empty, because getNextAd indexes the list
     * with it directly.
     */
    public int currentIndex;

    public HouseAdQueue() {
    }

    /**
     * The form in which the manager of words2.ads.domain builds its queue; the byte is unused.
     */
    public HouseAdQueue(byte unused) {
        this();
    }

    /**
     * The ad to show next, or null when the queue holds none.
     */
    public HouseAd getNextAd() {
        return ads.isEmpty() ? null : ads.get(currentIndex);
    }

    /**
     * Moves on to the next ad, wrapping round after the last.
     */
    public void advance() {
        if (!ads.isEmpty()) {
            // With three ads, index 2 becomes (2 + 1) % 3 = 0.
            currentIndex = (currentIndex + 1) % ads.size();
        }
    }

    public void incrementAd() {
        advance();
    }
}
