/*
 * Builds the data a debug menu navigator receives: a required section type plus an optional page
 * type and page data. build checks only sectionType; the other two may stay null or be set back to
 * null. The private Value class carries that distinction into equals, hashCode and toString. Value
 * is created only by build and stores the three values in final fields.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigatorData;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

/**
 * Builder that {@link DebugMenuNavigatorData#builder()} hands out.
 */
public final class DebugMenuNavigatorDataBuilderImpl extends DebugMenuNavigatorData.Builder {
  private DebugMenuSection.SectionType sectionType;
  private DebugTextPageSection.PageType pageType;
  private String pageData;

  public DebugMenuNavigatorDataBuilderImpl() {
  }

  @Override
  public DebugMenuNavigatorData.Builder setSectionType(DebugMenuSection.SectionType sectionType) {
    // Only sectionType rejects null. setPageType and setPageData accept it, so calling them with
    // null clears an earlier value.
    if (sectionType == null) {
      throw new NullPointerException("Null sectionType");
    }
    this.sectionType = sectionType;
    return this;
  }

  @Override
  public DebugMenuNavigatorData.Builder setPageType(DebugTextPageSection.PageType pageType) {
    this.pageType = pageType;
    return this;
  }

  @Override
  public DebugMenuNavigatorData.Builder setPageData(String pageData) {
    this.pageData = pageData;
    return this;
  }

  @Override
  public DebugMenuNavigatorData build() {
    // sectionType is the only required property, so the only possible message here is "Missing
    // required properties: sectionType".
    String missing = "";
    if (this.sectionType == null) {
      missing += " sectionType";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new Value(
          this.sectionType,
          this.pageType,
          this.pageData);
  }

  /** Page type and page data may be null, as {@link DebugMenuNavigatorData#builder()} sets them. */
  private static final class Value extends DebugMenuNavigatorData {
    private final DebugMenuSection.SectionType sectionType;
    private final DebugTextPageSection.PageType pageType;
    private final String pageData;

    Value(
        DebugMenuSection.SectionType sectionType,
        DebugTextPageSection.PageType pageType,
        String pageData) {
      // Repeats the builder's check, because equals and hashCode call methods on sectionType
      // without a null test.
      if (sectionType == null) {
        throw new NullPointerException("Null sectionType");
      }
      this.sectionType = sectionType;
      this.pageType = pageType;
      this.pageData = pageData;
    }

    @Override
    public DebugMenuSection.SectionType sectionType() {
      return sectionType;
    }

    @Override
    public DebugTextPageSection.PageType pageType() {
      return pageType;
    }

    @Override
    public String pageData() {
      return pageData;
    }

    @Override
    public String toString() {
      return "DebugMenuNavigatorData{"
          + "sectionType=" + sectionType + ", "
          + "pageType=" + pageType + ", "
          + "pageData=" + pageData
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DebugMenuNavigatorData) {
        DebugMenuNavigatorData that = (DebugMenuNavigatorData) o;
        // The two optional fields compare null-aware. Two values with the same section and both
        // page fields null are equal, and a null pageType never equals a non-null one. Any
        // DebugMenuNavigatorData is accepted and read through its accessors.
        return this.sectionType.equals(that.sectionType())
            && (this.pageType == null ? that.pageType() == null : this.pageType.equals(that.pageType()))
            && (this.pageData == null ? that.pageData() == null : this.pageData.equals(that.pageData()));
      }
      return false;
    }

    @Override
    public int hashCode() {
      int h = 1;
      h *= 1000003;
      h ^= this.sectionType.hashCode();
      h *= 1000003;
      // A null optional field contributes 0. A value with section S and no page data therefore
      // hashes to ((1000003 ^ S.hashCode()) * 1000003) * 1000003 ^ 0, in int arithmetic that wraps
      // on overflow.
      h ^= (this.pageType == null) ? 0 : this.pageType.hashCode();
      h *= 1000003;
      h ^= (this.pageData == null) ? 0 : this.pageData.hashCode();
      return h;
    }
  }
}
