/*
 * Builds the data for a single-button image dialog: six properties are set through chained
 * setters, checked together in build(), and frozen into a private immutable Value. Every reference
 * setter rejects null as soon as it is called, so the only way to leave a gap is to never call a
 * setter, and build() names every gap at once. The Value repeats the null checks in its
 * constructor, which lets equals and hashCode call methods on all five reference fields. A Value
 * counts as equal to any SingleButtonImageDialogPresenterData whose accessors return the same
 * values.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.base.uistring.UIString;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogPresenterData;

/**
 * Builder that {@link SingleButtonImageDialogPresenterData#builder()} hands out.
 */
public final class SingleButtonImageDialogPresenterDataBuilderImpl extends SingleButtonImageDialogPresenterData.Builder {
  /**
   * Every field stays null until its setter runs, and build() reads null as missing.
   */
  private Integer fallbackImageResourceId;
  private UIString dialogTitle;
  private String fullImageUrl;
  private UIString dialogText;
  private UIString dialogButtonText;
  /**
   * Boxed, so that false passed to isCancellable counts as set while an untouched field stays
   * null.
   */
  private Boolean isCancellable;

  public SingleButtonImageDialogPresenterDataBuilderImpl() {
  }

  @Override
  public SingleButtonImageDialogPresenterData.Builder fallbackImageResourceId(Integer fallbackImageResourceId) {
    // The parameter is a boxed Integer but still required, so passing null throws instead of
    // clearing a value set earlier.
    if (fallbackImageResourceId == null) {
      throw new NullPointerException("Null fallbackImageResourceId");
    }
    this.fallbackImageResourceId = fallbackImageResourceId;
    return this;
  }

  @Override
  public SingleButtonImageDialogPresenterData.Builder dialogTitle(UIString dialogTitle) {
    if (dialogTitle == null) {
      throw new NullPointerException("Null dialogTitle");
    }
    this.dialogTitle = dialogTitle;
    return this;
  }

  @Override
  public SingleButtonImageDialogPresenterData.Builder fullImageUrl(String fullImageUrl) {
    // Only null is rejected; the string's contents are not checked.
    if (fullImageUrl == null) {
      throw new NullPointerException("Null fullImageUrl");
    }
    this.fullImageUrl = fullImageUrl;
    return this;
  }

  @Override
  public SingleButtonImageDialogPresenterData.Builder dialogText(UIString dialogText) {
    if (dialogText == null) {
      throw new NullPointerException("Null dialogText");
    }
    this.dialogText = dialogText;
    return this;
  }

  @Override
  public SingleButtonImageDialogPresenterData.Builder dialogButtonText(UIString dialogButtonText) {
    if (dialogButtonText == null) {
      throw new NullPointerException("Null dialogButtonText");
    }
    this.dialogButtonText = dialogButtonText;
    return this;
  }

  /**
   * The one setter without a null check, since a primitive boolean cannot be null.
   */
  @Override
  public SingleButtonImageDialogPresenterData.Builder isCancellable(boolean isCancellable) {
    this.isCancellable = isCancellable;
    return this;
  }

