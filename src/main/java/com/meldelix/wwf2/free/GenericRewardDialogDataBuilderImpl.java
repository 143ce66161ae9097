/*
 * Builds and holds the content of a generic reward dialog: header, description and close-button
 * text; a top block of reward names, quantities and image ids; a bottom block with its own header,
 * reward names and image ids; and a TaxonomyFunctions object. Callers chain the setters, each of
 * which throws NullPointerException at once on null, and then call build(). build() lists every
 * field still unset before it creates the private immutable Value. Value checks each argument for
 * null again, so its getters, equals and hashCode never meet null. Lists are kept as the
 * references passed in, not as copies.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.rewarddialog.ui.GenericRewardDialogData;
import com.meldelix.words2.rewarddialog.ui.GenericRewardDialogData$Builder;
import com.meldelix.words2.rewarddialog.ui.GenericRewardDialogData$TaxonomyFunctions;
import java.util.List;

/**
 * Builder that {@link GenericRewardDialogData#builder()} hands out.
 */
public final class GenericRewardDialogDataBuilderImpl extends GenericRewardDialogData$Builder {
  /**
   * All ten fields start null, and null means not yet set. build() relies on that, so no setter
   * may store null.
   */
  private String textHeader;
  private String textDescription;
  private String textCloseButton;
  /**
   * The top lists are separate parallel lists, and nothing here checks that textRewardTop,
   * textQuantityTop and imageRewardTop have the same size.
   */
  private List<String> textRewardTop;
  private List<String> textQuantityTop;
  private List<Integer> imageRewardTop;
  private String textHeaderBottom;
  private List<String> textRewardBottom;
  private List<Integer> imageRewardBottom;
  private GenericRewardDialogData$TaxonomyFunctions taxonomyFunctions;

  public GenericRewardDialogDataBuilderImpl() {
  }

  @Override
  public GenericRewardDialogData$Builder textHeader(String textHeader) {
    // Failing in the setter puts the stack trace at the caller that passed null rather than at
    // build().
    if (textHeader == null) {
      throw new NullPointerException("Null textHeader");
    }
    this.textHeader = textHeader;
    return this;
  }

  @Override
  public GenericRewardDialogData$Builder textDescription(String textDescription) {
    if (textDescription == null) {
      throw new NullPointerException("Null textDescription");
    }
    this.textDescription = textDescription;
    return this;
  }

  @Override
  public GenericRewardDialogData$Builder textCloseButton(String textCloseButton) {
    if (textCloseButton == null) {
      throw new NullPointerException("Null textCloseButton");
    }
    this.textCloseButton = textCloseButton;
    return this;
  }

  @Override
  public GenericRewardDialogData$Builder textRewardTop(List<String> textRewardTop) {
    if (textRewardTop == null) {
      throw new NullPointerException("Null textRewardTop");
    }
    // The caller's list is stored by reference, so changing it after this call also changes what
    // build() and the resulting Value see.
    this.textRewardTop = textRewardTop;
    return this;
  }

  @Override
  public GenericRewardDialogData$Builder textQuantityTop(List<String> textQuantityTop) {
    if (textQuantityTop == null) {
      throw new NullPointerException("Null textQuantityTop");
    }
    this.textQuantityTop = textQuantityTop;
    return this;
  }

  @Override
  public GenericRewardDialogData$Builder imageRewardTop(List<Integer> imageRewardTop) {
    if (imageRewardTop == null) {
      throw new NullPointerException("Null imageRewardTop");
    }
    this.imageRewardTop = imageRewardTop;
    return this;
  }

  /**
   * Only null is rejected here and in every other setter, so an empty string or an empty list
   * passes every check, including for the bottom header when the bottom lists are empty.
   */
  @Override
  public GenericRewardDialogData$Builder textHeaderBottom(String textHeaderBottom) {
    if (textHeaderBottom == null) {
      throw new NullPointerException("Null textHeaderBottom");
    }
    this.textHeaderBottom = textHeaderBottom;
    return this;
  }

  @Override
  public GenericRewardDialogData$Builder textRewardBottom(List<String> textRewardBottom) {
    if (textRewardBottom == null) {
      throw new NullPointerException("Null textRewardBottom");
    }
    this.textRewardBottom = textRewardBottom;
    return this;
  }

