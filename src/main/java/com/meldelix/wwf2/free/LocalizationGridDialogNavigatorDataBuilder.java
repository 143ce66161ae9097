/*
 * Collects the five properties of a `LocalizationGridDialogNavigatorData` through chained setters,
 * then `build()` checks that every one was set and returns the private immutable `Value`. Each
 * object setter throws at once on null, so a property can only be unset, never null. `build()`
 * reports all unset properties together in one exception instead of stopping at the first. `Value`
 * repeats the null checks, exposes the stored values through the accessors, and bases `equals` and
 * `hashCode` on all five.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.ui.localization.LocalizationGridDialogNavigatorData;
import com.meldelix.words2.user.data.User;

/**
 * Builder that {@link LocalizationGridDialogNavigatorData#builder()} hands out.
 */
public final class LocalizationGridDialogNavigatorDataBuilder extends LocalizationGridDialogNavigatorData.Builder {
  /**
   * All fields start null, and null means "not set yet"; `build()` tests exactly that.
   */
  private LocalizationGridDialog.DialogExperience dialogExperience;
  private User user;
  private LocalizationEvent.Subtype localizationEventSubtype;
  /**
   * Boxed `Boolean` rather than `boolean` so an unset flag can be told apart from false; a
   * primitive would default to false and `build()` could never report it missing.
   */
  private Boolean gbFTUEDefaultToFastPlay;
  private EventBus.IEventHandler eventHandler;

  public LocalizationGridDialogNavigatorDataBuilder() {
  }

  /**
   * Rejects null here so the error points at the caller that passed it, not at a later `build()`;
   * returns this so calls can be chained.
   */
  @Override
  public LocalizationGridDialogNavigatorData.Builder dialogExperience(LocalizationGridDialog.DialogExperience dialogExperience) {
    if (dialogExperience == null) {
      throw new NullPointerException("Null dialogExperience");
    }
    this.dialogExperience = dialogExperience;
    return this;
  }

  @Override
  public LocalizationGridDialogNavigatorData.Builder user(User user) {
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
    return this;
  }

  @Override
  public LocalizationGridDialogNavigatorData.Builder localizationEventSubtype(LocalizationEvent.Subtype localizationEventSubtype) {
    if (localizationEventSubtype == null) {
      throw new NullPointerException("Null localizationEventSubtype");
    }
    this.localizationEventSubtype = localizationEventSubtype;
    return this;
  }

  /**
   * No null check is needed because the parameter is a primitive; it is autoboxed into the
   * `Boolean` field, which marks it as set.
   */
  @Override
  public LocalizationGridDialogNavigatorData.Builder gbFTUEDefaultToFastPlay(boolean gbFTUEDefaultToFastPlay) {
    this.gbFTUEDefaultToFastPlay = gbFTUEDefaultToFastPlay;
    return this;
  }

  @Override
  public LocalizationGridDialogNavigatorData.Builder eventHandler(EventBus.IEventHandler eventHandler) {
    if (eventHandler == null) {
      throw new NullPointerException("Null eventHandler");
    }
    this.eventHandler = eventHandler;
    return this;
  }

