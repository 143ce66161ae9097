package com.meldelix.words2.auth.ui;

/**
 * Names each view of the auth screen one by one, from the layouts and buttons to the decorative
 * glows.
 */
public enum Words2AuthFragment$AuthView {
    PrimaryLayout,
    SecondaryLayout,
    Logo,
    ProgressBar,
    Headline,
    CaptionFacebook,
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
