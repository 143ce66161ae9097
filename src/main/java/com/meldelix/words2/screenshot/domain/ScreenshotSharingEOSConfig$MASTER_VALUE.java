/*
 * Master switch values for sharing; FORCED also counts as on.
 */
package com.meldelix.words2.screenshot.domain;

enum ScreenshotSharingEOSConfig$MASTER_VALUE {
    ON,
    OFF,
    FORCED
}
