/*
 * Declares the single call a section answers: the list of row presenters it contributes.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

import java.util.List;

/**
 * A section of a profile screen: the rows that it adds to the screen's list.
 */
public interface PresenterSection {
    List<RecyclerViewPresenter> getPresenters();
}
