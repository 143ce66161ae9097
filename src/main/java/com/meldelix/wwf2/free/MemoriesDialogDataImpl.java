/*
 * Immutable `MemoriesDialogData` with three required values (`memory`, `currentUser`, `opponent`)
 * and two optional bitmaps. The nested `Builder` collects values through chained setters and
 * `build()` checks only the required ones. `toBuilder()` seeds a `Builder` from an existing
 * instance, so a caller can copy the data and change a single field. `equals` and `hashCode` treat
 * a null bitmap as a value of its own: it matches only another null and hashes to 0.
 */
package com.meldelix.wwf2.free;

import android.graphics.Bitmap;
import androidx.annotation.Nullable;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.memories.data.Memory;
import com.meldelix.wwf3.memories.ui.MemoriesDialogData;

/**
 * Value class of {@link MemoriesDialogData}.
 */
public final class MemoriesDialogDataImpl extends MemoriesDialogData {
  private final Memory memory;
  private final User currentUser;
  private final Bitmap currentUserBitmap;
  private final User opponent;
  private final Bitmap opponentBitmap;

  /**
   * Package-private, so outside this package instances come from `Builder.build()`; the required
   * values throw on null, while the bitmaps may be null.
   */
  MemoriesDialogDataImpl(
      Memory memory,
      User currentUser,
      @Nullable Bitmap currentUserBitmap,
      User opponent,
      @Nullable Bitmap opponentBitmap) {
    if (memory == null) {
      throw new NullPointerException("Null memory");
    }
    this.memory = memory;
    if (currentUser == null) {
      throw new NullPointerException("Null currentUser");
    }
    this.currentUser = currentUser;
    this.currentUserBitmap = currentUserBitmap;
    if (opponent == null) {
      throw new NullPointerException("Null opponent");
    }
    this.opponent = opponent;
    this.opponentBitmap = opponentBitmap;
  }

  @Override
  public Memory memory() {
    return memory;
  }

  @Override
  public User currentUser() {
    return currentUser;
  }

  @Override
  @Nullable
  public Bitmap currentUserBitmap() {
    return currentUserBitmap;
  }

  @Override
  public User opponent() {
    return opponent;
  }

  @Override
  @Nullable
  public Bitmap opponentBitmap() {
    return opponentBitmap;
  }

  @Override
  public String toString() {
    return "MemoriesDialogData{"
        + "memory=" + memory + ", "
        + "currentUser=" + currentUser + ", "
        + "currentUserBitmap=" + currentUserBitmap + ", "
        + "opponent=" + opponent + ", "
        + "opponentBitmap=" + opponentBitmap
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MemoriesDialogData) {
      MemoriesDialogData that = (MemoriesDialogData) o;
      // Required fields are compared directly because they are never null; each bitmap is compared
      // null-safely, so two nulls match and null never equals a bitmap.
      return this.memory.equals(that.memory())
          && this.currentUser.equals(that.currentUser())
          && (this.currentUserBitmap == null ? that.currentUserBitmap() == null : this.currentUserBitmap.equals(that.currentUserBitmap()))
          && this.opponent.equals(that.opponent())
          && (this.opponentBitmap == null ? that.opponentBitmap() == null : this.opponentBitmap.equals(that.opponentBitmap()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.memory.hashCode();
    h *= 1000003;
    h ^= this.currentUser.hashCode();
    h *= 1000003;
    // A missing bitmap contributes 0, so it still changes the hash through the following multiply
    // steps, consistent with `equals` treating null as a distinct value.
    h ^= (currentUserBitmap == null) ? 0 : this.currentUserBitmap.hashCode();
    h *= 1000003;
    h ^= this.opponent.hashCode();
    h *= 1000003;
    h ^= (opponentBitmap == null) ? 0 : this.opponentBitmap.hashCode();
    return h;
  }

  /**
   * Returns a new `Builder` filled with this object's five values; changes made on that builder
   * never touch this object.
   */
  @Override
  public MemoriesDialogData.Builder toBuilder() {
    return new Builder(this);
  }

  public static final class Builder extends MemoriesDialogData.Builder {
    private Memory memory;
    private User currentUser;
    private Bitmap currentUserBitmap;
    private User opponent;
    private Bitmap opponentBitmap;

    public Builder() {
    }

    /**
     * Reads every value through the accessors, so it works for any `MemoriesDialogData`. It does
     * no null checks of its own; `build()` later checks the required fields.
     */
    Builder(MemoriesDialogData source) {
      this.memory = source.memory();
      this.currentUser = source.currentUser();
      this.currentUserBitmap = source.currentUserBitmap();
      this.opponent = source.opponent();
      this.opponentBitmap = source.opponentBitmap();
    }

    @Override
    public MemoriesDialogData.Builder memory(Memory memory) {
      if (memory == null) {
        throw new NullPointerException("Null memory");
      }
      this.memory = memory;
      return this;
    }

    @Override
    public MemoriesDialogData.Builder currentUser(User currentUser) {
      if (currentUser == null) {
        throw new NullPointerException("Null currentUser");
      }
      this.currentUser = currentUser;
      return this;
    }

    /**
     * Accepts null, which also lets a caller clear a bitmap that was copied in by `toBuilder()`.
     */
    @Override
    public MemoriesDialogData.Builder currentUserBitmap(@Nullable Bitmap currentUserBitmap) {
      this.currentUserBitmap = currentUserBitmap;
      return this;
    }

    @Override
    public MemoriesDialogData.Builder opponent(User opponent) {
      if (opponent == null) {
        throw new NullPointerException("Null opponent");
      }
      this.opponent = opponent;
      return this;
    }

    @Override
    public MemoriesDialogData.Builder opponentBitmap(@Nullable Bitmap opponentBitmap) {
      this.opponentBitmap = opponentBitmap;
      return this;
    }

    /**
     * Only the three required fields are checked; bitmaps may stay unset. For example, a builder
     * with only `memory` set throws "Missing required properties: currentUser opponent".
     */
    @Override
    public MemoriesDialogData build() {
      String missing = "";
      if (this.memory == null) {
        missing += " memory";
      }
      if (this.currentUser == null) {
        missing += " currentUser";
      }
      if (this.opponent == null) {
        missing += " opponent";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new MemoriesDialogDataImpl(
            this.memory,
            this.currentUser,
            this.currentUserBitmap,
            this.opponent,
            this.opponentBitmap);
    }
  }
}
