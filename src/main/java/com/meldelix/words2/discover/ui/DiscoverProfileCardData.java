/*
 * Value object carried to the profile card navigators. AutoValue supplies the constructor, equals,
 * hashCode and toString from the abstract accessors.
 */
package com.meldelix.words2.discover.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.wwf2.free.AutoValue_DiscoverProfileCardData;

import java.util.List;

/**
 * The user whose profile card opens, who hears of the card's outcome, and where it was opened
 * from.
 */
@AutoValue
public abstract class DiscoverProfileCardData {

  /**
   * Where the card was opened from. WIDGET is the games-list discover widget, whose updates stop
   * while the card is open.
   */
  public enum EntryPoint {
    /**
     * This is the only constant, so every instance carries WIDGET.
     */
    WIDGET
  }

  public abstract DiscoverUser discoverUser();

  @Nullable
  public abstract DiscoverProfileCardBrowserDialog.Listener dialogListener();

  /**
   * Users to browse; when null or empty the browser shows the discover manager's current set.
   */
  @Nullable
  public abstract List<DiscoverUser> discoverUserList();

  public abstract EntryPoint entryPoint();

  /**
   * create always leaves the browse list null. AutoValue rejects a null user or entry point but
   * allows a null listener.
   */
  public static DiscoverProfileCardData create(DiscoverUser discoverUser,
      DiscoverProfileCardBrowserDialog.Listener dialogListener, EntryPoint entryPoint) {
    return new AutoValue_DiscoverProfileCardData(discoverUser, dialogListener, null, entryPoint);
  }
}
