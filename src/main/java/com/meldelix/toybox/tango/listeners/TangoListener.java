/*
 * Two-way outcome callback with no payload; a failure carries no reason.
 */
package com.meldelix.toybox.tango.listeners;

/**
 * Hears how a request to the Tango session (a refresh of the contacts, a share) ended.
 */
public interface TangoListener {
    void onSuccess();

    void onFailure();
}
