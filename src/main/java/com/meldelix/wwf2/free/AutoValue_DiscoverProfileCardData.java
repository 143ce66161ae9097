/*
 * Bundles a DiscoverUser and the entry point it was opened from, plus an optional dialog listener
 * and an optional list of users, for a profile card. discoverUser and entryPoint are required and
 * checked in the constructor, while the listener and list may be null. The list is stored as the
 * reference passed in, so later changes to it show up in this instance's equals, hashCode and
 * toString.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.discover.ui.DiscoverProfileCardBrowserDialog;
import com.meldelix.words2.discover.ui.DiscoverProfileCardData;

import java.util.List;

/**
 * Value class of {@link DiscoverProfileCardData}.
 */
public final class AutoValue_DiscoverProfileCardData extends DiscoverProfileCardData {
  private final DiscoverUser discoverUser;
  private final DiscoverProfileCardBrowserDialog.Listener dialogListener;
  private final List<DiscoverUser> discoverUserList;
  private final DiscoverProfileCardData.EntryPoint entryPoint;

  public AutoValue_DiscoverProfileCardData(
      DiscoverUser discoverUser,
      DiscoverProfileCardBrowserDialog.Listener dialogListener,
      List<DiscoverUser> discoverUserList,
      DiscoverProfileCardData.EntryPoint entryPoint) {
    if (discoverUser == null) {
      throw new NullPointerException("Null discoverUser");
    }
    this.discoverUser = discoverUser;
    this.dialogListener = dialogListener;
    // Kept as the caller's reference, with no copy made here.
    this.discoverUserList = discoverUserList;
    if (entryPoint == null) {
      throw new NullPointerException("Null entryPoint");
    }
    this.entryPoint = entryPoint;
  }

  @Override
  public DiscoverUser discoverUser() {
    return discoverUser;
  }

  @Override
  public DiscoverProfileCardBrowserDialog.Listener dialogListener() {
    return dialogListener;
  }

  @Override
  public List<DiscoverUser> discoverUserList() {
    return discoverUserList;
  }

  @Override
  public DiscoverProfileCardData.EntryPoint entryPoint() {
    return entryPoint;
  }

  @Override
  public String toString() {
    return "DiscoverProfileCardData{"
        + "discoverUser=" + discoverUser + ", "
        + "dialogListener=" + dialogListener + ", "
        + "discoverUserList=" + discoverUserList + ", "
        + "entryPoint=" + entryPoint
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DiscoverProfileCardData) {
      DiscoverProfileCardData that = (DiscoverProfileCardData) o;
      // A null listener or list equals only another null. Non-null lists compare by List.equals,
      // element by element in order.
      return this.discoverUser.equals(that.discoverUser())
          && (this.dialogListener == null ? that.dialogListener() == null : this.dialogListener.equals(that.dialogListener()))
          && (this.discoverUserList == null ? that.discoverUserList() == null : this.discoverUserList.equals(that.discoverUserList()))
          && this.entryPoint.equals(that.entryPoint());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= discoverUser.hashCode();
    h *= 1000003;
    h ^= (dialogListener == null) ? 0 : dialogListener.hashCode();
    h *= 1000003;
    // Uses List.hashCode, which depends on element order and content. If the list changes after
    // the instance has been placed in a hash set, the instance stays filed under its old hash.
    h ^= (discoverUserList == null) ? 0 : discoverUserList.hashCode();
    h *= 1000003;
    h ^= entryPoint.hashCode();
    return h;
  }
}
