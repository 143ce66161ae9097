/*
 * Implements the view-data builder and its immutable value type. Setters fill boxed fields whose
 * null means not yet set. build() checks that all fifteen are present, then hands them to Value,
 * which stores them unboxed and defines toString, equals and hashCode over every property.
 * toBuilder() goes the other way, copying a Value back into a fresh builder so a caller can change
 * a few properties and build again. Reference-typed properties reject null at both the setter and
 * the Value constructor.
 */
package com.meldelix.wwf2.free;

import android.graphics.Bitmap;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData$Builder;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData$ProgressCounter;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData$W3EventProgressBarViewLevel;
import java.util.List;

/**
 * Builder that {@link W3EventProgressBarViewData#builder()} hands out.
 */
public final class EventProgressBarViewDataBuilder extends W3EventProgressBarViewData$Builder {
  /**
   * All fields are boxed so that null can mean unset, even for properties whose setters take
   * primitives; build() checks exactly this.
   */
  private Integer fillColor;
  private Integer backgroundColor;
  private Integer numLevels;
  private Integer progressBarHeightDp;
  private Integer progressBarRightMarginDp;
  private String title;
  private String subtext;
  private Float progress;
  private W3EventProgressBarViewData$ProgressCounter progressCounterPosition;
  private Integer progressCounterMax;
  private Bitmap progressCounterIcon;
  private Boolean showSegments;
  private Boolean showMysteryBoxes;
  private List<W3EventProgressBarViewData$W3EventProgressBarViewLevel> levels;
  private Integer levelsYOffsetDp;

  /**
   * A fresh builder starts with every property unset, so build() fails until all fifteen setters
   * have been called.
   */
  public EventProgressBarViewDataBuilder() {
  }

  /**
   * Copy used by toBuilder(): every accessor of source is read, so the copy is complete and
   * build() succeeds at once. Primitives are boxed on the way in, and levels is taken as the same
   * list object, not copied.
   */
  EventProgressBarViewDataBuilder(W3EventProgressBarViewData source) {
    this.fillColor = source.fillColor();
    this.backgroundColor = source.backgroundColor();
    this.numLevels = source.numLevels();
    this.progressBarHeightDp = source.progressBarHeightDp();
    this.progressBarRightMarginDp = source.progressBarRightMarginDp();
    this.title = source.title();
    this.subtext = source.subtext();
    this.progress = source.progress();
    this.progressCounterPosition = source.progressCounterPosition();
    this.progressCounterMax = source.progressCounterMax();
    this.progressCounterIcon = source.progressCounterIcon();
    this.showSegments = source.showSegments();
    this.showMysteryBoxes = source.showMysteryBoxes();
    this.levels = source.levels();
    this.levelsYOffsetDp = source.levelsYOffsetDp();
  }

  /**
   * Primitive setters cannot receive null, so they need no check; each setter returns this for
   * chaining, and a second call just overwrites the first value.
   */
  @Override
  public W3EventProgressBarViewData$Builder numLevels(int numLevels) {
    this.numLevels = numLevels;
    return this;
  }

  @Override
  public W3EventProgressBarViewData$Builder progressBarHeightDp(int progressBarHeightDp) {
    this.progressBarHeightDp = progressBarHeightDp;
    return this;
  }

  @Override
  public W3EventProgressBarViewData$Builder backgroundColor(int backgroundColor) {
    this.backgroundColor = backgroundColor;
    return this;
  }

  @Override
  public W3EventProgressBarViewData$Builder fillColor(int fillColor) {
    this.fillColor = fillColor;
    return this;
  }

  /**
   * Reference setters fail fast with NullPointerException, so a null is reported at the call that
   * passed it rather than at build() as a missing property.
   */
  @Override
  public W3EventProgressBarViewData$Builder progressBarRightMarginDp(Integer progressBarRightMarginDp) {
    if (progressBarRightMarginDp == null) {
      throw new NullPointerException("Null progressBarRightMarginDp");
    }
    this.progressBarRightMarginDp = progressBarRightMarginDp;
    return this;
  }

  @Override
  public W3EventProgressBarViewData$Builder title(String title) {
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    return this;
  }

