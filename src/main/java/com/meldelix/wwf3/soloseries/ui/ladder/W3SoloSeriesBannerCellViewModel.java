/*
 * Immutable value describing one banner cell, read by the view holder on each bind; instances come
 * from the builder.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.W3SoloSeriesBannerCellViewModelImpl;

@AutoValue
public abstract class W3SoloSeriesBannerCellViewModel {
  /**
   * Returns the concrete builder from the implementation class, so callers never name that class
   * directly.
   */
  public static Builder builder() {
    return new W3SoloSeriesBannerCellViewModelImpl.Builder();
  }

  @Nullable
  public abstract String eventName();
  @Nullable
  public abstract String comingSoon();
  @Nullable
  public abstract String date();
  /**
   * Primitive and not nullable: it picks between the placeholder banner and the event texts with
   * URL-loaded images.
   */
  public abstract boolean useGeneric();

  @Nullable
  public abstract String backgroundUrl();
  @Nullable
  public abstract String characterUrl();

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder eventName(String eventName);
    public abstract Builder comingSoon(String s);
    public abstract Builder date(String s);
    public abstract Builder useGeneric(boolean useGeneric);

    public abstract Builder backgroundUrl(String backgroundUrl);
    public abstract Builder characterUrl(String characterUrl);

    public abstract W3SoloSeriesBannerCellViewModel build();
  }
}
