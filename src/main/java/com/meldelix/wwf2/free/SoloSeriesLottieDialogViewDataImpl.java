/*
 * Immutable particle settings for the solo series Lottie dialog: whether the particles loop, a
 * delay held as a long, and whether the particles match the center. The Builder keeps boxed fields
 * so build() can tell "never set" apart from false or zero, and it refuses to build until all
 * three are given. equals and hashCode are derived from the same three values.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.soloseries.ui.SoloSeriesLottieDialogViewData;

/**
 * Value class of {@link SoloSeriesLottieDialogViewData}.
 */
public final class SoloSeriesLottieDialogViewDataImpl extends SoloSeriesLottieDialogViewData {
  private final boolean loopParticles;
  private final long particlesDelay;
  private final boolean particlesMatchCenter;

  /**
   * Package-private, so code outside this package reaches it only through Builder.build().
   */
  SoloSeriesLottieDialogViewDataImpl(
      boolean loopParticles,
      long particlesDelay,
      boolean particlesMatchCenter) {
    this.loopParticles = loopParticles;
    this.particlesDelay = particlesDelay;
    this.particlesMatchCenter = particlesMatchCenter;
  }

  @Override
  public boolean loopParticles() {
    return loopParticles;
  }

  @Override
  public long particlesDelay() {
    return particlesDelay;
  }

  @Override
  public boolean particlesMatchCenter() {
    return particlesMatchCenter;
  }

  @Override
  public String toString() {
    return "SoloSeriesLottieDialogViewData{"
        + "loopParticles=" + loopParticles + ", "
        + "particlesDelay=" + particlesDelay + ", "
        + "particlesMatchCenter=" + particlesMatchCenter
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors of any SoloSeriesLottieDialogViewData, so it equals other
    // implementations that hold the same values.
    if (o instanceof SoloSeriesLottieDialogViewData) {
      SoloSeriesLottieDialogViewData that = (SoloSeriesLottieDialogViewData) o;
      return this.loopParticles == that.loopParticles()
          && this.particlesDelay == that.particlesDelay()
          && this.particlesMatchCenter == that.particlesMatchCenter();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false, which keeps this
    // hash consistent with boxed Booleans.
    h ^= this.loopParticles ? 1231 : 1237;
    h *= 1000003;
    // Folds the 64-bit delay into 32 bits the same way Long.hashCode does; for example, 5000 gives
    // 5000, while -1 gives 0 because its high and low halves cancel.
    h ^= (int) ((this.particlesDelay >>> 32) ^ this.particlesDelay);
    h *= 1000003;
    h ^= this.particlesMatchCenter ? 1231 : 1237;
    return h;
  }

  public static final class Builder extends SoloSeriesLottieDialogViewData.Builder {
    /**
     * Boxed so that null means "not yet set"; the setters take primitives, so once a field is set
     * it is never null.
     */
    private Boolean loopParticles;
    private Long particlesDelay;
    private Boolean particlesMatchCenter;

    public Builder() {
    }

    @Override
    public SoloSeriesLottieDialogViewData.Builder loopParticles(boolean loopParticles) {
      this.loopParticles = loopParticles;
      return this;
    }

    @Override
    public SoloSeriesLottieDialogViewData.Builder particlesDelay(long particlesDelay) {
      this.particlesDelay = particlesDelay;
      return this;
    }

    @Override
    public SoloSeriesLottieDialogViewData.Builder particlesMatchCenter(boolean particlesMatchCenter) {
      this.particlesMatchCenter = particlesMatchCenter;
      return this;
    }

    @Override
    public SoloSeriesLottieDialogViewData build() {
      // Every missing property is appended in turn, so a builder with nothing set throws "Missing
      // required properties: loopParticles particlesDelay particlesMatchCenter".
      String missing = "";
      if (this.loopParticles == null) {
        missing += " loopParticles";
      }
      if (this.particlesDelay == null) {
        missing += " particlesDelay";
      }
      if (this.particlesMatchCenter == null) {
        missing += " particlesMatchCenter";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new SoloSeriesLottieDialogViewDataImpl(
            this.loopParticles,
            this.particlesDelay,
            this.particlesMatchCenter);
    }
  }
}
