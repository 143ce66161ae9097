/*
 * Collects avatar display settings one chained call at a time and turns them into an immutable
 * AvatarViewData value. Each setter stores its argument in a boxed field and returns the same
 * builder, so calls can come in any order, and a null field means that setter was never called.
 * build() checks every primitive-typed property, throws if any is unset, and otherwise copies all
 * fields into the private Value class. Value only holds those copies, answers the accessors, and
 * defines toString, equals and hashCode over every property.
 */
package com.meldelix.wwf2.free;

import android.graphics.Bitmap;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.Px;
import android.widget.ImageView;
import com.meldelix.words2.ui.common.AvatarViewData;
import com.meldelix.words2.ui.common.AvatarViewData$Builder;
import com.meldelix.words2.ui.common.AvatarViewLoader;

/**
 * Builder that {@link AvatarViewData#builder()} hands out.
 */
public final class AvatarViewDataBuilder extends AvatarViewData$Builder {
  /**
   * Properties are held as wrapper types rather than primitives so that null can mark a property
   * as unset; build() relies on this to tell a deliberate 0 or false apart from a setter that was
   * never called.
   */
  private Long userId;
  private Integer letterVisibility;
  /**
   * letterText, avatarBitmap, avatarUrl, avatarScaleType, profileFrameId and callback are never
   * checked in build(), so they may stay null and pass into the Value as null.
   */
  private String letterText;
  private Integer letterTextSizeRes;
  private Integer avatarVisibility;
  private Integer avatarResource;
  private Bitmap avatarBitmap;
  private Integer avatarDefaultLoadingResource;
  private String avatarUrl;
  private ImageView.ScaleType avatarScaleType;
  private Integer avatarWidth;
  private Integer avatarHeight;
  private Boolean avatarDimOnTouch;
  private Float avatarCornerRadius;
  private Boolean avatarIsCircular;
  private Integer avatarPadding;
  private Integer avatarPaddingTop;
  private Integer avatarPaddingBottom;
  private Integer avatarPaddingLeft;
  private Integer avatarPaddingRight;
  private String profileFrameId;
  private Boolean shouldShowProfileFrame;
  private Boolean forceSmallProfileFrameImage;
  private Boolean resizeLetterText;
  /**
   * Stored by reference, so the built Value keeps this same callback object, and the Value's
   * equals and hashCode depend on the callback's own equals and hashCode.
   */
  private AvatarViewLoader.AvatarViewLoaderCallback callback;
  private Integer editOverlayVisibility;
  private Integer progressBarVisibility;
  private Integer presenceVisibility;
  private Integer presenceMarginLeftRes;
  private Integer presenceMarginTopRes;

  /**
   * Starts with every property null, so a fresh builder fails build() until all required setters
   * have been called.
   */
  public AvatarViewDataBuilder() {
  }

  /**
   * The long is autoboxed into the Long field; calling a setter again overwrites the earlier
   * value, so the last call wins.
   */
  @Override
  public AvatarViewData$Builder userId(long userId) {
    this.userId = userId;
    return this;
  }

  @Override
  public AvatarViewData$Builder letterVisibility(int letterVisibility) {
    this.letterVisibility = letterVisibility;
    return this;
  }

  /**
   * Null is accepted here and is also what an uncalled setter leaves behind, so the built Value
   * cannot tell the two cases apart.
   */
  @Override
  public AvatarViewData$Builder letterText(@Nullable String letterText) {
    this.letterText = letterText;
    return this;
  }

  @Override
  public AvatarViewData$Builder letterTextSizeRes(int letterTextSizeRes) {
    this.letterTextSizeRes = letterTextSizeRes;
    return this;
  }

  @Override
  public AvatarViewData$Builder avatarVisibility(int avatarVisibility) {
    this.avatarVisibility = avatarVisibility;
    return this;
  }

  @Override
  public AvatarViewData$Builder avatarResource(int avatarResource) {
    this.avatarResource = avatarResource;
    return this;
  }

