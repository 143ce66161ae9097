package com.meldelix.wwf2.free;

import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.words2.economy.domain.StoreTabEnum;
import com.meldelix.words2.store.StoreTab;
import com.meldelix.words2.store.presenter.StoreItemPresenter;
import java.util.List;
import java.util.Map;

/**
 * Builder that {@link StoreTab#builder()} hands out.
 */
public final class StoreTabBuilder extends StoreTab.Builder {
  private StoreTabEnum storeTabType;
  private Map<StoreSubtab, List<StoreItemPresenter>> subtabs;
  private Integer numPackages;
  private Integer numUnseenPackages;

  public StoreTabBuilder() {
  }

  StoreTabBuilder(StoreTab source) {
    this.storeTabType = source.storeTabType();
    this.subtabs = source.subtabs();
    this.numPackages = source.numPackages();
    this.numUnseenPackages = source.numUnseenPackages();
  }

  @Override
  public StoreTab.Builder storeTabType(StoreTabEnum storeTabType) {
    if (storeTabType == null) {
      throw new NullPointerException("Null storeTabType");
    }
    this.storeTabType = storeTabType;
    return this;
  }

  @Override
  public StoreTab.Builder subtabs(Map<StoreSubtab, List<StoreItemPresenter>> subtabs) {
    if (subtabs == null) {
      throw new NullPointerException("Null subtabs");
    }
    this.subtabs = subtabs;
    return this;
  }

  @Override
  public StoreTab.Builder numPackages(int numPackages) {
    this.numPackages = numPackages;
    return this;
  }

  @Override
  public StoreTab.Builder numUnseenPackages(int numUnseenPackages) {
    this.numUnseenPackages = numUnseenPackages;
    return this;
  }

  @Override
  public StoreTab build() {
    String missing = "";
    if (this.storeTabType == null) {
      missing += " storeTabType";
    }
    if (this.subtabs == null) {
      missing += " subtabs";
    }
    if (this.numPackages == null) {
      missing += " numPackages";
    }
    if (this.numUnseenPackages == null) {
      missing += " numUnseenPackages";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new Value(
          this.storeTabType,
          this.subtabs,
          this.numPackages,
          this.numUnseenPackages);
  }

  private static final class Value extends StoreTab {
    private final StoreTabEnum storeTabType;
    private final Map<StoreSubtab, List<StoreItemPresenter>> subtabs;
    private final int numPackages;
    private final int numUnseenPackages;

    Value(
        StoreTabEnum storeTabType,
        Map<StoreSubtab, List<StoreItemPresenter>> subtabs,
        int numPackages,
        int numUnseenPackages) {
      if (storeTabType == null) {
        throw new NullPointerException("Null storeTabType");
      }
      this.storeTabType = storeTabType;
      if (subtabs == null) {
        throw new NullPointerException("Null subtabs");
      }
      this.subtabs = subtabs;
      this.numPackages = numPackages;
      this.numUnseenPackages = numUnseenPackages;
    }

    @Override
    public StoreTabEnum storeTabType() {
      return storeTabType;
    }

    @Override
    public Map<StoreSubtab, List<StoreItemPresenter>> subtabs() {
      return subtabs;
    }

    @Override
    public int numPackages() {
      return numPackages;
    }

    @Override
    public int numUnseenPackages() {
      return numUnseenPackages;
    }

    @Override
    public String toString() {
      return "StoreTab{"
          + "storeTabType=" + storeTabType + ", "
          + "subtabs=" + subtabs + ", "
          + "numPackages=" + numPackages + ", "
          + "numUnseenPackages=" + numUnseenPackages
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof StoreTab) {
        StoreTab that = (StoreTab) o;
        return this.storeTabType.equals(that.storeTabType())
            && this.subtabs.equals(that.subtabs())
            && this.numPackages == that.numPackages()
            && this.numUnseenPackages == that.numUnseenPackages();
      }
      return false;
    }

    @Override
    public int hashCode() {
      int h = 1;
      h *= 1000003;
      h ^= this.storeTabType.hashCode();
      h *= 1000003;
      h ^= this.subtabs.hashCode();
      h *= 1000003;
      h ^= this.numPackages;
      h *= 1000003;
      h ^= this.numUnseenPackages;
      return h;
    }

    @Override
    public StoreTab.Builder toBuilder() {
      return new StoreTabBuilder(this);
    }
  }
}
