/*
 * Carries the inputs for a permission request as an immutable value: a permission string, two int
 * dialog properties, a weakly held listener, a pre-prompt flag, and two optional strings named
 * taxonomyKingdom and taxonomyPhylum. Callers fill the nested Builder and call build(), which
 * fails if any required property is unset and otherwise passes everything to the constructor. Only
 * the two taxonomy strings may be null. permission and listener are null-checked both in the
 * setters and in the constructor.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.permissions.ui.PermissionRequestNavigatorData;
import com.meldelix.words2.permissions.ui.PermissionRequestNavigatorData$Builder;
import com.meldelix.words2.permissions.ui.RequestPermissionNavigator;
import java.lang.ref.WeakReference;

/**
 * Value class of {@link PermissionRequestNavigatorData}.
 */
public final class AutoValue_PermissionRequestNavigatorData extends PermissionRequestNavigatorData {
  private final String taxonomyKingdom;
  private final String taxonomyPhylum;
  private final String permission;
  private final int permissionDialogMessage;
  private final int permissionDialogTitle;
  /**
   * Held through a WeakReference, so this value does not keep the listener reachable; a consumer
   * must call get() and handle null once the listener has been collected.
   */
  private final WeakReference<RequestPermissionNavigator.Listener> listener;
  private final boolean checkForPrePrompt;

  AutoValue_PermissionRequestNavigatorData(
      String taxonomyKingdom,
      String taxonomyPhylum,
      String permission,
      int permissionDialogMessage,
      int permissionDialogTitle,
      WeakReference<RequestPermissionNavigator.Listener> listener,
      boolean checkForPrePrompt) {
    // The taxonomy strings are stored without a null check because they are optional; equals and
    // hashCode handle their null case separately.
    this.taxonomyKingdom = taxonomyKingdom;
    this.taxonomyPhylum = taxonomyPhylum;
    if (permission == null) {
      throw new NullPointerException("Null permission");
    }
    this.permission = permission;
    this.permissionDialogMessage = permissionDialogMessage;
    this.permissionDialogTitle = permissionDialogTitle;
    if (listener == null) {
      throw new NullPointerException("Null listener");
    }
    this.listener = listener;
    this.checkForPrePrompt = checkForPrePrompt;
  }

  @Override
  public String taxonomyKingdom() {
    return taxonomyKingdom;
  }

  @Override
  public String taxonomyPhylum() {
    return taxonomyPhylum;
  }

  @Override
  public String permission() {
    return permission;
  }

  @Override
  public int permissionDialogMessage() {
    return permissionDialogMessage;
  }

  @Override
  public int permissionDialogTitle() {
    return permissionDialogTitle;
  }

  @Override
  public WeakReference<RequestPermissionNavigator.Listener> listener() {
    return listener;
  }

  @Override
  public boolean checkForPrePrompt() {
    return checkForPrePrompt;
  }

  @Override
  public String toString() {
    return "PermissionRequestNavigatorData{"
        + "taxonomyKingdom=" + taxonomyKingdom + ", "
        + "taxonomyPhylum=" + taxonomyPhylum + ", "
        + "permission=" + permission + ", "
        + "permissionDialogMessage=" + permissionDialogMessage + ", "
        + "permissionDialogTitle=" + permissionDialogTitle + ", "
        + "listener=" + listener + ", "
        + "checkForPrePrompt=" + checkForPrePrompt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PermissionRequestNavigatorData) {
      PermissionRequestNavigatorData that = (PermissionRequestNavigatorData) o;
      // A null taxonomy value matches only another null, and this is checked first so equals is
      // never called on null.
      return (this.taxonomyKingdom == null ? that.taxonomyKingdom() == null : this.taxonomyKingdom.equals(that.taxonomyKingdom()))
          && (this.taxonomyPhylum == null ? that.taxonomyPhylum() == null : this.taxonomyPhylum.equals(that.taxonomyPhylum()))
          && this.permission.equals(that.permission())
          && this.permissionDialogMessage == that.permissionDialogMessage()
          && this.permissionDialogTitle == that.permissionDialogTitle()
          && this.listener.equals(that.listener())
          && this.checkForPrePrompt == that.checkForPrePrompt();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null optional string contributes 0 after the multiply, so null and a string whose hashCode
    // is 0 hash alike, though equals still tells them apart.
    h ^= (this.taxonomyKingdom == null) ? 0 : this.taxonomyKingdom.hashCode();
    h *= 1000003;
    h ^= (this.taxonomyPhylum == null) ? 0 : this.taxonomyPhylum.hashCode();
    h *= 1000003;
    h ^= this.permission.hashCode();
    h *= 1000003;
    // The two ints are mixed in unchanged, and each comes after a different number of multiplies,
    // so swapping the message and title values generally changes the hash.
    h ^= this.permissionDialogMessage;
    h *= 1000003;
    h ^= this.permissionDialogTitle;
    h *= 1000003;
    h ^= this.listener.hashCode();
    h *= 1000003;
    h ^= this.checkForPrePrompt ? 1231 : 1237;
    return h;
  }