  /**
   * Only the Bitmap reference is stored, so the built Value shares this very bitmap object with
   * the caller.
   */
  @Override
  public AvatarViewData$Builder avatarBitmap(@Nullable Bitmap avatarBitmap) {
    this.avatarBitmap = avatarBitmap;
    return this;
  }

  @Override
  public AvatarViewData$Builder avatarDefaultLoadingResource(int avatarDefaultLoadingResource) {
    this.avatarDefaultLoadingResource = avatarDefaultLoadingResource;
    return this;
  }

  @Override
  public AvatarViewData$Builder avatarUrl(@Nullable String avatarUrl) {
    this.avatarUrl = avatarUrl;
    return this;
  }

  @Override
  public AvatarViewData$Builder avatarScaleType(@Nullable ImageView.ScaleType avatarScaleType) {
    this.avatarScaleType = avatarScaleType;
    return this;
  }

  @Override
  public AvatarViewData$Builder avatarWidth(int avatarWidth) {
    this.avatarWidth = avatarWidth;
    return this;
  }

  @Override
  public AvatarViewData$Builder avatarHeight(int avatarHeight) {
    this.avatarHeight = avatarHeight;
    return this;
  }

  /**
   * Passing false still counts as set; only a missing call leaves the Boolean null and makes
   * build() fail.
   */
  @Override
  public AvatarViewData$Builder avatarDimOnTouch(boolean avatarDimOnTouch) {
    this.avatarDimOnTouch = avatarDimOnTouch;
    return this;
  }

  /**
   * Any float is stored as given, including negative values or NaN; nothing in this builder checks
   * its range.
   */
  @Override
  public AvatarViewData$Builder avatarCornerRadius(float avatarCornerRadius) {
    this.avatarCornerRadius = avatarCornerRadius;
    return this;
  }

  @Override
  public AvatarViewData$Builder avatarIsCircular(boolean avatarIsCircular) {
    this.avatarIsCircular = avatarIsCircular;
    return this;
  }

  /**
   * The overall padding and the four side paddings are independent properties, build() requires
   * all five, and none is derived from the others here.
   */
  @Override
  public AvatarViewData$Builder avatarPadding(int avatarPadding) {
    this.avatarPadding = avatarPadding;
    return this;
  }

  @Override
  public AvatarViewData$Builder avatarPaddingTop(int avatarPaddingTop) {
    this.avatarPaddingTop = avatarPaddingTop;
    return this;
  }

  @Override
  public AvatarViewData$Builder avatarPaddingBottom(int avatarPaddingBottom) {
    this.avatarPaddingBottom = avatarPaddingBottom;
    return this;
  }

  @Override
  public AvatarViewData$Builder avatarPaddingLeft(int avatarPaddingLeft) {
    this.avatarPaddingLeft = avatarPaddingLeft;
    return this;
  }

  @Override
  public AvatarViewData$Builder avatarPaddingRight(int avatarPaddingRight) {
    this.avatarPaddingRight = avatarPaddingRight;
    return this;
  }

  @Override
  public AvatarViewData$Builder profileFrameId(@Nullable String profileFrameId) {
    this.profileFrameId = profileFrameId;
    return this;
  }

  @Override
  public AvatarViewData$Builder shouldShowProfileFrame(boolean shouldShowProfileFrame) {
    this.shouldShowProfileFrame = shouldShowProfileFrame;
    return this;
  }

  @Override
  public AvatarViewData$Builder forceSmallProfileFrameImage(boolean forceSmallProfileFrameImage) {
    this.forceSmallProfileFrameImage = forceSmallProfileFrameImage;
    return this;
  }

  @Override
  public AvatarViewData$Builder resizeLetterText(boolean resizeLetterText) {
    this.resizeLetterText = resizeLetterText;
    return this;
  }

