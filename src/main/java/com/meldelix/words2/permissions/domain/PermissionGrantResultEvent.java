/*
 * Carries the outcome of a runtime permission request on the event bus as two parallel arrays,
 * permission names and grant codes, tagged with the PERMISSION_GRANT_RESULT type and stored as
 * passed, without copying.
 */
package com.meldelix.words2.permissions.domain;

import com.meldelix.words2.base.eventbus.Event;

public class PermissionGrantResultEvent extends Event {
  private final String[] permissions;
  private final int[] grantResults;

  public PermissionGrantResultEvent(String[] permissions, int[] grantResults) {
    super(Event.Type.PERMISSION_GRANT_RESULT);
    this.permissions = permissions;
    this.grantResults = grantResults;
  }

  public String[] getPermissions() {
    return this.permissions;
  }

  public int[] getGrantResults() {
    return this.grantResults;
  }
}
