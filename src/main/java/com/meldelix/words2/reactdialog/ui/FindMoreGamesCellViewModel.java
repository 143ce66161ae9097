/*
 * Immutable value holding one cell's title, description and avatar data, built through a fluent
 * Builder implemented by AutoValue_FindMoreGamesCellViewModel.
 */
package com.meldelix.words2.reactdialog.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf2.free.AutoValue_FindMoreGamesCellViewModel;

@AutoValue
public abstract class FindMoreGamesCellViewModel {

  public abstract String getTitle();

  public abstract String getDescription();

  public abstract AvatarViewData getAvatarData();

  /**
   * Each call returns a fresh builder; because no property is marked nullable, build() throws if
   * any of the three setters was not called.
   */
  public static Builder builder() {
    return new AutoValue_FindMoreGamesCellViewModel.Builder();
  }

  public static abstract class Builder {
    public abstract Builder setTitle(String title);
    public abstract Builder setDescription(String description);
    public abstract Builder setAvatarData(AvatarViewData avatarData);
    public abstract FindMoreGamesCellViewModel build();
  }
}
