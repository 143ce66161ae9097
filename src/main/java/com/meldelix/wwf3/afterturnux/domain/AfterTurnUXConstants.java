package com.meldelix.wwf3.afterturnux.domain;

/**
 * Marks the holder of the after-turn UX settings. The limits and cell order themselves come from
 * the "wwf3_after_turn_ux" optimization.
 */
public interface AfterTurnUXConstants {
}