  @Override
  public AvatarViewData$Builder callback(@Nullable AvatarViewLoader.AvatarViewLoaderCallback callback) {
    this.callback = callback;
    return this;
  }

  @Override
  public AvatarViewData$Builder editOverlayVisibility(int editOverlayVisibility) {
    this.editOverlayVisibility = editOverlayVisibility;
    return this;
  }

  @Override
  public AvatarViewData$Builder progressBarVisibility(int progressBarVisibility) {
    this.progressBarVisibility = progressBarVisibility;
    return this;
  }

  @Override
  public AvatarViewData$Builder presenceVisibility(int presenceVisibility) {
    this.presenceVisibility = presenceVisibility;
    return this;
  }

  @Override
  public AvatarViewData$Builder presenceMarginLeftRes(int presenceMarginLeftRes) {
    this.presenceMarginLeftRes = presenceMarginLeftRes;
    return this;
  }

  @Override
  public AvatarViewData$Builder presenceMarginTopRes(int presenceMarginTopRes) {
    this.presenceMarginTopRes = presenceMarginTopRes;
    return this;
  }

  /**
   * First collects the name of every unset required property, then creates the Value. The builder
   * is not reset afterwards, so build() can be called again, and later setter calls affect only
   * values built after them.
   */
  @Override
  public AvatarViewData build() {
    // Each missing name is appended with a leading space, so the names come out already separated
    // when placed after the colon in the message.
    String missing = "";
    // The checks run in this fixed order, which sets the order of names in the message; for
    // example, if only userId and avatarWidth were never set, the text reads "Missing required
    // properties: userId avatarWidth".
    if (this.userId == null) {
      missing += " userId";
    }
    if (this.letterVisibility == null) {
      missing += " letterVisibility";
    }
    if (this.letterTextSizeRes == null) {
      missing += " letterTextSizeRes";
    }
    if (this.avatarVisibility == null) {
      missing += " avatarVisibility";
    }
    if (this.avatarResource == null) {
      missing += " avatarResource";
    }
    if (this.avatarDefaultLoadingResource == null) {
      missing += " avatarDefaultLoadingResource";
    }
    if (this.avatarWidth == null) {
      missing += " avatarWidth";
    }
    if (this.avatarHeight == null) {
      missing += " avatarHeight";
    }
    if (this.avatarDimOnTouch == null) {
      missing += " avatarDimOnTouch";
    }
    if (this.avatarCornerRadius == null) {
      missing += " avatarCornerRadius";
    }
    if (this.avatarIsCircular == null) {
      missing += " avatarIsCircular";
    }
    if (this.avatarPadding == null) {
      missing += " avatarPadding";
    }
    if (this.avatarPaddingTop == null) {
      missing += " avatarPaddingTop";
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
    if (this.shouldShowProfileFrame == null) {
      missing += " shouldShowProfileFrame";
    }
    if (this.forceSmallProfileFrameImage == null) {
      missing += " forceSmallProfileFrameImage";
    }
    if (this.resizeLetterText == null) {
      missing += " resizeLetterText";
    }
    if (this.editOverlayVisibility == null) {
      missing += " editOverlayVisibility";
    }
    if (this.progressBarVisibility == null) {
      missing += " progressBarVisibility";
    }
    if (this.presenceVisibility == null) {
      missing += " presenceVisibility";
    }
    if (this.presenceMarginLeftRes == null) {
      missing += " presenceMarginLeftRes";
    }
    if (this.presenceMarginTopRes == null) {
      missing += " presenceMarginTopRes";
    }
    // Every missing property is reported in one exception instead of stopping at the first, and no
    // Value is created while any is missing.
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // Every required wrapper is non-null at this point, so unboxing into the constructor's
    // primitive parameters cannot throw. The arguments are positional, and because many of them
    // are int, swapping two would still compile but silently mix up properties.
    return new Value(
          this.userId,
          this.letterVisibility,
          this.letterText,
          this.letterTextSizeRes,
          this.avatarVisibility,
          this.avatarResource,
          this.avatarBitmap,
          this.avatarDefaultLoadingResource,
          this.avatarUrl,
          this.avatarScaleType,
          this.avatarWidth,
          this.avatarHeight,
          this.avatarDimOnTouch,
          this.avatarCornerRadius,
          this.avatarIsCircular,
          this.avatarPadding,
          this.avatarPaddingTop,
          this.avatarPaddingBottom,
          this.avatarPaddingLeft,
          this.avatarPaddingRight,
          this.profileFrameId,
          this.shouldShowProfileFrame,
          this.forceSmallProfileFrameImage,
          this.resizeLetterText,
          this.callback,
          this.editOverlayVisibility,
          this.progressBarVisibility,
          this.presenceVisibility,
          this.presenceMarginLeftRes,
          this.presenceMarginTopRes);
  }

  /**
   * Immutable snapshot of one builder state: every field is final and assigned once in the
   * constructor.
   */
  private static final class Value extends AvatarViewData {
    private final long userId;
    private final int letterVisibility;
    private final String letterText;
    private final int letterTextSizeRes;
    private final int avatarVisibility;
    private final int avatarResource;
    private final Bitmap avatarBitmap;
    private final int avatarDefaultLoadingResource;
    private final String avatarUrl;
    private final ImageView.ScaleType avatarScaleType;
    private final int avatarWidth;
    private final int avatarHeight;
    private final boolean avatarDimOnTouch;
    /**
     * Kept as a primitive float; equals and hashCode treat it by bit pattern rather than with ==.
     */
    private final float avatarCornerRadius;
    private final boolean avatarIsCircular;
    private final int avatarPadding;
    private final int avatarPaddingTop;
    private final int avatarPaddingBottom;
    private final int avatarPaddingLeft;
    private final int avatarPaddingRight;
    private final String profileFrameId;
    private final boolean shouldShowProfileFrame;
    private final boolean forceSmallProfileFrameImage;
    private final boolean resizeLetterText;
    private final AvatarViewLoader.AvatarViewLoaderCallback callback;
    private final int editOverlayVisibility;
    private final int progressBarVisibility;
    private final int presenceVisibility;
    private final int presenceMarginLeftRes;
    private final int presenceMarginTopRes;

    /**
     * Copies each argument into its field without any checks; the nullable parameters may arrive
     * as null and are stored as null.
     */
    Value(
        long userId,
        int letterVisibility,
        @Nullable String letterText,
        int letterTextSizeRes,
        int avatarVisibility,
        int avatarResource,
        @Nullable Bitmap avatarBitmap,
        int avatarDefaultLoadingResource,
        @Nullable String avatarUrl,
        @Nullable ImageView.ScaleType avatarScaleType,
        int avatarWidth,
        int avatarHeight,
        boolean avatarDimOnTouch,
        float avatarCornerRadius,
        boolean avatarIsCircular,
        int avatarPadding,
        int avatarPaddingTop,
        int avatarPaddingBottom,
        int avatarPaddingLeft,
        int avatarPaddingRight,
        @Nullable String profileFrameId,
        boolean shouldShowProfileFrame,
        boolean forceSmallProfileFrameImage,
        boolean resizeLetterText,
        @Nullable AvatarViewLoader.AvatarViewLoaderCallback callback,
        int editOverlayVisibility,
        int progressBarVisibility,
        int presenceVisibility,
        int presenceMarginLeftRes,
        int presenceMarginTopRes) {
      this.userId = userId;
      this.letterVisibility = letterVisibility;
      this.letterText = letterText;
      this.letterTextSizeRes = letterTextSizeRes;
      this.avatarVisibility = avatarVisibility;
      this.avatarResource = avatarResource;
      this.avatarBitmap = avatarBitmap;
      this.avatarDefaultLoadingResource = avatarDefaultLoadingResource;
      this.avatarUrl = avatarUrl;
      this.avatarScaleType = avatarScaleType;
      this.avatarWidth = avatarWidth;
      this.avatarHeight = avatarHeight;
      this.avatarDimOnTouch = avatarDimOnTouch;
      this.avatarCornerRadius = avatarCornerRadius;
      this.avatarIsCircular = avatarIsCircular;
      this.avatarPadding = avatarPadding;
      this.avatarPaddingTop = avatarPaddingTop;
      this.avatarPaddingBottom = avatarPaddingBottom;
      this.avatarPaddingLeft = avatarPaddingLeft;
      this.avatarPaddingRight = avatarPaddingRight;
      this.profileFrameId = profileFrameId;
      this.shouldShowProfileFrame = shouldShowProfileFrame;
      this.forceSmallProfileFrameImage = forceSmallProfileFrameImage;
      this.resizeLetterText = resizeLetterText;
      this.callback = callback;
      this.editOverlayVisibility = editOverlayVisibility;
      this.progressBarVisibility = progressBarVisibility;
      this.presenceVisibility = presenceVisibility;
      this.presenceMarginLeftRes = presenceMarginLeftRes;
      this.presenceMarginTopRes = presenceMarginTopRes;
    }

    @Override
    public long userId() {
      return userId;
    }

    @Override
    public int letterVisibility() {
      return letterVisibility;
    }

    @Override
    @Nullable
    public String letterText() {
      return letterText;
    }

    @Override
    public int letterTextSizeRes() {
      return letterTextSizeRes;
    }

    @Override
    public int avatarVisibility() {
      return avatarVisibility;
    }

    @Override
    public int avatarResource() {
      return avatarResource;
    }

    @Override
    @Nullable
    public Bitmap avatarBitmap() {
      return avatarBitmap;
    }

    @Override
    public int avatarDefaultLoadingResource() {
      return avatarDefaultLoadingResource;
    }

    @Override
    @Nullable
    public String avatarUrl() {
      return avatarUrl;
    }

    @Override
    @Nullable
    public ImageView.ScaleType avatarScaleType() {
      return avatarScaleType;
    }

    @Override
    public int avatarWidth() {
      return avatarWidth;
    }

    @Override
    public int avatarHeight() {
      return avatarHeight;
    }

    @Override
    public boolean avatarDimOnTouch() {
      return avatarDimOnTouch;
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
    public int avatarPadding() {
      return avatarPadding;
    }

    @Override
    public int avatarPaddingTop() {
      return avatarPaddingTop;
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
    @Nullable
    public String profileFrameId() {
      return profileFrameId;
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
    public boolean resizeLetterText() {
      return resizeLetterText;
    }

    @Override
    @Nullable
    public AvatarViewLoader.AvatarViewLoaderCallback callback() {
      return callback;
    }

    @Override
    public int editOverlayVisibility() {
      return editOverlayVisibility;
    }

    @Override
    public int progressBarVisibility() {
      return progressBarVisibility;
    }

    @Override
    public int presenceVisibility() {
      return presenceVisibility;
    }

    @Override
    public int presenceMarginLeftRes() {
      return presenceMarginLeftRes;
    }

    @Override
    public int presenceMarginTopRes() {
      return presenceMarginTopRes;
    }

    /**
     * Lists every property in declaration order; null references print as "null", and the bitmap
     * and callback print through their own toString.
     */
    @Override
    public String toString() {
      return "AvatarViewData{"
          + "userId=" + userId + ", "
          + "letterVisibility=" + letterVisibility + ", "
          + "letterText=" + letterText + ", "
          + "letterTextSizeRes=" + letterTextSizeRes + ", "
          + "avatarVisibility=" + avatarVisibility + ", "
          + "avatarResource=" + avatarResource + ", "
          + "avatarBitmap=" + avatarBitmap + ", "
          + "avatarDefaultLoadingResource=" + avatarDefaultLoadingResource + ", "
          + "avatarUrl=" + avatarUrl + ", "
          + "avatarScaleType=" + avatarScaleType + ", "
          + "avatarWidth=" + avatarWidth + ", "
          + "avatarHeight=" + avatarHeight + ", "
          + "avatarDimOnTouch=" + avatarDimOnTouch + ", "
          + "avatarCornerRadius=" + avatarCornerRadius + ", "
          + "avatarIsCircular=" + avatarIsCircular + ", "
          + "avatarPadding=" + avatarPadding + ", "
          + "avatarPaddingTop=" + avatarPaddingTop + ", "
          + "avatarPaddingBottom=" + avatarPaddingBottom + ", "
          + "avatarPaddingLeft=" + avatarPaddingLeft + ", "
          + "avatarPaddingRight=" + avatarPaddingRight + ", "
          + "profileFrameId=" + profileFrameId + ", "
          + "shouldShowProfileFrame=" + shouldShowProfileFrame + ", "
          + "forceSmallProfileFrameImage=" + forceSmallProfileFrameImage + ", "
          + "resizeLetterText=" + resizeLetterText + ", "
          + "callback=" + callback + ", "
          + "editOverlayVisibility=" + editOverlayVisibility + ", "
          + "progressBarVisibility=" + progressBarVisibility + ", "
          + "presenceVisibility=" + presenceVisibility + ", "
          + "presenceMarginLeftRes=" + presenceMarginLeftRes + ", "
          + "presenceMarginTopRes=" + presenceMarginTopRes
          + "}";
    }

    /**
     * Compares against any AvatarViewData, not only Value, by reading the other object's
     * accessors, so a different implementation holding the same properties is treated as equal.
     */
    @Override
    public boolean equals(Object o) {
      // The same instance is equal without reading any field.
      if (o == this) {
        return true;
      }
      // Anything that is not an AvatarViewData, null included, falls through to false.
      if (o instanceof AvatarViewData) {
        AvatarViewData that = (AvatarViewData) o;
        // ints, longs and booleans compare with ==; each nullable reference matches when both are
        // null or when this side's equals accepts the other; the corner radius goes through
        // Float.floatToIntBits, so two NaN radii match while 0.0f and -0.0f do not.
        return this.userId == that.userId()
            && this.letterVisibility == that.letterVisibility()
            && (this.letterText == null ? that.letterText() == null : this.letterText.equals(that.letterText()))
            && this.letterTextSizeRes == that.letterTextSizeRes()
            && this.avatarVisibility == that.avatarVisibility()
            && this.avatarResource == that.avatarResource()
            && (this.avatarBitmap == null ? that.avatarBitmap() == null : this.avatarBitmap.equals(that.avatarBitmap()))
            && this.avatarDefaultLoadingResource == that.avatarDefaultLoadingResource()
            && (this.avatarUrl == null ? that.avatarUrl() == null : this.avatarUrl.equals(that.avatarUrl()))
            && (this.avatarScaleType == null ? that.avatarScaleType() == null : this.avatarScaleType.equals(that.avatarScaleType()))
            && this.avatarWidth == that.avatarWidth()
            && this.avatarHeight == that.avatarHeight()
            && this.avatarDimOnTouch == that.avatarDimOnTouch()
            && Float.floatToIntBits(this.avatarCornerRadius) == Float.floatToIntBits(that.avatarCornerRadius())
            && this.avatarIsCircular == that.avatarIsCircular()
            && this.avatarPadding == that.avatarPadding()
            && this.avatarPaddingTop == that.avatarPaddingTop()
            && this.avatarPaddingBottom == that.avatarPaddingBottom()
            && this.avatarPaddingLeft == that.avatarPaddingLeft()
            && this.avatarPaddingRight == that.avatarPaddingRight()
            && (this.profileFrameId == null ? that.profileFrameId() == null : this.profileFrameId.equals(that.profileFrameId()))
            && this.shouldShowProfileFrame == that.shouldShowProfileFrame()
            && this.forceSmallProfileFrameImage == that.forceSmallProfileFrameImage()
            && this.resizeLetterText == that.resizeLetterText()
            && (this.callback == null ? that.callback() == null : this.callback.equals(that.callback()))
            && this.editOverlayVisibility == that.editOverlayVisibility()
            && this.progressBarVisibility == that.progressBarVisibility()
            && this.presenceVisibility == that.presenceVisibility()
            && this.presenceMarginLeftRes == that.presenceMarginLeftRes()
            && this.presenceMarginTopRes == that.presenceMarginTopRes();
      }
      return false;
    }

    /**
     * Mixes in every field that equals compares, in the same order, so equal values always hash
     * equally; a property added to equals needs a matching step here.
     */
    @Override
    public int hashCode() {
      // Each step multiplies the running value by 1000003 and then XORs in one field's hash; int
      // overflow simply wraps and is part of the mixing.
      int h = 1;
      h *= 1000003;
      // Folds the 64-bit id into 32 bits by XORing its high half into its low half; for example,
      // userId 0x100000002 gives 1 ^ 0x100000002 = 0x100000003, whose low int is 3.
      h ^= (int) ((this.userId >>> 32) ^ this.userId);
      h *= 1000003;
      h ^= this.letterVisibility;
      h *= 1000003;
      // A null reference contributes 0, which agrees with equals treating two nulls as equal.
      h ^= (letterText == null) ? 0 : this.letterText.hashCode();
      h *= 1000003;
      h ^= this.letterTextSizeRes;
      h *= 1000003;
      h ^= this.avatarVisibility;
      h *= 1000003;
      h ^= this.avatarResource;
      h *= 1000003;
      h ^= (avatarBitmap == null) ? 0 : this.avatarBitmap.hashCode();
      h *= 1000003;
      h ^= this.avatarDefaultLoadingResource;
      h *= 1000003;
      h ^= (avatarUrl == null) ? 0 : this.avatarUrl.hashCode();
      h *= 1000003;
      h ^= (avatarScaleType == null) ? 0 : this.avatarScaleType.hashCode();
      h *= 1000003;
      h ^= this.avatarWidth;
      h *= 1000003;
      h ^= this.avatarHeight;
      h *= 1000003;
      // Booleans contribute 1231 for true and 1237 for false, the same numbers Boolean.hashCode
      // uses.
      h ^= this.avatarDimOnTouch ? 1231 : 1237;
      h *= 1000003;
      // The float's raw bits are hashed, which keeps this consistent with the bit-pattern
      // comparison in equals.
      h ^= Float.floatToIntBits(this.avatarCornerRadius);
      h *= 1000003;
      h ^= this.avatarIsCircular ? 1231 : 1237;
      h *= 1000003;
      h ^= this.avatarPadding;
      h *= 1000003;
      h ^= this.avatarPaddingTop;
      h *= 1000003;
      h ^= this.avatarPaddingBottom;
      h *= 1000003;
      h ^= this.avatarPaddingLeft;
      h *= 1000003;
      h ^= this.avatarPaddingRight;
      h *= 1000003;
      h ^= (profileFrameId == null) ? 0 : this.profileFrameId.hashCode();
      h *= 1000003;
      h ^= this.shouldShowProfileFrame ? 1231 : 1237;
      h *= 1000003;
      h ^= this.forceSmallProfileFrameImage ? 1231 : 1237;
      h *= 1000003;
      h ^= this.resizeLetterText ? 1231 : 1237;
      h *= 1000003;
      h ^= (callback == null) ? 0 : this.callback.hashCode();
      h *= 1000003;
      h ^= this.editOverlayVisibility;
      h *= 1000003;
      h ^= this.progressBarVisibility;
      h *= 1000003;
      h ^= this.presenceVisibility;
      h *= 1000003;
      h ^= this.presenceMarginLeftRes;
      h *= 1000003;
      h ^= this.presenceMarginTopRes;
      return h;
    }
  }
}
