/*
 * Immutable value passed to the mystery box preview dialog, holding the box's package identifier
 * and its type. Callers take a builder, set both properties and then call build().
 */
package com.meldelix.wwf3.mysterybox.preview;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.wwf2.free.MysteryBoxPreviewDialogPresenterDataImpl;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

@AutoValue
public abstract class MysteryBoxPreviewDialogPresenterData extends BaseDialogPresenterData {


  public abstract String mysteryBoxPackageIdentifier();
  public abstract MysteryBoxType mysteryBoxType();

  /**
   * This returns a builder implementation from another package, so build() yields that
   * implementation's instance.
   */
  public static Builder builder() {
    return new MysteryBoxPreviewDialogPresenterDataImpl.Builder();
  }


  public abstract static class Builder {
    public abstract Builder mysteryBoxPackageIdentifier(String identifier);
    public abstract Builder mysteryBoxType(MysteryBoxType type);
    public abstract MysteryBoxPreviewDialogPresenterData build();
  }

}
