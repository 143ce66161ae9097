/*
 * Gathers avatar settings through chained setters and produces an immutable AvatarViewData from
 * them. Every property sits in a boxed field that stays null until its setter runs, so setters may
 * be called in any order and repeated. build() collects all still-null required properties into
 * one error, and otherwise hands all 34 values positionally to the private Value class. Value
 * stores them, returns them from accessors, and bases toString, equals and hashCode on all of
 * them, with presence, opacity and level settings included alongside the image, letter and padding
 * ones.
 */
package com.meldelix.wwf2.free;

import android.graphics.Bitmap;
import android.widget.ImageView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.avatar.ui.AvatarViewLoader;

/**
 * Builder that {@link AvatarViewData#builder()} hands out.
 */
public final class AvatarViewDataBuilderImpl extends AvatarViewData.Builder {
  /**
   * Wrapper types let null stand for "not yet set". Of these fields, avatarBitmap,
   * avatarScaleType, letterText, callback, avatarUrl and profileFrameId are never checked by
   * build() and may remain null in the result; all others are required.
   */
  private Bitmap avatarBitmap;
  private Integer avatarDefaultLoadingResource;
  private Boolean avatarDimOnTouch;
  private Integer avatarHeight;
  private Integer avatarPadding;
  private Integer avatarPaddingBottom;
  private Integer avatarPaddingLeft;
  private Integer avatarPaddingRight;
  private Integer avatarPaddingTop;
  private Integer avatarResource;
  private ImageView.ScaleType avatarScaleType;
  private Integer avatarVisibility;
  private Integer avatarWidth;
  private String letterText;
  private Integer letterVisibility;
  /**
   * Required by build(), so a builder that never calls presenceResource cannot produce a value,
   * whatever presenceVisibility has been set to.
   */
  private Integer presenceResource;
  private Integer presenceVisibility;
  private AvatarViewLoader.AvatarViewLoaderCallback callback;
  private String avatarUrl;
  private Integer editOverlayVisibility;
  private Long userId;
  private Float avatarCornerRadius;
  private Boolean avatarIsCircular;
  private Integer letterTextSizeRes;
  private Boolean resizeLetterText;
  private Boolean shouldShowProfileFrame;
  private Boolean forceSmallProfileFrameImage;
  private String profileFrameId;
  private Integer presenceMarginLeftRes;
  private Integer presenceMarginTopRes;
  private Integer progressBarVisibility;
  /**
   * Required; no range is enforced, so any float, including values below 0, above 1, or NaN, is
   * stored exactly as given.
   */
  private Float avatarOpacity;
  private Boolean shouldShowLevel;
  /**
   * Required long; build() fails without it, so a caller with no level to override still has to
   * supply some value.
   */
  private Long overrideLevel;

  /**
   * Every property begins null, so build() on a fresh builder throws and lists all 28 required
   * names.
   */
  public AvatarViewDataBuilderImpl() {
  }

  /**
   * Autoboxes into the Long field; repeated calls overwrite, so only the last value reaches
   * build().
   */
  @Override
  public AvatarViewData.Builder userId(long userId) {
    this.userId = userId;
    return this;
  }

  @Override
  public AvatarViewData.Builder avatarResource(int avatarResource) {
    this.avatarResource = avatarResource;
    return this;
  }

  @Override
  public AvatarViewData.Builder avatarDefaultLoadingResource(int avatarDefaultLoadingResource) {
    this.avatarDefaultLoadingResource = avatarDefaultLoadingResource;
    return this;
  }

  /**
   * Null is accepted and is indistinguishable from never calling this setter, since build() does
   * not check letterText.
   */
  @Override
  public AvatarViewData.Builder letterText(String letterText) {
    this.letterText = letterText;
    return this;
  }

  @Override
  public AvatarViewData.Builder avatarVisibility(int avatarVisibility) {
    this.avatarVisibility = avatarVisibility;
    return this;
  }

