/*
 * Builds W3StoreSectionHeaderPresenter objects, passing the string resource id and the product
 * identifier straight through without checks; each create call returns a new presenter.
 */
package com.meldelix.wwf3.store.ui;

import javax.inject.Inject;

public final class W3StoreSectionHeaderPresenterFactory {
  @Inject
  public W3StoreSectionHeaderPresenterFactory() {}

  public W3StoreSectionHeaderPresenter create(final int displayStringResId,
      final String productIdentifier) {
    return new W3StoreSectionHeaderPresenter(displayStringResId, productIdentifier);
  }
}
