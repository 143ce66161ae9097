/*
 * Wraps a single required list of cell data in a value type whose equals, hashCode and toString
 * all follow that list. The builder rejects null and refuses to build until the list has been set.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.afterturnux.domain.AfterTurnUXCellDataGB;
import com.meldelix.wwf3.afterturnux.domain.AfterTurnUXModelGB;
import java.util.List;

/**
 * Holds the values of a {@link AfterTurnUXModelGB} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.wwf3.afterturnux.domain only adds its constructor.
 */
public abstract class AfterTurnUXModelBase extends AfterTurnUXModelGB {
  private final List<AfterTurnUXCellDataGB> cellData;

  protected AfterTurnUXModelBase(
      List<AfterTurnUXCellDataGB> cellData) {
    if (cellData == null) {
      throw new NullPointerException("Null cellData");
    }
    // The list is stored as passed, not copied, so later changes the caller makes to it show up in
    // cellData(), equals and hashCode.
    this.cellData = cellData;
  }

  @Override
  public List<AfterTurnUXCellDataGB> cellData() {
    return cellData;
  }

  @Override
  public String toString() {
    return "AfterTurnUXModelGB{"
        + "cellData=" + cellData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares with any AfterTurnUXModelGB through its accessor, so equality here is List
    // equality: the same elements in the same order, whatever List class each side uses.
    if (o instanceof AfterTurnUXModelGB) {
      AfterTurnUXModelGB that = (AfterTurnUXModelGB) o;
      return this.cellData.equals(that.cellData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For an empty list, whose List hash is 1, the result is 1000003 ^ 1 = 1000002.
    int h = 1;
    h *= 1000003;
    h ^= this.cellData.hashCode();
    return h;
  }

  /**
   * Builds the AutoValue_ class of AfterTurnUXModelGB; primitives are held boxed so that build() can tell
   * an unset property from one set to 0 or false.
   */
  public static final class ModelBuilderImpl extends AfterTurnUXModelGB.Builder {
    private List<AfterTurnUXCellDataGB> cellData;

    public ModelBuilderImpl() {
    }

    @Override
    public AfterTurnUXModelGB.Builder cellData(List<AfterTurnUXCellDataGB> cellData) {
      if (cellData == null) {
        throw new NullPointerException("Null cellData");
      }
      this.cellData = cellData;
      return this;
    }

    @Override
    public AfterTurnUXModelGB build() {
      String missing = "";
      if (this.cellData == null) {
        missing += " cellData";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new com.meldelix.wwf3.afterturnux.domain.AutoValue_AfterTurnUXModelGB(
          this.cellData);
    }
  }
}
