package com.meldelix.words.ui.login;

// Values that the screens of this package pass around by name.
public enum LoginStep {
    GWFSyncEmail,
    Welcome,
    WelcomeBack,
    Progress,
    PickUsername,
    GWFSyncPassword,
    Security,
    Help
}
