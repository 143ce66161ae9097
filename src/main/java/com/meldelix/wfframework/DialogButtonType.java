/*
 * Asset keys looked up through AssetRegistry; any the game leaves unregistered resolve to 0.
 */
package com.meldelix.wfframework;

/**
 * The dialog, splash and login assets that the framework screens bind.
 */
public enum DialogButtonType implements AssetKey {
    OkButton,
    CancelButton,
    DialogBackground,
    AppSplashScreenLogo,
    AppSplashBackgroundTiled,
    CopyrightImageLogin
}