  @Override
  public W3EventProgressBarViewData$Builder subtext(String subtext) {
    if (subtext == null) {
      throw new NullPointerException("Null subtext");
    }
    this.subtext = subtext;
    return this;
  }

  /**
   * Any float is accepted here, including NaN; no range is checked.
   */
  @Override
  public W3EventProgressBarViewData$Builder progress(float progress) {
    this.progress = progress;
    return this;
  }

  @Override
  public W3EventProgressBarViewData$Builder progressCounterPosition(W3EventProgressBarViewData$ProgressCounter progressCounterPosition) {
    if (progressCounterPosition == null) {
      throw new NullPointerException("Null progressCounterPosition");
    }
    this.progressCounterPosition = progressCounterPosition;
    return this;
  }

  @Override
  public W3EventProgressBarViewData$Builder progressCounterIcon(Bitmap progressCounterIcon) {
    if (progressCounterIcon == null) {
      throw new NullPointerException("Null progressCounterIcon");
    }
    this.progressCounterIcon = progressCounterIcon;
    return this;
  }

  @Override
  public W3EventProgressBarViewData$Builder progressCounterMax(int progressCounterMax) {
    this.progressCounterMax = progressCounterMax;
    return this;
  }

  @Override
  public W3EventProgressBarViewData$Builder showSegments(boolean showSegments) {
    this.showSegments = showSegments;
    return this;
  }

  @Override
  public W3EventProgressBarViewData$Builder showMysteryBoxes(boolean showMysteryBoxes) {
    this.showMysteryBoxes = showMysteryBoxes;
    return this;
  }

  /**
   * The list is stored as given, so later changes to it by the caller are seen by the builder and
   * by any Value built from it.
   */
  @Override
  public W3EventProgressBarViewData$Builder levels(List<W3EventProgressBarViewData$W3EventProgressBarViewLevel> levels) {
    if (levels == null) {
      throw new NullPointerException("Null levels");
    }
    this.levels = levels;
    return this;
  }

  @Override
  public W3EventProgressBarViewData$Builder levelsYOffsetDp(int levelsYOffsetDp) {
    this.levelsYOffsetDp = levelsYOffsetDp;
    return this;
  }

