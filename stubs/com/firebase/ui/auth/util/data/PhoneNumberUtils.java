/* Stand-in for FirebaseUI Auth (not served): lets the project's code run; its sign-in screen signs nobody in. */
package com.firebase.ui.auth.util.data;

import android.content.Context;

import com.firebase.ui.auth.data.model.PhoneNumber;

public final class PhoneNumberUtils {

    /** Hands the number back as given: no country data is held here. */
    public static String formatUsingCurrentCountry(String phoneNumber, Context context) {
        return phoneNumber;
    }

    /**
     * Wraps the raw text unparsed, whereas FirebaseUI splits out the country code and the number.
     */
    public static PhoneNumber getPhoneNumber(String providedPhoneNumber) {
        return new PhoneNumber(providedPhoneNumber);
    }
}
