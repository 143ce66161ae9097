/*
 * Adds nothing to Words2UXConstants and only subclasses it within the wwf3 package.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.Words2UXConstants;

public class Words3UXConstants extends Words2UXConstants {
}
