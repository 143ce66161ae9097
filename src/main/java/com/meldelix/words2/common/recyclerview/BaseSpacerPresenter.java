package com.meldelix.words2.common.recyclerview;

/**
 * Marks the presenters of spacer rows.
 */
public interface BaseSpacerPresenter {
}
