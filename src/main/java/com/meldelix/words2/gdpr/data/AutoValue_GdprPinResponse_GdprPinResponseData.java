package com.meldelix.words2.gdpr.data;

import com.meldelix.wwf2.free.$AutoValue_GdprPinResponse_GdprPinResponseData;

/**
 * Concrete value built by the Gson adapter; app id, player id and pin pass straight to the
 * superclass.
 */
final class AutoValue_GdprPinResponse_GdprPinResponseData extends $AutoValue_GdprPinResponse_GdprPinResponseData {
    AutoValue_GdprPinResponse_GdprPinResponseData(final long appId, final long playerId, final String pin) {
        super(appId, playerId, pin);
    }
}