  @Override
  public AvatarViewData.Builder avatarWidth(int avatarWidth) {
    this.avatarWidth = avatarWidth;
    return this;
  }

  @Override
  public AvatarViewData.Builder avatarHeight(int avatarHeight) {
    this.avatarHeight = avatarHeight;
    return this;
  }

  @Override
  public AvatarViewData.Builder avatarPadding(int avatarPadding) {
    this.avatarPadding = avatarPadding;
    return this;
  }

  @Override
  public AvatarViewData.Builder avatarPaddingTop(int avatarPaddingTop) {
    this.avatarPaddingTop = avatarPaddingTop;
    return this;
  }

  @Override
  public AvatarViewData.Builder avatarPaddingBottom(int avatarPaddingBottom) {
    this.avatarPaddingBottom = avatarPaddingBottom;
    return this;
  }

  @Override
  public AvatarViewData.Builder avatarPaddingLeft(int avatarPaddingLeft) {
    this.avatarPaddingLeft = avatarPaddingLeft;
    return this;
  }

  @Override
  public AvatarViewData.Builder avatarPaddingRight(int avatarPaddingRight) {
    this.avatarPaddingRight = avatarPaddingRight;
    return this;
  }

  /**
   * Stores the reference only, so the built value shares this same Bitmap object rather than a
   * copy.
   */
  @Override
  public AvatarViewData.Builder avatarBitmap(Bitmap avatarBitmap) {
    this.avatarBitmap = avatarBitmap;
    return this;
  }

  @Override
  public AvatarViewData.Builder avatarDimOnTouch(boolean avatarDimOnTouch) {
    this.avatarDimOnTouch = avatarDimOnTouch;
    return this;
  }

  @Override
  public AvatarViewData.Builder editOverlayVisibility(int editOverlayVisibility) {
    this.editOverlayVisibility = editOverlayVisibility;
    return this;
  }

  /**
   * The callback object is kept as is; the built value's equals and hashCode call its equals and
   * hashCode.
   */
  @Override
  public AvatarViewData.Builder callback(AvatarViewLoader.AvatarViewLoaderCallback callback) {
    this.callback = callback;
    return this;
  }

