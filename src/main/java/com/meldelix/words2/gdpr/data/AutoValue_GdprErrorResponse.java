package com.meldelix.words2.gdpr.data;

import com.meldelix.wwf2.free.$AutoValue_GdprErrorResponse;

/**
 * Concrete value built by the Gson adapter; all three fields go straight to the superclass.
 */
final class AutoValue_GdprErrorResponse extends $AutoValue_GdprErrorResponse {
    AutoValue_GdprErrorResponse(final String message, final long meldelixAccountId, final String ref) {
        super(message, meldelixAccountId, ref);
    }
}