  /**
   * May be called more than once; the fields are not cleared, so each call yields a new, equal
   * Value from the same settings.
   */
  @Override
  public W3EventProgressBarViewData build() {
    // Every unset property is collected before throwing, so one failure names them all. For
    // example, with only subtext and levels unset the message is "Missing required properties:
    // subtext levels", with the names in field order, each after a space.
    String missing = "";
    if (this.fillColor == null) {
      missing += " fillColor";
    }
    if (this.backgroundColor == null) {
      missing += " backgroundColor";
    }
    if (this.numLevels == null) {
      missing += " numLevels";
    }
    if (this.progressBarHeightDp == null) {
      missing += " progressBarHeightDp";
    }
    if (this.progressBarRightMarginDp == null) {
      missing += " progressBarRightMarginDp";
    }
    if (this.title == null) {
      missing += " title";
    }
    if (this.subtext == null) {
      missing += " subtext";
    }
    if (this.progress == null) {
      missing += " progress";
    }
    if (this.progressCounterPosition == null) {
      missing += " progressCounterPosition";
    }
    if (this.progressCounterMax == null) {
      missing += " progressCounterMax";
    }
    if (this.progressCounterIcon == null) {
      missing += " progressCounterIcon";
    }
    if (this.showSegments == null) {
      missing += " showSegments";
    }
    if (this.showMysteryBoxes == null) {
      missing += " showMysteryBoxes";
    }
    if (this.levels == null) {
      missing += " levels";
    }
    if (this.levelsYOffsetDp == null) {
      missing += " levelsYOffsetDp";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // Unboxing the Integer, Float and Boolean fields here cannot throw, since each was checked
    // non-null just above.
    return new Value(
          this.fillColor,
          this.backgroundColor,
          this.numLevels,
          this.progressBarHeightDp,
          this.progressBarRightMarginDp,
          this.title,
          this.subtext,
          this.progress,
          this.progressCounterPosition,
          this.progressCounterMax,
          this.progressCounterIcon,
          this.showSegments,
          this.showMysteryBoxes,
          this.levels,
          this.levelsYOffsetDp);
  }

  /**
   * Immutable result of build(): its fields are final and primitive wherever the accessor is
   * primitive, so nothing changes after construction except what a shared list or bitmap itself
   * holds.
   */
  private static final class Value extends W3EventProgressBarViewData {
    private final int fillColor;
    private final int backgroundColor;
    private final int numLevels;
    private final int progressBarHeightDp;
    /**
     * Kept as Integer to match its accessor's type, yet never null, because the constructor
     * rejects null.
     */
    private final Integer progressBarRightMarginDp;
    private final String title;
    private final String subtext;
    private final float progress;
    private final W3EventProgressBarViewData$ProgressCounter progressCounterPosition;
    private final int progressCounterMax;
    private final Bitmap progressCounterIcon;
    private final boolean showSegments;
    private final boolean showMysteryBoxes;
    private final List<W3EventProgressBarViewData$W3EventProgressBarViewLevel> levels;
    private final int levelsYOffsetDp;

    Value(
        int fillColor,
        int backgroundColor,
        int numLevels,
        int progressBarHeightDp,
        Integer progressBarRightMarginDp,
        String title,
        String subtext,
        float progress,
        W3EventProgressBarViewData$ProgressCounter progressCounterPosition,
        int progressCounterMax,
        Bitmap progressCounterIcon,
        boolean showSegments,
        boolean showMysteryBoxes,
        List<W3EventProgressBarViewData$W3EventProgressBarViewLevel> levels,
        int levelsYOffsetDp) {
      this.fillColor = fillColor;
      this.backgroundColor = backgroundColor;
      this.numLevels = numLevels;
      this.progressBarHeightDp = progressBarHeightDp;
      // These checks mirror the setters'; since build() passes only values it has already checked,
      // they hold the invariant that every reference field is non-null, which equals and hashCode
      // rely on.
      if (progressBarRightMarginDp == null) {
        throw new NullPointerException("Null progressBarRightMarginDp");
      }
      this.progressBarRightMarginDp = progressBarRightMarginDp;
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      if (subtext == null) {
        throw new NullPointerException("Null subtext");
      }
      this.subtext = subtext;
      this.progress = progress;
      if (progressCounterPosition == null) {
        throw new NullPointerException("Null progressCounterPosition");
      }
      this.progressCounterPosition = progressCounterPosition;
      this.progressCounterMax = progressCounterMax;
      if (progressCounterIcon == null) {
        throw new NullPointerException("Null progressCounterIcon");
      }
      this.progressCounterIcon = progressCounterIcon;
      this.showSegments = showSegments;
      this.showMysteryBoxes = showMysteryBoxes;
      if (levels == null) {
        throw new NullPointerException("Null levels");
      }
      this.levels = levels;
      this.levelsYOffsetDp = levelsYOffsetDp;
    }

    @Override
    public int fillColor() {
      return fillColor;
    }

    @Override
    public int backgroundColor() {
      return backgroundColor;
    }

    @Override
    public int numLevels() {
      return numLevels;
    }

    @Override
    public int progressBarHeightDp() {
      return progressBarHeightDp;
    }

    @Override
    public Integer progressBarRightMarginDp() {
      return progressBarRightMarginDp;
    }

    @Override
    public String title() {
      return title;
    }

    @Override
    public String subtext() {
      return subtext;
    }

    @Override
    public float progress() {
      return progress;
    }

    @Override
    public W3EventProgressBarViewData$ProgressCounter progressCounterPosition() {
      return progressCounterPosition;
    }

    @Override
    public int progressCounterMax() {
      return progressCounterMax;
    }

    @Override
    public Bitmap progressCounterIcon() {
      return progressCounterIcon;
    }

    @Override
    public boolean showSegments() {
      return showSegments;
    }

    @Override
    public boolean showMysteryBoxes() {
      return showMysteryBoxes;
    }

    @Override
    public List<W3EventProgressBarViewData$W3EventProgressBarViewLevel> levels() {
      return levels;
    }

    @Override
    public int levelsYOffsetDp() {
      return levelsYOffsetDp;
    }

    /**
     * Lists every property in declaration order; the bitmap and levels appear through their own
     * toString().
     */
    @Override
    public String toString() {
      return "W3EventProgressBarViewData{"
          + "fillColor=" + fillColor + ", "
          + "backgroundColor=" + backgroundColor + ", "
          + "numLevels=" + numLevels + ", "
          + "progressBarHeightDp=" + progressBarHeightDp + ", "
          + "progressBarRightMarginDp=" + progressBarRightMarginDp + ", "
          + "title=" + title + ", "
          + "subtext=" + subtext + ", "
          + "progress=" + progress + ", "
          + "progressCounterPosition=" + progressCounterPosition + ", "
          + "progressCounterMax=" + progressCounterMax + ", "
          + "progressCounterIcon=" + progressCounterIcon + ", "
          + "showSegments=" + showSegments + ", "
          + "showMysteryBoxes=" + showMysteryBoxes + ", "
          + "levels=" + levels + ", "
          + "levelsYOffsetDp=" + levelsYOffsetDp
          + "}";
    }

    /**
     * Accepts any W3EventProgressBarViewData, not just Value, comparing through the other side's
     * accessors; this side's reference fields are never null, so calling equals() on them cannot
     * throw.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof W3EventProgressBarViewData) {
        W3EventProgressBarViewData that = (W3EventProgressBarViewData) o;
        // progress is compared by its bit pattern, as Float.equals does: a NaN equals a NaN, but
        // 0.0f and -0.0f differ.
        return this.fillColor == that.fillColor()
            && this.backgroundColor == that.backgroundColor()
            && this.numLevels == that.numLevels()
            && this.progressBarHeightDp == that.progressBarHeightDp()
            && this.progressBarRightMarginDp.equals(that.progressBarRightMarginDp())
            && this.title.equals(that.title())
            && this.subtext.equals(that.subtext())
            && Float.floatToIntBits(this.progress) == Float.floatToIntBits(that.progress())
            && this.progressCounterPosition.equals(that.progressCounterPosition())
            && this.progressCounterMax == that.progressCounterMax()
            && this.progressCounterIcon.equals(that.progressCounterIcon())
            && this.showSegments == that.showSegments()
            && this.showMysteryBoxes == that.showMysteryBoxes()
            && this.levels.equals(that.levels())
            && this.levelsYOffsetDp == that.levelsYOffsetDp();
      }
      // Anything that is not a W3EventProgressBarViewData, including null, is unequal.
      return false;
    }

    /**
     * Each step multiplies by 1000003 and XORs in the next property, over exactly the properties
     * equals() compares, so equal values hash alike; order matters and int overflow just wraps.
     * Start: h = 1, then 1 * 1000003 = 1000003, then XOR fillColor, which with fillColor 0 leaves
     * 1000003 before the next multiply.
     */
    @Override
    public int hashCode() {
      int h = 1;
      h *= 1000003;
      h ^= this.fillColor;
      h *= 1000003;
      h ^= this.backgroundColor;
      h *= 1000003;
      h ^= this.numLevels;
      h *= 1000003;
      h ^= this.progressBarHeightDp;
      h *= 1000003;
      h ^= this.progressBarRightMarginDp.hashCode();
      h *= 1000003;
      h ^= this.title.hashCode();
      h *= 1000003;
      h ^= this.subtext.hashCode();
      h *= 1000003;
      h ^= Float.floatToIntBits(this.progress);
      h *= 1000003;
      h ^= this.progressCounterPosition.hashCode();
      h *= 1000003;
      h ^= this.progressCounterMax;
      h *= 1000003;
      h ^= this.progressCounterIcon.hashCode();
      h *= 1000003;
      // 1231 and 1237 are the values Boolean.hashCode() gives for true and false.
      h ^= this.showSegments ? 1231 : 1237;
      h *= 1000003;
      h ^= this.showMysteryBoxes ? 1231 : 1237;
      h *= 1000003;
      h ^= this.levels.hashCode();
      h *= 1000003;
      h ^= this.levelsYOffsetDp;
      return h;
    }

    /**
     * Returns a builder holding this Value's properties, so editing it never changes this
     * instance.
     */
    @Override
    public W3EventProgressBarViewData$Builder toBuilder() {
      return new EventProgressBarViewDataBuilder(this);
    }
  }
}
