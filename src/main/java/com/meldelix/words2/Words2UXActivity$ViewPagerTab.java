/*
 * Marker annotation with no members, kept in source and dropped at compile time.
 */
package com.meldelix.words2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Words2UXActivity$ViewPagerTab {
}
