/*
 * Opens the FirebaseUI sign-in screen with phone number as its only provider, using the app theme
 * and the terms and privacy links from Config. A non-empty country whitelist from
 * PhoneAuthEOSConfig limits the phone country picker. The screen's result returns to the activity
 * under request code 7777, which FirebaseAuthManager.isFirebaseRequestCode recognizes.
 */
package com.meldelix.words2.auth.ui;

import android.content.Intent;

import com.firebase.ui.auth.AuthUI;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.google.firebase.auth.FirebaseAuth;
import com.meldelix.words2.auth.domain.PhoneAuthEOSConfig;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.wwf2.free.R;

import java.util.Collections;
import java.util.List;

@AutoFactory
public class FirebasePhoneAuthNavigator extends BaseNavigator<Void> {

    private PhoneAuthEOSConfig phoneAuthEOSConfig;

    public FirebasePhoneAuthNavigator(Words2UXBaseActivity activity, @Provided PhoneAuthEOSConfig phoneAuthEOSConfig) {
        super(activity);
        this.phoneAuthEOSConfig = phoneAuthEOSConfig;
    }

    @Override
    public void execute(Void useless) {
        // Makes Firebase use the app's current locale for its user-facing messages, such as the
        // verification SMS.
        FirebaseAuth.getInstance().useAppLanguage();

        // Restrict the selectable countries when a whitelist is configured
        AuthUI.IdpConfig.PhoneBuilder phoneConfigBuilder = new AuthUI.IdpConfig.PhoneBuilder();
        List<String> whitelistCountries = phoneAuthEOSConfig.getWhitelistCountries();
        // Only a list with entries restricts the picker; otherwise the builder keeps FirebaseUI's
        // default set of countries.
        if (!ListUtils.isEmpty(whitelistCountries)) {
            phoneConfigBuilder.setWhitelistedCountries(whitelistCountries);
        }

        Intent signInIntent = AuthUI.getInstance()
                .createSignInIntentBuilder()
                .setAvailableProviders(Collections.singletonList(phoneConfigBuilder.build()))
                .setTheme(R.style.Theme_FirebasePhoneAuthUI)
                .setTosAndPrivacyPolicyUrls(Config.getTermsOfServiceURL(), Config.getPrivacyPolicyURL())
                .build();

        // If the activity is no longer available, the intent is dropped and no sign-in result will
        // ever arrive.
        Words2UXBaseActivity activity = getActivity();
        if (activity != null) {
            // This request code must stay equal to the value checked in
            // FirebaseAuthManager.isFirebaseRequestCode.
            activity.startActivityForResult(signInIntent, 7777);
        }
    }
}
