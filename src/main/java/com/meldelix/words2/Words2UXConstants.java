/*
 * Re-exposes the UI scale and default corner radius from Words2UXMetrics; the avatar corner radius
 * equals the scale factor.
 */
package com.meldelix.words2;

import com.meldelix.words2.common.Words2UXMetrics;

public class Words2UXConstants {
   public static final float uxScale = Words2UXMetrics.uxScale;
   public static final float AVATAR_CORNER_RADIUS = uxScale;
   public static final int defaultCornerRadius = Words2UXMetrics.CORNER_RADIUS;
}
