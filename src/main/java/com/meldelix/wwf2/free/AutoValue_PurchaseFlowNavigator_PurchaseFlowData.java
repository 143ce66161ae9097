/*
 * Bundles the options for a purchase flow as an immutable value: an optional package to buy, a
 * mini-store flag, two optional inventory item types, an optional store view context and an int
 * transition. The nested Builder is the usual way to create it. Its setters accept null for the
 * optional properties, and build() requires only showMiniStore and transition before calling the
 * constructor. No property is null-checked anywhere, so every object accessor may return null and
 * equals and hashCode guard each one.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.store.ui.PurchaseFlowNavigator;
import com.meldelix.words2.store.ui.PurchaseFlowNavigator.PurchaseFlowData;
import com.meldelix.words2.store.ui.StoreView;

/**
 * Value class of {@link PurchaseFlowNavigator.PurchaseFlowData}.
 */
public final class AutoValue_PurchaseFlowNavigator_PurchaseFlowData extends PurchaseFlowNavigator.PurchaseFlowData {
  /**
   * Written with its full package name because Package alone would resolve to java.lang.Package,
   * which every file sees without an import.
   */
  private final com.meldelix.words2.economy.domain.Package toPurchase;
  private final boolean showMiniStore;
  private final InventoryItemType miniStoreItemType;
  private final InventoryItemType fromMiniStoreItemType;
  private final StoreView.StoreViewContext storeViewContext;
  private final int transition;

  AutoValue_PurchaseFlowNavigator_PurchaseFlowData(
      @Nullable com.meldelix.words2.economy.domain.Package toPurchase,
      boolean showMiniStore,
      @Nullable InventoryItemType miniStoreItemType,
      @Nullable InventoryItemType fromMiniStoreItemType,
      @Nullable StoreView.StoreViewContext storeViewContext,
      int transition) {
    // There are no null checks here: the four object properties are optional, and the two
    // primitives cannot be null.
    this.toPurchase = toPurchase;
    this.showMiniStore = showMiniStore;
    this.miniStoreItemType = miniStoreItemType;
    this.fromMiniStoreItemType = fromMiniStoreItemType;
    this.storeViewContext = storeViewContext;
    this.transition = transition;
  }

  @Override
  @Nullable
  public com.meldelix.words2.economy.domain.Package toPurchase() {
    return toPurchase;
  }

  @Override
  public boolean showMiniStore() {
    return showMiniStore;
  }

  @Override
  @Nullable
  public InventoryItemType miniStoreItemType() {
    return miniStoreItemType;
  }

  @Override
  @Nullable
  public InventoryItemType fromMiniStoreItemType() {
    return fromMiniStoreItemType;
  }

  @Override
  @Nullable
  public StoreView.StoreViewContext storeViewContext() {
    return storeViewContext;
  }

  @Override
  public int transition() {
    return transition;
  }

