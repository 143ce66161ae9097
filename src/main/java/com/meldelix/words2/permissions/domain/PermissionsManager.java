/*
 * Listens on the app's event bus for the answers to runtime permission prompts and sends one
 * ztrack count for each permission answered. It also reports whether a permission is held right
 * now, checked against the application context. The listening starts in the constructor, so
 * building the object is enough and no start call is needed.
 */
package com.meldelix.words2.permissions.domain;

import android.app.Application;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * App-wide permission bookkeeping. Words2Application asks the component for it once at start so
 * that it listens from then on: every answer to a runtime permission prompt (the
 * PermissionGrantResultEvent Words2UXBaseActivity dispatches) is counted in ztrack as
 * permissions / &lt;permission&gt; / granted|denied.
 *
 * Written for this tree; the original class is missing. Its factory passes the application and
 * the ztrack manager.
 */
@Singleton
public class PermissionsManager implements EventBus.IEventHandler {

    private final Application application;
    private final ZTrackManager zTrackManager;

    @Inject
    public PermissionsManager(Application application, ZTrackManager zTrackManager) {
        this.application = application;
        this.zTrackManager = zTrackManager;
        // Each instance adds its own handler to the bus singleton, so two instances would count
        // each result twice.
        EventBus.getInstance().registerEvent(Event.Type.PERMISSION_GRANT_RESULT, this);
    }

    /** Whether the app currently holds the permission. */
    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(application, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onEventDispatched(Event event) {
        // Events of any other class are ignored before the cast.
        if (!(event instanceof PermissionGrantResultEvent)) {
            return;
        }
        PermissionGrantResultEvent result = (PermissionGrantResultEvent) event;
        String[] permissions = result.getPermissions();
        int[] grants = result.getGrantResults();
        if (permissions == null || grants == null) {
            return;
        }
        // Permissions and results are paired by index, and the loop stops at the shorter array:
        // two permissions with one grant result track only the first.
        for (int i = 0; i < permissions.length && i < grants.length; i++) {
            trackResult(permissions[i], grants[i] == PackageManager.PERMISSION_GRANTED);
        }
    }

    void trackResult(String permission, boolean granted) {
        if (zTrackManager == null || permission == null) {
            return;
        }
        // The short name, e.g. READ_CONTACTS of android.permission.READ_CONTACTS.
        String name = permission.substring(permission.lastIndexOf('.') + 1);
        // With no dot in the permission, lastIndexOf gives -1 and the whole string becomes the
        // name; the last four arguments are left null.
        zTrackManager.ztCount("permissions", name, granted ? "granted" : "denied", null, null, null, null);
    }
}
