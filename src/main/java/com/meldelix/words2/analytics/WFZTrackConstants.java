package com.meldelix.words2.analytics;

/**
 * The ZTrack taxonomy constants that tracking helpers share by implementing it. Its one
 * implementer, PopupTaxonomyHelper, reads none of them, so it declares none.
 */
public interface WFZTrackConstants {
}