  @Override
  public String toString() {
    return "PurchaseFlowData{"
        + "toPurchase=" + toPurchase + ", "
        + "showMiniStore=" + showMiniStore + ", "
        + "miniStoreItemType=" + miniStoreItemType + ", "
        + "fromMiniStoreItemType=" + fromMiniStoreItemType + ", "
        + "storeViewContext=" + storeViewContext + ", "
        + "transition=" + transition
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PurchaseFlowNavigator.PurchaseFlowData) {
      PurchaseFlowNavigator.PurchaseFlowData that = (PurchaseFlowNavigator.PurchaseFlowData) o;
      // Each nullable property matches when both sides are null or when this side's equals accepts
      // the other's value; showMiniStore and transition compare with ==.
      return (this.toPurchase == null ? that.toPurchase() == null : this.toPurchase.equals(that.toPurchase()))
          && this.showMiniStore == that.showMiniStore()
          && (this.miniStoreItemType == null ? that.miniStoreItemType() == null : this.miniStoreItemType.equals(that.miniStoreItemType()))
          && (this.fromMiniStoreItemType == null ? that.fromMiniStoreItemType() == null : this.fromMiniStoreItemType.equals(that.fromMiniStoreItemType()))
          && (this.storeViewContext == null ? that.storeViewContext() == null : this.storeViewContext.equals(that.storeViewContext()))
          && this.transition == that.transition();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null optional property contributes 0, so an instance holding only defaults still hashes
    // from the 1237 for false and from the transition value.
    h ^= (toPurchase == null) ? 0 : this.toPurchase.hashCode();
    h *= 1000003;
    h ^= this.showMiniStore ? 1231 : 1237;
    h *= 1000003;
    h ^= (miniStoreItemType == null) ? 0 : this.miniStoreItemType.hashCode();
    h *= 1000003;
    h ^= (fromMiniStoreItemType == null) ? 0 : this.fromMiniStoreItemType.hashCode();
    h *= 1000003;
    h ^= (storeViewContext == null) ? 0 : this.storeViewContext.hashCode();
    h *= 1000003;
    // transition is XORed in unchanged as the last step, so the hashes of two instances that
    // differ only in transition differ by exactly the XOR of their transitions.
    h ^= this.transition;
    return h;
  }

  public static final class Builder extends PurchaseFlowNavigator.PurchaseFlowData.Builder {
    private com.meldelix.words2.economy.domain.Package toPurchase;
    /**
     * Boxed so build() can tell an unset flag or transition from false or 0.
     */
    private Boolean showMiniStore;
    private InventoryItemType miniStoreItemType;
    private InventoryItemType fromMiniStoreItemType;
    private StoreView.StoreViewContext storeViewContext;
    private Integer transition;

    public Builder() {
    }

    @Override
    public PurchaseFlowNavigator.PurchaseFlowData.Builder setToPurchase(@Nullable com.meldelix.words2.economy.domain.Package toPurchase) {
      // Accepts null, which leaves the package unset; a later call replaces any earlier value.
      this.toPurchase = toPurchase;
      return this;
    }

    @Override
    public PurchaseFlowNavigator.PurchaseFlowData.Builder setShowMiniStore(boolean showMiniStore) {
      this.showMiniStore = showMiniStore;
      return this;
    }

    @Override
    public PurchaseFlowNavigator.PurchaseFlowData.Builder setMiniStoreItemType(@Nullable InventoryItemType miniStoreItemType) {
      this.miniStoreItemType = miniStoreItemType;
      return this;
    }

    @Override
    public PurchaseFlowNavigator.PurchaseFlowData.Builder setFromMiniStoreItemType(@Nullable InventoryItemType fromMiniStoreItemType) {
      this.fromMiniStoreItemType = fromMiniStoreItemType;
      return this;
    }

    @Override
    public PurchaseFlowNavigator.PurchaseFlowData.Builder setStoreViewContext(@Nullable StoreView.StoreViewContext storeViewContext) {
      this.storeViewContext = storeViewContext;
      return this;
    }

    @Override
    public PurchaseFlowNavigator.PurchaseFlowData.Builder setTransition(int transition) {
      this.transition = transition;
      return this;
    }

    @Override
    public PurchaseFlowNavigator.PurchaseFlowData build() {
      // Reports both required properties at once; a builder with only setTransition called fails
      // with "Missing required properties: showMiniStore".
      String missing = "";
      if (this.showMiniStore == null) {
        missing += " showMiniStore";
      }
      if (this.transition == null) {
        missing += " transition";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The nullable properties pass through as they are, so any that were never set reach the
      // constructor as null.
      return new AutoValue_PurchaseFlowNavigator_PurchaseFlowData(
            this.toPurchase,
            this.showMiniStore,
            this.miniStoreItemType,
            this.fromMiniStoreItemType,
            this.storeViewContext,
            this.transition);
    }
  }
}
