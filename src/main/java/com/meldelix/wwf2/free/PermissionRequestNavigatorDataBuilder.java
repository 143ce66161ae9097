package com.meldelix.wwf2.free;

import android.support.annotation.StringRes;
import com.meldelix.words2.permissions.PermissionRequestNavigatorData;
import com.meldelix.words2.permissions.ui.RequestPermissionNavigator;
import java.lang.ref.WeakReference;

/**
 * Builder that {@link PermissionRequestNavigatorData#builder()} hands out.
 */
public final class PermissionRequestNavigatorDataBuilder implements PermissionRequestNavigatorData.Builder {
  private String taxonomyKingdom;
  private String taxonomyPhylum;
  private String permission;
  private Integer permissionDialogTitle;
  private Integer permissionDialogMessage;
  private WeakReference<RequestPermissionNavigator.Listener> listener;

  public PermissionRequestNavigatorDataBuilder() {
  }

  @Override
  public PermissionRequestNavigatorData.Builder taxonomyKingdom(String taxonomyKingdom) {
    if (taxonomyKingdom == null) {
      throw new NullPointerException("Null taxonomyKingdom");
    }
    this.taxonomyKingdom = taxonomyKingdom;
    return this;
  }

  @Override
  public PermissionRequestNavigatorData.Builder taxonomyPhylum(String taxonomyPhylum) {
    if (taxonomyPhylum == null) {
      throw new NullPointerException("Null taxonomyPhylum");
    }
    this.taxonomyPhylum = taxonomyPhylum;
    return this;
  }

  @Override
  public PermissionRequestNavigatorData.Builder permission(String permission) {
    if (permission == null) {
      throw new NullPointerException("Null permission");
    }
    this.permission = permission;
    return this;
  }

  @Override
  public PermissionRequestNavigatorData.Builder permissionDialogTitle(int permissionDialogTitle) {
    this.permissionDialogTitle = permissionDialogTitle;
    return this;
  }

  @Override
  public PermissionRequestNavigatorData.Builder permissionDialogMessage(int permissionDialogMessage) {
    this.permissionDialogMessage = permissionDialogMessage;
    return this;
  }

  @Override
  public PermissionRequestNavigatorData.Builder listener(WeakReference<RequestPermissionNavigator.Listener> listener) {
    if (listener == null) {
      throw new NullPointerException("Null listener");
    }
    this.listener = listener;
    return this;
  }

  @Override
  public PermissionRequestNavigatorData build() {
    String missing = "";
    if (this.taxonomyKingdom == null) {
      missing += " taxonomyKingdom";
    }
    if (this.taxonomyPhylum == null) {
      missing += " taxonomyPhylum";
    }
    if (this.permission == null) {
      missing += " permission";
    }
    if (this.permissionDialogTitle == null) {
      missing += " permissionDialogTitle";
    }
    if (this.permissionDialogMessage == null) {
      missing += " permissionDialogMessage";
    }
    if (this.listener == null) {
      missing += " listener";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new Value(
          this.taxonomyKingdom,
          this.taxonomyPhylum,
          this.permission,
          this.permissionDialogTitle,
          this.permissionDialogMessage,
          this.listener);
  }

  private static final class Value extends PermissionRequestNavigatorData {
    private final String taxonomyKingdom;
    private final String taxonomyPhylum;
    private final String permission;
    private final int permissionDialogTitle;
    private final int permissionDialogMessage;
    private final WeakReference<RequestPermissionNavigator.Listener> listener;

    Value(
        String taxonomyKingdom,
        String taxonomyPhylum,
        String permission,
        int permissionDialogTitle,
        int permissionDialogMessage,
        WeakReference<RequestPermissionNavigator.Listener> listener) {
      if (taxonomyKingdom == null) {
        throw new NullPointerException("Null taxonomyKingdom");
      }
      this.taxonomyKingdom = taxonomyKingdom;
      if (taxonomyPhylum == null) {
        throw new NullPointerException("Null taxonomyPhylum");
      }
      this.taxonomyPhylum = taxonomyPhylum;
      if (permission == null) {
        throw new NullPointerException("Null permission");
      }
      this.permission = permission;
      this.permissionDialogTitle = permissionDialogTitle;
      this.permissionDialogMessage = permissionDialogMessage;
      if (listener == null) {
        throw new NullPointerException("Null listener");
      }
      this.listener = listener;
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
    public int permissionDialogTitle() {
      return permissionDialogTitle;
    }

    @Override
    public int permissionDialogMessage() {
      return permissionDialogMessage;
    }

    @Override
    public WeakReference<RequestPermissionNavigator.Listener> listener() {
      return listener;
    }

    @Override
    public String toString() {
      return "PermissionRequestNavigatorData{"
          + "taxonomyKingdom=" + taxonomyKingdom + ", "
          + "taxonomyPhylum=" + taxonomyPhylum + ", "
          + "permission=" + permission + ", "
          + "permissionDialogTitle=" + permissionDialogTitle + ", "
          + "permissionDialogMessage=" + permissionDialogMessage + ", "
          + "listener=" + listener
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PermissionRequestNavigatorData) {
        PermissionRequestNavigatorData that = (PermissionRequestNavigatorData) o;
        return this.taxonomyKingdom.equals(that.taxonomyKingdom())
            && this.taxonomyPhylum.equals(that.taxonomyPhylum())
            && this.permission.equals(that.permission())
            && this.permissionDialogTitle == that.permissionDialogTitle()
            && this.permissionDialogMessage == that.permissionDialogMessage()
            && this.listener.equals(that.listener());
      }
      return false;
    }

    @Override
    public int hashCode() {
      int h = 1;
      h *= 1000003;
      h ^= this.taxonomyKingdom.hashCode();
      h *= 1000003;
      h ^= this.taxonomyPhylum.hashCode();
      h *= 1000003;
      h ^= this.permission.hashCode();
      h *= 1000003;
      h ^= this.permissionDialogTitle;
      h *= 1000003;
      h ^= this.permissionDialogMessage;
      h *= 1000003;
      h ^= this.listener.hashCode();
      return h;
    }
  }
}