  @Override
  public AvatarViewData.Builder avatarUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
    return this;
  }

  @Override
  public AvatarViewData.Builder presenceVisibility(int presenceVisibility) {
    this.presenceVisibility = presenceVisibility;
    return this;
  }

  @Override
  public AvatarViewData.Builder avatarScaleType(ImageView.ScaleType avatarScaleType) {
    this.avatarScaleType = avatarScaleType;
    return this;
  }

  /**
   * Any float is stored without a range check; equals later compares it by bit pattern.
   */
  @Override
  public AvatarViewData.Builder avatarCornerRadius(float avatarCornerRadius) {
    this.avatarCornerRadius = avatarCornerRadius;
    return this;
  }

  @Override
  public AvatarViewData.Builder avatarIsCircular(boolean avatarIsCircular) {
    this.avatarIsCircular = avatarIsCircular;
    return this;
  }

  @Override
  public AvatarViewData.Builder letterVisibility(int letterVisibility) {
    this.letterVisibility = letterVisibility;
    return this;
  }

  @Override
  public AvatarViewData.Builder letterTextSizeRes(int letterTextSizeRes) {
    this.letterTextSizeRes = letterTextSizeRes;
    return this;
  }

  @Override
  public AvatarViewData.Builder resizeLetterText(boolean resizeLetterText) {
    this.resizeLetterText = resizeLetterText;
    return this;
  }

  @Override
  public AvatarViewData.Builder shouldShowProfileFrame(boolean shouldShowProfileFrame) {
    this.shouldShowProfileFrame = shouldShowProfileFrame;
    return this;
  }

  @Override
  public AvatarViewData.Builder forceSmallProfileFrameImage(boolean forceSmallProfileFrameImage) {
    this.forceSmallProfileFrameImage = forceSmallProfileFrameImage;
    return this;
  }

  @Override
  public AvatarViewData.Builder profileFrameId(String profileFrameId) {
    this.profileFrameId = profileFrameId;
    return this;
  }

  @Override
  public AvatarViewData.Builder presenceMarginLeftRes(int presenceMarginLeftRes) {
    this.presenceMarginLeftRes = presenceMarginLeftRes;
    return this;
  }

  @Override
  public AvatarViewData.Builder presenceMarginTopRes(int presenceMarginTopRes) {
    this.presenceMarginTopRes = presenceMarginTopRes;
    return this;
  }

  @Override
  public AvatarViewData.Builder progressBarVisibility(int progressBarVisibility) {
    this.progressBarVisibility = progressBarVisibility;
    return this;
  }

  /**
   * Setting this is mandatory even though nothing else in the builder reads it; build() lists it
   * as missing otherwise.
   */
  @Override
  public AvatarViewData.Builder presenceResource(int presenceResource) {
    this.presenceResource = presenceResource;
    return this;
  }

  @Override
  public AvatarViewData.Builder avatarOpacity(float avatarOpacity) {
    this.avatarOpacity = avatarOpacity;
    return this;
  }

  @Override
  public AvatarViewData.Builder shouldShowLevel(boolean shouldShowLevel) {
    this.shouldShowLevel = shouldShowLevel;
    return this;
  }

  /**
   * The long is boxed into a Long, and any value, 0 and negatives included, counts as set.
   */
  @Override
  public AvatarViewData.Builder overrideLevel(long overrideLevel) {
    this.overrideLevel = overrideLevel;
    return this;
  }

  /**
   * Validates first and constructs second. The builder keeps its state afterwards, so it can be
   * reused to build further values with only some properties changed.
   */
  @Override
  public AvatarViewData build() {
    // Each missing name is added with a leading space, so the list reads correctly right after the
    // colon in the exception message.
    String missing = "";
    // Names are appended in this check order; for example, if only presenceResource and
    // avatarOpacity were never set, the exception reads "Missing required properties:
    // presenceResource avatarOpacity".
    if (this.avatarDefaultLoadingResource == null) {
      missing += " avatarDefaultLoadingResource";
    }
    if (this.avatarDimOnTouch == null) {
      missing += " avatarDimOnTouch";
    }
    if (this.avatarHeight == null) {
      missing += " avatarHeight";
    }
    if (this.avatarPadding == null) {
      missing += " avatarPadding";
    }
    if (this.avatarPaddingBottom == null) {
      missing += " avatarPaddingBottom";
    }
    if (this.avatarPaddingLeft == null) {
      missing += " avatarPaddingLeft";
    }
    if (this.avatarPaddingRight == null) {
      missing += " avatarPaddingRight";
    }
    if (this.avatarPaddingTop == null) {
      missing += " avatarPaddingTop";
    }
    if (this.avatarResource == null) {
      missing += " avatarResource";
    }
    if (this.avatarVisibility == null) {
      missing += " avatarVisibility";
    }
    if (this.avatarWidth == null) {
      missing += " avatarWidth";
    }
    if (this.letterVisibility == null) {
      missing += " letterVisibility";
    }
    if (this.presenceResource == null) {
      missing += " presenceResource";
    }
    if (this.presenceVisibility == null) {
      missing += " presenceVisibility";
    }
    if (this.editOverlayVisibility == null) {
      missing += " editOverlayVisibility";
    }
    if (this.userId == null) {
      missing += " userId";
    }
    if (this.avatarCornerRadius == null) {
      missing += " avatarCornerRadius";
    }
    if (this.avatarIsCircular == null) {
      missing += " avatarIsCircular";
    }
    if (this.letterTextSizeRes == null) {
      missing += " letterTextSizeRes";
    }
    if (this.resizeLetterText == null) {
      missing += " resizeLetterText";
    }
    if (this.shouldShowProfileFrame == null) {
      missing += " shouldShowProfileFrame";
    }
    if (this.forceSmallProfileFrameImage == null) {
      missing += " forceSmallProfileFrameImage";
    }
    if (this.presenceMarginLeftRes == null) {
      missing += " presenceMarginLeftRes";
    }
    if (this.presenceMarginTopRes == null) {
      missing += " presenceMarginTopRes";
    }
    if (this.progressBarVisibility == null) {
      missing += " progressBarVisibility";
    }
    if (this.avatarOpacity == null) {
      missing += " avatarOpacity";
    }
    if (this.shouldShowLevel == null) {
      missing += " shouldShowLevel";
    }
    if (this.overrideLevel == null) {
      missing += " overrideLevel";
    }
    // A non-empty list means at least one required property is unset, and in that case no value is
    // created.
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // All required wrappers are non-null here, so unboxing into the primitive parameters cannot
    // throw. Arguments are matched by position only: userId and overrideLevel are both long, and
    // avatarCornerRadius and avatarOpacity are both float, so swapping either pair, or any two
    // ints, would compile and silently exchange the values.
    return new Value(
          this.avatarBitmap,
          this.avatarDefaultLoadingResource,
          this.avatarDimOnTouch,
          this.avatarHeight,
          this.avatarPadding,
          this.avatarPaddingBottom,
          this.avatarPaddingLeft,
          this.avatarPaddingRight,
          this.avatarPaddingTop,
          this.avatarResource,
          this.avatarScaleType,
          this.avatarVisibility,
          this.avatarWidth,
          this.letterText,
          this.letterVisibility,
          this.presenceResource,
          this.presenceVisibility,
          this.callback,
          this.avatarUrl,
          this.editOverlayVisibility,
          this.userId,
          this.avatarCornerRadius,
          this.avatarIsCircular,
          this.letterTextSizeRes,
          this.resizeLetterText,
          this.shouldShowProfileFrame,
          this.forceSmallProfileFrameImage,
          this.profileFrameId,
          this.presenceMarginLeftRes,
          this.presenceMarginTopRes,
          this.progressBarVisibility,
          this.avatarOpacity,
          this.shouldShowLevel,
          this.overrideLevel);
  }

  /**
   * Immutable holder for one built state; every field is final and assigned once in the
   * constructor.
   */
  private static final class Value extends AvatarViewData {
    private final Bitmap avatarBitmap;
    private final int avatarDefaultLoadingResource;
    private final boolean avatarDimOnTouch;
    private final int avatarHeight;
    private final int avatarPadding;
    private final int avatarPaddingBottom;
    private final int avatarPaddingLeft;
    private final int avatarPaddingRight;
    private final int avatarPaddingTop;
    private final int avatarResource;
    private final ImageView.ScaleType avatarScaleType;
    private final int avatarVisibility;
    private final int avatarWidth;
    private final String letterText;
    private final int letterVisibility;
    private final int presenceResource;
    private final int presenceVisibility;
    private final AvatarViewLoader.AvatarViewLoaderCallback callback;
    private final String avatarUrl;
    private final int editOverlayVisibility;
    private final long userId;
    private final float avatarCornerRadius;
    private final boolean avatarIsCircular;
    private final int letterTextSizeRes;
    private final boolean resizeLetterText;
    private final boolean shouldShowProfileFrame;
    private final boolean forceSmallProfileFrameImage;
    private final String profileFrameId;
    private final int presenceMarginLeftRes;
    private final int presenceMarginTopRes;
    private final int progressBarVisibility;
    /**
     * Kept as a primitive float; equals and hashCode use its bit pattern, not ==.
     */
    private final float avatarOpacity;
    private final boolean shouldShowLevel;
    private final long overrideLevel;

    /**
     * Assigns each argument to its field without checks; the reference parameters may be null and
     * are stored as null.
     */
    Value(
        Bitmap avatarBitmap,
        int avatarDefaultLoadingResource,
        boolean avatarDimOnTouch,
        int avatarHeight,
        int avatarPadding,
        int avatarPaddingBottom,
        int avatarPaddingLeft,
        int avatarPaddingRight,
        int avatarPaddingTop,
        int avatarResource,
        ImageView.ScaleType avatarScaleType,
        int avatarVisibility,
        int avatarWidth,
        String letterText,
        int letterVisibility,
        int presenceResource,
        int presenceVisibility,
        AvatarViewLoader.AvatarViewLoaderCallback callback,
        String avatarUrl,
        int editOverlayVisibility,
        long userId,
        float avatarCornerRadius,
        boolean avatarIsCircular,
        int letterTextSizeRes,
        boolean resizeLetterText,
        boolean shouldShowProfileFrame,
        boolean forceSmallProfileFrameImage,
        String profileFrameId,
        int presenceMarginLeftRes,
        int presenceMarginTopRes,
        int progressBarVisibility,
        float avatarOpacity,
        boolean shouldShowLevel,
        long overrideLevel) {
      this.avatarBitmap = avatarBitmap;
      this.avatarDefaultLoadingResource = avatarDefaultLoadingResource;
      this.avatarDimOnTouch = avatarDimOnTouch;
      this.avatarHeight = avatarHeight;
      this.avatarPadding = avatarPadding;
      this.avatarPaddingBottom = avatarPaddingBottom;
      this.avatarPaddingLeft = avatarPaddingLeft;
      this.avatarPaddingRight = avatarPaddingRight;
      this.avatarPaddingTop = avatarPaddingTop;
      this.avatarResource = avatarResource;
      this.avatarScaleType = avatarScaleType;
      this.avatarVisibility = avatarVisibility;
      this.avatarWidth = avatarWidth;
      this.letterText = letterText;
      this.letterVisibility = letterVisibility;
      this.presenceResource = presenceResource;
      this.presenceVisibility = presenceVisibility;
      this.callback = callback;
      this.avatarUrl = avatarUrl;
      this.editOverlayVisibility = editOverlayVisibility;
      this.userId = userId;
      this.avatarCornerRadius = avatarCornerRadius;
      this.avatarIsCircular = avatarIsCircular;
      this.letterTextSizeRes = letterTextSizeRes;
      this.resizeLetterText = resizeLetterText;
      this.shouldShowProfileFrame = shouldShowProfileFrame;
      this.forceSmallProfileFrameImage = forceSmallProfileFrameImage;
      this.profileFrameId = profileFrameId;
      this.presenceMarginLeftRes = presenceMarginLeftRes;
      this.presenceMarginTopRes = presenceMarginTopRes;
      this.progressBarVisibility = progressBarVisibility;
      this.avatarOpacity = avatarOpacity;
      this.shouldShowLevel = shouldShowLevel;
      this.overrideLevel = overrideLevel;
    }

    /**
     * Returns the very Bitmap object given to the builder, or null if none was set.
     */
    @Override
    public Bitmap avatarBitmap() {
      return avatarBitmap;
    }

    @Override
    public int avatarDefaultLoadingResource() {
      return avatarDefaultLoadingResource;
    }

    @Override
    public boolean avatarDimOnTouch() {
      return avatarDimOnTouch;
    }

    @Override
    public int avatarHeight() {
      return avatarHeight;
    }

    @Override
    public int avatarPadding() {
      return avatarPadding;
    }

    @Override
    public int avatarPaddingBottom() {
      return avatarPaddingBottom;
    }

    @Override
    public int avatarPaddingLeft() {
      return avatarPaddingLeft;
    }

    @Override
    public int avatarPaddingRight() {
      return avatarPaddingRight;
    }

    @Override
    public int avatarPaddingTop() {
      return avatarPaddingTop;
    }

    @Override
    public int avatarResource() {
      return avatarResource;
    }

    @Override
    public ImageView.ScaleType avatarScaleType() {
      return avatarScaleType;
    }

    @Override
    public int avatarVisibility() {
      return avatarVisibility;
    }

    @Override
    public int avatarWidth() {
      return avatarWidth;
    }

    @Override
    public String letterText() {
      return letterText;
    }

    @Override
    public int letterVisibility() {
      return letterVisibility;
    }

    @Override
    public int presenceResource() {
      return presenceResource;
    }

    @Override
    public int presenceVisibility() {
      return presenceVisibility;
    }

    @Override
    public AvatarViewLoader.AvatarViewLoaderCallback callback() {
      return callback;
    }

    @Override
    public String avatarUrl() {
      return avatarUrl;
    }

    @Override
    public int editOverlayVisibility() {
      return editOverlayVisibility;
    }

    @Override
    public long userId() {
      return userId;
    }

    @Override
    public float avatarCornerRadius() {
      return avatarCornerRadius;
    }

    @Override
    public boolean avatarIsCircular() {
      return avatarIsCircular;
    }

    @Override
    public int letterTextSizeRes() {
      return letterTextSizeRes;
    }

    @Override
    public boolean resizeLetterText() {
      return resizeLetterText;
    }

    @Override
    public boolean shouldShowProfileFrame() {
      return shouldShowProfileFrame;
    }

    @Override
    public boolean forceSmallProfileFrameImage() {
      return forceSmallProfileFrameImage;
    }

    @Override
    public String profileFrameId() {
      return profileFrameId;
    }

    @Override
    public int presenceMarginLeftRes() {
      return presenceMarginLeftRes;
    }

    @Override
    public int presenceMarginTopRes() {
      return presenceMarginTopRes;
    }

    @Override
    public int progressBarVisibility() {
      return progressBarVisibility;
    }

    @Override
    public float avatarOpacity() {
      return avatarOpacity;
    }

    @Override
    public boolean shouldShowLevel() {
      return shouldShowLevel;
    }

    @Override
    public long overrideLevel() {
      return overrideLevel;
    }

    /**
     * Prints every property in field order; null references appear as "null", and the bitmap and
     * callback print through their own toString.
     */
    @Override
    public String toString() {
      return "AvatarViewData{"
          + "avatarBitmap=" + avatarBitmap + ", "
          + "avatarDefaultLoadingResource=" + avatarDefaultLoadingResource + ", "
          + "avatarDimOnTouch=" + avatarDimOnTouch + ", "
          + "avatarHeight=" + avatarHeight + ", "
          + "avatarPadding=" + avatarPadding + ", "
          + "avatarPaddingBottom=" + avatarPaddingBottom + ", "
          + "avatarPaddingLeft=" + avatarPaddingLeft + ", "
          + "avatarPaddingRight=" + avatarPaddingRight + ", "
          + "avatarPaddingTop=" + avatarPaddingTop + ", "
          + "avatarResource=" + avatarResource + ", "
          + "avatarScaleType=" + avatarScaleType + ", "
          + "avatarVisibility=" + avatarVisibility + ", "
          + "avatarWidth=" + avatarWidth + ", "
          + "letterText=" + letterText + ", "
          + "letterVisibility=" + letterVisibility + ", "
          + "presenceResource=" + presenceResource + ", "
          + "presenceVisibility=" + presenceVisibility + ", "
          + "callback=" + callback + ", "
          + "avatarUrl=" + avatarUrl + ", "
          + "editOverlayVisibility=" + editOverlayVisibility + ", "
          + "userId=" + userId + ", "
          + "avatarCornerRadius=" + avatarCornerRadius + ", "
          + "avatarIsCircular=" + avatarIsCircular + ", "
          + "letterTextSizeRes=" + letterTextSizeRes + ", "
          + "resizeLetterText=" + resizeLetterText + ", "
          + "shouldShowProfileFrame=" + shouldShowProfileFrame + ", "
          + "forceSmallProfileFrameImage=" + forceSmallProfileFrameImage + ", "
          + "profileFrameId=" + profileFrameId + ", "
          + "presenceMarginLeftRes=" + presenceMarginLeftRes + ", "
          + "presenceMarginTopRes=" + presenceMarginTopRes + ", "
          + "progressBarVisibility=" + progressBarVisibility + ", "
          + "avatarOpacity=" + avatarOpacity + ", "
          + "shouldShowLevel=" + shouldShowLevel + ", "
          + "overrideLevel=" + overrideLevel
          + "}";
    }

    /**
     * Accepts any AvatarViewData on the other side and reads its accessors, so equality does not
     * depend on both objects being this Value class.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // A null argument or any other type fails this test and yields false.
      if (o instanceof AvatarViewData) {
        AvatarViewData that = (AvatarViewData) o;
        // Primitives compare with ==, each reference matches when both are null or this side's
        // equals agrees, and both floats go through Float.floatToIntBits, so NaN equals NaN while
        // 0.0f and -0.0f differ.
        return (this.avatarBitmap == null ? that.avatarBitmap() == null : this.avatarBitmap.equals(that.avatarBitmap()))
            && this.avatarDefaultLoadingResource == that.avatarDefaultLoadingResource()
            && this.avatarDimOnTouch == that.avatarDimOnTouch()
            && this.avatarHeight == that.avatarHeight()
            && this.avatarPadding == that.avatarPadding()
            && this.avatarPaddingBottom == that.avatarPaddingBottom()
            && this.avatarPaddingLeft == that.avatarPaddingLeft()
            && this.avatarPaddingRight == that.avatarPaddingRight()
            && this.avatarPaddingTop == that.avatarPaddingTop()
            && this.avatarResource == that.avatarResource()
            && (this.avatarScaleType == null ? that.avatarScaleType() == null : this.avatarScaleType.equals(that.avatarScaleType()))
            && this.avatarVisibility == that.avatarVisibility()
            && this.avatarWidth == that.avatarWidth()
            && (this.letterText == null ? that.letterText() == null : this.letterText.equals(that.letterText()))
            && this.letterVisibility == that.letterVisibility()
            && this.presenceResource == that.presenceResource()
            && this.presenceVisibility == that.presenceVisibility()
            && (this.callback == null ? that.callback() == null : this.callback.equals(that.callback()))
            && (this.avatarUrl == null ? that.avatarUrl() == null : this.avatarUrl.equals(that.avatarUrl()))
            && this.editOverlayVisibility == that.editOverlayVisibility()
            && this.userId == that.userId()
            && Float.floatToIntBits(this.avatarCornerRadius) == Float.floatToIntBits(that.avatarCornerRadius())
            && this.avatarIsCircular == that.avatarIsCircular()
            && this.letterTextSizeRes == that.letterTextSizeRes()
            && this.resizeLetterText == that.resizeLetterText()
            && this.shouldShowProfileFrame == that.shouldShowProfileFrame()
            && this.forceSmallProfileFrameImage == that.forceSmallProfileFrameImage()
            && (this.profileFrameId == null ? that.profileFrameId() == null : this.profileFrameId.equals(that.profileFrameId()))
            && this.presenceMarginLeftRes == that.presenceMarginLeftRes()
            && this.presenceMarginTopRes == that.presenceMarginTopRes()
            && this.progressBarVisibility == that.progressBarVisibility()
            && Float.floatToIntBits(this.avatarOpacity) == Float.floatToIntBits(that.avatarOpacity())
            && this.shouldShowLevel == that.shouldShowLevel()
            && this.overrideLevel == that.overrideLevel();
      }
      return false;
    }

    /**
     * Covers exactly the fields equals compares, in the same order, so equal values always hash
     * equally; any property added to equals needs a step here too.
     */
    @Override
    public int hashCode() {
      // Each step multiplies the running value by 1000003 and XORs in one field; overflow wraps
      // around and is part of the mixing.
      int h = 1;
      h *= 1000003;
      h ^= (this.avatarBitmap == null) ? 0 : this.avatarBitmap.hashCode();
      h *= 1000003;
      h ^= this.avatarDefaultLoadingResource;
      h *= 1000003;
      // true adds 1231 and false adds 1237, the same values as Boolean.hashCode.
      h ^= this.avatarDimOnTouch ? 1231 : 1237;
      h *= 1000003;
      h ^= this.avatarHeight;
      h *= 1000003;
      h ^= this.avatarPadding;
      h *= 1000003;
      h ^= this.avatarPaddingBottom;
      h *= 1000003;
      h ^= this.avatarPaddingLeft;
      h *= 1000003;
      h ^= this.avatarPaddingRight;
      h *= 1000003;
      h ^= this.avatarPaddingTop;
      h *= 1000003;
      h ^= this.avatarResource;
      h *= 1000003;
      h ^= (this.avatarScaleType == null) ? 0 : this.avatarScaleType.hashCode();
      h *= 1000003;
      h ^= this.avatarVisibility;
      h *= 1000003;
      h ^= this.avatarWidth;
      h *= 1000003;
      h ^= (this.letterText == null) ? 0 : this.letterText.hashCode();
      h *= 1000003;
      h ^= this.letterVisibility;
      h *= 1000003;
      h ^= this.presenceResource;
      h *= 1000003;
      h ^= this.presenceVisibility;
      h *= 1000003;
      h ^= (this.callback == null) ? 0 : this.callback.hashCode();
      h *= 1000003;
      h ^= (this.avatarUrl == null) ? 0 : this.avatarUrl.hashCode();
      h *= 1000003;
      h ^= this.editOverlayVisibility;
      h *= 1000003;
      // XORs the high 32 bits into the low 32 and keeps the low int; for example, userId -1 gives
      // 0x00000000FFFFFFFF ^ 0xFFFFFFFFFFFFFFFF = 0xFFFFFFFF00000000, whose low int is 0.
      h ^= (int) ((this.userId >>> 32) ^ this.userId);
      h *= 1000003;
      h ^= Float.floatToIntBits(this.avatarCornerRadius);
      h *= 1000003;
      h ^= this.avatarIsCircular ? 1231 : 1237;
      h *= 1000003;
      h ^= this.letterTextSizeRes;
      h *= 1000003;
      h ^= this.resizeLetterText ? 1231 : 1237;
      h *= 1000003;
      h ^= this.shouldShowProfileFrame ? 1231 : 1237;
      h *= 1000003;
      h ^= this.forceSmallProfileFrameImage ? 1231 : 1237;
      h *= 1000003;
      h ^= (this.profileFrameId == null) ? 0 : this.profileFrameId.hashCode();
      h *= 1000003;
      h ^= this.presenceMarginLeftRes;
      h *= 1000003;
      h ^= this.presenceMarginTopRes;
      h *= 1000003;
      h ^= this.progressBarVisibility;
      h *= 1000003;
      // The opacity's raw bits are mixed in; for example, 1.0f contributes 0x3F800000, matching
      // the bitwise comparison in equals.
      h ^= Float.floatToIntBits(this.avatarOpacity);
      h *= 1000003;
      h ^= this.shouldShowLevel ? 1231 : 1237;
      h *= 1000003;
      // The level is folded the same way as userId; a small non-negative value such as 5 has a
      // zero high half and contributes 0 ^ 5 = 5.
      h ^= (int) ((this.overrideLevel >>> 32) ^ this.overrideLevel);
      return h;
    }
  }
}
