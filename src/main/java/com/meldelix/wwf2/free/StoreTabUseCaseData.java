/*
 * Immutable input to the store package use case, pairing a store tab with the context the store
 * view was opened from. Both values are required and fixed at construction, and equality and
 * hashing cover exactly these two fields.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.economy.domain.GetStorePackagesForTabUseCase;
import com.meldelix.words2.economy.domain.StoreTabEnum;
import com.meldelix.words2.store.ui.StoreView;

/**
 * Value class of {@link GetStorePackagesForTabUseCase.GetStorePackagesForTabData}.
 */
public final class StoreTabUseCaseData extends GetStorePackagesForTabUseCase.GetStorePackagesForTabData {
  private final StoreTabEnum storeTabType;
  private final StoreView.StoreViewContext storeViewContext;

  public StoreTabUseCaseData(
      StoreTabEnum storeTabType,
      StoreView.StoreViewContext storeViewContext) {
    // Nulls are rejected here, so equals and hashCode can call methods on both fields without
    // checks.
    if (storeTabType == null) {
      throw new NullPointerException("Null storeTabType");
    }
    this.storeTabType = storeTabType;
    if (storeViewContext == null) {
      throw new NullPointerException("Null storeViewContext");
    }
    this.storeViewContext = storeViewContext;
  }

  @Override
  public StoreTabEnum storeTabType() {
    return storeTabType;
  }

  @Override
  public StoreView.StoreViewContext storeViewContext() {
    return storeViewContext;
  }

  @Override
  public String toString() {
    return "GetStorePackagesForTabData{"
        + "storeTabType=" + storeTabType + ", "
        + "storeViewContext=" + storeViewContext
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any GetStorePackagesForTabData with an equal tab and context counts as equal, not just this
    // class.
    if (o instanceof GetStorePackagesForTabUseCase.GetStorePackagesForTabData) {
      GetStorePackagesForTabUseCase.GetStorePackagesForTabData that = (GetStorePackagesForTabUseCase.GetStorePackagesForTabData) o;
      return this.storeTabType.equals(that.storeTabType())
          && this.storeViewContext.equals(that.storeViewContext());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by a multiply by 1000003 and then an XOR. If the tab's hash were 7,
    // the first step would be 1 × 1000003 = 1000003, and then 1000003 ^ 7 = 1000004.
    int h = 1;
    h *= 1000003;
    h ^= this.storeTabType.hashCode();
    h *= 1000003;
    h ^= this.storeViewContext.hashCode();
    return h;
  }
}
