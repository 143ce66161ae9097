package com.meldelix.wwf2.free;

import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator$PurchaseFlowData;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator$PurchaseFlowData$Builder;

/**
 * Builder that {@link PurchaseFlowNavigator$PurchaseFlowData#builder()} hands out.
 */
public final class PurchaseFlowDataBuilder extends PurchaseFlowNavigator$PurchaseFlowData$Builder {
  private com.meldelix.wfframework.economy.Package toPurchase;
  private InventoryItemType fromMiniStoreItemType;
  private InventoryItemType miniStoreItemType;
  private Boolean showMiniStore;
  private Integer transition;

  public PurchaseFlowDataBuilder() {
  }

  @Override
  public PurchaseFlowNavigator$PurchaseFlowData$Builder setToPurchase(@Nullable com.meldelix.wfframework.economy.Package toPurchase) {
    this.toPurchase = toPurchase;
    return this;
  }

  @Override
  public PurchaseFlowNavigator$PurchaseFlowData$Builder setFromMiniStoreItemType(@Nullable InventoryItemType fromMiniStoreItemType) {
    this.fromMiniStoreItemType = fromMiniStoreItemType;
    return this;
  }

  @Override
  public PurchaseFlowNavigator$PurchaseFlowData$Builder setMiniStoreItemType(@Nullable InventoryItemType miniStoreItemType) {
    this.miniStoreItemType = miniStoreItemType;
    return this;
  }

  @Override
  public PurchaseFlowNavigator$PurchaseFlowData$Builder setShowMiniStore(boolean showMiniStore) {
    this.showMiniStore = showMiniStore;
    return this;
  }

  @Override
  public PurchaseFlowNavigator$PurchaseFlowData$Builder setTransition(int transition) {
    this.transition = transition;
    return this;
  }

  @Override
  public PurchaseFlowNavigator$PurchaseFlowData build() {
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
    return new Value(
          this.toPurchase,
          this.fromMiniStoreItemType,
          this.miniStoreItemType,
          this.showMiniStore,
          this.transition);
  }

  private static final class Value extends PurchaseFlowNavigator$PurchaseFlowData {
    private final com.meldelix.wfframework.economy.Package toPurchase;
    private final InventoryItemType fromMiniStoreItemType;
    private final InventoryItemType miniStoreItemType;
    private final boolean showMiniStore;
    private final int transition;

    Value(
        @Nullable com.meldelix.wfframework.economy.Package toPurchase,
        @Nullable InventoryItemType fromMiniStoreItemType,
        @Nullable InventoryItemType miniStoreItemType,
        boolean showMiniStore,
        int transition) {
      this.toPurchase = toPurchase;
      this.fromMiniStoreItemType = fromMiniStoreItemType;
      this.miniStoreItemType = miniStoreItemType;
      this.showMiniStore = showMiniStore;
      this.transition = transition;
    }

    @Override
    @Nullable
    public com.meldelix.wfframework.economy.Package toPurchase() {
      return toPurchase;
    }

    @Override
    @Nullable
    public InventoryItemType fromMiniStoreItemType() {
      return fromMiniStoreItemType;
    }

    @Override
    @Nullable
    public InventoryItemType miniStoreItemType() {
      return miniStoreItemType;
    }

    @Override
    public boolean showMiniStore() {
      return showMiniStore;
    }

    @Override
    public int transition() {
      return transition;
    }

    @Override
    public String toString() {
      return "PurchaseFlowNavigator$PurchaseFlowData{"
          + "toPurchase=" + toPurchase + ", "
          + "fromMiniStoreItemType=" + fromMiniStoreItemType + ", "
          + "miniStoreItemType=" + miniStoreItemType + ", "
          + "showMiniStore=" + showMiniStore + ", "
          + "transition=" + transition
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PurchaseFlowNavigator$PurchaseFlowData) {
        PurchaseFlowNavigator$PurchaseFlowData that = (PurchaseFlowNavigator$PurchaseFlowData) o;
        return (this.toPurchase == null ? that.toPurchase() == null : this.toPurchase.equals(that.toPurchase()))
            && (this.fromMiniStoreItemType == null ? that.fromMiniStoreItemType() == null : this.fromMiniStoreItemType.equals(that.fromMiniStoreItemType()))
            && (this.miniStoreItemType == null ? that.miniStoreItemType() == null : this.miniStoreItemType.equals(that.miniStoreItemType()))
            && this.showMiniStore == that.showMiniStore()
            && this.transition == that.transition();
      }
      return false;
    }

    @Override
    public int hashCode() {
      int h = 1;
      h *= 1000003;
      h ^= (toPurchase == null) ? 0 : this.toPurchase.hashCode();
      h *= 1000003;
      h ^= (fromMiniStoreItemType == null) ? 0 : this.fromMiniStoreItemType.hashCode();
      h *= 1000003;
      h ^= (miniStoreItemType == null) ? 0 : this.miniStoreItemType.hashCode();
      h *= 1000003;
      h ^= this.showMiniStore ? 1231 : 1237;
      h *= 1000003;
      h ^= this.transition;
      return h;
    }
  }
}
