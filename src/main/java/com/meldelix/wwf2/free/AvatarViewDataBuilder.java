package com.meldelix.wwf2.free;

import android.graphics.Bitmap;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Px;
import android.widget.ImageView;
import com.meldelix.words2.ui.common.AvatarViewData;
import com.meldelix.words2.ui.common.AvatarViewData$Builder;
import com.meldelix.words2.ui.common.AvatarViewLoader;

/**
 * Builder that {@link AvatarViewData#builder()} hands out.
 */
public final class AvatarViewDataBuilder extends AvatarViewData$Builder {
  private Long userId;
  private Integer letterVisibility;
  private Integer avatarVisibility;
  private Integer avatarWidth;
  private Integer avatarHeight;
  private Boolean avatarDimOnTouch;
  private Float avatarCornerRadius;
  private Boolean avatarIsCircular;
  private Boolean shouldShowProfileFrame;
  private Boolean forceSmallProfileFrameImage;
  private Boolean resizeLetterText;
  private Integer editOverlayVisibility;
  private Integer progressBarVisibility;
  private Integer presenceVisibility;

  public AvatarViewDataBuilder() {
  }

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

  @Override
  public AvatarViewData$Builder avatarVisibility(int avatarVisibility) {
    this.avatarVisibility = avatarVisibility;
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

  @Override
  public AvatarViewData$Builder avatarDimOnTouch(boolean avatarDimOnTouch) {
    this.avatarDimOnTouch = avatarDimOnTouch;
    return this;
  }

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
  public AvatarViewData build() {
    String missing = "";
    if (this.userId == null) {
      missing += " userId";
    }
    if (this.letterVisibility == null) {
      missing += " letterVisibility";
    }
    if (this.avatarVisibility == null) {
      missing += " avatarVisibility";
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
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new Value(
          this.userId,
          this.letterVisibility,
          this.avatarVisibility,
          this.avatarWidth,
          this.avatarHeight,
          this.avatarDimOnTouch,
          this.avatarCornerRadius,
          this.avatarIsCircular,
          this.shouldShowProfileFrame,
          this.forceSmallProfileFrameImage,
          this.resizeLetterText,
          this.editOverlayVisibility,
          this.progressBarVisibility,
          this.presenceVisibility);
  }

  private static final class Value extends AvatarViewData {
    private final long userId;
    private final int letterVisibility;
    private final int avatarVisibility;
    private final int avatarWidth;
    private final int avatarHeight;
    private final boolean avatarDimOnTouch;
    private final float avatarCornerRadius;
    private final boolean avatarIsCircular;
    private final boolean shouldShowProfileFrame;
    private final boolean forceSmallProfileFrameImage;
    private final boolean resizeLetterText;
    private final int editOverlayVisibility;
    private final int progressBarVisibility;
    private final int presenceVisibility;

    Value(
        long userId,
        int letterVisibility,
        int avatarVisibility,
        int avatarWidth,
        int avatarHeight,
        boolean avatarDimOnTouch,
        float avatarCornerRadius,
        boolean avatarIsCircular,
        boolean shouldShowProfileFrame,
        boolean forceSmallProfileFrameImage,
        boolean resizeLetterText,
        int editOverlayVisibility,
        int progressBarVisibility,
        int presenceVisibility) {
      this.userId = userId;
      this.letterVisibility = letterVisibility;
      this.avatarVisibility = avatarVisibility;
      this.avatarWidth = avatarWidth;
      this.avatarHeight = avatarHeight;
      this.avatarDimOnTouch = avatarDimOnTouch;
      this.avatarCornerRadius = avatarCornerRadius;
      this.avatarIsCircular = avatarIsCircular;
      this.shouldShowProfileFrame = shouldShowProfileFrame;
      this.forceSmallProfileFrameImage = forceSmallProfileFrameImage;
      this.resizeLetterText = resizeLetterText;
      this.editOverlayVisibility = editOverlayVisibility;
      this.progressBarVisibility = progressBarVisibility;
      this.presenceVisibility = presenceVisibility;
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
    public int avatarVisibility() {
      return avatarVisibility;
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
    public String toString() {
      return "AvatarViewData{"
          + "userId=" + userId + ", "
          + "letterVisibility=" + letterVisibility + ", "
          + "avatarVisibility=" + avatarVisibility + ", "
          + "avatarWidth=" + avatarWidth + ", "
          + "avatarHeight=" + avatarHeight + ", "
          + "avatarDimOnTouch=" + avatarDimOnTouch + ", "
          + "avatarCornerRadius=" + avatarCornerRadius + ", "
          + "avatarIsCircular=" + avatarIsCircular + ", "
          + "shouldShowProfileFrame=" + shouldShowProfileFrame + ", "
          + "forceSmallProfileFrameImage=" + forceSmallProfileFrameImage + ", "
          + "resizeLetterText=" + resizeLetterText + ", "
          + "editOverlayVisibility=" + editOverlayVisibility + ", "
          + "progressBarVisibility=" + progressBarVisibility + ", "
          + "presenceVisibility=" + presenceVisibility
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AvatarViewData) {
        AvatarViewData that = (AvatarViewData) o;
        return this.userId == that.userId()
            && this.letterVisibility == that.letterVisibility()
            && this.avatarVisibility == that.avatarVisibility()
            && this.avatarWidth == that.avatarWidth()
            && this.avatarHeight == that.avatarHeight()
            && this.avatarDimOnTouch == that.avatarDimOnTouch()
            && Float.floatToIntBits(this.avatarCornerRadius) == Float.floatToIntBits(that.avatarCornerRadius())
            && this.avatarIsCircular == that.avatarIsCircular()
            && this.shouldShowProfileFrame == that.shouldShowProfileFrame()
            && this.forceSmallProfileFrameImage == that.forceSmallProfileFrameImage()
            && this.resizeLetterText == that.resizeLetterText()
            && this.editOverlayVisibility == that.editOverlayVisibility()
            && this.progressBarVisibility == that.progressBarVisibility()
            && this.presenceVisibility == that.presenceVisibility();
      }
      return false;
    }

    @Override
    public int hashCode() {
      int h = 1;
      h *= 1000003;
      h ^= (int) ((this.userId >>> 32) ^ this.userId);
      h *= 1000003;
      h ^= this.letterVisibility;
      h *= 1000003;
      h ^= this.avatarVisibility;
      h *= 1000003;
      h ^= this.avatarWidth;
      h *= 1000003;
      h ^= this.avatarHeight;
      h *= 1000003;
      h ^= this.avatarDimOnTouch ? 1231 : 1237;
      h *= 1000003;
      h ^= Float.floatToIntBits(this.avatarCornerRadius);
      h *= 1000003;
      h ^= this.avatarIsCircular ? 1231 : 1237;
      h *= 1000003;
      h ^= this.shouldShowProfileFrame ? 1231 : 1237;
      h *= 1000003;
      h ^= this.forceSmallProfileFrameImage ? 1231 : 1237;
      h *= 1000003;
      h ^= this.resizeLetterText ? 1231 : 1237;
      h *= 1000003;
      h ^= this.editOverlayVisibility;
      h *= 1000003;
      h ^= this.progressBarVisibility;
      h *= 1000003;
      h ^= this.presenceVisibility;
      return h;
    }
  }
}
