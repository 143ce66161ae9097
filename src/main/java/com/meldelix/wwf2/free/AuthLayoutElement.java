package com.meldelix.wwf2.free;

/**
 * View of the auth fragment that a screen shows or hides.
 */
public enum AuthLayoutElement {
    PrimaryLayout,
    SecondaryLayout,
    Logo,
    ProgressBar,
    Headline,
    ButtonFacebook,
    ButtonFacebookDivider,
    ButtonGoogle,
    ButtonAccount,
    ButtonNext,
    LoginForm,
    ForgotPassword,
    BackCTA,
    LegalInfo,
    Troubleshooting,
    Header,
    GreyBackground,
    AccountOptionsTopGlow,
    AccountOptionsBottomGlow
}