  @Override
  public SingleButtonImageDialogPresenterData build() {
    // Checks run in declaration order and each adds its name, so a builder given only the title
    // and image URL fails with "Missing required properties: fallbackImageResourceId dialogText
    // dialogButtonText isCancellable".
    String missing = "";
    if (this.fallbackImageResourceId == null) {
      missing += " fallbackImageResourceId";
    }
    if (this.dialogTitle == null) {
      missing += " dialogTitle";
    }
    if (this.fullImageUrl == null) {
      missing += " fullImageUrl";
    }
    if (this.dialogText == null) {
      missing += " dialogText";
    }
    if (this.dialogButtonText == null) {
      missing += " dialogButtonText";
    }
    if (this.isCancellable == null) {
      missing += " isCancellable";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // isCancellable is unboxed here, which cannot meet null because the check above throws first.
    return new Value(
          this.fallbackImageResourceId,
          this.dialogTitle,
          this.fullImageUrl,
          this.dialogText,
          this.dialogButtonText,
          this.isCancellable);
  }

  /**
   * Private, so build() is the only way to create one; every field is final and set once.
   */
  private static final class Value extends SingleButtonImageDialogPresenterData {
    private final Integer fallbackImageResourceId;
    private final UIString dialogTitle;
    private final String fullImageUrl;
    private final UIString dialogText;
    private final UIString dialogButtonText;
    private final boolean isCancellable;

    Value(
        Integer fallbackImageResourceId,
        UIString dialogTitle,
        String fullImageUrl,
        UIString dialogText,
        UIString dialogButtonText,
        boolean isCancellable) {
      // The null checks are repeated here so the value keeps, on its own, the rule that no
      // reference field is null.
      if (fallbackImageResourceId == null) {
        throw new NullPointerException("Null fallbackImageResourceId");
      }
      this.fallbackImageResourceId = fallbackImageResourceId;
      if (dialogTitle == null) {
        throw new NullPointerException("Null dialogTitle");
      }
      this.dialogTitle = dialogTitle;
      if (fullImageUrl == null) {
        throw new NullPointerException("Null fullImageUrl");
      }
      this.fullImageUrl = fullImageUrl;
      if (dialogText == null) {
        throw new NullPointerException("Null dialogText");
      }
      this.dialogText = dialogText;
      if (dialogButtonText == null) {
        throw new NullPointerException("Null dialogButtonText");
      }
      this.dialogButtonText = dialogButtonText;
      this.isCancellable = isCancellable;
    }

    /**
     * Always returns a non-null Integer, since the constructor rejects null.
     */
    @Override
    public Integer fallbackImageResourceId() {
      return fallbackImageResourceId;
    }

    @Override
    public UIString dialogTitle() {
      return dialogTitle;
    }

    @Override
    public String fullImageUrl() {
      return fullImageUrl;
    }

    @Override
    public UIString dialogText() {
      return dialogText;
    }

    @Override
    public UIString dialogButtonText() {
      return dialogButtonText;
    }

    @Override
    public boolean isCancellable() {
      return isCancellable;
    }

    @Override
    public String toString() {
      // UIString values are printed through their own toString.
      return "SingleButtonImageDialogPresenterData{"
          + "fallbackImageResourceId=" + fallbackImageResourceId + ", "
          + "dialogTitle=" + dialogTitle + ", "
          + "fullImageUrl=" + fullImageUrl + ", "
          + "dialogText=" + dialogText + ", "
          + "dialogButtonText=" + dialogButtonText + ", "
          + "isCancellable=" + isCancellable
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SingleButtonImageDialogPresenterData) {
        SingleButtonImageDialogPresenterData that = (SingleButtonImageDialogPresenterData) o;
        // Fields are compared one by one through the other object's accessors, so another subclass
        // with the same contents counts as equal; whether two texts match is up to
        // UIString.equals.
        return this.fallbackImageResourceId.equals(that.fallbackImageResourceId())
            && this.dialogTitle.equals(that.dialogTitle())
            && this.fullImageUrl.equals(that.fullImageUrl())
            && this.dialogText.equals(that.dialogText())
            && this.dialogButtonText.equals(that.dialogButtonText())
            && this.isCancellable == that.isCancellable();
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The same multiply-by-1000003-and-XOR mix runs over the fields that equals compares, with
      // the flag as 1231 or 1237, so equal values hash alike; int overflow wraps.
      int h = 1;
      h *= 1000003;
      h ^= this.fallbackImageResourceId.hashCode();
      h *= 1000003;
      h ^= this.dialogTitle.hashCode();
      h *= 1000003;
      h ^= this.fullImageUrl.hashCode();
      h *= 1000003;
      h ^= this.dialogText.hashCode();
      h *= 1000003;
      h ^= this.dialogButtonText.hashCode();
      h *= 1000003;
      h ^= this.isCancellable ? 1231 : 1237;
      return h;
    }
  }
}