  public static final class Builder extends PermissionRequestNavigatorData$Builder {
    private String taxonomyKingdom;
    private String taxonomyPhylum;
    private String permission;
    /**
     * Boxed so build() can tell an unset int or boolean from a real 0 or false.
     */
    private Integer permissionDialogMessage;
    private Integer permissionDialogTitle;
    private WeakReference<RequestPermissionNavigator.Listener> listener;
    private Boolean checkForPrePrompt;

    public Builder() {
    }

    @Override
    public PermissionRequestNavigatorData$Builder taxonomyKingdom(String taxonomyKingdom) {
      // Accepts null, which leaves this optional property unset.
      this.taxonomyKingdom = taxonomyKingdom;
      return this;
    }

    @Override
    public PermissionRequestNavigatorData$Builder taxonomyPhylum(String taxonomyPhylum) {
      this.taxonomyPhylum = taxonomyPhylum;
      return this;
    }

    @Override
    public PermissionRequestNavigatorData$Builder permission(String permission) {
      if (permission == null) {
        throw new NullPointerException("Null permission");
      }
      this.permission = permission;
      return this;
    }

    @Override
    public PermissionRequestNavigatorData$Builder permissionDialogMessage(int permissionDialogMessage) {
      this.permissionDialogMessage = permissionDialogMessage;
      return this;
    }

    @Override
    public PermissionRequestNavigatorData$Builder permissionDialogTitle(int permissionDialogTitle) {
      this.permissionDialogTitle = permissionDialogTitle;
      return this;
    }

    @Override
    public PermissionRequestNavigatorData$Builder listener(WeakReference<RequestPermissionNavigator.Listener> listener) {
      if (listener == null) {
        throw new NullPointerException("Null listener");
      }
      this.listener = listener;
      return this;
    }

    @Override
    public PermissionRequestNavigatorData$Builder checkForPrePrompt(boolean checkForPrePrompt) {
      this.checkForPrePrompt = checkForPrePrompt;
      return this;
    }

    @Override
    public PermissionRequestNavigatorData build() {
      // Only the five required properties are checked; e.g. a builder given just permission and
      // listener fails with "Missing required properties: permissionDialogMessage
      // permissionDialogTitle checkForPrePrompt".
      String missing = "";
      if (this.permission == null) {
        missing += " permission";
      }
      if (this.permissionDialogMessage == null) {
        missing += " permissionDialogMessage";
      }
      if (this.permissionDialogTitle == null) {
        missing += " permissionDialogTitle";
      }
      if (this.listener == null) {
        missing += " listener";
      }
      if (this.checkForPrePrompt == null) {
        missing += " checkForPrePrompt";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the Integer and Boolean fields here cannot fail, because the checks above ensured
      // they are non-null.
      return new AutoValue_PermissionRequestNavigatorData(
            this.taxonomyKingdom,
            this.taxonomyPhylum,
            this.permission,
            this.permissionDialogMessage,
            this.permissionDialogTitle,
            this.listener,
            this.checkForPrePrompt);
    }
  }
}
