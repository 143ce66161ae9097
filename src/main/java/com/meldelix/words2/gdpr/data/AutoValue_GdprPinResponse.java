package com.meldelix.words2.gdpr.data;

import com.meldelix.wwf2.free.$AutoValue_GdprPinResponse;

/**
 * Concrete value built by the Gson adapter; status code, error data and nested data pass to the
 * superclass.
 */
final class AutoValue_GdprPinResponse extends $AutoValue_GdprPinResponse {
    AutoValue_GdprPinResponse(final int statusCode, final String errorData, final GdprPinResponse.GdprPinResponseData data) {
        super(statusCode, errorData, data);
    }
}