  @Override
  public GenericRewardDialogData$Builder imageRewardBottom(List<Integer> imageRewardBottom) {
    if (imageRewardBottom == null) {
      throw new NullPointerException("Null imageRewardBottom");
    }
    this.imageRewardBottom = imageRewardBottom;
    return this;
  }

  @Override
  public GenericRewardDialogData$Builder taxonomyFunctions(GenericRewardDialogData$TaxonomyFunctions taxonomyFunctions) {
    // taxonomyFunctions is required too; no property of this builder is optional.
    if (taxonomyFunctions == null) {
      throw new NullPointerException("Null taxonomyFunctions");
    }
    this.taxonomyFunctions = taxonomyFunctions;
    return this;
  }

  @Override
  public GenericRewardDialogData build() {
    // Checks all ten fields and appends each missing name, so a builder with only textHeader set
    // fails with one exception that lists the other nine.
    String missing = "";
    if (this.textHeader == null) {
      missing += " textHeader";
    }
    if (this.textDescription == null) {
      missing += " textDescription";
    }
    if (this.textCloseButton == null) {
      missing += " textCloseButton";
    }
    if (this.textRewardTop == null) {
      missing += " textRewardTop";
    }
    if (this.textQuantityTop == null) {
      missing += " textQuantityTop";
    }
    if (this.imageRewardTop == null) {
      missing += " imageRewardTop";
    }
    if (this.textHeaderBottom == null) {
      missing += " textHeaderBottom";
    }
    if (this.textRewardBottom == null) {
      missing += " textRewardBottom";
    }
    if (this.imageRewardBottom == null) {
      missing += " imageRewardBottom";
    }
    if (this.taxonomyFunctions == null) {
      missing += " taxonomyFunctions";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // The builder keeps its fields after building, so calling build() again returns another Value
    // that shares the same list references.
    return new Value(
          this.textHeader,
          this.textDescription,
          this.textCloseButton,
          this.textRewardTop,
          this.textQuantityTop,
          this.imageRewardTop,
          this.textHeaderBottom,
          this.textRewardBottom,
          this.imageRewardBottom,
          this.taxonomyFunctions);
  }

  /**
   * Private, so the only way to get one is through build(), and callers see it only as
   * GenericRewardDialogData.
   */
  private static final class Value extends GenericRewardDialogData {
    private final String textHeader;
    private final String textDescription;
    private final String textCloseButton;
    private final List<String> textRewardTop;
    private final List<String> textQuantityTop;
    private final List<Integer> imageRewardTop;
    private final String textHeaderBottom;
    private final List<String> textRewardBottom;
    private final List<Integer> imageRewardBottom;
    private final GenericRewardDialogData$TaxonomyFunctions taxonomyFunctions;

    Value(
        String textHeader,
        String textDescription,
        String textCloseButton,
        List<String> textRewardTop,
        List<String> textQuantityTop,
        List<Integer> imageRewardTop,
        String textHeaderBottom,
        List<String> textRewardBottom,
        List<Integer> imageRewardBottom,
        GenericRewardDialogData$TaxonomyFunctions taxonomyFunctions) {
      // The builder has already ensured these are non-null, but the checks keep the rule inside
      // Value itself, so every getter and equals can use the fields without a null test.
      if (textHeader == null) {
        throw new NullPointerException("Null textHeader");
      }
      this.textHeader = textHeader;
      if (textDescription == null) {
        throw new NullPointerException("Null textDescription");
      }
      this.textDescription = textDescription;
      if (textCloseButton == null) {
        throw new NullPointerException("Null textCloseButton");
      }
      this.textCloseButton = textCloseButton;
      if (textRewardTop == null) {
        throw new NullPointerException("Null textRewardTop");
      }
      this.textRewardTop = textRewardTop;
      if (textQuantityTop == null) {
        throw new NullPointerException("Null textQuantityTop");
      }
      this.textQuantityTop = textQuantityTop;
      if (imageRewardTop == null) {
        throw new NullPointerException("Null imageRewardTop");
      }
      this.imageRewardTop = imageRewardTop;
      if (textHeaderBottom == null) {
        throw new NullPointerException("Null textHeaderBottom");
      }
      this.textHeaderBottom = textHeaderBottom;
      if (textRewardBottom == null) {
        throw new NullPointerException("Null textRewardBottom");
      }
      this.textRewardBottom = textRewardBottom;
      if (imageRewardBottom == null) {
        throw new NullPointerException("Null imageRewardBottom");
      }
      this.imageRewardBottom = imageRewardBottom;
      if (taxonomyFunctions == null) {
        throw new NullPointerException("Null taxonomyFunctions");
      }
      this.taxonomyFunctions = taxonomyFunctions;
    }

    @Override
    public String textHeader() {
      return textHeader;
    }

    @Override
    public String textDescription() {
      return textDescription;
    }

    @Override
    public String textCloseButton() {
      return textCloseButton;
    }

    @Override
    public List<String> textRewardTop() {
      // Returns the stored list itself, so a caller that modifies it changes this value's state,
      // its equals result and its hash code.
      return textRewardTop;
    }

    @Override
    public List<String> textQuantityTop() {
      return textQuantityTop;
    }

    @Override
    public List<Integer> imageRewardTop() {
      return imageRewardTop;
    }

    @Override
    public String textHeaderBottom() {
      return textHeaderBottom;
    }

    @Override
    public List<String> textRewardBottom() {
      return textRewardBottom;
    }

    @Override
    public List<Integer> imageRewardBottom() {
      return imageRewardBottom;
    }

    @Override
    public GenericRewardDialogData$TaxonomyFunctions taxonomyFunctions() {
      return taxonomyFunctions;
    }

    /**
     * Starts with the base type name, not Value, and prints lists through their own toString, e.g.
     * textRewardTop=[a, b].
     */
    @Override
    public String toString() {
      return "GenericRewardDialogData{"
          + "textHeader=" + textHeader + ", "
          + "textDescription=" + textDescription + ", "
          + "textCloseButton=" + textCloseButton + ", "
          + "textRewardTop=" + textRewardTop + ", "
          + "textQuantityTop=" + textQuantityTop + ", "
          + "imageRewardTop=" + imageRewardTop + ", "
          + "textHeaderBottom=" + textHeaderBottom + ", "
          + "textRewardBottom=" + textRewardBottom + ", "
          + "imageRewardBottom=" + imageRewardBottom + ", "
          + "taxonomyFunctions=" + taxonomyFunctions
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Compares against any GenericRewardDialogData through its accessors, so an instance of
      // another subclass with equal contents counts as equal.
      if (o instanceof GenericRewardDialogData) {
        GenericRewardDialogData that = (GenericRewardDialogData) o;
        // List fields compare element by element through List.equals, so two distinct list objects
        // with the same items in the same order match. taxonomyFunctions relies on whatever
        // equality that type defines.
        return this.textHeader.equals(that.textHeader())
            && this.textDescription.equals(that.textDescription())
            && this.textCloseButton.equals(that.textCloseButton())
            && this.textRewardTop.equals(that.textRewardTop())
            && this.textQuantityTop.equals(that.textQuantityTop())
            && this.imageRewardTop.equals(that.imageRewardTop())
            && this.textHeaderBottom.equals(that.textHeaderBottom())
            && this.textRewardBottom.equals(that.textRewardBottom())
            && this.imageRewardBottom.equals(that.imageRewardBottom())
            && this.taxonomyFunctions.equals(that.taxonomyFunctions());
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes the fields in declaration order by multiplying by 1000003 and XORing in each field's
      // hash. List hashes follow List.hashCode, so lists that are equal contribute the same
      // amount, which keeps hashCode consistent with equals.
      int h = 1;
      h *= 1000003;
      h ^= this.textHeader.hashCode();
      h *= 1000003;
      h ^= this.textDescription.hashCode();
      h *= 1000003;
      h ^= this.textCloseButton.hashCode();
      h *= 1000003;
      h ^= this.textRewardTop.hashCode();
      h *= 1000003;
      h ^= this.textQuantityTop.hashCode();
      h *= 1000003;
      h ^= this.imageRewardTop.hashCode();
      h *= 1000003;
      h ^= this.textHeaderBottom.hashCode();
      h *= 1000003;
      h ^= this.textRewardBottom.hashCode();
      h *= 1000003;
      h ^= this.imageRewardBottom.hashCode();
      h *= 1000003;
      h ^= this.taxonomyFunctions.hashCode();
      return h;
    }
  }
}
