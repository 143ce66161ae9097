/*
 * Immutable AutoValue value class holding what the memories dialog shows: the memory, both users
 * and their optional avatar bitmaps. Instances are made through builder(), which returns a
 * MemoriesDialogDataImpl.Builder. toBuilder() gives a builder preloaded with this instance's
 * values, which can then produce a modified copy.
 */
package com.meldelix.wwf3.memories.ui;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.MemoriesDialogDataImpl;
import com.meldelix.wwf3.memories.data.Memory;

@AutoValue
public abstract class MemoriesDialogData extends BaseDialogPresenterData {
  public abstract Memory memory();
  public abstract User currentUser();
  @Nullable public abstract Bitmap currentUserBitmap();
  public abstract User opponent();
  @Nullable public abstract Bitmap opponentBitmap();

  public abstract Builder toBuilder();

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract MemoriesDialogData build();
    public abstract Builder memory(Memory memory);
    public abstract Builder currentUser(User user);
    public abstract Builder currentUserBitmap(Bitmap bitmap);
    public abstract Builder opponent(User opponent);
    public abstract Builder opponentBitmap(Bitmap bitmap);
  }

  public static Builder builder() {
    return new MemoriesDialogDataImpl.Builder();
  }
}
