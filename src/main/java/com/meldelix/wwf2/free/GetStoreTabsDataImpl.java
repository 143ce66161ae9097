/*
 * Wraps a single non-null StoreView.StoreViewContext as the immutable input for getting store
 * tabs, with equality and hashing handed to that context.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.economy.domain.GetStoreTabsUseCase;
import com.meldelix.words2.store.ui.StoreView;

/**
 * Value class of {@link GetStoreTabsUseCase.GetStoreTabsData}.
 */
public final class GetStoreTabsDataImpl extends GetStoreTabsUseCase.GetStoreTabsData {
  private final StoreView.StoreViewContext storeViewContext;

  public GetStoreTabsDataImpl(
      StoreView.StoreViewContext storeViewContext) {
    // Null is rejected here, so the getter and equals never return or dereference null.
    if (storeViewContext == null) {
      throw new NullPointerException("Null storeViewContext");
    }
    this.storeViewContext = storeViewContext;
  }

  @Override
  public StoreView.StoreViewContext storeViewContext() {
    return storeViewContext;
  }

  @Override
  public String toString() {
    return "GetStoreTabsData{"
        + "storeViewContext=" + storeViewContext
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any GetStoreTabsData counts and is compared through its accessor, so equality depends
    // entirely on how StoreViewContext defines equals.
    if (o instanceof GetStoreTabsUseCase.GetStoreTabsData) {
      GetStoreTabsUseCase.GetStoreTabsData that = (GetStoreTabsUseCase.GetStoreTabsData) o;
      return this.storeViewContext.equals(that.storeViewContext());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field, the hash is 1000003 XOR the context's hash.
    int h = 1;
    h *= 1000003;
    h ^= this.storeViewContext.hashCode();
    return h;
  }
}
