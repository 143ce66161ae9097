/*
 * Wraps one list of UseInventoryItemData records and gives the wrapper equality and hashing based
 * on that list's contents. The list reference passed in is stored as is, with no copy. Later
 * changes the caller makes to that list show through the accessor and change the results of equals
 * and hashCode.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.inventory.data.UseInventoryItemDatas;
import com.meldelix.words2.inventory.data.UseInventoryItemDatas.UseInventoryItemData;
import java.util.List;

/**
 * Holds the values of a {@link UseInventoryItemDatas} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.inventory.data only adds its constructor.
 */
public abstract class BaseUseInventoryItemDatas extends UseInventoryItemDatas {
  private final List<UseInventoryItemDatas.UseInventoryItemData> useInventoryItemDatas;

  protected BaseUseInventoryItemDatas(
      List<UseInventoryItemDatas.UseInventoryItemData> useInventoryItemDatas) {
    // A null list is refused at construction; an empty list is accepted.
    if (useInventoryItemDatas == null) {
      throw new NullPointerException("Null useInventoryItemDatas");
    }
    this.useInventoryItemDatas = useInventoryItemDatas;
  }

  @Override
  public List<UseInventoryItemDatas.UseInventoryItemData> useInventoryItemDatas() {
    return useInventoryItemDatas;
  }

  @Override
  public String toString() {
    return "UseInventoryItemDatas{"
        + "useInventoryItemDatas=" + useInventoryItemDatas
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UseInventoryItemDatas) {
      UseInventoryItemDatas that = (UseInventoryItemDatas) o;
      // List equality compares elements pairwise in order, so the same records in a different
      // order make two wrappers unequal.
      return this.useInventoryItemDatas.equals(that.useInventoryItemDatas());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // With one field, the result is 1000003 XOR the list's hash. An empty list hashes to 1, which
    // gives 1000002.
    h ^= this.useInventoryItemDatas.hashCode();
    return h;
  }
}
