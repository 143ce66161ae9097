/*
 * Ways to surface a shared screenshot; unknown config values become IN_LINE.
 */
package com.meldelix.words2.screenshot.domain;

enum ScreenshotSharingEOSConfig$SURFACING_VALUE {
    IN_LINE,
    POPUP
}