  /**
   * Builds the error text by appending a space and the name of each unset property in declaration
   * order. For example, with only `user` and `eventHandler` set, it throws "Missing required
   * properties: dialogExperience localizationEventSubtype gbFTUEDefaultToFastPlay".
   */
  @Override
  public LocalizationGridDialogNavigatorData build() {
    String missing = "";
    if (this.dialogExperience == null) {
      missing += " dialogExperience";
    }
    if (this.user == null) {
      missing += " user";
    }
    if (this.localizationEventSubtype == null) {
      missing += " localizationEventSubtype";
    }
    if (this.gbFTUEDefaultToFastPlay == null) {
      missing += " gbFTUEDefaultToFastPlay";
    }
    if (this.eventHandler == null) {
      missing += " eventHandler";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // Unboxing `gbFTUEDefaultToFastPlay` here cannot fail, because the check above has already
    // thrown if it was null.
    return new Value(
          this.dialogExperience,
          this.user,
          this.localizationEventSubtype,
          this.gbFTUEDefaultToFastPlay,
          this.eventHandler);
  }

  /**
   * Immutable result of `build()`: every field is final and is set once in the constructor.
   */
  private static final class Value extends LocalizationGridDialogNavigatorData {
    private final LocalizationGridDialog.DialogExperience dialogExperience;
    private final User user;
    private final LocalizationEvent.Subtype localizationEventSubtype;
    private final boolean gbFTUEDefaultToFastPlay;
    private final EventBus.IEventHandler eventHandler;

    Value(
        LocalizationGridDialog.DialogExperience dialogExperience,
        User user,
        LocalizationEvent.Subtype localizationEventSubtype,
        boolean gbFTUEDefaultToFastPlay,
        EventBus.IEventHandler eventHandler) {
      // The constructor checks for null again, so the non-null invariant holds for every caller of
      // this constructor, not only `build()`; the boolean needs no check.
      if (dialogExperience == null) {
        throw new NullPointerException("Null dialogExperience");
      }
      this.dialogExperience = dialogExperience;
      if (user == null) {
        throw new NullPointerException("Null user");
      }
      this.user = user;
      if (localizationEventSubtype == null) {
        throw new NullPointerException("Null localizationEventSubtype");
      }
      this.localizationEventSubtype = localizationEventSubtype;
      this.gbFTUEDefaultToFastPlay = gbFTUEDefaultToFastPlay;
      if (eventHandler == null) {
        throw new NullPointerException("Null eventHandler");
      }
      this.eventHandler = eventHandler;
    }

    @Override
    public LocalizationGridDialog.DialogExperience dialogExperience() {
      return dialogExperience;
    }

    @Override
    public User user() {
      return user;
    }

    @Override
    public LocalizationEvent.Subtype localizationEventSubtype() {
      return localizationEventSubtype;
    }

    @Override
    public boolean gbFTUEDefaultToFastPlay() {
      return gbFTUEDefaultToFastPlay;
    }

    @Override
    public EventBus.IEventHandler eventHandler() {
      return eventHandler;
    }

    @Override
    public String toString() {
      return "LocalizationGridDialogNavigatorData{"
          + "dialogExperience=" + dialogExperience + ", "
          + "user=" + user + ", "
          + "localizationEventSubtype=" + localizationEventSubtype + ", "
          + "gbFTUEDefaultToFastPlay=" + gbFTUEDefaultToFastPlay + ", "
          + "eventHandler=" + eventHandler
          + "}";
    }

    /**
     * Compares with any `LocalizationGridDialogNavigatorData` through its accessors, so an object
     * of another subclass with equal values is also equal. This object's own fields are never
     * null, so `equals` is called on them directly.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LocalizationGridDialogNavigatorData) {
        LocalizationGridDialogNavigatorData that = (LocalizationGridDialogNavigatorData) o;
        return this.dialogExperience.equals(that.dialogExperience())
            && this.user.equals(that.user())
            && this.localizationEventSubtype.equals(that.localizationEventSubtype())
            && this.gbFTUEDefaultToFastPlay == that.gbFTUEDefaultToFastPlay()
            && this.eventHandler.equals(that.eventHandler());
      }
      return false;
    }

    /**
     * Starts from 1 and, for each field in the order `equals` checks them, multiplies by 1000003
     * and XORs in the field's hash; int overflow simply wraps. The boolean contributes 1231 or
     * 1237, the same values `Boolean.hashCode` uses.
     */
    @Override
    public int hashCode() {
      int h = 1;
      h *= 1000003;
      h ^= this.dialogExperience.hashCode();
      h *= 1000003;
      h ^= this.user.hashCode();
      h *= 1000003;
      h ^= this.localizationEventSubtype.hashCode();
      h *= 1000003;
      h ^= this.gbFTUEDefaultToFastPlay ? 1231 : 1237;
      h *= 1000003;
      h ^= this.eventHandler.hashCode();
      return h;
    }
  }
}
