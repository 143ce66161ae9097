/*
 * Contract for creating list cell presenters without the caller knowing their type.
 */
package com.meldelix.words2.common.recyclerview;

/**
 * Makes list cells on demand; each call returns a new presenter.
 */
public interface RecyclerViewPresenterFactory {
    RecyclerViewPresenter create();
}
