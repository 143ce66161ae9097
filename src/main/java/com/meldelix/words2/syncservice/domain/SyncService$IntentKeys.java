/*
 * Empty interface that declares no constants and no methods.
 */
package com.meldelix.words2.syncservice.domain;

public interface SyncService$IntentKeys {
}
